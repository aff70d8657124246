package ccl.rt.store;

import ccl.rt.Value;

/** A named place for a value; its own value is the held value's object, null when unset. */
public class Variable implements Value {
	private Value value;

	public void setValue(Value value) {
		this.value = value;
	}

	@Override
	public Object getValue() {
		// Reads through to the held value each time, so an assignment shows wherever this variable
		// was pushed.
		return value == null ? null : value.getValue();
	}
}
