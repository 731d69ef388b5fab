/*
 * Authenticates users against a remote security service through a stub and turns a successful
 * reply into a UserToken. When caching is enabled, the token is also stored in the shared map
 * store. The stub is static, so every instance shares the one built by the most recent URL
 * constructor. The no-argument constructor leaves the stub as it was, and authentication throws
 * UserSecurityException while it is still null. Logout goes through the same stub but reports
 * failure as false instead of throwing.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty;

import com.belvalin.cuteinfo.client.exchangeserver.security.stub.ExchangeUserSecurityStub;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway.UserTokenWayCache;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway.UserTokenWayConfig;
import com.belvalin.cuteinfo.client.util.MD5;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;

/**
 * 用户安全验证接口实现
 */
public class UserSecurityClientImpl implements UserSecurityClient{
	/**
	 * Static, so creating an instance with a new URL replaces the stub for every existing instance
	 * too.
	 */
	private static ExchangeUserSecurityStub stub;
	/**
	 * @throws UserSecurityException 
	 * 
	 */
	public UserSecurityClientImpl() throws UserSecurityException {
	}
	/**
	 * @param securityUrl
	 * @throws UserSecurityException
	 */
	public UserSecurityClientImpl(String securityUrl) throws UserSecurityException {
		try {
			// An AxisFault here is wrapped and rethrown before the assignment completes, so any
			// earlier stub stays in place.
			stub = new ExchangeUserSecurityStub(securityUrl);
		} catch (AxisFault e) {
			throw new UserSecurityException("Can not create user security client", e);
		}
	}

	
	
	/**
	 * 验证用户名，密码直接传入MD5加密后的密码
	 */
	public UserToken authenticateByMD5(String userName, String password) throws UserSecurityException {
		UserToken user = null;
		String tokenID;
		// The password is sent exactly as given, so the caller must already have hashed it;
		// authenticate differs only by hashing first.
		ExchangeUserSecurityStub.AuthenticateRequest request = new ExchangeUserSecurityStub.AuthenticateRequest();
		ExchangeUserSecurityStub.AuthenticateRequestType type = new ExchangeUserSecurityStub.AuthenticateRequestType();
		request.setAuthenticateRequest(type);
		type.setUserName(userName);
		type.setPassword(password);
		ExchangeUserSecurityStub.AuthenticateResponse response = null;
		if(stub == null){
			throw new UserSecurityException("Authenticate failed because no client was created with a service URL.", null);
		}
		try{
			response = stub.authenticate(request);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new UserSecurityException("Authenticate failed because remote call failed.",e);
		}
		// A null reply yields null rather than an exception, so callers must check for both
		// outcomes.
		if(response == null){
			return null;
		}	
		ExchangeUserSecurityStub.GenericFaultType fault = response.getAuthenticateResponse().getGenericFault();
		// A fault in the reply becomes a UserSecurityException carrying the service's code and
		// message, and no token is cached in that case.
		if(fault != null){
			UserSecurityException ex = new UserSecurityException();
			ex.setErrorCode( fault.getCode());
			ex.setErrorMessage(fault.getErrorMessage());
			throw ex;
		}
		tokenID = response.getAuthenticateResponse().getUserTokenID();
        user = new UserToken();
        user.setUsername(userName);
        user.setTokenID(tokenID);
        // Caches only when UserTokenWayConfig.userTokenCacheTag is true, and then always into the
        // map store, whatever way code is configured.
        setUserTokenCacheWay(user);
        return user;
	}
	/**
	 * 验证用户名，密码不用先MD5编码，直接传入密码
	 */
	public UserToken authenticate(String userName, String password) throws UserSecurityException {
		UserToken user = null;
		String tokenID;
		ExchangeUserSecurityStub.AuthenticateRequest request = new ExchangeUserSecurityStub.AuthenticateRequest();
		ExchangeUserSecurityStub.AuthenticateRequestType type = new ExchangeUserSecurityStub.AuthenticateRequestType();
		request.setAuthenticateRequest(type);
		type.setUserName(userName);
		// Hashed here through MD5.getMD5, so a caller that already holds a hash should use
		// authenticateByMD5 to avoid hashing twice.
		type.setPassword(MD5.getMD5(password));
		ExchangeUserSecurityStub.AuthenticateResponse response = null;
		if(stub == null){
			throw new UserSecurityException("Authenticate failed because no client was created with a service URL.", null);
		}
		try{
			response = stub.authenticate(request);
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new UserSecurityException("Authenticate failed because remote call failed.",e);
		}
		if(response == null){
			return null;
		}	
		ExchangeUserSecurityStub.GenericFaultType fault = response.getAuthenticateResponse().getGenericFault();
		if(fault != null){
			UserSecurityException ex = new UserSecurityException();
			ex.setErrorCode( fault.getCode());
			ex.setErrorMessage(fault.getErrorMessage());
			throw ex;
		}
		tokenID = response.getAuthenticateResponse().getUserTokenID();
        user = new UserToken();
        user.setUsername(userName);
        user.setTokenID(tokenID);
        setUserTokenCacheWay(user);
        return user;
	}

	/* (non-Javadoc)
	 * @see com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityClient#logout(java.lang.String, java.lang.String)
	 */
	public boolean logout(String userName, String tokenID)throws UserSecurityException {
        boolean result = false;
		ExchangeUserSecurityStub.LogoutRequest logoutRequest=new ExchangeUserSecurityStub.LogoutRequest();
		ExchangeUserSecurityStub.LogoutRequestType logoutRequestType=new ExchangeUserSecurityStub.LogoutRequestType();
		logoutRequestType.setUserName(userName);
		logoutRequestType.setTokenID(tokenID);
		logoutRequest.setLogoutRequest(logoutRequestType);

        ExchangeUserSecurityStub.LogoutResponse logoutResponse = null;
        
        //有可能调用不成功,这里捕获异常,用以跳过实现
        try {
            // Any exception, including the one a null stub raises, leaves logoutResponse null, so
            // the method returns false.
            logoutResponse = stub.logout(logoutRequest);
        } catch (Exception e) {
            
        }

        // True only when a reply arrived and its logout result is true; the cached token for this
        // user is not removed here.
        if (logoutResponse != null && logoutResponse.getLogoutResponse().getLogoutResult()) {
            result = true;
        }

        return result;
	}

	/**
	 * Writes to the map store held by UserTokenWayCache, which keys tokens by username and
	 * replaces an earlier token for the same user.
	 */
	public void setUserTokenCacheWay(UserToken user) {
		if(UserTokenWayConfig.userTokenCacheTag){
			UserTokenWayCache.getUserTokenWayMap().setUserToken(user);
		}
	}
	
	/**
	 * Reads only the map store; with caching disabled it returns null without looking.
	 */
	public UserToken getUserTokenCache(String username) {
		if(UserTokenWayConfig.userTokenCacheTag){
			return UserTokenWayCache.getUserTokenWayMap().getUserToken(username);
		}else{
			return null;
		}
	}

}
