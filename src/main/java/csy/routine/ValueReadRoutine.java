/*
 * Callback given the previous char and the next read value as an int, so -1 fits.
 */
package csy.routine;

public interface ValueReadRoutine {

	public boolean process(char prev, int next);
}
