package com.yc.nadalsdk.bean;

/**
 * The watch's feature words, as DeviceModeJX keeps them.
 */
public class SupportAbilitySet {
    private int function1;
    private int function2;

    public int getFunction1() {
        return function1;
    }

    public int getFunction2() {
        return function2;
    }
}
