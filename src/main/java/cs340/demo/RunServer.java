/*
 * Starts a server from exactly three command-line arguments: port, files folder and a request
 * string. The constructor reads the arguments, then creates the Server, gives it map-backed
 * storage, applies the setup requests, sets the files folder and runs it, in that order, so
 * default data is made after storage exists. RuntimeExceptions from these steps are printed rather
 * than rethrown.
 */
package cs340.demo;

import cs340.data.javamap.MapAccess;
import cs340.server.Server;

public class RunServer {

	private String requests;
	private String filesFolder;
	private Server server;
	private int port;

	public static void main(String[] args) {
		new RunServer(args);
	}

	public RunServer(String[] args) {

		if (grabArgs(args) == true) {

			try {
				server = new Server(port);
				configureJavamapServer();
				processDataSetupRequests();
				server.setFilesDir(filesFolder);
				server.run();

			} catch (RuntimeException re) {
				System.out.println("Unexpected server error: " + re.getMessage());
				re.printStackTrace();
			}
		}
	}
	
	
	private void processDataSetupRequests() {
		// A leading u makes default users, and a g counts only right after it: "ug" makes users
		// and a game, while "g" alone is left over and printed.
		if(requests.startsWith("u")){
			
			server.makeDefaultUsers();
			
			requests = requests.substring(1);
			if(requests.startsWith("g")) {
				requests = requests.substring(1);
				server.makeDefaultGame();
			}
			
		}
		if(!requests.contentEquals("")) {
			System.out.println("Useless arguement supplied: " + requests);
		}
	}
	
	private void configureJavamapServer(){
		
		// Establish the driver objects that will store and retrieve persisted data
		
			server.initializeStorage(MapAccess.get());
	}

	private boolean grabArgs(String[] args) {
		if (args.length != 3) {
			printHelpMessage("Wrong number of arguements");
			return false;
		} else {
			// parseInt runs outside the constructor's try, so a non-numeric port throws out of the
			// constructor.
			port = Integer.parseInt(args[0]);
			filesFolder = args[1];
			requests = args[2];
			return true;
		}
	}

	private void printHelpMessage(String errorMessage) {
		System.out.println(errorMessage);
		System.out.println("usage: ServerRunner port htmlfolder [u[g]]");
	}

}
