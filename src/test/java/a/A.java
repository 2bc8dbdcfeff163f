/*
 * Test fixture whose fields create a B and a D.
 */
package a;

import b.B;

import d.D;

/**
 *
 *	Jar/Package/Class dependency testcase.
 */


public class A {

	B b = new B();
	D d = new D();

	public static void main() { }

}
