/*
 * Edge contents that carry only an owner ID, which the Value base class keeps.
 */
package cs340.model.hexgrid.edge;

import cs340.model.hexgrid.abstraction.Value;

public class EdgeValue extends Value {
	public EdgeValue(int ownerID) {
		super(ownerID);
	}
}
