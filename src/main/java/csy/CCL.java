package csy;

import ccl.v2_1.compile.CclCompileResult;
import ccl.v2_1.compile.IFinisher;
import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.ImplementationException;
import ccl.v2_1.pre.PreProcessor;

import csy.routine.BlockReadRoutine;
import csy.routine.CustomReadRoutine;
import csy.routine.ElementReadRoutine;
import csy.routine.NameReadRoutine;
import csy.routine.ValueReadRoutine;
import csy.todo.TodoExtract;
import csy.todo.TodoType;
import csy.value.ValueExtract;
import csy.value.ValueType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.bplaced.opl.ccl.CompileSystem;
import net.bplaced.opl.ccl.CompileSystems;

/** Compiles source files to mnemonic code. */
public class CCL {

	/** Puts the includes of all systems ahead of the code. */
	private static final IFinisher HEAD = new IFinisher() {

		@Override
		public String finish(CclCompileResult<File> comp) {
			// PRE comes first, so the includes' "m" lines run before the code. A registry with
			// nothing to include adds an empty string.
			return CompileSystems.PRE.include() + CompileSystems.BLOCK.include() + comp.getResult();
		}
	};

	/**
	 * Empties both registries and registers "#include NAME", which compiles lib/NAME when met and
	 * gives the head a line "m OUTPUT" for it.
	 */
	public static void initSystems(final boolean head, final String lib) {
		// Clearing first keeps repeated calls from piling up include systems or earlier plugins.
		CompileSystems.PRE.clear();
		CompileSystems.BLOCK.clear();
		CompileSystems.PRE.add(new CompileSystem<String, File>() {
			// Gathers across every compile until the next initSystems, nested includes among them.
			private List<String> includes = new ArrayList<String>();
			private File output;

			@Override
			public boolean accept(String infos) {
				return infos.startsWith("#include ");
			}

			@Override
			public String compileComplete(String infos) throws ImplementationException {
				try {
					// The library file is compiled now, with the same head setting, to its own
					// ".mnemo" beside it.
					output = compile(head, new File(lib, infos.substring("#include ".length()).trim()).getPath());
				}
				catch (IOException | DebugException e) {
					throw new ImplementationException(e);
				}
				includes.add("m " + output.getPath());
				// The directive line compiles to nothing; its code runs through the head's "m"
				// line.
				return "";
			}

			@Override
			public File getOutput() {
				return output;
			}

			@Override
			public String include() {
				return includes.isEmpty() ? null : String.join("\n", includes);
			}
		});
	}

	/**
	 * Compiles the file at path, one statement a line, into the file of the same name ending in
	 * ".mnemo", with the head ahead when head is on; returns that file.
	 */
	public static File compile(boolean head, String path) throws IOException, DebugException, ImplementationException {
		PreProcessor pre = new PreProcessor();
		for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
			pre.process(line);
		}
		StringBuilder code = new StringBuilder();
		// Splitting happens after pre-processing, so each output line is one statement.
		for (String line : pre.get().split("\n")) {
			// Blank lines, such as those left after pre-processing, emit nothing.
			if (!line.isEmpty()) {
				// Each statement ends with pop, so a run returns the value of its last statement.
				code.append(compileExpression(line)).append("pop\n");
			}
		}
		// Strips only an extension after the last separator. "x.cl2" gives "x.mnemo" and "a.b/c"
		// gives "a.b/c.mnemo".
		File out = new File(path.replaceFirst("\\.[^./\\\\]*$", "") + ".mnemo");
		CclCompileResult<File> result = new CclCompileResult<File>(code.toString(), out);
		// With head off, only the statements are written and the include lines are left out.
		Files.write(out.toPath(), (head ? HEAD.finish(result) : result.getResult()).getBytes(StandardCharsets.UTF_8));
		return out;
	}

	/** Compiles a value followed by its todos; each line of the code ends with a line break. */
	public static String compileExpression(String text) throws ImplementationException, DebugException {
		// Trimmed first because readValue picks the type from the first character.
		text = text.trim();
		ValueExtract value = readValue(text);
		StringBuilder code = new StringBuilder(value.getCompiler().compileRawValue(value.getVal())).append("\n");
		String rest = value.getTodo();
		while (!rest.isEmpty()) {
			TodoExtract todo = readTodo(rest);
			code.append(todo.getCompiler().compileRawValue(todo.getVal())).append("\n");
			rest = todo.getTodo();
		}
		return code.toString();
	}

	/** Splits the text between brackets into its elements. */
	public static List<String> split(String infos) {
		List<String> elements = new ArrayList<String>();
		String rest = infos.trim();
		while (!rest.isEmpty()) {
			String element = read(rest, new ElementReadRoutine());
			elements.add(element);
			// Drops the comma the element stopped at, so "1, x" gives "1" and "x".
			rest = rest.substring(element.length()).replaceFirst("^,", "").trim();
		}
		return elements;
	}

	/** Reads the value that starts the text; its first character decides its type. */
	private static ValueExtract readValue(String text) throws ImplementationException {
		// An empty text gives 0, which the default branch rejects as no value.
		char first = text.isEmpty() ? 0 : text.charAt(0);
		// Overridden below for quotes, '/' and '['.
		ValueType type = Character.isDigit(first) ? ValueType.NUMBER : ValueType.VARIABLE;
		// For '"' and '/', the first character is its own quote, so the value ends at the next
		// one.
		ValueReadRoutine routine = new BlockReadRoutine(first);
		switch (first) {
		case '"':
			type = ValueType.STRING; break;
		case '/':
			type = ValueType.REGEX; break;
		case '[':
			type = ValueType.ARRAY;
			// An array reads to its matching closer with '"' as the quote, so brackets inside
			// strings do not count.
			routine = new BlockReadRoutine('"'); break;
		default:
			if (!Character.isLetterOrDigit(first) && first != '_') {
				throw new ImplementationException("Not a value followed by todos: '" + text + "'");
			}
			routine = new NameReadRoutine();
		}
		String val = read(text, routine);
		return new ValueExtract(val, text.substring(val.length()).trim(), type);
	}

	/** Reads the todo that starts the text; its first character decides its type. */
	private static TodoExtract readTodo(String text) throws ImplementationException {
		// Never empty here, since compileExpression calls this only on a non-empty rest.
		char first = text.charAt(0);
		if (first != '$' && first != '(' && Constants.OPERATOR_CHARS.indexOf(first) < 0) {
			throw new ImplementationException("Not a value followed by todos: '" + text + "'");
		}
		TodoType type = first == '$' ? TodoType.GET : first == '(' ? TodoType.INVOKE : TodoType.CUSTOM;
		String val = read(text, first == '$' ? new NameReadRoutine() : first == '(' ? new BlockReadRoutine('"') : new CustomReadRoutine());
		return new TodoExtract(val, text.substring(val.length()).trim(), type);
	}

	/** Reads from the start of the text until the routine stops. */
	private static String read(String text, ValueReadRoutine routine) {
		int i = 0;
		// The routine gets the character just read and the next one, with 0 before the start and
		// -1 past the end. For "x = 1", a name stops at i 1 and gives "x".
		while (!routine.process(i == 0 ? 0 : text.charAt(i - 1), i < text.length() ? text.charAt(i) : -1)) {
			i++;
		}
		return text.substring(0, i);
	}
}
