package ccl.rt.vm;

import ccl.rt.Value;

import java.io.InputStream;

/** Runs code on a machine. */
public interface Runner {

	/**
	 * Returns the value of the last pop, or an Err holding what failed.
	 */
	Value execute(InputStream in, IVM vm);
}
