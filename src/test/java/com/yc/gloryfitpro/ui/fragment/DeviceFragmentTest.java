package com.yc.gloryfitpro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;
import com.yc.gloryfitpro.net.RetrofitClient;
import com.yc.gloryfitpro.utils.RSAUtils;
import com.yc.gloryfitpro.utils.UtePermissionsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import appserver.AppServer;

/** Unbinding the bound watch on the device tab forgets it and shows the bind buttons again. */
@RunWith(RobolectricTestRunner.class)
public class DeviceFragmentTest {

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void unbindForgetsTheWatch() throws Exception {
        AppServer server = new AppServer(0);
        System.setProperty(RetrofitClient.SERVER_PROPERTY, server.getUrl());
        System.setProperty(RSAUtils.KEY_PROPERTY, server.getPublicKey());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(UtePermissionsUtils.getInstance().bluethoothConnectPermissions());
        SPDao.getInstance().setBindDeviceStatus(1);
        SPDao.getInstance().setLastConnectBleMac("C0:4E:30:11:22:33");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DeviceFragment fragment = new DeviceFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.layout_bind).getVisibility());

        fragment.getView().findViewById(R.id.bt_unbind_device).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View confirm = find(dialog.getWindow().getDecorView(), host.getString(R.string.txt_confirm));
        assertNotNull(confirm);
        confirm.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, SPDao.getInstance().getBindDeviceStatus());
        assertEquals("00:00:00:00:00:00", SPDao.getInstance().getLastConnectBleMac());
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.layout_unbind).getVisibility());
        server.stop();
    }
}
