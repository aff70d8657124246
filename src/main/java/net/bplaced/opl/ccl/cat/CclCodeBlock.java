package net.bplaced.opl.ccl.cat;

/** A bracketed block of source: its opener, the text between and its closer. */
public class CclCodeBlock {
	/**
	 * Handed to BLOCK systems, which see all three parts when deciding to accept.
	 */
	private String opener, infos, closer;

	public CclCodeBlock(String opener, String infos, String closer) {
		this.opener = opener;
		this.infos = infos;
		this.closer = closer;
	}

	public String getOpener() {
		return opener;
	}

	public String getInfos() {
		return infos;
	}

	public String getCloser() {
		return closer;
	}
}
