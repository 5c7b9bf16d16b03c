/*
 * Gson-style bean of one currency's price history at one bank: a status and one entry per day.
 */
package com.android.providers.exchangrate.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of get_currency_rate: one currency's daily prices at one bank, newest day first. Field
 * names are the JSON keys.
 */
public class CurrencyRateBean implements Serializable {
    private int status;
    /**
     * Null when the key is absent. Because the newest day comes first, a chart drawn left to right
     * must walk the list backwards.
     */
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept as the server's string; it is not parsed into a date here.
         */
        private String date;
        /**
         * The price fields are strings in the same form as BankRateBean's, so they must be parsed
         * before use in calculations or charts.
         */
        private String buy_price1;
        private String buy_price2;
        private String sell_price;
        private String cen_price;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getBuy_price1() {
            return buy_price1;
        }

        public void setBuy_price1(String buy_price1) {
            this.buy_price1 = buy_price1;
        }

        public String getBuy_price2() {
            return buy_price2;
        }

        public void setBuy_price2(String buy_price2) {
            this.buy_price2 = buy_price2;
        }

        public String getSell_price() {
            return sell_price;
        }

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        public String getCen_price() {
            return cen_price;
        }

        public void setCen_price(String cen_price) {
            this.cen_price = cen_price;
        }
    }
}
