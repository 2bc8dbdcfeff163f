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
        return getJarUrl(jarInfo)+".jar";
    }
    
	public InputStream jarFor(JarInfo jarInfo) throws IOException {
		String jarUrl = filenameFor(jarInfo);
		
		URL url = new URL(BASE_URL + jarUrl);
		return url.openStream();
    }
	
    private String getJarUrl(JarInfo jarInfo) {
        return jarInfo.getId() + "-" + jarInfo.getVersion();
    }
 
}
