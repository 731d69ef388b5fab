/*
 * Token store that writes a token ID into a response cookie when it is built with an
 * HttpServletResponse; without one, writes do nothing. Reads never consult cookies: getUserToken
 * returns a new, unpopulated UserToken and getUserTokenID returns an empty string.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletResponse;

/**
 * 实现 cookies 的实现方式
 */
public class UserTokenCookies extends UserTokenWay{
    /**
     * Null when the no-argument constructor was used, which is what turns setUserToken into a
     * no-op.
     */
    private UserTokenCookie userTokenCookie;
    public UserTokenCookies(){
//        TODO 读取配置信息取得 currentServletContextPath 值，作为新添 cookie 的路径
    }
    public UserTokenCookies(HttpServletResponse response){
        this.userTokenCookie = new UserTokenCookie(response);
    }
    @Override
    public void setUserToken(UserToken userToken) {
        // 没有 response 时没有可写的 cookie
        if(this.userTokenCookie!=null){
            this.userTokenCookie.setCookie(userToken.getTokenID());
        }
    }
    @Override
    public UserToken getUserToken(String username) {
        UserToken userToken = new UserToken();
//        TODO 方法未实现
        return userToken;
    }

    @Override
    public String getUserTokenID(String username) {
        String tokenID = "";
        //TODO 该方法未实现
        return tokenID;
    }

    /**
     * 不能实例化，只能由该类内部创建
     */
    private class UserTokenCookie {
        private HttpServletResponse response;
        public UserTokenCookie(HttpServletResponse response){
            this.response = response;
        }
        public void setCookie(String tokenID){
             response.setHeader("P3P","CP=\"CURa ADMa DEVa PSAo PSDo OUR BUS UNI PUR INT DEM STA PRE COM NAV OTC NOI DSP COR\""); // P3P 隐私策略头
             // The cookie name comes from configuration, and the cookie value is the token ID
             // alone, not the username.
             Cookie cookie = new Cookie(UserTokenWayConfig.userTokenCookiesName,tokenID);
             cookie.setMaxAge(60); // 设置Cookie存，单位为秒,60秒
//TODO 这里需要设置对应的 ContextPath
             cookie.setPath("/");
             cookie.setDomain(".a.com");
             response.addCookie(cookie);
        }
    }
}
