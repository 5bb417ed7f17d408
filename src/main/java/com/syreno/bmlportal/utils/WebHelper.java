/*
 * Rewrites a parsed jsoup Document as HTML sized for a phone WebView. It adds a viewport tag and a
 * stylesheet to the head, strips fixed sizes from images, frames and videos, and serialises the
 * result.
 */
package com.syreno.bmlportal.utils;

import android.content.Context;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class WebHelper {

    /**
     * max-width with height:auto lets media shrink in proportion once the width and height
     * attributes are gone, and word-wrap stops long words from widening the page.
     */
    private static final String STYLE = "body{margin:0;padding:0 8px;font-family:sans-serif;word-wrap:break-word;}"
            + "img,iframe,video,table{max-width:100%;height:auto;}";

    /**
     * Makes an article's HTML fit the WebView's width: a device-width viewport, media scaled down to
     * the screen and their fixed sizes dropped.
     */
    public static String docToBetterHTML(Document doc, Context context) {
        // Tags are appended to doc itself, so the caller's Document changes too, and calling this
        // twice adds them twice.
        doc.head().appendElement("meta").attr("name", "viewport")
                .attr("content", "width=device-width, initial-scale=1");
        doc.head().appendElement("style").text(STYLE);
        for (Element media : doc.select("img, iframe, video")) {
            media.removeAttr("width").removeAttr("height");
        }
        return doc.outerHtml();
    }
}
