/*
 * Exercises the business proxy client and the message firewall built on it, against the exchange
 * server that StandInTest starts fresh for every test. Each test signs a user in and sends action
 * types with a firewall XML payload. It then checks the result flag, the fault code and message,
 * or the blacklist that the blacklist helper parses from the returned XML. The factory is cleared
 * between clients so that a new proxy is really built, which lets a test check that an earlier
 * proxy keeps its own endpoint.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.cuteinfo.client.StandInTest;
import com.belvalin.cuteinfo.client.exchangeserver.app.factory.IAppClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.app.messagefirewall.dao.IMessageFireWallDAO;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.dao.IProxyDAO;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.exception.UProxyException;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.factory.IProxyClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendRequest;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendResponse;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.io.ByteArrayInputStream;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The business proxy and the message firewall that runs through it.
 */
public class BusinessProxyTest extends StandInTest {

	/**
	 * Builds the one-entry payload that the firewall actions take. user and other are pasted in
	 * unescaped, so callers pass plain names; an empty other gives an empty blacklistuserid
	 * element.
	 */
	private static String firewallXML(String user, String other) {
		return "<?xml version='1.0' encoding='UTF-8'?><root><messagefirewall><curruserid>" + user
				+ "</curruserid><blacklistuserid>" + other + "</blacklistuserid><remark>spam</remark></messagefirewall></root>";
	}

	@Test
	public void proxySendBringsBackResultDocumentAndFault() throws Exception {
		// signIn returns a live token from the server, and this first proxy gets it with each call
		// rather than at creation.
		UserToken alice = signIn("alice");
		IProxyDAO proxy = IProxyClientFactory.createBusinessProxyDAOImpl(url("ExchangeBusinessProxyService"));
		// The entry sent here, with alice, bob and the remark spam, is what the SEC_MSFW_213 call
		// below must return.
		UProxySendResponse added = proxy.proxySend(alice, new UProxySendRequest("SEC_MSFW_211", firewallXML("alice", "bob")));
		assertTrue(added.isResult());
		assertNull(added.getGenericFault());

		// Without clearing, the factory could hand back the proxy made above, and the token-bound
		// variant would not be built.
		IProxyClientFactory.clearProxyClient();
		// This proxy holds the token, so proxySend takes the request alone.
		IProxyDAO own = IProxyClientFactory.createBusinessProxyDAOImpl(alice, url("ExchangeBusinessProxyService"));
		UProxySendResponse listed = own.proxySend(new UProxySendRequest("SEC_MSFW_213", firewallXML("alice", "")));
		assertTrue(listed.isResult());
		// blacklist maps each listed user to a remark, so bob's entry must carry the remark sent
		// by the earlier call.
		assertEquals("spam", blacklist(listed.getBusinessReXML()).get("bob"));

		// An action type the server does not know is answered with a fault, not an exception: the
		// result is false, and the code and message come back in getGenericFault.
		UProxySendResponse unknown = own.proxySend(new UProxySendRequest("SEC_MSFW_299", firewallXML("alice", "bob")));
		assertFalse(unknown.isResult());
		assertEquals("404", unknown.getGenericFault().getCode());
		assertEquals("unknown action type SEC_MSFW_299", unknown.getGenericFault().getMessage());
	}

	@Test
	public void aProxyKeepsItsServiceWhenAnotherIsCreated() throws Exception {
		UserToken alice = signIn("alice");
		// first is created against the real service before the factory is cleared and a second
		// client is aimed at a service that does not exist. If the two shared an endpoint, first's
		// call would fail.
		IProxyDAO first = IProxyClientFactory.createBusinessProxyDAOImpl(alice, url("ExchangeBusinessProxyService"));
		IProxyClientFactory.clearProxyClient();
		IProxyClientFactory.createBusinessProxyDAOImpl(alice, url("NoSuchService"));
		assertTrue(first.proxySend(new UProxySendRequest("SEC_MSFW_213", firewallXML("alice", ""))).isResult());
	}

	@Test(expected = UProxyException.class)
	public void userWithoutTokenIsRefusedBeforeTheCall() throws Exception {
		// This token has a user name but no token ID. Creating the DAO and calling proxySend are
		// both inside the test, so the expected UProxyException may come from either.
		UserToken noToken = new UserToken();
		noToken.setUsername("alice");
		IProxyClientFactory.createBusinessProxyDAOImpl(url("ExchangeBusinessProxyService"))
				.proxySend(noToken, new UProxySendRequest("SEC_MSFW_213", firewallXML("alice", "")));
	}

	@Test
	public void firewallAddsListsAndRemovesABlacklistedUser() throws Exception {
		UserToken bob = signIn("bob");
		IMessageFireWallDAO firewall = IAppClientFactory.createIMessageFireWallDAOImpl(url("ExchangeBusinessProxyService"));
		// The remark holds all five XML special characters, so the round trip matches only if they
		// are escaped on the way out and restored by the parser.
		String remark = "R&D <team> 'single' \"double\"";
		assertTrue(firewall.createMessageFireWAll(bob, "carol", remark).isResult());
		// A null remark is accepted and comes back as an empty remark.
		assertTrue(firewall.createMessageFireWAll(bob, "alice", null).isResult());
		Map<String, String> listed = blacklist(firewall.searchMessageFireWAllList(bob).getBusinessReXML());
		assertEquals(remark, listed.get("carol"));
		assertEquals("a missing remark is empty", "", listed.get("alice"));

		// Deleting carol must leave alice's entry in place, and the next search checks both.
		assertTrue(firewall.deleteMessageFireWAll(bob, "carol").isResult());
		listed = blacklist(firewall.searchMessageFireWAllList(bob).getBusinessReXML());
		assertFalse(listed.containsKey("carol"));
		assertTrue(listed.containsKey("alice"));
	}

	/**
	 * The blacklisted users of a search result, with their remarks.
	 */
	private static Map<String, String> blacklist(String xml) throws Exception {
		// The reply is parsed from its UTF-8 bytes, and every messagefirewall element anywhere in
		// the document counts as one entry.
		NodeList entries = DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new ByteArrayInputStream(xml.getBytes("UTF-8"))).getElementsByTagName("messagefirewall");
		Map<String, String> blacklist = new HashMap<String, String>();
		for (int i = 0; i < entries.getLength(); i++) {
			// item(0) is null when an entry lacks blacklistuserid or remark, and getTextContent
			// then throws NullPointerException. A repeated user keeps the later remark, because
			// put overwrites.
			Element entry = (Element) entries.item(i);
			blacklist.put(entry.getElementsByTagName("blacklistuserid").item(0).getTextContent(),
					entry.getElementsByTagName("remark").item(0).getTextContent());
		}
		return blacklist;
	}
}
