/*
 * Holds one server-side game: title, id, live model, a reset snapshot, its command history and any
 * AI players. doAction lets the history apply a command to the live model and then tells every AI
 * player about it. Seats are a fixed array of four players in the model; human and AI joins search
 * it for a matching or empty seat and then fill or update that slot. The snapshot is taken before
 * the history is replayed, so reset returns to the pre-command state and clears the history.
 */
package cs340.model.game;

import cs340.model.ClientModel;
import cs340.model.CommandHistory;
import cs340.model.ai.AIEngineType;
import cs340.model.ai.AIPlayer;
import cs340.model.ai.AIPlayerFactory;
import cs340.model.commands.Command;
import cs340.model.map.Map;
import cs340.model.player.Color;
import cs340.model.player.Player;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Logger;

/**
 * cs340.model.game.Game.java
 * <p>
 * This is the class that is the basis of the server
 * It contains information about the ClientModel, the ID, 
 * and Name of the Game.
 * 
 */
public class Game {
    // name of the game
    String title;
    // the Client model that we are playing on
    ClientModel model;

    // copy of the model used to reset the game
    ClientModel start;
  
    // List of AI players
    List<AIPlayer> aiPlayers = new ArrayList<AIPlayer>();
    // id of the Game 
    public Long id;
    
    /**
     * Records applied commands; the constructor replays it onto the model, and reset clears its
     * command list.
     */
    CommandHistory history;
    private static Logger LOGGER= Logger.getLogger(Game.class.getName());
   
    /**
     * Create a new game given the game creation information
     * @param request
     * @return the new game
     */
    public static Game requestGame(GameCreationRequest request)
    {
        // Four empty seats; players fill them later through addPlayer and addAIPlayer.
        Player[] players = new Player[4];
        Map map = Map.generateNewMap(request.randomTiles, 
                request.randomNumbers, request.randomPorts);
        ClientModel cm = new ClientModel(map, players);
        Game g = new Game(null, request.name, cm, new CommandHistory(true, false));
        return g;
    }
    
    /**
     * Construct a new game with the given params
     * @param id of the game
     * @param title of the game
     * @param model of the gameModel
     * @param configuredHistory the current command history for the game,
     *          replayed onto the model
     */
    public Game(Long id, String title, ClientModel model, CommandHistory configuredHistory)
    {
        this.title = title;
        this.id = id;
        // The snapshot is cloned here, before the history replay below, so start excludes every
        // replayed command and reset goes back to the state passed in.
        setDefaultModel(model);
        history = configuredHistory;
        history.repeatAll(model);
    }
    
    /**
     * Sets the default state of the game
     * @param model that potentially has updated pieces and players
     */
    public void setDefaultModel(ClientModel model)
    {
        this.model = model;
        this.start = model.clone();
    }
    
    /**
     * Execute a given Command on the server
     * @requires: 
     *           the verified has been checked for Authentication and Authorization 
     *           that the model is valid
     * @param c command to execute on the server
     * @return whether the command succeeded
     */
    public boolean doAction(Command c)
    {
        // The history applies the command; AI players are notified afterwards even when it fails,
        // and the history's result is returned unchanged.
        boolean success = history.doCommand(model, c);
        List<Command> applied = history.getCommands();
        for(AIPlayer ai: aiPlayers)
        {
            // Once an AI's answer has moved the game past c, every AI has been told of the newer moves
            if (applied.get(applied.size() - 1) != c) break;
            ai.checkCommand(c);
        }
        return success;
    }
    
    /**
     * Retrieve the model of the game
     * @return the current clientModel
     */
    public ClientModel getModel()
    {
        return model;
    }

    /**
     * Retrieve the history of the game
     * @return the current commandHistory
     */
    public CommandHistory getHistory()
    {
        return history;
    }
    
    /**
     * Resets the game back to the original state
     */
    public void reset()
    {
        // Cloning the snapshot again keeps start untouched, so reset can run any number of times.
        model = start.clone();
        history.getCommands().clear();
    }
    
