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
}
