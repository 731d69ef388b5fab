/*
 * Sends business requests through an Axis2 service stub and turns each reply into a
 * UProxySendResponse. Both send methods check the stub, user and request, put the user's name and
 * token on the stub, call the service, then copy the result flag, any error code and message, and
 * any result XML. They differ only in whether the user comes from the argument or the stored
 * field.
 */
package com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.bo.result.GenericFault;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.dao.IProxyDAO;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.exception.UProxyException;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.stub.ExchangeBusinessProxyServiceStub;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;
import com.belvalin.cuteinfo.client.util.DataHandlerUtil;

import java.io.InputStream;
import java.rmi.RemoteException;

import org.apache.axiom.attachments.ByteArrayDataSource;
import org.apache.axis2.AxisFault;

public class UProxyDAOImpl implements IProxyDAO {
	
	/**
	 * Each instance has its own stub; the calls are synchronized, so one call's credentials stay on
	 * the stub until its request is sent.
	 */
	private ExchangeBusinessProxyServiceStub stub = null;
	/**
	 * Used only by the one-argument proxySend; it can be replaced at any time through setUser or
	 * the factory.
	 */
	private UserToken user ;
	public void setUser(UserToken user){
		this.user = user;
	}
	
	/**
	 * An AxisFault from building the stub is wrapped, so callers see only UProxyException.
	 */
	public UProxyDAOImpl(String serviceUrl) throws UProxyException{
		try {
			stub = new ExchangeBusinessProxyServiceStub(serviceUrl);
		} catch (AxisFault e) {
            throw new UProxyException("Create client error.",e);
		}
	}
	
	public UProxyDAOImpl(UserToken user,String serviceUrl) throws UProxyException{
		this.user = user;
		try {
			stub = new ExchangeBusinessProxyServiceStub(serviceUrl);
		} catch (AxisFault e) {
            throw new UProxyException("Create client error.",e);
		}
	}

	/**
	 * The user must be non-null, because checkUser reads its fields directly. The checks run in
	 * the order stub, user, request.
	 */
	public synchronized UProxySendResponse proxySend(UserToken user, UProxySendRequest request) throws UProxyException{
		UProxySendResponse response = new UProxySendResponse();
		if(stub==null){
			throw new UProxyException("proxySend stub is null.");
		}
		if(!checkUser(user)){
			throw new UProxyException("User info is invalid.");
		}
		if(request==null){
			throw new UProxyException("proxySend param is null!");
		}
		
		// Credentials are written onto the stub just before the call.
		stub.setUsername(user.getUsername());
		stub.setUserTokenID(user.getTokenID());
		ExchangeBusinessProxyServiceStub.BusinessProxyResponse businessProxyResponse;
		try {
			// Any RemoteException, which includes an AxisFault, becomes a UProxyException that
			// keeps the cause.
			businessProxyResponse = stub.proxySend(request.getBusinessProxyRequest());
		} catch (RemoteException e) {
            throw new UProxyException("proxySend operation failed because remote call failed.",e);
		}
		
		// A null reply gives a response with result false and no fault.
		if(businessProxyResponse==null){
			return response;
		}
		boolean result = businessProxyResponse.getBusinessProxyResponse().getResult();
		
		// When the service reports failure, its error code and text are copied into a
		// GenericFault; the error message object is expected to be present in that case.
		if(result==false){
			GenericFault genericFault = new GenericFault();
			genericFault.setCode(businessProxyResponse.getBusinessProxyResponse().getErrorMessage().getCode());
			genericFault.setMessage(businessProxyResponse.getBusinessProxyResponse().getErrorMessage().getErrorMessage());
			response.setGenericFault(genericFault);
		}
		
		response.setResult(result);
		
		// Errors while reading the result XML are printed and dropped, so the result flag and
		// fault set above are still returned, with businessReXML left null.
		try {
			if(businessProxyResponse.getBusinessProxyResponse().getResultXML()!=null){
				// The cast expects a byte-array data source; any other kind throws
				// ClassCastException, which the catch below absorbs.
				ByteArrayDataSource  dataSource = (ByteArrayDataSource)businessProxyResponse.getBusinessProxyResponse().getResultXML().getDataSource();
				InputStream in = dataSource.getInputStream();
				response.setBusinessReXML(DataHandlerUtil.getString(in));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Same steps as the two-argument form but with the stored user, so a user must first have been
	 * given to the constructor or to setUser.
	 */
	public synchronized UProxySendResponse proxySend(UProxySendRequest request) throws UProxyException {
		UProxySendResponse response = new UProxySendResponse();
		
		if(stub==null){
			throw new UProxyException("proxySend stub is null.");
		}
		if(!checkUser(user)){
			throw new UProxyException("User info is invalid.");
		}
		if(request==null){
			throw new UProxyException("proxySend param is null!");
		}
		
		stub.setUsername(user.getUsername());
		stub.setUserTokenID(user.getTokenID());
		ExchangeBusinessProxyServiceStub.BusinessProxyResponse businessProxyResponse;
		try {
			businessProxyResponse = stub.proxySend(request.getBusinessProxyRequest());
		} catch (RemoteException e) {
            throw new UProxyException("proxySend operation failed because remote call failed.",e);
		}
		
		if(businessProxyResponse==null){
			return response;
		}
		boolean result = businessProxyResponse.getBusinessProxyResponse().getResult();
		
		if(result==false){
			GenericFault genericFault = new GenericFault();
			genericFault.setCode(businessProxyResponse.getBusinessProxyResponse().getErrorMessage().getCode());
			genericFault.setMessage(businessProxyResponse.getBusinessProxyResponse().getErrorMessage().getErrorMessage());
			response.setGenericFault(genericFault);
		}
		
		response.setResult(result);
		
		try {
			if(businessProxyResponse.getBusinessProxyResponse().getResultXML()!=null){
				ByteArrayDataSource  dataSource = (ByteArrayDataSource)businessProxyResponse.getBusinessProxyResponse().getResultXML().getDataSource();
				InputStream in = dataSource.getInputStream();
				response.setBusinessReXML(DataHandlerUtil.getString(in));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * Only null is rejected; an empty username or token string passes.
	 */
	private boolean checkUser(UserToken user){
		if(user.getUsername()==null || user.getTokenID()==null){
			return false;
		}
		return true;
	}
	

}
