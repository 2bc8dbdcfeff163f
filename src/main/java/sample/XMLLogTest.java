/*
 * Running main logs one debug message by constructing the class.
 */
package sample;

import org.apache.log4j.Category;

public class XMLLogTest {
  static Category logger = Category.getInstance(XMLLogTest.class);

  public XMLLogTest() {
    // Printed only when the category's effective level enables DEBUG.
    logger.debug("Hello World.");
    
  }

  public static void main(String[] args) {
    new XMLLogTest();
  }
}
