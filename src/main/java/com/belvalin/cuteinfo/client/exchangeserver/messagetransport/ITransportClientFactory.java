/*
 * Hands out one shared IMessageTransporter. The first createMessageTransporter call builds it from
 * the given URL, and later calls return that same object whatever URL they pass.
 * clearTransportClient drops it, so the next call builds a fresh one.
 */
package com.belvalin.cuteinfo.client.exchangeserver.messagetransport;

/**
 * 创建消息传递端的工厂方法。
 */
public class ITransportClientFactory {

	private static IMessageTransporter transporter = null;
	
	/**
	 * 创建消息传递客户端对象，返回一个实现了IMessageTransporter接口的对象实例。
	 * 
	 * @param serviceURL:目前调用的消息传递的轴服务地址
	 * @return IMessageTransporter:返回IMessageTransporter型的对象实例。
	 * @throws UMessageTransportException
	 */
	public static IMessageTransporter createMessageTransporter(String serviceURL)
			throws UMessageTransportException {
		if(transporter == null){
			transporter = new UMessageTransporterImpl(serviceURL);
		}
		return transporter;
	}

	public static void clearTransportClient(){
		transporter = null;
	}
}
