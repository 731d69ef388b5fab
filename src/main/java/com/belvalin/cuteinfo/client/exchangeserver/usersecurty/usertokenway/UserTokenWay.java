/*
 * Contract that every token store follows: store a token, fetch it by username, or fetch just its
 * ID, with each subclass choosing its own backing storage.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

/**
 * 设置 UserToken
 *
 */
public abstract class UserTokenWay {
    /**
     * 设置 UserToken
     * @param userToken
     */
    public abstract void setUserToken(UserToken userToken);
    public abstract UserToken getUserToken(String username);
    public abstract String getUserTokenID(String username);
}
