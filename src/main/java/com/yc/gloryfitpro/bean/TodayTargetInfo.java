package com.yc.gloryfitpro.bean;

/**
 * The day's goals handed to an RK watch by UteBleConnectionRk.setTodayTarget; no caller fills it
 * yet.
 */
public class TodayTargetInfo {
}
