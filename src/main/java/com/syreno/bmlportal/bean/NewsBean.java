/*
 * Carries one news post between the JSON parsing and the list and detail screens, in two shapes.
 * The full constructor sets every field, and the short one sets only what a list row needs. Fields
 * set by both constructors are final, while author, content and categories stay null in the short
 * form.
 */
package com.syreno.bmlportal.bean;

import java.util.ArrayList;

/**
 * One news post. JsonParser fills every field from a WordPress post; the news lists fill id,
 * title, date, featured image and category name.
 */
public class NewsBean {

    private final String id;
    private final String title;
    private final String imageUrl;
    private final String date;
    private String authorName;
    private String content;
    private final String categoryTitle;
    private ArrayList<CategoriesBean> categoryArr;

    public NewsBean(String id, String title, String imageUrl, String date, String authorName, String content,
                    String categoryTitle, ArrayList<CategoriesBean> categoryArr) {
        this.id = id;
        this.title = title;
        this.imageUrl = imageUrl;
        this.date = date;
        this.authorName = authorName;
        this.content = content;
        this.categoryTitle = categoryTitle;
        this.categoryArr = categoryArr;
    }

    /**
     * The argument order differs from the full constructor: here date comes before imageUrl, and
     * since both are Strings a swapped call still compiles.
     */
    public NewsBean(String id, String title, String date, String imageUrl, String categoryTitle) {
        this.id = id;
        this.title = title;
        this.date = date;
        this.imageUrl = imageUrl;
        this.categoryTitle = categoryTitle;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDate() {
        return date;
    }

    public String getAuthorName() {
        return authorName;
    }

    public String getContent() {
        return content;
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null for a post built with the short
     * constructor.
     */
    public ArrayList<CategoriesBean> getCategoryArr() {
        return categoryArr;
    }
}
