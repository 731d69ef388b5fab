/*
 * Runs one full exchange against the services under a base URL. It signs in alice and bob, then
 * sends an XML message from alice to bob over the transport service. Bob fetches his events,
 * prints each decoded payload and confirms them all in one request. Bob then adds, lists and
 * removes a blacklist entry through the message-firewall service, and finally both users sign out.
 * Every client is built from the base URL plus a service name. A transporter is created for the
 * token of the user it acts for, so bob gets his own.
 */
package example;

import com.belvalin.cuteinfo.client.exchangeserver.app.factory.IAppClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.app.messagefirewall.dao.IMessageFireWallDAO;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.dao.IMessageTransporterDAO;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.factory.ITransportClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmGroupReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UGroupReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UGroupReceiveResponse;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.USendRequset;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityClient;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserSecurityClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.util.Base64;

/**
 * The README's example: two users exchange a message and use the message firewall. The argument
 * is the services' base URL (default: the stand-in on this machine's port 8080).
 */
public class ExchangeClientExample {

	public static void main(String[] args) throws Exception {
		// The base must end with '/', because the service names are appended to it directly.
		String services = args.length > 0 ? args[0] : "http://127.0.0.1:8080/axis2/services/";
		UserSecurityClient security = UserSecurityClientFactory.createUserSecurityClient(services + "ExchangeUserSecurity");
		// Each returned token carries the id that logout needs at the end.
		UserToken alice = security.authenticate("alice", "alice-pass");
		UserToken bob = security.authenticate("bob", "bob-pass");
		System.out.println("signed in: " + alice.getUsername() + ", " + bob.getUsername());

		// The constructor takes the recipients' addresses, here bob's user name.
		USendRequset message = new USendRequset(new String[] { "bob" });
		// The first argument is the message type and the second is the XML payload.
		message.setSendRequestTypeXML("GREETING", "<greeting>hello bob</greeting>");
		IMessageTransporterDAO transport = ITransportClientFactory.createMessageTransporter(alice, services + "ExchangeTransportService");
		// Prints the overall send flag from the response.
		System.out.println("alice sent a message to bob: " + transport.send(message).isSendResult());

		// A new transporter for bob's token, so the receive and confirm below act for bob.
		transport = ITransportClientFactory.createMessageTransporter(bob, services + "ExchangeTransportService");
		UGroupReceiveResponse received = transport.groupReceive(new UGroupReceiveRequest(10));
		UConfirmGroupReceiveRequest confirm = new UConfirmGroupReceiveRequest();
		for (UGroupReceiveResponse.UReceiveResponseXML event : received.getResponseXMLArray()) {
			// getResponseXML is Base64 text, so it is decoded and the bytes read as UTF-8 before
			// printing.
			System.out.println("bob received from " + event.getSender() + ": "
					+ new String(Base64.getDecoder().decode(event.getResponseXML()), "UTF-8"));
			// Each event's id is added with bob as its receiver. A single confirmGroupReceive then
			// confirms them all. If nothing was received, the request carries no entries.
			confirm.setConfirmReceiveRequest(event.getEventID(), "bob");
		}
		System.out.println("bob confirmed it: " + transport.confirmGroupReceive(confirm).getConfirmResult().isConfirmResult());

		// This client takes only a URL; each firewall call passes the acting user's token instead.
		IMessageFireWallDAO firewall = IAppClientFactory.createIMessageFireWallDAOImpl(services + "ExchangeBusinessProxyService");
		// Arguments: the owner's token, the user to blacklist, and a remark.
		System.out.println("bob blacklists carol: " + firewall.createMessageFireWAll(bob, "carol", "no adverts").isResult());
		// Prints bob's list as the XML text the service returned.
		System.out.println("bob's blacklist: " + firewall.searchMessageFireWAllList(bob).getBusinessReXML());
		System.out.println("bob removes carol: " + firewall.deleteMessageFireWAll(bob, "carol").isResult());

		// String concatenation evaluates left to right, so alice is logged out before bob. Each
		// logout passes the user name with that user's token id.
		System.out.println("signed out: " + security.logout("alice", alice.getTokenID()) + ", " + security.logout("bob", bob.getTokenID()));
	}
}
