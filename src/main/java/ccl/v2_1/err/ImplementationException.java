/*
 * Checked exception with the usual Exception constructors plus a varargs form that reports extra
 * objects.
 */
package ccl.v2_1.err;

/** Exception to be thrown when implementation errors of the source code are detected */
public class ImplementationException extends Exception {
	private static final long serialVersionUID = 1864781876470279007L;

	public ImplementationException() {
		super();
	}

	public ImplementationException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

	public ImplementationException(String message, Throwable cause) {
		super(message, cause);
	}

	public ImplementationException(String message) {
		super(message);
	}

	public ImplementationException(Throwable cause) {
		super(cause);
	}

	/**
	 * Each extra object is printed to standard error on its own line during construction and is
	 * not stored. A message with a single Throwable selects the (String, Throwable) constructor
	 * instead.
	 */
	public ImplementationException(String message, Object ... obj) {
		super(message);
		for (int i = 0; i < obj.length; i++) {
			System.err.println(obj[i]);
		}
	}
	
}
