package cs340.model.hexgrid.vertex;

import cs340.model.hexgrid.abstraction.Value;

public class VertexValue extends Value {
	// How many of its hex's resource a roll pays this building: 1 for a settlement, 2 for a city.
	protected int worth;

	public VertexValue(int ownerID, int worth) {
		super(ownerID);
		this.worth = worth;
	}

	public int getWorth() {
		return worth;
	}
}
