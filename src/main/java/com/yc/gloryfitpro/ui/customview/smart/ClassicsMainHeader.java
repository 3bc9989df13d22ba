/*
 * A single status field is shared by setHeaderView, which writes it and picks the text, and by
 * onHeaderClick, which reads it and picks the callback. The header starts at 5, so it reads as
 * sync finished until a status is set. As a RefreshHeader, it hands itself over as the header view
 * and ignores the refresh layout's state changes.
 */
package com.yc.gloryfitpro.ui.customview.smart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.yc.gloryfitpro.R;

/**
 * The home page's refresh header. It shows the watch's state set by setHeaderView:
 * -1 no watch bound, 0 disconnected, 1 connecting, 4 syncing, 5 sync finished. A tap reports the
 * shown state to the ClassicsHeaderClickListener.
 */
public class ClassicsMainHeader extends AppCompatTextView implements RefreshHeader {
    private ClassicsHeaderClickListener headerClickListener;
    /**
     * The starting value 5 is applied to the text in the constructor.
     */
    private int status = 5;

    public ClassicsMainHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> onHeaderClick());
        setHeaderView(status);
    }

    public void setHeaderClickListener(ClassicsHeaderClickListener listener) {
        headerClickListener = listener;
    }

    public int getHeaderStatus() {
        return status;
    }

    public void setHeaderView(int status) {
        this.status = status;
        switch (status) {
            case -1:
                setText(R.string.home_header_unbound);
                break;
            case 0:
                setText(R.string.home_header_disconnected);
                break;
            case 1:
                setText(R.string.ble_connecting);
                break;
            case 4:
                setText(R.string.home_header_syncing);
                break;
            // Any status not listed, including 5 and unknown values, shows the sync-finished text.
            default:
                setText(R.string.home_header_sync_done);
                break;
        }
    }

    private void onHeaderClick() {
        if (headerClickListener == null) {
            return;
        }
        // Status 1 (connecting) has no case here, so a tap during connecting falls to the default,
        // the same as 5, and reports onUnbindCloseTip.
        switch (status) {
            case -1:
                headerClickListener.onToDeviceConnect();
                break;
            case 0:
                headerClickListener.onBluetoothDisconnect();
                break;
            case 4:
                headerClickListener.onSyncing();
                break;
            default:
                headerClickListener.onUnbindCloseTip();
                break;
        }
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This is left empty, so pulling or releasing never changes the text. Only setHeaderView does.
     */
    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
    }
}
