/*
 * Store whose calls touch no session: setUserToken discards its argument, getUserToken returns a
 * new, unpopulated UserToken for any name, and getUserTokenID returns an empty string.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

/**
 * 实现 session 的实现方式
 *
 */
public class UserTokenSession extends UserTokenWay{
    @Override
    public void setUserToken(UserToken userToken) {
//TODO 方法未实现
    }
    @Override
    public UserToken getUserToken(String username) {
        UserToken userToken = new UserToken();
//TODO 方法未实现
        return userToken;
    }
    @Override
    public String getUserTokenID(String username) {
        String tokenID = "";
//TODO 方法未实现
        return tokenID;
    }
}
