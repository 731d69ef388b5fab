package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.dao;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.exception.UMessageTransportException;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmGroupReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmGroupReceiveResponse;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmReceiveResponse;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UGroupReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UGroupReceiveResponse;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UReceiveResponse;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.USendRequset;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.USendResponse;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

/**
 * 消息交换
 */
public interface IMessageTransporterDAO {

	//set the client provider
	public void setUser(UserToken user);
		
	//send request and get response 
	public USendResponse send(USendRequset sendRequest) throws UMessageTransportException;
	
	
	//receive query request 
	public UReceiveResponse receive(UReceiveRequest receiveRequest) throws UMessageTransportException;
	
	
	//confirm receive request 
	public UConfirmReceiveResponse confirmReceive(UConfirmReceiveRequest confirmRequest) throws UMessageTransportException;
	
	
	//receive group of query
	public UGroupReceiveResponse groupReceive(UGroupReceiveRequest groupReceiveRequest) throws UMessageTransportException;
	
	
	//group confirm receive 
	public UConfirmGroupReceiveResponse confirmGroupReceive(UConfirmGroupReceiveRequest confirmGroupRequest) throws UMessageTransportException;
	
}
