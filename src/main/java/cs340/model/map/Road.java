/*
 * Edge value for a road, holding only the owner ID.
 */
package cs340.model.map;

import cs340.model.hexgrid.edge.EdgeValue;

public class Road extends EdgeValue{

	public Road(int owner) {
		super(owner);
	}

}
