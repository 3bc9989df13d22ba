/*
 * Renders the device-function list as a multi-type adapter from the BRVAH library, with a
 * section-title row (type 0), a row with an optional value text (type 1) and a row with a divider
 * and an update badge (type 2). For each bean, convert branches on item.type and resolves the
 * label and icon from the function id through getDataString and getDataDrawable. It then picks a
 * background drawable from bgType, so that consecutive rows form a card with a rounded top and
 * bottom. The bgType values and the row order are set by DeviceFunctionUtils.getFilterFunction;
 * the adapter only reads them.
 */
package com.yc.gloryfitpro.ui.fragment.device;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.yc.gloryfitpro.R;
import com.yc.gloryfitpro.dao.SPDao;

import java.util.List;

/**
 * Implementing DraggableModule opts this adapter into the library's drag-to-reorder support.
 */
public class DeviceDataAdapter extends BaseMultiItemQuickAdapter<DeviceFunctionBean, BaseViewHolder> implements DraggableModule {

    private final String TAG = "DeviceDataAdapter";

    /**
     * Kept from the constructor to resolve the label strings in getDataString.
     */
    private Context context;

    public DeviceDataAdapter(Context context, List<DeviceFunctionBean> data) {
        super(data);
        // Item types 0, 1 and 2 map to the title, first and second row layouts. convert branches
        // on the same numbers, so a new type needs both a layout here and a branch there.
        addItemType(0, R.layout.item_device_function_title);//标题
        addItemType(1, R.layout.item_device_function1);//常用功能
        addItemType(2, R.layout.item_device_function2);//所有功能
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceFunctionBean item) {
        if (item.type == 0) {
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
            // Title rows get their text but are then hidden. BaseViewHolder.setVisible(false)
            // makes the view INVISIBLE, so it keeps its space instead of collapsing.
            helper.setVisible(R.id.tv_device_function_title, false);
        } else if (item.type == 1) {
            // For type 1, bgType 3 is rounded on both corners and other values get square corners.
            if (item.getBgType() == 1) {
                // bgType 1 marks the first row of a group (rounded top) and bgType 2 marks the
                // last row (rounded bottom), as assigned by DeviceFunctionUtils.getFilterFunction.
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_top_r16);
            } else if (item.getBgType() == 2) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_bottom_r16);
            } else if (item.getBgType() == 3) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_normal_r16);
            } else {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_normal_r0);
            }
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
            helper.setImageResource(R.id.iv_device_function_icon, getDataDrawable(context, item.function));
            // Both branches set visibility because holders are recycled. A null or empty value
            // collapses the value text to GONE, so a holder reused from a row that had a value
            // stops showing it.
            if (TextUtils.isEmpty(item.getValue())) {
                helper.setGone(R.id.tv_device_function_value, true);
            } else {
                helper.setVisible(R.id.tv_device_function_value, true);
                helper.setText(R.id.tv_device_function_value, item.getValue());
            }
        } else if (item.type == 2) {
            helper.setText(R.id.tv_device_function_title,getDataString(context,item.function));
            helper.setImageResource(R.id.iv_device_function_icon, getDataDrawable(context, item.function));

            // The badge shows only on the firmware-upgrade row and only while the stored SPDao
            // flag is true. Every other type-2 row hides it explicitly, which also clears it on
            // recycled holders.
            helper.setVisible(R.id.iv_has_new_version_ble,item.function == DeviceFunction.firmwareUpgrade && SPDao.getInstance().getIsBleHadNewVersion());

            // Type 2 rows also toggle the divider v_line: it is shown for top and middle rows and
            // removed for the bottom row. bgType 3 first lands in the else branch (square corners,
            // divider shown) and is then overridden by the check below.
            if (item.getBgType() == 1) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_top_r16);
                helper.setVisible(R.id.v_line, true);
            } else if (item.getBgType() == 2) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_bottom_r16);
                helper.setGone(R.id.v_line, true);
            } else {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_normal_r0);
                helper.setVisible(R.id.v_line, true);
            }
            // Runs after the chain above and replaces its result for bgType 3: a lone item in its
            // group gets all corners rounded and no divider.
            if (item.getBgType() == 3) {
                helper.setBackgroundResource(R.id.cl_item_device_function, R.drawable.but_selector_normal_r16);
                helper.setGone(R.id.v_line, true);
            }
        }
    }

    /**
     * Maps a DeviceFunction id to its localized label. Ids with no case, such as SEPARATE_LINE
     * (100), return the empty string, so the row shows blank text.
     */
    private String getDataString(Context context, int function) {
        String functionName = "";
        switch (function) {
            case DeviceFunction.sms:
                functionName = context.getString(R.string.sms_reminder);
                break;
            case DeviceFunction.clock:
                functionName = context.getString(R.string.smart_alarm_clock);
                break;
            case DeviceFunction.callRemind:
                functionName = context.getString(R.string.call_reminder);
                break;
            case DeviceFunction.health:
                functionName = context.getString(R.string.health_monitoring);
                break;
            case DeviceFunction.event:
                functionName = context.getString(R.string.event_remind);
                break;
            case DeviceFunction.camera:
                functionName = context.getString(R.string.txt_camera);
                break;
            case DeviceFunction.card:
                functionName = context.getString(R.string.txt_calling_card);
                break;
            case DeviceFunction.payment:
                functionName = context.getString(R.string.txt_receipt_and_payment);
                break;
            case DeviceFunction.oneMeasurement:
                functionName = context.getString(R.string.one_button_measurement);
                break;
            case DeviceFunction.findDevice:
                functionName = context.getString(R.string.find_bracelet);
                break;
            case DeviceFunction.appRemind:
                functionName = context.getString(R.string.app_reminder);
                break;
            case DeviceFunction.aiWatch:
                functionName = context.getString(R.string.ai_watch_title_text);
                break;
            // functions (102) and other (101) are the header ids that getFilterFunction inserts as
            // type 0 rows, so these two labels become the group titles.
            case DeviceFunction.functions:
                functionName = context.getString(R.string.device_title);
                break;
            case DeviceFunction.worldClock:
                functionName = context.getString(R.string.world_clock);
                break;
            case DeviceFunction.contacts:
                functionName = context.getString(R.string.contacts_person);
                break;
            case DeviceFunction.blePhone:
                functionName = context.getString(R.string.bt_call);
                break;
            case DeviceFunction.smsReply:
                functionName = context.getString(R.string.sms_quick_reply);
                break;
            case DeviceFunction.sos:
                functionName = context.getString(R.string.sos_call);
                break;
            case DeviceFunction.settingDevice:
                functionName = context.getString(R.string.device_setting);
                break;
            case DeviceFunction.reset:
                functionName = context.getString(R.string.clear_data);
                break;
            case DeviceFunction.firmwareUpgrade:
                functionName = context.getString(R.string.firmware_update);
                break;
            case DeviceFunction.unbind:
                functionName = context.getString(R.string.txt_unbind);
                break;
            case DeviceFunction.other:
                functionName = context.getString(R.string.txt_other);
                break;
        }
        return functionName;
    }

    /**
     * Returns the icon resource for a function id. Ids without a case keep the icon_sms_remind
     * default.
     */
    private int getDataDrawable(Context context, int function) {
        int drawableID = R.drawable.icon_sms_remind;
        switch (function) {
            case DeviceFunction.sms:
                drawableID = R.drawable.icon_sms_remind;
                break;
            case DeviceFunction.clock:
                drawableID = R.drawable.icon_alarm;
                break;
            case DeviceFunction.callRemind:
                drawableID = R.drawable.icon_call_remind;
                break;
            case DeviceFunction.health:
                drawableID = R.drawable.icon_health_monitoring;
                break;
            case DeviceFunction.event:
                drawableID = R.drawable.icon_event_reminder;
                break;
            case DeviceFunction.camera:
                drawableID = R.drawable.icon_take_picture_camera;
                break;
            case DeviceFunction.card:
                drawableID = R.drawable.icon_business_card;
                break;
            case DeviceFunction.payment:
                drawableID = R.drawable.icon_payment_wallet;
                break;
            case DeviceFunction.oneMeasurement:
                drawableID = R.drawable.icon_one_measure;
                break;
            case DeviceFunction.findDevice:
                drawableID = R.drawable.icon_lookup_band;
                break;
            case DeviceFunction.appRemind:
                drawableID = R.drawable.icon_app_remind;
                break;
            case DeviceFunction.aiWatch:
                drawableID = R.drawable.ai_watch_enter_icon;
                break;
            case DeviceFunction.worldClock:
                drawableID = R.drawable.icon_business_card;
                break;
            case DeviceFunction.contacts:
                drawableID = R.drawable.icon_app_contacts;
                break;
            case DeviceFunction.blePhone:
                drawableID = R.drawable.icon_enable_bluetooth_call;
                break;
            case DeviceFunction.smsReply:
                drawableID = R.drawable.icon_app_smsreply;
                break;
            case DeviceFunction.sos:
                drawableID = R.drawable.icon_app_sos;
                break;
            case DeviceFunction.settingDevice:
                drawableID = R.drawable.icon_app_settingdevice;
                break;
            case DeviceFunction.reset:
                drawableID = R.drawable.icon_app_reset;
                break;
            case DeviceFunction.firmwareUpgrade:
                drawableID = R.drawable.icon_firmware_upgrade;
                break;
            case DeviceFunction.unbind:
                drawableID = R.drawable.icon_unbind;
                break;
            // other is a header id, and its case leaves the default icon in place. Header rows
            // (type 0) never ask for an icon in convert.
            case DeviceFunction.other:

                break;
        }
        return drawableID;
    }


}
