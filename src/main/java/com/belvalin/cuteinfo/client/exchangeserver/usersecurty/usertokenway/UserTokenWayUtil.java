/*
 * Looks up a cached UserToken by username, using the way code from UserTokenWayConfig. Codes 10,
 * 20 and 40 all read the shared map store, 30 reads the text file afresh, and any other or empty
 * code gives null.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

/**
 * UserToken 缓存处理类
 * 这里的操作都需要知道存放方式，还需要UserToken的用户名
 * 读取配置文件中的某种形式
 *
 * 以某种方式保存一个UserToken需要注意：
 * 1 选择方式(配置文件中选定方式或程序员自定义选定形式)
 * 2 在接口中的 正确性 或者是 抽象类 等方式保证实现类的存储实现
 * 	 并不是在所有的支持的方式中，都实现了相应方式的存储
 * 	 所以从接口，工厂方法，抽象类 等方法，避免某种形式没有实现
 * 或者是没有进行缓存管理
 *
 */
public class UserTokenWayUtil {

	
	public static UserToken getUserToken(String username){
		UserToken userToken = null;
		// A null or empty username returns null without touching any store.
		if(username!=null&&username.length()!=0){
			String way = UserTokenWayConfig.userTokenWay;
			userToken = getUserToken(way, username);
		}
		return userToken;
	}
    /**
     * 根据存放方式，得到相应方式的tokenid
     * @return tokenID
     */
	public static String getUserTokenID(String username){
		String result = null;
		UserToken userToken = null;
		if(username!=null&&username.length()!=0){
			String way = UserTokenWayConfig.userTokenWay;
			userToken = getUserToken(way, username);
			// The text way returns a token object even for an absent user, so in that case the ID
			// is whatever an untouched UserToken holds rather than null.
			if(userToken == null){
				result = null;
			}else{
				result = userToken.getTokenID();
			}
		}
		return result;
	}
    private static UserToken getUserToken(String way,String username){
        UserToken userToken = null;
        if(way!=null&&way.length()!=0){
            // For example, way "20" with username u1 calls getUserTokenByCookies, which reads the
            // map store, so it finds the token that authenticate cached there.
            if(way.equals("10")){
                userToken = getUserTokenByMap(username);
            }else if(way.equals("20")){
                userToken = getUserTokenByCookies(username);
            }else if(way.equals("30")){
                userToken = getUserTokenByText(username);
            }else if(way.equals("40")){
                userToken = getUserTokenBySession(username);
            }else{
            	userToken = null;
            }
        }
        return userToken;
    }
    private static UserToken getUserTokenByMap(String username){
        return UserTokenWayCache.getUserTokenWayMap().getUserToken(username);
    }
    private static UserToken getUserTokenByCookies(String username){
        return UserTokenWayCache.getUserTokenWayMap().getUserToken(username);
    }
    private static UserToken getUserTokenBySession(String username){
        return UserTokenWayCache.getUserTokenWayMap().getUserToken(username);
    }
    private static UserToken getUserTokenByText(String username){
    	// A new UserTokenText is made on each call, so the file is read again for every lookup.
    	UserTokenWay userTokenWay = new UserTokenText();
        return userTokenWay.getUserToken(username);
    }
}
