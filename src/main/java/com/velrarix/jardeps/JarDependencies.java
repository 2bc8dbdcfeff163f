package com.velrarix.jardeps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 
 *	Return a list of dependency ids/urls for a given jar file.

 *	This class accepts the url of a jar file (e.g. file:../../a/b/c.jar) and returns
 *	a list of keys/values representing jar id/url pairs
 *
 *  Each jar files contains information about the jar dependencies required to compile & run the jar.
 *
 *
 */
public class JarDependencies {

	private JarRepository repository = null;
	private JarCache cache;
	private Map dependencies = new HashMap();

  	/**
  	 * The root jar itself is not put into the dependency map.
  	 */
  	public JarDependencies(String jarFile) throws IOException { 
	    init(jarFile, new DefaultJarCache());
	  }

  	public JarDependencies(String jarFile, JarCache cache) throws IOException { 
	    init(jarFile, cache);
	  }

	protected void init(String jarFile, JarCache cache) throws IOException {
    this.cache = cache;
	  computeDependencies(jarFile);
	}

	/**
	 * 
	 * Recursively computes jar dependencies for a given jar file.  
	 * Dependencies are retrieved from the repository, added to local cache, and manifest is read.
	 * 
	 * @param srcJarUrl
	 * @throws IOException
	 */
	private void computeDependencies(String srcJarUrl) throws IOException
	{
		JarInfo jInfo = cache.getJarInfoForUrl(srcJarUrl);
		// The root jar and every fetched dependency must carry a manifest, or the whole
		// computation stops.
		if (jInfo == null) throw new IOException("Jar has no manifest: " + srcJarUrl);
    
		for (Iterator iter = jInfo.getDependencies().iterator(); iter.hasNext();)
		{
			JarInfo depJarInfo = (JarInfo)iter.next();			

			// get url for dependency.  Dependency could be in cache or 
			// may have to retrieve...
      String depJarUrl = cache.getUrl(depJarInfo);
      if (depJarUrl == null) {
        System.out.print("Fetching: " + depJarInfo.getId());
        try {
          // The shared repository is only requested when a dependency is not already cached.
          repository = JarRepositoryFactory.getInstance();
        } catch (Exception e) {
          throw new IOException("Cannot create the jar repository", e);
        }
        // retrieve dependency 
        String jarName = repository.filenameFor(depJarInfo);
        InputStream is = repository.jarFor(depJarInfo);
        if (is == null) {
          throw new IOException("Dependency not found in the repository: " + depJarInfo.getId());
        }
        File cacheDir = new File(cache.getJarCache());
        File jarFile = new File(cacheDir, jarName);
        // Compares canonical paths, so a repository name such as ../x.jar cannot write outside the
        // cache directory.
        if (!isInsideDirectory(cacheDir, jarFile)) {
          throw new IOException("Jar file name points outside the cache directory: " + jarName);
        }
        byte[] buffer = new byte[4096];
        // Stream to file
        FileOutputStream fos = new FileOutputStream(jarFile);
        int count = 0;
        while((count = is.read(buffer)) > 0) {
          fos.write(buffer, 0, count);
        }		
        fos.close();
        is.close();
        // the dependency is now in the cache.  Add it, then retrieve info from manifest
        depJarUrl = cache.getJarCacheUrl() + "/" + jarName;
        // Registering the new file lets later getUrl calls for this id hit the cache.
        cache.add(depJarUrl);
        System.out.println("Done.");
      }
			
			// if first time for the dependency, process its dependencies.
			if (!dependencies.containsKey(depJarInfo.getId()))
			{
        dependencies.put(depJarInfo.getId(), depJarUrl);
        computeDependencies(depJarUrl);
			}
		}
	}

	private static boolean isInsideDirectory(File dir, File file) throws IOException
	{
		String dirPath = dir.getCanonicalPath();
		// The trailing separator keeps /w/cachex/a.jar from matching the directory /w/cache.
		if (!dirPath.endsWith(File.separator)) {
			dirPath = dirPath + File.separator;
		}
		return file.getCanonicalPath().startsWith(dirPath);
	}

	/**
	 * 
	 * @return a map of dependent Url's keyed by jar id.
	 */
	public Map getDependencies()
	{
		return dependencies;		
	}

	/**
	 * Prints the computed classpath.
	 */
	public void printDependencies()
	{
		System.out.println("Set classpath to:");
		
		Iterator i = dependencies.keySet().iterator();
		while(i.hasNext()) {
			String id = (String)i.next();
			String path = cache.get(id); 
			String jarCacheUrl = cache.getJarCacheUrl(); 
			// Strips the cache URL prefix. With jarCacheUrl file:/w/cache/, file:/w/cache/b.jar
			// prints as ./cache/b.jar when the cache directory is ./cache.
			if (path.indexOf(jarCacheUrl) == 0) {
			  path = path.substring(jarCacheUrl.length());
			}
			path = cache.getJarCache() + "/" + path;
			// Every entry, including the last, is followed by the platform path separator.
			System.out.print(path + System.getProperty("path.separator"));
		}
	}
	
	public static void main(String args[])
	{
		if (args.length == 1) {
			String fileName = args[0];
			try {
        // The cache opens jars by URL, so the file name becomes a file: URL first.
        String fileUrl = DependencyTools.getUrlString(fileName);
			  JarDependencies j = new JarDependencies(fileUrl);
			  j.printDependencies();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			System.out.println("Usage: jardeps <filename>");
		}
	}
}
