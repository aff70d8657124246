package csy.routine;

/**
 * Lets '.' go on, so "1.5" reads as one number.
 */
public class NameReadRoutine implements ValueReadRoutine {

	@Override
	public boolean process(char prev, int next) {
		// After the first character, which may be any, a name or number goes on with letters,
		// digits, '_' and '.'.
		return next == -1 || prev != 0 && !(Character.isLetterOrDigit(next) || next == '_' || next == '.');
	}
}
