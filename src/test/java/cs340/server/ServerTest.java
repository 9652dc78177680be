/*
 * Tests the HTTP server end to end. One Server is started before all tests on a free port, with a
 * temporary files folder, storage from MapAccess.get(), the default users and the default game.
 * Every test talks to it over real HTTP through req and passes back the cookies that register and
 * join return. Since the tests share one server, each test registers a user whose name ends in
 * System.nanoTime() to avoid names taken earlier. The tests cover users, game lists and joins,
 * moves and command history, AI seats, error answers, log levels and static files.
 */
package cs340.server;

import static org.junit.Assert.*;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cs340.data.javamap.MapAccess;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ServerTest {
	/**
	 * As a class rule, the folder lasts for every test in the class and is deleted after the last
	 * one.
	 */
	@ClassRule
	public static TemporaryFolder tmp = new TemporaryFolder();
	static Server server;

	@BeforeClass
	public static void start() throws Exception {
		File files = tmp.newFolder("files");
		new File(files, "images").mkdir();
		Files.writeString(new File(files, "index.html").toPath(), "<p>index</p>");
		Files.writeString(new File(files, "images/x.png").toPath(), "png");
		// secret.txt is created beside the files folder, not inside it, so the file tests can
		// check that a path cannot climb out to it.
		Files.writeString(tmp.newFile("secret.txt").toPath(), "secret");
		// Port 0 lets the system choose a free port; req reads back the real port from the
		// server's address.
		server = new Server(0);
		server.initializeStorage(MapAccess.get());
		server.makeDefaultUsers();
		server.makeDefaultGame();
		server.setFilesDir(files.getPath());
		server.run();
	}

	@AfterClass
	public static void stop() {
		// Stops the server started in start with a delay of zero.
		server.server.stop(0);
	}

	/** Sends a GET, or a POST when body is given; answers {code, body, Set-cookie up to ';', Content-type}. */
	static String[] req(String path, String body, String cookie) throws Exception {
		return req(server, path, body, cookie);
	}

	static String[] req(Server to, String path, String body, String cookie) throws Exception {
		// The port must be read from the running server, since start asked for port 0.
		HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:" + to.server.getAddress().getPort() + path).openConnection();
		c.setReadTimeout(10000);
		if (cookie != null)
			c.setRequestProperty("Cookie", cookie);
		if (body != null) {
			c.setDoOutput(true);
			// Turning on output makes HttpURLConnection send a POST carrying the body.
			c.getOutputStream().write(body.getBytes());
		}
		int code = c.getResponseCode();
		// Answers of 400 and above are read from the error stream, which can be null, in which
		// case the body is "".
		InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream();
		String set = c.getHeaderField("Set-cookie");
		// Splitting at the first ';' keeps only name=value and drops cookie attributes.
		return new String[] { "" + code, in == null ? "" : new String(in.readAllBytes()),
				set == null ? null : set.split(";")[0], c.getHeaderField("Content-type") };
	}

	static String register(String name) throws Exception {
		// Element 2 of the answer is the catan.user cookie, used as the user's identity in later
		// requests.
		return req("/user/register", "username=" + name + "&password=pw", null)[2];
	}

	static String newGameCookie(String user) throws Exception {
		String id = JsonParser.parseString(req("/games/create", "randomTiles=false&randomNumbers=false&randomPorts=false&name=g", null)[1])
				.getAsJsonObject().get("id").getAsString();
		// Sends the user and game cookies together as one Cookie header, "catan.user=...;
		// catan.game=id".
		return user + "; " + req("/games/join", "id=" + id + "&color=red", user)[2];
	}

	static JsonArray chat(String model) {
		return JsonParser.parseString(model).getAsJsonObject().getAsJsonObject("chat").getAsJsonArray("lines");
	}

	/** Register and login set the catan.user cookie; a taken name and a wrong password are refused. */
	@Test
	public void users() throws Exception {
		String name = "reg" + System.nanoTime();
		String[] r = req("/user/register", "username=" + name + "&password=pw", null);
		assertEquals("200", r[0]);
		// The cookie value is URL-encoded JSON holding the player's name and playerID.
		JsonObject pi = JsonParser.parseString(URLDecoder.decode(r[2].substring("catan.user=".length()), "UTF-8")).getAsJsonObject();
		assertEquals(name, pi.get("name").getAsString());
		assertNotNull(pi.get("playerID"));
		assertEquals("400", req("/user/register", "username=" + name + "&password=x", null)[0]);
		// A name already taken is refused, here that of one of the default users.
		assertEquals("400", req("/user/register", "username=Alice&password=x", null)[0]);
		r = req("/user/login", "username=" + name + "&password=pw", null);
		assertEquals("200", r[0]);
		assertTrue(r[2].startsWith("catan.user="));
		assertEquals("200", req("/user/login", "username=Bob&password=bob", null)[0]);
		assertEquals("400", req("/user/login", "username=" + name + "&password=bad", null)[0]);
	}

	/** Listing, creating and joining games: a rejoin changes only the colour, a full game is refused. */
	@Test
	public void games() throws Exception {
		JsonArray list = JsonParser.parseString(req("/games/list", null, null)[1]).getAsJsonArray();
		// The first three games listed are the ones made by makeDefaultGame, in this order.
		assertEquals("Default Game", list.get(0).getAsJsonObject().get("title").getAsString());
		assertEquals("AI Game", list.get(1).getAsJsonObject().get("title").getAsString());
		assertEquals("Empty Game", list.get(2).getAsJsonObject().get("title").getAsString());
		JsonObject stub = JsonParser.parseString(req("/games/create", "randomTiles=true&randomNumbers=true&randomPorts=true&name=mine", null)[1]).getAsJsonObject();
		assertEquals("mine", stub.get("title").getAsString());
		int id = stub.get("id").getAsInt();
		String user = register("join" + System.nanoTime());
		String[] r = req("/games/join", "id=" + id + "&color=red", user);
		assertEquals("200", r[0]);
		assertEquals("catan.game=" + id, r[2]);
		// Joining again with another colour succeeds, and the list then shows the player still in
		// seat 0 with the new colour.
		assertEquals("200", req("/games/join", "id=" + id + "&color=blue", user)[0]);
		for (JsonElement e : JsonParser.parseString(req("/games/list", null, null)[1]).getAsJsonArray())
			if (e.getAsJsonObject().get("id").getAsInt() == id)
				stub = e.getAsJsonObject();
		JsonArray seats = stub.getAsJsonArray("players");
		assertEquals("blue", seats.get(0).getAsJsonObject().get("color").getAsString());
		// The second seat has no colour, so the rejoin did not take a new seat.
		assertNull(seats.get(1).getAsJsonObject().get("color"));
		r = req("/games/join", "id=0&color=puce", user);
		assertEquals("400", r[0]);
		// Game 0 is full, and the error text is sent back as the body.
		assertEquals("The game was full", r[1]);
	}

	/** Moves answer the new model, a failing move is a 400 CommandError, and the history is listed, applied and reset. */
	@Test
	public void game() throws Exception {
		String c = newGameCookie(register("mover" + System.nanoTime()));
		// A move is a JSON POST whose answer is the whole game model, here with the chat line just
		// sent.
		String[] r = req("/moves/sendChat", "{\"type\":\"sendChat\",\"playerIndex\":0,\"content\":\"hi\"}", c);
		assertEquals("200", r[0]);
		assertEquals("hi", chat(r[1]).get(0).getAsJsonObject().get("message").getAsString());
		r = req("/moves/rollNumber", "{\"type\":\"rollNumber\",\"playerIndex\":0,\"number\":6}", c);
		assertTrue(r[1].contains("rolled a 6"));
		// A later GET of the model must match what the last move answered.
		assertEquals(r[1], req("/game/model", null, c)[1]);
		r = req("/moves/buildCity", "{\"type\":\"buildCity\",\"playerIndex\":0}", c);
		assertEquals("400", r[0]);
		assertTrue(r[1].startsWith("CommandError"));
		JsonArray h = JsonParser.parseString(req("/game/commands", null, c)[1]).getAsJsonArray();
		// The failed buildCity is not recorded, so the history holds only the chat and the roll.
		assertEquals(2, h.size());
		assertEquals("rollNumber", h.get(1).getAsJsonObject().get("type").getAsString());
		// A POST of a JSON array to /game/commands applies each command in order and answers the
		// model; "b" is the third line, after "hi" and "a".
		r = req("/game/commands", "[{\"type\":\"sendChat\",\"playerIndex\":0,\"content\":\"a\"},"
				+ "{\"type\":\"sendChat\",\"playerIndex\":0,\"content\":\"b\"}]", c);
		assertEquals("b", chat(r[1]).get(2).getAsJsonObject().get("message").getAsString());
		assertEquals(4, JsonParser.parseString(req("/game/commands", null, c)[1]).getAsJsonArray().size());
		// Reset empties the chat and the command history.
		assertEquals(0, chat(req("/game/reset", null, c)[1]).size());
		assertEquals("[]", req("/game/commands", null, c)[1]);
	}

	/** A call that throws is answered 400: a join with a bad id or colour, and a game created on a server without storage. */
	@Test
	public void failuresAreAnswered() throws Exception {
		String user = register("bad" + System.nanoTime());
		// A game id that is not a number must be answered 400 and not end the request unanswered.
		assertEquals("400", req("/games/join", "id=x&color=red", user)[0]);
		assertEquals("400", req("/games/join", "id=0&color=pink", user)[0]);
		// A second server that never had initializeStorage called; creating a game on it must be
		// answered 400.
		Server bare = new Server(0);
		bare.run();
		try {
			assertEquals("400", req(bare, "/games/create", "name=g", null)[0]);
		} finally {
			bare.server.stop(0);
		}
	}

	/** The AI list names LARGEST_ARMY and addAI seats one in the first free seat; a full game is refused. */
	@Test
	public void ai() throws Exception {
		String c = newGameCookie(register("ai" + System.nanoTime()));
		assertEquals("[\"LARGEST_ARMY\"]", req("/game/listAI", null, c)[1]);
		assertEquals("200", req("/game/addAI", "AIType=LARGEST_ARMY", c)[0]);
		JsonArray p = JsonParser.parseString(req("/game/model", null, c)[1]).getAsJsonObject().getAsJsonArray("players");
		// The AI takes seat 1 with playerID -2, and seat 2 stays null in the model.
		assertEquals(-2, p.get(1).getAsJsonObject().get("playerID").getAsInt());
		assertTrue(p.get(2).isJsonNull());
		assertEquals("200", req("/game/addAI", "AIType=LARGEST_ARMY", c)[0]);
		assertEquals("200", req("/game/addAI", "AIType=LARGEST_ARMY", c)[0]);
		// The creator and three AIs fill all four seats, so a fourth AI is refused.
		assertEquals("400", req("/game/addAI", "AIType=LARGEST_ARMY", c)[0]);
	}

	/** Log level changes accept only level names; static files are served with their type and never above the files folder. */
	@Test
	public void utilAndFiles() throws Exception {
		assertEquals("200", req("/util/changeLogLevel", "logLevel=INFO", null)[0]);
		// LOUD is not a level name, so the change is refused.
		assertEquals("400", req("/util/changeLogLevel", "logLevel=LOUD", null)[0]);
		// A request for "/" is answered with index.html.
		assertEquals("<p>index</p>", req("/", null, null)[1]);
		String[] r = req("/images/x.png", null, null);
		assertEquals("png", r[1]);
		// The content type comes from the file's extension.
		assertEquals("image/png", r[3]);
		assertEquals("404", req("/images/y.png", null, null)[0]);
		assertEquals("404", req("/../secret.txt", null, null)[0]);
		// Paths with ".." that would reach secret.txt outside the files folder are answered 404,
		// the same as a missing file.
		assertEquals("404", req("/images/../../secret.txt", null, null)[0]);
	}
}
