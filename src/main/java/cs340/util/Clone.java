package cs340.util;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.util.Random;

/**
 * Deep copies through XStream's XML, which keeps shared references and cycles.
 */
public class Clone {

	/**
	 * An XStream that reads back the project's own types (and the Random an AI player holds).
	 */
	public static XStream xstream() {
		XStream xstream = new XStream(new DomDriver());
		xstream.allowTypesByWildcard(new String[] { "cs340.**" });
		xstream.allowTypes(new Class[] { Random.class });
		return xstream;
	}

	@SuppressWarnings("unchecked")
	public static <T> T clone_xmlLoop(T original) {
		XStream xstream = xstream();
		return (T) xstream.fromXML(xstream.toXML(original));
	}
}
