package ccl.v2_1.pre;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import java.io.IOException;

import net.bplaced.opl.ccl.CompileSystems;

/**
 * Pre-processes source lines: skips comment lines, resolves directives
 * starting with '#' and collects the result
 */
public class PreProcessor {
	private StringBuilder builder;

	public PreProcessor() {
		this.builder = new StringBuilder();
	}

	/**
	 * Initiates a pre-processing action
	 * 
	 * @param nextLine
	 *            Line to be pre-processed
	 */
	public void process(String nextLine) throws DebugException, ImplementationException, IOException {
		// Trimming first lets indented comments and directives be recognised.
		nextLine = nextLine.trim();

		// Lines starting with // are dropped entirely.
		if (!nextLine.startsWith("//")) {
			if (nextLine.startsWith("#")) {
				// Directive results are appended as returned, without an added newline.
				builder.append(CompileSystems.PRE.get(nextLine).getResult());

			} else {
				// Ordinary lines keep one trailing newline each, so "  a  " becomes "a\n".
				builder.append(nextLine);
				builder.append("\n");
			}
		}
	}

	/**
	 * Returns the result of the pre-process action
	 * 
	 * @return Result of the pre-process action
	 */
	public String get() {
		// Holds every line processed so far; the builder is never cleared.
		return builder.toString();
	}
}
