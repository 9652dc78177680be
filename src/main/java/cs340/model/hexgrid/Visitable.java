/*
 * Lets a grid location hand itself to a Visitor and list the neighbouring locations.
 */
package cs340.model.hexgrid;

import java.util.List;

public interface Visitable {
	public void visit(Visitor v);

	public abstract List<Visitable> neighbors();
}
