/*
 * Each request is routed in answer by the path after /axis2/services/ together with the local name
 * of the first body element. A service and operation pair it does not know gets HTTP 404, an
 * exception gets HTTP 500, and any other request gets a SOAP reply whose body element is the
 * operation name followed by Response. The caller counts as signed in only when the WS-Security
 * UsernameToken's Username equals the user that tokens maps its UserTokenID to; otherwise every
 * operation except authenticate and logout answers with a 401 fault. Receiving only copies events
 * off the queue, and dequeue removes an event only when a confirm reports it as successfully
 * received.
 */
package standin;

import com.belvalin.cuteinfo.client.exchangeserver.businessproxy.stub.ExchangeBusinessProxyServiceStub;
import com.belvalin.cuteinfo.client.exchangeserver.exchangetransport.stub.ExchangeTransportServiceStub;
import com.belvalin.cuteinfo.client.exchangeserver.security.stub.ExchangeUserSecurityStub;
import com.belvalin.cuteinfo.client.exchangeserver.transport.stub.MessageTransportServiceStub;
import com.belvalin.cuteinfo.client.util.SoapBean;
import com.belvalin.cuteinfo.client.util.SoapStub.GenericFaultType;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axiom.attachments.ByteArrayDataSource;
import org.apache.axiom.om.OMAbstractFactory;
import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axiom.om.OMXMLBuilderFactory;
import org.apache.axiom.soap.SOAPEnvelope;
import org.apache.axiom.soap.SOAPFactory;

/**
 * Stands in for the cuteinfo exchange server, which can't be had here. One HTTP endpoint on
 * 127.0.0.1 answers the SOAP 1.1 requests of the four client stubs under /axis2/services/,
 * reading each request and writing each response with the stubs' own classes. It holds, in
 * memory, the users of users.properties, the live tokens, a blacklist per user and one message
 * store that both transport services use: events queued per address until confirmed.
 * Start it by hand with the port as the only argument (default 8080).
 */
public class ExchangeServer {
	private static final String WSSE = "http://docs.oasis-open.org/wss/2004/01/oasis-200401-wss-wssecurity-secext-1.0.xsd";

	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();
	private final Properties users = new Properties();
	/** token id to user name */
	private final Map<String, String> tokens = new ConcurrentHashMap<String, String>();
	/** user to (blacklisted user to remark) */
	private final Map<String, Map<String, String>> blacklists = new ConcurrentHashMap<String, Map<String, String>>();
	/** address to its queued events, oldest first; guarded by itself */
	private final Map<String, List<QueuedEvent>> queues = new HashMap<String, List<QueuedEvent>>();

	private static class QueuedEvent {
		ExchangeTransportServiceStub.ExchangeEventType event;
		String sender;
		String receiver;
		Calendar receivedTime = Calendar.getInstance();
	}

