package csy.value;

/** The kinds of value; the first character of a value decides its kind. */
public enum ValueType {
	/**
	 * readValue picks one from the first character.
	 */
	NUMBER, STRING, REGEX, ARRAY, VARIABLE
}
