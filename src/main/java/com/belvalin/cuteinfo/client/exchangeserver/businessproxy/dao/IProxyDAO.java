/*
 * Sends a business request to the proxy service, using either the user given per call or the one
 * stored by setUser. The implementation throws UProxyException for invalid input or a failed
 * remote call, and reports a rejected request as a fault in the response.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.dao;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.exception.UProxyException;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendRequest;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendResponse;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

public interface IProxyDAO {
	public void setUser(UserToken user);
	
	public UProxySendResponse proxySend(UserToken user,UProxySendRequest request) throws UProxyException;
	
	public UProxySendResponse proxySend(UProxySendRequest request) throws UProxyException;
}
