package com.belvalin.cuteinfo.client.exchangeserver.usersecurty;

/**
 * The token a user gets after logging in: the user name and the token ID given by the server.
 */
public class UserToken {
	private String username;
	private String tokenID;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getTokenID() {
		return tokenID;
	}

	public void setTokenID(String tokenID) {
		this.tokenID = tokenID;
	}
}
