package csy.todo.compile;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import csy.CCL;
import csy.Constants;
import csy.value.compile.RawValueCompiler;

/**
 * Gets the operator, a run of operator characters, as a member and calls it with the rest as its
 * operand, so "= 5" gives "get =", "putI 5", "call 1".
 */
public class TodoCustomCompiler implements RawValueCompiler {

	@Override
	public String compileRawValue(String val) throws ImplementationException, DebugException {
		int end = 0;
		while (end < val.length() && Constants.OPERATOR_CHARS.indexOf(val.charAt(end)) >= 0) {
			end++;
		}
		return "get " + val.substring(0, end) + "\n" + CCL.compileExpression(val.substring(end)) + "call 1";
	}

}
