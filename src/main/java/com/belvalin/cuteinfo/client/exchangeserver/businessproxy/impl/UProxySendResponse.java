/*
 * Holds the outcome of one proxy call: the result flag, the returned business XML and, when the
 * result is false, the fault code and message. A fresh instance has result false and both other
 * fields null.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.bo.result.GenericFault;

public class UProxySendResponse {
	private boolean result;
	
	private String businessReXML;
	
	private GenericFault genericFault;

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	public String getBusinessReXML() {
		return businessReXML;
	}

	public void setBusinessReXML(String businessReXML) {
		this.businessReXML = businessReXML;
	}

	public GenericFault getGenericFault() {
		return genericFault;
	}

	public void setGenericFault(GenericFault genericFault) {
		this.genericFault = genericFault;
	}
	
	
}
