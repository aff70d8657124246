package ccl.rt.use;

import ccl.v1.Function;

/** A run-time function. */
public interface Func<P, R> extends Function<P, R> {
}
