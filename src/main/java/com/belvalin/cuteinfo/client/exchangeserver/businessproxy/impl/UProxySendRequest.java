/*
 * Wraps one action code and its XML body into the stub's request object. That object is built
 * once, in the constructor, together with a generated proxy ID.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.stub.ExchangeBusinessProxyServiceStub;
import com.belvalin.cuteinfo.client.util.GUIDUtil;

import javax.activation.DataHandler;

import org.apache.axiom.attachments.ByteArrayDataSource;

public class UProxySendRequest {
	
	/**
	 * Field initializers run before the constructor body, so this ID is already set when it is
	 * copied into the stub request.
	 */
	private String proxyID = GUIDUtil.generateID();
	
	private String actionType;
	
	private String businessXML;
	
	private ExchangeBusinessProxyServiceStub.BusinessProxyRequest businessProxyRequest;
	
	public String getProxyID() {
		return proxyID;
	}

	public void setProxyID(String proxyID) {
		this.proxyID = proxyID;
	}

	public String getActionType() {
		return actionType;
	}

	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	public String getBusinessXML() {
		return businessXML;
	}

	public void setBusinessXML(String businessXML) {
		this.businessXML = businessXML;
	}

	public ExchangeBusinessProxyServiceStub.BusinessProxyRequest getBusinessProxyRequest() {
		return businessProxyRequest;
	}

	/**
	 * Setters called later change only these fields, not the stub request already built. Any
	 * exception while building, such as one from a null businessXML, is dropped, and the stub
	 * request is left without its inner part.
	 */
	public UProxySendRequest(String actionType,String businessXML) {
		try
        {
			this.actionType = actionType;
            this.businessXML = businessXML;
            
            businessProxyRequest = new ExchangeBusinessProxyServiceStub.BusinessProxyRequest();
            ExchangeBusinessProxyServiceStub.BusinessProxyRequestType businessProxyRequestType = new ExchangeBusinessProxyServiceStub.BusinessProxyRequestType();
            businessProxyRequestType.setActionType(actionType);
            // Encoded as UTF-8, matching the encoding in the XML declaration that the
            // message-firewall methods write.
            DataHandler businessXMLData=new DataHandler(new ByteArrayDataSource(businessXML.getBytes("UTF-8")));
            businessProxyRequestType.setBusinessXML(businessXMLData);
            businessProxyRequestType.setProxyID(proxyID);
            businessProxyRequest.setBusinessProxyRequest(businessProxyRequestType);
        }
        catch (Exception e)
        {
        }
	}

	
	
}
