/*
 * Holds the getAppPromotions reply: a success flag and a list of banner items, each with title,
 * action, colour and banner strings. The fields have no setters, so the JSON converter fills them
 * by matching field names.
 */
package com.syreno.bmlportal.retrofit;

import java.util.List;

public class GetBannersResponse {
    boolean success;
    List<BannerItem> items;

    public boolean isSuccess() {
        return success;
    }

    public static class BannerItem{
        String title;
        String action;
        String colour;
        String banner;

        public String getTitle() {
            return title;
        }

        public String getAction() {
            return action;
        }

        public String getColour() {
            return colour;
        }

        public String getBanner() {
            return banner;
        }
    }

    public List<BannerItem> getItems() {
        return items;
    }
}
