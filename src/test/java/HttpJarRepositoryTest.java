/*
 * Copies b.jar into a served folder as b-1.0.0.jar, starts JarRepositoryServer on a free port and
 * routes the JVM's HTTP traffic to it as a proxy. It then checks that the stream
 * HttpJarRepository.jarFor returns for id b, version 1.0.0 matches that file byte for byte.
 */
import com.velrarix.jardeps.HttpJarRepository;
import com.velrarix.jardeps.JarInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.Arrays;

import junit.framework.Assert;
import junit.framework.TestCase;

public class HttpJarRepositoryTest extends TestCase {

	public void testJarFetchedByIdAndVersion() throws Exception
	{
		File folder = new File("http");
		folder.mkdirs();
		File served = new File(folder, "b-1.0.0.jar");
		// Files.copy throws if the target exists, so a leftover copy from an earlier run is
		// removed first.
		served.delete();
		Files.copy(new File("b.jar").toPath(), served.toPath());

		// Binding port 0 picks a free port; closing it releases the port for the server.
		ServerSocket free = new ServerSocket(0);
		String port = String.valueOf(free.getLocalPort());
		free.close();
		JarRepositoryServer.main(new String[] { folder.getPath(), port });

		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", port);
		try {
			JarInfo info = new JarInfo();
			info.setId("b");
			info.setVersion("1.0.0");
			InputStream is = new HttpJarRepository().jarFor(info);
			ByteArrayOutputStream fetched = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int count;
			while ((count = is.read(buffer)) != -1) {
				fetched.write(buffer, 0, count);
			}
			is.close();
			Assert.assertTrue(Arrays.equals(Files.readAllBytes(served.toPath()), fetched.toByteArray()));
		} finally {
			// Cleared in finally so later tests in the same JVM do not go through the proxy.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
		}
	}
}
