/*
 * Extends BaseBean with one data field, held through a plain getter and setter, that holds a reply
 * entry nested in VideoCourseEvaluateBean.
 */
package com.eldarix.cjboss.bean.invalid;

public class AddCourseCommentBean extends BaseBean {

    private VideoCourseEvaluateBean.DataBean.ReplyBean data;

    public VideoCourseEvaluateBean.DataBean.ReplyBean getData() {
        return data;
    }

    public void setData(VideoCourseEvaluateBean.DataBean.ReplyBean data) {
        this.data = data;
    }


}
