/*
 * Carries a curve day count, fixed at construction and changeable later.
 */
package com.android.providers.exchangrate.model.event;

public class CurveDaysEvent {


    public CurveDaysEvent(int curve_day) {
        this.curve_day = curve_day;
    }

    /**
     * This initializer runs before the constructor body, which always replaces the 7.
     */
    private int curve_day = 7;

    public int getCurve_day() {
        return curve_day;
    }

    public void setCurve_day(int curve_day) {
        this.curve_day = curve_day;
    }
}
