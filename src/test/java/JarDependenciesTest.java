/*
 * Tests JarDependencies against jars in the working directory, with JarAnnotater.main building
 * annotated copies of c.jar for the failure and cycle cases.
 */
import com.velrarix.jardeps.JarAnnotater;
import com.velrarix.jardeps.JarDependencies;

import java.io.IOException;
import java.util.Map;

import junit.framework.Assert;
import junit.framework.TestCase;

public class JarDependenciesTest extends TestCase {

	public void test() throws IOException
	{
		JarDependencies j = new JarDependencies("file:./a.jar");

		Map deps = j.getDependencies();

		Assert.assertNotNull(deps.get("b"));
		Assert.assertNotNull(deps.get("c"));
		Assert.assertNotNull(deps.get("d"));
		Assert.assertNotNull(deps.get("e"));
	}

	/**
	 * missing.jar declares a dependency z with no repository entry, so construction must fail with
	 * an IOException whose message names z.
	 */
	public void testDependencyNotInRepository()
	{
		JarAnnotater.main(new String[] { "c.jar", "missing.jar", "m", "1.0.0", "z#1.0.0" });
		try {
			new JarDependencies("file:./missing.jar");
			Assert.fail("no IOException for dependency z");
		} catch (IOException e) {
			Assert.assertTrue(e.getMessage(), e.getMessage().indexOf("z") >= 0);
		}
	}

	public void testCyclicDependencies() throws IOException
	{
		JarAnnotater.main(new String[] { "c.jar", "p.jar", "p", "1.0.0", "q#1.0.0" });
		JarAnnotater.main(new String[] { "c.jar", "q.jar", "q", "1.0.0", "p#1.0.0" });
		// p and q list each other, so the walk must stop once an id is already recorded, and p
		// itself appears as q's dependency.
		Map deps = new JarDependencies("file:./p.jar").getDependencies();

		Assert.assertNotNull(deps.get("p"));
		Assert.assertNotNull(deps.get("q"));
	}

	public void testJarWithoutDependencyAnnotation() throws IOException
	{
		Assert.assertTrue(new JarDependencies("file:./plain/c.jar").getDependencies().isEmpty());
	}
}
