package com.yc.gloryfitpro.common.livedata;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * App-wide state that MainService posts and the screens observe: the watch's connection state
 * (0 disconnected, 1 connecting, 2 connected, 3 Bluetooth off), the data sync state (-1 not
 * started, 1000 and 1001 finished, other values in progress) and the id of a home item whose
 * data changed.
 */
public class AppCommonViewModel extends ViewModel {
    public final MutableLiveData<Integer> bleConnectState = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> syncDataState = new MutableLiveData<>(-1);
    public final MutableLiveData<Integer> syncDataUpdate = new MutableLiveData<>();
}
