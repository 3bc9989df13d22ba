package com.yc.gloryfitpro.ui.activity.main.device;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.model.main.device.WorldClockSelectModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/** The world clock's cities, each with its time offset, in the order of their pinyin keys. */
public class WorldClockActivity extends DeviceListActivity {
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected int getTitleRes() {
        return R.string.world_clock;
    }

    @Override
    protected void init() {
        new WorldClockSelectModelImpl().getWorldClockSource(this, compositeDisposable, new DisposableObserver<List<WorldClockInfoBean>>() {
            @Override
            public void onNext(List<WorldClockInfoBean> list) {
                List<WorldClockInfoBean> sorted = new ArrayList<>(list);
                Collections.sort(sorted, Comparator.comparing(WorldClockInfoBean::getPinYin));
                List<String> names = new ArrayList<>();
                for (WorldClockInfoBean bean : sorted) {
                    names.add(bean.getCity() + "  " + bean.getTime());
                }
                setRows(names, null);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.clear();
        super.onDestroy();
    }
}
