package com.yc.gloryfitpro.utils;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Map;

/**
 * Asks for runtime permissions from any screen and reports the outcome to a callback: a small
 * fragment without a view is added to the activity, asks, hands the answer on and removes itself.
 * The purpose codes say what the permissions are for (e.g. "2" location); they are kept with the
 * request.
 */
public class PermissoinUploadUtil {
    private static final PermissoinUploadUtil INSTANCE = new PermissoinUploadUtil();
    private static final String TAG = "PermissionRequestFragment";

    public interface PermissionCallback {
        /** granted: every permission asked for was granted. */
        void OnPermissionCallback(boolean granted);
    }

    private PermissoinUploadUtil() {
    }

    public static PermissoinUploadUtil getInstance() {
        return INSTANCE;
    }

    public void requestPermission(String purposes, Activity activity, String[] permissions, PermissionCallback callback) {
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) {
            return;
        }
        if (permissions.length == 0) {
            callback.OnPermissionCallback(true);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.purposes = purposes;
        fragment.permissions = permissions;
        fragment.callback = callback;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                .add(fragment, TAG).commitAllowingStateLoss();
    }

    /** Holds one request. */
    public static class RequestFragment extends Fragment {
        String purposes;
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // recreated by the system without its request: nothing to ask
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);
            launcher.launch(permissions);
        }

        private void onResult(Map<String, Boolean> result) {
            boolean all = !result.isEmpty();
            for (Boolean granted : result.values()) {
                all &= Boolean.TRUE.equals(granted);
            }
            if (callback != null) {
                callback.OnPermissionCallback(all);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
