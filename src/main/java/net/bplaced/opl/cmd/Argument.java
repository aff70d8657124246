package net.bplaced.opl.cmd;

/** One command line argument; a missing one does not exist and has no value. */
public class Argument {
	public boolean exists;
	/**
	 * Null both for a flag given without a value and for a missing argument.
	 */
	public String value;

	public Argument(boolean exists, String value) {
		this.exists = exists;
		this.value = value;
	}
}
