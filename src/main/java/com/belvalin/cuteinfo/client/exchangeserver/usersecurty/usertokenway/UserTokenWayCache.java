/*
 * Holds one shared, replaceable instance each of the map, cookie and session stores in static
 * fields. Getters return the current instance, and each setter swaps in a fresh one. There is no
 * holder for the text store.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import javax.servlet.http.HttpServletResponse;

/**
 * 实现将存储user的几种形式做成全局共享变量的形势
 * 配置文件中选择某种形势(配置到指定的存储方式) 10 20 30 40
 * 10 代表想将user存入map中，映射为10
 * 20 代表想将user存入cookies中，映射为20
 * 30 代表想将user存入文本中，映射为30
 * 40 代表想将user存入session中，映射为40
 *
 */
public class UserTokenWayCache {
    private static UserTokenWay userTokenWayMap = new UserTokenMap();//map形式
    private static UserTokenWay userTokenWayCookies = new UserTokenCookies();//cookies形式
    private static UserTokenWay userTokenWaySession = new UserTokenSession();//session形式

    public static UserTokenWay getUserTokenWayMap(){
        return userTokenWayMap;
    }

    public static UserTokenWay getUserTokenWayCookies(){
        return userTokenWayCookies;
    }

    public static UserTokenWay getUserTokenWaySession(){
        return userTokenWaySession;
    }

    public static void setUserTokenWayMap(){
        // Drops the old map, so every token cached up to this point is discarded.
        userTokenWayMap = new UserTokenMap();
    }

    /**
     * 启动时没有 response：cookies 形式先不带 response，由每个 response 再调用下面的方法
     */
    public static void setUserTokenWayCookies(){
        UserTokenWayCache.userTokenWayCookies = new UserTokenCookies();
    }

    public static void setUserTokenWayCookies(HttpServletResponse response){
        // The field is global, so the store bound to the most recent response is the one every
        // later caller sees.
        UserTokenWayCache.userTokenWayCookies = new UserTokenCookies(response);
    }

    public static void setUserTokenWaySession(){
        UserTokenWayCache.userTokenWaySession = new UserTokenSession();
    }
}
