package net.bplaced.opl.ccl;

import ccl.v2_1.compile.CclCompileResult;
import ccl.v2_1.err.ImplementationException;

import java.io.File;
import java.util.ArrayList;

import net.bplaced.opl.ccl.cat.CclCodeBlock;

/** A registry of compile systems, asked in the order they were added. */
public class CompileSystems<I, O> extends ArrayList<CompileSystem<I, O>> {
	private static final long serialVersionUID = 5078386135436412947L;

	/** Systems for pre-processor directives, the lines starting with '#'. */
	public static final CompileSystems<String, File> PRE = new CompileSystems<String, File>();

	/** Systems that may compile a bracketed block whole. */
	public static final CompileSystems<CclCodeBlock, File> BLOCK = new CompileSystems<CclCodeBlock, File>();

	/** Returns the first system that accepts the infos, or null. */
	public CompileSystem<I, O> find(I infos) {
		// The earliest system wins, so a directive two systems accept goes to the one added first.
		for (CompileSystem<I, O> system : this) {
			if (system.accept(infos)) {
				return system;
			}
		}
		return null;
	}

	public CclCompileResult<O> get(I infos) throws ImplementationException {
		CompileSystem<I, O> system = find(infos);
		if (system == null) {
			// The message names the text, so a failed directive can be found in the source.
			throw new ImplementationException("No compile system accepts '" + infos + "'");
		}
		return new CclCompileResult<O>(system.compileComplete(infos), system.getOutput());
	}

	/** Joins the non-null includes of all systems, each ending with a line break. */
	public String include() {
		StringBuilder builder = new StringBuilder();
		for (CompileSystem<I, O> system : this) {
			// include() is called twice, so a system must give the same text both times.
			if (system.include() != null) {
				builder.append(system.include()).append("\n");
			}
		}
		return builder.toString();
	}
}
