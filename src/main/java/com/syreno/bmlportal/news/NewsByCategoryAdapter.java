/*
 * Defines only the callback a category news list uses to report a tapped item's position and bean.
 * The class has no other members.
 */
package com.syreno.bmlportal.news;

import com.syreno.bmlportal.bean.NewsBean;

/**
 * Holds the listener that NewsFragment implements for a tapped news item of a category list.
 */
public class NewsByCategoryAdapter {

    public interface OnNewsidSelectedListner {
        void setOnNewsidSelatedListner(int position, NewsBean newsBean);
    }
}
