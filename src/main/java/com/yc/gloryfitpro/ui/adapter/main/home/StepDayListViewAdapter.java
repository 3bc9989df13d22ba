/*
 * Fills a ListView with step segments, each row showing walk or run, a start-to-end time range,
 * the step count, the distance in kilometres or miles, and calories. The distance unit preference
 * is read once in the constructor, so a change to it only shows in a newly built adapter. Rows are
 * reused through a ViewHolder kept as the view's tag, and no row is enabled for clicks or
 * selection.
 */
package com.yc.gloryfitpro.ui.adapter.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.config.DevicePlatform;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.entity.home.StepDayListViewInfo;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.utils.CalendarUtil;
import com.yc.gloryfitpro.utils.TimeFormatUtils;
import com.yc.gloryfitpro.utils.TimestampUtil;
import com.yc.gloryfitpro.utils.UnitUtils;
import com.yc.gloryfitpro.utils.Utils;

import java.util.List;

public class StepDayListViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<StepDayListViewInfo> mList;
    private int count = 4;
    private boolean isMetriceUnit = true;
    private boolean isHour24;
    public StepDayListViewAdapter(Context context, List<StepDayListViewInfo> list) {
        super();
        mList = list;
        mContext = context;
        // isKmType drives both the distance conversion and the unit label in getView.
        isMetriceUnit = SPDao.getInstance().isKmType();

        // A stored format of 0 means the system setting is used instead. After that, only the
        // value 2 counts as 24-hour, so any other value leaves isHour24 false.
        int format = SPDao.getInstance().getTimeFormatDisplaySp();
        if (format == 0) {
             format = TimestampUtil.getInstance().getSystemTimeHourFormat();
        }
        isHour24 =  format== 2;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView asks for no rows.
        if(mList==null){
            return 0;
        }
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        if(mList==null){
            return null;
        }
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        // A row view is inflated only when none is offered for reuse. Its child views are looked
        // up once and stored in the ViewHolder tag, so later reuses skip findViewById.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_step_day_listview, null);
            holder = new ViewHolder();

            holder.img = view.findViewById(R.id.iv_sport_type);

            holder.type = view.findViewById(R.id.tv_sport_type);
            holder.time = view.findViewById(R.id.time);
            holder.step = view.findViewById(R.id.step);
            holder.distance = view.findViewById(R.id.distance);
            holder.tv_distance_unit = view.findViewById(R.id.tv_distance_unit);
            holder.calories = view.findViewById(R.id.calories);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (mList != null && mList.size() != 0) {

            int type = mList.get(position).getType();

            int time = mList.get(position).getTime();
            int duration = mList.get(position).getOffset();
            int startTime = mList.get(position).getTime();
            // By default the end is offset + 1, so an offset of 30 gives an end of 31. On the RK
            // platform the item's own end time is used instead.
            int endTime = duration + 1;

            if (DevicePlatform.getInstance().isRKPlatform()) {
                endTime = mList.get(position).getEndTime();
            }
            int step = mList.get(position).getStep();
            // The raw distance is divided by 1000 to get kilometres, so 2345 becomes 2.345. It is
            // then converted to miles when the metric preference is off, and finally rounded to
            // two decimals.
            float distance = mList.get(position).getDistance() * 1f /1000f;
            float distanceconvert;
            if (!isMetriceUnit) {
                distanceconvert = UnitUtils.kmToMile2(distance);
            }else{
                distanceconvert = distance;
            }
            distance = Utils.roundingToFloat(2,distanceconvert);
            float calories = mList.get(position).getCalories();

            UteLog.i("步数 Adapter type=" + type + ",time=" + time
                    + ",duration=" + duration+",startTime="+startTime+",endTime="+endTime
                    + ",step="+step+",distance="+distance+",calories="+calories);

            // Type 0 is shown as walking; every other type value is shown as running.
            if (type == 0) {
                holder.img.setImageResource(R.drawable.icon_step_frg_walk);
                holder.type.setText(mContext.getString(R.string.sports_type_walk));
            } else {
                holder.img.setImageResource(R.drawable.icon_step_frg_run);
                holder.type.setText(mContext.getString(R.string.sports_type_run));
            }

            // Calories are shown in the float's string form, so 12 appears as 12.0.
            holder.calories.setText(calories + "");

            if (!isMetriceUnit) {
                holder.tv_distance_unit.setText(mContext.getString(R.string.length_unit_mile));
            } else {
                holder.tv_distance_unit.setText(mContext.getString(R.string.length_unit_kilometer));
            }

            // Start and end are each passed to minuteToTimeString with CalendarUtil's current
            // 24-hour setting and joined with a tilde.
            holder.time.setText(TimeFormatUtils.minuteToTimeString(startTime,CalendarUtil.is24HourFormat()) + "~" + TimeFormatUtils.minuteToTimeString(endTime,CalendarUtil.is24HourFormat())
            );
            holder.step.setText(step + "");

            holder.distance.setText(distance + "");
        }
        return view;

    }

    class ViewHolder {
        private ImageView img;
        private TextView type;
        private TextView time;
        private TextView step;
        private TextView distance;
        private TextView tv_distance_unit;
        private TextView calories;
    }
}
