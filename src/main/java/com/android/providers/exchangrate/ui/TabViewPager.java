package com.android.providers.exchangrate.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The pager of a tabbed screen (news categories, curve and price tabs); it is the same plain
 * pager as FatherViewPager, which holds the curve and price screens around it.
 */
public class TabViewPager extends FatherViewPager {
    /**
     * Constructors only pass through. The two-argument one is needed for inflation from XML.
     */
    public TabViewPager(Context context) {
        super(context);
    }

    public TabViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
