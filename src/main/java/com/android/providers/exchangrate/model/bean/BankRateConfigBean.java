/*
 * Bean of one currency entry in a configuration list: its name, code, country and, for bank-rate
 * entries, a card colour.
 */
package com.android.providers.exchangrate.model.bean;

import java.io.Serializable;

/**
 * A currency of AppConstants' configuration lists (card colour only in the bank-rate list).
 */
public class BankRateConfigBean implements Serializable {
    private String currencyName;
    /**
     * Stays null for entries that come from lists other than the bank-rate one, so check it before
     * use.
     */
    private String tintColor;
    /**
     * Currency code that links this entry to the matching server rows.
     */
    private String shortName;
    private String countryName;

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getTintColor() {
        return tintColor;
    }

    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }
}
