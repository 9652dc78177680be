/*
 * Walks every location reachable from a starting hex, vertex or edge, marking each before visiting
 * its neighbors so cycles in the grid end at already-visited locations.
 */
package cs340.model.graph;

import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.hex.HexLocation;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.map.Map;

/**
 * This Visitor class will only be responsible for visiting all pieces
 * in a map
 * 
 * To use this:
 * 
 * Map m; Visitor v = new DefaultVisitor(m);
 * v.accept(new VertexLocation(0, 0, VertexDirection.W)); //etc
 * 
 */
public class DefaultVisitor extends AbstractVisitor
{

    /**
     * Protected: only this package and subclasses can construct one.
     */
    protected DefaultVisitor(Map m)
    {
        super(m);
    }

    /* (non-Javadoc)
     * @see Visitor.Visitor#accept(HexLocation)
     */
    @Override
    public void accept(HexLocation hl) {
        if (!isVisited(hl))
        {
            // Marking before the neighbor visits is what stops a neighbor from leading straight
            // back here and recursing forever.
            markVisited(hl);
            visitNeighbors(hl.neighbors());
        }
    }
      

    /* (non-Javadoc)
     * @see Visitor.Visitor#accept(VertexLocation)
     */
    @Override
    public void accept(VertexLocation vl) {
        if (!this.isVisited(vl))
        {
            markVisited(vl);
            visitNeighbors(vl.neighbors());
        }
    }
  

    /* (non-Javadoc)
     * @see Visitor.Visitor#accept(EdgeLocation)
     */
    @Override
    public void accept(EdgeLocation el) {
        if (!this.isVisited(el))
        {
            markVisited(el);
            visitNeighbors(el.neighbors());
        }
    }
}
