import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the HTTP jar repository that HttpJarRepository reads: serves the files of a folder
 * under /jardeps/ on localhost, 404 for a name the folder does not hold. The fixed repository URL
 * reaches it through the JVM's proxy settings, -Dhttp.proxyHost=localhost -Dhttp.proxyPort=PORT.
 *
 * Usage: java stubs/JarRepositoryServer.java FOLDER PORT
 */
public class JarRepositoryServer {

	public static void main(String args[]) throws IOException
	{
		final File folder = new File(args[0]);
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[1])), 0);
		server.createContext("/jardeps/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException
			{
				String name = exchange.getRequestURI().getPath().substring("/jardeps/".length());
				File file = new File(folder, name);
				if (!file.isFile()) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					exchange.sendResponseHeaders(200, file.length());
					OutputStream os = exchange.getResponseBody();
					Files.copy(file.toPath(), os);
					os.close();
				}
				exchange.close();
			}
		});
		server.start();
		System.out.println("Serving " + folder + " under /jardeps/ on localhost:" + args[1]);
	}
}
