/*
 * Declares message-firewall operations for the token's user: add an entry that names another user
 * with a remark, remove that entry, or list the entries. None of them declares a checked
 * exception.
 */
package com.belvalin.cuteinfo.client.exchangeserver.app.messagefirewall.dao;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendResponse;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

public interface IMessageFireWallDAO {
	public UProxySendResponse createMessageFireWAll(UserToken user,final String shelteredUser,final String remark);

	public UProxySendResponse deleteMessageFireWAll(UserToken user,final String shelteredUser);

	public UProxySendResponse searchMessageFireWAllList(UserToken user);

}
