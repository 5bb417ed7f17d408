/*
 * Checks how JsonParser turns portal JSON into beans: a WordPress-style post array into NewsBean
 * objects, one post into one bean, and a category array into CategoriesBean objects. Every post
 * fixture is POST with one piece of text replaced, so each variant differs from it in one field
 * only. Besides the good path, the tests pin the failure rules: a post missing a field ends the
 * list at that post, and a category missing a field makes the whole call throw.
 */
package com.syreno.bmlportal.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.syreno.bmlportal.bean.CategoriesBean;
import com.syreno.bmlportal.bean.NewsBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

    /**
     * org.json reads single-quoted strings, so the fixture needs no escaped double quotes. Two
     * authors, two media entries and two term groups let the test show which entries the parser
     * keeps.
     */
    private static final String POST = "{'id':7,'modified_gmt':'2026-11-02T10:00:00',"
            + "'title':{'rendered':'Mango season'},'content':{'rendered':'<p>Sweet</p>'},"
            + "'_embedded':{'author':[{'name':'Ann'},{'name':'Bob'}],"
            + "'wp:featuredmedia':[{'source_url':'http://img/1.jpg'},{'source_url':'http://img/2.jpg'}],"
            + "'wp:term':[[{'id':3,'name':'News'}],[{'id':5,'name':'Events'},{'id':8,'name':'Tips'}]]}}";

    @Test
    public void wordPressPostsBecomeNewsBeans() throws JSONException {
        // The text being replaced must match POST exactly, or replace silently changes nothing and
        // the second post would still have an image.
        String noMedia = POST.replace("'wp:featuredmedia':[{'source_url':'http://img/1.jpg'},{'source_url':'http://img/2.jpg'}],", "")
                .replace("'id':7", "'id':8");
        ArrayList<NewsBean> news = JsonParser.getNewsBeanArrayList(new JSONArray("[" + POST + "," + noMedia + "]"));
        assertEquals(2, news.size());
        NewsBean post = news.get(0);
        assertEquals("7", post.getId());
        assertEquals("Mango season", post.getTitle());
        assertEquals("2026-11-02T10:00:00", post.getDate());
        assertEquals("<p>Sweet</p>", post.getContent());
        // With authors Ann then Bob, the expected name is the later one. The same holds for the
        // image, which is 2.jpg rather than 1.jpg.
        assertEquals("Bob", post.getAuthorName());
        assertEquals("http://img/2.jpg", post.getImageUrl());
        // Terms from both groups are flattened in document order: [[News],[Events,Tips]] gives
        // three beans, and their names joined with ", ".
        assertEquals("News, Events, Tips", post.getCategoryTitle());
        assertEquals(3, post.getCategoryArr().size());
        assertEquals("Events", post.getCategoryArr().get(1).getName());
        // A post without wp:featuredmedia gets an empty string as its image URL, not null.
        assertEquals("", news.get(1).getImageUrl());

        assertEquals("Mango season", JsonParser.getNewsBean(new JSONObject(POST)).getTitle());
    }

    @Test
    public void aMalformedPostEndsTheListOrGivesNoBean() throws JSONException {
        String broken = POST.replace("'title':{'rendered':'Mango season'},", "");
        // The third element is a valid POST, yet the expected size is 1, so parsing stops at the
        // broken post instead of skipping it.
        ArrayList<NewsBean> news = JsonParser.getNewsBeanArrayList(new JSONArray("[" + POST + "," + broken + "," + POST + "]"));
        assertEquals(1, news.size());
        assertNull(JsonParser.getNewsBean(new JSONObject(broken)));
    }

    @Test
    public void categoriesParseOrFailWhole() throws JSONException {
        ArrayList<CategoriesBean> categories = JsonParser.getCategoriesBeanArrayList(
                new JSONArray("[{'id':3,'name':'News','parent':0},{'id':8,'name':'Tips','parent':3}]"));
        assertEquals("Tips", categories.get(1).getName());
        // The numeric parent 3 comes back as the string "3".
        assertEquals("3", categories.get(1).getParent());
        try {
            // The second category lacks name and parent. The valid first one is not returned
            // either, because the whole call throws.
            JsonParser.getCategoriesBeanArrayList(new JSONArray("[{'id':3,'name':'News','parent':0},{'id':9}]"));
            throw new AssertionError("expected a JSONException");
        } catch (JSONException expected) {
        }
    }
}
