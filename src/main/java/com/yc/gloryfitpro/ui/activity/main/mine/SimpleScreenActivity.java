package com.yc.gloryfitpro.ui.activity.main.mine;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The plain form of the Mine tab's smaller screens: a back button and title, then the rows a
 * screen adds (texts, buttons and input fields), built in code.
 */
public abstract class SimpleScreenActivity extends AppCompatActivity {
    protected LinearLayout content;
    /** The screen's server calls, cancelled when it closes. */
    protected final CompositeDisposable disposables = new CompositeDisposable();

    /** The screen's title. */
    protected abstract int getTitleRes();

    /** Adds the screen's rows to {@link #content}. */
    protected abstract void initRows();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scroll = new ScrollView(this);
        content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        content.setPadding(padding, padding, padding, padding);
        scroll.addView(content);
        setContentView(scroll);

        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        Button back = new Button(this);
        back.setText(R.string.back);
        back.setOnClickListener(v -> finish());
        bar.addView(back);
        TextView title = new TextView(this);
        title.setText(getTitleRes());
        title.setTextSize(18);
        title.setPadding(dp(12), 0, 0, 0);
        bar.addView(title);
        content.addView(bar);
        initRows();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    protected int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    protected TextView addText(CharSequence text) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextSize(15);
        view.setPadding(0, dp(12), 0, dp(12));
        content.addView(view);
        return view;
    }

    protected Button addButton(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        content.addView(button);
        return button;
    }

    /** A labelled input field holding the given value. */
    protected EditText addField(CharSequence label, String value, int inputType) {
        addText(label);
        EditText field = new EditText(this);
        field.setInputType(inputType);
        field.setText(value);
        content.addView(field);
        return field;
    }

    /** The number in a field, or the fallback when it holds none. */
    protected static int intOf(EditText field, int fallback) {
        try {
            return Integer.parseInt(field.getText().toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
