/*
 * Shows one tab and ViewPager page for each sport type the user selected, read from SPDao as a
 * dash-separated list of numeric type codes, with a header image chosen by the current tab's type.
 * loadData builds the pages, tabs and adapter from that list. It runs in init and again through
 * mHandler when the bleConnectState LiveData changes or a workout event of type 2 arrives. The
 * handler clears the tabs, reloads, jumps to the first page and calls the page listener by hand so
 * the header image matches it. The add button opens the sport management screen.
 */
package com.yc.gloryfitpro.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.databinding.FragmentSportBinding;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.MainSportModelImpl;
import com.yc.gloryfitpro.presenter.main.MainSportPresenter;
import com.yc.gloryfitpro.ui.activity.base.BaseFragment;
import com.yc.gloryfitpro.ui.activity.main.sport.SportManageActivity;
import com.yc.gloryfitpro.ui.adapter.main.sport.CommunityPageAdapter;
import com.yc.gloryfitpro.ui.fragment.sport.PageFragment;
import com.yc.gloryfitpro.ui.view.main.MainSportView;
import com.yc.gloryfitpro.utils.sport.SportUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 运动界面
 */
public class SportFragment extends BaseFragment<FragmentSportBinding, MainSportPresenter> implements MainSportView {
    private static final String TAG = "SportFragment--";
    List<PageFragment> fragmentList = new ArrayList<>();
    /**
     * Sport type codes as strings, indexed by pager position and parsed again on each page
     * selection.
     */
    List<String> selectedIndex = new ArrayList<>();

    /**
     * Header images indexed directly by sport type code 0 to 25 (26 entries).
     */
    final int[] drawables = {
            R.drawable.home_other, R.drawable.home_gps, R.drawable.home_gps, R.drawable.home_tiaosheng,
            R.drawable.home_youyong, R.drawable.home_yumaoqiu, R.drawable.home_pingpang, R.drawable.home_wangqiu,
            R.drawable.home_dengshan, R.drawable.home_gps, R.drawable.home_lanqiu, R.drawable.home_zuqiu,
            R.drawable.home_bangqiu, R.drawable.home_paiqiu, R.drawable.home_banqiu, R.drawable.home_ganlanqiu,
            R.drawable.home_qugunqiu, R.drawable.home_tiaowu, R.drawable.home_donggandanche,
            R.drawable.home_yujia, R.drawable.home_yangwo, R.drawable.home_shinei, R.drawable.home_ticao,
            R.drawable.home_huachuan, R.drawable.home_kaihetiao, R.drawable.home_free_training
    };

    private final static int UPDATE_DATA_MSG = 0x01;

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {//切换了tab

            int index = Integer.parseInt(selectedIndex.get(position));

            int ivTopBg = 0;
            // Example: code 35 uses entry 1, code 30 falls back to entry 0, and code 4 uses entry
            // 4.
            if (index == 35) {
                ivTopBg = drawables[1];
            } else if (index > 25) {
                ivTopBg = drawables[0];
            } else {
                ivTopBg = drawables[index];
            }
            binding.ivMineTopBg.setBackgroundResource(ivTopBg);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Bound to the main looper, so tab and pager rebuilds run on the UI thread whichever thread
     * posts the message.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_DATA_MSG) {
                int vpSelect = msg.arg1;

                // Clears the existing tabs before loadData adds one per selected sport again.
                binding.tabCode.clearTab();

                loadData();

                // arg1 carries the page to show; both senders pass 0.
                binding.mViewPage.setCurrentItem(vpSelect);
                // Calls the listener by hand because selecting the page that is already current
                // does not report a page change. With no pages, there is no position to look up.
                if (!fragmentList.isEmpty()) {
                    mOnPageChangeListener.onPageSelected(binding.mViewPage.getCurrentItem());
                }
            }
        }
    };

    @Override
    public MainSportPresenter getPresenter() {
        return new MainSportPresenter(new MainSportModelImpl(), this);
    }

    @Override
    public void init() {
        UteLog.i(TAG, "运动界面 init");

        addClickListener(new int[]{R.id.txtAdd});
        // Default header shown before any page selection sets one.
        binding.ivMineTopBg.setBackgroundResource(R.drawable.home_gps);
        loadData();
        initObserveBleConnectState();
    }

    private void loadData() {
        fragmentList = new ArrayList<>();
        String string = SPDao.getInstance().getSelectedSport();

        // For example, "1-4-35" gives ["1","4","35"]. An empty stored string gives [""], which the
        // emptiness check below skips, so no pages are added.
        selectedIndex = Arrays.asList(string.split("-"));

        UteLog.i(TAG, "selectedIndex =" + selectedIndex);

        List<String> titles = new ArrayList<>();

        int length = Math.max(selectedIndex.size(), 3);

        for (int i = 0; i < length; i++) {
            if (i < selectedIndex.size()) {
                if (!TextUtils.isEmpty(selectedIndex.get(i))) {
                    int index = Integer.parseInt(selectedIndex.get(i));
                    String sportTypeName = SportUtil.getInstance().getSportTypeName(index);
                    titles.add(sportTypeName);
                    // The tab position is the list index i.
                    binding.tabCode.addTab(sportTypeName, i);
                    fragmentList.add(PageFragment.newInstance(Integer.parseInt(selectedIndex.get(i))));
                }
            }
        }

        // A new adapter is built on each load so the pager holds only the current set of
        // fragments.
        CommunityPageAdapter adapter = new CommunityPageAdapter(getChildFragmentManager(), fragmentList, titles);
        binding.mViewPage.setAdapter(adapter);
        // Drops the listeners added by an earlier load so repeated rebuilds don't stack them.
        // setOnPageChangeListener below fills ViewPager's separate single slot, which each call
        // replaces.
        binding.mViewPage.clearOnPageChangeListeners();
        binding.mViewPage.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabCode.getTabLayout()));
        binding.tabCode.setupWithViewPager(binding.mViewPage);
        binding.mViewPage.setOnPageChangeListener(mOnPageChangeListener);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txtAdd) {
            startActivity(new Intent(getContext(), SportManageActivity.class));
        }
    }

    private void initObserveBleConnectState() {
        // Tied to this fragment's lifecycle. Any emitted state triggers a full tab rebuild; the
        // value itself is ignored.
        appCommonViewModel.bleConnectState.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                Message msg = new Message();
                msg.what = UPDATE_DATA_MSG;

                msg.arg1 = 0;
                mHandler.sendMessage(msg);
            }
        });
    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    protected boolean registerEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWatchEventBusWorkout(EventBusWorkout eventBusWorkout) {
        UteLog.i(TAG, " onWatchEventBusWorkout eventType = " + eventBusWorkout.getEventType());
        // Type 2 rebuilds the tabs from the saved selection, resetting to the first page.
        if (eventBusWorkout.getEventType() == 2) {
            UteLog.i("更新Tab");
            Message msg = new Message();
            msg.what = UPDATE_DATA_MSG;

            msg.arg1 = 0;
            mHandler.sendMessage(msg);
        }
    }
}