    /**
     * Adds an AI player to the implicit Game
     * Lets the AI Factory sort out the details
     * @param engineName
     * @return if the AI player was added
     */
    public boolean addAIPlayer(String engineName)
    {
        // valueOf throws IllegalArgumentException for a name that matches no AIEngineType
        // constant.
        int type = AIEngineType.valueOf(engineName).getValue();
        // -1 asks for the first seat that is null or holds a player whose id is -1; with no such
        // seat this gives -1 and the method returns false.
        int target = findValueOrNew(-1l);
        if(target != -1)
            return addAIPlayer(target, type);
        return false; 
    }
       
    /**
     * Adds a player if there is space in the game
     * @param playerId id of the player
     * @param color of the player to be added
     * @param playerName the name of the player to be added
     * @return if he was added
     */
    public boolean addPlayer(Long playerId, Color color, String playerName)
    {
        // Gives the first seat that is null or already holds this id, searching seats 0 to 3 in
        // order.
        int turnIndex = findValueOrNew(playerId); 
        return (turnIndex == -1)? false : addPlayer(playerId, color, playerName, turnIndex);
    }
    
    /**
     * Allow the adding of a user to a game 
     * based on the location of the player in a game
     * @param playerId id of the player
     * @param color of the player to be added
     * @param playerName the name of the player to be added
     * @return if he was added
     */
    private boolean addPlayer(Long playerId, Color color, String playerName, int turnIndex)
    {
        Player p = model.getPlayers()[turnIndex];
        // An empty seat, or one whose player id is -1, receives a new Player with the seat index
        // as turn index.
        if(p == null || p.getPlayerID() == -1l)
        {
            return  addPlayer(new Player(playerId, turnIndex, color, playerName), turnIndex);
        }
        else if (Objects.equals(p.getPlayerID(), playerId))
        {
            // The same player rejoining keeps the seat and only changes color; the name passed in
            // is ignored.
            return updatePlayer(model.getPlayers()[turnIndex], color);
        }
        return false;
    }
   
    /**
     * Adds a new AI player to the AI Players list
     * @param location int of the location in the model 
     * @param type int for the type of AIPlayer
     * @return true
     */
    private boolean addAIPlayer(int location, int type)
    {
        // Every AI player is built with id -2; the factory receives the game, this id, the chosen
        // seat and the engine type.
        long playerId = -2l;
        AIPlayer aiPlayer = AIPlayerFactory.getInstance().buildAIPlayer
                (this, playerId, location, AIEngineType.values()[type]);
        
        aiPlayers.add(aiPlayer);
        // The seat written is the turn index reported by the AI player, not location directly, and
        // any occupant there is overwritten without a check.
        addPlayer(aiPlayer.getPlayer(), aiPlayer.getTurnIndex());
        return true;
    }
    
    /**
     * Location of the desired attribute
     * @param playerId either the playerId if it exists, or a default value of -1
     * @return the index of the matching or first empty slot, or -1 if none
     */
    private int findValueOrNew(Long playerId)
    {
        // Seats are scanned in order, so the lowest matching or empty index wins; a null seat
        // earlier than a seat holding the target id is returned first.
        for(int i = 0; i < 4; i++)
        {
            if(model.getPlayers()[i] == null || Objects.equals(model.getPlayers()[i].getPlayerID(), playerId))
            {
                return i;
            }
        }
        return -1;  
    }
    
    /**
     * Updates the data of the player
     * @param p
     * @return true
     */
    private boolean updatePlayer(Player p, Color c)
    {
        p.color = c;
        return true; 
    }
    
    /**
     * Adds Player to the list of players
     * @param player to be added
     * @return true
     */
    private boolean addPlayer(Player player, int turnIndex)
    {
        // Overwrites the seat with no occupancy check; callers decide whether the seat is free.
        model.getPlayers()[turnIndex] = player; // update the player at the given location
        return true;
    }
    
}
