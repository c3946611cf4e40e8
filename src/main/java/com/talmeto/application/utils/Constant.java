package com.talmeto.application.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.Gson;
import com.talmeto.application.model.User;

/**
 * Most strings here are preference keys, so changing a value stops reads from finding data already
 * stored under the old key.
 */
public class Constant {

    public static final int APP_TYPE = 1;

    public static final String SMALL = "small";
    public static final String BIG = "big";
    public static final String NOTIFICATION_FLAG = null;
    public static final String isUpdateApp = "isUpdateApp";
    public static final String versionCodeof_Server = "versionCodeof_Server";
    public static final String playStoreVersionCode = "playStoreVersionCode";
    public static final String isUpdateNotNow = "isUpdateNotNow";
    public static final String UpdateNotNowVersion = "UpdateNotNowVersion";

    public static final String PREF_APISECRET = "prefapisecret";
    public static final String PREF_NETWORKTYPE = "prefNetworkType";

    // Login Check Preference
    public static final String IS_LOGIN = "isLogin";

    // User Info Preference
    public static final String PREF_USER_NAME = "PREF_USER_NAME"; // user name
    public static final String PREF_USER_EMAIL = "PREF_USER_EMAIL"; // user email
    public static final String PREF_USER_MOBILE = "PREF_USER_MOBILE"; // user mobile
    public static final String PREF_USER_STORE_NAME = "PREF_USER_STORE_NAME"; // store name
    public static final String PREF_USER_CUST_ID = "PREF_USER_CUST_ID"; // user cust id
    public static final String PREF_USER_COUNTRY = "PREF_USER_COUNTRY"; // user country
    public static final String PREF_USER_PSW = "PREF_USER_PSW"; // user password
    public static final String PREF_USER_ACCOUNT = "PREF_USER_ACCOUNT"; // user account
    public static final String PREF_USER_PIC_BASE64 = "PREF_USER_PIC_BASE64"; // user picture base64 format
    public static final String PREF_USER_CURRENCY_CODE = "PREF_USER_CURRENCY_CODE"; // user currency code
    public static final String PREF_USER_CURRENCY_SYMBOL_LEFT = "PREF_USER_CURRENCY_SYMBOL_LEFT"; // user currency symbol left
    public static final String PREF_USER_CURRENCY_SYMBOL_RIGHT = "PREF_USER_CURRENCY_SYMBOL_RIGHT"; // user currency symbol right
    /**
     * This key is a different string from IS_LOGIN, so a value written under one key cannot be
     * read through the other.
     */
    public static final String PREF_IS_LOGIN = "PREF_IS_LOGIN"; // is login

    // User Token
    public static final String PREF_TOKEN = "PREF_TOKEN"; // Token is generated

    // Cart Items List
    public static final String PREF_CART_LIST = "PREF_CART_LIST"; // COMPLETE CART LIST

    /**
     * This is kept apart from PREF_CART_LIST, so the temp cart and the complete cart are stored
     * independently.
     */
    public static final String PREF_TEMP_CART_LIST = "PREF_TEMP_CART_LIST"; // TEMP CART LIST

    // Retailer
    public static final String PREF_RETAILER_ID = "retailer_id";

    // Search product list
    public static final String STRING_PRODUCT_JSON = "STRING_PRODUCT_JSON";

    // Category list
    public static final String PREF_CATEGORY_JSON = "PREF_CATEGORY_JSON";
    public static final String PREF_STORE_NAME = "PREF_STORE_NAME";
    public static final String PREF_UNIT = "PREF_UNIT";
    public static final String PREF_SHOULD_DOWNLOAD_IMAGE = "shoulddownloadimage";

    // Shared Preference
    public static final String SHARED_PREF_APP = "Garmato";

    // Static Field
    public static  int VIEW_TYPE = 1;
    /**
     * VIEW_TYPE starts equal to VIEW_LIST. These fields are not final, so any class can reassign
     * them at runtime.
     */
    public static int VIEW_LIST = 1;
    public static int VIEW_GRID = 2;

    // Product Page Number
    public static final String PREF_PAGE_NUMBER = "PREF_PAGE_NUMBER";

    // Stitching
    public static final String PREF_USER_STITCHING = "stitching";

    // Tab Name
    public static final String HOME = "HOME";

    // Stitching Order Flag
    public static final String WISH_TO_BUY = "Wish_To_Buy";
    public static final String READY_FOR_ESTIMATE = "Ready_For_Estimate";
    public static final String ORDER_PAY_NOW = "Order_Pay_Now";

    // Settings Firebase DB
    public static final String PREF_SETTINGS_FIREBASE = "PREF_SETTINGS_FIREBASE";

    // Shipping Prefrence
    public static final String PREF_SHIPPING = "PREF_SHIPPING";
    /**
     * Each _SET_FIRST_TIME key is a separate flag stored alongside its value key.
     */
    public static final String PREF_SHIPPING_SET_FIRST_TIME = "PREF_SHIPPING_SET_FIRST_TIME";

    // Email Entered Flag
    public static final String PREF_IS_EMAIL_ENTERED = "PREF_IS_EMAIL_ENTERED";

    // Custom Margin
    public static final String PREF_CUSTOM_MARGIN = "PREF_CUSTOM_MARGIN";
    public static final String PREF_CUSTOM_MARGIN_SET_FIRST_TIME = "PREF_CUSTOM_MARGIN_SET_FIRST_TIME";

    // Cart Clear All
    public static boolean CLEAR_ALL = false;

    public static final String PREF_UUID = "prefUUID";

    // Exchange Rates
    public static final String PREF_EXCHANGE_RATE = "PREF_EXCHANGE_RATE";

    // New Shortcut Intents
    public static final String INTENT_IS_FROM_SHORTCUT = "INTENT_IS_FROM_SHORTCUT";
    public static final String IS_ICON_CREATED = "IS_ICON_CREATED";

    // Version Code
    public static final String PREF_APP_VERSIONCODE = "PREF_APP_VERSIONCODE";

    // Force Update
    public static final String PREF_APP_IS_FORCE_UPDATE = "PREF_APP_IS_FORCE_UPDATE";
    public static final String PREF_APP_FORCE_UPDATE_TEXT = "PREF_APP_FORCE_UPDATE_TEXT";


    /**
     * Opens a chat link to the retailer contact taken from the stored user account JSON, with a
     * greeting prefilled.
     */
    public static void startWhatsAppChatSupport(Context context) {
        try {
            // Reads "" when no account is stored. Gson then yields no User, and the call on user
            // throws.
            String userJson = context.getSharedPreferences(SHARED_PREF_APP, Context.MODE_PRIVATE).getString(PREF_USER_ACCOUNT, "");
            Gson gson = new Gson();
            User user = gson.fromJson(userJson, User.class);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String url = "https://wa.me/" + user.getRetailerContact() + "/?text=Welcome to EXAMPLESTORE. India's 1st Ethnic Fashion Dealer Network. Genuine quality and price!";
            sendIntent.setData(Uri.parse(url));
            context.startActivity(sendIntent);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
