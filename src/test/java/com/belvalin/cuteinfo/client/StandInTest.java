package com.belvalin.cuteinfo.client;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.factory.IProxyClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.factory.ITransportClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityException;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import org.junit.After;
import org.junit.Before;

import standin.ExchangeServer;

/**
 * Runs a fresh stand-in exchange server on a free loopback port for each test, and clears the
 * library's singletons.
 */
public abstract class StandInTest {
	protected static ExchangeServer server;

	@Before
	public void startServer() throws Exception {
		server = new ExchangeServer(0);
		UserSecurityClientFactory.clearUserSecurityClient();
		IProxyClientFactory.clearProxyClient();
		ITransportClientFactory.clearMessageTransporterClient();
		com.belvalin.cuteinfo.client.exchangeserver.messagetransport.ITransportClientFactory.clearTransportClient();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	protected static String url(String service) {
		return "http://127.0.0.1:" + server.getPort() + "/axis2/services/" + service;
	}

	/**
	 * Signs in one of the stand-in's users, whose password is the name followed by "-pass".
	 */
	protected static UserToken signIn(String user) throws UserSecurityException {
		return UserSecurityClientFactory.createUserSecurityClient(url("ExchangeUserSecurity")).authenticate(user, user + "-pass");
	}
}
