package com.velrarix.jardeps;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 *
 * Maintains a cache of jar files.  Each time a declared dependency is retrieved,
 * it is placed in the cache.
 *
 *
 */
public class DefaultJarCache implements JarCache {

  /**
   * maps jar id's to their urls.
   */
  private Map cache = new HashMap();

  /**
   * makes heavy use of cache directory.  Don't change this variable and expect things
   * to be aligned properly.
   */
  private final String defaultDirName = "./cache";
  private String jarCache = defaultDirName;
  /**
   * Stays empty if the directory cannot be turned into a URL.
   */
  private String jarCacheUrl = "";

  public DefaultJarCache()
  {
    init(defaultDirName);
  }

  public DefaultJarCache(String dirName)
  {
    init(dirName);
  }

  private void init(String dirName)
  {
    jarCache = dirName;
    File cacheDir = new File(jarCache);
    // Creates the directory if needed, so listFiles below normally sees an existing directory.
    // loadCache still accepts null.
    cacheDir.mkdirs();
    try
    {
      jarCacheUrl = cacheDir.toURL().toString();
    }
    catch (MalformedURLException e)
    {
      e.printStackTrace();
    }
    File[] cachedFiles = cacheDir.listFiles();
    loadCache(cachedFiles);
  }


  /**
   * Adds each of the given files to the cache.
   * @param files cached jar files, may be null
   */
  protected void loadCache(File[] files)
  {
    if (files != null)
    {
      for (int i = 0; i < files.length; i++ )
      {
        File file = files[i];
        try
        {
          // Each file is registered under its file: URL, because add opens jars through
          // URL.openStream.
          add(file.toURL().toString());
        }
        catch (IOException e)
        {
          e.printStackTrace();
        }
      }
    }
  }



  /* (non-Javadoc)
   * @see com.velrarix.jardeps.JarCache#add(java.lang.String)
   */
  public void add(String urlString)
  {
    JarInfo jInfo = getJarInfoForUrl(urlString);
    if (jInfo != null)
    {
      System.out.println("Loading cache: " + jInfo.getId() + " -> " + urlString);
      // A later jar with the same jar-id replaces the earlier entry. listFiles has no fixed order,
      // so which duplicate wins is not fixed.
      cache.put(jInfo.getId(), urlString);
    }
  }

  /* (non-Javadoc)
   * @see com.velrarix.jardeps.JarCache#getUrl(com.velrarix.jardeps.JarInfo)
   */
  public String getUrl(JarInfo jInfo)
  {
    // Matches by id alone. The requested version is ignored, so a cached jar of any version is
    // returned.
    return (String)cache.get(jInfo.getId());
  }

  /* (non-Javadoc)
   * @see com.velrarix.jardeps.JarCache#getJarInfoForUrl(java.lang.String)
   */
  public JarInfo getJarInfoForUrl(String jarUrl)
  {
    JarInputStream f = null;
    JarInfo jInfo = new JarInfo();

    try
    {
      URL url = new URL(jarUrl);
      f = new JarInputStream(url.openStream());
      Manifest m = f.getManifest();

      // Only a missing manifest yields null. A read failure still returns a JarInfo with whatever
      // fields were set before it.
      if (m == null)
      {
        System.out.println("Corrupted cache: cached jar " + jarUrl + " has no Manifest");
        return null;
      }

      Attributes a = m.getMainAttributes();

      jInfo.setId(a.getValue("jar-id"));
      jInfo.setVersion(a.getValue("jar-version"));

      jInfo.setDependencies(DependencyTools.getDependencies(a));
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    finally
    {
      try
      {
        if (f != null) f.close();
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
    }
    return jInfo;
  }

  /**
   * @return Returns the jarCache.
   */
  public String getJarCache()
  {
    return jarCache;
  }

  /**
   * @return Returns the jarCacheUrl.
   */
  public String getJarCacheUrl()
  {
    return jarCacheUrl;
  }

  /* (non-Javadoc)
   * @see com.velrarix.jardeps.JarCache#get(java.lang.String)
   */
  public String get(String id)
  {
    return (String)cache.get(id);
  }

}
