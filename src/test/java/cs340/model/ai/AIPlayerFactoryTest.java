package cs340.model.ai;

import static org.mockito.Mockito.when;

import cs340.model.ClientModel;
import cs340.model.CommandHistory;
import cs340.model.game.Game;
import cs340.model.map.Map;
import cs340.model.player.Color;
import cs340.model.player.Player;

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
	
	@Mock
	ClientModel clientModel;
	
	@Mock
	CommandHistory commandHistory;
	
	@Mock
	Map map;
    Player[] players;


	public AIPlayerFactoryTest() {
		MockitoAnnotations.initMocks(this);
		
		// PLAYERS
        players = new Player[4];
        Player player;
        for(int i = 0; i < 4; ++i) {
            player = new RandomizedPlayer(i, Color.Blue);
            players[i] = player;
        }
        clientModel = new ClientModel();
        clientModel.loadModel(0, 0, null, null,
                0, null, players, null,
                null, null, null,
                commandHistory, map);
	}
	
	@Before
	public void before() {
		MockitoAnnotations.initMocks(this);
		
		when(game.getModel()).thenReturn(clientModel);
	}
	
	@Test
	public void testBuildAIPlayer() {
		factory = AIPlayerFactory.getInstance();
		
	}

}
