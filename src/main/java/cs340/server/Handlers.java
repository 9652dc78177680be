package cs340.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;

public class Handlers {

	/**
	 * Serves the file at base + the request path without its leading slash.
	 */
	public static class BasicFile implements HttpHandler {

		private final String base;

		public BasicFile(String base) {
			this.base = base;
		}

		/**
		 * @return the file to serve, relative to the base, for the request path
		 */
		protected String fileFor(String requestPath) {
			return requestPath.substring(1);
		}

		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String file = fileFor(exchange.getRequestURI().getPath());
			byte[] response;
			try {
				if (!Server.FileHandler.staysInBase(file)) {
					throw new IOException("Path leaves its base: " + file);
				}
				response = FileUtils.readFile(base + file, false);
			} catch (IOException ioe) {
				HandlerUtils.do404(exchange, base + file);
				return;
			}
			exchange.getResponseHeaders().set("Content-Type", FileUtils.getMimeType(file));
			exchange.sendResponseHeaders(200, response.length);
			OutputStream os = exchange.getResponseBody();
			os.write(response);
			os.close();
		}
	}

	/**
	 * Like BasicFile, but a path ending in / serves that folder's index.html.
	 */
	public static class DefaultToIndex extends BasicFile {

		public DefaultToIndex(String base) {
			super(base);
		}

		@Override
		protected String fileFor(String requestPath) {
			return super.fileFor(requestPath.endsWith("/") ? requestPath + "index.html" : requestPath);
		}
	}

	/**
	 * Like BasicFile, but serves the request path with .json appended.
	 */
	public static class JSONAppender extends BasicFile {

		public JSONAppender(String base) {
			super(base);
		}

		@Override
		protected String fileFor(String requestPath) {
			return super.fileFor(requestPath) + ".json";
		}
	}
}
