package com.yc.gloryfitpro.ui.activity.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.yc.gloryfitpro.common.livedata.AppCommonViewModel;
import com.yc.gloryfitpro.common.viewmodel.ShareViewModelProvider;

/**
 * Base of the screens: inflates the binding named as type argument, shows it, and then calls
 * {@link #init()}. Views given to {@link #addClickListener(int...)} report to {@link #onClick(View)}.
 * The watch's connection and sync state come from the shared {@link AppCommonViewModel}.
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends AppCompatActivity
        implements View.OnClickListener {

    protected VB binding;
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        binding = BindingInflater.inflate(getClass(), getLayoutInflater(), null);
        setContentView(binding.getRoot());
        init();
    }

    public abstract void init();

    @Override
    public void onClick(View v) {
    }

    public void addClickListener(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null) {
                view.setOnClickListener(this);
            }
        }
    }

    protected AppCommonViewModel getAppCommonViewModel() {
        return ShareViewModelProvider.get(this, AppCommonViewModel.class);
    }

    /** 0 disconnected, 1 connecting, 2 connected, 3 Bluetooth off. */
    public int getConnectState() {
        Integer state = getAppCommonViewModel().bleConnectState.getValue();
        return state == null ? 0 : state;
    }

    public boolean isConnected() {
        return getConnectState() == 2;
    }

    public int getSyncState() {
        Integer state = getAppCommonViewModel().syncDataState.getValue();
        return state == null ? -1 : state;
    }

    /** Connected, and the data sync has finished (sync state 1000 or 1001). */
    public boolean isConnectedAndSyneFinished() {
        int syncState = getSyncState();
        return isConnected() && (syncState == 1000 || syncState == 1001);
    }
}
