/*
 * Turns a compile result that carries a File into its final string, possibly failing with an
 * IOException.
 */
package ccl.v2_1.compile;

import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import java.io.File;
import java.io.IOException;

public interface IFinisher {

	String finish(CclCompileResult<File> comp) throws IOException, DebugException, ImplementationException;
}
