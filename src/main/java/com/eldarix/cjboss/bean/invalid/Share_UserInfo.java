/*
 * Gathers string constants used as key names for user profile values, one per attribute such as
 * identity, contact details, counters, flags and timestamps. Only the key texts live here, and
 * nothing in this class reads or writes the values. Most key texts are the constant's name in
 * upper case with any trailing _int or _double dropped, so clockCount_int gives CLOCKCOUNT and
 * consultPrice_double gives CONSULTPRICE.
 */
package com.eldarix.cjboss.bean.invalid;

public class Share_UserInfo {


    //用户类
    public static final String id_int = "ID";

    /**
     * Breaks that naming pattern: the key is PERSONAL, not PERSONALID, so code must refer to the
     * constant rather than rebuild the text from its name.
     */
    public static final String personalId = "PERSONAL";

    public static final String IMtoken = "IMTOKEN";

    public static final String alipay = "ALIPAY";

    public static final String name = "NAME";

    public static final String school = "SCHOOL";

    public static final String phone = "PHONE";

    public static final String wechatOpenId = "WECHATOPENID";

    public static final String password = "PASSWORD";

    public static final String photoUrl = "PHOTOURL";

    public static final String inviteUserId_int = "INVITEUSERID";

    public static final String authenticate_int = "AUTHENTICATE";

    public static final String userToken = "USERTOKEN";

    public static final String studentId = "STUDENTID";

    public static final String city = "CITY";

    public static final String realName = "REALNAME";

    public static final String email = "EMAIL";

    public static final String department = "DEPARTMENT";

    public static final String sign = "SIGN";

    public static final String sex = "SEX";

    public static final String clockCount_int = "CLOCKCOUNT";

    public static final String grade_int = "GRADE";

    public static final String education_int = "EDUCATION";

    public static final String consultCount_int = "CONSULTCOUNT";

    public static final String isOpenConsult_int = "ISOPENCONSULT";

    public static final String followCount_int = "FOLLOWCOUNT";

    public static final String myFollowCount_int = "MYFOLLOWCOUNT";

    public static final String thumbsUpCount_int = "THUMBSUPCOUNT";

    public static final String inviteCode = "INVITECODE";

    public static final String answerSellCount_int = "ANSWERSELLCOUNT";

    public static final String sellCount_int = "SELLCOUNT";

    public static final String level_double = "LEVEL";

    public static final String isHalfPrice_int = "ISHALFPRICE";

    public static final String problemThumbsUpCount_int = "PROBLEMTHUMBSUPCOUNT";

    public static final String createTime = "CREATETIME";

    public static final String updateTime = "UPDATETIME";

    public static final String birthday = "BIRTHDAY";

    public static final String status_int = "STATUS";

    public static final String isBigV_int = "ISBIGV";

    public static final String showNewbieTask_int = "SHOWNEWBIETASK";

    public static final String clockRecord_int = "CLOCKRECORD";

    public static final String punchTime = "PUNCHTIME";

    public static final String consultPrice_double = "CONSULTPRICE";

    public static final String isFollow_int = "ISFOLLOW";

    /**
     * All key texts in this class are distinct; a new constant that reuses one would make two
     * attributes share a key wherever these strings serve as keys.
     */
    public static final String noCommentCount_int = "NOCOMMENTCOUNT";


}
