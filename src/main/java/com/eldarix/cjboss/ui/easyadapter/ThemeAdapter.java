/*
 * Backs a grid of theme swatches. Each cell is a plain View painted with a rounded
 * GradientDrawable in the theme's colour. The selected position drives which cell gets the
 * highlight border, and select() moves it and redraws the grid.
 */
package com.eldarix.cjboss.ui.easyadapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.eldarix.cjboss.bean.support.ReadTheme;
import com.eldarix.cjboss.manager.ThemeManager;

import java.util.List;

/**
 * The reader's theme swatches for a GridView; the selected one has an orange border.
 */
public class ThemeAdapter extends BaseAdapter {

    private final Context context;
    private final List<ReadTheme> list;
    /**
     * Position of the highlighted swatch, compared against each position in getView; a value
     * outside the list highlights nothing.
     */
    private int selected;

    public ThemeAdapter(Context context, List<ReadTheme> list, int selected) {
        this.context = context;
        this.list = list;
        this.selected = selected;
    }

    /**
     * Every cell's border depends on selected, so the whole data set is redrawn rather than just
     * two cells.
     */
    public void select(int position) {
        selected = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public ReadTheme getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; its layout params and background are replaced below
        // anyway.
        View view = convertView != null ? convertView : new View(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The height is 40 dp converted to pixels, so at density 2.0 a cell is 80 px tall; the
        // cast truncates any fraction.
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (40 * density)));
        GradientDrawable swatch = new GradientDrawable();
        swatch.setColor(ThemeManager.getThemeColor(list.get(position).theme));
        swatch.setCornerRadius(4 * density);
        // The border is 2 dp wide. The selected cell gets the opaque highlight colour and all
        // others a translucent black, so cells keep the same size whichever is selected.
        swatch.setStroke((int) (2 * density), position == selected ? 0xFFFF8C1A : 0x33000000);
        view.setBackground(swatch);
        return view;
    }
}
