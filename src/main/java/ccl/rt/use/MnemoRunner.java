/*
 * Reads mnemonic code as UTF-8 lines, splits each line at its first space into an instruction and
 * an argument, and passes it to the machine. "get" builds members through member, which wraps "=",
 * "<", ">" and method calls as Func values that the machine's call invokes later. Any exception
 * ends the run and comes back as an Err instead of being thrown; otherwise the result is the last
 * popped value.
 */
package ccl.rt.use;

import ccl.rt.Expression;
import ccl.rt.Value;
import ccl.rt.err.Err;
import ccl.rt.store.Variable;
import ccl.rt.vm.Factory;
import ccl.rt.vm.IVM;
import ccl.rt.vm.Runner;
import ccl.v1.Function;
import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.NI;
import ccl.v2_1.operators.GreaterOperator;
import ccl.v2_1.operators.LessOperator;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.invoke.MethodType;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Runs mnemonic code, one instruction a line; files opens the code of "m PATH". */
public class MnemoRunner implements Runner {
	private Func<String, Factory<InputStream>> files;

	public MnemoRunner(Func<String, Factory<InputStream>> files) {
		this.files = files;
	}

	@Override
	public Value execute(InputStream in, IVM vm) {
		// Code with no "pop" line returns this Expression of null, never null itself.
		Value last = new Expression(null);
		// Closing the reader also closes the given stream.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Only the first space splits, so "putS a b" pushes "a b"; a line with no space
				// gets an empty argument.
				int space = line.indexOf(' ');
				String arg = space < 0 ? "" : line.substring(space + 1);
				switch (space < 0 ? line : line.substring(0, space)) {
				case "putS":
					vm.s(arg); break;
				case "putI":
					vm.i(arg); break;
				case "putF":
					vm.f(arg); break;
				case "load":
					vm.load(arg); break;
				case "reserve":
					vm.reserve(arg); break;
				case "get":
					// Pops the target and pushes its member in its place.
					vm.put(member(vm.pop(), arg)); break;
				case "call":
					// A count that is not a number throws here and ends the run as an Err.
					vm.call(Integer.parseInt(arg)); break;
				case "a":
					vm.a(Integer.parseInt(arg)); break;
				case "m":
					vm.m(this, files.call(arg)); break;
				case "dup":
					vm.dup(); break;
				case "pop":
					last = vm.pop(); break;
				case "oScope":
					vm.oScope(); break;
				case "cScope":
					vm.cScope(); break;
				default:
					throw new DebugException("Unknown instruction '" + line + "'");
				}
			}
		}
		catch (Exception e) {
			return new Err(e);
		}
		return last;
	}

	/**
	 * Returns the member of the value: "=" of a variable, "<" and ">", a public field, else a
	 * function calling the public method of that name.
	 */
	private static Value member(final Value target, final String name) throws Exception {
		final Object object = target.getValue();
		// Stores a fresh Expression of the argument's object, not the argument itself, and returns
		// the argument as the call's result.
		if (name.equals("=") && target instanceof Variable) {
			return new Expression(new Func<Value[], Value>() {

				@Override
				public Value call(Value[] param) {
					((Variable) target).setValue(new Expression(param[0].getValue()));
					return param[0];
				}
			});
		}
		if (name.equals("<") || name.equals(">")) {
			final Function<Integer[], Boolean> operator = name.equals("<") ? new LessOperator() : new GreaterOperator();
			return new Expression(new Func<Value[], Value>() {

				@Override
				public Value call(Value[] param) {
					// The target object, read at get time, is the left operand; a non-Integer on
					// either side fails the cast when called.
					return new Expression(operator.call(new Integer[] {(Integer) object, (Integer) param[0].getValue()}));
				}
			});
		}
		// Fields are checked first, so a public field hides a method of the same name; an unset
		// target has a null object and fails here.
		for (Field field : object.getClass().getFields()) {
			if (field.getName().equals(name)) {
				return new Expression(field.get(object));
			}
		}
		return new Expression(new Func<Value[], Value>() {

			@Override
			public Value call(Value[] param) {
				Object[] args = new Object[param.length];
				for (int i = 0; i < args.length; i++) {
					args[i] = param[i].getValue();
				}
				for (Method method : object.getClass().getMethods()) {
					// The first method in getMethods order that fits wins, and Java leaves that
					// order unspecified.
					if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
						try {
							return new Expression(method.invoke(object, args));
						}
						catch (Exception e) {
							throw new NI(e);
						}
					}
				}
				throw new NI("No member " + name + " of " + object + " taking " + Arrays.toString(args));
			}
		});
	}

	/** Whether parameters of these types take the objects; a primitive one takes its wrapper. */
	private static boolean accepts(Class<?>[] types, Object[] objects) {
		if (types.length != objects.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			// Null fits any non-primitive parameter; otherwise wrap maps int to Integer, so
			// Integer 1 fits an int parameter but not a long one.
			if (objects[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(objects[i])) {
				return false;
			}
		}
		return true;
	}
}
