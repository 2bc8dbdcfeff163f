/*
 * Loads a comma-separated text file named repository from the working directory at construction
 * into two maps keyed by jar id, one for download urls and one for file names, and serves lookups
 * from them. The version column is read but never used, so lookups match by id alone.
 */
package com.velrarix.jardeps;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

/**
 *
 * Uses text file "repository" to retrieve a list of jar urls and filenames.
 * repository file has format:  ID, VERSION, URL, FILENAME
 *
 *      ABC123,1.0.0,http://127.0.0.1/ABC123.jar,Opt-ABC123-0.0.1.jar
 *
 */
public class TextJarRepository implements JarRepository {

	private HashMap urlMap = new HashMap();
	private HashMap filenameMap = new HashMap();

  public TextJarRepository() {
    BufferedReader r = null;
    try {
	    r = new BufferedReader(new FileReader("repository"));
	    String s = null;
	    
	    while ((s = r.readLine()) != null)
	    {
	    	String[] entry = DependencyTools.split(s,',');
	    	
	    	// Lines with fewer than four fields are skipped; the id is kept untrimmed while url
	    	// and file name are trimmed, and a repeated id keeps the later line.
	    	if (entry.length >= 4)
	    	{
	    		urlMap.put(entry[0], entry[2].trim());
	    		filenameMap.put(entry[0], entry[3].trim());
	    	}
	    }
	    
    } catch (FileNotFoundException e) {
	    // If the file is missing both maps stay empty and every lookup returns null.
	    e.printStackTrace();
    } catch (IOException e) {
	    e.printStackTrace();
    } finally {
      try {
        if (r != null) r.close();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
  
  /* (non-Javadoc)
   * @see com.velrarix.jardeps.JarRepository#jarFor(com.velrarix.jardeps.JarInfo)
   */
  public InputStream jarFor(JarInfo jarInfo) throws IOException {
	String urlString = (String)urlMap.get(jarInfo.getId());

	InputStream result = null;
	URL url = null;

	try {
		url = new URL(urlString);
		result = url.openStream();		
		
	} catch (MalformedURLException e) {
		e.printStackTrace();
	}
	return result;
	
  }

  /* (non-Javadoc)
   * @see com.velrarix.jardeps.JarRepository#filenameFor(com.velrarix.jardeps.JarInfo)
   */
  public String filenameFor(JarInfo jarInfo)
  {
    return (String)filenameMap.get(jarInfo.getId());
  }
}
