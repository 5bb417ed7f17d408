/*
 * Holds the getAppButtons reply, which is a success flag plus a list of button items. The
 * converter fills the package-private fields by name, and the getters only read them back. Nothing
 * here validates a value or supplies a default, so a key missing from the JSON leaves its field
 * null, or false for success.
 */
package com.syreno.bmlportal.retrofit;

import java.util.List;

public class GetButtonsResponse {

    boolean success;
    List<ButtonItem> items;

    public boolean isSuccess() {
        return success;
    }

    public static class ButtonItem{
        String title;
        String description;
        String target;
        String action;
        String appTag;
        String colour;
        String category;
        String icon;
        /**
         * loginRequired is kept as a String, so callers compare its text rather than testing a
         * boolean.
         */
        String loginRequired;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getTarget() {
            return target;
        }

        public String getAction() {
            return action;
        }

        public String getAppTag() {
            return appTag;
        }

        public String getColour() {
            return colour;
        }

        public String getCategory() {
            return category;
        }

        public String getIcon() {
            return icon;
        }

        public String getLoginRequired() {
            return loginRequired;
        }
    }

    public List<ButtonItem> getItems() {
        return items;
    }
}
