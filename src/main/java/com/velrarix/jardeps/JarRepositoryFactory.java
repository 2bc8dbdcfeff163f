/*
 * Creates the shared JarRepository once: the class named by the jardeps system property via its
 * no-argument constructor, else HttpJarRepository; later property changes are ignored.
 */
package com.velrarix.jardeps;

public class JarRepositoryFactory
{
  private static JarRepository repos = null;
    
  
  public static JarRepository getInstance() throws InstantiationException, IllegalAccessException, ClassNotFoundException
  {
    if (repos == null)
    {
        String jarDeps = System.getProperty("jardeps");
        if (jarDeps != null)
            repos = (JarRepository) Class.forName(jarDeps).newInstance();
        else repos = new HttpJarRepository();
    }
    return repos;
  }
}
