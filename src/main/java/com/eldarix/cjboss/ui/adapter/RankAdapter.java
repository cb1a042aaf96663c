/*
 * Shared base for the rank lists. It binds each rank's title with a fixed rank icon into a row
 * layout chosen by the caller, colours the name by isSelected, and hands taps to the listener.
 * Subclasses choose the layout and selected index through the constructor and can override
 * isSelected. The list is the caller's, held as is.
 */
package com.eldarix.cjboss.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.listener.ItemClickListener;

import java.util.List;

/**
 * The ranks of one gender, each row an icon and the rank's name; the selected row is highlighted.
 * The row layout must hold ivRankCover and tvRankName.
 */
public class RankAdapter extends RecyclerView.Adapter<RankAdapter.ViewHolder> {

    private final Context context;
    private final List<RankingList.MaleBean> list;
    private final ItemClickListener<RankingList.MaleBean> listener;
    /**
     * Compared with row positions by the default isSelected. -1 matches no row.
     */
    private final int selectedIndex;
    /**
     * Inflated for every row; it must contain ivRankCover and tvRankName.
     */
    private final int itemLayoutId;

    public RankAdapter(Context context, List<RankingList.MaleBean> list,
                       ItemClickListener<RankingList.MaleBean> listener, int selectedIndex, int itemLayoutId) {
        this.context = context;
        this.list = list;
        this.listener = listener;
        this.selectedIndex = selectedIndex;
        this.itemLayoutId = itemLayoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(itemLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final RankingList.MaleBean item = list.get(position);
        // Every row gets the same icon; the bean supplies only the title.
        holder.cover.setImageResource(R.drawable.home_find_rank_xsm);
        holder.name.setText(item.title);
        // The colour is set both ways on every bind, because a recycled row may still carry
        // another row's highlight.
        holder.name.setTextColor(ContextCompat.getColor(context,
                isSelected(position, item) ? R.color.juhuang : R.color.common_h1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so it can be RecyclerView.NO_POSITION during
                // removal; item is the bean bound here.
                listener.onItemClick(v, holder.getAdapterPosition(), item);
            }
        });
    }

    /**
     * Default rule: position only, ignoring the bean. Subclasses may decide from the bean instead.
     */
    protected boolean isSelected(int position, RankingList.MaleBean item) {
        return position == selectedIndex;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.ivRankCover);
            name = itemView.findViewById(R.id.tvRankName);
        }
    }
}
