/*
 * Reuses the details layout without day paging. It hides the date bar and replaces the content
 * with a RecyclerView of the reminder notes from ChatGptReminderModelImpl. The result is set at
 * start, so any way of leaving returns RESULT_OK.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.model.main.home.ChatGptReminderModelImpl;
import com.yc.gloryfitpro.ui.adapter.main.home.ChatTodoRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's reminder notes, listed by ChatTodoRecyclerAdapter. Leaving returns RESULT_OK so the
 * chat screen rechecks which answers are notes.
 */
public class ChatTodoActivity extends BaseHomeDetailsActivity {
    private final ChatGptReminderModelImpl model = new ChatGptReminderModelImpl();

    @Override
    public void init() {
        super.init();
        binding.llDay.setVisibility(View.GONE);
        // The notes are copied into a new list before it goes to the adapter.
        List<ChatGptDao> notes = new ArrayList<>(model.getNoteChatGptDao());
        // super.init has already run showDay, and with loadDay returning null it added the no-data
        // line; this clears that line before the RecyclerView goes in.
        binding.llContent.removeAllViews();
        if (notes.isEmpty()) {
            // Only an empty notes list sets the summary text; the empty RecyclerView is still
            // added.
            binding.tvSummary.setText(R.string.home_chat_todo_empty);
        }
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ChatTodoRecyclerAdapter(notes));
        binding.llContent.addView(recyclerView);
        setResult(Activity.RESULT_OK);
    }

    @Override
    protected int getTitleRes() {
        return R.string.home_chat_todo;
    }

    @Override
    protected List<String> loadDay(String calendar) {
        return null;
    }
}
