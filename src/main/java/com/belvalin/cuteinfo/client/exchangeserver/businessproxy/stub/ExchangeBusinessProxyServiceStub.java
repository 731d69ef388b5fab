/*
 * Calls the business proxy service's proxySend operation through the inherited invoke. The request
 * names a proxy ID and an action type and carries an XML document as a DataHandler. The response
 * carries a boolean result, an optional result document and an error. The request and the response
 * each wrap one body bean under a capitalized element name. Every bean lists its fields to a
 * Mapper in map, and the order of those calls is the order in which the fields are mapped.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.stub;

import com.belvalin.cuteinfo.client.util.SoapBean;
import com.belvalin.cuteinfo.client.util.SoapStub;

import java.rmi.RemoteException;

import javax.activation.DataHandler;

import org.apache.axis2.AxisFault;

/**
 * Client stub of the exchange server's business proxy service, which runs a named action on an
 * XML document for the signed-in user.
 */
public class ExchangeBusinessProxyServiceStub extends SoapStub {

	/**
	 * The endpoint address goes straight to SoapStub, and building the stub can already fail with
	 * AxisFault before any operation is called.
	 */
	public ExchangeBusinessProxyServiceStub(String endpoint) throws AxisFault {
		super(endpoint);
	}

	/**
	 * The string "proxySend" picks the remote operation. A new, empty BusinessProxyResponse is
	 * made on each call, so no response object is shared between calls.
	 */
	public BusinessProxyResponse proxySend(BusinessProxyRequest request) throws RemoteException {
		return invoke("proxySend", request, new BusinessProxyResponse());
	}

	public static class BusinessProxyRequest extends SoapBean {
		private BusinessProxyRequestType businessProxyRequest;

		public BusinessProxyRequestType getBusinessProxyRequest() {
			return businessProxyRequest;
		}

		public void setBusinessProxyRequest(BusinessProxyRequestType businessProxyRequest) {
			this.businessProxyRequest = businessProxyRequest;
		}

		/**
		 * The body is mapped under the element name BusinessProxyRequest, and the constructor
		 * reference gives the mapper a way to create BusinessProxyRequestType instances.
		 */
		protected void map(Mapper m) {
			businessProxyRequest = m.bean("BusinessProxyRequest", businessProxyRequest, BusinessProxyRequestType::new);
		}
	}

	public static class BusinessProxyRequestType extends SoapBean {
		private String proxyID;
		private String actionType;
		private DataHandler businessXML;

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

		public DataHandler getBusinessXML() {
			return businessXML;
		}

		public void setBusinessXML(DataHandler businessXML) {
			this.businessXML = businessXML;
		}

		protected void map(Mapper m) {
			proxyID = m.text("proxyID", proxyID);
			actionType = m.text("actionType", actionType);
			// The document travels as a DataHandler through m.data, not as text, so its bytes are
			// not handled as a string field.
			businessXML = m.data("businessXML", businessXML);
		}
	}

	public static class BusinessProxyResponse extends SoapBean {
		private BusinessProxyResponseType businessProxyResponse;

		public BusinessProxyResponseType getBusinessProxyResponse() {
			return businessProxyResponse;
		}

		public void setBusinessProxyResponse(BusinessProxyResponseType businessProxyResponse) {
			this.businessProxyResponse = businessProxyResponse;
		}

		protected void map(Mapper m) {
			businessProxyResponse = m.bean("BusinessProxyResponse", businessProxyResponse, BusinessProxyResponseType::new);
		}
	}

	/**
	 * The result, the result document if any, and the error when the result is false.
	 */
	public static class BusinessProxyResponseType extends SoapBean {
		/**
		 * Being a primitive, result is false until it is set or mapped, so a response whose result
		 * was never filled reads as a failure.
		 */
		private boolean result;
		private DataHandler resultXML;
		private GenericFaultType errorMessage;

		public boolean getResult() {
			return result;
		}

		public void setResult(boolean result) {
			this.result = result;
		}

		public DataHandler getResultXML() {
			return resultXML;
		}

		public void setResultXML(DataHandler resultXML) {
			this.resultXML = resultXML;
		}

		public GenericFaultType getErrorMessage() {
			return errorMessage;
		}

		public void setErrorMessage(GenericFaultType errorMessage) {
			this.errorMessage = errorMessage;
		}

		protected void map(Mapper m) {
			result = m.bool("result", result);
			resultXML = m.data("resultXML", resultXML);
			errorMessage = m.bean("errorMessage", errorMessage, GenericFaultType::new);
		}
	}
}
