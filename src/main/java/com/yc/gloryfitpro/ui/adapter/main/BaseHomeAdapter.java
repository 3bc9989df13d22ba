package com.yc.gloryfitpro.ui.adapter.main;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.listener.RecycleItemListener;

/**
 * Base of the home card adapter: hands taps on a card's item view to the RecycleItemListener with
 * the card's position.
 */
public abstract class BaseHomeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected RecycleItemListener mRecycleItemListener;

    public void setRecycleItemListener(RecycleItemListener recycleItemListener) {
        mRecycleItemListener = recycleItemListener;
    }

    protected void setItemListener(VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            if (mRecycleItemListener != null) {
                mRecycleItemListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
