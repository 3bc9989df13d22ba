package com.yc.gloryfitpro.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.yc.gloryfitpro.R;

/** A short notice that fades in and closes by itself after a moment. */
public class CustomAutoQuitDialog extends Dialog {
    /** How long the notice stays, fade included. */
    private static final long SHOW_TIME = 2000;

    private final TextView message;
    private final long animDuration;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private CustomAutoQuitDialog(Context context, long animDuration) {
        super(context);
        setContentView(R.layout.dialog_auto_quit);
        message = findViewById(R.id.tv_auto_quit_message);
        this.animDuration = animDuration;
    }

    @Override
    public void show() {
        super.show();
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(animDuration);
        message.startAnimation(fadeIn);
        handler.postDelayed(() -> {
            if (isShowing()) {
                dismiss();
            }
        }, SHOW_TIME + animDuration);
    }

    public static class Builder {
        private final Context context;
        private long animDuration = 200;
        private CustomAutoQuitDialog dialog;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setAnimDuration(long animDuration) {
            this.animDuration = animDuration;
            return this;
        }

        public CustomAutoQuitDialog create() {
            dialog = new CustomAutoQuitDialog(context, animDuration);
            return dialog;
        }

        /** The text of the dialog made by {@link #create()}. */
        public Builder setMessage(String text) {
            if (dialog != null) {
                dialog.message.setText(text);
            }
            return this;
        }

        /** A picture above the text of the dialog made by {@link #create()}. */
        public Builder setImageRes(int resId) {
            if (dialog != null) {
                dialog.message.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
            }
            return this;
        }

        /** Hides the text (the picture stays) of the dialog made by {@link #create()}. */
        public Builder setMessageVisible(boolean visible) {
            if (dialog != null && !visible) {
                dialog.message.setText("");
            }
            return this;
        }
    }
}
