/*
 * Declares the Retrofit endpoints the app calls on its portal server: news listing, search and
 * lookup, comments, tenants, buttons, promotions, bulletins, categories, app settings, and user
 * registration and login. Each relative path resolves against a base URL ending in "/". Most
 * methods return a raw JsonElement that callers parse themselves, while getAppButtons and
 * getAppPromotions are mapped straight onto GetButtonsResponse and GetBannersResponse. Each method
 * only builds a Call, and nothing is sent until the caller executes or enqueues it.
 */
package com.syreno.bmlportal.retrofit;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Both base constants hold the same host, and because the paths below have no leading slash
     * they are appended after its trailing "/".
     */
    String BASEURL = "https://app.portal-site.example/";
    String BASEURL2 = "https://app.portal-site.example/";

    @GET("wp-json/effigy/v1/news")
    Call<JsonElement> getAllNews(@Query("categories_exclude") String category,
                                 @Query("per_page") int perPage);


 /**
  * This uses the same path as getAllNews, but the id goes in "categories", so the request selects
  * that category instead of excluding it.
  */
 @GET("wp-json/effigy/v1/news")
    Call<JsonElement> getAllLatestNewsbyCategory(@Query("categories") String category,
                                 @Query("per_page") int perPage);


    @GET("wp-json/effigy/v1/news")
    Call<JsonElement> getAllLatestNews(@Query("categories_exclude") String category,
                                       @Query("per_page") int perPage);

    @GET("wp-json/effigy/v1/news/")
    Call<JsonElement> search(@Query("search") String Category, @Query("categories_exclude") String category, @Query("page") int page,@Query("per_page") int perPage);

    @FormUrlEncoded
    @POST("api/contact_us.php")
    Call<JsonElement> contactus(
            @Field("name") String name,
            @Field("email") String email,
            @Field("message") String message);



    @GET("wp-json/effigy/v1/tenants")
    Call<JsonElement> getTenants();


    @GET("wp-json/effigy/v2/app-buttons-v3")
    Call<GetButtonsResponse> getAppButtons();


    @GET("wp-json/effigy/v2/app-promotions")
    Call<GetBannersResponse> getAppPromotions();

    @GET("wp-json/effigy/v1/bulletins")
    Call<JsonElement> getMarketBulletins();

    /**
     * Retrofit substitutes NewsId into the path segment and URL-encodes it.
     */
    @GET("wp-json/effigy/v1/news/{NewsId}?")
    Call<JsonElement> getNewsByNewsID(@Path("NewsId") String NewsId);

    @GET("wp-json/wp/v2/comments?_embed")
    Call<JsonElement> getAllComment(@Query("post") String postId);



    @FormUrlEncoded
    @POST("api/comment.php")
    Call<JsonElement> addComment(
            @Field("post_id") String PostId,
            @Field("comment_author") String comment_author,
            @Field("comment_author_email") String comment_author_email,
            @Field("comment_content") String comment_content,
            @Field("user_id") String user_id);

    /**
     * The fixed per_page=100 stays in the path, and the categories query is appended after it.
     */
    @GET("wp-json/effigy/v1/news?per_page=100")
    Call<JsonElement> getNewsByCatID(@Query("categories") String categories);


    @GET("wp-json/effigy/v1/categories")
    Call<JsonElement> category(@Query("exclude") String excludeCategory);




    @GET("wp-json/appsetting/v1/logo")
    Call<JsonElement> getAppLogo();

    @GET("wp-json/appsetting/v1/appcolor")
    Call<JsonElement> getAppColor();

    @GET("wp-json/appsetting/v1/textbanner")
    Call<JsonElement> getAdsVisibility();

    /////// login api part

    @GET("api/get_nonce/?json=get_nonce&controller=user&method=register")
    Call<JsonElement> getNonce();

    /**
     * This needs a nonce, which getNonce asks for on behalf of the user controller's register
     * method, so that call must finish first.
     */
    @FormUrlEncoded
    @POST("api/user/register/?insecure=cool")
    Call<JsonElement> registerUser(@Field("username") String username, @Field("first_name") String firstname, @Field("last_name") String lastname, @Field("email") String email, @Field("nonce") String nonce, @Field("user_pass") String pass, @Field("notify") String notify, @Field("nickname") String nickname);

    /**
     * The value passed as email is sent as the user_login query parameter.
     */
    @GET("api/user/retrieve_password?insecure=cool")
    Call<JsonElement> forgotPassword(@Query("user_login") String email);

    @FormUrlEncoded
    @POST("api/user/generate_auth_cookie/?insecure=cool")
    Call<JsonElement> generateAuthCookieForLogin(@Field("username") String username, @Field("password") String password);

}
