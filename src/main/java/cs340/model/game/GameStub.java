/*
 * Builds a client-facing summary of a game that copies only its title, id and four seats, each
 * seat wrapped in a PlayerStub.
 */
package cs340.model.game;

import cs340.model.player.PlayerStub;

/**
 * cs340.model.game.GameStub.java 
 * 
 * This is a stub class for the game class
 * The point of this class is to serve as a
 * sorta data transfer object (DTO) to send 
 * information about the Game object to the 
 * Client for display - without leaking information
 * from the GameObject that the client doesnt need to see
 *   
 * In particular, this displays information about the players
 * in the class, title of the game, and the currentGame ID
 * The ID is important so that the client selects the game
    */
public class GameStub { 
    /*
     *  The title of the game
     */
    public String title;
    /* 
     * The ID of the game
     */
    public Long id;
    /*
     * Exactly 4 players
     */
    public PlayerStub[] players = new PlayerStub[4];
    
    /**
     * 
     * Constructor for GameStub object
     * Important note is the players array
     * This forces all four slots to be filled,
     * empty seats are passed to PlayerStub as null
     * 
     * @param g the game to describe
     */
    public GameStub(Game g)
    {
        title = g.title;
        id = g.id;
        for (int i = 0; i < 4; i++)
        {
                // Every seat gets a PlayerStub, including empty ones, where the stub is built from
                // null.
                players[i] = new PlayerStub(g.getModel().getPlayers()[i]);
        }
    }
}
