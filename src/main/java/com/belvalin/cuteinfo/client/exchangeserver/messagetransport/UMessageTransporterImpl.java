/*
 * Carries out send, receive and confirm against the remote message transport service through one
 * generated stub. Each call runs under the instance lock and rejects a null stub or a token that
 * lacks a username or token ID. It then puts the token's credentials on the stub, makes the remote
 * call and inspects the generic fault list in the reply. Any fault is thrown as a
 * UMessageTransportException holding all the faults; otherwise the stub's transport is cleaned up
 * and the result is copied into a response wrapper.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class UMessageTransporterImpl implements IMessageTransporter {

	/**
	 * Each instance has its own stub, which its synchronized calls use one at a time.
	 */
	private MessageTransportServiceStub stub = null;

	private Log log = LogFactory.getLog(UMessageTransporterImpl.class);

	/**
	 * An AxisFault from building the stub is wrapped, so callers see only
	 * UMessageTransportException.
	 */
	public UMessageTransporterImpl(String serviceURL)
			throws UMessageTransportException {
		try {
			stub = new MessageTransportServiceStub(serviceURL);
		} catch (AxisFault e) {
			throw new UMessageTransportException("Create client error.", e);
		}
	}

	public synchronized UConfirmReceiveResponse confirm(
			UserToken uToken, UConfirmReceiveRequest confirmReq)
			throws UMessageTransportException {
		if (stub == null)
			throw new UMessageTransportException("confirm stub is null.");
		if (!checkUser(uToken))
			throw new UMessageTransportException("User info is invalid.");
		if (confirmReq == null)
			throw new UMessageTransportException(
					"confirm receive param is null!");
		// The credentials are set on the stub before each call. They must come after the
		// checks so that a rejected token never replaces the previous user's values.
		stub.setUsername(uToken.getUsername());
		stub.setUserTokenID(uToken.getTokenID());
		UConfirmReceiveResponse response = new UConfirmReceiveResponse();
		MessageTransportServiceStub.ConfirmReceiveResponse responseDocument = null;

		try {
			responseDocument = stub.confirmReceive(confirmReq
					.getConfirmReceiveRequest());

		} catch (RemoteException e) {
			// Network or SOAP failures arrive as RemoteException and are wrapped again, with the
			// original kept as the cause.
			throw new UMessageTransportException(
					"Confiirm operation failed because remote call failed.", e);
		}
		MessageTransportServiceStub.GenericFaultType[] faultArray = responseDocument
				.getConfirmReceiveResponse().getGenericFault();
		UMessageTransportException messageException = null;
		// Example: a reply with two faults gives an exception whose message is built from the
		// first fault's message and code. Its getFaultList holds both faults in reply order.
		if (faultArray != null && faultArray.length > 0) {
			messageException = new UMessageTransportException(faultArray[0]
					.getErrorMessage()
					+ ".  error code:" + faultArray[0].getCode());
			for (int i = 0; i < faultArray.length; i++) {

				messageException.addFault(faultArray[i]);
			}
			throw messageException;
		}
		// Cleanup runs only when the reply has no faults. An AxisFault here is printed and
		// ignored, so the result already received is still returned.
		try {
			stub._getServiceClient().cleanupTransport();
			stub._getServiceClient().cleanup();
		} catch (AxisFault e) {
			e.printStackTrace();
		}
		response.setConfirmResult(responseDocument
				.getConfirmReceiveResponse().getConfirmResult());
		// messageException is always null here, since any fault was thrown above.
		response.setUMessageTransportException(messageException);

		return response;
	}

	public synchronized UReceiveResponse receive(UserToken uToken,
			UReceiveRequest receiveReq) throws UMessageTransportException {
		if (stub == null)
			throw new UMessageTransportException("confirm stub is null.");
		if (!checkUser(uToken))
			throw new UMessageTransportException("User info is invalid.");
		MessageTransportServiceStub.ReceiveResponse response = null;
		UReceiveResponse receiveResponse = new UReceiveResponse();
		stub.setUsername(uToken.getUsername());
		stub.setUserTokenID(uToken.getTokenID());
		try {

			// receiveReq must not be null: it is dereferenced here with no prior check, so a null
			// request ends in a NullPointerException, not a UMessageTransportException.
			response = stub.receive(receiveReq.getReceiveRequest());
			// The address comes from the wrapper's toAddress field, which setToAddress can change
			// without touching the request that was sent.
			receiveResponse.setToAddress(receiveReq.getToAddress());
			receiveResponse.setReceiveResponseDocument(response);
		} catch (RemoteException e) {
			throw new UMessageTransportException(
					"Receive operation failed because remote call failed.", e);
		}

		MessageTransportServiceStub.GenericFaultType[] faultArray = response.getReceiveResponse()
				.getGenericFault();
		UMessageTransportException messageException = null;
		if (faultArray != null && faultArray.length > 0) {
			messageException = new UMessageTransportException(faultArray[0]
					.getErrorMessage()
					+ ".  error code:" + faultArray[0].getCode());
			for (int i = 0; i < faultArray.length; i++) {

				messageException.addFault(faultArray[i]);
			}
			throw messageException;
		}

		try {
			stub._getServiceClient().cleanupTransport();
			stub._getServiceClient().cleanup();
		} catch (AxisFault e) {
			e.printStackTrace();
		}
		receiveResponse.setUMessageTransportException(messageException);
		return receiveResponse;
	}

	public synchronized USendResponse send(UserToken uToken,
			USendRequset sendReq) throws UMessageTransportException {
		if (stub == null)
			throw new UMessageTransportException("confirm stub is null.");
		if (!checkUser(uToken))
			throw new UMessageTransportException("User info is invalid.");

		USendResponse response = new USendResponse();
		MessageTransportServiceStub.SendResponse responseDocument = null;
		stub.setUsername(uToken.getUsername());
		stub.setUserTokenID(uToken.getTokenID());
		try {
			responseDocument = stub.send(sendReq.getSendRequestDocument());
		} catch (RemoteException e) {
			e.printStackTrace();
			throw new UMessageTransportException(
					"Send operation failed because remote call failed.", e);
		}

		MessageTransportServiceStub.GenericFaultType[] faultArray = responseDocument.getSendResponse()
				.getGenericFault();
		UMessageTransportException messageException = null;
		if (faultArray != null && faultArray.length > 0) {
			messageException = new UMessageTransportException(
					faultArray[0].getErrorMessage() + ".  error code:"
							+ faultArray[0].getCode());
			for (int i = 0; i < faultArray.length; i++) {

				messageException.addFault(faultArray[i]);
			}
			throw messageException;
		}
		try {
			stub._getServiceClient().cleanupTransport();
			stub._getServiceClient().cleanup();
		} catch (AxisFault e) {
			e.printStackTrace();
		}
		// sendResult is copied after cleanup, from the reply already held in responseDocument.
		response
				.setSendResult(responseDocument.getSendResponse().getSendResult());
		response.setUMessageTransportException(messageException);
		return response;
	}

	/**
	 * uToken must not be null, since it is dereferenced here. The check passes only when both
	 * username and token ID are non-null, so empty strings still pass.
	 */
	private boolean checkUser(UserToken uToken) {
		if (uToken.getUsername() == null || uToken.getTokenID() == null)
			return false;
		return true;
	}

}
