// Stand-in for selim.metrics.Metrics, which sends a plug-in's graphs to a statistics server. That server
// can't be reached from here, so start() only logs what it would send.
package selim.metrics;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	private final JavaPlugin plugin;
	private final List<Graph> graphs = new ArrayList<>();

	public Metrics(JavaPlugin plugin) throws IOException { this.plugin = plugin; }

	public Graph createGraph(String name) {
		Graph graph = new Graph(name);
		graphs.add(graph);
		return graph;
	}

	public void start() {
		for (Graph graph : graphs)
			for (Plotter plotter : graph.plotters)
				plugin.getLogger().info("Metrics would send " + graph.name + ": " + plotter.name + " = " + plotter.getValue());
	}

	public static class Graph {
		private final String name;
		private final List<Plotter> plotters = new ArrayList<>();

		private Graph(String name) { this.name = name; }

		public void addPlotter(Plotter plotter) { plotters.add(plotter); }
	}

	public abstract static class Plotter {
		private final String name;

		public Plotter(String name) { this.name = name; }

		public abstract int getValue();
	}
}
