/*
 * Sets up and tears down per view, not per fragment. The presenter, the EventBus registration and
 * init all happen in onViewCreated and are undone in onDestroyView. A fragment whose view is
 * rebuilt goes through them again and takes a new getPresenter result each time. The connection
 * helpers read the shared AppCommonViewModel fetched in onViewCreated, so they only work once the
 * view has been created.
 */
package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;
import com.yc.gloryfitpro.presenter.base.BasePresenter;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the tab fragments: inflates the binding named as type argument, makes the presenter,
 * calls {@link #init()} (while the fragment is still CREATED) and then subscribes the presenter.
 * EventBus events arrive while the view exists when {@link #registerEventBus()} answers true.
 */
public abstract class BaseFragment<VB extends ViewBinding, P extends BasePresenter> extends Fragment
        implements View.OnClickListener {

    protected VB binding;
    protected P mPresenter;
    protected Context mContext;
    protected AppCommonViewModel appCommonViewModel;
    /** True between onResume and onPause. */
    protected boolean isFragmentResume = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BindingInflater.inflate(getClass(), inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        appCommonViewModel = ShareViewModelProvider.get(this, AppCommonViewModel.class);
        // The presenter is made before init so init can use mPresenter, and it is subscribed only
        // after init has run.
        mPresenter = getPresenter();
        // The isRegistered guard avoids registering the same object twice, which EventBus rejects
        // with an exception.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        init();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
    }

    public abstract P getPresenter();

    public abstract void init();

    @Override
    public void onClick(View v) {
    }

    public void addClickListener(int... ids) {
        // Once onCreateView has returned, getView is the same root; the binding root covers calls
        // made before then. Ids not found in the layout are skipped.
        View root = getView() != null ? getView() : binding.getRoot();
        for (int id : ids) {
            View view = root.findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    protected boolean registerEventBus() {
        return false;
    }

    /** 0 disconnected, 1 connecting, 2 connected, 3 Bluetooth off. */
    public int getConnectState() {
        // appCommonViewModel is set in onViewCreated, so calling this earlier throws a
        // NullPointerException. No value yet counts as 0, disconnected.
        Integer state = appCommonViewModel.bleConnectState.getValue();
        return state == null ? 0 : state;
    }

    public boolean isConnected() {
        return getConnectState() == 2;
    }

    public int getSyncState() {
        Integer state = appCommonViewModel.syncDataState.getValue();
        // -1 when nothing has been posted, which never matches 1000 or 1001.
        return state == null ? -1 : state;
    }

    /** Connected, and the data sync has finished (sync state 1000 or 1001). */
    public boolean isConnectedAndSyneFinished() {
        int syncState = getSyncState();
        // Connect state 2 with sync state 1000 gives true; connect state 1 gives false whatever
        // the sync state.
        return isConnected() && (syncState == 1000 || syncState == 1001);
    }

    @Override
    public void onResume() {
        super.onResume();
        isFragmentResume = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        isFragmentResume = false;
    }

    @Override
    public void onDestroyView() {
        // Checks registration rather than registerEventBus, so it also removes a registration the
        // subclass made itself.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // Undone here, before super.onDestroyView, and the next onViewCreated subscribes the
        // presenter it then gets.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
        super.onDestroyView();
    }
}
