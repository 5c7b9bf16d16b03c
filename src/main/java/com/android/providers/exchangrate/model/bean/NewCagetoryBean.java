package com.android.providers.exchangrate.model.bean;

import java.io.Serializable;

/**
 * One news category of the get_news_cagetory reply: its code (e.g. "yw") and tab title.
 */
public class NewCagetoryBean implements Serializable {
    /**
     * Gson fills fields by name, so renaming code or name breaks parsing of the reply.
     */
    private String code;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
