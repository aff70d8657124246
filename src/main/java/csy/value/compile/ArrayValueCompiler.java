package csy.value.compile;

import ccl.v2_1.bridge.BlockSurround;

import csy.CCL;

/**
 * The code of each element, then "a" with their count, so "[1, x]" gives "putI 1", "load x", "a 2".
 */
public class ArrayValueCompiler extends BlockSurround implements RawValueCompiler {

	@Override
	public String getBefore(String opener, String infos, String closer) {
		return "";
	}

	@Override
	public String getAfter(String opener, String infos, String closer) {
		// Comes after the elements' code, so "a" finds that many values on the stack; "[]" gives
		// "a 0".
		return "a " + CCL.split(infos).size();
	}

}
