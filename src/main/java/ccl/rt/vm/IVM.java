/*
 * Contract for the virtual machine a Runner executes against. f and i take their numbers as
 * strings, and m gets a runner plus a stream factory instead of an open stream.
 */
package ccl.rt.vm;

import ccl.rt.Value;

import java.io.InputStream;

public interface IVM {
	
	void cScope() throws Exception;


	void oScope() throws Exception;

	void s(String text) throws Exception;
	
	
	void f(String number) throws Exception;

	void i(String number) throws Exception;
	
	void m(Runner run, Factory<InputStream> file) throws Exception;
	
	
	void a(int count);
	
	
	void call(int count) throws Exception;

	void dup() throws Exception;

	Value pop() throws Exception;
	
	
	void load(String id);

	void put(Value obj);

	void reserve(String id);
}
