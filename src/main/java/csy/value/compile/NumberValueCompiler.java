/*
 * Emits putF when the text contains a dot and putI otherwise, then the text itself, so "2.5" gives
 * "putF 2.5".
 */
package csy.value.compile;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

public class NumberValueCompiler implements RawValueCompiler {

	@Override
	public String compileRawValue(String val) throws ImplementationException, DebugException {
		return "put" + (val.contains(".") ? "F" : "I") + " " + val;
	}

}
