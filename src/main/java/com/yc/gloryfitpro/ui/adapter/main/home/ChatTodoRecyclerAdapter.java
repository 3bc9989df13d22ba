/*
 * Shows saved chat to-do notes in a RecyclerView, with each row showing a note's question, prompt
 * and timestamp. A tap on a row goes to the registered item-click listener with the row's current
 * adapter position. The adapter keeps the list it was given and reads it on every bind and count,
 * so edits to that list appear once the adapter is notified. Listeners are plain fields set
 * through setters and may stay null.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.utils.AlarmUtil;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.StringUtil;

import java.util.List;

public class ChatTodoRecyclerAdapter extends RecyclerView.Adapter<ChatTodoRecyclerAdapter.MyViewHolder> {

    private OnItemClickListener mOnItemClickListener;
    private OnDeleteClickLister mDeleteClickListener;
    private OnCheckBoxClickLister mOnCheckBoxClickLister;

    private List<ChatGptDao> list;

    /**
     * Stores the caller's list reference as is, without copying; a null list is allowed and counts
     * as zero items.
     */
    public ChatTodoRecyclerAdapter(List<ChatGptDao> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 创建新视图（调用layout manager）
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_todo, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, int position) {
        final ChatGptDao dao = list.get(position);
        viewHolder.tvTitle.setText(dao.getNoteQuestion());
        viewHolder.tvContent.setText(dao.getNotePrompt());
        // The note timestamp is formatted by CalendarUtil with the pattern yyyy-MM-dd HH:mm, so a
        // stamp at 9:05 pm shows its date followed by 21:05.
        viewHolder.tvTime.setText( CalendarUtil.timesStampToDate(dao.getNoteTimeStamp(), "yyyy-MM-dd HH:mm"));

        // 单击
        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public View myView;
        private TextView tvTitle;
        private TextView tvContent;
        private TextView tvTime;
        private TextView tvShare;

        public MyViewHolder(View view) {
            super(view);
            myView = view;
            tvTitle = view.findViewById(R.id.tvTitle);
            tvContent = view.findViewById(R.id.tvContent);
            tvTime = view.findViewById(R.id.tvTime);
            tvShare = view.findViewById(R.id.tvShare);
        }
    }

    // 设置item的监听事件的接口
    public interface OnItemClickListener {
        // 设置item点击事件
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int position);

    }

    public void setOnDeleteClickListener(OnDeleteClickLister onDeleteClickLister) {
        mDeleteClickListener = onDeleteClickLister;
    }


    public interface OnCheckBoxClickLister {
        // 设置checkbox点击事件
        void onCheckBoxClick(CheckBox checkBox, int position, boolean isOpen);


    }

    public void setOnCheckBoxClickLister(OnCheckBoxClickLister onCheckBoxClickLister) {
        mOnCheckBoxClickLister = onCheckBoxClickLister;
    }


    /**
     * Turns a cycle value into text by loading the localized week-day names from the
     * clock_period_week_days array and handing both to AlarmUtil.
     */
    private String getCycleString(int cycle) {
        String[] wdays = StringUtil.getInstance().getStringArray(R.array.clock_period_week_days);
        return AlarmUtil.getInstance().getCycleString(cycle, wdays);
    }


}
