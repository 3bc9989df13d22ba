/*
 * Binds each chat record to one row. The question view is hidden when the question is empty, a
 * placeholder stands in for a missing answer, and the action bar shows only when both are present.
 * The remind label follows the record's note flag.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;

import java.util.List;

/**
 * The chat list: each record shows its question (if any) and its answer; an answered question
 * offers "remind" (keep it as a note) and "share".
 */
public class BdChatGptAdapter extends BaseQuickAdapter<ChatGptDao, BaseViewHolder> {
    private final Context mContext;

    public BdChatGptAdapter(Context context, List<ChatGptDao> data) {
        super(R.layout.item_chat_gpt, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, ChatGptDao item) {
        // A null or empty question counts as none and hides its view.
        boolean hasQuestion = !TextUtils.isEmpty(item.getQuestion());
        holder.setText(R.id.tvQuestion, item.getQuestion());
        holder.getView(R.id.tvQuestion).setVisibility(hasQuestion ? View.VISIBLE : View.GONE);
        // "…" stands in while the answer is still empty.
        holder.setText(R.id.tvAnswer, TextUtils.isEmpty(item.getPrompt()) ? "…" : item.getPrompt());
        // A record with an answer but no question, or a question with no answer, shows no actions.
        holder.getView(R.id.llAction).setVisibility(hasQuestion && !TextUtils.isEmpty(item.getPrompt()) ? View.VISIBLE : View.GONE);
        // The label reads "reminded" once the record is kept as a note, else "remind".
        holder.setText(R.id.tvTodo, mContext.getString(item.getIsNote() ? R.string.home_chat_reminded : R.string.home_chat_remind));
    }
}
