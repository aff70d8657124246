package csy.value.compile;

/**
 * A regex is a String at run time, so "/a.c/" gives "putS a.c".
 */
public class RegexValueCompiler extends StringValueCompiler {
}
