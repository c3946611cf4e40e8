/*
 * Holds the URL constants that ApiService uses in its annotations. They are built only from other
 * static final strings, so they stay compile-time constants as annotations require. The class is
 * package-private, so only the api package can see them.
 */
package com.talmeto.application.api;

class ApiUrls {

    private static final String SERVER_URL_DEV = "http://shop-api.example/WUcr4Uo/apis/share-api/index.php";
    private static final String SERVER_URL_PRO = "http://shop-api.example/WUcr4Uo/apis/share-api/";
    /**
     * Every SERVER_URL-based endpoint follows this choice. If it pointed at SERVER_URL_DEV,
     * categories would become ".../index.php?action=categories".
     */
    static final String SERVER_URL = SERVER_URL_PRO;
    private static final String STOREFRONT_URL = "http://storefront.example/mobileapp/frontend/shop";

    final static String categories = SERVER_URL + "?action=categories";
    final static String filter_list = SERVER_URL + "?action=vendor_filter_list";
    final static String filterListServices = SERVER_URL_DEV;
    final static String shareListService = SERVER_URL;
    final static String shareViewService = SERVER_URL;
    /**
     * Four endpoints share the storefront URL and differ only in the request body they send.
     */
    final static String languageService = STOREFRONT_URL;
    final static String registrationService = STOREFRONT_URL;
    final static String countryService = STOREFRONT_URL;
    final static String stateService = STOREFRONT_URL;
    final static String userdetail = SERVER_URL;
    final static String accountService = SERVER_URL;
    final static String bookingService = SERVER_URL;
    final static String setProfitService = SERVER_URL;

}
