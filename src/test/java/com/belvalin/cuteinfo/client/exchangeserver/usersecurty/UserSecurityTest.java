/*
 * Exercises sign-in by password or by an MD5 hash of it, sign-out, the per-user token cache, and
 * the token tools that save tokens to a file under the home directory. Each test gets a fresh
 * server from StandInTest. The token-tools test points user.home at a temporary folder and changes
 * UserTokenWayConfig.userTokenWay, then restores both in finally so later tests see the old
 * values.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvalin.cuteinfo.client.StandInTest;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.factory.IProxyClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendRequest;
import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.impl.UProxySendResponse;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway.UserTokenWayConfig;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway.UserTokenWayUtil;
import com.belvalin.cuteinfo.client.util.MD5;
import com.belvalin.cuteinfo.client.util.UserTokenTools;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Sign-in, sign-out, the token cache and the token tools.
 */
public class UserSecurityTest extends StandInTest {
	/**
	 * JUnit makes a new empty folder before each test and deletes it afterwards; the token-tools
	 * test uses it as the home directory.
	 */
	@Rule
	public TemporaryFolder home = new TemporaryFolder();

	private UserSecurityClient client() throws UserSecurityException {
		return UserSecurityClientFactory.createUserSecurityClient(url("ExchangeUserSecurity"));
	}

	@Test
	public void signInWithPasswordOrHashAndRefuseAWrongPassword() throws Exception {
		UserToken alice = client().authenticate("alice", "alice-pass");
		assertEquals("alice", alice.getUsername());
		assertNotNull(alice.getTokenID());
		// authenticateByMD5 takes the hash of the password in place of the password itself.
		UserToken bob = client().authenticateByMD5("bob", MD5.getMD5("bob-pass"));
		assertEquals("bob", bob.getUsername());
		// Two sign-ins get different token IDs.
		assertNotEquals(alice.getTokenID(), bob.getTokenID());
		try {
			// alice with bob's password must fail, and the error code and message come from the
			// server's reply.
			client().authenticate("alice", "bob-pass");
			fail("UserSecurityException expected");
		} catch (UserSecurityException e) {
			assertEquals("1001", e.getErrorCode());
			assertEquals("wrong user name or password", e.getErrorMessage());
		}
	}

	@Test
	public void aClientWithoutUrlRefusesSignInBeforeAnyClientWithUrl() throws Exception {
		// as in a new process, where no client with a service URL was made yet
		Field stub = UserSecurityClientImpl.class.getDeclaredField("stub");
		// stub is static, hence get and set on null. It is restored in finally so later tests in
		// the same JVM keep the stub that earlier clients set up.
		stub.setAccessible(true);
		Object kept = stub.get(null);
		stub.set(null, null);
		try {
			UserSecurityClientFactory.createUserSecurityClient().authenticate("alice", "alice-pass");
			fail("UserSecurityException expected");
		} catch (UserSecurityException expected) {
		} finally {
			stub.set(null, kept);
		}
	}

	@Test
	public void signOutEndsTheToken() throws Exception {
		UserToken carol = client().authenticate("carol", "carol-pass");
		// logout is refused when the name does not match the token's user, and the token stays
		// live for the next line.
		assertFalse("another user's name", client().logout("alice", carol.getTokenID()));
		assertTrue(client().logout("carol", carol.getTokenID()));
		// A second logout of the same token returns false, because it has already ended.
		assertFalse(client().logout("carol", carol.getTokenID()));
		// The business proxy refuses the ended token with fault code 401 rather than with an
		// exception.
		UProxySendResponse refused = IProxyClientFactory.createBusinessProxyDAOImpl(carol, url("ExchangeBusinessProxyService"))
				.proxySend(new UProxySendRequest("SEC_MSFW_213", "<root/>"));
		assertFalse(refused.isResult());
		assertEquals("401", refused.getGenericFault().getCode());
	}

	@Test
	public void cachedTokenIsTheLastSignIn() throws Exception {
		// alice signs in twice, and the cache and UserTokenWayUtil must both give the second
		// token, not the first.
		client().authenticate("alice", "alice-pass");
		UserToken latest = client().authenticate("alice", "alice-pass");
		assertEquals(latest.getTokenID(), client().getUserTokenCache("alice").getTokenID());
		assertEquals(latest.getTokenID(), UserTokenWayUtil.getUserToken("alice").getTokenID());
		assertEquals(latest.getTokenID(), UserTokenWayUtil.getUserTokenID("alice"));
		// A user who never signed in has no cached token ID.
		assertNull(UserTokenWayUtil.getUserTokenID("nobody"));
	}

	@Test
	public void tokenToolsSignInSaveAndReadBack() throws Exception {
		String userHome = System.getProperty("user.home");
		String way = UserTokenWayConfig.userTokenWay;
		// getToken and setProperties work under user.home, so pointing it at the temporary folder
		// leaves the real home untouched.
		System.setProperty("user.home", home.getRoot().getPath());
		try {
			UserToken token = UserTokenTools.getToken(url("ExchangeUserSecurity"), "bob", "bob-pass");
			assertEquals("bob", token.getUsername());
			assertTrue(UserTokenTools.setProperties());
			// setProperties writes Cuteinfo/CuteInfoProps.txt under user.home, and that file is
			// read back here into UserTokenTools.Tmap.
			String file = home.getRoot().getPath() + File.separator + "Cuteinfo" + File.separator + "CuteInfoProps.txt";
			UserTokenTools.readProperties(file);
			assertEquals(token.getTokenID(), UserTokenTools.Tmap.get("bob"));

			// With userTokenWay set to "30", the lookups below must find bob's saved token, and
			// none for alice, who was not saved in this folder.
			UserTokenWayConfig.userTokenWay = "30";
			assertEquals(token.getTokenID(), UserTokenWayUtil.getUserTokenID("bob"));
			assertNull(UserTokenWayUtil.getUserTokenID("alice"));
			// A successful logout shows the saved token was still live on the server.
			assertTrue("the token is live", client().logout("bob", token.getTokenID()));
			// A failed sign-in through getToken gives a token with a null ID, not an exception or
			// a null token.
			assertNull("a failed sign-in gives no token", UserTokenTools.getToken(url("ExchangeUserSecurity"), "alice", "bob-pass").getTokenID());
		} finally {
			System.setProperty("user.home", userHome);
			UserTokenWayConfig.userTokenWay = way;
		}
	}
}
