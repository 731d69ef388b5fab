/*
 * Reads the token-caching settings once, when the class loads, into public static fields that the
 * other classes read directly.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import com.belvalin.cuteinfo.client.util.Configuration;

/**
 * usertoken的配置文件
 *
 */
public class UserTokenWayConfig {
    private static Configuration config = new Configuration();
    public static String userTokenWay =
            config.getValue("cuteinfo_client_usertoken_cacheway");
    public static boolean userTokenCacheTag =
            config.getValue("cuteinfo_client_usertoken_iscache").equals("true");
    public static String userTokenCookiesName =
            config.getValue("cuteinfo_client_usertoken_cache_cookies_name");
    public static String userTokenSessionName = 
            config.getValue("cuteinfo_client_usertoken_cache_session_name");
}
