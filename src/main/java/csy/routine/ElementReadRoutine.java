package csy.routine;

/** Reads a list element, up to a comma outside brackets and strings. */
public class ElementReadRoutine extends BlockReadRoutine {

	public ElementReadRoutine() {
		super('"');
	}

	@Override
	public boolean process(char prev, int next) {
		count(prev);
		// Stops before the comma, not after it, so split can drop it.
		return next == -1 || next == ',' && depth == 0 && !quoted;
	}
}
