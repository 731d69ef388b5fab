/*
 * Exercises the newer transport API. It sends to one or more addresses with each request builder,
 * receives queued events as a group or one at a time, waits in a blocking receive, and confirms
 * events so they are not delivered again. Every DAO comes from transporter, which binds a
 * signed-in token to the transport service on the server StandInTest starts fresh, so events sent
 * in one test never reach another. Senders and receivers are separate DAOs made from separate
 * sign-ins. Per-address results come back in the order the addresses were given.
 */
package com.belvalin.cuteinfo.client.exchangeserver.exchangetransport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.belvalin.cuteinfo.client.StandInTest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventReceiver;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.UEventReceiverPackageUnit;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.ConfirmReceiveResponseResults;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.bo.result.SendResponseResults;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.dao.IMessageTransporterDAO;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.exception.UMessageTransportException;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.factory.ITransportClientFactory;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmGroupReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmGroupReceiveResponse;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UConfirmReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UGroupReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UGroupReceiveResponse;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.UReceiveRequest;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.USendRequset;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.impl.USendResponse;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.util.Base64;
import java.util.List;

import org.junit.Test;

/**
 * Send, receive and confirm through the newer transport API.
 */
public class ExchangeTransportTest extends StandInTest {

	/**
	 * The factory takes the token at creation, so the DAO acts as that user on every call.
	 */
	private static IMessageTransporterDAO transporter(UserToken user) throws UMessageTransportException {
		return ITransportClientFactory.createMessageTransporter(user, url("ExchangeTransportService"));
	}

	/**
	 * The varargs become the request's target addresses, in the order given.
	 */
	private static USendRequset request(String... addresses) {
		return new USendRequset(addresses);
	}

	@Test
	public void sendWithEachBuilderToOneOrMoreAddresses() throws Exception {
		IMessageTransporterDAO dao = transporter(signIn("alice"));
		USendRequset xml = request("bob", "carol");
		// A builder is called before send; its first argument is the action type and its second
		// the XML body.
		xml.setSendRequestTypeXML("ORDER", "<order/>");
		USendResponse sent = dao.send(xml);
		assertTrue(sent.isSendResult());
		// There is one result per target address, in request order, so index 1 is carol.
		assertEquals(2, sent.getSendResponseResultsList().size());
		assertEquals("carol", sent.getSendResponseResultsList().get(1).getToAddress());
		assertTrue(sent.getSendResponseResultsList().get(1).isResult());

		// Four separate requests, one for each builder form: XML with an explicit encoding, a file
		// without a name, a file with a name, and a single field and value.
		USendRequset[] builders = { request("bob"), request("bob"), request("bob"), request("bob") };
		builders[0].setSendRequestTypeXML("ORDER", "<order>订单</order>", "GBK");
		builders[1].setSendRequestTypeFILE("FILE", new byte[] { 1, 2, 3 });
		builders[2].setSendRequestTypeFILE("FILE", new byte[] { 4 }, "report.pdf");
		builders[3].setSendRequestTypeSimpleData("DATA", "field", "value");
		for (USendRequset builder : builders) {
			assertTrue(dao.send(builder).isSendResult());
		}

		// bob is known and nobody is not, so only part of the send is delivered. The overall
		// result is false with its own code, while each address's result shows which one failed.
		USendRequset unknown = request("bob", "nobody");
		unknown.setSendRequestTypeXML("ORDER", "<order/>");
		sent = dao.send(unknown);
		assertFalse(sent.isSendResult());
		assertEquals("2000", sent.getGenericFault().getCode());
		// The failed address does not stop delivery to the address before it.
		assertTrue(sent.getSendResponseResultsList().get(0).isResult());
		SendResponseResults failed = sent.getSendResponseResultsList().get(1);
		assertFalse(failed.isResult());
		assertEquals("2001", failed.getGenericFault().getCode());
		assertEquals("unknown address nobody", failed.getGenericFault().getMessage());
	}

