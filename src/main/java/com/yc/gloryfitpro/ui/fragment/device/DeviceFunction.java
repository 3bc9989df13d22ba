package com.yc.gloryfitpro.ui.fragment.device;

/**
 * Ids 1 to 11 fall into the first section and 12 to 22 into the second. Ids above 100 are section
 * headers, which getFilterFunction strips and re-adds. SEPARATE_LINE fits neither range, so
 * filtering drops it.
 */
public interface DeviceFunction {
    int sms = 1;//短信提醒
    int clock = 2;//智能闹钟
    int callRemind = 3;//来电提醒
    int health = 4;//健康监测
    int event = 5;//事件提醒
    @Deprecated
    int camera = 6;//拍照
    int card = 7;//电子名片
    int payment = 8;//收支钱包
    int oneMeasurement = 9;//一键测量
    int findDevice = 10;//查找手环
    int appRemind = 11;//APP提醒
    int aiWatch = 12;//AI手表
    int worldClock = 14;//世界时钟
    int contacts = 15;//联系人
    int blePhone = 16;//蓝牙电话
    int smsReply = 17;//短信快捷回复
    int sos = 18;//SOS紧急呼叫
    int settingDevice = 19;//设备设置
    int reset = 20;//恢复出厂设置
    int firmwareUpgrade = 21;//固件升级
    int unbind = 22;//取消绑定设备
    int functions = 102;//所有功能
    int other = 101;//其他功能
    int SEPARATE_LINE = 100;//分隔线
}
