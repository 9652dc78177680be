/*
 * Helpers for the static-file handlers: read a whole file into memory and pick a Content-Type from
 * its extension.
 */
package cs340.server;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

	public static byte[] readFile(String path, boolean preparses) throws IOException {
		try (InputStream in = new FileInputStream(path)) {
			return in.readAllBytes();
		}
	}

	public static String getMimeType(String path) {
		// Only the text after the last dot counts, lowercased; a name with no dot is matched
		// whole, and any unknown type is sent as generic binary.
		switch (path.substring(path.lastIndexOf('.') + 1).toLowerCase()) {
		case "html":
			return "text/html";
		case "js":
			return "text/javascript";
		case "css":
			return "text/css";
		case "json":
			return "application/json";
		case "png":
			return "image/png";
		case "jpg":
			return "image/jpeg";
		case "gif":
			return "image/gif";
		case "ico":
			return "image/x-icon";
		default:
			return "application/octet-stream";
		}
	}
}
