/*
 * Runs the game's HTTP server, binding URL paths to handlers that read form fields or sender
 * cookies, call into a shared ServerCore and write JSON or status replies. A Server binds its port
 * when constructed. It then needs a MasterAccess storage and a ServerCore built on it, set by
 * main's -s argument, by initializeStorage or by direct field writes. It may be seeded with
 * default users and games, and only then is it started with run. Several handlers extend
 * GetGameInfoHandler, which resolves the sender, sends the subclass's getResponse string as JSON
 * and turns any exception into a 400 reply. The log level lives in a static field and can be
 * changed at runtime through an HTTP route.
 */
package cs340.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import cs340.communication.SenderInformation;
import cs340.data.DataFailureException;
import cs340.data.MasterAccess;
import cs340.data.javamap.MapAccess;
import cs340.data.simplesql.SimpleMaster;
import cs340.model.CommandHistory;
import cs340.model.ModelGenerator;
import cs340.model.PlayerInfo;
import cs340.model.ServerCore;
import cs340.model.ai.AIEngineType;
import cs340.model.game.Game;
import cs340.model.game.GameCreationRequest;
import cs340.model.game.GameStub;
import cs340.model.player.Color;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.Logger;

public class Server
{
	/**
	 * Created and bound in the constructor; routes are only attached and the server started in
	 * run.
	 */
	HttpServer server;
	
    /**
     * Serves one route for both directions of command history: GET returns the game's recorded
     * commands, POST applies a submitted list. Method names are compared exactly, so any other
     * method, or a lowercase one, gets a 404.
     */
    public class CommandListHandler implements HttpHandler {
    	final GetCommandHistoryHandler getHistory;
    	
    	final ReceiveCommandListHandler applyHistory;
    	
