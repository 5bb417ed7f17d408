/*
 * Turns post JSON in the shape the WordPress REST API returns with embedded data into NewsBean
 * objects, and category JSON into CategoriesBean objects. The list and single-post methods repeat
 * the same extraction steps: read the id, modified date, rendered title and content, then pull the
 * author, featured image and terms from the _embedded object. The two post methods catch
 * JSONException and return what they have, while the category method lets it reach the caller. No
 * state is shared, and every method is static.
 */
package com.syreno.bmlportal.utils;

import com.syreno.bmlportal.bean.CategoriesBean;
import com.syreno.bmlportal.bean.NewsBean;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    /**
     * Key names must match the server's JSON exactly; both author and category names are read from
     * a key called name.
     */
    public static final String JSON_KEY_EMBEDDED = "_embedded";
    public static final String JSON_KEY_AUTHOR_ARR = "author";
    public static final String JSON_KEY_CONTENT = "content";
    public static final String JSON_KEY_RENDERED = "rendered";
    public static final String JSON_KEY_IMAGE_ARR = "wp:featuredmedia";
    public static final String JSON_KEY_IMAGE_URL = "source_url";
    public static final String EXTRA_ARTICAL_BEAN = "articalBean";
    public static final String JSON_KEY_TITLE = "title";
    public static final String JSON_KEY_AUTHOR_NAME = "name";
    public static final String JSON_KEY_ID = "id";
    /**
     * Despite the constant's name, the value read is the post's modified_gmt field, so the date
     * handed to NewsBean is the last-modified time in GMT.
     */
    public static final String JSON_KEY_PUBLISH_DATE = "modified_gmt";
    /**
     * Under _embedded this key holds an array of arrays, one inner array of terms per group, which
     * both post methods flatten.
     */
    public static final String JSON_KEY_CategoriesBean_ARR = "wp:term";
    public static final String JSON_KEY_CategoriesBean_NAME = "name";
    private static final String JSON_KEY_CategoriesBean_PARENT = "parent";
    private static final String JSON_KEY_CategoriesBean_COUNT = "count";

    public static ArrayList<NewsBean> getNewsBeanArrayList(JSONArray jsonArticalArr) {
        ArrayList<NewsBean> articalBeans = new ArrayList<>();
        // A single try wraps the whole loop, so the first JSONException ends parsing and the
        // articles built so far are returned; with five posts where the third lacks _embedded, the
        // result holds two beans.
        try {
            for (int i = 0; i < jsonArticalArr.length(); i++) {
                String imageUrl = "", date, id, title, content, authorName = "", categoryTitle = "";
                JSONObject jsonObject = jsonArticalArr.getJSONObject(i);
                id = jsonObject.getString(JSON_KEY_ID);
                date = jsonObject.getString(JSON_KEY_PUBLISH_DATE);
                title = jsonObject.getJSONObject(JSON_KEY_TITLE).getString(JSON_KEY_RENDERED);
                content = jsonObject.getJSONObject(JSON_KEY_CONTENT).getString(JSON_KEY_RENDERED);
                JSONObject jsonEmbedded = jsonObject.getJSONObject(JSON_KEY_EMBEDDED);
                JSONArray jsonAuthor = jsonEmbedded.getJSONArray(JSON_KEY_AUTHOR_ARR);
                // Each author overwrites the previous one, so the last entry's name is kept and an
                // empty array leaves authorName as the empty string.
                for (int j = 0; j < jsonAuthor.length(); j++) {
                    JSONObject author = jsonAuthor.getJSONObject(j);
                    authorName = author.getString(JSON_KEY_AUTHOR_NAME);
                }
                // Featured media is optional: without the key imageUrl stays empty, and with
                // several entries the last source_url wins.
                if (jsonEmbedded.has("wp:featuredmedia")) {
                    JSONArray jsonImage = jsonEmbedded.getJSONArray(JSON_KEY_IMAGE_ARR);
                    for (int j = 0; j < jsonImage.length(); j++) {
                        JSONObject image = jsonImage.getJSONObject(j);
                        imageUrl = image.getString(JSON_KEY_IMAGE_URL);
                    }
                }

                // Unlike featured media, wp:term is required; a post without it throws and, inside
                // the shared try, ends the whole list.
                JSONArray jsonCategory = jsonEmbedded.getJSONArray(JSON_KEY_CategoriesBean_ARR);
                StringBuilder jsonStringList = new StringBuilder();
                ArrayList<CategoriesBean> categoryArr = new ArrayList<CategoriesBean>();
                // Every term from every group is joined with commas and also kept as an
                // id-and-name bean; for groups [[Events],[Fresh, Produce]] the title becomes
                // Events, Fresh, Produce and categoryArr holds three beans.
                for (int j = 0; j < jsonCategory.length(); j++) {
                    JSONArray jsonCategoryChild = jsonCategory.getJSONArray(j);
                    for (int k = 0; k < jsonCategoryChild.length(); k++) {
                        JSONObject Category = jsonCategoryChild.getJSONObject(k);
                        if (jsonStringList.length() == 0) {
                            jsonStringList.append(Category.getString(JSON_KEY_CategoriesBean_NAME));
                        } else {
                            jsonStringList.append(", ").append(Category.getString(JSON_KEY_CategoriesBean_NAME));
                        }
                        CategoriesBean categoriesBean = new CategoriesBean(Category.getString(JSON_KEY_ID), Category.getString(JSON_KEY_CategoriesBean_NAME));
                        categoryArr.add(categoriesBean);
                    }
                    // Reassigned after each group, so it ends as the join across all groups, and
                    // stays empty when wp:term is an empty array.
                    categoryTitle = jsonStringList.toString();
                }


                NewsBean newBean = new NewsBean(id, title, imageUrl, date, authorName, content, categoryTitle, categoryArr);
                articalBeans.add(newBean);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return articalBeans;
    }

    /**
     * Parses one post the same way as the list method but returns null if any required field is
     * missing or mistyped, so callers must check for null before use.
     */
    public static NewsBean getNewsBean(JSONObject jsonObject) {
        String imageUrl = "", date, id, title, content, authorName = "", categoryTitle = "";
        ArrayList<CategoriesBean> categoryArr;
        NewsBean newBean = null;
        try {

            id = jsonObject.getString(JSON_KEY_ID);
            date = jsonObject.getString(JSON_KEY_PUBLISH_DATE);
            title = jsonObject.getJSONObject(JSON_KEY_TITLE).getString(JSON_KEY_RENDERED);
            content = jsonObject.getJSONObject(JSON_KEY_CONTENT).getString(JSON_KEY_RENDERED);
            JSONObject jsonEmbedded = jsonObject.getJSONObject(JSON_KEY_EMBEDDED);
            JSONArray jsonAuthor = jsonEmbedded.getJSONArray(JSON_KEY_AUTHOR_ARR);
            for (int j = 0; j < jsonAuthor.length(); j++) {
                JSONObject author = jsonAuthor.getJSONObject(j);
                authorName = author.getString(JSON_KEY_AUTHOR_NAME);
            }

            if (jsonEmbedded.has("wp:featuredmedia")) {
                JSONArray jsonImage = jsonEmbedded.getJSONArray(JSON_KEY_IMAGE_ARR);
                for (int j = 0; j < jsonImage.length(); j++) {
                    JSONObject image = jsonImage.getJSONObject(j);
                    imageUrl = image.getString(JSON_KEY_IMAGE_URL);
                }
            } else {
                imageUrl = "";
            }


            JSONArray jsonCategory = jsonEmbedded.getJSONArray(JSON_KEY_CategoriesBean_ARR);
            StringBuilder jsonStringList = new StringBuilder();
            categoryArr = new ArrayList<CategoriesBean>();
            for (int j = 0; j < jsonCategory.length(); j++) {
                JSONArray jsonCategoryChild = jsonCategory.getJSONArray(j);
                for (int k = 0; k < jsonCategoryChild.length(); k++) {
                    JSONObject Category = jsonCategoryChild.getJSONObject(k);
                    if (jsonStringList.length() == 0) {
                        jsonStringList.append(Category.getString(JSON_KEY_CategoriesBean_NAME));
                    } else {
                        jsonStringList.append(", ").append(Category.getString(JSON_KEY_CategoriesBean_NAME));
                    }
                    CategoriesBean categoriesBean = new CategoriesBean(Category.getString(JSON_KEY_ID), Category.getString(JSON_KEY_CategoriesBean_NAME));
                    categoryArr.add(categoriesBean);
                }
                categoryTitle = jsonStringList.toString();
            }
            newBean = new NewsBean(id, title, imageUrl, date, authorName, content, categoryTitle, categoryArr);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return newBean;
    }

    /**
     * Builds one bean per element with id, name and parent read as strings, so a numeric parent
     * such as 0 arrives as the text 0; an empty array gives an empty list, and any malformed
     * element throws to the caller with no partial result.
     */
    public static ArrayList<CategoriesBean> getCategoriesBeanArrayList(JSONArray jsonCategoryArr) throws JSONException {
        ArrayList<CategoriesBean> categoriesBeans = new ArrayList<CategoriesBean>();
        for (int i = 0; i < jsonCategoryArr.length(); i++) {

            JSONObject jsonObject = jsonCategoryArr.getJSONObject(i);
            CategoriesBean categoriesBean = new CategoriesBean();
            categoriesBean.setId(jsonObject.getString(JSON_KEY_ID));
            categoriesBean.setName(jsonObject.getString(JSON_KEY_CategoriesBean_NAME));
            categoriesBean.setParent(jsonObject.getString(JSON_KEY_CategoriesBean_PARENT));
            categoriesBeans.add(categoriesBean);
        }

        return categoriesBeans;


    }

}