	public ExchangeServer(int port) throws IOException {
		InputStream in = ExchangeServer.class.getResourceAsStream("users.properties");
		try {
			users.load(in);
		} finally {
			in.close();
		}
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/axis2/services/", this::handle);
		server.setExecutor(executor);
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	public static void main(String[] args) throws IOException {
		ExchangeServer server = new ExchangeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Exchange server stand-in: http://127.0.0.1:" + server.getPort() + "/axis2/services/ (users "
				+ server.users.stringPropertyNames() + ")");
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			SOAPEnvelope request = OMXMLBuilderFactory.createSOAPModelBuilder(exchange.getRequestBody(), "UTF-8").getSOAPEnvelope();
			OMElement body = request.getBody().getFirstElement();
			String service = exchange.getRequestURI().getPath().substring("/axis2/services/".length());
			SoapBean response = answer(service, body.getLocalName(), body, signedInUser(request));
			if (response == null) {
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			SOAPFactory factory = OMAbstractFactory.getSOAP11Factory();
			SOAPEnvelope envelope = factory.getDefaultEnvelope();
			envelope.getBody().addChild(response.write(factory, body.getLocalName() + "Response"));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			envelope.serialize(out);
			exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
			exchange.sendResponseHeaders(200, out.size());
			exchange.getResponseBody().write(out.toByteArray());
		} catch (Exception e) {
			e.printStackTrace();
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	/**
	 * The user whose live token the Security header names, or null.
	 */
	private String signedInUser(SOAPEnvelope envelope) {
		OMElement security = envelope.getHeader() == null ? null : envelope.getHeader().getFirstChildWithName(new QName(WSSE, "Security"));
		OMElement token = security == null ? null : security.getFirstChildWithName(new QName(WSSE, "UsernameToken"));
		if (token == null) {
			return null;
		}
		String user = token.getFirstChildWithName(new QName(WSSE, "Username")).getText();
		return user.equals(tokens.get(token.getFirstChildWithName(new QName(WSSE, "UserTokenID")).getText())) ? user : null;
	}

	private SoapBean answer(String service, String operation, OMElement body, String user) throws Exception {
		switch (service + "/" + operation) {
		case "ExchangeUserSecurity/authenticate":
			return authenticate(read(new ExchangeUserSecurityStub.AuthenticateRequest(), body).getAuthenticateRequest());
		case "ExchangeUserSecurity/logout":
			return logout(read(new ExchangeUserSecurityStub.LogoutRequest(), body).getLogoutRequest());
		case "ExchangeBusinessProxyService/proxySend":
			return proxySend(read(new ExchangeBusinessProxyServiceStub.BusinessProxyRequest(), body).getBusinessProxyRequest(), user);
		case "ExchangeTransportService/send":
			return send(read(new ExchangeTransportServiceStub.SendRequest(), body).getSendRequest(), user);
		case "ExchangeTransportService/receive":
			return receive(read(new ExchangeTransportServiceStub.ReceiveRequest(), body).getGroupReceiveRequest(), user,
					new ExchangeTransportServiceStub.ReceiveResponse());
		case "ExchangeTransportService/groupReceive":
			return receive(read(new ExchangeTransportServiceStub.GroupReceiveRequest(), body).getGroupReceiveRequest(), user,
					new ExchangeTransportServiceStub.GroupReceiveResponse());
		case "ExchangeTransportService/confirmReceive":
			ExchangeTransportServiceStub.ConfirmReceiveResponse confirmed = new ExchangeTransportServiceStub.ConfirmReceiveResponse();
			confirmed.setConfirmReceiveResponse(confirm(read(new ExchangeTransportServiceStub.ConfirmReceiveRequest(), body)
					.getConfirmReceiveRequest(), user, new ExchangeTransportServiceStub.ConfirmReceiveResponseType()));
			return confirmed;
		case "ExchangeTransportService/confirmGroupReceive":
			ExchangeTransportServiceStub.ConfirmGroupReceiveResponse groupConfirmed = new ExchangeTransportServiceStub.ConfirmGroupReceiveResponse();
			groupConfirmed.setConfirmGroupReceiveResponse(confirm(read(new ExchangeTransportServiceStub.ConfirmGroupReceiveRequest(), body)
					.getConfirmGroupReceiveRequest(), user, new ExchangeTransportServiceStub.ConfirmGroupReceiveResponseType()));
			return groupConfirmed;
		case "MessageTransportService/send":
			return olderSend(read(new ExchangeTransportServiceStub.SendRequest(), body).getSendRequest(), user);
		case "MessageTransportService/receive":
			return olderReceive(read(new MessageTransportServiceStub.ReceiveRequest(), body).getReceiveRequest(), user);
		case "MessageTransportService/confirmReceive":
			return olderConfirm(read(new MessageTransportServiceStub.ConfirmReceiveRequest(), body).getConfirmReceiveRequest(), user);
		default:
			return null;
		}
	}

	private static <T extends SoapBean> T read(T request, OMElement body) {
		request.read(body);
		return request;
	}

	private static GenericFaultType fault(String code, String message) {
		GenericFaultType fault = new GenericFaultType();
		fault.setCode(code);
		fault.setErrorMessage(message);
		return fault;
	}

	private static GenericFaultType refused() {
		return fault("401", "the user token is not valid");
	}

	// ---- user security: a plain sign-in stand-in

	private SoapBean authenticate(ExchangeUserSecurityStub.AuthenticateRequestType request) throws Exception {
		ExchangeUserSecurityStub.AuthenticateResponseType type = new ExchangeUserSecurityStub.AuthenticateResponseType();
		String password = users.getProperty(request.getUserName());
		if (password != null && md5(password).equals(request.getPassword())) {
			String tokenID = UUID.randomUUID().toString();
			tokens.put(tokenID, request.getUserName());
			type.setUserTokenID(tokenID);
		} else {
			type.setGenericFault(fault("1001", "wrong user name or password"));
		}
		ExchangeUserSecurityStub.AuthenticateResponse response = new ExchangeUserSecurityStub.AuthenticateResponse();
		response.setAuthenticateResponse(type);
		return response;
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, digest));
	}

