package cs340.model.player;

/**
 * What the games list shows of a seat; every field stays null for an empty seat.
 */
public class PlayerStub {
	public String name;
	public Color color;
	public Long id;

	public PlayerStub(Player p) {
		if (p != null) {
			name = p.getName();
			color = p.getColor();
			id = p.getPlayerID();
		}
	}
}
