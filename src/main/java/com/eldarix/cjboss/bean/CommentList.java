/*
 * Holder whose comments list gives the item type for the post and review screens.
 */
package com.eldarix.cjboss.bean;

import com.eldarix.cjboss.bean.base.Base;

import java.util.List;

/**
 * 评论列表: the comments under a post or a review.
 */
public class CommentList extends Base {

    public List<CommentsBean> comments;

    public static class CommentsBean {
    }
}
