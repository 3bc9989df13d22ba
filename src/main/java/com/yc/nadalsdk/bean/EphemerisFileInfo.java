package com.yc.nadalsdk.bean;

public class EphemerisFileInfo {
}
