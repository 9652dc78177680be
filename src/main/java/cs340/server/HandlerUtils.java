/*
 * Shared helpers for the HTTP handlers: parsing request cookies and url-encoded form bodies,
 * reading request bodies into strings, and writing status responses. Sender identity comes from
 * the catan.user cookie, a URL-encoded JSON PlayerInfo, with the optional catan.game cookie giving
 * the game id. Each send method writes the headers and body and then closes the body stream, so a
 * handler should call only one of them per exchange.
 */
package cs340.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;

import cs340.communication.SenderInformation;
import cs340.model.PlayerInfo;
import cs340.model.ServerCore;
import cs340.model.player.Color;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.LogManager;
import java.util.logging.Logger;

class HandlerUtils {
    private static Logger LOGGER = LogManager.getLogManager().getLogger(Logger.GLOBAL_LOGGER_NAME);

    /**
     * Builds a name-to-value map from every Cookie header. Cookies are split on "; " and each one
     * at its first '=', so "a=b=c" gives a -> "b=c" and a bare "flag" gives flag -> "". A later
     * duplicate name overwrites an earlier one, and with no Cookie header the map is empty.
     */
    static Map<String, String> getCookieMap(HttpExchange he) {
        Map<String, String> cookiesMap = new HashMap<>();
        List<String> cookiesList = he.getRequestHeaders().get("Cookie");
        if (cookiesList != null) {
            for (String cookies : cookiesList) {
                for (String cookie : cookies.split("; ")) {
                    String[] parts = cookie.split("=", 2);
                    String name = parts[0];
                    String value = parts.length > 1 ? parts[1] : "";
                    cookiesMap.put(name, value);
                }

            }
        }
        return  cookiesMap;
    }

    //HANDLER UTILS
    static void send400(HttpExchange exchange, String message) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "text/text");
        // A length of 0 selects chunked transfer, so the message can be written without declaring
        // its size first.
        exchange.sendResponseHeaders(400, 0);

        OutputStream os = exchange.getResponseBody();
        os.write(message.getBytes());
        os.close();

        LOGGER.log(Level.WARNING, "Tried to send the message: '" + message + "'");
    }

    /**
     * Returns null when there is no catan.user cookie. A catan.game value that is not a number
     * makes Long.parseLong throw NumberFormatException.
     */
    static SenderInformation getSenderInformation(HttpExchange he) {
        Map<String, String> cookies = getCookieMap(he);
        if(cookies.containsKey("catan.user")){
            String playerInfoJSONCookie = cookies.get("catan.user");
            String cookieValue = URLDecoder.decode(playerInfoJSONCookie);
            PlayerInfo pi = new Gson().fromJson(cookieValue, PlayerInfo.class);

            //do we know if they are in the game yet
            SenderInformation si = new SenderInformation(pi);
            String gID = cookies.get("catan.game");
            if(gID != null) {
                si.setGameID(Long.parseLong(cookies.get("catan.game")));
            }
            return si;
        }

        return null;
    }

    static Map<String, String> getFormMap(HttpExchange he) throws IOException{
        String requestString = fromStream(he.getRequestBody());
        LOGGER.log(Level.FINER, requestString);

        return getValuesMap(requestString);
    }

    /**
     * Splits a=b&c=d style text on '&' and each pair at its first '='. Values are not URL-decoded
     * here, so "x=a%20b" maps x to "a%20b". A null string yields an empty map.
     */
    static Map<String, String> getValuesMap(String urlString) {
        Map<String, String> parameters = new HashMap<>();

        if(urlString == null) {
            return parameters;
        }

        //query params go a=b&c=d
        String[] pairings = urlString.split("&");
        for(String qPair : pairings){
            String[] pair = qPair.split("=", 2);
            String left = pair[0];
            String right = pair.length > 1 ? pair[1] : "";
            parameters.put(left, right);
        }

        return parameters;
    }

    /**
     * Concatenates the lines without their line breaks, so a multi-line body comes back as one
     * line. The stream is closed when reading is done.
     */
    static String fromStream(InputStream inStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inStream));
        StringBuilder out = new StringBuilder();
        String line;
        while ((line = reader.readLine()) != null) {
            out.append(line);
        }
        reader.close();

        return out.toString();
    }

    static void sendString(HttpExchange exchange, int code, String message) throws IOException {
        byte[] messageBytes = message.getBytes();
        // The byte length is declared, not the character count, so multi-byte characters are
        // counted correctly.
        exchange.sendResponseHeaders(code, messageBytes.length);

        OutputStream os = exchange.getResponseBody();
        os.write(messageBytes);
        os.flush();
        os.close();
    }

    static void sendFail(HttpExchange exchange, String message) throws IOException {
        sendString(exchange, 400, message);
    }

    protected static void sendResponseString(HttpExchange exchange, String response) throws IOException {
        sendString(exchange, 200, response);
    }

    static void sendSuccess(HttpExchange exchange) throws IOException {
        sendString(exchange, 200, "Success");
    }

    /**
     * Sets the catan.game cookie, which getSenderInformation later reads, only when the server
     * core accepts the user into the game; otherwise it answers 400.
     */
    static void doJoinGame(HttpExchange exchange, Color color, PlayerInfo pi, Long gid, ServerCore serverCore, String fileDir) throws IOException {
        if(serverCore.addUserToGame(pi, color, gid)){
            //Set the cookie
            exchange.getResponseHeaders().set("Set-cookie", "catan.game=" + gid + ";Path=/;");
            sendResponseString(exchange, "Success! You have joined the game.");
        }
        else{
            sendFail(exchange, "The game was full");
        }
    }

    public static PlayerInfo getUserCookie(HttpExchange he){
        Map<String, String> cookies = getCookieMap(he);
        if(cookies.containsKey("catan.user")){
            String playerInfoJSONCookie = cookies.get("catan.user");
            String cookieValue = URLDecoder.decode(playerInfoJSONCookie);
            PlayerInfo pi = new Gson().fromJson(cookieValue, PlayerInfo.class);

            return pi;
        }
        return null;
    }

    public static void doRedirect(HttpExchange exchange, String url) throws IOException {
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", "text/html");
        headers.set("Location", url);
        // 303 sends the client on to the url with a GET. The body stream is closed straight away,
        // leaving an empty body.
        exchange.sendResponseHeaders(303, 0);
        exchange.getResponseBody().close();
    }

    public static void do404(HttpExchange exchange, String filePath) throws IOException {
        exchange.sendResponseHeaders(404, 0);
        exchange.getResponseBody().close();
    }
}
