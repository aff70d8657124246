/*
 * Checked exception for debug failures that offers each standard Exception constructor. The
 * no-argument form leaves the message and cause null.
 */
package ccl.v2_1.err;

public class DebugException extends Exception {
	private static final long serialVersionUID = 3249412821810131923L;


	public DebugException() {

	}

	public DebugException(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);

	}

	public DebugException(String message, Throwable cause) {
		super(message, cause);

	}

	public DebugException(String message) {
		super(message);

	}

	public DebugException(Throwable cause) {
		super(cause);

	}
}
