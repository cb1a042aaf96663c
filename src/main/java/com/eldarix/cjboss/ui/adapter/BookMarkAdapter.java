/*
 * Feeds a ListView with bookmarks in the platform's two-line row, the chapter title in text1 and
 * the description in text2. The adapter keeps its own copy of the marks. clear and setData change
 * only that copy and then tell the list to redraw.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldarix.cjboss.bean.support.BookMark;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's bookmarks: the chapter title over the page's first line.
 */
public class BookMarkAdapter extends BaseAdapter {

    private final Context context;
    private final List<BookMark> list;

    public BookMarkAdapter(Context context, List<BookMark> list) {
        this.context = context;
        // Copied so later changes to the caller's list don't reach the adapter, and clearing here
        // doesn't empty the caller's list.
        this.list = new ArrayList<>(list);
    }

    public BookMark getItemAt(int position) {
        // Out-of-range positions such as -1 or size() return null instead of throwing; getItem
        // throws for them.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    public void setData(List<BookMark> data) {
        // Cleared before adding, so data replaces the marks rather than extending them.
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BookMark getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given. Both are the same platform layout, so text1 and
        // text2 are always present.
        View view = convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_2, parent, false);
        BookMark mark = list.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(mark.title);
        ((TextView) view.findViewById(android.R.id.text2)).setText(mark.desc);
        return view;
    }
}
