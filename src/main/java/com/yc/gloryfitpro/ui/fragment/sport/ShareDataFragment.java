/*
 * Shows one workout's share screen and builds the picture sent from it. onViewCreated wires the
 * views and commits the chart child fragment at once. onViewStateRestored then asks the presenter
 * for the workout, whose callbacks fill the time, value and rows here and pass chart calls on to
 * that child. The GPS callback draws the route into trackBitmap. shareImage gives that bitmap,
 * with the header, rows and chart views, to the presenter to join, writes the result as PNG and
 * offers it to a chooser.
 */
package com.yc.gloryfitpro.ui.fragment.sport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.data.Entry;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.bean.GPSDataDao;
import com.yc.gloryfitpro.dao.bean.SportDataDao;
import com.yc.gloryfitpro.entity.sport.SportHistoryDetailItemData;
import com.yc.gloryfitpro.log.UteLog;
import com.yc.gloryfitpro.model.main.sport.SportModelImpl;
import com.yc.gloryfitpro.presenter.main.sport.ShareDataFragmentPresenter;
import com.yc.gloryfitpro.ui.view.main.sport.ShareDataFragmentView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The share screen of one workout, opened from its detail: its time and main figure, its detail
 * rows, its charts and, when it has one, its route. "Share image" joins them into one picture
 * (the route on top) and hands it to another app.
 */
public class ShareDataFragment extends Fragment implements ShareDataFragmentView {
    private static final String TAG = "ShareDataFragment--";
    public static final String AUTHORITY = "com.yc.gloryfitpro.fileprovider";

    private ShareDataFragmentPresenter mPresenter;
    private HistoryChartFragment charts;
    private ImageView ivTrack;
    private LinearLayout llHead;
    private LinearLayout llRows;
    private View flCharts;
    private TextView tvTime;
    private TextView tvValue;
    /**
     * The drawn route, or null when the workout has no GPS data; shareImage passes it to the
     * presenter with its height, or 0 when it is null.
     */
    private Bitmap trackBitmap;

    /**
     * onViewCreated, onViewStateRestored and shareImage read both values back from the Bundle
     * under these same keys.
     */
    public static ShareDataFragment newInstance(int sportType, String startDate) {
        Bundle bundle = new Bundle();
        bundle.putInt("key_sport_type", sportType);
        bundle.putString("key_sport_date", startDate);
        ShareDataFragment fragment = new ShareDataFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sport_share_data, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter = new ShareDataFragmentPresenter(new SportModelImpl(), this);
        ivTrack = view.findViewById(R.id.ivShareTrack);
        llHead = view.findViewById(R.id.llShareHead);
        llRows = view.findViewById(R.id.llShareRows);
        flCharts = view.findViewById(R.id.flShareCharts);
        tvTime = view.findViewById(R.id.tvShareTime);
        tvValue = view.findViewById(R.id.tvShareValue);
        view.findViewById(R.id.btnShareImage).setOnClickListener(v -> shareImage());
        charts = HistoryChartFragment.newInstance(getArguments().getInt("key_sport_type"), getArguments().getString("key_sport_date"));
        // commitNow runs the transaction before returning, so the child's views exist by the time
        // onViewStateRestored starts the presenter, which forwards chart data to it.
        getChildFragmentManager().beginTransaction().replace(R.id.flShareCharts, charts).commitNow();
    }

