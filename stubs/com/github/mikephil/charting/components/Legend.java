/* Stand-in for MPAndroidChart (not served by any registry): the chart's legend settings. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    public enum LegendForm {
        EMPTY, CIRCLE
    }

    private LegendForm form = LegendForm.CIRCLE;
    private float formSize = 8f;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }

    public void setFormSize(float size) {
        formSize = size;
    }
}
