package cs340.model.game;

/**
 * What a user asks for when creating a game: which parts of the board to shuffle, and its name.
 */
public class GameCreationRequest {
	public boolean randomTiles;
	public boolean randomNumbers;
	public boolean randomPorts;
	public String name;

	public GameCreationRequest(boolean randomTiles, boolean randomNumbers, boolean randomPorts, String name) {
		this.randomTiles = randomTiles;
		this.randomNumbers = randomNumbers;
		this.randomPorts = randomPorts;
		this.name = name;
	}
}
