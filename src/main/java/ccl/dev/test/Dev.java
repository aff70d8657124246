/*
 * Runs a fixed development build: it sets up the compile systems with head on and the current
 * directory, loads plugins from the plugins folder, compiles proto.cl2, and runs the resulting
 * file on a new VM. An Err result has its value printed. A Throwable value also has its stack
 * trace printed, so one result can produce both.
 */
package ccl.dev.test;

import ccl.rt.Value;
import ccl.rt.err.Err;
import ccl.rt.use.Func;
import ccl.rt.use.MnemoRunner;
import ccl.rt.vm.CclVm;
import ccl.rt.vm.Factory;
import ccl.rt.vm.Runner;

import csy.CCL;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

import net.bplaced.opl.ccl.Plug;

/** Test class */
public class Dev {
	/**
	 * Test method
	 * @param args Command line arguments
	 * @throws Exception
	 */
	public static void main(String[] args) throws Exception {
		{
			boolean head = true;
			
			
			CCL.initSystems(head, "./");
			
			
			
			Plug.loadAll(new File("plugins"));
			
			
			File in = CCL.compile(head, "proto.cl2");
			
			
			
			
			CclVm vm = new CclVm();
			
			
			// Each path becomes a factory, and the file is opened only when make is called.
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
			
			Value v = runner.execute(new FileInputStream(in), vm);
			
			if (v instanceof Err) {
				System.err.println(v.getValue());
			}
			if (v.getValue() instanceof Throwable) {
				((Throwable)v.getValue()).printStackTrace();
			}
		}
	}
}
