/*
 * Returns true only when next is -1, the end-of-stream value, and ignores prev.
 */
package csy.routine;

public class CustomReadRoutine implements ValueReadRoutine {

	@Override
	public boolean process(char prev, int next) {
		if (next == -1) {
			return true;
		}
		else {
			return false;
		}
	}
}
