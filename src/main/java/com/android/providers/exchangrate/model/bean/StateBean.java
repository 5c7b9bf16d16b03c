package com.android.providers.exchangrate.model.bean;

/**
 * An empty class with no fields or methods beyond the default constructor.
 */
public class StateBean {
}
