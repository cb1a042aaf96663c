/*
 * Holds no state; it only nests DataBean and ReplyBean, which hold none either.
 */
package com.eldarix.cjboss.bean.invalid;

public class VideoCourseEvaluateBean {

    public static class DataBean {

        public static class ReplyBean {
        }
    }
}
