package ccl.v2_1.operators;

import ccl.v1.Function;

/** An operator checking wether a value is less than another */
public class LessOperator implements Function<Integer[], Boolean> {

	@Override
	public Boolean call(Integer[] a) {
		// Unboxing throws NullPointerException if either element is null; needs at least two
		// elements.
		if(a[0] < a[1]) {
			return true;
		}
		else {
			return false;
		}
	}
}
