/*
 * Parses one mixed command line and checks each kind of lookup, including missing ones.
 */
package net.bplaced.opl.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class CommandLineArgsTest {

	@Test
	public void namedAndUnnamedArguments() {
		// "-head" gets no value because "-lib" follows, and values taken by names are not unnamed,
		// so "a.mnemo" is index 0.
		CommandLineArgs arguments = new CommandLineArgs(new String[] {"-compile", "a.cl2", "-head", "-lib", "dir", "a.mnemo", "x"});
		assertEquals("a.cl2", arguments.getNamed("-compile").value);
		assertNull(arguments.getNamed("-head").value);
		assertEquals("dir", arguments.getNamed("-lib").value);
		assertEquals("a.mnemo", arguments.getUnnamed(0).value);
		assertEquals("x", arguments.getUnnamed(1).value);
		assertFalse(arguments.getUnnamed(2).exists);
		assertFalse(arguments.getNamed("-plugins").exists);
	}
}
