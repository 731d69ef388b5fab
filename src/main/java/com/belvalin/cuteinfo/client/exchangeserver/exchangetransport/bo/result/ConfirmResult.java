/*
 * Holds an overall confirmation outcome and an optional fault; the flag starts true, so an
 * instance counts as successful until setConfirmResult(false) is called.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result;

/**
 * @Description 返回结果的封装
 */
public class ConfirmResult {

	private boolean confirmResult=true;
	private GenericFault genericFault;

	public boolean isConfirmResult() {
		return confirmResult;
	}

	public void setConfirmResult(boolean confirmResult) {
		this.confirmResult = confirmResult;
	}

	public GenericFault getGenericFault() {
		return genericFault;
	}

	public void setGenericFault(GenericFault genericFault) {
		this.genericFault = genericFault;
	}
	
	
}
