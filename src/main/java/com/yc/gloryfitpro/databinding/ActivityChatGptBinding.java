/*
 * Turns the chat layout into a binding. The inflate overloads build the view tree and pass it to
 * bind, which resolves eight required child views by ID and stores them in final fields beside the
 * LinearLayout root. Callers reach the RecyclerView, EditText, RecordButton and other controls
 * through those fields and use getRoot as the content view. A missing view makes bind throw
 * instead of returning a partial binding.
 */
package com.yc.gloryfitpro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;

/**
 * Holds typed references to the activity_chat_gpt layout (the AI chat screen). The root is a LinearLayout.
 */
public final class ActivityChatGptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * RecordButton is a project view type. findChildViewById casts without checking, so a different
   * view type at this ID fails with ClassCastException at the assignment in bind, not later.
   */
  @NonNull
  public final RecordButton btVoice;

  @NonNull
  public final EditText etText;

  @NonNull
  public final TextView ivKeyboard;

  @NonNull
  public final ImageView ivSend;

  @NonNull
  public final TextView ivVoice;

  @NonNull
  public final RecyclerView rvChatList;

  @NonNull
  public final TextView tvChatTodo;

  /**
   * Private, so instances come only from bind, which passes only views it has confirmed are
   * non-null.
   */
  private ActivityChatGptBinding(@NonNull LinearLayout rootView, @NonNull ImageView back, @NonNull RecordButton btVoice, @NonNull EditText etText, @NonNull TextView ivKeyboard, @NonNull ImageView ivSend, @NonNull TextView ivVoice, @NonNull RecyclerView rvChatList, @NonNull TextView tvChatTodo) {
    this.rootView = rootView;
    this.back = back;
    this.btVoice = btVoice;
    this.etText = etText;
    this.ivKeyboard = ivKeyboard;
    this.ivSend = ivSend;
    this.ivVoice = ivVoice;
    this.rvChatList = rvChatList;
    this.tvChatTodo = tvChatTodo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater cannot turn the root's layout_ attributes into LayoutParams,
    // and nothing is attached; the caller has to add the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatGptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chat_gpt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatGptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss, so only one ID is reported. For
    // example, with both etText and ivSend absent, the message names etText.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btVoice;
      RecordButton btVoice = ViewBindings.findChildViewById(rootView, id);
      if (btVoice == null) {
        break missingId;
      }

      id = R.id.etText;
      EditText etText = ViewBindings.findChildViewById(rootView, id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.ivKeyboard;
      TextView ivKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivVoice;
      TextView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.rvChatList;
      RecyclerView rvChatList = ViewBindings.findChildViewById(rootView, id);
      if (rvChatList == null) {
        break missingId;
      }

      id = R.id.tvChatTodo;
      TextView tvChatTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTodo == null) {
        break missingId;
      }

      return new ActivityChatGptBinding((LinearLayout) rootView, back, btVoice, etText, ivKeyboard, ivSend, ivVoice, rvChatList, tvChatTodo);
    }
    // Turns the numeric ID back into its resource name, so the message reads like ...:id/btVoice
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
