/*
 * Lists the sub-category names in the platform's one-line row and colours the selected one
 * differently. setSelectedIndex moves the highlight and redraws.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldarix.cjboss.R;

import java.util.List;

/**
 * The sub-categories in the category screen's popup; the selected one is highlighted.
 */
public class CategoryMenuAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Starts at 0, so the first name shows as selected until setSelectedIndex is called. An index
     * outside the list highlights nothing.
     */
    private int selectedIndex;

    public CategoryMenuAdapter(Context context, List<String> list) {
        this.context = context;
        // The caller's list is held, not copied, so changes to it show after the next
        // notifyDataSetChanged.
        this.list = list;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        view.setText(list.get(position));
        // The colour is set on every bind, both ways, because a reused row may still carry another
        // row's highlight.
        view.setTextColor(ContextCompat.getColor(context,
                position == selectedIndex ? R.color.juhuang : R.color.common_h1));
        return view;
    }
}
