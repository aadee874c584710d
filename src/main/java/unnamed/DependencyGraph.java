package unnamed;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Tracks dependencies between objects. It is used to compute the order in which the objects must be
 * distributed to ensure that all dependencies are met.
 *
 * @param <T> The class type of objects to track.
 */

public final class DependencyGraph<T> {

	// The registry of all the objects that are tracked by this graph.
	public final SimpleArrayMap<T, ArrayList<T>> adjacency  = new SimpleArrayMap<>();

	/**
	 * Edge lists come back here on reset and are reused by addEdge.
	 */
	public final Pools.Pool<ArrayList<T>> listPool = new Pools.SimplePool<>(10);

	// additional temporary storages used in some of the core algorithms

	public final ArrayList<T> sorted = new ArrayList<>();
	/**
	 * Holds only the nodes on the current depth-first path; sorted serves as the finished set.
	 */
	public final HashSet<T> visited = new HashSet<>();

	/**
	 * Adds the given node to the graph.
	 *
	 * @param node The node to be added
	 */
	public void addNode(T node) {
		if (!adjacency.containsKey(node)) {
			// A null value means no edges; a list is taken only when the first edge is added.
			adjacency.put(node, null);
		}
	}

	/**
	 * Checks whether the given node is an edge of any node in the graph, i.e. whether it is not a root.
	 *
	 * @param node The node to be checked for
	 * @return Whether the given node is present in any node's edges
	 */
	public boolean isDependency(T node) {
		// Linear scan over every edge list.
		int size = adjacency.size();
		for (int i = 0; i < size; ++i) {
			ArrayList<T> list = adjacency.valueAt(i);
			if (list != null && list.contains(node)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Checks if the given node is already present in the graph
	 *
	 * @param node The node to be checked for
	 * @return Whether the given node is present in the graph
	 */
	public boolean containsNode(T node) {
		return adjacency.containsKey(node);
	}

	// Returns the nodes that have the given node as an edge, or null if there are none.
	public List<T> getDependents(T node) {
		int count = adjacency.size();
		List<T> dependents = null;
		for (int i = 0; i < count; ++i) {
			ArrayList<T> list = adjacency.valueAt(i);
			if (list != null && list.contains(node)) {
				if (dependents == null) {
					dependents = new ArrayList<>();
				}
				dependents.add(adjacency.keyAt(i));
			}
		}
		// Null, not an empty list, when nothing depends on the node.
		return dependents;
	}

	/**
	 * Removes all nodes from this graph and recycles their edge lists.
	 */
	public void reset() {
		int size = adjacency.size();
		for (int i = 0; i < size; i++) {
			ArrayList<T> edges = adjacency.valueAt(i);
			if (edges != null) {
				// Nodes without edges hold null, so there is nothing to recycle.
				recycleList(edges);
			}
		}
		adjacency.clear();
	}

	/**
	 * Adds an edge from dependent to the prerequisite, which means the prerequisite must be
	 * initiated before the dependent.
	 *
	 * @param dependent    The one that depends on the prerequisite
	 * @param prerequisite The one that needs to be initiated before the dependent
	 * @throws IllegalArgumentException if either the dependent or the prerequisite is not already added
	 *                                  via {@link #addNode(Object)}.
	 */
	public void addEdge(T dependent, T prerequisite) {
		if (!adjacency.containsKey(dependent) || !adjacency.containsKey(prerequisite)) {
			throw new IllegalArgumentException("All nodes must be present in the graph before being"
					+	 " added as an edge");
		}
		ArrayList<T> list = adjacency.get(dependent);
		if (list == null) {
			list = obtainList();
			adjacency.put(dependent, list);
		}
		// Duplicate edges are not filtered; sorting still lists the prerequisite once.
		list.add(prerequisite);
	}

	/**
	 * Returns the nodes in topological order.
	 *
	 * @return The sorted nodes. The same list instance is reused between calls.
	 */
	public ArrayList<T> topologicalSort() {
		// The previously returned list is this same list, so it is emptied and refilled.
		sorted.clear();
		visited.clear();
		int size = adjacency.size();
		for (int i = 0; i < size; i++) {
			// Every node is a start point, so unconnected nodes are included; after addEdge(A, B)
			// the result is [B, A].
			visit(adjacency.keyAt(i), sorted, visited);
		}
		return sorted;
	}

	/**
	 * Returns the list of edges for the given node.
	 *
	 * @param node The node for which edges should be returned
	 * @return null if the node is not present in the graph or has no edges. External
	 *         modifications to this list will corrupt the graph.
	 */
	public List getEdges(T node) {
		return adjacency.get(node);
	}

	/**
	 * Depth-first visit that appends the node's edges and then the node itself to sorted.
	 *
	 * @param node    The node to visit.
	 * @param sorted  The list that receives the nodes in sorted order.
	 * @param visited The nodes on the current visiting path.
	 * @throws RuntimeException if the graph contains a cycle
	 */
	public final void visit(T node, ArrayList<T> sorted, HashSet<T> visited) {
		// sorted.contains is a linear scan, so sorting grows quadratically with the node count.
		boolean inSorted = sorted.contains(node);
		if (inSorted) {
			return;
		}
		boolean inVisited = visited.contains(node);
		if (inVisited) {
			// Meeting a node already on its own path means a cycle, for example A to B to A.
			throw new RuntimeException("This graph contains cyclic dependencies");
		}
		visited.add(node);
		List<T> edge = adjacency.get(node);
		if (edge != null) {
			for (int i = 0, size = edge.size(); i < size; ++i) {
				visit(edge.get(i), sorted, visited);
			}
		}
		// Leaving the path after its edges lets the node be reached again through another route
		// without a false cycle error.
		visited.remove(node);
		sorted.add(node);
	}

	public final ArrayList<T> obtainList() {
		ArrayList<T> obj = listPool.acquire();
		// An empty pool yields a fresh list.
		if (obj == null) {
			obj = new ArrayList<T>();
		}
		return obj;
	}

	public final void recycleList(ArrayList<T> obj) {
		// Cleared before release so pooled lists hold no old nodes.
		obj.clear();
		listPool.release(obj);
	}
}
