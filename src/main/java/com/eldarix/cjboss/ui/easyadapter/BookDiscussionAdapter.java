/*
 * Shows discussion posts as text rows in a RecyclerArrayAdapter, one post per row.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.DiscussionList;
import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

/**
 * The discussion posts: title, author and the comment and like counts.
 */
public class BookDiscussionAdapter extends RecyclerArrayAdapter<DiscussionList.PostsBean> {

    public BookDiscussionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the item_text_row layout and is filled in setData. A post without an
        // author gets an empty subtitle instead of reading nickname from null. The info line
        // formats the comment count and then the like count through the discussion_counts string
        // resource.
        return new BaseViewHolder<DiscussionList.PostsBean>(parent, R.layout.item_text_row) {
            @Override
            public void setData(DiscussionList.PostsBean item) {
                ((TextView) getView(R.id.tvTitle)).setText(item.title);
                ((TextView) getView(R.id.tvSubTitle)).setText(item.author == null ? "" : item.author.nickname);
                ((TextView) getView(R.id.tvInfo)).setText(getContext().getString(R.string.discussion_counts,
                        item.commentCount, item.likeCount));
            }
        };
    }
}
