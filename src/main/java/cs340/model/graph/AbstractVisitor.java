/*
 * Supplies shared state for map visitors: the map being read, a set of locations already visited,
 * and a pending list that acts as a first-in, first-out queue. Subclasses decide in their accept
 * methods when to mark a location and which neighbors to visit.
 */
package cs340.model.graph;

import cs340.model.hexgrid.Visitable;
import cs340.model.hexgrid.Visitor;
import cs340.model.hexgrid.edge.EdgeLocation;
import cs340.model.hexgrid.edge.EdgeValue;
import cs340.model.hexgrid.vertex.VertexLocation;
import cs340.model.hexgrid.vertex.VertexValue;
import cs340.model.map.Map;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Abstract Visitor is a Visitor that all other visitors will inherit,
 * and contains methods for, markVisited, isVisited, visitNeighbors,
 * and has markables: HashSet of visited, and a List<Visitable> of pending.
 */

public abstract class AbstractVisitor implements Visitor
{

    protected Map map;
    /**
     * Membership uses HashSet, so it depends on how location classes define equals and hashCode.
     */
    protected HashSet<Visitable> visited;
    protected List<Visitable> pending;

    protected AbstractVisitor(Map m)
    {
        map = m;
        visited = new HashSet<Visitable>();
        pending = new ArrayList<Visitable>();
    }

    protected void visitNeighbors(List<Visitable> neighbors)
    {
        for (Visitable n : neighbors)
        {
            // Each neighbor receives this visitor in list order, with no visited check here;
            // subclasses must check in accept.
            n.visit(this);
        }
    }

    protected void markVisited(Visitable v)
    {
        visited.add(v);
    }

    protected boolean isVisited(Visitable v)
    {
        return (visited.contains(v));
    }

    protected boolean hasNext()
    {
        if (pending.size() > 0)
        {
            return true;
        }
        return false;
    }

    protected Visitable next()
    {
        // Removing index 0 makes pending first-in, first-out; calling this on an empty list throws
        // IndexOutOfBoundsException, so check hasNext first.
        return pending.remove(0);
    }

    protected void enqueue(Visitable visitable)
    {
        pending.add(visitable);
    }
    
    protected EdgeValue value(EdgeLocation edgeLocation)
    {
        return map.getEdgeValue(edgeLocation);
    }
    protected VertexValue value(VertexLocation vLocation)
    {
        return map.getVertexValue(vLocation);
    }
}
