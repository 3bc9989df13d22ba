/*
 * Chat screen for a question-and-answer assistant. The visible conversation lives in chatMsgBeans,
 * and ChatGPTPresenter handles storage, requests and band sync. A phone recording is transcribed
 * directly. Band audio arrives as EventBus voice events, which the presenter writes to a PCM file
 * and then transcribes. Transcripts come back through onRecordingResult into the record button.
 * Sending goes to chatWithBodyBd, whose results arrive through newQuestion (append) and
 * newQuestionResult (update matched by qid). Answers can become reminders, capped at MAX_TODO,
 * saved locally and synced to the band. Returning from ChatTodoActivity rechecks those flags.
 */
package com.yc.gloryfitpro.ui.activity.main.home;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.gson.Gson;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGpt;
import com.yc.gloryfitpro.bean.EventBus.EventBusChatGptVoice;
import com.yc.gloryfitpro.dao.bean.ChatGptDao;
import com.yc.gloryfitpro.databinding.ActivityChatGptBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.home.ChatGPTModelImpl;
import com.yc.gloryfitpro.presenter.main.home.ChatGPTPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.home.BdChatGptAdapter;
import com.yc.gloryfitpro.ui.customview.home.RecordButton;
import com.yc.gloryfitpro.ui.dialog.AgencyReminderDialog;
import com.yc.gloryfitpro.ui.dialog.ChatDateTimeDialog;
import com.yc.gloryfitpro.ui.dialog.NormalTitleDialog;
import com.yc.gloryfitpro.ui.view.main.home.ChatGPTView;
import com.yc.gloryfitpro.utils.DensityUtil;
import com.yc.gloryfitpro.utils.PermissoinUploadUtil;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;
import com.yc.gloryfitpro.utils.recycleview.MarginDecoration;
import com.yc.gloryfitpro.utils.recycleview.MyGridLayoutManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatGPTActivity extends BaseActivity<ActivityChatGptBinding, ChatGPTPresenter> implements ChatGPTView {
    private static final String TAG = "ChatGPTActivity";
    /**
     * Upper bound on saved reminder notes. A new note is offered only while the presenter's count
     * is below it.
     */
    public static final int MAX_TODO = 5;
    /**
     * Backing list handed to the adapter. After the adapter is created, it is only changed in
     * place (cleared, refilled, appended), so the adapter always sees the same list object.
     */
    private List<ChatGptDao> chatMsgBeans = new ArrayList<>();
    private BdChatGptAdapter chatGPTAdapter;
    public static final String IS_APP_ENTER = "is_app_enter";
    private GridLayoutManager manager;
    private ActivityResultLauncher<Intent> resultLauncher = null;

    private boolean isAppEnter = false;// 是否是App入口开启的界面

    @Override
    public void init() {
        isAppEnter = getIntent().getBooleanExtra(IS_APP_ENTER, false);
        UteLog.d(TAG, "init()");
        // mContext is replaced by the application context. The adapter, layout manager and toasts
        // below all use it.
        mContext = getApplicationContext();
        addClickListener(R.id.back, R.id.ivVoice, R.id.ivKeyboard, R.id.etText, R.id.btVoice, R.id.ivSend, R.id.tvChatTodo);

        // 显示普通模式的
        setInputType(true);
        // Send starts disabled and is enabled only once the watcher sees text.
        sendEnable(false);
        binding.etText.addTextChangedListener(mTextWatcher);

        // 显示问答数据UI
        initRecycleView();

        binding.btVoice.setOnFinishedRecordListener(new RecordButton.OnFinishedRecordListener() {
            @Override
            public void onFinishedRecord(boolean is2Device, String audioPath, int recordTime) {
                UteLog.d("录音结束回调 audioPath = " + audioPath + ",isDevice = " + is2Device + ",time = " + recordTime);
                // Band recordings skip this branch, because their audio arrives separately through
                // onEventBusChatGptVoice.
                if (!is2Device) {// 自己转换
                    File file = new File(audioPath);
                    mPresenter.audio2TextByJsonBd(file);
                }
            }

            @Override
            public void startRecord(boolean isRecordChatGpt) {
            }

            @Override
            public void cancel(boolean isRecordChatGpt) {
            }

            @Override
            public void onSend(boolean is2Device, String content) {
                sendInputContent(is2Device, content);
            }

            // Lets the record button ask whether an answer is still in progress.
            @Override
            public boolean isChatGpting() {
                return mPresenter.isChatGpting();
            }
        });

        // The permission is requested only when it is missing. The grant callback is empty, so the
        // result is not acted on here.
        if (!UtePermissionsUtils.getInstance().checkPermissionRecordAudio(this)) {
            PermissoinUploadUtil.getInstance().requestPermission("0,1", this, new String[]{UtePermissionsUtils.getRecordAudioPermissions()}, granted -> {
            });
        }

        // Registered inside init, before the activity reaches STARTED. The Activity Result API
        // requires registration to happen before that point.
        initActivityResult();

        // subscribe is called last, after the list, adapter, listeners and launcher are in place.
        mPresenter.subscribe();
    }

    private void initActivityResult() {
        resultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // 返回后重新检查待办事项
                    UteLog.e(TAG + " result.getResultCode = " + result.getResultCode());
                    mPresenter.resultCheckTodo();
                });
    }

    @Override
    public ChatGPTPresenter getPresenter() {
        return new ChatGPTPresenter(new ChatGPTModelImpl(), this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGpt(EventBusChatGpt event) {
        // Type 2 means the band started recording. The button switches to device mode, opens its
        // dialog and starts recording, and the input switches to voice mode.
        if (event.getEventType() == 2) {// 手环端
            UteLog.d(TAG, "设备端开始录音");
            binding.btVoice.init(true);
            binding.btVoice.initDialogAndStartRecord();
            setInputType(false);
        } else if (event.getEventType() == 3) {// 手环端
            UteLog.d(TAG, "设备端结束录音");
            binding.btVoice.finishRecord();
        } else if (event.getEventType() == 4) {
            finish();
        } else if (event.getEventType() == 8) {// 不做处理
        } else if (event.getEventType() == 65537) {
            UteLog.d("GPT - 发送更新 UI --- 接收 ");

            mPresenter.queryAllChatGptDao();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusChatGptVoice(EventBusChatGptVoice event) {
        UteLog.e(TAG, "onEventBusChatGptVoice event = " + new Gson().toJson(event));
        // Only type 1 carries audio to convert. Other types are just logged.
        if (event.getEventType() == 1) {
            mPresenter.byteDataToPcmFile(event.getGptVoiceInfo());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == R.id.ivVoice) {
            setInputType(false);
        } else if (id == R.id.ivKeyboard) {
            setInputType(true);
        } else if (id == R.id.ivSend) {
            // While an answer is still in progress, the send is refused with a toast rather than
            // queued.
            if (!mPresenter.isChatGpting()) {
                sendInputContent(false, inputContent);
            } else {
                isChatGpting();
            }
        } else if (id == R.id.tvChatTodo) {
            resultLauncher.launch(new Intent(this, ChatTodoActivity.class));
        }
    }


    /**
     * Last text reported by the watcher. It is null until the first text change.
     */
    private String inputContent;
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For the same edit, afterTextChanged runs after this call. It sets the final send
            // state from the full text length.
            sendEnable(start > 0);
        }

        @Override
        public void afterTextChanged(Editable s) {
            inputContent = s.toString();
            sendEnable(s.toString().length() > 0);
        }
    };

    /**
     * Keyboard mode shows the voice icon, edit box and send button. Voice mode makes the voice
     * icon and edit box INVISIBLE, which keeps their space, removes send, and shows the keyboard
     * icon and record button.
     */
    private void setInputType(boolean isKeyboardMode) {// 输入类型：键盘、语音
        if (isKeyboardMode) {// 键盘，说话
            binding.ivVoice.setVisibility(View.VISIBLE);
            binding.etText.setVisibility(View.VISIBLE);
            binding.ivSend.setVisibility(View.VISIBLE);
            binding.ivKeyboard.setVisibility(View.GONE);
            binding.btVoice.setVisibility(View.GONE);
        } else {// 语音，键盘
            binding.ivVoice.setVisibility(View.INVISIBLE);
            binding.etText.setVisibility(View.INVISIBLE);
            binding.ivSend.setVisibility(View.GONE);
            binding.ivKeyboard.setVisibility(View.VISIBLE);
            binding.btVoice.setVisibility(View.VISIBLE);
        }
    }

    private void sendEnable(boolean enable) {
        if (enable) {// 已输入文字，可以开始聊天
            binding.ivSend.setImageDrawable(StringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_send));
            binding.ivSend.setEnabled(true);
        } else {// 无法进行聊天
            binding.ivSend.setImageDrawable(StringUtil.getInstance().getDrawableResources(R.drawable.icon_chat_unsend));
            binding.ivSend.setEnabled(false);
        }
    }

    private void initRecycleView() {
        // chatMsgBeans is already initialised at its declaration, so this only guards against it
        // being null.
        if (chatMsgBeans == null) {
            chatMsgBeans = new ArrayList<>();
        }
        chatGPTAdapter = new BdChatGptAdapter(mContext, chatMsgBeans);
        // A 0 dp margin leaves no gap between items.
        binding.rvChatList.addItemDecoration(new MarginDecoration(DensityUtil.dp2px(mContext, 0)));//分割线
        // A single column, so the grid lays items out as a vertical list.
        manager = new MyGridLayoutManager(mContext, 1);
        binding.rvChatList.setLayoutManager(manager);
        binding.rvChatList.setAdapter(chatGPTAdapter);
        notifyAdapter(chatGPTAdapter);

        chatGPTAdapter.addChildClickViewIds(R.id.tvTodo, R.id.tvShare);
        chatGPTAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tvTodo) {
                // The adapter position is used directly as an index into chatMsgBeans. This works
                // because the adapter was built on that same list.
                setNoteReminder(position);
            } else if (view.getId() == R.id.tvShare) {
                UteLog.d("rv 点击子控件 分享 pos = " + position);
            }
        });
    }

    /**
     * 设置提醒事项
     */
    private void setNoteReminder(int position) {
        ChatGptDao chatGptDao = chatMsgBeans.get(position);
        // Turning a note off needs no dialog. The flag is cleared, the item saved, the row
        // refreshed and the band's reminder list resynced.
        if (chatGptDao.getIsNote()) {// 已经添加，需要取消安排，并且更新到设备端，移除掉该事项
            chatGptDao.setIsNote(false);

            // 更新本地数据
            mPresenter.saveChatGptDao(chatGptDao);
            notifyAdapterNormalAndSyn(chatGPTAdapter, position);
        } else {// 未添加，需要安排提醒
            // At most MAX_TODO notes: with 5 saved, another is refused.
            if (mPresenter.getChatGptNoteCount() >= MAX_TODO) {
                showNormalTitleDialog(StringUtil.getInstance().getStringResources(R.string.chat_gpt_upper_limit));
                return;
            }

            // isNote is not set here. It becomes true only when the date-time dialog is confirmed,
            // so cancelling that dialog leaves the item unsaved.
            AgencyReminderDialog reminderDialog = new AgencyReminderDialog(this);
            reminderDialog.show();
            reminderDialog.setPositiveButton((dialog, which) -> {
                String titleString = reminderDialog.getTitleString();
                chatGptDao.setNoteQuestion(titleString);
                chatGptDao.setNotePrompt(chatGptDao.getPrompt());
                showDateTimeDialog(chatGptDao, position);
            });
            // The dialog is filled after show. The positive button reads the title back, which may
            // have been edited, into noteQuestion.
            reminderDialog.setTitle(chatGptDao.getQuestion());// 用户发送的问题
            reminderDialog.setContent(chatGptDao.getPrompt());
        }
    }

    @Override
    public void onRecordingResult(boolean is2Device, String content, int time) {
        binding.btVoice.updateRecordTextToEdittext(content, time);
    }

    @Override
    public void queryAllChatGptDaoResult(List<ChatGptDao> chatMsgBeanList) {
        // Clearing and refilling, instead of assigning a new list, keeps the adapter's reference
        // valid.
        chatMsgBeans.clear();
        chatMsgBeans.addAll(chatMsgBeanList);
        notifyAdapter(chatGPTAdapter);
    }

    @Override
    public void resultCheckTodo(List<ChatGptDao> daoList) {
        // Nothing to reconcile when the presenter returns no items.
        if (daoList == null || daoList.size() == 0) return;

        for (int i = 0; i < chatMsgBeans.size(); i++) {
            ChatGptDao daoFrom = chatMsgBeans.get(i);
            for (ChatGptDao daoTo : daoList) {
                // Items are matched by qid. Each stored entry is matched at most once.
                if (daoTo.getQid() != daoFrom.getQid()) {
                    continue;
                }

                // Removing the match shortens the searches for later rows. The break right after
                // it stops the for-each before it steps over the changed list.
                daoList.remove(daoTo);
                if (daoTo.getIsNote() != daoFrom.getIsNote()) {
                    daoFrom.setIsNote(daoTo.getIsNote());
                    notifyAdapter(chatGPTAdapter, i);
                }
                break;
            }
        }

        // Always ends with a full refresh and a scroll to the bottom, even when no flag changed.
        notifyAdapter(chatGPTAdapter);
    }

    @Override
    public void newQuestion(ChatGptDao chatGptDao) {
        chatMsgBeans.add(chatGptDao);
        notifyAdapter(chatGPTAdapter);
    }

    @Override
    public void newQuestionResult(ChatGptDao chatGptDao) {
        // Example: with shown qids 40, 41 and 42, a reply for 42 sets change to 2. If no qid
        // matches, change stays 0 and the first row is refreshed.
        int change = 0;
        for (int i = 0; i < chatMsgBeans.size(); i++) {
            ChatGptDao chatGptDao1 = chatMsgBeans.get(i);
            if (chatGptDao.getQid() == chatGptDao1.getQid()) {
                change = i;
                // Only the prompt, the ended flag and the reply state are copied. The shown item's
                // other fields stay as they were.
                chatGptDao1.setPrompt(chatGptDao.getPrompt());
                chatGptDao1.setIsEnded(chatGptDao.getIsEnded());
                chatGptDao1.setReplyState(chatGptDao.getReplyState());
                break;
            }
        }

        notifyAdapter(chatGPTAdapter, change);
    }

    @Override
    public void isChatGpting() {
        ToastUtils.showShort(this, getString(R.string.data_currently_being_transmitted));
    }

    @Override
    public void byteDataToPcmFileResult(int state, String filePath) {
        UteLog.d("byteDataToPcmFileResult status = " + state + ",filePath = " + filePath);
        // Only state 1 leads to transcription. This band path passes true, while the phone path
        // calls the one-argument overload.
        if (state == 1) {
            File file = new File(filePath);
            mPresenter.audio2TextByJsonBd(true, file);
        }
    }

    private void notifyAdapter(BdChatGptAdapter adapter) {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            // Index of the last item. Example: 4 items give 3, and an empty list gives -1.
            int newSize = adapter.getItemCount() - 1;
            // The large negative offset puts the last item's top far above the view. This brings
            // the end of a long final message into sight.
            manager.scrollToPositionWithOffset(newSize, -100000);
        }
    }

    /**
     * 局部刷新并滚动到最后一条
     */
    private void notifyAdapter(BdChatGptAdapter adapter, int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
            int newSize = adapter.getItemCount() - 1;
            manager.scrollToPositionWithOffset(newSize, -100000);
        }
    }

    /**
     * 局部更新且保存到设备端
     */
    private void notifyAdapterNormalAndSyn(BdChatGptAdapter adapter, int position) {
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        // The sync runs even when the adapter is null, since it does not depend on the view.
        mPresenter.syncChatGptMemoToDevice();
    }

    private void sendInputContent(boolean is2Device, String inputContent) {
        // Clearing the box fires the watcher, which empties inputContent and disables send. The
        // text to send is already held in the parameter.
        if (inputContent.length() > 0) {
            binding.etText.setText("");
            mPresenter.chatWithBodyBd(is2Device, inputContent);
        } else {
            ToastUtils.showShort(mContext, getString(R.string.please_enter_content));
        }
    }

    /**
     * 展示日期时间
     */
    private void showDateTimeDialog(ChatGptDao chatGptDao, int position) {
        int timeStamp = chatGptDao.getNoteTimeStamp();
        // 0 means no reminder time has been set yet, so the picker starts at the current time in
        // seconds. Example: 1,700,000,000,000 ms becomes 1,700,000,000.
        if (timeStamp == 0) {
            timeStamp = (int) (System.currentTimeMillis() / 1000);
        }
        ChatDateTimeDialog.Builder builder = new ChatDateTimeDialog.Builder(this);
        builder.setConfirmButton((dialog, which) -> {
            dialog.dismiss();
            // The picker's value becomes the note's timestamp, and the item is marked as a note,
            // saved and synced.
            int timeResult = builder.getTime();

            // 更新本地数据
            chatGptDao.setIsNote(true);
            chatGptDao.setNoteTimeStamp(timeResult);

            UteLog.d("最终保存 = " + new Gson().toJson(chatMsgBeans));
            mPresenter.saveChatGptDao(chatGptDao);
            notifyAdapterNormalAndSyn(chatGPTAdapter, position);
        });
        builder.setCancelButton((dialog, which) -> dialog.dismiss());
        builder.create().show();
        // The wheel is initialised after show, with 1 and the starting value computed above.
        builder.initWheelView(1, timeStamp);
    }

    private void showNormalTitleDialog(String content) {
        String title = StringUtil.getInstance().getStringResources(R.string.txt_tip);
        NormalTitleDialog dialog = new NormalTitleDialog(this);
        dialog.show();
        dialog.setPositiveButton(title, (dialog1, which) -> dialog1.dismiss());
        // The cancel button is hidden, so the only button left is the positive one, labelled with
        // the tip title.
        dialog.setCancelButton(View.GONE, "");

        dialog.setTitle(title);
        dialog.setComment1(content);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected boolean registerEventBus() {
        // Returning true opts in to EventBus registration, which lets the two @Subscribe methods
        // receive events on the main thread.
        return true;
    }
}
