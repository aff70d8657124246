package csy.value.compile;

/**
 * Drops the quotes, so "\"text\"" gives "putS text".
 */
public class StringValueCompiler implements RawValueCompiler {

	@Override
	public String compileRawValue(String val) {
		// val must hold both quotes; the text between them is kept as it is.
		return "putS " + val.substring(1, val.length() - 1);
	}

}
