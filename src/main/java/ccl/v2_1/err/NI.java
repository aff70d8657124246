/*
 * Unchecked exception whose Object constructor uses String.valueOf, so a null Object gives the
 * message "null".
 */
package ccl.v2_1.err;

public class NI extends RuntimeException {
	private static final long serialVersionUID = -2593030027397611421L;


	public NI() {

	}

	public NI(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);

	}

	public NI(String message, Throwable cause) {
		super(message, cause);

	}

	public NI(String message) {
		super(message);

	}

	public NI(Throwable cause) {
		super(cause);

	}

	public NI(Object message) {
		super(String.valueOf(message));
	}
	
}
