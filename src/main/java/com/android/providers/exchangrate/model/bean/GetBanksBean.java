package com.android.providers.exchangrate.model.bean;

import java.io.Serializable;

/**
 * One bank of the get_banks reply: its code (e.g. "BC") and name (e.g. "中国银行").
 */
public class GetBanksBean implements Serializable {
    /**
     * Gson fills fields by name, so renaming bank or name breaks parsing of the reply.
     */
    private String bank;
    private String name;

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
}
