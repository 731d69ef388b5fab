/*
 * Produces identifiers by delegating to UUIDHex.
 */
package com.belvalin.cuteinfo.client.util;

/**
 * UUID生成工具类
 */
public class GUIDUtil {
    /**
     * 生成UUID
     *
     * @return UUID
     */
    public static String generateID() {
        return UUIDHex.getUUIDHex();
    }
}
