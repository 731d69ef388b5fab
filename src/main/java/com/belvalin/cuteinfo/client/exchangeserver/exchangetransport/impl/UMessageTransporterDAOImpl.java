/*
 * Implements IMessageTransporterDAO over a single ExchangeTransportServiceStub built from the
 * service URL. Each operation checks the stub and the user token, copies the username and token id
 * onto the stub, makes the remote call and wraps RemoteException in UMessageTransportException. It
 * then cleans up the stub's service client and maps the stub response into the package's own
 * result objects. The confirm operations and send translate fault elements into GenericFault
 * objects themselves. receive and groupReceive pass the raw response to their response classes for
 * conversion. The user token is state shared by all calls, set in the constructor or by setUser.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl;

import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.ConfirmReceiveResponseResults;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.ConfirmResult;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.GenericFault;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.SendResponseResults;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.dao.IMessageTransporterDAO;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.exception.UMessageTransportException;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;

import org.apache.axis2.AxisFault;

/**
 * UMessageTransporterDAOImpl implements IMessageTransporterDAO interface .
 * Mainly handle request and response.
 * 
 */
public class UMessageTransporterDAOImpl implements IMessageTransporterDAO {
	/**
	 * Each instance has its own stub. The calls are not synchronized, so a blocking receive holds up
	 * no other call; the stub keeps each thread's credentials apart.
	 */
	private ExchangeTransportServiceStub stub = null;
	/**
	 * Read on every operation; replacing it with setUser takes effect from the next call.
	 */
	private UserToken user;

	public void setUser(UserToken user) {
		this.user = user;
	}

	/**
	 * If the stub cannot be created, the AxisFault is wrapped and the constructor throws, so a
	 * constructed instance always has a stub.
	 */
	public UMessageTransporterDAOImpl(UserToken user, String serviceUrl)
			throws UMessageTransportException {
		this.user = user;
		try {
			stub = new ExchangeTransportServiceStub(serviceUrl);
		} catch (AxisFault e) {
			throw new UMessageTransportException("Create client error.", e);
		}
	}

