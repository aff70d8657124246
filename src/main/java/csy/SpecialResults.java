/*
 * Fixed result strings, each a load instruction for true or false.
 */
package csy;

public interface SpecialResults {

	static final String FALSE = "load false";
	static final String TRUE = "load true";
}
