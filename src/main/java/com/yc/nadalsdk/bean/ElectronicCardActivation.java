/*
 * Stores one int operation, which has a setter but no getter.
 */
package com.yc.nadalsdk.bean;

public class ElectronicCardActivation {
    private int operation;

    public void setOperation(int operation) {
        this.operation = operation;
    }
}
