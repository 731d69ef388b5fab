package com.belvalin.cuteinfo.client.util;

import java.rmi.RemoteException;

import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.soap.SOAP11Constants;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;
import org.apache.axis2.AxisFault;
import org.apache.axis2.addressing.EndpointReference;
import org.apache.axis2.client.OperationClient;
import org.apache.axis2.client.ServiceClient;
import org.apache.axis2.context.ConfigurationContext;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.context.MessageContext;
import org.apache.axis2.wsdl.WSDLConstants;

/**
 * Base of the web-service stubs: each operation sends one SOAP 1.1 request over the stub's
 * ServiceClient and reads the whole response before it returns. A user name set on the stub goes
 * into the request's SOAP header through ServiceUtil.addExchangeAuthenInfo. The credentials are
 * kept per thread, so calls made at once on one stub by several threads each send their own.
 */
public abstract class SoapStub {
	/**
	 * Shared by every stub, so that ServiceClient.cleanup, which the callers run after each
	 * call, removes only that stub's service and leaves the stub usable.
	 */
	private static ConfigurationContext configurationContext;

	private final ServiceClient serviceClient;
	private final ThreadLocal<String> username = new ThreadLocal<String>();
	private final ThreadLocal<String> userTokenID = new ThreadLocal<String>();

	protected SoapStub(String endpoint) throws AxisFault {
		serviceClient = new ServiceClient(configurationContext(), null);
		serviceClient.getOptions().setTo(new EndpointReference(endpoint));
		serviceClient.getOptions().setSoapVersionURI(SOAP11Constants.SOAP_ENVELOPE_NAMESPACE_URI);
	}

	private static synchronized ConfigurationContext configurationContext() throws AxisFault {
		if (configurationContext == null) {
			configurationContext = ConfigurationContextFactory.createConfigurationContextFromFileSystem(null, null);
		}
		return configurationContext;
	}

	public ServiceClient _getServiceClient() {
		return serviceClient;
	}

	public void setUsername(String username) {
		this.username.set(username);
	}

	public void setUserTokenID(String userTokenID) {
		this.userTokenID.set(userTokenID);
	}

	/**
	 * Sends the request as the body element named after the operation and reads the first body
	 * element of the reply into the response. A SOAP fault in the reply is thrown as AxisFault.
	 */
	protected <T extends SoapBean> T invoke(String operation, SoapBean request, T response) throws RemoteException {
		SOAPFactory factory = OMAbstractFactory.getSOAP11Factory();
		SOAPEnvelope envelope = factory.getDefaultEnvelope();
		if (username.get() != null) {
			ServiceUtil.addExchangeAuthenInfo(envelope, username.get(), userTokenID.get());
		}
		envelope.getBody().addChild(request.write(factory, operation));
		MessageContext requestContext = new MessageContext();
		requestContext.setEnvelope(envelope);
		OperationClient client = serviceClient.createClient(ServiceClient.ANON_OUT_IN_OP);
		client.getOptions().setAction("urn:" + operation);
		client.addMessageContext(requestContext);
		try {
			client.execute(true);
			response.read(client.getMessageContext(WSDLConstants.MESSAGE_LABEL_IN_VALUE).getEnvelope().getBody().getFirstElement());
		} finally {
			// hands the connection back to the shared pool
			client.complete(requestContext);
		}
		return response;
	}

	/**
	 * The error code and message that a service answers in place of a result.
	 */
	public static class GenericFaultType extends SoapBean {
		private String code;
		private String errorMessage;

		public String getCode() {
			return code;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public String getErrorMessage() {
			return errorMessage;
		}

		public void setErrorMessage(String errorMessage) {
			this.errorMessage = errorMessage;
		}

		protected void map(Mapper m) {
			code = m.text("code", code);
			errorMessage = m.text("errorMessage", errorMessage);
		}
	}
}
