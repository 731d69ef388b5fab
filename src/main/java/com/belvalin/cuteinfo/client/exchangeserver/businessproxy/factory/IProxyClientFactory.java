/*
 * Keeps a single proxy client in a static field and hands that same client to every caller.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.factory;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.dao.IProxyDAO;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.exception.UProxyException;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxyDAOImpl;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

public class IProxyClientFactory {
	
	/**
	 * Built on the first request; later service addresses are ignored until clearProxyClient
	 * resets this to null.
	 */
	private static IProxyDAO proxyDAO = null;
	public static IProxyDAO  createBusinessProxyDAOImpl(String serviceUrl) throws UProxyException{
		if(proxyDAO==null){
			proxyDAO = new UProxyDAOImpl(serviceUrl);
		}
		return proxyDAO;
	}

	/**
	 * Also replaces the stored user on an existing client, which changes the user seen by every
	 * holder of that client.
	 */
	public static IProxyDAO createBusinessProxyDAOImpl(UserToken user,String serviceUrl) 
	throws UProxyException{
		if(proxyDAO==null){
			proxyDAO = new UProxyDAOImpl(user, serviceUrl);
		}else{
			proxyDAO.setUser(user); 
		}
        return proxyDAO;
	}
	
	public static void clearProxyClient(){
		proxyDAO = null;
	}
}
