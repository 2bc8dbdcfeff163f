package c;

/**
 *
 *	Jar/Package/Class dependency testcase.
 */


public class C {

	/**
	 * C references no other testcase class, ending the chain.
	 */
	public static void main() { }

}
