/*
 * Tests the user-token caches inside a Jetty servlet context. One test runs
 * UserTokenWayCacheListener.contextInitialized by hand with the config set to "20", then stores a
 * token through the cookie way without binding any response. The other test registers the listener
 * on a live Jetty server and expects the map way to be empty once the server has started. It then
 * calls a servlet that binds its response to the cookie way, and expects a Set-Cookie header that
 * carries the token id.
 */
package com.belvalin.cuteinfo.client.exchangeserver.usersecurty.usertokenway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;

import javax.servlet.ServletContextEvent;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.Test;

/**
 * The token cache in a servlet container.
 */
public class ServletHostTest {

	/**
	 * Builds a token for user alice with the given id. In the second test, that id is what comes
	 * back as the cookie value.
	 */
	private static UserToken token(String tokenID) {
		UserToken token = new UserToken();
		token.setUsername("alice");
		token.setTokenID(tokenID);
		return token;
	}

	@Test
	public void listenerStartsTheCookieWayWithoutAResponse() {
		// userTokenWay is a static global, so the old value is saved here and restored in the
		// finally block. Other tests in the same JVM still see the original value, even if this
		// test throws.
		String way = UserTokenWayConfig.userTokenWay;
		UserTokenWayConfig.userTokenWay = "20";
		try {
			// The ServletContext comes from a handler that is never started. It only gives the
			// event a context.
			new UserTokenWayCacheListener().contextInitialized(new ServletContextEvent(new ServletContextHandler().getServletContext()));
			// This test binds no response before calling setUserToken. It passes as long as the
			// call does not throw.
			UserTokenWayCache.getUserTokenWayCookies().setUserToken(token("no-response"));
		} finally {
			UserTokenWayConfig.userTokenWay = way;
		}
	}

	@Test
	public void listenerSetsUpTheMapAndTheCookieWaySetsTheTokenCookie() throws Exception {
		// Stored before start so the assertNull below shows that server.start(), by running the
		// listener, left the map without alice's token.
		UserTokenWayCache.getUserTokenWayMap().setUserToken(token("before-start"));
		// Port 0 lets the system choose a free port, which is read back from the first connector
		// once the server is running.
		Server server = new Server(new InetSocketAddress("127.0.0.1", 0));
		ServletContextHandler context = new ServletContextHandler();
		context.addEventListener(new UserTokenWayCacheListener());
		context.addServlet(new ServletHolder(new HttpServlet() {
			protected void doGet(HttpServletRequest request, HttpServletResponse response) {
				// The response must be bound before setUserToken, because the cookie way writes
				// the token onto this response.
				UserTokenWayCache.setUserTokenWayCookies(response);
				UserTokenWayCache.getUserTokenWayCookies().setUserToken(token("in-cookie"));
			}
		}), "/token");
		server.setHandler(context);
		server.start();
		try {
			assertNull("a fresh map", UserTokenWayCache.getUserTokenWayMap().getUserToken("alice"));
			int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
			HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/token").openConnection();
			// getResponseCode sends the request. doGet writes no status, so 200 is the default.
			assertEquals(200, connection.getResponseCode());
			// The header must start with the configured cookie name, then the token id, then ';'.
			// The ';' shows that cookie attributes follow the value.
			assertTrue(connection.getHeaderField("Set-Cookie").startsWith(UserTokenWayConfig.userTokenCookiesName + "=in-cookie;"));
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop();
		}
	}
}
