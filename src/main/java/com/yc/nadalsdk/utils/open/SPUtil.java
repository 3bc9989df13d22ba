package com.yc.nadalsdk.utils.open;

import android.content.Context;
import android.content.SharedPreferences;

import com.yc.nadalsdk.ble.open.UteBleClient;

/**
 * Values the SDK keeps across connections, in the SharedPreferences of UteBleClient's context.
 */
public class SPUtil {
    private static final String FILE_NAME = "nadal_sdk_sp";
    /** Bytes a write carries at the BLE default ATT MTU of 23, used until the link stores more. */
    private static final int DEFAULT_MTU = 20;

    private static final String PHONE_MTU = "phone_mtu";
    private static final String FUNCTION_LIST_1 = "characteristic_function_list_1";
    private static final String FUNCTION_LIST_2 = "characteristic_function_list_2";
    private static final String PUSH_MESSAGE_DISPLAY_1 = "push_message_display_1";
    private static final String PUSH_MESSAGE_DISPLAY_2 = "push_message_display_2";

    private static SPUtil instance;

    public static synchronized SPUtil getInstance() {
        if (instance == null) {
            instance = new SPUtil();
        }
        return instance;
    }

    private SharedPreferences sp() {
        return UteBleClient.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Bytes one write to the watch may carry: the negotiated ATT MTU less its 3-byte header.
     */
    public int getPhoneMtu() {
        return sp().getInt(PHONE_MTU, DEFAULT_MTU);
    }

    public void setPhoneMtu(int mtu) {
        sp().edit().putInt(PHONE_MTU, mtu).apply();
    }

    /** Feature bits 1 to 24 the watch reported. */
    public int getCharacterisicFunctionList1() {
        return sp().getInt(FUNCTION_LIST_1, 0);
    }

    public void setCharacterisicFunctionList1(int value) {
        sp().edit().putInt(FUNCTION_LIST_1, value).apply();
    }

    /** Feature bits 25 to 48 the watch reported. */
    public int getCharacterisicFunctionList2() {
        return sp().getInt(FUNCTION_LIST_2, 0);
    }

    public void setCharacterisicFunctionList2(int value) {
        sp().edit().putInt(FUNCTION_LIST_2, value).apply();
    }

    /**
     * Forgets the feature bits of the watch, as when it is unbound.
     */
    public void clearFunctionList() {
        sp().edit().remove(FUNCTION_LIST_1).remove(FUNCTION_LIST_2).apply();
    }

    public int getPushMessageDisplay1() {
        return sp().getInt(PUSH_MESSAGE_DISPLAY_1, 0);
    }

    public void setPushMessageDisplay1(int value) {
        sp().edit().putInt(PUSH_MESSAGE_DISPLAY_1, value).apply();
    }

    public int getPushMessageDisplay2() {
        return sp().getInt(PUSH_MESSAGE_DISPLAY_2, 0);
    }
}
