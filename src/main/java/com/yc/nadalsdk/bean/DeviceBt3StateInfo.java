package com.yc.nadalsdk.bean;

public class DeviceBt3StateInfo {
}
