/*
 * Hands out one shared transporter held in a static field: the first call builds it from the token
 * and URL, later calls reuse it and only swap the user token.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.factory;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.dao.IMessageTransporterDAO;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.exception.UMessageTransportException;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UMessageTransporterDAOImpl;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

/**
 * 消息交换实体生成工厂类
 */
public class ITransportClientFactory {

	private static IMessageTransporterDAO transporter=null;
	
	/**
	 * 创建MessageTransporter客户端
	 * @throws UMessageTransportException 
	 */
	public static IMessageTransporterDAO createMessageTransporter(UserToken tokenInfo,String servieUrl) throws UMessageTransportException{
		if(transporter==null){
			transporter = new UMessageTransporterDAOImpl(tokenInfo,servieUrl);
		}else{
			// The URL given here is not applied; call clearMessageTransporterClient first so the
			// next call builds a new instance for another URL.
			transporter.setUser(tokenInfo);
		}
		return transporter;
	}
	
	
	/**
	 * 清除实例化的client
	 */
	public static void clearMessageTransporterClient(){
		transporter=null;
	}
	
	
}
