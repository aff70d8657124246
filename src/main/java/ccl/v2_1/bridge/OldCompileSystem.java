/*
 * Line-based compiler: accept decides whether a line applies, and compile turns that line into
 * output.
 */
package ccl.v2_1.bridge;

import ccl.v2_1.err.ImplementationException;

public interface OldCompileSystem {

	boolean accept(String l);

	String compile(String l) throws ImplementationException;
}
