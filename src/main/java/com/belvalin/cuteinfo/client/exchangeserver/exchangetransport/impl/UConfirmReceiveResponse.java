/*
 * Carries the reply to a single confirm-receive: an overall ConfirmResult plus a list of
 * ConfirmReceiveResponseResults, both filled through setters.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.ConfirmReceiveResponseResults;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.ConfirmResult;

import java.util.ArrayList;
import java.util.List;

public class UConfirmReceiveResponse {

	/**
	 * Null until setConfirmResult is called.
	 */
	private ConfirmResult confirmResult;
	/**
	 * Starts as an empty list, not null; the getter hands back this live list and the setter
	 * replaces the reference, allowing null.
	 */
	private List<ConfirmReceiveResponseResults> confirmReceiveResponseResults = new ArrayList<ConfirmReceiveResponseResults>();

	public ConfirmResult getConfirmResult() {
		return confirmResult;
	}

	public void setConfirmResult(ConfirmResult confirmResult) {
		this.confirmResult = confirmResult;
	}

	public List<ConfirmReceiveResponseResults> getConfirmReceiveResponseResults() {
		return confirmReceiveResponseResults;
	}

	public void setConfirmReceiveResponseResults(List<ConfirmReceiveResponseResults> confirmReceiveResponseResults) {
		this.confirmReceiveResponseResults = confirmReceiveResponseResults;
	}
}
