/*
 * Lets the user tick phone contacts and send them to a connected watch. After READ_CONTACTS is
 * granted, the presenter loads the contacts into getPhoneAllContactsResult, which re-ticks
 * contacts saved earlier and fills two lists: the master list and the shown list that search
 * narrows. Each change of ticks rebuilds the import list from the master list, keeping only ticked
 * contacts whose number is numeric once "+" is removed. The import button saves that list and
 * syncs it through one of two SDK listeners, whose callbacks drive the progress dialog through a
 * main-looper Handler. A letter sidebar and a floating overlay letter use a map from first letter
 * to list position.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.Manifest;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.bean.ContactsInfoDao;
import com.yc.gloryfitpro.databinding.ActivityContactsSelectBinding;
import com.yc.gloryfitpro.listener.ContactsSelectListener;
import com.yc.gloryfitpro.listener.GetPhoneContactsListener;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.device.ContactsModelImpl;
import com.yc.gloryfitpro.presenter.main.device.ContactsPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseActivity;
import com.yc.gloryfitpro.ui.adapter.main.device.ContactsRecyclerAdapter;
import com.yc.gloryfitpro.ui.dialog.ShowAlphaDialog;
import com.yc.gloryfitpro.ui.dialog.SmsReplyDeleteDialog;
import com.yc.gloryfitpro.ui.view.main.device.ContactsView;
import com.yc.gloryfitpro.ui.widget.SwitchCityLetterListView;
import com.yc.gloryfitpro.utils.StringUtil;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.utesdk.ble.open.DeviceMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 电话
 */
public class ContactsSelectActivity extends BaseActivity<ActivityContactsSelectBinding, ContactsPresenter> implements ContactsView {
    /**
     * Static; init() sets it to 70 or back to 100 for the current device each time the screen
     * opens.
     */
    public static int MAX_CONTACTS = 100;
    /**
     * Replaced by the size of the loaded list and shown in the total-count label.
     */
    private int totalNumberOfContacts = 100;
    private Context mContext;
    /**
     * 分组数据
     */
    private List<ContactsInfoDao> contactLists = new ArrayList<>();
    /**
     * Master list of every loaded contact, never narrowed by search. contactLists is the shown
     * list, refilled from this one on each search, and filterContactsLists is the import list.
     * After loading, both hold the same item objects, so a tick made on a shown row is also seen
     * here. getSelectedCount and the import list both read ticks from here.
     */
    private List<ContactsInfoDao> allContactLists = new ArrayList<>();
    /**
     * 筛选的分组数据
     */
    private List<ContactsInfoDao> filterContactsLists = new ArrayList<>();
    private ContactsRecyclerAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Rebuilt by initAlphaIndexer each time the shown list changes, so positions always index into
     * contactLists as currently shown, including search results.
     */
    private HashMap<String, Integer> alphaIndexer;// 存放存在的汉语拼音首字母和与之对应的位置
    private TextView overlay;// 对话框首字母textview
    /**
     * A Runnable posted on mHandler, not a separate thread. Each show removes any pending copy
     * before posting again, so the overlay hides one second after the last letter change.
     */
    private OverlayThread overlayThread; // 显示首字母对话框
    /**
     * Message codes for mHandler. Both sync listeners post these codes instead of touching the
     * dialog themselves, so that dialog and toast work runs on the main looper.
     */
    private final int UPDATE_START_MSG = 1;
    private final int UPDATE_FINISH_MSG = 2;
    private final int UPDATE_SYNCING_MSG = 3;
    /**
     * Starts as the full resource array. initAlphaIndexer replaces it with only the letters found
     * in the shown list, unless that list is empty.
     */
    private String[] letters = StringUtil.getInstance().getStringArray(R.array.letter_contacts);
    /**
     * Set to true by initOverlay. onScrolled checks it before it writes to the overlay.
     */
    private boolean mReadyOverlay = false;  //是否可以覆盖，用以控制第一次进入不被覆盖

