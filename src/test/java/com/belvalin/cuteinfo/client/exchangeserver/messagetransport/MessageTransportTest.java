/*
 * Exercises the older transport API, where the token is passed with each send, receive and confirm
 * call instead of being bound to the transporter. One test sends XML, a named file and simple data
 * from alice to bob, reads them back, confirms two of them and checks the one left. Other tests
 * check that a transporter keeps its endpoint after the factory is cleared, and that server faults
 * become a UMessageTransportException carrying a fault list.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.belvalin.cuteinfo.client.StandInTest;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventReceiver;
import com.belvalin.cuteinfo.client.exchangeserver.messagetransport.bo.UEventReceiverPackageUnit;
import com.belvalin.cuteinfo.client.exchangeserver.usersecurty.UserToken;

import java.util.Base64;
import java.util.List;

import org.junit.Test;

/**
 * Send, receive and confirm through the older transport API.
 */
public class MessageTransportTest extends StandInTest {

	/**
	 * Builds a transporter from the URL alone; the signed-in user travels with each call.
	 */
	private static IMessageTransporter transporter() throws UMessageTransportException {
		return ITransportClientFactory.createMessageTransporter(url("MessageTransportService"));
	}

	/**
	 * This request type has no address constructor, so the addresses are set on an empty request.
	 */
	private static USendRequset request(String... addresses) {
		USendRequset request = new USendRequset();
		request.setToaddress(addresses);
		return request;
	}

	@Test
	public void sendReceiveAndConfirm() throws Exception {
		UserToken alice = signIn("alice");
		USendRequset xml = request("bob");
		xml.setSendRequestTypeXML("ORDER", "<order>订单</order>");
		USendRequset file = request("bob");
		file.setSendRequestTypeFILE("FILE", new byte[] { 5, 6 }, "scan.png");
		USendRequset simple = request("bob");
		simple.setSendRequestTypeSimpleData("DATA", "field", "value");
		assertTrue(transporter().send(alice, xml).isSendResult());
		assertTrue(transporter().send(alice, file).isSendResult());
		assertTrue(transporter().send(alice, simple).isSendResult());

		UserToken bob = signIn("bob");
		// The receive request names the address to read and a maximum of 10 events, and the reply
		// echoes that address.
		UReceiveResponse received = transporter().receive(bob, new UReceiveRequest("bob", 10));
		assertEquals("bob", received.getToAddress());
		List<UEventReceiver> events = received.getUEventReceiverList();
		assertEquals(3, events.size());
		assertEquals("alice", events.get(0).getEventsender());
		assertEquals("ORDER", events.get(0).getActiontype());
		// In this API the XML payload comes as the data file of the first unit, as Base64 bytes
		// rather than a string.
		byte[] base64 = events.get(0).getEventReceiverPackage().getEventReceiverUnitList().get(0).getEventReceiverUnitDataFile()
				.getBase64EncodedData();
		assertEquals("<order>订单</order>", new String(Base64.getDecoder().decode(base64), "UTF-8"));
		UEventReceiverPackageUnit fileUnit = events.get(1).getEventReceiverPackage().getEventReceiverUnitList().get(0);
		assertEquals("scan.png", fileUnit.getEventReceiverUnitDataFile().getFilename());
		assertArrayEquals(new byte[] { 5, 6 }, fileUnit.getEventReceiverUnitDataFile().getAttachmentData());
		UEventReceiverPackageUnit simpleUnit = events.get(2).getEventReceiverPackage().getEventReceiverUnitList().get(0);
		assertEquals("value", simpleUnit.getEventReceiverUnitSimpleDataList().get(0).getFieldvalue());

		// Confirms the XML and simple-data events for bob, which leaves the file event queued.
		UConfirmReceiveRequest confirm = new UConfirmReceiveRequest();
		confirm.addEventID(events.get(0).getEventid());
		confirm.addEventID(events.get(2).getEventid());
		confirm.setReceiveAddress("bob");
		assertTrue(transporter().confirm(bob, confirm).isConfirmResult());
		// carol is signed in but reads bob's address. The call is expected to succeed and return
		// bob's one remaining event.
		received = transporter().receive(signIn("carol"), new UReceiveRequest("bob", 10));
		assertEquals("the address received from", "bob", received.getToAddress());
		events = received.getUEventReceiverList();
		assertEquals(1, events.size());
		assertEquals("scan.png", events.get(0).getEventReceiverPackage().getEventReceiverUnitList().get(0)
				.getEventReceiverUnitDataFile().getFilename());
	}

	@Test
	public void aTransporterKeepsItsServiceWhenAnotherIsCreated() throws Exception {
		// Made before the factory is cleared and a second transporter is aimed at a missing
		// service; first must still reach its own.
		IMessageTransporter first = transporter();
		ITransportClientFactory.clearTransportClient();
		ITransportClientFactory.createMessageTransporter(url("NoSuchService"));
		assertTrue(first.receive(signIn("alice"), new UReceiveRequest("alice", 1)).getUEventReceiverList().isEmpty());
	}

	@Test
	public void serverFaultsBecomeTheExceptionsFaultList() throws Exception {
		// Two of the three addresses are unknown, so the fault list holds two entries in address
		// order, with ghost second.
		USendRequset xml = request("nobody", "carol", "ghost");
		xml.setSendRequestTypeXML("ORDER", "<order/>");
		try {
			transporter().send(signIn("alice"), xml);
			fail("UMessageTransportException expected");
		} catch (UMessageTransportException e) {
			List<UMessageError> faults = e.getFaultList();
			assertEquals(2, faults.size());
			assertEquals("2001", faults.get(1).getErrorCode());
			assertEquals("unknown address ghost", faults.get(1).getErrorMessage());
			// The exception message joins the first fault's message and code in the form shown.
			assertEquals("unknown address nobody.  error code:2001", e.getMessage());
		}
		UConfirmReceiveRequest confirm = new UConfirmReceiveRequest();
		// No receive address is set, and the fault message names carol, the signed-in user.
		confirm.addEventID("no-such-event");
		try {
			transporter().confirm(signIn("carol"), confirm);
			fail("UMessageTransportException expected");
		} catch (UMessageTransportException e) {
			assertEquals("event no-such-event is not queued for carol", e.getFaultList().get(0).getErrorMessage());
		}
	}
}
