/*
 * Single-method callback that maps one parameter to a result.
 */
package ccl.v1;

public interface Function<P, R> {
	
	public R call(P param);
}
