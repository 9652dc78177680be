/*
 * Handles one command posted as JSON. It deserializes the body with the shared command Gson,
 * identifies the sender from the request cookies, applies the command through the server core, and
 * answers with the sender's game model as JSON. Malformed JSON, failures while applying the
 * command, and any other exception each end in a 400 response with a different message.
 */
package cs340.server;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import cs340.communication.SenderInformation;
import cs340.model.commands.Command;
import cs340.model.commands.CommandDeserializer;

import java.io.IOException;
import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CommandHandler implements HttpHandler {

    private Server s;

    /**
     * Built once when the class loads and shared by every request this handler serves.
     */
    private static Gson gsonny = CommandDeserializer.get();
    private static Logger LOGGER = Logger.getLogger(CommandHandler.class.getName());

    protected CommandHandler(Server s) {
        this.s = s;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        long start = System.currentTimeMillis();
        try {
            String requestString = HandlerUtils.fromStream(exchange.getRequestBody());
            LOGGER.log(Level.FINE, requestString);

            //gson handling
            Command command = gsonny.fromJson(requestString, Command.class);
            SenderInformation userInfo = HandlerUtils.getSenderInformation(exchange);

           //Catch command unsuccessful
            try{
                s.serverCore.applyCommand(userInfo, command);
            }
            catch(Exception e){
                throw new CommandError(e);
            }
            //get game model for that instance
            String response = s.serverCore.getGame(userInfo.gameID).getModel().toJSON();
            byte[] responseBytes = response.getBytes();

            exchange.getResponseHeaders().set("Content-Type", "application/json");
            // The declared length is the exact byte count, so the body written must be exactly
            // responseBytes.
            exchange.sendResponseHeaders(200, responseBytes.length);
            OutputStream os = exchange.getResponseBody();
            os.write(responseBytes);
            os.flush();
            os.close();

            long stop = System.currentTimeMillis();
            LOGGER.log(Level.FINEST, "Time to exec command: " + (stop - start));

        } catch (JsonSyntaxException je) {
            String message = "Error handling command: Poorly formatted JSON\n\tExact error: " + je.getMessage();
            LOGGER.log(Level.SEVERE, message);
            HandlerUtils.send400(exchange, message);
        } catch (CommandError ce){
            LOGGER.log(Level.SEVERE, ce.getMessage());
            HandlerUtils.send400(exchange, ce.getMessage());
        } catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Error handling command: " + e.getMessage());
            HandlerUtils.send400(exchange, "Server Error. The exact error is unclear.");
            e.printStackTrace();
        }
    }
}
