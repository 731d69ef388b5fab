/*
 * In-memory token store keyed by username, wrapped with Collections.synchronizedMap so that single
 * get and put calls can come from several threads.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 使用 Map 实现
 *
 */
public class UserTokenMap extends UserTokenWay {

    private Map<String, UserToken> userTokenMap;
    public UserTokenMap(){
userTokenMap = Collections.synchronizedMap(new HashMap<String,UserToken>());
    }

    @Override
    public void setUserToken(UserToken userToken){
        if(userTokenMap!=null&&userToken!=null){
            // A second token for the same username replaces the first, and a null token is
            // ignored.
            userTokenMap.put(userToken.getUsername(), userToken);
        }
    }

    @Override
    public UserToken getUserToken(String username){
        if(userTokenMap!=null){
            return userTokenMap.get(username);
        }else{
            return null;
        }
    }
    @Override
    public String getUserTokenID(String username) {
        if(userTokenMap!=null){
            UserToken userToken = userTokenMap.get(username);
            // Returns null when the user has no entry instead of failing on the missing token.
            return userToken == null ? null : userToken.getTokenID();
        }else{
            return null;
        }
    }
}
