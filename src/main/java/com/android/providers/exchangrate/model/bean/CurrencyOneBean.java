package com.android.providers.exchangrate.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of get_currency_one: one price field of one currency at each bank ("--" where the bank
 * has no such price). max_price and min_price are not sent; FragmentPriceItem fills them in.
 */
public class CurrencyOneBean implements Serializable {
    private int status;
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
         * Bank code, e.g. "BC"; name is the bank's name, e.g. "中国银行".
         */
        private String bank;
        private String name;
        /**
         * May be "--" instead of a number, and parsing "--" as a number throws. Check for it
         * first.
         */
        private String price;
        /**
         * Null as parsed, since the server omits these. Readers other than FragmentPriceItem see
         * null.
         */
        private String max_price;
        private String min_price;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }
    }
}
