/*
 * Pairs an EdgeValue with the EdgeLocation it sits on, passing both to MapObject.
 */
package cs340.model.hexgrid.edge;

import cs340.model.hexgrid.abstraction.MapObject;

public class Edge extends MapObject<EdgeLocation, EdgeValue> {

	public Edge(EdgeValue value, EdgeLocation location) {
		super(value, location);
	}

}