	/*
	 * 消息传输服务之确认接收消息
	 */
	public UConfirmReceiveResponse confirmReceive(
			UConfirmReceiveRequest confirmReq) throws UMessageTransportException {
		// The result holders are built before the checks; they are discarded if a check throws.
		ConfirmResult confirmResult = new ConfirmResult();
		GenericFault genericFault = new GenericFault();
		List<ConfirmReceiveResponseResults> confirmReceiveResponseResults = new ArrayList<ConfirmReceiveResponseResults>();
		// 1 check param
		if (stub == null) {
			throw new UMessageTransportException("confirm stub is null.");
		}
		// checkUser passes only when both the username and the token id are non-null.
		if (!checkUser(user)) {
			throw new UMessageTransportException("User info is invalid.");
		}

		if (confirmReq == null) {
			throw new UMessageTransportException("confirm receive param is null!");
		}

		// 2.Set user info
		stub
				.setUsername(user.getUsername());
		// Credentials are copied onto the stub before every call, so the stub always sends the
		// token currently held in user.
		stub.setUserTokenID(user.getTokenID());
		// 3.request and response
		UConfirmReceiveResponse response = new UConfirmReceiveResponse();
		ExchangeTransportServiceStub.ConfirmReceiveResponse responseDocument = null;
		try {
			// Only RemoteException is wrapped. Any other exception from the call propagates
			// unchanged.
			responseDocument = stub.confirmReceive(confirmReq
					.getConfirmReceiveRequest());
		} catch (RemoteException e) {
			throw new UMessageTransportException(
					"Confiirm operation failed because remote call failed.", e);
		}
		// On a false overall result, the fault code and message are copied into confirmResult. On
		// true, confirmResult has no fault.
		boolean result = responseDocument.getConfirmReceiveResponse()
				.getConfirmResult();
		confirmResult.setConfirmResult(result);
		if (!result) {
			genericFault.setCode(responseDocument.getConfirmReceiveResponse()
					.getGenericFault().getCode());
			genericFault
					.setMessage(responseDocument.getConfirmReceiveResponse()
							.getGenericFault().getErrorMessage());
			confirmResult.setGenericFault(genericFault);
		}
		ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType[] eventResults = null;
		// Per-event results map one to one. Each gets its own GenericFault only when the server
		// sent a fault element for that event, whatever its result flag.
		if (responseDocument.getConfirmReceiveResponse().getConfirmResults() != null) {
			eventResults = responseDocument.getConfirmReceiveResponse()
					.getConfirmResults();
			for (int i = 0; i < eventResults.length; i++) {
				ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType eventResult = eventResults[i];
				ConfirmReceiveResponseResults confirmReceiveResponseResult = new ConfirmReceiveResponseResults();
				confirmReceiveResponseResult.setEventID(eventResult
						.getEventID());
				confirmReceiveResponseResult.setResult(eventResult.getResult());
				confirmReceiveResponseResult.setToAddress(eventResult
						.getToAddress());
				if (eventResult.getGenericFault() != null) {
					GenericFault genericFault0 = new GenericFault();
					genericFault0.setCode(eventResult.getGenericFault()
							.getCode());
					genericFault0.setMessage(eventResult.getGenericFault()
							.getErrorMessage());
					confirmReceiveResponseResult
							.setGenericFault(genericFault0);
				}
				confirmReceiveResponseResults
						.add(confirmReceiveResponseResult);
			}
		}
		try {
			// The service client is cleaned up after the call. A failure here is only printed,
			// because the response has already been read.
			stub._getServiceClient().cleanupTransport();
			stub._getServiceClient().cleanup();
		} catch (AxisFault e) {
			// Ignore the exception
			e.printStackTrace();
		}
		// The per-event list is empty when the server sent no results.
		response.setConfirmResult(confirmResult);
		response.setConfirmReceiveResponseResults(confirmReceiveResponseResults);
		return response;
	}

	/*
	 * 消息传输服务之接收消息
	 */
	public UReceiveResponse receive(UReceiveRequest receiveReq)
			throws UMessageTransportException {
		// 1.check user info
		if (stub == null) {
			throw new UMessageTransportException("confirm stub is null.");
		}
		if (!checkUser(user)) {
			throw new UMessageTransportException("User info is invalid.");
		}
		ExchangeTransportServiceStub.ReceiveResponse response = null;
		UReceiveResponse receiveResponse = new UReceiveResponse();
		// 3.set user info
		stub
				.setUsername(user.getUsername());
		stub.setUserTokenID(user.getTokenID());
		// 4.request and receive response.
		try {
			// Unlike the confirm operations, there is no null check on the request before it is
			// used.
			response = stub.receive(receiveReq.getReceiveRequest());
		} catch (RemoteException e) {
			throw new UMessageTransportException(
					"Receive operation failed because remote call failed.", e);
		}
		try {
			// Cleanup runs before conversion; the conversion that follows only reads the response
			// object already returned.
			stub._getServiceClient().cleanupTransport();
			stub._getServiceClient().cleanup();
		} catch (AxisFault e) {
			// Ignore the exception
			e.printStackTrace();
		}
		// 5.Structure
		receiveResponse.setUReceiveResponse(response);
		return receiveResponse;
	}

