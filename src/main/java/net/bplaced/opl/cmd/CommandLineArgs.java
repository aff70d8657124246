package net.bplaced.opl.cmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses a command line: "-name value" is named, the value optional; all other arguments are
 * unnamed, in order.
 */
public class CommandLineArgs {
	private Map<String, Argument> named = new HashMap<String, Argument>();
	private List<Argument> unnamed = new ArrayList<Argument>();

	public CommandLineArgs(String[] args) {
		for (int i = 0; i < args.length; i++) {
			if (args[i].startsWith("-")) {
				// A following word without '-' becomes the value, so in "-head x" the x belongs to
				// -head and is not unnamed.
				String value = i + 1 < args.length && !args[i + 1].startsWith("-") ? args[i + 1] : null;
				// The name keeps its dash; a repeated name keeps its last value.
				named.put(args[i], new Argument(true, value));
				if (value != null) {
					// Skips the value so it is not also read as unnamed.
					i++;
				}
			}
			else {
				unnamed.add(new Argument(true, args[i]));
			}
		}
	}

	/** Returns the argument of that name, including its dash; a missing one does not exist. */
	public Argument getNamed(String name) {
		Argument argument = named.get(name);
		return argument != null ? argument : new Argument(false, null);
	}

	/** Returns the unnamed argument at that index; a missing one does not exist. */
	public Argument getUnnamed(int index) {
		return index < unnamed.size() ? unnamed.get(index) : new Argument(false, null);
	}
}