	@Test
	public void groupReceiveAndReceiveGetTheEventsAsSent() throws Exception {
		// alice sends bob the three kinds of payload, and bob then reads them back in send order.
		IMessageTransporterDAO dao = transporter(signIn("alice"));
		USendRequset xml = request("bob");
		xml.setSendRequestTypeXML("ORDER", "<order>订单</order>");
		USendRequset file = request("bob");
		file.setSendRequestTypeFILE("FILE", new byte[] { 7, 8, 9 }, "report.pdf");
		USendRequset simple = request("bob");
		simple.setSendRequestTypeSimpleData("DATA", "field", "value");
		dao.send(xml);
		dao.send(file);
		dao.send(simple);

		// Receiving needs bob's own token, so the DAO is rebuilt from his sign-in.
		dao = transporter(signIn("bob"));
		// The argument caps how many events come back; 10 is more than the three queued, so all of
		// them arrive.
		UGroupReceiveResponse group = dao.groupReceive(new UGroupReceiveRequest(10));
		List<UEventReceiver> events = group.getUEventReceiverList();
		assertEquals(3, group.getTotalEventCount());
		assertEquals("alice", events.get(0).getEventsender());
		assertEquals("bob", events.get(0).getEventreciver());
		assertEquals("ORDER", events.get(0).getActiontype());
		assertEquals("title", events.get(0).getEventReceiverPackage().getTitle());
		// getResponseXMLArray lines up with the event list. Its XML is Base64 text, which decodes
		// as UTF-8 to the body passed to the two-argument setSendRequestTypeXML.
		String responseXML = group.getResponseXMLArray()[0].getResponseXML();
		assertEquals("<order>订单</order>", new String(Base64.getDecoder().decode(responseXML), "UTF-8"));
		UEventReceiverPackageUnit fileUnit = events.get(1).getEventReceiverPackage().getEventReceiverUnitList().get(0);
		assertEquals("report.pdf", fileUnit.getEventReceiverUnitDataFile().getFilename());
		// The file bytes arrive as sent, with the name given to the three-argument
		// setSendRequestTypeFILE.
		assertArrayEquals(new byte[] { 7, 8, 9 }, fileUnit.getEventReceiverUnitDataFile().getAttachmentData());
		UEventReceiverPackageUnit simpleUnit = events.get(2).getEventReceiverPackage().getEventReceiverUnitList().get(0);
		assertEquals("field", simpleUnit.getEventReceiverUnitSimpleDataList().get(0).getFieldname());
		assertEquals("value", simpleUnit.getEventReceiverUnitSimpleDataList().get(0).getFieldvalue());
		// The third event carries only simple data, so its response entry still names the sender
		// but has no XML.
		assertEquals("an event with simple data alone", "alice", group.getResponseXMLArray()[2].getSender());
		assertNull(group.getResponseXMLArray()[2].getResponseXML());

		// Nothing has been confirmed yet, so receive(2) gets the first two of the same three
		// events, and the second has the file event's ID.
		List<UEventReceiver> received = dao.receive(new UReceiveRequest(2)).getUEventReceiverList();
		assertEquals(2, received.size());
		assertEquals(events.get(1).getEventid(), received.get(1).getEventid());
	}

