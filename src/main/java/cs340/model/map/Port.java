package cs340.model.map;

import cs340.model.hexgrid.edge.EdgeLocation;

/**
 * A harbour on an edge of a water hex: 2:1 for its resource, or 3:1 when it has none.
 */
public class Port {
	private EdgeLocation location;
	private Resource resource;
	private int ratio;

	public Port(EdgeLocation location, Resource resource) {
		this.location = location;
		this.resource = resource;
		ratio = resource == null ? 3 : 2;
	}
}
