package com.yc.gloryfitpro.utils;

/** State shared by the menstrual screens and the home page. */
public class MenstrualUtil {
    /** Set when the menstrual cycle was first set up; the home page then refreshes its card once. */
    public static boolean firstStartMenstrual = false;
}
