/*
 * Loads the stored workouts of one sport type from SportModelImpl and lists each by start time,
 * distance and duration. Tapping a row asks HistoryDetailFragmentPresenter for that workout, which
 * reports through the show methods into a shared text buffer. The tap then shows that text,
 * reveals Share and puts a HistoryChartFragment in the lower frame. Share covers the window with
 * ShareDataFragment on the back stack.
 */
package com.yc.gloryfitpro.ui.activity.main.sport;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.HistoryDetailFragmentPresenter;
import com.yc.gloryfitpro.ui.fragment.sport.HistoryChartFragment;
import com.yc.gloryfitpro.ui.fragment.sport.ShareDataFragment;
import com.yc.gloryfitpro.ui.view.main.sport.HistoryDetailFragmentView;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * The workouts of one sport (key_sport_type), newest first. Choosing one shows its figures and
 * detail rows, then its charts; "Share" opens its share screen.
 */
public class HistoryActivity extends AppCompatActivity implements HistoryDetailFragmentView {
    /**
     * The sport type from the intent, used for the list and passed on to the presenter and both
     * fragments.
     */
    private int sportType;
    private TextView txtDetail;
    private Button btnShare;
    /**
     * Start date of the row last tapped, from which the share fragment is built.
     */
    private String shownDate;
    private HistoryDetailFragmentPresenter detailPresenter;
    /**
     * Collects the lines the show methods append during a load; it is emptied before each load.
     */
    private final StringBuilder detail = new StringBuilder();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sportType = getIntent().getIntExtra("key_sport_type", 0);
        SportModelImpl model = new SportModelImpl();
        detailPresenter = new HistoryDetailFragmentPresenter(model, this);
        List<SportDataDao> records = model.getSportHistoryData(sportType);
        // A null reply is treated as no workouts, so the empty view shows.
        if (records == null) {
            records = new ArrayList<>();
        }
        List<String> rows = new ArrayList<>();
        for (SportDataDao record : records) {
            rows.add(CalendarUtil.displayDateTimeSecond(record.getStartDate()) + "   "
                    + Utils.roundingToFloat(2, record.getDistance() / 1000f) + getString(R.string.length_unit_kilometer)
                    + "   " + Utils.secToDetailHMS(record.getDuration()));
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(this);
        list.setId(R.id.lvHistory);
        TextView empty = new TextView(this);
        empty.setText(R.string.sport_history_empty);
        root.addView(empty);
        list.setEmptyView(empty);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // An effectively final copy for the lambda, because records may have been reassigned
        // above.
        List<SportDataDao> shown = records;
        list.setOnItemClickListener((parent, view, position, id) -> showRecord(shown.get(position)));
        // A zero height with weights 1 and 2 shares the leftover space: one third goes to the list
        // and two thirds to the chart frame.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        txtDetail = new TextView(this);
        txtDetail.setId(R.id.txtHistoryDetail);
        root.addView(txtDetail);
        btnShare = new Button(this);
        btnShare.setId(R.id.btnHistoryShare);
        btnShare.setText(R.string.sport_share);
        btnShare.setVisibility(View.GONE);
        // Replacing android.R.id.content places the share fragment over the whole window, and
        // addToBackStack lets Back remove it.
        btnShare.setOnClickListener(v -> getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, ShareDataFragment.newInstance(sportType, shownDate))
                .addToBackStack(null)
                .commit());
        root.addView(btnShare);
        FrameLayout content = new FrameLayout(this);
        content.setId(R.id.historyContent);
        root.addView(content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2));
        setContentView(root);
        // The share screen covers this one until Back.
        getSupportFragmentManager().addOnBackStackChangedListener(() ->
                root.setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE));
    }

    private void showRecord(SportDataDao record) {
        detail.setLength(0);
        // The detail text is read right after this call, so only what the presenter passes to the
        // show methods before returning appears in it.
        detailPresenter.getSportHistoryData(sportType, record.getStartDate());
        txtDetail.setText(detail.toString());
        shownDate = record.getStartDate();
        btnShare.setVisibility(View.VISIBLE);
        // commitNow runs the replace synchronously, so the chart of the tapped record is in place
        // when the method returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.historyContent, HistoryChartFragment.newInstance(sportType, record.getStartDate()))
                .commitNow();
    }

    @Override
    public void showDataTime(String time) {
        detail.append(time).append('\n');
    }

    @Override
    public void showDataValue(String value, String unit) {
        detail.append(value).append(' ').append(unit).append('\n');
    }

    @Override
    public void showDataList(List<SportHistoryDetailItemData> list) {
        for (SportHistoryDetailItemData item : list) {
            detail.append(item.getTitle()).append(": ").append(item.getValue()).append(' ').append(item.getUnit()).append('\n');
        }
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void dismissLoading() {
    }

    @Override
    public void showError(String msg) {
    }
}
