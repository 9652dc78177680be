/*
 * Alternative entry point taking positional arguments: a files folder, a backend name (javamap or
 * sqlite), and an optional seeding string. It builds a Server on port 8081, fills its storage and
 * core fields directly, sets the files directory and runs it. Only the javamap backend processes
 * the seeding string.
 */
package cs340.server;

import cs340.data.javamap.MapAccess;
import cs340.data.simplesql.SimpleMaster;
import cs340.model.ServerCore;

public class ServerRunner {

	private String mapType;
	private String requests;
	private String filesFolder;
	private Server server;

	public static void main(String[] args) {
		new ServerRunner(args);
	}

	/**
	 * All the work happens in the constructor; invalid arguments return before any Server is
	 * built.
	 */
	public ServerRunner(String[] args) {
		if (!checkArgs(args)) {
			return;
		}
		try {
			server = new Server(8081);
			if (isJavaMap()) {
				configureJavamapServer();
			} else if (isSqlite()) {
				configureSqliteServer();
			} else {
				printHelpMessage("Bad backend specified");
			}
			server.filesDirectory = filesFolder;
			server.run();
		} catch (RuntimeException re) {
			System.out.println("Unexpected server error: " + re.getMessage());
			re.printStackTrace();
		}
	}

	private void configureSqliteServer() {
		server.ma = new SimpleMaster();
		server.serverCore = new ServerCore(server.ma);
	}

	/**
	 * Consumes a leading "u" (users), then an optional "g" (games). "ug" seeds both and leaves
	 * nothing. "g" or "gu" seed nothing and are printed as useless, and "uX" seeds users and
	 * prints "X".
	 */
	private void processDataSetupRequests() {
		if (requests.startsWith("u")) {
			server.makeDefaultUsers();
			this.requests = this.requests.substring(1);
			if (requests.startsWith("g")) {
				this.requests = this.requests.substring(1);
				server.makeDefaultGame();
			}
		}
		if (!requests.contentEquals("")) {
			System.out
					.println("Useless arguement supplied: "
							+ requests);
		}
	}

	private boolean isJavaMap() {
		return mapType.contentEquals("javamap");
	}

	private boolean isSqlite() {
		return mapType.contentEquals("sqlite");
	}

	private void configureJavamapServer() {
		server.ma = MapAccess.get();
		server.serverCore = new ServerCore(server.ma);
		processDataSetupRequests();
	}

	/**
	 * Reads args[0] as the folder, args[1] as the backend and args[2] as the seeding string only
	 * when exactly three arguments are given; with four or more the seeding string stays empty.
	 */
	private boolean checkArgs(String[] args) {
		if (args.length < 2) {
			printHelpMessage("Wrong number of arguements");
			return false;
		}
		mapType = args[1];
		this.filesFolder = args[0];
		requests = "";
		if (args.length == 3) {
			requests = args[2];
		}

		if (!mapType.contentEquals("javamap")
				&& !mapType.contentEquals("sqlite")) {
			printHelpMessage("Invalid backend specified");
			return false;
		}
		return true;
	}

	private void printHelpMessage(String errorMessage) {
		System.out.println(errorMessage);
		System.out.println("usage: ServerRunner foldername (javamap | sqlite) [u[g]]");
	}

}
