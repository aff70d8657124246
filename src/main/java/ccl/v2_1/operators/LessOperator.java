package ccl.v2_1.operators;

import ccl.v1.Function;

/** An operator checking wether a value is less than another */
public class LessOperator implements Function<Integer[], Boolean> {

	@Override
	public Boolean call(Integer[] arg) {
		// Unboxing throws NullPointerException if either element is null; needs at least two
		// elements.
		if(arg[0] < arg[1]) {
			return true;
		}
		else {
			return false;
		}
	}
}