	private SoapBean logout(ExchangeUserSecurityStub.LogoutRequestType request) {
		ExchangeUserSecurityStub.LogoutResponseType type = new ExchangeUserSecurityStub.LogoutResponseType();
		type.setLogoutResult(request.getTokenID() != null && tokens.remove(request.getTokenID(), request.getUserName()));
		ExchangeUserSecurityStub.LogoutResponse response = new ExchangeUserSecurityStub.LogoutResponse();
		response.setLogoutResponse(type);
		return response;
	}

	// ---- business proxy: the message firewall actions

	private SoapBean proxySend(ExchangeBusinessProxyServiceStub.BusinessProxyRequestType request, String user) {
		ExchangeBusinessProxyServiceStub.BusinessProxyResponseType type = new ExchangeBusinessProxyServiceStub.BusinessProxyResponseType();
		OMElement firewall = null;
		try {
			firewall = OMXMLBuilderFactory.createOMBuilder(request.getBusinessXML().getInputStream()).getDocumentElement()
					.getFirstChildWithName(new QName("messagefirewall"));
		} catch (Exception e) {
			// answered below as a document that can't be read
		}
		if (user == null) {
			type.setErrorMessage(refused());
		} else if (firewall == null || child(firewall, "curruserid") == null) {
			type.setErrorMessage(fault("400", "businessXML can not be read"));
		} else {
			Map<String, String> blacklist = blacklists.computeIfAbsent(child(firewall, "curruserid"),
					k -> Collections.synchronizedMap(new LinkedHashMap<String, String>()));
			switch (String.valueOf(request.getActionType())) {
			case "SEC_MSFW_211":
				blacklist.put(String.valueOf(child(firewall, "blacklistuserid")), String.valueOf(child(firewall, "remark")));
				type.setResult(true);
				break;
			case "SEC_MSFW_212":
				blacklist.remove(child(firewall, "blacklistuserid"));
				type.setResult(true);
				break;
			case "SEC_MSFW_213":
				type.setResultXML(listBlacklist(child(firewall, "curruserid"), blacklist));
				type.setResult(true);
				break;
			default:
				type.setErrorMessage(fault("404", "unknown action type " + request.getActionType()));
			}
		}
		ExchangeBusinessProxyServiceStub.BusinessProxyResponse response = new ExchangeBusinessProxyServiceStub.BusinessProxyResponse();
		response.setBusinessProxyResponse(type);
		return response;
	}

	private static String child(OMElement parent, String name) {
		OMElement child = parent.getFirstChildWithName(new QName(name));
		return child == null ? null : child.getText();
	}

