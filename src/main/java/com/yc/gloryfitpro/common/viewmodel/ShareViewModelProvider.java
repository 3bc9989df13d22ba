package com.yc.gloryfitpro.common.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

/**
 * Gives every caller (activities, fragments and the background services) the same instance of a
 * view model class, kept in one process-wide store, so that what a service posts the screens see.
 */
public class ShareViewModelProvider {
    private static final ViewModelStore STORE = new ViewModelStore();
    private static final ViewModelProvider PROVIDER =
            new ViewModelProvider(STORE, new ViewModelProvider.NewInstanceFactory());

    private ShareViewModelProvider() {
    }

    public static synchronized <T extends ViewModel> T get(LifecycleOwner owner, Class<T> modelClass) {
        return PROVIDER.get(modelClass);
    }
}
