package net.bplaced.opl.ccl;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;

/** Loads plugins: compiled classes that register their compile systems when created. */
public class Plug {

	/**
	 * Creates each top-level class of the default package found in the folder once; a missing
	 * folder loads nothing.
	 */
	public static void loadAll(File folder) throws IOException, ClassNotFoundException, InstantiationException, IllegalAccessException {
		File[] files = folder.listFiles();
		// listFiles gives null for a missing folder or one that is not a directory.
		if (files == null) {
			return;
		}
		ClassLoader loader = new URLClassLoader(new URL[] {folder.toURI().toURL()});
		for (File file : files) {
			String name = file.getName();
			// '$' marks nested and anonymous classes, which are not created. The folder is the
			// class path root, so a file name is the class name.
			if (name.endsWith(".class") && !name.contains("$")) {
				// Creating the object is what registers it; its constructor adds itself, as to
				// CompileSystems.PRE.
				loader.loadClass(name.substring(0, name.length() - ".class".length())).newInstance();
			}
		}
	}
}
