package ccl.rt;

/** A run-time value. */
public interface Value {

	/**
	 * Returns the object this value stands for; an unset Variable gives null.
	 */
	Object getValue();
}
