/*
 * Models a notice list response: BaseBean plus a list of DataBean entries. Each entry is a flat
 * record carrying whichever comment, consult, leaving-message, note, follow or video fields apply,
 * with two parallel sets of user profile fields prefixed fromUser and toUser. An entry can itself
 * hold a nested list of DataBean, so the data can form a tree. All state is plain fields behind
 * getters and setters, and no method validates or derives anything.
 */
package com.eldarix.cjboss.bean.invalid;

import java.util.List;

public class NoticeListBean extends BaseBean {

    /**
     * Null until setData is called or a deserializer fills it; callers must handle an empty list
     * and null as separate states.
     */
    private List<DataBean> data;

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it also change this
     * bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the reference as given, including null, with no copying or checks.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static, so it can be created without an enclosing NoticeListBean instance; the same type is
     * reused for entries at every nesting level.
     */
    public static class DataBean {

        /**
         * Comment fields are text, an int id and a double level; when unset, the level reads as
         * 0.0 and the id as 0.
         */
        private String commentContent;
        private int commentId;
        private double commentLevel;
        private int consultServiceId;
        private String consultServiceTitle;
        /**
         * Kept as text; this class neither parses nor formats the time.
         */
        private String createTime;
        /**
         * Nested entries of the same type, with depth not limited here; an entry whose list was
         * never set holds null, so recursive walks must check for null before iterating.
         */
        private List<DataBean> data;
        private String evaluateContent;
        private double evaluateLevel;
        /**
         * The fromUser fields mirror the toUser group below type for type: department, name, photo
         * URL and school are strings, while education, grade and id are ints.
         */
        private String fromUserDepartment;
        private int fromUserEducation;
        private int fromUserGrade;
        private int fromUserId;
        private String fromUserName;
        private String fromUserPhotoUrl;
        private String fromUserSchool;
        /**
         * The entry's own id, separate from the more specific ids such as commentId or noteId.
         */
        private int id;
        /**
         * These flags are held as int rather than boolean, so any int value is accepted, and unset
         * means 0.
         */
        private int isFollow;
        private int isReply;
        private String leavingMsgContent;
        private int leavingMsgId;
        private String msgContent;
        private int noteId;
        private String noteTitle;
        private String toUserDepartment;
        private int toUserEducation;
        private int toUserGrade;
        private int toUserId;
        private String toUserName;
        private String toUserPhotoUrl;
        private String toUserSchool;
        /**
         * The three video ids default to 0 when unset, so this class alone cannot tell 0 apart
         * from a missing id.
         */
        private int videoCommentId;
        private int videoContentId;
        private int videoCourseId;


        /**
         * Explicit public no-argument constructor; with no other constructor it matches the
         * default one, and it stays available if a constructor taking arguments is added later.
         */
        public DataBean() {
        }

        public String getEvaluateContent() {
            return evaluateContent;
        }

        public void setEvaluateContent(String evaluateContent) {
            this.evaluateContent = evaluateContent;
        }

        /**
         * Returns the primitive double, so an unset level reads 0.0 rather than null.
         */
        public double getEvaluateLevel() {
            return evaluateLevel;
        }

        public void setEvaluateLevel(double evaluateLevel) {
            this.evaluateLevel = evaluateLevel;
        }

        public int getNoteId() {
            return noteId;
        }

        public void setNoteId(int noteId) {
            this.noteId = noteId;
        }

        /**
         * Returns the nested list itself, or null when nothing was set.
         */
        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the nested list reference; passing a list that contains this entry creates a
         * cycle that a recursive walk would never finish.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public int getIsFollow() {
            return isFollow;
        }

        public void setIsFollow(int isFollow) {
            this.isFollow = isFollow;
        }

        public String getNoteTitle() {
            return noteTitle;
        }

        public void setNoteTitle(String noteTitle) {
            this.noteTitle = noteTitle;
        }

        public int getVideoCourseId() {
            return videoCourseId;
        }

