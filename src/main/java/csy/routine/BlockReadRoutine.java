package csy.routine;

import csy.Constants;

/**
 * Reads a part up to the closer matching its first character: a bracket, or the quote given.
 * Brackets between quotes do not count.
 */
public class BlockReadRoutine implements ValueReadRoutine {
	private char quote;
	protected int depth;
	protected boolean quoted;

	public BlockReadRoutine(char quote) {
		this.quote = quote;
	}

	@Override
	public boolean process(char prev, int next) {
		count(prev);
		// process must run once per position, since count changes state. '"a"b' stops after its
		// second quote and '(a)b' stops after ')'.
		return next == -1 || prev != 0 && depth == 0 && !quoted;
	}

	/** Counts the character just read. */
	protected void count(char prev) {
		// The quote is checked before the brackets, so a quote character never changes depth.
		if (prev == quote) {
			quoted = !quoted;
		}
		else if (!quoted && new String(Constants.OPENERS).indexOf(prev) >= 0) {
			depth++;
		}
		else if (!quoted && new String(Constants.CLOSERS).indexOf(prev) >= 0) {
			depth--;
		}
	}
}
