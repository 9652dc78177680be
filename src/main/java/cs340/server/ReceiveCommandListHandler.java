/*
 * Applies a JSON array of commands posted in one request, in order, for the sender named by the
 * request cookies, then returns the sender's game model as JSON. Any exception, from parsing to a
 * failing command, ends in one generic 400 response, and commands before the failing one have
 * already been applied.
 */
package cs340.server;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import cs340.communication.SenderInformation;
import cs340.model.commands.Command;
import cs340.model.commands.CommandDeserializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class ReceiveCommandListHandler implements HttpHandler {
    private Server s;

    private static Gson gsonny = CommandDeserializer.get();

    public ReceiveCommandListHandler(Server s) {
        this.s = s;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String requestString = HandlerUtils.fromStream(exchange.getRequestBody());
            System.out.println(requestString);
            // The anonymous TypeToken subclass carries the List<Command> generic type to Gson at
            // run time, which a plain class literal cannot do.
            List<Command> commands = gsonny.fromJson(requestString, new TypeToken<List<Command>>() {
            }.getType());

            SenderInformation userInfo = HandlerUtils.getSenderInformation(exchange);
            // Commands run in array order, and the first one that throws stops the rest.
            for(Command c : commands){
                s.serverCore.applyCommand(userInfo, c);
            }

            //get game model for that instance
            String response = s.serverCore.getGame(userInfo.gameID).getModel().toJSON();
            byte[] responseBytes = response.getBytes();

            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, responseBytes.length);
            OutputStream os = exchange.getResponseBody();
            os.write(responseBytes);
            os.flush();
            os.close();

        } catch (Exception e) {
            System.out.println("Sending error");
            HandlerUtils.send400(exchange, "Server Error. Do you have your user login/game cookies set? Did you login and join a game?");
            e.printStackTrace();
        }

    }
}
