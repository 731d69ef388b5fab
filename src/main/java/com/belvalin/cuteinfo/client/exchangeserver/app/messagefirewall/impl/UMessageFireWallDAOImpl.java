/*
 * Turns each message-firewall operation into a small XML document, pairs it with a fixed action
 * code, and sends it through the shared business proxy. Every method escapes each value, builds
 * its elements in the same order and returns the proxy's response. When the proxy throws, the
 * caller gets a fresh response instead, with result false and a null fault.
 */
package com.belvalin.cuteinfo.client.exchangeserver.app.messagefirewall.impl;

import com.belvalin.cuteinfo.client.exchangeserver.app.messagefirewall.dao.IMessageFireWallDAO;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.exception.UProxyException;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.factory.IProxyClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendRequest;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendResponse;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

public class UMessageFireWallDAOImpl implements IMessageFireWallDAO {
	
	/**
	 * Action codes sent alongside the XML, one for each operation: create, delete, search.
	 */
	private final String create_ACTIONTYPE = "SEC_MSFW_211";
	private final String delete_ACTIONTYPE = "SEC_MSFW_212";
	private final String search_ACTIONTYPE = "SEC_MSFW_213";
	/**
	 * Passed to the proxy factory on every call, but it takes effect only if no shared proxy
	 * exists yet; otherwise the existing proxy's address is used.
	 */
	private String serviceUrl = "";
	
	
	public UMessageFireWallDAOImpl(String serviceUrl) {
		super();
		this.serviceUrl = serviceUrl;
	}

	/**
	 * user must be non-null, because its username is read before anything is sent. A null
	 * shelteredUser or remark is written as an empty value, for example <remark></remark>.
	 */
	public UProxySendResponse createMessageFireWAll(UserToken user,String shelteredUser, String remark) {
		UProxySendResponse response = new UProxySendResponse();

		// With username u1, shelteredUser u2 and a null remark, the body becomes
		// <root><messagefirewall><curruserid>u1</curruserid><blacklistuserid>u2</blacklistuserid><remark></remark></messagefirewall></root>.
		StringBuffer sBuffer = new StringBuffer("<?xml version='1.0' encoding='UTF-8'?>");
		sBuffer.append("<root><messagefirewall>");
		sBuffer
				.append("<curruserid>" + escapeXml(user.getUsername())
						+ "</curruserid>");
		sBuffer
				.append("<blacklistuserid>" + escapeXml(shelteredUser)
						+ "</blacklistuserid>");
		sBuffer.append("<remark>" + escapeXml(remark) + "</remark>");
		sBuffer.append("</messagefirewall></root>");

		UProxySendRequest request = new UProxySendRequest(create_ACTIONTYPE,
				sBuffer.toString());
		// The proxy also needs a non-null username and token ID. If either is null, or the remote
		// call fails, the exception is caught here and the default response from above is
		// returned.
		try {
			response = IProxyClientFactory
					.createBusinessProxyDAOImpl(serviceUrl).proxySend(user,
							request);
		} catch (UProxyException e) {
		}

		return response;
	}

	/**
	 * Builds the same document as create, without the remark element, and sends it with the delete
	 * action code.
	 */
	public UProxySendResponse deleteMessageFireWAll(UserToken user,String shelteredUser) {
		UProxySendResponse response = new UProxySendResponse();
		StringBuffer sBuffer = new StringBuffer("<?xml version='1.0' encoding='UTF-8'?>");
		sBuffer.append("<root><messagefirewall>");
		sBuffer
				.append("<curruserid>" + escapeXml(user.getUsername())
						+ "</curruserid>");
		sBuffer
				.append("<blacklistuserid>" + escapeXml(shelteredUser)
						+ "</blacklistuserid>");
		sBuffer.append("</messagefirewall></root>");
		UProxySendRequest request = new UProxySendRequest(delete_ACTIONTYPE,
				sBuffer.toString());
		try {
			response = IProxyClientFactory
					.createBusinessProxyDAOImpl(serviceUrl).proxySend(user,
							request);
		} catch (UProxyException e) {
		}
		return response;
	}

	/**
	 * Sends only the current user's ID; any entries come back as XML in the response's
	 * businessReXML.
	 */
	public UProxySendResponse searchMessageFireWAllList(UserToken user) {

		UProxySendResponse response = new UProxySendResponse();

		StringBuffer sBuffer = new StringBuffer("<?xml version='1.0' encoding='UTF-8'?>");
		sBuffer.append("<root><messagefirewall>");
		sBuffer
				.append("<curruserid>" + escapeXml(user.getUsername())
						+ "</curruserid>");
		sBuffer.append("</messagefirewall></root>");
		UProxySendRequest request = new UProxySendRequest(search_ACTIONTYPE,
				sBuffer.toString());
		try {
			response = IProxyClientFactory
					.createBusinessProxyDAOImpl(serviceUrl).proxySend(user,
							request);
		} catch (UProxyException e) {
		}
		return response;
	}

	// Escapes XML markup characters so that values cannot alter the request document.
	private static String escapeXml(String value) {
		// Null is written as an empty value.
		if (value == null) {
			return "";
		}
		// "&" must be replaced first. Otherwise the "&" of each later entity would be escaped
		// again, and "a<b" would become "a&amp;lt;b" instead of "a&lt;b".
		return value.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;")
				.replace("'", "&apos;");
	}

}
