package csy.todo.compile;

import ccl.v2_1.bridge.BlockSurround;

import csy.CCL;
import csy.value.compile.RawValueCompiler;

/**
 * The code of each argument, then "call" with their count, so "(a, b)" gives "load a", "load b",
 * "call 2".
 */
public class TodoInvokeCompiler extends BlockSurround implements RawValueCompiler {

	@Override
	public String getBefore(String opener, String infos, String closer) {
		return "";
	}

	@Override
	public String getAfter(String opener, String infos, String closer) {
		// "()" gives "call 0", since splitting empty text gives no elements.
		return "call " + CCL.split(infos).size();
	}

}
