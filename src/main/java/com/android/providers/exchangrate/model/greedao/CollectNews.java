/*
 * Represents one news item with an optional boxed database id and a server-side news_id.
 * getNews_id is the only accessor with logic: when news_id is 0 it falls back to id. All other
 * getters and setters plainly read and write their field.
 */
package com.android.providers.exchangrate.model.greedao;

public class CollectNews {
    /**
     * Boxed so it can be null until a value is assigned.
     */
    private Long id;
    private long news_id;
    private String title;
    private String short_content;
    private String content_url;
    private int click_number;
    private String create_at;
    private String thumbnails;
    private int curl_news_id;
    private long up_time;


    /**
     * Assigns every field straight from its parameter in declaration order, with no checks.
     */
    public CollectNews(Long id, long news_id, String title, String short_content,
                       String content_url, int click_number, String create_at,
                       String thumbnails, int curl_news_id, long up_time) {
        this.id = id;
        this.news_id = news_id;
        this.title = title;
        this.short_content = short_content;
        this.content_url = content_url;
        this.click_number = click_number;
        this.create_at = create_at;
        this.thumbnails = thumbnails;
        this.curl_news_id = curl_news_id;
        this.up_time = up_time;
    }

    /**
     * Leaves strings and id null and numbers 0, so getNews_id falls back to id until setNews_id is
     * called.
     */
    public CollectNews() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Treats 0 as "no server id": news_id 5 returns 5, while news_id 0 with id 12 returns 12. With
     * news_id 0 and id null, unboxing id throws NullPointerException.
     */
    public long getNews_id() {
        if (news_id == 0) {
            return this.id;
        } else {
            return this.news_id;
        }

    }

    public void setNews_id(long news_id) {
        this.news_id = news_id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShort_content() {
        return this.short_content;
    }

    public void setShort_content(String short_content) {
        this.short_content = short_content;
    }

    public String getContent_url() {
        return this.content_url;
    }

    public void setContent_url(String content_url) {
        this.content_url = content_url;
    }

    public int getClick_number() {
        return this.click_number;
    }

    public void setClick_number(int click_number) {
        this.click_number = click_number;
    }

    public String getCreate_at() {
        return this.create_at;
    }

    public void setCreate_at(String create_at) {
        this.create_at = create_at;
    }

    public String getThumbnails() {
        return this.thumbnails;
    }

    public void setThumbnails(String thumbnails) {
        this.thumbnails = thumbnails;
    }

    public int getCurl_news_id() {
        return this.curl_news_id;
    }

    public void setCurl_news_id(int curl_news_id) {
        this.curl_news_id = curl_news_id;
    }

    public long getUp_time() {
        return this.up_time;
    }

    public void setUp_time(long up_time) {
        this.up_time = up_time;
    }
}
