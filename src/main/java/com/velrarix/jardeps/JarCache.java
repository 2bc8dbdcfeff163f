/*
 * Maps jar ids to jar urls, reads a JarInfo from a jar url, and exposes the cache directory and
 * its url.
 */
package com.velrarix.jardeps;

/**
 * Cache which converts jar info to urls
 */

public interface JarCache
{
  public abstract void add(String urlString);

  public abstract String getUrl(JarInfo jInfo);

  public abstract JarInfo getJarInfoForUrl(String jarUrl);

  public abstract String getJarCache();

  public abstract String getJarCacheUrl();

  public abstract String get(String id);
}
