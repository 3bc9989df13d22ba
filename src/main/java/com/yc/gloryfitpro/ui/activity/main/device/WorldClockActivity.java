/*
 * Loads the chosen cities from SPDao's JSON, then asks WorldClockSelectModelImpl for the full city
 * list. When that list arrives, the cities are sorted by pinyin, shown as "city  time" rows, and
 * ticked where a chosen city has the same name. A row click adds or removes that city in chosen;
 * the whole chosen list is then saved back as JSON and passed to
 * WatchSettingModelImpl.setWorldClock. Cities are matched by city name alone.
 */
package com.yc.gloryfitpro.ui.activity.main.device;

import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.WorldClockInfoBean;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.device.WatchSettingModelImpl;
import com.yc.gloryfitpro.model.main.device.WorldClockSelectModelImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

/**
 * The world clock's cities, each with its time offset, in the order of their pinyin keys; the chosen
 * ones are ticked. Picking a city adds it to the watch's world clocks, picking it again takes it
 * off; the list is kept in SPDao and sent to the connected watch.
 */
public class WorldClockActivity extends DeviceListActivity {
    /**
     * Holds the city-source subscription so onDestroy can clear it.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Source cities in row order; a clicked position indexes here.
     */
    private final List<WorldClockInfoBean> cities = new ArrayList<>();
    /**
     * The selection in the order it was picked, not sorted; this order is what gets saved and
     * sent.
     */
    private final List<WorldClockInfoBean> chosen = new ArrayList<>();

    @Override
    protected int getTitleRes() {
        return R.string.world_clock;
    }

    @Override
    protected int getRowLayout() {
        return android.R.layout.simple_list_item_multiple_choice;
    }

    @Override
    protected void init() {
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        chosen.addAll(new Gson().<List<WorldClockInfoBean>>fromJson(SPDao.getInstance().getWorldClockJson(),
                new TypeToken<List<WorldClockInfoBean>>() {
                }.getType()));
        new WorldClockSelectModelImpl().getWorldClockSource(this, compositeDisposable, new DisposableObserver<List<WorldClockInfoBean>>() {
            @Override
            public void onNext(List<WorldClockInfoBean> list) {
                List<WorldClockInfoBean> sorted = new ArrayList<>(list);
                // Sorts a copy, so the list the source handed in is left as it was.
                Collections.sort(sorted, Comparator.comparing(WorldClockInfoBean::getPinYin));
                List<String> names = new ArrayList<>();
                for (WorldClockInfoBean bean : sorted) {
                    names.add(bean.getCity() + "  " + bean.getTime());
                }
                setRows(names, null);
                // cities is replaced after setRows, and row i is checked from cities[i].
                cities.clear();
                cities.addAll(sorted);
                for (int i = 0; i < cities.size(); i++) {
                    listView.setItemChecked(i, indexOf(cities.get(i).getCity()) >= 0);
                }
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
    protected void onRowClick(int position) {
        WorldClockInfoBean city = cities.get(position);
        int index = indexOf(city.getCity());
        // The click has already toggled the row. A checked row with no match means add, an
        // unchecked row with a match means remove, and any other combination leaves chosen
        // unchanged. Example: with chosen [London], tapping an unticked Paris gives index -1, so
        // chosen becomes [London, Paris].
        if (listView.isItemChecked(position) && index < 0) {
            chosen.add(city);
        } else if (!listView.isItemChecked(position) && index >= 0) {
            chosen.remove(index);
        }
        SPDao.getInstance().setWorldClockJson(new Gson().toJson(chosen));
        new WatchSettingModelImpl().setWorldClock(chosen);
    }

    /**
     * Linear search by city name; returns -1 when the city is absent.
     */
    private int indexOf(String city) {
        for (int i = 0; i < chosen.size(); i++) {
            if (chosen.get(i).getCity().equals(city)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    protected void onDestroy() {
        // Clears the subscription, so onNext does not touch the list after the screen is gone.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
