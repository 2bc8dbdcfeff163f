/*
 * Fetches a dependency by opening a stream on the fixed base url plus a file name built from its
 * id and version.
 */
package com.velrarix.jardeps;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * jar repository which fetches jars over HTTP.
 */
public class HttpJarRepository implements JarRepository {
	
	private static final String BASE_URL = "http://repository.example/jardeps/";
    
    
    public String filenameFor(JarInfo jarInfo) {
        return getJarName(jarInfo)+".jar";
    }
    
	public InputStream jarFor(JarInfo jarInfo) throws IOException {
		String filename = filenameFor(jarInfo);
		
		URL url = new URL(BASE_URL + filename);
		return url.openStream();
    }
	
    private String getJarName(JarInfo jarInfo) {
        // For id b and version 1.0.0 the jar requested is b-1.0.0.jar.
        return jarInfo.getId() + "-" + jarInfo.getVersion();
    }
 
}
