/*
 * Singleton that builds AIPlayer instances by engine type, giving each new player a random name
 * not already used in the game's model.
 */
package cs340.model.ai;

import cs340.model.game.Game;

import java.util.logging.Level;
import java.util.logging.Logger;

public class AIPlayerFactory {

    private static AIPlayerFactory instance = new AIPlayerFactory();
    private static Logger LOGGER = Logger.getLogger(AIPlayerFactory.class.getName());

    private AIPlayerFactory() {

    }

    public static AIPlayerFactory getInstance() {
        return instance;
    }

    public AIPlayer buildAIPlayer(Game game, long playerId, int turnIndex, AIEngineType type) {
        // Only LARGEST_ARMY is handled; any other type is logged and yields null, so callers must
        // check the result.
        if(type == AIEngineType.LARGEST_ARMY) {
            LOGGER.log(Level.FINE,"Creating new AI Player: Largest Army");
            return new LargestArmyAIPlayer(game, playerId, turnIndex,AIUtils.getRandomName(game.getModel()));
        }
        LOGGER.log(Level.WARNING,"");
        return null;
    }
}
