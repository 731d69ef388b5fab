/*
 * On web application startup, when caching is enabled, resets the store named by the configured
 * way code: 10 is the map, 20 is cookies without a response, and 40 is the session.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

/**
 * UserToken 缓存技术
 *
 */
public class UserTokenWayCacheListener implements ServletContextListener{

    @Override
    public void contextInitialized(ServletContextEvent event) {
        //初始化model缓存类型
        if(UserTokenWayConfig.userTokenCacheTag){
            // userTokenWay must be non-null here because equals is called on it; code 30 or any
            // other value changes nothing.
            if(UserTokenWayConfig.userTokenWay.equals("10")){
                UserTokenWayCache.setUserTokenWayMap();
            }else if(UserTokenWayConfig.userTokenWay.equals("20")){
                UserTokenWayCache.setUserTokenWayCookies();
            }else if(UserTokenWayConfig.userTokenWay.equals("40")){
                UserTokenWayCache.setUserTokenWaySession();
            }
        }
    }

    @Override
    public void contextDestroyed(ServletContextEvent sce) {
        
    }
}
