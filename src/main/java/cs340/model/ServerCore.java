/*
 * Server-side facade over a MasterAccess that handles user registration and login, game creation
 * and joining, and applying commands through its user and game stores. Each game change follows
 * the same path: load the Game by id from game storage, change it in memory, then write it back
 * with update. A change persists only when that update call is reached. The secure flag, true by
 * default, decides whether validateLogin compares passwords. Lookups by username scan every stored
 * user.
 */
package cs340.model;

import cs340.communication.SenderInformation;
import cs340.data.Access;
import cs340.data.MasterAccess;
import cs340.model.commands.Command;
import cs340.model.game.Game;
import cs340.model.game.GameCreationRequest;
import cs340.model.game.GameStub;
import cs340.model.player.Color;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class is for use in the server. It has all of the functionality of
 * the model, but a cleaner interface
 *
 */
public class ServerCore {

    private MasterAccess dataStorage;
    /**
     * When false, validateLogin accepts any password for an existing username; the one-argument
     * constructor sets it true.
     */
    private boolean secure = true;

    private static Logger LOGGER = Logger.getLogger(ServerCore.class.getName());

    public ServerCore(MasterAccess ma) {
        this(ma, true);
    }

    public ServerCore(MasterAccess ma, boolean secure) {
        this.dataStorage = ma;
        this.secure = secure;
    }

    protected Access<PlayerInfo, Long> userStorage() {
        return dataStorage.getUserAccess();
    }
    protected Access<Game, Long> gameStorage() {
        return dataStorage.getGameAccess();
    }

    public PlayerInfo registerUser(PlayerInfo newUser) {
        // Rejects a name already held by a stored user, or a user whose preset playerID already
        // exists in storage; a null playerID skips the second check.
        if (!canRegister(newUser.name) || (newUser.playerID != null && userStorage().get(newUser.playerID) != null)) {
            return null;

        } else {
            // Authentication is generated before add so the stored record includes it, and the id
            // returned by storage replaces any preset playerID.
            newUser.generateAuthentication();
            newUser.playerID = userStorage().add(newUser);
            return newUser;
        }
    }

    public PlayerInfo validateLogin(String username, String password) {
        PlayerInfo player = getPlayerInfo(username);

        if (player == null) {
            return null;

        } else if (secure && !password.equals(player.password)) {
            return null;

        } else {
            return player;
        }
    }

    /**
     * Validates the user based on information coming from outside the server.
     * Checks the user's name and password against the stored users.
     * @param outsideUser
     * @return the user if authenticated, null if otherwise
     */
    public PlayerInfo validateUser(PlayerInfo outsideUser) {
        return validateLogin(outsideUser.name,outsideUser.password);
    }

    public boolean addUserToGame(PlayerInfo playerInfo, Color color, Long gameID) {
        Game g = gameStorage().get(gameID);
        // A null playerInfo is logged and rejected; a missing game or a refused seat falls through
        // to false without writing anything.
        if(playerInfo==null) {
            LOGGER.log(Level.WARNING,"Unable to grab player info from cookie.");
            return false;
        } else if (g != null) {
            LOGGER.log(Level.FINE,playerInfo.toString());
            if (g.addPlayer(playerInfo.playerID, color,playerInfo.name)) {
                // Only a successful addPlayer writes the game back, so storage keeps its old copy
                // when the seat is refused.
                gameStorage().update(g.id,g);
                return true;
            }
        }
        return false;
    }

    public boolean addAI(Long gameID, String AIType) {
        Game g = gameStorage().get(gameID);

        if (g != null && g.addAIPlayer(AIType)) {
            gameStorage().update(g.id, g);
            return true;
        }
        return false;
    }

    public Game createGame(GameCreationRequest request) {
        // The id assigned by game storage overwrites whatever id requestGame set, and the returned
        // Game carries the stored id.
        Game g = Game.requestGame(request);
        g.id = gameStorage().add(g);
        return g;
    }

    public boolean applyCommand(SenderInformation si, Command c) {
        Long gameId = si.gameID;

        if (gameStorage().get(gameId) == null) {
            return false;
        }
        Game updated = gameStorage().get(gameId);
        // A command the game refuses leaves storage untouched, since update runs only after
        // doAction succeeds.
        if (!updated.doAction(c)) {
            return false;
        }
        gameStorage().update(updated.id, updated);
        return true;
    }

    public boolean resetGame(SenderInformation si) {
        Long gameId = si.gameID;
        if (gameStorage().get(gameId) == null) {
            return false;
        }
        Game updated = gameStorage().get(gameId);
        // Whenever the game exists, the reset copy is written back and the call reports true.
        updated.reset();
        gameStorage().update(gameId, updated);
        return true;
    }

    public boolean undoLastCommand(SenderInformation si) {
        return false;
    }

    /**
     * Gets a list of game stubs
     * @return a stub for every stored game
     */
    public GameStub[] getGameStubs() {
        ArrayList<GameStub> gameStubs = new ArrayList<GameStub>();
        // An empty store yields an empty array rather than null.
        for(Game g : gameStorage().getAll()) {
            gameStubs.add(new GameStub(g));
        }
        return gameStubs.toArray(new GameStub[0]);
    }

    protected boolean canRegister(String name) {
        if(getPlayerInfo(name) == null) {
            return true;
        } else {
            return false;
        }
    }

    protected PlayerInfo getPlayerInfo(Long playerId) {
        return userStorage().get(playerId);
    }

    protected PlayerInfo getPlayerInfo(String username) {
        // Returns the first stored user whose name matches exactly (case-sensitive String.equals);
        // canRegister and validateLogin both rely on this scan.
        for (PlayerInfo info : this.userStorage().getAll()) {
            if (info.name.equals(username))
                return info;
        }
        return null;
    }

    public Game getGame(Long gameId) {
        return gameStorage().get(gameId);
    }


}
