/*
 * Created by each D; its argument-free main is not a JVM entry point.
 */
package e;

public class E {
    public static void main() {
    }
}
