/*
 * Command-line entry point that passes a fixed list of test class names to JUnitCore.main, which
 * loads them by name and runs them.
 */
package cs340;

import org.junit.runner.JUnitCore;

public class TestRunner {
	public static void main(String[] args) {
		String[] testClasses = new String[]{
				"cs340.model.hexgrid.TestVertexLocation",
				"cs340.model.hexgrid.HexGridTest",
				"cs340.model.map.MapTest",
				"cs340.model.ClientModelTest",
				"cs340.model.graph.LongestRoadVisitorTest",
				"cs340.model.ai.AIPlayerFactoryTest",
				"cs340.model.ai.AIGameTest",
				"cs340.model.commands.MovesTest",
				"cs340.model.hexgrid.GeometryTest",
				"cs340.model.map.MapRulesTest",
				"cs340.model.player.ResourceHandTest",
				"cs340.server.ServerTest",
				"cs340.data.simplesql.SimpleStorageTest",
		};
		// JUnitCore.main prints the results and exits the JVM with a status showing whether every
		// test passed.
		JUnitCore.main(testClasses);
	}
	
}
