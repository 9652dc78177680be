package cs340.model.hexgrid.abstraction;

/**
 * What stands on a map place: its owner's player index, or -1 when nothing does.
 */
public class Value {
	protected int ownerID;

	public Value(int ownerID) {
		this.ownerID = ownerID;
	}

	public int getOwnerID() {
		return ownerID;
	}
}