    /** The charts' views exist from here on, so the presenter fills the screen now. */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // showDataList only appends rows, so clearing first keeps a second restore of this view
        // from listing every row twice.
        llRows.removeAllViews();
        mPresenter.getSportHistoryData(getArguments().getInt("key_sport_type"), getArguments().getString("key_sport_date"));
    }

    @Override
    public void onDestroyView() {
        mPresenter.unSubscribe();
        super.onDestroyView();
    }

    private void shareImage() {
        // A null result means there is no image, and nothing is written or shared.
        Bitmap image = mPresenter.screenShotImage(trackBitmap, trackBitmap == null ? 0 : trackBitmap.getHeight(), llHead, llRows, flCharts);
        if (image == null) {
            return;
        }
        // The file is named by the workout's start date under share/ in the external cache, so
        // sharing the same workout again overwrites the earlier file.
        File file = new File(requireContext().getExternalCacheDir(), "share/workout_" + getArguments().getString("key_sport_date") + ".png");
        // If mkdirs cannot create share/, opening the stream throws FileNotFoundException, which
        // is caught below as an IOException and ends the share.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            UteLog.e(TAG, "share image not written: " + e);
            return;
        }
        // The content URI together with FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read
        // a file kept in this app's cache.
        Uri uri = FileProvider.getUriForFile(requireContext(), AUTHORITY, file);
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(send, getString(R.string.sport_share)));
    }

    @Override
    public void showDataTime(String time) {
        tvTime.setText(time);
    }

    @Override
    public void showDataValue(String value, String unit) {
        tvValue.setText(value + " " + unit);
    }

    @Override
    public void showDataList(List<SportHistoryDetailItemData> list) {
        for (SportHistoryDetailItemData item : list) {
            TextView row = new TextView(requireContext());
            row.setTextColor(ContextCompat.getColor(requireContext(), R.color.text_color));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setCompoundDrawablesWithIntrinsicBounds(item.getIconRes(), 0, 0, 0);
            row.setCompoundDrawablePadding(12);
            row.setText(item.getTitle() + ": " + item.getValue() + " " + item.getUnit());
            llRows.addView(row);
        }
    }

    /**
     * These chart callbacks go straight to the child chart fragment, which draws them.
     */
    @Override
    public void showChartView(int type, ArrayList<Entry> yVals, int xMin, int xMax, int yMax) {
        charts.showChartView(type, yVals, xMin, xMax, yMax);
    }

    @Override
    public void showMaxAndAvgValue(int dataType, String maxValue, String avgValue) {
        charts.showMaxAndAvgValue(dataType, maxValue, avgValue);
    }

    @Override
    public void showHeartRatePieChart(List<Integer> percentData) {
        charts.showHeartRatePieChart(percentData);
    }

    @Override
    public void hideItemView(int dataType) {
        charts.hideItemView(dataType);
    }

    /** Draws the route, north up, across the screen's width; it heads the shared image. */
    @Override
    public void onQueryGpsDataResult(boolean hasGpsData, SportDataDao record, List<GPSDataDao> gpsList) {
        // With no GPS data the bitmap is cleared, so the shared image is built without a route,
        // and the route view is hidden.
        if (!hasGpsData) {
            trackBitmap = null;
            ivTrack.setVisibility(View.GONE);
            return;
        }
        List<GPSDataDao> points = new ArrayList<>();
        // The bounds start inverted so the first kept point sets all four. Points at exactly 0,0
        // are skipped, and if none is kept the path stays empty and a blank white picture is
        // shown.
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        for (GPSDataDao point : gpsList) {
            if (point.getLatitude() != 0 || point.getLongitude() != 0) {
                points.add(point);
                minLat = Math.min(minLat, point.getLatitude());
                maxLat = Math.max(maxLat, point.getLatitude());
                minLon = Math.min(minLon, point.getLongitude());
                maxLon = Math.max(maxLon, point.getLongitude());
            }
        }
        // The canvas is as wide as the screen and half as tall, with a tenth of the width free on
        // each side. On a 1080 px screen that is 1080 x 540 with 108 px margins.
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = width / 2;
        int margin = width / 10;
        // A degree of longitude is shorter than one of latitude by the cosine of the latitude.
        double xScale = Math.cos(Math.toRadians((minLat + maxLat) / 2));
        // The 1e-9 floor keeps the scale finite when every point shares one longitude or latitude,
        // for example when there is a single point.
        double spanX = Math.max((maxLon - minLon) * xScale, 1e-9);
        double spanY = Math.max(maxLat - minLat, 1e-9);
        // The smaller of the two pixels-per-degree ratios fits the route inside both margins
        // without distorting it. Spans of 0.01 x 0.005 on the free 864 x 324 area give 86400 and
        // 64800, so 64800 is used.
        double scale = Math.min((width - 2 * margin) / spanX, (height - 2 * margin) / spanY);
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            // Each point is placed by its offset from the middle of the bounding box, so the route
            // is centred. y is then subtracted because screen y grows downward, which puts north
            // at the top.
            float x = (float) (width / 2.0 + ((points.get(i).getLongitude() - minLon) * xScale - spanX / 2) * scale);
            float y = (float) (height / 2.0 - ((points.get(i).getLatitude() - minLat) - spanY / 2) * scale);
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        trackBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(trackBitmap);
        canvas.drawColor(ContextCompat.getColor(requireContext(), R.color.white));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(width / 80f);
        paint.setColor(ContextCompat.getColor(requireContext(), R.color.sport_pace_bg));
        canvas.drawPath(path, paint);
        ivTrack.setImageBitmap(trackBitmap);
        ivTrack.setVisibility(View.VISIBLE);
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
