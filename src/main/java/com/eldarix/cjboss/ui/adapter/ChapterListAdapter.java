/*
 * Lists chapter titles in the platform's one-line row, coloured on each bind from the current
 * chapter and from CacheManager's cache check for this book. The caller's list is held, not
 * copied. setCurrentChapter moves the highlight and redraws.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.manager.CacheManager;

import java.util.List;

/**
 * The table of contents: the current chapter in orange, chapters already cached in dark grey,
 * the others in light grey. It shows the caller's list as it changes.
 */
public class ChapterListAdapter extends BaseAdapter {

    private final Context context;
    private final List<BookMixAToc.mixToc.Chapters> list;
    private final String bookId;
    /**
     * 1-based like setCurrentChapter. A value of 0 matches no row.
     */
    private int currentChapter;

    public ChapterListAdapter(Context context, List<BookMixAToc.mixToc.Chapters> list,
                              String bookId, int currentChapter) {
        this.context = context;
        this.list = list;
        this.bookId = bookId;
        this.currentChapter = currentChapter;
    }

    /** Chapter numbers are 1-based. */
    public void setCurrentChapter(int chapter) {
        currentChapter = chapter;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public BookMixAToc.mixToc.Chapters getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView : LayoutInflater
                .from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
        // Rows are 0-based and chapters 1-based: row 0 is chapter 1, so currentChapter 3
        // highlights the row at position 2.
        int chapter = position + 1;
        view.setText(list.get(position).title);
        // The current chapter wins over the cache check. Every other row asks CacheManager on each
        // bind whether this book has a file for that chapter number.
        view.setTextColor(chapter == currentChapter ? 0xFFFF8C1A
                : CacheManager.getInstance().hasChapterFile(bookId, chapter) ? 0xFF333333
                : 0xFF999999);
        return view;
    }
}
