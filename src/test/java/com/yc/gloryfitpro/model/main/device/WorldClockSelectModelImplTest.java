package com.yc.gloryfitpro.model.main.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.yc.gloryfitpro.bean.WorldClockInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/** The world clock's cities: each region paired with its offset and given its sort key. */
@RunWith(RobolectricTestRunner.class)
public class WorldClockSelectModelImplTest {

    @Test
    public void citiesArePairedWithTheirOffsetsAndKeyed() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<List<WorldClockInfoBean>> result = new AtomicReference<>();
        new WorldClockSelectModelImpl().getWorldClockSource(context, new CompositeDisposable(), new DisposableObserver<List<WorldClockInfoBean>>() {
            @Override
            public void onNext(List<WorldClockInfoBean> list) {
                result.set(list);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String[] regions = context.getResources().getStringArray(com.yc.gloryfitpro.R.array.world_alarm_clock_region_arr);
        List<WorldClockInfoBean> list = result.get();
        assertEquals(regions.length, list.size());
        WorldClockInfoBean tokyo = list.get(1);
        assertEquals("Tokyo", tokyo.getCity());
        assertEquals("+09:00", tokyo.getTime());
        assertEquals("Tokyo", tokyo.getPinYin());
    }
}