        public void setVideoCourseId(int videoCourseId) {
            this.videoCourseId = videoCourseId;
        }

        public int getVideoContentId() {
            return videoContentId;
        }

        public void setVideoContentId(int videoContentId) {
            this.videoContentId = videoContentId;
        }

        public int getVideoCommentId() {
            return videoCommentId;
        }

        public void setVideoCommentId(int videoCommentId) {
            this.videoCommentId = videoCommentId;
        }

        public int getIsReply() {
            return isReply;
        }

        public void setIsReply(int isReply) {
            this.isReply = isReply;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public double getCommentLevel() {
            return commentLevel;
        }

        public void setCommentLevel(double commentLevel) {
            this.commentLevel = commentLevel;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getConsultServiceId() {
            return consultServiceId;
        }

        public void setConsultServiceId(int consultServiceId) {
            this.consultServiceId = consultServiceId;
        }

        /**
         * Pairs with getToUserId, and both return 0 when unset.
         */
        public int getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(int fromUserId) {
            this.fromUserId = fromUserId;
        }

        public int getToUserId() {
            return toUserId;
        }

        public void setToUserId(int toUserId) {
            this.toUserId = toUserId;
        }

        /**
         * Returns the time text exactly as stored, possibly null.
         */
        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getLeavingMsgId() {
            return leavingMsgId;
        }

        public void setLeavingMsgId(int leavingMsgId) {
            this.leavingMsgId = leavingMsgId;
        }

        public String getConsultServiceTitle() {
            return consultServiceTitle;
        }

        public void setConsultServiceTitle(String consultServiceTitle) {
            this.consultServiceTitle = consultServiceTitle;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getLeavingMsgContent() {
            return leavingMsgContent;
        }

        public void setLeavingMsgContent(String leavingMsgContent) {
            this.leavingMsgContent = leavingMsgContent;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getFromUserPhotoUrl() {
            return fromUserPhotoUrl;
        }

        public void setFromUserPhotoUrl(String fromUserPhotoUrl) {
            this.fromUserPhotoUrl = fromUserPhotoUrl;
        }

        public String getFromUserSchool() {
            return fromUserSchool;
        }

        public void setFromUserSchool(String fromUserSchool) {
            this.fromUserSchool = fromUserSchool;
        }

        public String getFromUserDepartment() {
            return fromUserDepartment;
        }

        public void setFromUserDepartment(String fromUserDepartment) {
            this.fromUserDepartment = fromUserDepartment;
        }

        public int getFromUserGrade() {
            return fromUserGrade;
        }

        public void setFromUserGrade(int fromUserGrade) {
            this.fromUserGrade = fromUserGrade;
        }

        public int getFromUserEducation() {
            return fromUserEducation;
        }

        public void setFromUserEducation(int fromUserEducation) {
            this.fromUserEducation = fromUserEducation;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getToUserPhotoUrl() {
            return toUserPhotoUrl;
        }

        public void setToUserPhotoUrl(String toUserPhotoUrl) {
            this.toUserPhotoUrl = toUserPhotoUrl;
        }

        public String getToUserSchool() {
            return toUserSchool;
        }

        public void setToUserSchool(String toUserSchool) {
            this.toUserSchool = toUserSchool;
        }

        public String getToUserDepartment() {
            return toUserDepartment;
        }

        public void setToUserDepartment(String toUserDepartment) {
            this.toUserDepartment = toUserDepartment;
        }

        public int getToUserGrade() {
            return toUserGrade;
        }

        public void setToUserGrade(int toUserGrade) {
            this.toUserGrade = toUserGrade;
        }

        public int getToUserEducation() {
            return toUserEducation;
        }

        /**
         * Every field in this class has one getter and one setter of this plain form, and none
         * does more than read or assign its field.
         */
        public void setToUserEducation(int toUserEducation) {
            this.toUserEducation = toUserEducation;
        }
    }
}
