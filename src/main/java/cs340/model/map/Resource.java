/*
 * Resource kinds passed to Map.setResourceHex when the map's hexes are set up.
 */
package cs340.model.map;

public enum Resource {
	Ore, Wood, Sheep, Brick, Wheat
}
