/*
 * Base for block compile systems: subclasses supply the text placed before and after a bracketed
 * block's compiled elements. The inherited CompileSystem methods do nothing useful: accept rejects
 * every block and the others return null.
 */
package ccl.v2_1.bridge;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import csy.CCL;

import java.io.File;

import net.bplaced.opl.ccl.CompileSystem;
import net.bplaced.opl.ccl.CompileSystems;
import net.bplaced.opl.ccl.cat.CclCodeBlock;

public abstract class BlockSurround implements CompileSystem<CclCodeBlock, File> {
	
	@Override
	public boolean accept(CclCodeBlock infos) {
		return false;
	}

	@Override
	public String compileComplete(CclCodeBlock infos) throws ImplementationException {
		return null;
	}

	@Override
	public File getOutput() {
		return null;
	}

	@Override
	public String include() {
		return null;
	}

	public abstract String getBefore(String opener, String infos, String closer) throws ImplementationException;

	public abstract String getAfter(String opener, String infos, String closer) throws ImplementationException;

	/**
	 * Compiles a bracketed block: whole by the first block system that accepts it, else each
	 * element's code between the before and after text.
	 */
	public String compileRawValue(String val) throws ImplementationException, DebugException {
		// The first and last characters become the opener and closer, and the rest becomes the
		// infos, so "[x]" gives "[", "x", "]". Input shorter than two characters makes substring
		// throw.
		CclCodeBlock block = new CclCodeBlock(val.substring(0, 1), val.substring(1, val.length() - 1), val.substring(val.length() - 1));
		// A matching registered block system takes precedence and compiles the whole block,
		// skipping the before and after text.
		CompileSystem<CclCodeBlock, File> system = CompileSystems.BLOCK.find(block);
		if (system != null) {
			return system.compileComplete(block);
		}
		StringBuilder code = new StringBuilder(getBefore(block.getOpener(), block.getInfos(), block.getCloser()));
		for (String element : CCL.split(block.getInfos())) {
			code.append(CCL.compileExpression(element));
		}
		return code.append(getAfter(block.getOpener(), block.getInfos(), block.getCloser())).toString();
	}
}
