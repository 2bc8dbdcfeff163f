package com.velrarix.jardeps;

import java.io.IOException;
import java.io.InputStream;

/**
 * Repository for retrieving jars.
 *
 */
public interface JarRepository {
    
    /**
     * 
     * Return a stream for reading the given jar.
     * 
     * null value for filenameFor returned if the file does not exist in the repository.
     */
	public InputStream jarFor(JarInfo jarInfo) throws IOException;
	
    /**
     * The returned name is the file name used in the cache directory.
     */
    public String filenameFor(JarInfo jarInfo);
    
}
