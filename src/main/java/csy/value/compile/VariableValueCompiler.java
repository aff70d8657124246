/*
 * Compiles a variable reference by prefixing its raw text with "load ", so "x" gives "load x".
 */
package csy.value.compile;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

public class VariableValueCompiler implements RawValueCompiler {

	@Override
	public String compileRawValue(String val) throws ImplementationException, DebugException {
		return "load " + val;
	}

}
