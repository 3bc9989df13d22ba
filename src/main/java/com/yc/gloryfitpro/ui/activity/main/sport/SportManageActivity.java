/*
 * Builds a multi-choice list of sport type ids from the stored supported string split on "-". When
 * that string is empty, it uses every non-empty index of sport_type_names from 1 upward, and it
 * pre-ticks the ids of the stored selection. Row i of the list always shows types.get(i), and save
 * relies on that same order to turn ticked rows back into ids. A save writes the new selection at
 * once. If the model reports a connection, it also sends the added and supported lists, finishing
 * on success and putting the old value back on a false result or an error. compositeDisposable
 * holds the pending send until onDestroy clears it.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.bean.EventBus.EventBusWorkout;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.utils.ToastUtils;
import com.yc.gloryfitpro.utils.sport.SportUtil;
import com.yc.nadalsdk.bean.WorkOutManageInfo;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Chooses the sports of the sport tab from those the watch supports (every named type while none
 * is known). Saving stores them as "1-2-35", sends the list to a connected watch and rebuilds the
 * tab (EventBusWorkout type 2).
 */
public class SportManageActivity extends AppCompatActivity {
    /**
     * Position-to-id map shared by onCreate and save: row i of the list is sport id types.get(i).
     */
    private final List<Integer> types = new ArrayList<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SPDao sp = SPDao.getInstance();
        String supported = sp.getSupSport();
        // TextUtils.isEmpty covers both null and "", so either falls back to the array indexes,
        // skipping index 0; names ["", "Run", "", "Walk"] give types [1, 3].
        if (TextUtils.isEmpty(supported)) {
            String[] names = getResources().getStringArray(R.array.sport_type_names);
            for (int i = 1; i < names.length; i++) {
                if (!names[i].isEmpty()) {
                    types.add(i);
                }
            }
        } else {
            // Empty pieces, as from "" or "1--2", are skipped, so "1--2" gives [1, 2].
            for (String type : supported.split("-")) {
                if (!type.isEmpty()) {
                    types.add(Integer.parseInt(type));
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (int type : types) {
            names.add(SportUtil.getInstance().getSportTypeName(type));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button save = new Button(this);
        save.setId(R.id.btnSave);
        save.setText(R.string.sport_save);
        save.setOnClickListener(v -> save());
        root.addView(save);
        listView = new ListView(this);
        listView.setId(R.id.lvSports);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        // Only stored ids that are still in types get ticked; with types [1, 3] a stored "3-9"
        // ticks row 1 and ignores 9.
        for (String selected : sp.getSelectedSport().split("-")) {
            if (!selected.isEmpty() && types.contains(Integer.parseInt(selected))) {
                listView.setItemChecked(types.indexOf(Integer.parseInt(selected)), true);
            }
        }
        // Height 0 with weight 1 lets the list take all the space left under the button.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void save() {
        List<Integer> selected = new ArrayList<>();
        // Positions never checked are absent from the array and read as false.
        SparseBooleanArray checked = listView.getCheckedItemPositions();
        for (int i = 0; i < types.size(); i++) {
            if (checked.get(i)) {
                selected.add(types.get(i));
            }
        }
        // Ids are joined in list order: selected [1, 2, 35] gives "1-2-35", and no selection gives
        // "".
        StringBuilder value = new StringBuilder();
        for (int type : selected) {
            if (value.length() > 0) {
                value.append('-');
            }
            value.append(type);
        }
        // The old value is kept so a refused or failed send can restore it, because the new one is
        // written before the watch answers.
        String previous = SPDao.getInstance().getSelectedSport();
        SPDao.getInstance().setSelectedSport(value.toString());
        SportModelImpl model = new SportModelImpl();
        // Without a connection only the local value changes, and the tab is rebuilt at once.
        if (model.isConnect()) {
            WorkOutManageInfo info = new WorkOutManageInfo();
            info.setAddedSportsList(selected);
            info.setSupportsSportsList(types);
            // The screen stays open on failure so the user can try again; it closes only on a true
            // result.
            model.setWorkOutManageInfo(info, compositeDisposable, new DisposableObserver<Boolean>() {
                @Override
                public void onNext(Boolean success) {
                    if (success) {
                        EventBus.getDefault().post(new EventBusWorkout(2));
                        finish();
                    } else {
                        SPDao.getInstance().setSelectedSport(previous);
                        ToastUtils.showShort(SportManageActivity.this, getString(R.string.setting_fail));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    SPDao.getInstance().setSelectedSport(previous);
                    ToastUtils.showShort(SportManageActivity.this, getString(R.string.setting_fail));
                }

                @Override
                public void onComplete() {
                }
            });
            // Returning here keeps the disconnected path's post and finish from running before the
            // watch answers.
            return;
        }
        EventBus.getDefault().post(new EventBusWorkout(2));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes a send still in flight, so its observer cannot touch the destroyed
        // activity.
        compositeDisposable.clear();
        super.onDestroy();
    }
}
