/*
 * Each D instance creates its own C and E when constructed.
 */
package d;

import c.C;

import e.E;

public class D {
    C c = new C();
    E e = new E();
	
    public static void main() {    	
        
    }        
}
