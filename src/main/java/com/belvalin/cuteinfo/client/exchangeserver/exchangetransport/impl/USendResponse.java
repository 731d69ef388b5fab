/*
 * Holds the outcome of a send: a success flag, an optional GenericFault, and a list of
 * SendResponseResults that callers append to with addSendResponseResults or replace with
 * setSendResponseResultsList.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.GenericFault;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.SendResponseResults;

import java.util.ArrayList;
import java.util.List;

public class USendResponse {
	
	/**
	 * Stays false until setSendResult is called.
	 */
	private boolean sendResult;
	
	private GenericFault genericFault;
	
	private List<SendResponseResults> sendResponseResultsList;
	
	public USendResponse() {
		
		// Starts empty so addSendResponseResults can append without a null check.
		sendResponseResultsList = new ArrayList<SendResponseResults>();
		
	}
	
	public void addSendResponseResults (SendResponseResults sendResponseResults) {
		
		sendResponseResultsList.add(sendResponseResults);
		
	}

	public boolean isSendResult() {
		return sendResult;
	}

	public void setSendResult(boolean sendResult) {
		this.sendResult = sendResult;
	}

	public GenericFault getGenericFault() {
		return genericFault;
	}

	public void setGenericFault(GenericFault genericFault) {
		this.genericFault = genericFault;
	}

	public List<SendResponseResults> getSendResponseResultsList() {
		return sendResponseResultsList;
	}

	public void setSendResponseResultsList(
			List<SendResponseResults> sendResponseResultsList) {
		// Replaces the list object; passing null makes later addSendResponseResults calls throw
		// NullPointerException.
		this.sendResponseResultsList = sendResponseResultsList;
	}

}
