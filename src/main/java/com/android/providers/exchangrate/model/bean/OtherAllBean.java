/*
 * Gson-style bean that mirrors the nested JSON of the other_all reply. Each level wraps the next
 * (list, resources, resource, fields), and only the innermost level holds data. To reach a
 * currency's price, walk getList().getResources(), then getResource().getFields() on each entry.
 * Any level may be null if its key is missing.
 */
package com.android.providers.exchangrate.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of other_all: each currency's price per US dollar, as
 * {"list":{"resources":[{"resource":{"fields":{"symbol":"EUR","price":"0.9335","currencyName":"欧元"}}}]}}.
 */
public class OtherAllBean implements Serializable {
    /**
     * Null when the reply has no list key; check it before descending.
     */
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable {
        /**
         * One entry per currency; its order is the server's order.
         */
        private List<ResourcesBean> resources;

        public List<ResourcesBean> getResources() {
            return resources;
        }

        public void setResources(List<ResourcesBean> resources) {
            this.resources = resources;
        }

        public static class ResourcesBean implements Serializable {
            /**
             * Extra wrapping level that carries no data of its own.
             */
            private ResourceBean resource;

            public ResourceBean getResource() {
                return resource;
            }

            public void setResource(ResourceBean resource) {
                this.resource = resource;
            }

            public static class ResourceBean implements Serializable {
                private FieldsBean fields;

                public FieldsBean getFields() {
                    return fields;
                }

                public void setFields(FieldsBean fields) {
                    this.fields = fields;
                }

                public static class FieldsBean implements Serializable {
                    /**
                     * Currency code, e.g. "USD"; price is units of it per US dollar.
                     */
                    private String symbol;
                    /**
                     * Since both prices are per dollar, converting between two currencies divides
                     * one price by the other. With EUR at 0.9335, 1 EUR is 1 / 0.9335 ≈ 1.0712
                     * USD, and 100 EUR in a currency priced p is 100 × p / 0.9335.
                     */
                    private String price;
                    /**
                     * Display name taken from the same JSON object.
                     */
                    private String currencyName;

                    public String getSymbol() {
                        return symbol;
                    }

                    public void setSymbol(String symbol) {
                        this.symbol = symbol;
                    }

                    public String getPrice() {
                        return price;
                    }

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public String getCurrencyName() {
                        return currencyName;
                    }

                    public void setCurrencyName(String currencyName) {
                        this.currencyName = currencyName;
                    }
                }
            }
        }
    }
}
