package ccl.rt.vm;

/** Makes an object when asked. */
public interface Factory<T> {

	/**
	 * Called once per run of "m", so each include reads a fresh stream.
	 */
	T make() throws Exception;
}
