/*
 * Holds shared constants: page sizes, key strings, integer request codes, fixed web addresses and
 * business-type labels. It also has one static helper that asks the system ConnectivityManager
 * whether a network is active. Nothing here holds state beyond these static values.
 */
package com.syreno.bmlportal.utils;

import android.content.Context;
import android.net.ConnectivityManager;

public class AppConstants {

    public static final int NEWS_PER_PAGE_COUNT = 20;
    public static final int FRESHNEWS = 3;
    /**
     * These key names are non-final, so unlike the final keys below they are not compile-time
     * constants, cannot serve as switch case labels, and any code may reassign them at run time.
     */
    public static String ID = "Id";
    public static String USERNAME = "Username";
    public static String EMAIL = "Email";
    public static String DISPLAY_TODO = "DISPLAY_TODO";
    public static String FIRSTNAME = "Firstname";
    public static String LASTNAME = "Lastname";
    public static String NONCE = "Nonce";
    public static String COOKIE = "Cookie";
    public static String STATUS = "Status";
    public static String STATUS_LOGIN = "Login";
    public static String STATUS_LOGOUT = "Logout";
    public static final String KEY_NEWSID = "NewsID";
    public static final String KEY_NEWSCATID = "CATEGORY_IDS";

    public static final int LOGIN_REQUEST_CODE = 1001;

    /**
     * The request codes 1, 2, 4, 5, 6 and the login code 1001 are all different values; code that
     * tells results apart by these numbers depends on that, so a new code must not reuse one.
     */
    public static final int REQUECTCODEMARKET = 1;
    public static final int REQUECTCODENEWS = 2;
    public static final int TENANTSDETAIL = 4;
    public static final int SEARCH = 5;
    public static final int REQUECTCODEMARKETDETAIL = 6;
    public static final String REQUECTCODEMARKETname = "REQUECTCODEMARKETname";

    public static final String REGULISATION = "https://market.example/wp-content/uploads/2023/08/market-regulations.pdf";
    public static final String SAFETY = "https://training.market.example/?mobileembed=1";
    public static final String EVENTWORKSHOP = "https://market.example/event/?mobileembed=1";
    public static final String FORGOTPWD = "https://app.market.example/lostpassword/";
    public static final String TRAININGBRISMARK = "https://app.market.example/documents/2019/03/training-course-calendar.pdf/";
    public static final String ABOUTUS = "https://market.example/";

    public static final String bulletinTitle = "bulletinTitle";
    public static final String bulletinDate = "bulletinDate";
    public static final String bulletincontent = "bulletincontent";
    public static final String bulletinId = "bulletinId";
    public static final String mapId = "mapId";
    public static final String mapName = "mapName";

    /**
     * Business-type labels are stored with exact spacing and capitals, and the Secondary
     * Wholesaler value includes a slash; a String.equals check against them matches only that
     * exact text.
     */
    public static final String RetailDistribution="Retail Distribution";
    public static final String IndustryGroup ="Industry Group";
    public static final String Exporter ="Exporter";
    public static final String FlowerWholesaler ="Flower Wholesaler";
    public static final String CommercialTenant ="Commercial Tenant";
    public static final String MarketSupportService ="Market Support Service";
    public static final String PrimaryWholesaler ="Primary Wholesaler";
    public static final String Transport ="Transport";
    public static final String SecondaryWholesalerProvidore ="Secondary Wholesaler/Providore";
    public static final String Retailer ="Retailer";

    public static final String Other ="Other";




    /**
     * Needs a non-null Context, because getSystemService is called on it directly.
     */
    public static boolean isNetworkConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true whenever the system reports any active network, without looking at that
        // network's connection state.
        return cm.getActiveNetworkInfo() != null;
    }

}
