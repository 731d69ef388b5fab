package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

/**
 * 消息传递接口，提供消息传递的操作定义
 */
public interface IMessageTransporter {

	/**
	 * 消息传递中关于消息发送的接口定义
	 * @param token:client端用户令牌
	 * @param sendRequest：消息传递中关于消息发送申请信息包装。
	 * @return
	 */
	USendResponse send(UserToken token, USendRequset sendRequest)
			throws UMessageTransportException;

	
	/**
	 * 消息传递中关于消息接收的接口定义
	 * @param token：client端用户令牌
	 * @param receiveRequest：消息接收时，对接收申请的信息包装
	 * @return
	 */
	UReceiveResponse receive(UserToken token, UReceiveRequest receiveRequest)
			throws UMessageTransportException;

	
	/**
	 * 消息传递中关于消息接收确认的接口定义
	 * @param token：client 端用户令牌
	 * @param confirmRequest:消息确认申请
	 * @return
	 */
	UConfirmReceiveResponse confirm(UserToken token, UConfirmReceiveRequest confirmRequest)
			throws UMessageTransportException;

}
