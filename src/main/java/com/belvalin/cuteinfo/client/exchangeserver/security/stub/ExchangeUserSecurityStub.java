/*
 * Client stub for the user security service. authenticate sends a user name and password and gets
 * back a token ID or a fault, and logout sends a user name and token ID and gets back a true/false
 * result. Each operation calls the inherited invoke with the operation name, the request bean and
 * a new empty response bean. Every request and response is a one-field wrapper around a matching
 * Type bean. Every bean names its XML fields in map, which SoapBean runs both to write a request
 * and to read a reply.
 */
package com.belvalin.cuteinfo.client.exchangeserver.security.stub;

import com.belvalin.cuteinfo.client.util.SoapBean;
import com.belvalin.cuteinfo.client.util.SoapStub;

import java.rmi.RemoteException;

import org.apache.axis2.AxisFault;

/**
 * Client stub of the exchange server's user security service: sign-in and sign-out.
 */
public class ExchangeUserSecurityStub extends SoapStub {

	/**
	 * The endpoint goes to SoapStub unchanged, and an AxisFault raised while setting up the base
	 * reaches the caller.
	 */
	public ExchangeUserSecurityStub(String endpoint) throws AxisFault {
		super(endpoint);
	}

	public AuthenticateResponse authenticate(AuthenticateRequest request) throws RemoteException {
		// Each call passes its own new AuthenticateResponse, so two calls never share a response
		// object.
		return invoke("authenticate", request, new AuthenticateResponse());
	}

	public LogoutResponse logout(LogoutRequest request) throws RemoteException {
		return invoke("logout", request, new LogoutResponse());
	}

	public static class AuthenticateRequest extends SoapBean {
		private AuthenticateRequestType authenticateRequest;

		public AuthenticateRequestType getAuthenticateRequest() {
			return authenticateRequest;
		}

		public void setAuthenticateRequest(AuthenticateRequestType authenticateRequest) {
			this.authenticateRequest = authenticateRequest;
		}

		protected void map(Mapper m) {
			// When writing, a null inner type writes no AuthenticateRequest element at all; when
			// reading, a missing element leaves the field null.
			authenticateRequest = m.bean("AuthenticateRequest", authenticateRequest, AuthenticateRequestType::new);
		}
	}

	/**
	 * The password field carries the MD5 hex of the password.
	 */
	public static class AuthenticateRequestType extends SoapBean {
		private String userName;
		private String password;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getPassword() {
			return password;
		}

		public void setPassword(String password) {
			this.password = password;
		}

		protected void map(Mapper m) {
			// Writing emits userName before password; reading finds each one by name, so their
			// order in a reply does not matter.
			userName = m.text("userName", userName);
			password = m.text("password", password);
		}
	}

	public static class AuthenticateResponse extends SoapBean {
		private AuthenticateResponseType authenticateResponse;

		public AuthenticateResponseType getAuthenticateResponse() {
			return authenticateResponse;
		}

		public void setAuthenticateResponse(AuthenticateResponseType authenticateResponse) {
			this.authenticateResponse = authenticateResponse;
		}

		protected void map(Mapper m) {
			// A reply without an AuthenticateResponse element reads as a null inner type, so
			// callers check it before looking for a token or a fault.
			authenticateResponse = m.bean("AuthenticateResponse", authenticateResponse, AuthenticateResponseType::new);
		}
	}

	/**
	 * Either the new token id or the fault.
	 */
	public static class AuthenticateResponseType extends SoapBean {
		private String userTokenID;
		private GenericFaultType genericFault;

		public String getUserTokenID() {
			return userTokenID;
		}

		public void setUserTokenID(String userTokenID) {
			this.userTokenID = userTokenID;
		}

		public GenericFaultType getGenericFault() {
			return genericFault;
		}

		public void setGenericFault(GenericFaultType genericFault) {
			this.genericFault = genericFault;
		}

		protected void map(Mapper m) {
			userTokenID = m.text("userTokenID", userTokenID);
			// A child that is missing reads back as null, which is how a reply that has only a
			// token, or only a fault, shows up on this bean.
			genericFault = m.bean("genericFault", genericFault, GenericFaultType::new);
		}
	}

	public static class LogoutRequest extends SoapBean {
		private LogoutRequestType logoutRequest;

		public LogoutRequestType getLogoutRequest() {
			return logoutRequest;
		}

		public void setLogoutRequest(LogoutRequestType logoutRequest) {
			this.logoutRequest = logoutRequest;
		}

		protected void map(Mapper m) {
			// As with authenticate, a null LogoutRequestType writes an empty request element list.
			logoutRequest = m.bean("LogoutRequest", logoutRequest, LogoutRequestType::new);
		}
	}

	public static class LogoutRequestType extends SoapBean {
		private String userName;
		private String tokenID;

		public String getUserName() {
			return userName;
		}

		public void setUserName(String userName) {
			this.userName = userName;
		}

		public String getTokenID() {
			return tokenID;
		}

		public void setTokenID(String tokenID) {
			this.tokenID = tokenID;
		}

		protected void map(Mapper m) {
			userName = m.text("userName", userName);
			// Both are plain text children; a null user name or token ID is left out of the
			// request instead of being sent empty.
			tokenID = m.text("tokenID", tokenID);
		}
	}

	public static class LogoutResponse extends SoapBean {
		private LogoutResponseType logoutResponse;

		public LogoutResponseType getLogoutResponse() {
			return logoutResponse;
		}

		public void setLogoutResponse(LogoutResponseType logoutResponse) {
			this.logoutResponse = logoutResponse;
		}

		protected void map(Mapper m) {
			logoutResponse = m.bean("LogoutResponse", logoutResponse, LogoutResponseType::new);
		}
	}

	public static class LogoutResponseType extends SoapBean {
		private boolean logoutResult;

		public boolean getLogoutResult() {
			return logoutResult;
		}

		public void setLogoutResult(boolean logoutResult) {
			this.logoutResult = logoutResult;
		}

		protected void map(Mapper m) {
			// Read through bool, so a reply without logoutResult yields false, the same as an
			// explicit false.
			logoutResult = m.bool("logoutResult", logoutResult);
		}
	}
}