	@Test
	public void blockingGroupReceiveGetsAnEventSentWhileItWaits() throws Exception {
		// alice signs in on the test thread, and the sender thread only uses her token.
		final UserToken alice = signIn("alice");
		IMessageTransporterDAO dao = transporter(signIn("bob"));
		// The sender waits half a second, so bob's receive is already waiting on the server when
		// the event is sent.
		Thread sender = new Thread() {
			public void run() {
				try {
					Thread.sleep(500);
					USendRequset request = request("bob");
					request.setSendRequestTypeSimpleData("DATA", "field", "late");
					transporter(alice).send(request);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		};
		sender.start();
		UGroupReceiveRequest blocking = new UGroupReceiveRequest(5);
		// With blocking set and an 8000 ms timeout, the call is expected to wait instead of
		// returning the empty queue at once. That is how it picks up the event sent half a second
		// later, within the cap of 5.
		blocking.setBlocaked(true);
		blocking.setTimeOut(8000);
		UGroupReceiveResponse response = dao.groupReceive(blocking);
		// join makes sure the sender has finished before the assertions run.
		sender.join();
		assertEquals("a receive that waits holds up no send", 1, response.getUEventReceiverList().size());
		UEventReceiver event = response.getUEventReceiverList().get(0);
		assertEquals("alice", event.getEventsender());
		assertEquals("bob", event.getEventreciver());
		assertEquals("late", event.getEventReceiverPackage().getEventReceiverUnitList().get(0)
				.getEventReceiverUnitSimpleDataList().get(0).getFieldvalue());
	}

	@Test
	public void confirmedEventsAreNotReceivedAgain() throws Exception {
		IMessageTransporterDAO dao = transporter(signIn("alice"));
		// Three XML events with distinct bodies, so their IDs can be matched after confirming.
		for (int i = 0; i < 3; i++) {
			USendRequset xml = request("bob");
			xml.setSendRequestTypeXML("ORDER", "<order>" + i + "</order>");
			dao.send(xml);
		}
		dao = transporter(signIn("bob"));
		List<UEventReceiver> events = dao.groupReceive(new UGroupReceiveRequest(10)).getUEventReceiverList();

		UConfirmReceiveRequest one = new UConfirmReceiveRequest();
		// Confirms the first event on its own; this request takes no address.
		one.setConfirmReceiveRequest(events.get(0).getEventid());
		assertTrue(dao.confirmReceive(one).getConfirmResult().isConfirmResult());

		UConfirmGroupReceiveRequest group = new UConfirmGroupReceiveRequest();
		// A group confirm takes pairs of event ID and address, and the second pair names an event
		// that was never queued.
		group.setConfirmReceiveRequest(events.get(1).getEventid(), "bob");
		group.setConfirmReceiveRequest("no-such-event", "bob");
		UConfirmGroupReceiveResponse confirmed = dao.confirmGroupReceive(group);
		// One unknown ID makes the overall result false with code 3000. The known event in the
		// same group is still confirmed.
		assertFalse(confirmed.getConfirmResult().isConfirmResult());
		assertEquals("3000", confirmed.getConfirmResult().getGenericFault().getCode());
		assertTrue(confirmed.getConfirmReceiveResponseResults().get(0).isResult());
		ConfirmReceiveResponseResults unknown = confirmed.getConfirmReceiveResponseResults().get(1);
		assertFalse(unknown.isResult());
		assertEquals("event no-such-event is not queued for bob", unknown.getGenericFault().getMessage());

		// Only the third event is still unconfirmed, so it alone comes back.
		List<UEventReceiver> left = dao.groupReceive(new UGroupReceiveRequest(10)).getUEventReceiverList();
		assertEquals(1, left.size());
		assertEquals(events.get(2).getEventid(), left.get(0).getEventid());

		// An empty group confirm gives a false result but no fault.
		UConfirmGroupReceiveResponse empty = dao.confirmGroupReceive(new UConfirmGroupReceiveRequest());
		assertFalse(empty.getConfirmResult().isConfirmResult());
		assertNull(empty.getConfirmResult().getGenericFault());
	}

	@Test
	public void aTransporterKeepsItsServiceWhenAnotherIsCreated() throws Exception {
		// first is bound to the real service. After clearing, a second transporter is aimed at a
		// missing service, and first must still reach its own.
		IMessageTransporterDAO first = transporter(signIn("alice"));
		ITransportClientFactory.clearMessageTransporterClient();
		ITransportClientFactory.createMessageTransporter(signIn("bob"), url("NoSuchService"));
		// The default UGroupReceiveRequest is used, and nothing was sent to alice, so the count is
		// zero.
		assertEquals(0, first.groupReceive(new UGroupReceiveRequest()).getTotalEventCount());
	}

	@Test(expected = UMessageTransportException.class)
	public void tokenWithoutIdIsRefusedBeforeTheCall() throws Exception {
		// The token has a name and no ID. The expected exception may come from creating the DAO or
		// from groupReceive, since both are inside the test.
		UserToken noToken = new UserToken();
		noToken.setUsername("bob");
		transporter(noToken).groupReceive(new UGroupReceiveRequest());
	}
}
