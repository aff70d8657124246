/*
 * Opening and closing brackets paired by index, and a string of operator characters.
 */
package csy;

public interface Constants {

	char[] OPENERS = {'(', '['};
	char[] CLOSERS = {')', ']'};
	
	String OPERATOR_CHARS = "+-*/^&!=?<>|~%";
}