	/**
	 * The entries in the same root/messagefirewall shape that the client writes.
	 */
	private static DataHandler listBlacklist(String user, Map<String, String> blacklist) {
		OMFactory factory = OMAbstractFactory.getOMFactory();
		OMElement root = factory.createOMElement("root", null);
		synchronized (blacklist) {
			for (Map.Entry<String, String> entry : blacklist.entrySet()) {
				OMElement firewall = factory.createOMElement("messagefirewall", null, root);
				factory.createOMElement("curruserid", null, firewall).setText(user);
				factory.createOMElement("blacklistuserid", null, firewall).setText(entry.getKey());
				factory.createOMElement("remark", null, firewall).setText(entry.getValue());
			}
		}
		try {
			return new DataHandler(new ByteArrayDataSource(("<?xml version='1.0' encoding='UTF-8'?>" + root).getBytes("UTF-8")));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	// ---- the message store, shared by both transport services

	/**
	 * Queues the event for the address; a fault when the address names no user.
	 */
	private GenericFaultType deliver(ExchangeTransportServiceStub.ExchangeEventType event, String sender, String address) {
		if (address == null || !users.containsKey(address)) {
			return fault("2001", "unknown address " + address);
		}
		QueuedEvent queued = new QueuedEvent();
		queued.event = event;
		queued.sender = sender;
		queued.receiver = address;
		synchronized (queues) {
			queues.computeIfAbsent(address, k -> new ArrayList<QueuedEvent>()).add(queued);
			queues.notifyAll();
		}
		return null;
	}

	/**
	 * Up to number events queued for the address, oldest first; when blocked and nothing is
	 * queued, waits up to timeout milliseconds for one.
	 */
	private List<QueuedEvent> queued(String address, int number, boolean blocked, long timeout) throws InterruptedException {
		long deadline = System.currentTimeMillis() + timeout;
		synchronized (queues) {
			List<QueuedEvent> queue = queues.computeIfAbsent(address, k -> new ArrayList<QueuedEvent>());
			while (blocked && queue.isEmpty() && System.currentTimeMillis() < deadline) {
				queues.wait(deadline - System.currentTimeMillis());
			}
			return new ArrayList<QueuedEvent>(queue.subList(0, Math.max(0, Math.min(number, queue.size()))));
		}
	}

	/**
	 * Takes the event off the address's queue when it was received; a fault when it isn't queued.
	 */
	private GenericFaultType dequeue(String address, String eventID, boolean received) {
		synchronized (queues) {
			List<QueuedEvent> queue = queues.computeIfAbsent(address, k -> new ArrayList<QueuedEvent>());
			for (Iterator<QueuedEvent> it = queue.iterator(); it.hasNext();) {
				if (it.next().event.getEventID().equals(eventID)) {
					if (received) {
						it.remove();
					}
					return null;
				}
			}
		}
		return fault("3001", "event " + eventID + " is not queued for " + address);
	}

	private static <T extends ExchangeTransportServiceStub.ReceiveExchangeEvent_type1> T received(T target, QueuedEvent queued) {
		target.setReceivedEvent(queued.event);
		target.setEventSender(queued.sender);
		target.setEventReceiver(queued.receiver);
		target.setReceivedTime(queued.receivedTime);
		return target;
	}

	// ---- exchange transport service

	private SoapBean send(ExchangeTransportServiceStub.SendRequestType request, String user) {
		ExchangeTransportServiceStub.SendResponseType type = new ExchangeTransportServiceStub.SendResponseType();
		if (user == null) {
			type.setGenericFault(refused());
		} else {
			List<ExchangeTransportServiceStub.SendResponseResultsType> results = new ArrayList<ExchangeTransportServiceStub.SendResponseResultsType>();
			for (ExchangeTransportServiceStub.ExchangeEventType event : request.getExchangeEvent()) {
				for (String address : request.getToAddress()) {
					ExchangeTransportServiceStub.SendResponseResultsType result = new ExchangeTransportServiceStub.SendResponseResultsType();
					result.setEventID(event.getEventID());
					result.setToAddress(address);
					result.setGenericFault(deliver(event, user, address));
					result.setResult(result.getGenericFault() == null);
					if (result.getGenericFault() != null) {
						type.setGenericFault(fault("2000", "not every event was sent"));
					}
					results.add(result);
				}
			}
			type.setSendResults(results.toArray(new ExchangeTransportServiceStub.SendResponseResultsType[0]));
			type.setSendResult(type.getGenericFault() == null);
		}
		ExchangeTransportServiceStub.SendResponse response = new ExchangeTransportServiceStub.SendResponse();
		response.setSendResponse(type);
		return response;
	}

	private SoapBean receive(ExchangeTransportServiceStub.GroupReceiveRequestType request, String user,
			ExchangeTransportServiceStub.GroupReceiveResponse response) throws InterruptedException {
		ExchangeTransportServiceStub.GroupReceiveResponseType type = new ExchangeTransportServiceStub.GroupReceiveResponseType();
		if (user == null) {
			type.setGenericFault(refused());
		} else {
			List<ExchangeTransportServiceStub.ReceiveExchangeEvent_type1> events = new ArrayList<ExchangeTransportServiceStub.ReceiveExchangeEvent_type1>();
			for (QueuedEvent queued : queued(user, request.getReceiveNumber(), request.getIsBlocked(), request.getTimeout())) {
				events.add(received(new ExchangeTransportServiceStub.ReceiveExchangeEvent_type1(), queued));
			}
			type.setReceiveExchangeEvent(events.toArray(new ExchangeTransportServiceStub.ReceiveExchangeEvent_type1[0]));
			type.setTotalEventCount(events.size());
		}
		response.setGroupReceiveResponse(type);
		return response;
	}

	private <T extends ExchangeTransportServiceStub.ConfirmReceiveResponseType> T confirm(
			ExchangeTransportServiceStub.ConfirmReceiveRequestType request, String user, T type) {
		if (user == null) {
			type.setGenericFault(refused());
			return type;
		}
		List<ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType> results = new ArrayList<ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType>();
		for (ExchangeTransportServiceStub.ConfirmReceiveElementType element : request.getConfirmEventElement()) {
			String receiver = element.getReceiver() == null || element.getReceiver().isEmpty() ? user : element.getReceiver();
			ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType result = new ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType();
			result.setEventID(element.getEventID());
			result.setToAddress(receiver);
			result.setGenericFault(dequeue(receiver, element.getEventID(), element.getISSuccessReceive()));
			result.setResult(result.getGenericFault() == null);
			if (result.getGenericFault() != null) {
				type.setGenericFault(fault("3000", "not every event was confirmed"));
			}
			results.add(result);
		}
		type.setConfirmResults(results.toArray(new ExchangeTransportServiceStub.ConfirmReceiveResponseResultsType[0]));
		type.setConfirmResult(type.getGenericFault() == null);
		return type;
	}

	// ---- older message transport service: faults come back as an array

	private SoapBean olderSend(ExchangeTransportServiceStub.SendRequestType request, String user) {
		List<GenericFaultType> faults = new ArrayList<GenericFaultType>();
		if (user == null) {
			faults.add(refused());
		} else {
			for (ExchangeTransportServiceStub.ExchangeEventType event : request.getExchangeEvent()) {
				for (String address : request.getToAddress()) {
					GenericFaultType fault = deliver(event, user, address);
					if (fault != null) {
						faults.add(fault);
					}
				}
			}
		}
		MessageTransportServiceStub.SendResponseType type = new MessageTransportServiceStub.SendResponseType();
		type.setGenericFault(faults.toArray(new GenericFaultType[0]));
		type.setSendResult(faults.isEmpty());
		MessageTransportServiceStub.SendResponse response = new MessageTransportServiceStub.SendResponse();
		response.setSendResponse(type);
		return response;
	}

	private SoapBean olderReceive(MessageTransportServiceStub.ReceiveRequestType request, String user) throws InterruptedException {
		MessageTransportServiceStub.ReceiveResponseType type = new MessageTransportServiceStub.ReceiveResponseType();
		List<MessageTransportServiceStub.ReceiveExchangeEvent_type1> events = new ArrayList<MessageTransportServiceStub.ReceiveExchangeEvent_type1>();
		if (user == null) {
			type.setGenericFault(new GenericFaultType[] { refused() });
		} else {
			String address = request.getAddress() == null ? user : request.getAddress();
			for (QueuedEvent queued : queued(address, request.getReceiveNumber(), false, 0)) {
				events.add(received(new MessageTransportServiceStub.ReceiveExchangeEvent_type1(), queued));
			}
		}
		type.setReceiveExchangeEvent(events.toArray(new MessageTransportServiceStub.ReceiveExchangeEvent_type1[0]));
		MessageTransportServiceStub.ReceiveResponse response = new MessageTransportServiceStub.ReceiveResponse();
		response.setReceiveResponse(type);
		return response;
	}

	private SoapBean olderConfirm(MessageTransportServiceStub.ConfirmReceiveRequestType request, String user) {
		List<GenericFaultType> faults = new ArrayList<GenericFaultType>();
		if (user == null) {
			faults.add(refused());
		} else {
			String address = request.getAddress() == null ? user : request.getAddress();
			for (String eventID : request.getEventID()) {
				GenericFaultType fault = dequeue(address, eventID, request.getISSuccessReceive());
				if (fault != null) {
					faults.add(fault);
				}
			}
		}
		MessageTransportServiceStub.ConfirmReceiveResponseType type = new MessageTransportServiceStub.ConfirmReceiveResponseType();
		type.setGenericFault(faults.toArray(new GenericFaultType[0]));
		type.setConfirmResult(faults.isEmpty());
		MessageTransportServiceStub.ConfirmReceiveResponse response = new MessageTransportServiceStub.ConfirmReceiveResponse();
		response.setConfirmReceiveResponse(type);
		return response;
	}
}
