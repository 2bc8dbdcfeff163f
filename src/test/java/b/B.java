package b;

import c.C;

/**
 *
 *	Jar/Package/Class dependency testcase.
 */


public class B {

	/**
	 * B references C, giving the chain a to b to c.
	 */
	C c = new C();

	public static void main() { }

}