    /**
     * True after a scroll settles or goes idle, false after a sidebar letter touch. While false,
     * onScrolled leaves the overlay on the touched letter instead of the first visible contact's
     * letter.
     */
    private boolean isScroll = false;
    /**
     * 获取联系人回调
     */
    private GetPhoneContactsListener mGetPhoneContactsListener = progress -> {
        UteLog.i("onGetContacts progress =" + progress);
        ShowAlphaDialog.setProgressDialogSchedule(progress);
    };
    /**
     * 联系人状态
     */
    private ContactsSelectListener mContactsSelectListener = new ContactsSelectListener() {
        // The list passed in is only logged. The import list is always rebuilt from
        // allContactLists, so ticks on contacts hidden by the search still count.
        @Override
        public void onContactSelect(List<ContactsInfoDao> list) {
            UteLog.i("onContactSelect =" + list.size());
            // Example: a ticked "+8613800000000" is checked as "8613800000000". A ticked contact
            // with an empty or non-numeric number is left out of the import list, but
            // getSelectedCount still counts it in the title.
            filterContactsLists = new ArrayList<>();
            for (int i = 0; i < allContactLists.size(); i++) {
                if (allContactLists.get(i).getChecked()) {
                    String phone = allContactLists.get(i).getPhone();
                    if (!TextUtils.isEmpty(phone)) {
                        // 去除号码中的"+"
                        phone = phone.replace("+", "");
                        if (mPresenter.isNumeric(phone)) {
                            filterContactsLists.add(allContactLists.get(i));
                        }
                    }
                }
            }
            updateStatus();
        }

        @Override
        public void onContactSelectUpperLimit() {
            showContactSelectUpperLimitDialog();
        }
    };