	/*
	 * 消息传输服务之发送消息
	 */
	public USendResponse send(USendRequset sendReq)
			throws UMessageTransportException {
		GenericFault genericFault = new GenericFault();
		// 1.check param
		if (stub == null) {
			throw new UMessageTransportException("confirm stub is null.");
		}
		if (!checkUser(user)) {
			throw new UMessageTransportException("User info is invalid.");
		}
		USendResponse response = new USendResponse();
		ExchangeTransportServiceStub.SendResponse responseDocument = null;
		stub
				.setUsername(user.getUsername());
		stub.setUserTokenID(user.getTokenID());
		try {
			// The request document from USendRequset is sent as is.
			responseDocument = stub.send(sendReq.getSendRequestDocument());
		} catch (RemoteException e) {
			throw new UMessageTransportException(
					"Send operation failed because remote call failed.", e);
		}
		boolean sendResult = responseDocument.getSendResponse()
				.getSendResult();
		// A false send result copies the top-level fault into the response.
		if (!sendResult) {
			genericFault.setCode(responseDocument.getSendResponse()
					.getGenericFault().getCode());
			genericFault.setMessage(responseDocument.getSendResponse()
					.getGenericFault().getErrorMessage());
			response.setGenericFault(genericFault);
		}
		ExchangeTransportServiceStub.SendResponseResultsType[] sendResponseResultsType = responseDocument
				.getSendResponse().getSendResults();
		// A missing results array leaves the list empty.
		for (int i = 0; sendResponseResultsType != null && i < sendResponseResultsType.length; i++) {
			SendResponseResults sendResponseResults = new SendResponseResults();
			sendResponseResults
					.setEventID(sendResponseResultsType[i].getEventID());
			sendResponseResults
					.setResult(sendResponseResultsType[i].getResult());
			sendResponseResults.setToAddress(sendResponseResultsType[i]
					.getToAddress());
			// A per-result fault is read only when that result is false. This is driven by the
			// flag, not by whether a fault element is present, as it is in the confirm operations.
			if (!sendResponseResultsType[i].getResult()) {
				GenericFault genericFault0 = new GenericFault();
				genericFault0.setCode(sendResponseResultsType[i]
						.getGenericFault().getCode());
				genericFault0.setMessage(sendResponseResultsType[i]
						.getGenericFault().getErrorMessage());
				sendResponseResults.setGenericFault(genericFault0);
			}
			// Results are appended in the order the server returned them.
			response.addSendResponseResults(sendResponseResults);
		}
		try {
			stub._getServiceClient().cleanupTransport();
			stub._getServiceClient().cleanup();
		} catch (AxisFault e) {
			// Ignore the exception
			e.printStackTrace();
		}
		// This stores the same flag that was read into sendResult above.
		response.setSendResult(responseDocument.getSendResponse()
				.getSendResult());
		return response;
	}

	/*
	 * 消息传输服务之按组接收消息
	 */
	public UGroupReceiveResponse groupReceive(UGroupReceiveRequest receiveReq)
			throws UMessageTransportException {
		// Created before the checks; conversion happens only after a successful remote call.
		UGroupReceiveResponse uGroupReceiveResponse = new UGroupReceiveResponse();
		// 1.check param
		if (stub == null) {
			throw new UMessageTransportException("confirm stub is null.");
		}
		if (!checkUser(user)) {
			throw new UMessageTransportException("User info is invalid.");
		}
		ExchangeTransportServiceStub.GroupReceiveResponse response = null;
		stub
				.setUsername(user.getUsername());
		stub.setUserTokenID(user.getTokenID());
		try {
			response = stub.groupReceive(receiveReq.getGroupReceiveRequest());
		} catch (RemoteException e) {
			throw new UMessageTransportException(
					"Receive operation failed because remote call failed.", e);
		}
		try {
			stub._getServiceClient().cleanupTransport();
			stub._getServiceClient().cleanup();
		} catch (AxisFault e) {
			// Ignore the exception
			e.printStackTrace();
		}
		// UGroupReceiveResponse fills the event count, fault and event list from the raw response.
		uGroupReceiveResponse.setUGroupReceiveResponse(response);
		return uGroupReceiveResponse;
	}

