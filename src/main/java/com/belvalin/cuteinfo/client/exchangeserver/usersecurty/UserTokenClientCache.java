/*
 * Holds only a private constant "10", the code other classes use to select the map store.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty;

public class UserTokenClientCache {
    private final String USERTOKEN_CLIENT_CACHE_WAY_10 = "10";
}
