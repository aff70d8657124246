/*
 * Command-line entry point that can compile a file, run a file, or do both. With -compile, it sets
 * up the compile systems using -head (on or off, default on) and -lib (default "./"). It then
 * loads plugins from -plugins if given and compiles the named file. With a first unnamed argument,
 * it runs that file on a new VM that holds the parsed command line and reports an error result.
 */
package ccl.dev.test;

import ccl.rt.Expression;
import ccl.rt.Value;
import ccl.rt.err.Err;
import ccl.rt.store.Variable;
import ccl.rt.use.Func;
import ccl.rt.use.MnemoRunner;
import ccl.rt.vm.CclVm;
import ccl.rt.vm.Factory;
import ccl.rt.vm.Runner;
import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;

import csy.CCL;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import net.bplaced.opl.ccl.Plug;
import net.bplaced.opl.cmd.Argument;
import net.bplaced.opl.cmd.CommandLineArgs;

/** Test class */
public class TESt {
	/**
	 * Test method
	 * @param args Command line arguments
	 */
	public static void main(String[] args) throws IOException, DebugException, ImplementationException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		CommandLineArgs arguments = new CommandLineArgs(args);
		
		Argument compile = arguments.getNamed("-compile");
		Argument toEval = arguments.getUnnamed(0);
		Argument plugins = arguments.getNamed("-plugins");
		Argument headArg = arguments.getNamed("-head");
		Argument libArg = arguments.getNamed("-lib");
		
		if (compile.exists) {
			boolean head = true;
			
			// Any value other than on or off prints a warning and leaves head on. A -head given
			// without a value is ignored.
			if (headArg.exists && headArg.value != null) {
				switch (headArg.value) {
				case "on":
					head = true; break;
				case "off":
					head = false; break;
				default:
					System.err.println("Warning: Unsupported -head option '" + headArg.value + "\n" + "Head is " + (head ? "on" : "off"));
				}
			}
			
			String lib = "./";
			if (libArg.exists) {
				lib = libArg.value;
			}
			
			
			CCL.initSystems(head, lib);
			
			
			if (plugins.exists) {
				Plug.loadAll(new File(plugins.value));
			}
			
			// The compiled output is not reused here, so running a file needs its own first
			// unnamed argument, even within the same call.
			CCL.compile(head, compile.value);
			
		}
		
		if (toEval.exists) {
			CclVm vm = new CclVm();
			
			// After reserve, pop must return a Variable, or the cast fails. It receives the parsed
			// arguments wrapped in an Expression, so the running code can read them.
			vm.reserve("arguments");
			
			((Variable)vm.pop()).setValue(new Expression(arguments));
			
			
			Runner runner = new MnemoRunner(new Func<String, Factory<InputStream>>() {
				
				@Override
				public Factory<InputStream> call(final String path) {
					return new Factory<InputStream>() {
						
						@Override
						public InputStream make() throws Exception {
							
							return new FileInputStream(new File(path));
						}
					};
				}
			});
			
			Value v = runner.execute(new FileInputStream(new File(toEval.value)), vm);
			
			if (v instanceof Err) {
				System.err.println(v.getValue());
			}
			if (v.getValue() instanceof Throwable) {
				((Throwable)v.getValue()).printStackTrace();
			}
		}
	}
}
