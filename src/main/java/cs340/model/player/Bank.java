package cs340.model.player;

/**
 * The cards no player holds; it starts with 19 of each resource.
 */
public class Bank extends ResourceHand {
	public Bank() {
		super(19, 19, 19, 19, 19);
	}
}
