/*
 * Marks a runtime value as an error, which callers detect with instanceof.
 */
package ccl.rt.err;

import ccl.rt.Expression;

public class Err extends Expression {

	public Err(Object value) {
		super(value);
	}
}
