package net.bplaced.opl.ccl;

import ccl.v2_1.err.ImplementationException;

/**
 * A compile system: compiles whole what it accepts; include() is the code the head needs, or null.
 */
public interface CompileSystem<I, O> {

	boolean accept(I infos);

	/**
	 * Called only after accept returned true.
	 */
	String compileComplete(I infos) throws ImplementationException;

	/**
	 * Read right after compileComplete, so it belongs to that compile.
	 */
	O getOutput();

	String include();
}
