/*
 * Base row holder that inflates its own layout and gives subclasses the context and a typed view
 * lookup.
 */
package com.eldarix.cjboss.view.recyclerview.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** A row of a {@link RecyclerArrayAdapter}: setData shows one item in it. */
public abstract class BaseViewHolder<M> extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public BaseViewHolder(ViewGroup parent, @LayoutRes int layoutId) {
        // Parented for its layout params but not attached, because RecyclerView adds the row
        // itself.
        this(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    public abstract void setData(M item);

    protected Context getContext() {
        return itemView.getContext();
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(int id) {
        return (V) itemView.findViewById(id);
    }
}
