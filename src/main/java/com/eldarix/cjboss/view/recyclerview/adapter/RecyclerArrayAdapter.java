/*
 * Holds items in mObjects and tells RecyclerView of each change. Binding connects a row's taps to
 * the listeners and, with a load-more listener, asks for more once the last row shows.
 * mLoadingMore and mNoMore gate those requests: a request is made only once until addAll answers
 * it, and never again after an empty page until clear.
 */
package com.eldarix.cjboss.view.recyclerview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A list adapter over an array of items. Subclasses make the rows in
 * {@code onCreateViewHolder(ViewGroup, int)}; binding hands each row its item and its taps. With a
 * load-more listener set, showing the last row asks for the next page, until a page comes empty.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(int position);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    protected final Context mContext;
    protected final List<T> mObjects = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private OnLoadMoreListener mLoadMoreListener;
    /**
     * Set when a page is asked for and cleared by addAll or clear, so rebinding the last row
     * meanwhile does not ask again.
     */
    private boolean mLoadingMore;
    /**
     * Set by an empty or null page; only clear resets it.
     */
    private boolean mNoMore;

    public RecyclerArrayAdapter(Context context) {
        mContext = context;
    }

    public void add(T object) {
        mObjects.add(object);
        notifyItemInserted(mObjects.size() - 1);
    }

    /** Appends a page; an empty page ends loading more until {@link #clear()}. */
    public void addAll(Collection<? extends T> collection) {
        // Cleared even for an empty page, which ends the wait.
        mLoadingMore = false;
        if (collection == null || collection.isEmpty()) {
            mNoMore = true;
            return;
        }
        // For example, with 20 items and 10 added, rows 20 to 29 are announced as inserted.
        int start = mObjects.size();
        mObjects.addAll(collection);
        notifyItemRangeInserted(start, collection.size());
    }

    public void remove(int position) {
        mObjects.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        mObjects.clear();
        mLoadingMore = false;
        mNoMore = false;
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    @Override
    public int getItemCount() {
        return mObjects.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mItemLongClickListener = listener;
    }

    public void setMore(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        // Set again on every bind. The position is read at tap time, so a row moved by later
        // changes reports where it is now; taps during pending layout or after removal are
        // dropped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (mItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClick(pos);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = holder.getAdapterPosition();
                // Without a listener the long press is not consumed.
                return mItemLongClickListener != null && pos != RecyclerView.NO_POSITION
                        && mItemLongClickListener.onItemLongClick(pos);
            }
        });
        holder.setData(getItem(position));
        // Only the bind of the last row asks. For example, with 20 items, binding row 19 asks for
        // a page; addAll of 20 more lets binding row 39 ask again.
        if (mLoadMoreListener != null && !mNoMore && !mLoadingMore && position == mObjects.size() - 1) {
            mLoadingMore = true;
            // Posted: the listener may change the list, which a layout pass must not see.
            holder.itemView.post(new Runnable() {
                @Override
                public void run() {
                    mLoadMoreListener.onLoadMore();
                }
            });
        }
    }
}
