/*
 * Hands out one shared UserSecurityClient held in a static field. The first create call builds it,
 * and every later call returns that same instance until clearUserSecurityClient resets the field
 * to null.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty;

/**
 * UserSecurity的工厂方法类,产生UserSecurityClientImpl的实例化
 */
public class UserSecurityClientFactory {
  private static UserSecurityClient client = null;
  /**
   * 产生单例实例化
   * @param serviceUrl
   * @return
   * @throws UserSecurityException
   */
  public static UserSecurityClient createUserSecurityClient(String serviceUrl) throws UserSecurityException {
    // A URL passed after the instance exists is ignored, so call clearUserSecurityClient first to
    // switch to another service.
    if (client == null) {
      client = new UserSecurityClientImpl(serviceUrl);
    }
    return client;
  }
  /**
   * 产生单例实例化
   * @return
   * @throws UserSecurityException
   */
  public static UserSecurityClient createUserSecurityClient() throws UserSecurityException {
    if (client == null) {
      client = new UserSecurityClientImpl();
    }
    return client;

  }
  /**
   * 清除单例
   *
   */
  public static void clearUserSecurityClient(){
    client = null;

  }
}
