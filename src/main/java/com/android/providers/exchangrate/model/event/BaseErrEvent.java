package com.android.providers.exchangrate.model.event;

import java.io.Serializable;

/**
 * Error event posted sticky when a request fails: a status and the message to show.
 */
public class BaseErrEvent implements Serializable {
    /**
     * Posted sticky, so a subscriber registering after the failure still receives it.
     */
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
