/*
 * Holds one page of a paged news list: paging counters, a status code and the news items of that
 * page. The accessors only read and write fields and check nothing, so items need not match
 * num_items_per_page or total_count.
 */
package com.android.providers.exchangrate.model.bean;

import com.android.providers.exchangrate.model.greedao.CollectNews;

import java.util.List;

public class NewListBean {
    private int current_page_number;
    private int num_items_per_page;
    private int total_count;
    private int status;
    /**
     * Stays null until setItems is called or a response fills it.
     */
    private List<CollectNews> items;

    public int getCurrent_page_number() {
        return current_page_number;
    }

    public void setCurrent_page_number(int current_page_number) {
        this.current_page_number = current_page_number;
    }

    public int getNum_items_per_page() {
        return num_items_per_page;
    }

    public void setNum_items_per_page(int num_items_per_page) {
        this.num_items_per_page = num_items_per_page;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<CollectNews> getItems() {
        return items;
    }

    public void setItems(List<CollectNews> items) {
        this.items = items;
    }
}
