/*
 * Builds the message-firewall data-access object for a service address. Unlike the proxy factory,
 * each call returns a new instance, and the class keeps no state.
 */
package com.belvalin.cuteinfo.client.exchangeserver.app.factory;

import com.belvalin.cuteinfo.client.exchangeserver.app.messagefirewall.dao.IMessageFireWallDAO;
import com.belvalin.cuteinfo.client.exchangeserver.app.messagefirewall.impl.UMessageFireWallDAOImpl;

public class IAppClientFactory {

	public static IMessageFireWallDAO createIMessageFireWallDAOImpl(
            String serviceUrl) {
         return new UMessageFireWallDAOImpl(serviceUrl);
	}

	public IAppClientFactory() {
		super();
	}

	public static void main(String[] args) {

	}

}
