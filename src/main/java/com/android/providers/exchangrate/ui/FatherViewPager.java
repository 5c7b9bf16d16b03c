/*
 * A ViewPager that adds no behaviour of its own; both constructors pass their arguments straight
 * to ViewPager.
 */
package com.android.providers.exchangrate.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class FatherViewPager extends ViewPager {
    public FatherViewPager(Context context) {
        super(context);
    }

    /**
     * Layout inflation uses this two-argument constructor.
     */
    public FatherViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
