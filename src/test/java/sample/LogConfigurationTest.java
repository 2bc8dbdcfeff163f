package sample;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import junit.framework.Assert;
import junit.framework.TestCase;

public class LogConfigurationTest extends TestCase {

	/**
	 * log4j starts up here, on the first use of XMLLogTest, so its console appender writes to the captured stream.
	 */
	public void testHelloWorldLoggedAtDebug()
	{
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			XMLLogTest.main(new String[0]);
		} finally {
			// Restored even if main throws, so later tests print normally.
			System.setOut(stdout);
		}
		String out = printed.toString();
		// Output passed as the message, so a failure shows what was printed.
		Assert.assertTrue(out, out.indexOf("DEBUG") >= 0 && out.indexOf("Hello World.") >= 0);
	}
}
