package com.velrarix.jardeps;

import java.util.HashSet;
import java.util.Set;

/**
 * A jar's id, version and the jars it depends on, as its manifest declares them.
 */
public class JarInfo
{
  private String id;
  private String version;

  /**
   * set of JarInfo, one for each declared dependency.
   */
  private Set dependencies = new HashSet();

  public String getId()
  {
    return id;
  }

  public void setId(String id)
  {
    this.id = id;
  }

  public String getVersion()
  {
    return version;
  }

  public void setVersion(String version)
  {
    this.version = version;
  }

  /**
   * Returns the set itself, so adding to it changes this jar's dependencies.
   */
  public Set getDependencies()
  {
    return dependencies;
  }

  /**
   * Replaces the set; later changes to the given set show through getDependencies.
   */
  public void setDependencies(Set dependencies)
  {
    this.dependencies = dependencies;
  }
}
