package com.belvalin.cuteinfo.client.exchangeserver.usersecurty;

/**
 * 用户验证接口
 */
public interface UserSecurityClient {
  /**
   * 验证用户名及密码是否正确，正确则返回TokenID，错误抛异常
   * @param userName
   * @param password
   * @return
   * @throws UserSecurityException
   */
  public UserToken authenticate(String userName, String password) throws UserSecurityException;
  public UserToken authenticateByMD5(String username, String password) throws UserSecurityException;
  /**
   * 注销用户
   * @param userName
   * @param tokenID
   * @return
   * @throws UserSecurityException
   */
  public boolean logout(String userName, String tokenID)throws UserSecurityException;
  /**
   * 从缓存中取得用户的UserToken
   * @param username
   * @return
   */
  public UserToken getUserTokenCache(String username);
  
}
