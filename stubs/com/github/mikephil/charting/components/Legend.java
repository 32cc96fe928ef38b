/* Stand-in for MPAndroidChart's Legend: not the library (no renderer), a plain stand-in written for this project, called members only. */
package com.github.mikephil.charting.components;

/** The legend; only its settings are kept. */
public class Legend extends ComponentBase {

    /** Shape drawn before each legend label. */
    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    private LegendForm form = LegendForm.SQUARE;

    public void setForm(LegendForm form) {
        this.form = form;
    }

    public LegendForm getForm() {
        return form;
    }
}
