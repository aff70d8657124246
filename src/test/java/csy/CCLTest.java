/*
 * Compiles source files written to a temporary folder and checks the mnemonic text, and runs one
 * program through TESt to see what it prints.
 */
package csy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ccl.dev.test.TESt;
import ccl.v2_1.err.ImplementationException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.tools.ToolProvider;

import net.bplaced.opl.ccl.Plug;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CCLTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private String write(String name, String text) throws Exception {
		File file = new File(folder.getRoot(), name);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void compilesEveryValueAndTodo() throws Exception {
		// The registries are static and shared between tests, so each test resets them first.
		CCL.initSystems(false, "./");
		File out = CCL.compile(false, write("every.cl2", "// comment\n\n   x = 1.5\n\tout$println(\"a, (b)\", [12, y], /a.c/)\n"));
		assertEquals(new File(folder.getRoot(), "every.mnemo"), out);
		// Each statement ends with "pop"; the comment and blank line leave no code, the quoted
		// comma and bracket stay in the string, and the nested array closes with "a 2" before
		// "call 3".
		assertEquals("load x\nget =\nputF 1.5\ncall 1\npop\n"
				+ "load out\nget println\nputS a, (b)\nputI 12\nload y\na 2\nputS a.c\ncall 3\npop\n", read(out));
	}

	@Test
	public void includesRunFromTheHead() throws Exception {
		File lib = new File(write("lib/util.cl2", "shared = \"from util\"\n")).getParentFile();
		// After the named arguments, the mnemo path is unnamed argument 0 and "extra" is argument
		// 1, which the program prints.
		String source = write("main.cl2", "#include util.cl2\nout$println(shared)\nout$println(arguments$getUnnamed(1)$value)\n");
		File mnemo = new File(folder.getRoot(), "main.mnemo");
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		PrintStream out = System.out;
		// Output is redirected before TESt runs, since the program prints through out.
		System.setOut(new PrintStream(printed, true));
		try {
			TESt.main(new String[] {"-compile", source, "-lib", lib.getPath(), mnemo.getPath(), "extra"});
		}
		finally {
			System.setOut(out);
		}
		assertEquals("from util\nextra\n", printed.toString().replace(System.lineSeparator(), "\n"));
		// With the head on, the include's "m" line comes first, then the main code.
		assertTrue(read(mnemo).startsWith("m " + new File(lib, "util.mnemo").getPath() + "\nload out\n"));
		CCL.initSystems(false, lib.getPath());
		// Without the head the include is still compiled, but no "m" line is written.
		assertFalse(read(CCL.compile(false, source)).contains("m "));
	}

	@Test
	public void compileErrorsNameTheText() throws Exception {
		CCL.initSystems(true, "./");
		// No system accepts "#nope", and ")" cannot start a value; both messages must quote the
		// text.
		for (String line : new String[] {"#nope", ") x"}) {
			try {
				CCL.compile(true, write("bad.cl2", line + "\n"));
				fail(line);
			}
			catch (ImplementationException e) {
				assertTrue(e.getMessage(), e.getMessage().contains(line));
			}
		}
	}

	@Test
	public void pluginDirectiveCompiles() throws Exception {
		String plugin = write("Hello.java", "public class Hello implements net.bplaced.opl.ccl.CompileSystem<String, java.io.File> {\n"
				+ "public Hello() { net.bplaced.opl.ccl.CompileSystems.PRE.add(this); }\n"
				+ "public boolean accept(String line) { return line.equals(\"#hello\"); }\n"
				+ "public String compileComplete(String line) { return \"out$println(\\\"hello\\\")\\n\"; }\n"
				+ "public java.io.File getOutput() { return null; }\n"
				+ "public String include() { return null; }\n}\n");
		File plugins = folder.newFolder("plugins");
		ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", System.getProperty("java.class.path"), "-d", plugins.getPath(), plugin);
		CCL.initSystems(false, "./");
		// Loading creates Hello, which adds itself to PRE; this has to follow initSystems, which
		// empties PRE.
		Plug.loadAll(plugins);
		assertEquals("load out\nget println\nputS hello\ncall 1\npop\n", read(CCL.compile(false, write("hello.cl2", "#hello\n"))));
	}
}
