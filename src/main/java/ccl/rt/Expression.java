package ccl.rt;

/** A value holding an object. */
public class Expression implements Value {
	/**
	 * May hold null; a run with no pop returns an Expression of null.
	 */
	private Object value;

	public Expression(Object value) {
		this.value = value;
	}

	@Override
	public Object getValue() {
		return value;
	}
}
