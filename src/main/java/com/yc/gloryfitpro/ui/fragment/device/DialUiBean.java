/*
 * Holds three picture address strings, one per dial slot, as plain fields with a getter and setter
 * each. Nothing checks or converts them, so a null is stored and returned as given.
 */
package com.yc.gloryfitpro.ui.fragment.device;

/** The preview picture addresses of the three dials the device tab shows. */
public class DialUiBean {
    private String ivBiaoPan1;
    private String ivBiaoPan2;
    private String ivBiaoPan3;

    public String getIvBiaoPan1() {
        return ivBiaoPan1;
    }

    public void setIvBiaoPan1(String ivBiaoPan1) {
        this.ivBiaoPan1 = ivBiaoPan1;
    }

    public String getIvBiaoPan2() {
        return ivBiaoPan2;
    }

    public void setIvBiaoPan2(String ivBiaoPan2) {
        this.ivBiaoPan2 = ivBiaoPan2;
    }

    public String getIvBiaoPan3() {
        return ivBiaoPan3;
    }

    public void setIvBiaoPan3(String ivBiaoPan3) {
        this.ivBiaoPan3 = ivBiaoPan3;
    }
}