    	public CommandListHandler(){
    		getHistory = new Server.GetCommandHistoryHandler();
    		// Passes the enclosing Server instance, since ReceiveCommandListHandler is not an
    		// inner class of it.
    		applyHistory = new ReceiveCommandListHandler(Server.this);
    	}
    	
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			if (exchange.getRequestMethod().contentEquals("GET")) {
				getHistory.handle(exchange);
			} else if (exchange.getRequestMethod().contentEquals("POST")) {
				applyHistory.handle(exchange);
			} else {
				HandlerUtils.do404(exchange, "This handler only accepts POST or GET requests");
			}
		}
    	
    }
    
    /**
     * Serializes the command list of the sender's game. If getGame returns null, the dereference
     * throws and the base handler replies 400.
     */
    public class GetCommandHistoryHandler extends GetGameInfoHandler{
		@Override
		protected String getResponse(ServerCore sc, SenderInformation si) {
			return new Gson().toJson(sc.getGame(si.gameID).getHistory().
					getCommands());
		}
    }
    
    public class GetModelHandler extends GetGameInfoHandler{
		@Override
		protected String getResponse(ServerCore sc, SenderInformation si) {
			Game g = sc.getGame(si.gameID);
			// A null result makes the base handler's toString call throw, so a missing game still
			// ends in the 400 reply.
			if(g != null){
				return sc.getGame(si.gameID).getModel().toJSON();
			} else return null;
		}
    }
    
	/**
	 * Shared serializer, used by GetAIList; the other handlers build their own Gson per request.
	 */
	static Gson gson = new Gson();
		
	/**
	 * Prefix for served files, for the catch-all index handler and for joining a game. Handlers
	 * read this field at request time, so setFilesDir or a direct write before requests arrive
	 * changes where files come from.
	 */
	String filesDirectory = "../../gameplay";
	
	String docsFolder = "docs";
	
	/**
	 * Static so that main, ChangeLogLevelHandler and updateLoggerSettings all see the same current
	 * level; it starts at ALL.
	 */
	private static Level logLevel = Level.ALL;

	private static final Logger LOGGER = Logger.getLogger(Server.class
			.getName());
	
	ServerCore serverCore;
	
	MasterAccess ma;
	
	/**
	 * Arguments are handled in order. A storage flag must come before -dg or -du, because those
	 * write into ma. A later -s replaces both storage and core, so "-s=map -du -s=blob" seeds
	 * users into map storage and then serves from the blob storage.
	 */
	public static void main(String[] args) {
		updateLoggerSettings(logLevel);
		// Construction sits outside the try, so a bind failure on port 8081 propagates out of main
		// instead of being logged here.
		Server server = new Server(8081);
		try {
			
			for (String s : args){
				if(s.matches("-s=.*")){
					// The split limit of -1 keeps a trailing empty piece, so "-s=" yields an empty
					// type and is rejected as unsupported, while "-s=map" yields "map".
					String type = s.split("=", -1)[1];
					if(type.equals("map")){
						server.ma = MapAccess.get();
					}else if(type.equals("blob")){
						server.ma =  new SimpleMaster();
					}else{
						throw new RuntimeException("Not a supported storage type");
					}
					server.serverCore = new ServerCore(server.ma);
				}else if(server.ma == null){
					throw new RuntimeException("The storage, -s=map or -s=blob, must come first");
				}else if(s.equals("-dg")){
					server.makeDefaultGame();
				}else if(s.equals("-du")){
					server.makeDefaultUsers();
				}else{
					throw new RuntimeException("Unknown Argument:[" + s + "]");
				}
			}
			
			if(server.ma == null){
				throw new RuntimeException("The storage, -s=map or -s=blob, must be given");
			}
			server.run();
		} catch (RuntimeException re){
			LOGGER.log(Level.SEVERE, re.getMessage());
			re.printStackTrace();
		}
	}


	/**
	 * Requires ma to be set; each player from ModelGenerator.defaultPlayers is added to user
	 * storage in turn.
	 */
	public void makeDefaultUsers() {
		LOGGER.log(Level.CONFIG, "Loading default Users");
		for(PlayerInfo pInfo : ModelGenerator.defaultPlayers()){
			ma.getUserAccess().add(pInfo);
		}
	}

	/**
	 * Each documentation handler is built with an empty base string, independent of the docFolder
	 * argument.
	 */
	protected static void addDocCapabilities(String docFolder, HttpServer server){
		server.createContext("/docs/api/data", new Handlers.JSONAppender(""));
		server.createContext("/docs/api/view", new Handlers.BasicFile(""));
		server.createContext("/docs/javascript", new Handlers.BasicFile(""));
		server.createContext("/sample/model", new Handlers.JSONAppender(""));
	}


	/**
	 * Seeds three games with ids 0, 1 and 2; the AI game gets three LARGEST_ARMY AI players before
	 * it is stored. A DataFailureException is caught and traced, so games added before the failure
	 * stay stored.
	 */
	public void makeDefaultGame() {
		LOGGER.log(Level.CONFIG, "Loading default game");
		try {
			ma.getGameAccess().add(new Game(0L, "Default Game",ModelGenerator.makeDefaultModel(true),new CommandHistory(true, false)));
			Game aiGame = new Game(1L, "AI Game",ModelGenerator.makeModelForAI(), new CommandHistory(true, false));
			aiGame.addAIPlayer("LARGEST_ARMY");
			aiGame.addAIPlayer("LARGEST_ARMY");
			aiGame.addAIPlayer("LARGEST_ARMY");
			ma.getGameAccess().add(aiGame);

			ma.getGameAccess().add(new Game(2L, "Empty Game",ModelGenerator.makeDefaultModel(false),new CommandHistory(true, false)));
		} catch (DataFailureException dfe) {
			dfe.printCauseTrace();
		}
	}

	/**
	 * The second argument is the connection backlog of 10. The socket is bound here, but nothing
	 * is served until run calls start.
	 */
	public Server(int port) {
		try{
			server = HttpServer.create(new InetSocketAddress(port), 10);
			LOGGER.log(Level.CONFIG, "Running on port " + port);
		} catch (IOException e) {
			LOGGER.log(Level.SEVERE, "Error creating sever on port " + port);
			throw new UncheckedIOException("Error creating server on port " + port, e);
		}
	}
	
	/**
	 * Must be called after storage is set: the game handlers read serverCore when a request
	 * arrives, and CommandHandler receives this Server.
	 */
	public void run(){
		
		server.createContext("/libs", new FileHandler());
		server.createContext("/images", new FileHandler());
		addDocCapabilities(docsFolder,server);
		server.createContext("/util/changeLogLevel", new ChangeLogLevelHandler());
		server.createContext("/user/login", new LoginHandler());
		server.createContext("/user/register", new Server.RegisterHandler());
		server.createContext("/games/join", new JoinGameHandler());
		server.createContext("/games/list", new Server.GetGameListHandler());
		server.createContext("/games/create", new CreateGameHandler());
		server.createContext("/game/reset", new ResetHandler());
		server.createContext("/game/model", new GetModelHandler());
		server.createContext("/game/commands", new CommandListHandler());
		server.createContext("/game/listAI", new GetAIList());
		server.createContext("/game/addAI", new Server.AddAIHandler());
		
		// One CommandHandler instance serves every move route below, so it must tell moves apart
		// from the request itself.
		CommandHandler commandHandler = new CommandHandler(this);
		server.createContext("/moves/finishTurn", commandHandler);
		server.createContext("/moves/rollNumber", commandHandler);
		server.createContext("/moves/sendChat", commandHandler);
		server.createContext("/moves/buildRoad", commandHandler);
		server.createContext("/moves/buildCity", commandHandler);
		server.createContext("/moves/buildSettlement", commandHandler);
		server.createContext("/moves/offerTrade", commandHandler);
		server.createContext("/moves/acceptTrade", commandHandler);
		server.createContext("/moves/maritimeTrade", commandHandler);
		server.createContext("/moves/discardCards", commandHandler);
		server.createContext("/moves/robPlayer", commandHandler);
		server.createContext("/moves/buyDevCard", commandHandler);
		server.createContext("/moves/Monument", commandHandler);
		server.createContext("/moves/Monopoly", commandHandler);
		server.createContext("/moves/Year_of_Plenty", commandHandler);
		server.createContext("/moves/Soldier", commandHandler);
		server.createContext("/moves/Road_Building", commandHandler);
		// Gets its own ReceiveCommandListHandler, separate from the one inside CommandListHandler.
		server.createContext("/moves/list", new ReceiveCommandListHandler(this));
		
		server.createContext("/favicon.ico", new FileHandler());
		// HttpServer picks the longest matching context prefix, so "/" catches every path not
		// claimed above.
		server.createContext("/", new Handlers.DefaultToIndex(filesDirectory + "/"));
		
		// With a null executor, HttpServer runs handlers on the thread created by start, so
		// requests are handled one at a time.
		server.setExecutor(null); // use the default executor
		server.start();
	}
	
	/**
	 * Redirects only the exact path "/" to the login page, built by direct concatenation onto
	 * filesDirectory; any other path gets a 404 naming it.
	 */
	class HelpHandler implements HttpHandler{
		public void handle(HttpExchange exchange) throws IOException {
			String path = exchange.getRequestURI().getPath();
			if(path.contentEquals("/")){
				HandlerUtils.doRedirect(exchange, filesDirectory+"login.html");
			}else{
				HandlerUtils.do404(exchange, path);
			}
		}
	}
	
	/**
	 * Serves the request path from under filesDirectory with a MIME type derived from the file
	 * name. Any IOException, including a rejected path, becomes an empty 404 and a SEVERE log
	 * line.
	 */
	class FileHandler implements HttpHandler {
		
		/**
		 * Never assigned, so readFile is always called with false.
		 */
		private boolean preparses;
		
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			String requestPath = exchange.getRequestURI().getPath();
			String filepath = filesDirectory + requestPath;
			try {
				// Checked before reading, so a path using ".." cannot reach files above
				// filesDirectory.
				if (!staysInBase(requestPath)) {
					throw new IOException("Path leaves the files directory: " + requestPath);
				}
				byte[] response = FileUtils.readFile(filepath,preparses);
				ArrayList<String> mimetypes = new ArrayList<String>();
				mimetypes.add(FileUtils.getMimeType(filepath));
				exchange.getResponseHeaders().put("Content-type", mimetypes);
				exchange.sendResponseHeaders(200, response.length);
				OutputStream os = exchange.getResponseBody();
				os.write(response);
				os.close();
			} catch (IOException ioe) {
				// A length of -1 tells HttpServer there is no response body.
				exchange.sendResponseHeaders(404, -1);
				OutputStream os = exchange.getResponseBody();
				os.close();
				
				// Log this
				String output = "Couldn't find the file " + (new File(filepath)).getAbsolutePath();
				LOGGER.log(Level.SEVERE, output);
			}
		}
		
		/**
		 * Tracks directory depth across segments split on either slash kind, ignoring empty and
		 * "." segments. "/a/../b" goes 1, 0, 1 and passes; "/../x" drops to -1 at the first ".."
		 * and fails. An empty path returns true.
		 */
		static boolean staysInBase(String path) {
			int depth = 0;
			for (String segment : path.split("[/\\\\]")) {
				if (segment.equals("..")) {
					if (--depth < 0) {
						return false;
					}
				} else if (!segment.isEmpty() && !segment.equals(".")) {
					depth++;
				}
			}
			return true;
		}
	}
	
	public class CreateGameHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			try {
				// parse out the game creation options
				Map<String, String> values = HandlerUtils.getFormMap(exchange);
				// Boolean.parseBoolean gives false for a missing field or any text other than a
				// case-insensitive "true", so absent options mean no randomizing. The name may be
				// null if the field is missing.
				GameCreationRequest request = new GameCreationRequest(Boolean.parseBoolean(values.get("randomTiles")), 
																	Boolean.parseBoolean(values.get("randomNumbers")), 
																	Boolean.parseBoolean(values.get("randomPorts")),
																	values.get("name"));
				
				// Replies with a stub of the new game rather than its full model; any exception in
				// creation becomes a failure reply.
				String newGame = new Gson().toJson(new GameStub(serverCore.createGame(request)));
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				HandlerUtils.sendResponseString(exchange, newGame);
			} catch (Exception e) {
				e.printStackTrace();
				HandlerUtils.sendFail(exchange, "Could not create the game.");
			}
		}
	}
	
	private class GetGameListHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			try {
				String response = new Gson().toJson(serverCore.getGameStubs());
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				HandlerUtils.sendResponseString(exchange, response);
			} catch (Exception e) {
				e.printStackTrace();
				HandlerUtils.sendFail(exchange, "Could not list the games.");
			}
		}
	
	}
	
	/**
	 * A null result from registerUser is treated as a taken username. On success the returned
	 * PlayerInfo becomes the catan.user cookie, with Path=/ so every route receives it.
	 */
	public class RegisterHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			try {
				// parse out the login/password information
				Map<String, String> values = HandlerUtils.getFormMap(exchange);
				String username = values.get("username");
				String password = values.get("password");
				
				Headers headers = exchange.getResponseHeaders();
				PlayerInfo loginResult = serverCore.registerUser(new PlayerInfo(username, password));
				headers.set("Content-Type", "text/html");
				if(loginResult != null){
					String jsonCookieData = new Gson().toJson(loginResult);
					// The single-argument encode uses the platform default charset. URL-encoding
					// keeps the JSON's quotes, commas and semicolons from breaking the cookie
					// syntax.
					String cookieData = URLEncoder.encode(jsonCookieData);
					headers.set("Access-Control-Allow-Origin", "*");
					headers.set("Set-cookie", "catan.user=" + cookieData+ ";Path=/;");
					HandlerUtils.sendSuccess(exchange);
				}else{
					HandlerUtils.sendFail(exchange, "Failed to register - someone already has that username.");
				}
			} catch (Exception e) {
				e.printStackTrace();
				HandlerUtils.sendFail(exchange, "Failed to register.");
			}
		}
	}

	/**
	 * Same cookie scheme as registration, but a null result from validateLogin means the
	 * credentials did not match.
	 */
	public class LoginHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			try {
				// parse out the login/password information
				Map<String, String> values = HandlerUtils.getFormMap(exchange);
				String username = values.get("username");
				String password = values.get("password");
				
				PlayerInfo loginResult = serverCore.validateLogin(username, password);
				Headers headers = exchange.getResponseHeaders();
				headers.set("Content-Type", "text/html");
				if(loginResult != null){
					// the player info is sent back to the client as a URL-encoded JSON cookie
					String jsonCookieData = new Gson().toJson(loginResult);
					String cookieData = URLEncoder.encode(jsonCookieData);
					headers.set("Access-Control-Allow-Origin", "*");
					headers.set("Set-cookie", "catan.user=" + cookieData+";Path=/;");
					HandlerUtils.sendSuccess(exchange);
				}else{
					HandlerUtils.sendFail(exchange,"Failed to login - bad username or password.");
				}
			} catch (Exception e) {
				e.printStackTrace();
				HandlerUtils.sendFail(exchange, "Failed to login.");
			}
		}
	}

	/**
	 * Reads the game id and color from the form and the user from the catan.user cookie, then
	 * leaves the joining and the reply to HandlerUtils.doJoinGame.
	 */
	public class JoinGameHandler implements HttpHandler {
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			LOGGER.log(Level.INFO, "Starting the join game handler");
			try {
				// parse out the game id and color
				Map<String, String> values = HandlerUtils.getFormMap(exchange);
				String gameIdStr = values.get("id");
				// A missing or non-numeric id makes parseLong throw, which ends in the failure
				// reply below.
				Long gameId = Long.parseLong(gameIdStr);
				String colorStr = values.get("color");
				// valueOf needs the exact constant name, case included; an unknown color throws
				// and also ends in the failure reply.
				Color color = Color.valueOf(colorStr);
				PlayerInfo loginResult = HandlerUtils.getUserCookie(exchange);
				Headers headers = exchange.getResponseHeaders();
				headers.set("Content-Type", "text/html");
				HandlerUtils.doJoinGame(exchange, color, loginResult, gameId, serverCore, filesDirectory);
			} catch (Exception e) {
				e.printStackTrace();
				HandlerUtils.sendFail(exchange, "Could not join the game.");
			}
			LOGGER.log(Level.INFO, "Finished the join game handler");
		}
	}
	
	/**
	 * Lists every AIEngineType constant. Going through the base handler means the sender
	 * information is still resolved first.
	 */
	private class GetAIList extends GetGameInfoHandler {
		
		protected String getResponse(ServerCore sc, SenderInformation si){
			return gson.toJson(AIEngineType.values());
		}
		
	}
	
	/**
	 * Resets the sender's game, then returns the model JSON read back after the reset.
	 */
	private class ResetHandler extends GetGameInfoHandler {

		@Override
		protected String getResponse(ServerCore sc, SenderInformation si) {
			serverCore.resetGame(si);
			return serverCore.getGame(si.gameID).getModel().toJSON();
		}
		
	}
	
	private abstract class GetGameInfoHandler implements HttpHandler {
		
		@Override
		public void handle(HttpExchange exchange){
			try {
				SenderInformation si = HandlerUtils.getSenderInformation(exchange);
				// A null response makes toString throw, which is caught below and becomes the 400
				// reply.
				String response = getResponse(serverCore, si).toString();
				exchange.getResponseHeaders().set("Content-Type", "application/json");
				HandlerUtils.sendResponseString(exchange, response);
			} catch (Exception e) {
				// Nested because handle does not declare IOException, so a failure while sending
				// the error can only be printed.
				try {
					e.printStackTrace();
					HandlerUtils.send400(exchange, "Server error. Do you have your login and game cookies set / login and join a game?");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}

		/**
		 * This method should return a json encoding of the string we should send
		 * @param sc the server core
		 * @param si the sender of the request
		 * @return the json response
		 */
		protected abstract String getResponse(ServerCore sc, SenderInformation si);
	}

	/**
	 * Asks serverCore to add an AI of the form's AIType to the sender's game. True sends an empty
	 * success body; false or any exception sends a failure message.
	 */
	private class AddAIHandler implements HttpHandler {
		
		@Override
		public void handle(HttpExchange exchange){
			try {
				SenderInformation si = HandlerUtils.getSenderInformation(exchange);
				if (serverCore.addAI(si.gameID, HandlerUtils.getFormMap(exchange).get("AIType"))) {
					HandlerUtils.sendResponseString(exchange,"");
				} else {
					HandlerUtils.sendFail(exchange, "Could not add AI to game.");
				}
			} catch (Exception e) {
				try {
					e.printStackTrace();
					HandlerUtils.sendFail(exchange, "Could not add AI to game.");
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Sets the process-wide log level from the form field logLevel. Upper-casing lets "info" work;
	 * an unknown name makes valueOf throw, and a missing field throws on toUpperCase. Both are
	 * caught and answered with a failure.
	 */
	public static class ChangeLogLevelHandler implements HttpHandler {
	
		/**
		 * Names mirror the standard java.util.logging levels, so valueOf on the upper-cased text
		 * selects the matching Level.
		 */
		private enum LogLevel {
			ALL, SEVERE, WARNING, INFO, CONFIG, FINE, FINER, FINEST, OFF
		};
	
		@Override
		public void handle(HttpExchange exchange) throws IOException {
			System.out.println("HERE");
			try {
				Map<String, String> values = HandlerUtils.getFormMap(exchange);

				String logLevel = values.get("logLevel").toUpperCase();
	
				switch (LogLevel.valueOf(logLevel)) {
				case ALL:
					Server.logLevel = Level.ALL;
					break;
				case SEVERE:
					Server.logLevel = Level.SEVERE;
					break;
				case WARNING:
					Server.logLevel = Level.WARNING;
					break;
				case INFO:
					Server.logLevel = Level.INFO;
					break;
				case CONFIG:
					Server.logLevel = Level.CONFIG;
					break;
				case FINE:
					Server.logLevel = Level.FINE;
					break;
				case FINER:
					Server.logLevel = Level.FINER;
					break;
				case FINEST:
					Server.logLevel = Level.FINEST;
					break;
				case OFF:
					Server.logLevel = Level.OFF;
					break;
				default:
					exchange.getResponseHeaders().set("Content-Type", "text/html");
					HandlerUtils.sendFail(exchange, "Not a log level.");
					return;
				}
				updateLoggerSettings(Server.logLevel);
				
				Headers headers = exchange.getResponseHeaders();
				headers.set("Content-Type", "text/html");
				HandlerUtils.sendSuccess(exchange);
			} catch (Exception ioe) {
				exchange.getResponseHeaders().set("Content-Type", "text/html");
				HandlerUtils.sendFail(exchange,"Not an allowed log level.");
			}
		}
	}
	
	/**
	 * This method is called immediately upon receipt of a new Log Level.
	 * It should make all the appropriate settings updates for the logger.
	 * 
	 * @param ll
	 *            the new log level
	 */
	private static void updateLoggerSettings(Level ll) {
		// Logged at SEVERE before the change, so the message shows unless the current level is
		// OFF.
		LOGGER.log(Level.SEVERE, "Log level being updated from " + logLevel.getName() + " to " + ll.getName());
		logLevel = ll;
	
		// Both the parent logger and each handler on it get the new level, since a handler's own
		// level also filters records.
		Logger log = LOGGER.getParent();
		log.setLevel(ll);
	
		// Update all the added handlers
		for (Handler h : log.getHandlers()) {
			h.setLevel(ll);
		}
		
		// We don't want to see the HTTPServer log info
		Logger httpServerLogger = Logger.getLogger("com.sun.net.httpserver");
		// Re-applied on every call, so HttpServer's own logging stays at SEVERE whatever level was
		// requested.
		httpServerLogger.setLevel(Level.SEVERE);
	}
	
	/**
	 * A null sender passes a null id on to getGame.
	 */
	Game getGame(SenderInformation senderInformation) {
		Long gameId = senderInformation != null ? senderInformation.gameID:null;
		return serverCore.getGame(gameId);
	}
	
	/**
	 * Sets the storage unit and creates a server core backed by it.
	 */
	public void initializeStorage(MasterAccess storageUnit){
		this.ma= storageUnit;
		serverCore= new ServerCore(ma);
	}
	
	/**
	 * Handlers read filesDirectory per request, so this takes effect for later requests even after
	 * run.
	 */
	public void setFilesDir(String filesFolder){
		this.filesDirectory = filesFolder;
	}
}
