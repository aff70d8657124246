package ccl.v2_1.compile;

/** Compiled code together with the output of the system that compiled it. */
public class CclCompileResult<O> {
	/**
	 * The mnemonic code; output is the file it belongs to.
	 */
	private String result;
	private O output;

	public CclCompileResult(String result, O output) {
		this.result = result;
		this.output = output;
	}

	public String getResult() {
		return result;
	}

	public O getOutput() {
		return output;
	}
}