	/*
	 * 消息传输服务之确认按组接收消息
	 */
	public UConfirmGroupReceiveResponse confirmGroupReceive(
			UConfirmGroupReceiveRequest confirmReq)
			throws UMessageTransportException {
		ConfirmResult confirmResult = new ConfirmResult();
		GenericFault genericFault = new GenericFault();
		List<ConfirmReceiveResponseResults> confirmReceiveResponseResults = new ArrayList<ConfirmReceiveResponseResults>();
		// 1 check param
		if (stub == null) {
			throw new UMessageTransportException("confirm stub is null.");
		}
		if (!checkUser(user)) {
			throw new UMessageTransportException("User info is invalid.");
		}
		if (confirmReq == null) {
			throw new UMessageTransportException("confirm receive param is null!");
		}
		UConfirmGroupReceiveResponse response = new UConfirmGroupReceiveResponse();
		stub
				.setUsername(user.getUsername());
		stub.setUserTokenID(user.getTokenID());
		// If there are no events to confirm, no remote call is made. The response has
		// confirmResult false, no fault and no per-event results, and cleanup is skipped because
		// the stub was not used for a call.
		if (confirmReq.getConfirmGroupReceiveRequest()
				.getConfirmGroupReceiveRequest().getConfirmEventElement() == null
				|| confirmReq.getConfirmGroupReceiveRequest()
						.getConfirmGroupReceiveRequest()
						.getConfirmEventElement().length == 0) {
			confirmResult.setConfirmResult(false);
			response.setConfirmResult(confirmResult);
			return response;
		} else {
			ExchangeTransportServiceStub.ConfirmGroupReceiveResponse responseDocument = null;
			try {
				responseDocument = stub.confirmGroupReceive(confirmReq
						.getConfirmGroupReceiveRequest());
			} catch (RemoteException e) {
				throw new UMessageTransportException(
						"Confiirm operation failed because remote call failed.",
						e);
			}
			// The top-level result and fault are handled as in confirmReceive.
			boolean result = responseDocument
					.getConfirmGroupReceiveResponse().getConfirmResult();
			confirmResult.setConfirmResult(result);
			if (!result) {
				genericFault
						.setCode(responseDocument.getConfirmGroupReceiveResponse().getGenericFault().getCode());
				genericFault
						.setMessage(responseDocument.getConfirmGroupReceiveResponse().getGenericFault().getErrorMessage());
				confirmResult.setGenericFault(genericFault);
			}
			ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType[] eventResults = responseDocument
					.getConfirmGroupReceiveResponse().getConfirmResults();
			// A missing results array yields an empty list, as in confirmReceive.
			for (int i = 0; eventResults != null && i < eventResults.length; i++) {
				ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType eventResult = eventResults[i];
				ConfirmReceiveResponseResults confirmReceiveResponseResult = new ConfirmReceiveResponseResults();
				confirmReceiveResponseResult.setEventID(eventResult
						.getEventID());
				confirmReceiveResponseResult.setResult(eventResult
						.getResult());
				confirmReceiveResponseResult.setToAddress(eventResult
						.getToAddress());
				if (eventResult.getGenericFault() != null) {
					GenericFault genericFault0 = new GenericFault();
					genericFault0.setCode(eventResult.getGenericFault()
							.getCode());
					genericFault0.setMessage(eventResult.getGenericFault()
							.getErrorMessage());
					confirmReceiveResponseResult
							.setGenericFault(genericFault0);
				}
				confirmReceiveResponseResults
						.add(confirmReceiveResponseResult);
			}
			// Cleanup runs only on the branch that made a remote call. Its failure is printed and
			// does not fail the confirm.
			try {
				stub._getServiceClient().cleanupTransport();
				stub._getServiceClient().cleanup();
			} catch (AxisFault e) {
				// Ignore the exception
				e.printStackTrace();
			}
			response.setConfirmResult(confirmResult);
			response
					.setConfirmReceiveResponseResults(confirmReceiveResponseResults);
			return response;
		}
	}

	/**
	 * Only null values are rejected; the username and token id are not otherwise validated.
	 */
	private boolean checkUser(UserToken user) {
		if (user.getUsername() == null || user.getTokenID() == null) {
			return false;
		}
		return true;
	}

}
