/*
 * Unit test checking that the AIPlayerFactory singleton builds a LargestArmyAIPlayer with the
 * requested turn index and a color not held by the seated players. A real ClientModel over a
 * mocked Map supplies the players, and the mocked Game returns it from getModel.
 */
package cs340.model.ai;

import static org.mockito.Mockito.when;

import cs340.model.ClientModel;
import cs340.model.CommandHistory;
import cs340.model.game.Game;
import cs340.model.map.Map;
import cs340.model.player.Color;
import cs340.model.player.Player;

import org.junit.Assert;
import org.junit.Before;
import org.junit.Test;
import org.mockito.Mock;
import org.mockito.MockitoAnnotations;

public class AIPlayerFactoryTest {

	AIPlayerFactory factory;
	@Mock
	Game game;
	long gameId;
	String gameName;
	
	ClientModel clientModel;
	
	@Mock
	CommandHistory commandHistory;
	
	@Mock
	Map map;
    Player[] players;


	@Before
	public void before() {
		MockitoAnnotations.initMocks(this);
		
		// PLAYERS: three seated, seat 3 left for the AI
        players = new Player[4];
        Player player;
        for(int i = 0; i < 3; ++i) {
            // Every seated player is blue, so the color assertion shows getRandomColor skipped the
            // one color in use; the names Player 0 to Player 2 never collide with the AI name
            // pool.
            player = new Player(i, i, Color.blue, "Player " + i);
            players[i] = player;
        }
        clientModel = new ClientModel(map, players);
		
		when(game.getModel()).thenReturn(clientModel);
	}
	
	@Test
	public void testBuildAIPlayer() {
		factory = AIPlayerFactory.getInstance();
		// Seat 3 is the empty slot in the four-element array, and -2 is passed as the player id.
		AIPlayer ai = factory.buildAIPlayer(game, -2, 3, AIEngineType.LARGEST_ARMY);
		Assert.assertTrue(ai instanceof LargestArmyAIPlayer);
		Assert.assertEquals(3, ai.getTurnIndex());
		Assert.assertNotEquals(Color.blue, ai.getPlayer().getColor());
	}

}
