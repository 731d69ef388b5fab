/*
 * Reads tokens from a properties file in the user's home directory, loading it again on every
 * getUserToken call. Writing a token does nothing, and getUserTokenID returns an empty string.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 实现 text 文本的实现方式
 *
 */
public class UserTokenText extends UserTokenWay {

    @Override
    public void setUserToken(UserToken userToken) {
//TODO 方法未实现
    }
    /**
     * 读取 UserTokenTools.setProperties 写入用户目录的文本文件(用户名=TokenID)
     */
    @Override
    public UserToken getUserToken(String username) {
        UserToken userToken = new UserToken();
        Properties props = new Properties();
        try {
            // The path is user.home/Cuteinfo/CuteInfoProps.txt; a missing or unreadable file only
            // prints a stack trace and leaves props empty.
            InputStream in = new FileInputStream(System.getProperty("user.home") + File.separator
                    + "Cuteinfo" + File.separator + "CuteInfoProps.txt");
            try {
                props.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The returned token is never null, and its fields are filled only when the key exists;
        // for example, the line "user1=T9" gives username user1 and token ID T9.
        if (props.getProperty(username) != null) {
            userToken.setUsername(username);
            userToken.setTokenID(props.getProperty(username));
        }
        return userToken;
    }

    @Override
    public String getUserTokenID(String username) {
        String tokenID = "";
//TODO 该方法未实现
        return tokenID;
    }
}
