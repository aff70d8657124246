package csy.todo;

/** The kinds of todo: "$name", "(a, b)" and an operator with its operand. */
public enum TodoType {
	/**
	 * readTodo picks one from the first character: '$', '(' or an operator character.
	 */
	GET, INVOKE, CUSTOM
}