    @Override
    public void init() {
        mContext = getApplicationContext();
        // These three ids are handled in onClick.
        addClickListener(R.id.back, R.id.img_input, R.id.img_select);
        binding.mRecyclerView.addOnScrollListener(new MyRecyclerViewOnScrollListener());

        // The limit is 70 only when both the RK platform check and
        // DeviceMode.isHasFunction_6(524288) are true, and 100 otherwise. Being static, the value
        // stays set after the screen closes until the next init.
        if (DevicePlatform.getInstance().isRKPlatform() && DeviceMode.isHasFunction_6(524288)) {
            MAX_CONTACTS = 70;
        } else {
            MAX_CONTACTS = 100;
        }

        // If permission is denied nothing is loaded, both lists stay empty, and updateStatus is
        // never called from the load path.
        RxPermissions mRxPermissions = new RxPermissions(this);
        mRxPermissions.request(Manifest.permission.READ_CONTACTS).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean granted) {
                UteLog.i("granted=" + granted);
                if (granted) {
                    mPresenter.getPhoneAllContacts(mGetPhoneContactsListener);
                }
            }
        });

        // The full letter array is shown until contacts arrive and initAlphaIndexer narrows it.
        binding.MyLetterListView01.setLetter(letters);
        binding.MyLetterListView01.setOnTouchingLetterChangedListener(new LetterListViewListener());
        alphaIndexer = new HashMap<>();
        overlayThread = new OverlayThread();
        // The overlay window must exist before any scroll or letter callback writes to it.
        initOverlay();
        initEditSearch();
        mAdapter = new ContactsRecyclerAdapter(mContext);
        linearLayoutManager = new LinearLayoutManager(mContext);
        binding.mRecyclerView.setLayoutManager(linearLayoutManager);
        binding.mRecyclerView.setAdapter(mAdapter);
        // Tick changes and the over-limit case come back through mContactsSelectListener.
        mAdapter.setOnContactSelectListener(mContactsSelectListener);
    }

    @Override
    public ContactsPresenter getPresenter() {
        // Called by BaseActivity to build mPresenter, backed by a new ContactsModelImpl.
        return new ContactsPresenter(new ContactsModelImpl(), this);
    }

    @Override
    public void getPhoneAllContactsResult(List<ContactsInfoDao> list) {
        totalNumberOfContacts = list.size();
        UteLog.i("getContactsInfosResult =" + totalNumberOfContacts);
        // Runs before the list is shown, so earlier-synced contacts already appear ticked on the
        // first draw.
        automaticCheck(list);
        // contactLists now is the presenter's list object itself, while allContactLists gets
        // copies of its references. Clearing contactLists during a search therefore leaves the
        // master list whole.
        contactLists = list;
        allContactLists.addAll(contactLists);
        mAdapter.notifyData(contactLists);
        binding.tvContactCount.setText(String.format(StringUtil.getInstance().getStringResources(R.string.contacts_total) + " %s", totalNumberOfContacts));
        // updateStatus reads ticks from allContactLists, so it is correct here even before the
        // import list below is rebuilt.
        updateStatus();
        initAlphaIndexer(contactLists);
        // Same rule as rebuildFilterContactsLists: ticked, with a non-empty number that is numeric
        // once "+" is removed.
        filterContactsLists = new ArrayList<>();
        for (int i = 0; i < allContactLists.size(); i++) {
            if (allContactLists.get(i).getChecked()) {
                String phone = allContactLists.get(i).getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    // 去除号码中的"+"
                    phone = phone.replace("+", "");
                    if (mPresenter.isNumeric(phone)) {
                        filterContactsLists.add(allContactLists.get(i));
                    }
                }
            }
        }
    }

    /**
     * 自动选择已经同步的
     */
    private void automaticCheck(List<ContactsInfoDao> lists) {
        // Compares each loaded contact with each saved one, needing both name and phone to match
        // exactly. Saved rows with an empty name or phone never match. Example: a saved
        // "Ann"/"123" ticks a loaded "Ann"/"123" but not "Ann"/"+123". Ticks are only set here,
        // never cleared.
        List<ContactsInfoDao> listSend = mPresenter.queryContactsInfoDao();
        for (int i = 0; i < lists.size(); i++) {
            ContactsInfoDao info = lists.get(i);
            String name = info.getName();
            String phone = info.getPhone();
            for (int j = 0; j < listSend.size(); j++) {
                ContactsInfoDao infoSend = listSend.get(j);
                String nameSend = infoSend.getName();
                String phoneSend = infoSend.getPhone();
                if (!TextUtils.isEmpty(nameSend) && !TextUtils.isEmpty(phoneSend)) {
                    if (nameSend.equals(name) && phoneSend.equals(phone)) {
                        info.setChecked(true);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void dismissLoading() {
        ShowAlphaDialog.dismissProgressDialog();
    }

    @Override
    public void showLoading() {
        // Shows the shared progress dialog with an empty message.
        ShowAlphaDialog.startProgressDialog("", this);
    }

    /**
     * 初始化编辑框
     */
    private void initEditSearch() {
        binding.etSearchKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                UteLog.d("onTextChanged " + charSequence.toString());
                // Non-empty text narrows the shown list and hides the total-count row. Empty text
                // restores every contact. Either way the ticks are kept, because they live on the
                // shared item objects.
                if (!TextUtils.isEmpty(charSequence.toString())) {
                    binding.llContactCount.setVisibility(View.GONE);
                    searchFilterContactsLists(charSequence.toString());
                } else {
                    binding.llContactCount.setVisibility(View.VISIBLE);
                    contactLists.clear();
                    contactLists.addAll(allContactLists);
                }
                updateStatus();
                mAdapter.notifyData(contactLists);
                // The sidebar is rebuilt from the shown list, so during a search it lists only
                // letters present in the results.
                initAlphaIndexer(contactLists);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * A contact is kept if the key occurs in its name (case-sensitive), its phone, or its pinyin
     * (case-insensitive). Order follows allContactLists. Example: key "138" keeps a contact whose
     * phone is "13800000000". Each contains check on contactLists stops a contact that matches in
     * more than one field from being added twice.
     */
    private void searchFilterContactsLists(String key) {
        contactLists.clear();
        for (ContactsInfoDao info : allContactLists) {
            if (!TextUtils.isEmpty(info.getName()) && info.getName().contains(key)) {
                if (!contactLists.contains(info)) {
                    contactLists.add(info);
                }
            }

            if (!TextUtils.isEmpty(info.getPhone()) && info.getPhone().contains(key)) {
                if (!contactLists.contains(info)) {
                    contactLists.add(info);
                }
            }

            if (!TextUtils.isEmpty(info.getPinYin()) && info.getPinYin().toUpperCase().contains(key.toUpperCase())) {
                if (!contactLists.contains(info)) {
                    contactLists.add(info);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_input:
                if (isConnected()) {
                    // The import list is saved first, then synced. The RK platform uses the utesdk
                    // listener and all others use the nadalsdk listener. When not connected, only
                    // ShowAlphaDialog.show(1, this) runs.
                    mPresenter.saveContactsInfoDao(filterContactsLists);
                    UteLog.i("导入数据 =" + new Gson().toJson(filterContactsLists));
                    if (DevicePlatform.getInstance().isRKPlatform()) {
                        mPresenter.syncContactsInfoToDevice(filterContactsLists, mRkContactsSyncListener);
                    } else {
                        mPresenter.syncContactsInfoToDevice(filterContactsLists, mContactsSyncListener);
                    }
                } else {
                    ShowAlphaDialog.show(1, this);
                }
                break;
            case R.id.img_select:
                // With nothing shown, only the button styles are refreshed.
                if (contactLists == null || contactLists.size() <= 0) {
                    updateStatus();
                    return;
                }
                int size = contactLists.size();
                // Acts as a toggle. If every row within the first MAX_CONTACTS shown is ticked,
                // those rows are unticked; otherwise they are all ticked. Rows past the limit are
                // always unticked. Example: 120 rows with a limit of 100 means rows 0–99 get the
                // new state and rows 100–119 are cleared.
                boolean isSelect = !isAllselect();
                for (int i = 0; i < size; i++) {
                    if (i < MAX_CONTACTS) {
                        contactLists.get(i).setChecked(isSelect);
                    } else {
                        contactLists.get(i).setChecked(false);
                        UteLog.d("号码已经选择了 " + MAX_CONTACTS);
                    }
                }
                UteLog.d("contactLists.size() = " + contactLists.size());
                // Ticks were set on the shared objects, so the import list is rebuilt from the
                // master list.
                filterContactsLists = new ArrayList<>();
                for (int i = 0; i < allContactLists.size(); i++) {
                    if (allContactLists.get(i).getChecked()) {
                        String phone = allContactLists.get(i).getPhone();
                        if (!TextUtils.isEmpty(phone)) {
                            // 去除号码中的"+"
                            phone = phone.replace("+", "");
                            if (mPresenter.isNumeric(phone)) {
                                filterContactsLists.add(allContactLists.get(i));
                            }
                        }
                    }
                }
                mAdapter.notifyData(contactLists);
                updateStatus();
                break;
        }

    }

    /**
     * Looks only at the first MAX_CONTACTS shown rows and ignores rows past the limit. Returns
     * true for an empty list, since the loop never runs.
     */
    private boolean isAllselect() {
        int size = contactLists.size();
        boolean isAll = true;
        for (int i = 0; i < size; i++) {
            if (!contactLists.get(i).getChecked() && i < MAX_CONTACTS) {
                isAll = false;
            }
        }

        return isAll;
    }

    /**
     * 计算选中的个数
     */
    private int getSelectedCount() {
        // Counts every tick in the master list, including contacts hidden by search and ticked
        // contacts left out of the import list.
        int size = allContactLists.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (allContactLists.get(i).getChecked()) {
                count++;
            }
        }
        return count;
    }

    /**
     * 更新状态
     */
    private void updateStatus() {

        // Sets three things: the select-all style (greyed out when nothing is shown), the import
        // button (enabled only when at least one contact is ticked), and the title.
        boolean isAllSelect = isAllselect();
        if (contactLists != null && contactLists.size() > 0) {
            binding.imgSelect.clearColorFilter();
            if (isAllSelect) {
                binding.imgSelect.setImageResource(R.drawable.icon_contact_select_all);
                binding.tvSelect.setTextColor(getResources().getColor(R.color.setting_bg_color));
            } else {
                binding.imgSelect.setImageResource(R.drawable.icon_contact_select);
                binding.tvSelect.setTextColor(getResources().getColor(R.color.text_black));
            }
        } else {
            binding.imgSelect.setImageResource(R.drawable.icon_contact_select);
            binding.imgSelect.setColorFilter(ContextCompat.getColor(this, R.color.color_b1));
            binding.tvSelect.setTextColor(getResources().getColor(R.color.color_b1));
        }

        boolean isSelected = getSelectedCount() > 0;
        if (isSelected) {
            binding.imgInput.setImageResource(R.drawable.icon_contact_input_select);
            binding.tvInput.setTextColor(getResources().getColor(R.color.text_black));
            binding.imgInput.setEnabled(true);
        } else {
            binding.imgInput.setImageResource(R.drawable.icon_contact_input_unselect);
            binding.tvInput.setTextColor(getResources().getColor(R.color.text_gray));
            binding.imgInput.setEnabled(false);
        }

        int allCount = getSelectedCount();
        String title = StringUtil.getInstance().getStringResources(R.string.contacts_unselect);
        if (allCount > 0) {
            // Example: 5 ticked with a limit of 100 gives the contacts_selected text followed by
            // "5 / 100".
            title = String.format(StringUtil.getInstance().getStringResources(R.string.contacts_selected) + "%s / " + MAX_CONTACTS, allCount);
        }
        binding.tvTitle.setText(title);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ShowAlphaDialog.dismissProgressDialog();
        // Drops any pending overlay hide and sync messages so they cannot run after the screen is
        // gone.
        mHandler.removeCallbacksAndMessages(null);
        ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).removeView(overlay);
    }

    /**
     * 滚动时在悬浮框中显示首个可见联系人的首字母
     */
    private class MyRecyclerViewOnScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // A drag alone does not set the flag. Only settling or idle turns overlay updates back
            // on after a sidebar jump.
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                isScroll = true;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (isScroll) {
                if (mReadyOverlay) {
                    // RecyclerView.NO_POSITION (-1) comes back when no row is fully visible, which
                    // the range check below rejects.
                    int nPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();

                    if (nPosition < contactLists.size() && nPosition >= 0) {
                        // 更新悬浮窗值
                        String pinyinContacts = contactLists.get(nPosition).getPinYin();
                        // Uses the same getAlpha derivation as initAlphaIndexer, so the overlay
                        // letter matches the sidebar.
                        overlay.setText(mPresenter.getAlpha(pinyinContacts));   // 设置首个可见元素

                        overlay.setVisibility(View.VISIBLE);
                        mHandler.removeCallbacks(overlayThread);
                        mHandler.postDelayed(overlayThread, 1000);
                    }
                }
            }
        }
    }

    /**
     * 设置字母导航栏
     */
    private class LetterListViewListener implements SwitchCityLetterListView.OnTouchingLetterChangedListener {

        @Override
        public void onTouchingLetterChanged(final String s) {
            isScroll = false;
            // Letters with no contact in the shown list do nothing. This can happen before
            // loading, when the sidebar still shows the full array.
            if (alphaIndexer.get(s) != null) {
                int position = alphaIndexer.get(s);
                // Brings the first contact of that letter into view, using the index recorded by
                // initAlphaIndexer.
                binding.mRecyclerView.scrollToPosition(position);
                overlay.setText(s);
                overlay.setVisibility(View.VISIBLE);
                mHandler.removeCallbacks(overlayThread);
                // 延迟一秒后执行，让overlay为不可见
                mHandler.postDelayed(overlayThread, 1000);
            }
        }
    }

    /**
     * Runs on mHandler's main looper, hiding the overlay after the delay.
     */
    private class OverlayThread implements Runnable {
        @Override
        public void run() {
            overlay.setVisibility(View.GONE);
        }
    }

    /**
     * 添加顶部的悬浮框
     */
    private void initOverlay() {
        // Adds a TextView as its own application window, neither touchable nor focusable, so
        // touches pass through to the list beneath. It starts invisible until a scroll or letter
        // touch shows it.
        mReadyOverlay = true; //初始化悬浮框
        overlay = (TextView) LayoutInflater.from(this).inflate(
                R.layout.switch_city_overlay, null);
        overlay.setVisibility(View.INVISIBLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        WindowManager windowManager = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(overlay, lp);
    }

    /**
     * START opens the dialog, FINISH closes it and shows the sync-finished toast, and SYNCING
     * updates the percentage only while the import list is non-empty. Only the nadalsdk listener
     * sends SYNCING.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int progress;
            switch (msg.what) {
                case UPDATE_START_MSG:
                    ShowAlphaDialog.startProgressDialog("", ContactsSelectActivity.this);
                    break;
                case UPDATE_FINISH_MSG:
                    ShowAlphaDialog.dismissProgressDialog();
                    Toast.makeText(mContext, StringUtil.getInstance().getStringResources(R.string.sync_finish), Toast.LENGTH_SHORT).show();
                    break;
                case UPDATE_SYNCING_MSG:
                    progress = msg.arg1;
                    if (filterContactsLists.size() != 0) {
                        ShowAlphaDialog.setProgressDialogSchedule(progress);
                    }
                    break;
            }
        }
    };

    /**
     * 初始化汉语拼音首字母弹出提示框
     */
    private void initAlphaIndexer(List<ContactsInfoDao> lists) {
        // Walks the list in order and records the index wherever the letter differs from the
        // previous row's, so it relies on rows being grouped by letter. Example: letters A, A, B,
        // C, C give {A:0, B:2, C:3} and a bar of [A, B, C].
        alphaIndexer = new HashMap<String, Integer>();

        List<String> letterList = new ArrayList<>();  //去重得到的本地通讯录里有的字母

        for (int index = 0; index < lists.size(); index++) {
            // 当前汉语拼音首字母
            String currentStr = mPresenter.getAlpha(lists.get(index).getPinYin());

            // 上一个汉语拼音首字母，如果不存在为" "
            String previousStr = (index - 1) >= 0 ? mPresenter.getAlpha(lists.get(index - 1).getPinYin()) : " ";
            if (!previousStr.equals(currentStr)) {
                String alpha = mPresenter.getAlpha(lists.get(index).getPinYin());
                alphaIndexer.put(alpha, index);
                letterList.add(alpha);
            }
        }

        // A search with no results keeps the previous letters on the bar.
        if (letterList.size() > 0) {
            letters = letterList.toArray(new String[letterList.size()]);
        }
        binding.MyLetterListView01.setLetter(letters);
    }

    /**
     * 联系人超出选择上限弹窗
     */
    private void showContactSelectUpperLimitDialog() {
        // strCancel holds the confirm text and is shown on the cancel button, while the confirm
        // button is hidden. The user therefore sees a single button with the confirm label, which
        // dismisses the dialog.
        SmsReplyDeleteDialog dialog = new SmsReplyDeleteDialog(this);
        dialog.show();
        dialog.setPositiveButton(StringUtil.getInstance().getStringResources(R.string.txt_confirm), (dialog1, which) -> dialog1.dismiss());
        dialog.setNegativeButton(StringUtil.getInstance().getStringResources(R.string.cancel), (dialog1, which) -> dialog1.dismiss());
        // The tip is formatted with the current MAX_CONTACTS, so it shows 70 or 100.
        String strTip = String.format(StringUtil.getInstance().getStringResources(R.string.select_contacts_upper_limit), MAX_CONTACTS);
        String strTitle = StringUtil.getInstance().getStringResources(R.string.txt_tip);
        String strCancel = StringUtil.getInstance().getStringResources(R.string.txt_confirm);
        String strConfirm = StringUtil.getInstance().getStringResources(R.string.cancel);
        dialog.setCancelButton(View.VISIBLE, strCancel);
        dialog.setConfirmButton(View.GONE, strConfirm);
        dialog.setTitle(strTitle);
        dialog.setComment1(strTip);
    }

    /**
     * Used on non-RK platforms. State 1 opens the progress dialog and any other state closes it
     * with the finish toast.
     */
    private final ContactsSyncListener mContactsSyncListener = new ContactsSyncListener() {
        @Override
        public void onContactsSyncState(int state) {
            UteLog.i("onContactsSyncState state = " + state);
            int updateMsg = UPDATE_FINISH_MSG;
            if (state == 1) {
                updateMsg = UPDATE_START_MSG;
            } else {
                updateMsg = UPDATE_FINISH_MSG;
            }
            mHandler.sendEmptyMessage(updateMsg);
        }

        @Override
        public void onContactsSyncProgress(int progress) {
            UteLog.i("onContactsSyncState progress = " + progress);
            // The progress value rides in arg1 and is read back by the SYNCING case.
            Message msg = new Message();
            msg.what = UPDATE_SYNCING_MSG;
            msg.arg1 = progress;
            mHandler.sendMessage(msg);
        }
    };



    /**
     * Used on the RK platform, where states 1, 2 and 3 close the dialog and any other state opens
     * it.
     */
    private final com.yc.utesdk.listener.ContactsSyncListener mRkContactsSyncListener = new com.yc.utesdk.listener.ContactsSyncListener() {

        @Override
        public void onContactsSyncStatus(int state) {
            UteLog.i("onContactsSyncState state = " + state);
            // 状态 1、2、3 结束同步进度，其余状态显示同步进度
            int updateMsg = UPDATE_START_MSG;
            switch (state) {
                case 1:
                case 2:
                case 3:
                    updateMsg = UPDATE_FINISH_MSG;
                    break;
                default:
                    break;
            }
            mHandler.sendEmptyMessage(updateMsg);
        }

        /**
         *  同步进度
         */
        @Override
        public void onContactsSyncProgress(int progress) {
            // Progress is only logged on this path, so the dialog shows no percentage during an RK
            // sync.
            UteLog.i("onContactsSyncProgress progress = " + progress);
        }


    };

    /**
     * Builds the same import list as the listener, load and select-all paths: ticked master-list
     * contacts with a non-empty number that is numeric once every "+" is removed.
     */
    private void rebuildFilterContactsLists() {
        filterContactsLists = new ArrayList<>();
        for (int i = 0; i < allContactLists.size(); i++) {
            if (allContactLists.get(i).getChecked()) {
                String phone = allContactLists.get(i).getPhone();
                if (!TextUtils.isEmpty(phone)) {
                    // 去除号码中的"+"
                    phone = phone.replace("+", "");
                    if (mPresenter.isNumeric(phone)) {
                        filterContactsLists.add(allContactLists.get(i));
                    }
                }
            }
        }
    }

}
