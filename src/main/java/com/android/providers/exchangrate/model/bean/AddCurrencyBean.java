/*
 * Bean of one row of the add-currency list; itemType tells the adapter whether the row is a
 * currency or a letter title.
 */
package com.android.providers.exchangrate.model.bean;

import java.io.Serializable;

/**
 * A row of the add-currency list: itemType 0 is a currency, 1 a letter title (its shortName is
 * the letter).
 */
public class AddCurrencyBean implements Serializable {
    /**
     * For a title row this holds the letter, so sorting by it keeps each title with its
     * currencies.
     */
    private String shortName;
    private String currencyName;
    private String countryName;
    /**
     * Left at its default of 0, a new bean is a currency row until it is set to 1.
     */
    private int itemType;

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
