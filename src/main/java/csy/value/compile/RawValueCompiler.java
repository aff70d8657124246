package csy.value.compile;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

/** Compiles the text of one value or todo to mnemonic code. */
public interface RawValueCompiler {

	/**
	 * The code has no trailing line break; the caller adds it.
	 */
	String compileRawValue(String val) throws ImplementationException, DebugException;
}
