/*
 * Holds the account component's constants: the login page's router path, server hosts for
 * different environments, the user agreement page address and one server result code.
 */
package com.dorsaro.component.biz.account;

public class Consts {

    private static final String COMPONENT_NAME = "account";

    public static final String API_VERSION = "v3";

    public static final String ROUTE_PATH_LOGIN = "/" + COMPONENT_NAME + "/login";


    public static String BASE_URL = "https://official.api.example/";

    public static final String PUBLISH_HOST_NEW = "https://official.api.example/";

    public static final String STABILIZE_HOST = "https://test.api.example/";

    public static final String TEST_HOST = "https://stabilize.api.example/";

    /**
     * Result code of a third-party login whose account has no bound mobile; LoginActivity then
     * opens ThirdLoginBindActivity.
     */
    public static final int OTHER_WAY_LOGIN_HAS_NOT_BIND_MOBILE = 120009;

    public static final String URL_USER_AGREEMENT = "http://docs.example/user-agreement/user-agreement.html";
}
