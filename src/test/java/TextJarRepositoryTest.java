/*
 * Checks TextJarRepository lookups against the repository file in the working directory, which
 * must list id a with file name a.jar and a reachable url, and must have no entry for z.
 */
import com.velrarix.jardeps.JarInfo;
import com.velrarix.jardeps.JarRepository;
import com.velrarix.jardeps.TextJarRepository;

import java.io.IOException;
import java.io.InputStream;

import junit.framework.Assert;
import junit.framework.TestCase;

public class TextJarRepositoryTest extends TestCase {

	private JarRepository rep = new TextJarRepository();
	
	private JarInfo goodInfo = new JarInfo(); 
	private JarInfo badInfo = new JarInfo();
	
	protected void setUp() throws Exception {
		goodInfo.setId("a");
		badInfo.setId("z");
	}

	
    public void testJarInRepository() throws IOException {
    	
    	String name = rep.filenameFor(goodInfo);
    	
    	Assert.assertEquals(name, "a.jar");
    	
    	InputStream s = rep.jarFor(goodInfo);
    	
    	Assert.assertNotNull(s);
    }

    public void testJarNotInRepository() throws IOException {
    	
    	String name = rep.filenameFor(badInfo);
    	
    	Assert.assertNull(name);
    	
    	// An unknown id gives no url, and jarFor must return null instead of throwing.
    	InputStream s = rep.jarFor(badInfo);
    	
    	Assert.assertNull(s);
    }
    

}
