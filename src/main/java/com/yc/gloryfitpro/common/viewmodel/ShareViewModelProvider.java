package com.yc.gloryfitpro.common.viewmodel;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.yc.gloryfitpro.MyApplication;

/**
 * Gives every caller (activities, fragments and the background services) the same instance of a
 * view model class, kept in one store for the running application, so that what a service posts
 * the screens see.
 */
public class ShareViewModelProvider {
    private static MyApplication application;
    private static ViewModelProvider provider;

    private ShareViewModelProvider() {
    }

    public static synchronized <T extends ViewModel> T get(LifecycleOwner owner, Class<T> modelClass) {
        if (provider == null || application != MyApplication.getMyApp()) {
            application = MyApplication.getMyApp();
            provider = new ViewModelProvider(new ViewModelStore(), new ViewModelProvider.NewInstanceFactory());
        }
        return provider.get(modelClass);
    }
}
