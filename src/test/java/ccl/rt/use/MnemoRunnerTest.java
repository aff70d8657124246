/*
 * Runs short mnemonic programs on a fresh CclVm and checks the last popped value, the variables
 * left in the root scope, or the Err that a failure returns.
 */
package ccl.rt.use;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ccl.rt.Value;
import ccl.rt.err.Err;
import ccl.rt.vm.CclVm;
import ccl.v2_1.err.DebugException;
import ccl.v2_1.err.NI;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class MnemoRunnerTest {

	private static Value run(CclVm vm, String... lines) {
		return new MnemoRunner(null).execute(new ByteArrayInputStream(String.join("\n", lines).getBytes(StandardCharsets.UTF_8)), vm);
	}

	/**
	 * An unknown id is reserved as an unset variable, whose value is null.
	 */
	private static Object valueOf(CclVm vm, String id) {
		vm.load(id);
		return vm.pop().getValue();
	}

	@Test
	public void runsCodeOnTheMachine() {
		CclVm vm = new CclVm();
		// Sets x to 3, less to 3 < 4 and greater to 3 > 4, then builds [3, 1.5,
		// "abc".substring(1)], which is [3, 1.5, "bc"].
		Value last = run(vm, "load x", "get =", "putI 3", "call 1", "pop",
				"load less", "get =", "load x", "get <", "putI 4", "call 1", "call 1", "pop",
				"load greater", "get =", "load x", "get >", "putI 4", "call 1", "call 1", "pop",
				"load x", "putF 1.5", "putS abc", "get substring", "putI 1", "call 1", "a 3", "pop");
		assertEquals(Arrays.asList(3, 1.5, "bc"), last.getValue());
		assertEquals(true, valueOf(vm, "less"));
		assertEquals(false, valueOf(vm, "greater"));
	}

	@Test
	public void failuresComeBackAsErr() {
		// The method lookup waits for the call, so "get nothing" succeeds and "call 0" fails with
		// NI.
		Value unknownMember = run(new CclVm(), "load out", "get nothing", "call 0", "pop");
		assertTrue(unknownMember instanceof Err && unknownMember.getValue() instanceof NI);
		assertTrue(run(new CclVm(), "putI 1", "bogus").getValue() instanceof DebugException);
		assertTrue(run(new CclVm(), "putI 1", "call 0").getValue() instanceof DebugException);
		assertTrue(run(new CclVm(), "putS abc", "get charAt", "putI 9", "call 1", "pop").getValue() instanceof NI);
	}
}
