package ccl.rt.vm;

import ccl.rt.Expression;
import ccl.rt.Value;
import ccl.rt.err.Err;
import ccl.rt.store.Variable;
import ccl.rt.use.Func;
import ccl.v2_1.err.DebugException;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Stack;

/** The stack machine: a stack of values and a stack of scopes, the root one holding true, false and out. */
public class CclVm implements IVM {
	private Stack<Value> stack = new Stack<Value>();
	private Stack<Map<String, Variable>> scopes = new Stack<Map<String, Variable>>();

	public CclVm() {
		// The root scope must exist first, since define reserves into the innermost scope.
		oScope();
		define("true", Boolean.TRUE);
		define("false", Boolean.FALSE);
		define("out", System.out);
	}

	private void define(String id, Object value) {
		// reserve pushes the new variable, so it is popped again to leave the stack empty.
		reserve(id);
		((Variable) stack.pop()).setValue(new Expression(value));
	}

	/** Pops the top n values, returned in the order they were pushed. */
	private Value[] pop(int n) {
		// Clearing the subList view removes the values from the stack. With stack [a, b, c] and n
		// 2, it returns [b, c] and leaves [a].
		List<Value> top = stack.subList(stack.size() - n, stack.size());
		Value[] values = top.toArray(new Value[n]);
		top.clear();
		return values;
	}

	@Override
	public void cScope() {
		// Variables already on the stack keep their values after their scope closes.
		scopes.pop();
	}

	@Override
	public void oScope() {
		scopes.push(new HashMap<String, Variable>());
	}

	@Override
	public void s(String text) {
		stack.push(new Expression(text));
	}

	@Override
	public void f(String number) {
		stack.push(new Expression(Double.valueOf(number)));
	}

	@Override
	public void i(String number) {
		stack.push(new Expression(Integer.valueOf(number)));
	}

	/** Runs the code on this machine; an error in it is thrown. */
	@Override
	public void m(Runner run, Factory<InputStream> file) throws Exception {
		Value result = run.execute(file.make(), this);
		if (result instanceof Err) {
			// Rethrows the included code's failure so the outer run stops as well.
			throw new DebugException((Throwable) result.getValue());
		}
	}

	@Override
	public void a(int count) {
		List<Object> array = new ArrayList<Object>();
		for (Value value : pop(count)) {
			array.add(value.getValue());
		}
		stack.push(new Expression(array));
	}

	@SuppressWarnings("unchecked")
	@Override
	public void call(int count) throws Exception {
		// The arguments were pushed after the function, so they come off first.
		Value[] args = pop(count);
		Object function = stack.pop().getValue();
		if (!(function instanceof Func)) {
			throw new DebugException("Not a function: " + function);
		}
		stack.push(((Func<Value[], Value>) function).call(args));
	}

	@Override
	public void dup() {
		// Pushes the same Value, not a copy, so both entries see later assignments.
		stack.push(stack.peek());
	}

	@Override
	public Value pop() {
		return stack.pop();
	}

	/** Pushes the variable from the innermost scope holding it; an unknown id is reserved. */
	@Override
	public void load(String id) {
		for (int i = scopes.size() - 1; i >= 0; i--) {
			if (scopes.get(i).containsKey(id)) {
				stack.push(scopes.get(i).get(id));
				return;
			}
		}
		// An unknown id goes into the innermost scope, not the root one.
		reserve(id);
	}

	@Override
	public void put(Value obj) {
		stack.push(obj);
	}

	@Override
	public void reserve(String id) {
		Variable variable = new Variable();
		// Reserving an id again replaces its entry; the old variable lives on only where it was
		// already pushed.
		scopes.peek().put(id, variable);
		stack.push(variable);
	}
}
