/*
 * Binds the stub beans to Axiom XML through a single map method per bean that works in both
 * directions. write creates an element in the shared namespace and runs map with a Mapper that
 * holds a factory. read runs map with a Mapper whose factory is null, so every helper call looks
 * its field up instead of emitting it. Each helper returns the value the bean stores, which lets
 * one assignment line serve both directions. Nested and repeated beans recurse through bean and
 * beans, and each child element gets its own Mapper. append grows the fixed-size arrays some beans
 * use.
 */
package com.belvalin.cuteinfo.client.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Supplier;

import javax.activation.DataHandler;
import javax.xml.namespace.QName;

import org.apache.axiom.om.OMElement;
import org.apache.axiom.om.OMFactory;
import org.apache.axis2.databinding.types.NCName;
import org.apache.axis2.databinding.types.URI;
import org.apache.axis2.databinding.utils.ConverterUtil;

/**
 * Base of the request, response and type classes of the web-service stubs. Each class names its
 * fields once, in map, which either writes them to an Axiom element or reads them back from one,
 * so the stubs and the server share one binding.
 */
public abstract class SoapBean {
	/**
	 * Every element is created in and looked up under this namespace; a child in any other
	 * namespace is not found on read and counts as absent.
	 */
	public static final String NAMESPACE = "http://exchangeserver.cuteinfo.belvalin.com/xsd";

	/**
	 * Passes each field through the mapper and stores what it returns.
	 */
	protected abstract void map(Mapper m);

	public OMElement write(OMFactory factory, String name) {
		// The root gets the prefix ns, and the children that Mapper creates reuse this element's
		// namespace object.
		OMElement element = factory.createOMElement(name, factory.createOMNamespace(NAMESPACE, "ns"));
		map(new Mapper(factory, element));
		return element;
	}

	public void read(OMElement element) {
		// Reading overwrites every mapped field: a child that is missing sets its field to null,
		// false, 0 or an empty array, whatever the field held before.
		map(new Mapper(null, element));
	}

	public static <T> T[] append(T[] array, T item) {
		// Copies into an array one slot longer and puts the item last, keeping the runtime
		// component type; appending "c" to {"a","b"} gives {"a","b","c"} and leaves the input
		// array unchanged.
		T[] result = Arrays.copyOf(array, array.length + 1);
		result[array.length] = item;
		return result;
	}

	/**
	 * Writes when it has a factory, reads otherwise. Writing returns each value unchanged and
	 * leaves out null ones; reading returns the child element's value, null (or false, 0, an
	 * empty array) when that child is absent.
	 */
	public static class Mapper {
		private final OMFactory factory;
		private final OMElement element;

		private Mapper(OMFactory factory, OMElement element) {
			this.factory = factory;
			this.element = element;
		}

		/**
		 * Shared by every scalar helper. In reading mode it looks only at the first child with
		 * this name and converts that child's text. In writing mode it adds a new child under
		 * element, in element's namespace, holding the converted text.
		 */
		private <T> T value(String name, T value, Function<T, String> toText, Function<String, T> fromText) {
			if (factory == null) {
				OMElement child = element.getFirstChildWithName(new QName(NAMESPACE, name));
				return child == null ? null : fromText.apply(child.getText());
			}
			if (value != null) {
				factory.createOMElement(name, element.getNamespace(), element).setText(toText.apply(value));
			}
			return value;
		}

		public String text(String name, String value) {
			return value(name, value, Function.identity(), Function.identity());
		}

		public boolean bool(String name, boolean value) {
			// The boolean is boxed, so writing always emits it; on reading, a missing child gives
			// null, and Boolean.TRUE.equals(null) turns that into false.
			return Boolean.TRUE.equals(value(name, value, ConverterUtil::convertToString, ConverterUtil::convertToBoolean));
		}

		public int integer(String name, int value) {
			Integer result = value(name, value, ConverterUtil::convertToString, ConverterUtil::convertToInt);
			// A missing child reads as null and becomes 0 here; number below does the same for
			// long.
			return result == null ? 0 : result;
		}

		public long number(String name, long value) {
			Long result = value(name, value, ConverterUtil::convertToString, ConverterUtil::convertToLong);
			return result == null ? 0 : result;
		}

		public Calendar calendar(String name, Calendar value) {
			return value(name, value, ConverterUtil::convertToString, ConverterUtil::convertToDateTime);
		}

		public URI uri(String name, URI value) {
			return value(name, value, ConverterUtil::convertToString, ConverterUtil::convertToAnyURI);
		}

		public NCName ncName(String name, NCName value) {
			return value(name, value, ConverterUtil::convertToString, ConverterUtil::convertToNCName);
		}

		public DataHandler data(String name, DataHandler value) {
			return value(name, value, ConverterUtil::convertToString, ConverterUtil::convertToBase64Binary);
		}

		public String[] texts(String name, String[] values) {
			if (factory != null) {
				// Writing emits one same-named child per entry; text skips null entries, and a
				// null array writes nothing.
				for (int i = 0; values != null && i < values.length; i++) {
					text(name, values[i]);
				}
				return values;
			}
			List<String> result = new ArrayList<String>();
			// Reading ignores the values passed in and collects every child with this name, in
			// document order.
			for (Iterator<?> it = element.getChildrenWithName(new QName(NAMESPACE, name)); it.hasNext();) {
				result.add(((OMElement) it.next()).getText());
			}
			return result.toArray(new String[0]);
		}

		public <T extends SoapBean> T bean(String name, T value, Supplier<T> type) {
			if (factory != null) {
				if (value != null) {
					// The nested bean writes into a new child element created under this one, so
					// its own fields land one level deeper.
					value.map(new Mapper(factory, factory.createOMElement(name, element.getNamespace(), element)));
				}
				return value;
			}
			OMElement child = element.getFirstChildWithName(new QName(NAMESPACE, name));
			if (child == null) {
				return null;
			}
			// A fresh instance from the supplier is filled by read, which runs that bean's own map
			// over the child.
			T result = type.get();
			result.read(child);
			return result;
		}

		public <T extends SoapBean> T[] beans(String name, T[] values, Supplier<T> type, IntFunction<T[]> array) {
			if (factory != null) {
				for (int i = 0; values != null && i < values.length; i++) {
					bean(name, values[i], type);
				}
				return values;
			}
			List<T> result = new ArrayList<T>();
			for (Iterator<?> it = element.getChildrenWithName(new QName(NAMESPACE, name)); it.hasNext();) {
				T item = type.get();
				item.read((OMElement) it.next());
				result.add(item);
			}
			// Sizing the result through the given array factory yields the exact element type
			// asked for, such as GenericFaultType[] rather than SoapBean[], with length equal to
			// the number of children found.
			return result.toArray(array.apply(result.size()));
		}
	}
}
