package ccl.v2_1.bridge;

import ccl.v2_1.err.ImplementationException;

import java.io.File;

import net.bplaced.opl.ccl.CompileSystem;
import net.bplaced.opl.ccl.cat.CclCodeBlock;

/**
 * Base for systems that only wrap a block with before and after text; the CompileSystem methods
 * are neutral.
 */
public abstract class BlockSurround implements CompileSystem<CclCodeBlock, File> {
	
	@Override
	public boolean accept(CclCodeBlock infos) {
		// Never accepts a block on its own.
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

	/**
	 * Text emitted ahead of the block for the given opener, contents and closer.
	 */
	public abstract String getBefore(String opener, String infos, String closer) throws ImplementationException;

	public abstract String getAfter(String opener, String infos, String closer) throws ImplementationException;
}
