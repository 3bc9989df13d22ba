/*
 * Stand-in for RxPermissions 0.9 (com.tbruyelle.rxpermissions), which no registry serves: only
 * what the project's code calls. request() emits true when every permission is granted; missing
 * ones are asked for through a headless fragment and the answer is emitted when it comes back.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.PublishSubject;

public class RxPermissions {
    private static final String TAG = "RxPermissionsFragment";
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public boolean isGranted(String permission) {
        return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    public Observable<Boolean> request(final String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        FragmentManager fragmentManager = activity.getFragmentManager();
        RequestFragment fragment = (RequestFragment) fragmentManager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fragmentManager.executePendingTransactions();
        }
        PublishSubject<Boolean> subject = PublishSubject.create();
        fragment.subject = subject;
        fragment.requestPermissions(missing.toArray(new String[0]), 42);
        return subject;
    }

    /** Headless fragment that receives the permission answer. */
    public static class RequestFragment extends Fragment {
        PublishSubject<Boolean> subject;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (subject != null) {
                subject.onNext(granted);
                subject.onCompleted();
                subject = null;
            }
        }
    }
}
