/*
 * Obtains a login token from the user security service and keeps it in the shared static token. It
 * can write that token to a file under the user's home folder and load key-value properties files
 * into the shared static Tmap. getToken must run before setProperties, because setProperties
 * writes whatever token is current.
 */
package com.belvalin.cuteinfo.client.util;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityClient;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityException;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class UserTokenTools {
    /**
     * Shared across all callers; getToken replaces it and setProperties reads it.
     */
    public static UserToken token = new UserToken();
    /**
     * Accumulates entries from every readProperties call, and later files overwrite earlier values
     * for the same key.
     */
    public static Map Tmap = new HashMap();

    public static UserToken getToken(String serverURL, String userName, String password) throws IOException {
        UserSecurityClient client;
        try {
            client = UserSecurityClientFactory.createUserSecurityClient(serverURL);
            // The password is hashed with MD5.getMD5 before it is sent, so the service compares
            // hashes.
            token = client.authenticateByMD5(userName, MD5.getMD5(password));
        } catch (UserSecurityException e) {
            e.printStackTrace();
            // On an authentication error the token is reset to an empty UserToken, so a failure
            // shows up as a null token ID rather than as an exception.
            token = new UserToken();
        }
        if (token.getTokenID() != null) {
            token.setUsername(userName);
        } else {
            System.out.println("获取 TokenID 失败......");
        }
        return token;
    }

    /**
     * 设置说明： 保存用户名及TokenID到用户目录下的本地文件
     */
    public static boolean setProperties() throws IOException {
        Properties props = System.getProperties();
        String userHome = props.getProperty("user.home");
        FileUtil.mkDir(userHome + File.separator + "Cuteinfo");
        if (token.getTokenID() != null) {
            FileWriter fout = new FileWriter(userHome + File.separator
                    + "Cuteinfo" + File.separator + "CuteInfoProps.txt");
            // Writes a single "username=tokenID" line that replaces the file, in a format that
            // readProperties can load back as one entry.
            fout.write(token.getUsername() + "=" + token.getTokenID());
            fout.close();
            return true;
        } else {
            System.out.println("获取 TokenID 失败......");
        }
        return false;
    }

    /**
     * 方法说明：读取Properties配置文件到map里
     */
    public static void readProperties(String filePath) {
        Properties props = new Properties();
        try {
            InputStream in = new BufferedInputStream(new FileInputStream(
                    filePath));

            try {
                // The stream is closed in finally even if parsing fails; any error is printed, and
                // no entries are added when loading fails.
                props.load(in);
            } finally {
                in.close();
            }
            Enumeration en = props.propertyNames();
            while (en.hasMoreElements()) {
                String key = (String) en.nextElement();
                String property = props.getProperty(key);
                Tmap.put(key, property);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
