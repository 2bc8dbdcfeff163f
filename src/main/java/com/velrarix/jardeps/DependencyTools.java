/*
 * Helpers for the jar-dependencies manifest attribute: a split that keeps empty fields, conversion
 * of a file name to a file: url string, and parsing of comma-separated id#version entries into a
 * set of JarInfo.
 */
package com.velrarix.jardeps;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.Attributes;

/**
 * Utilities for processing jar dependency information.
 *
 */
public class DependencyTools {

  /**
   *
   * Local string.split().
   *
   * @param str string to split
   * @param separator separator character
   * @return the parts between separators
   */
  public static String[] split(String str, char separator)
  {
    ArrayList list = new ArrayList();
    String current = new String();

    for (int i = 0; i < str.length(); i++)
    {
      if (str.charAt(i) == separator)
      {
        list.add(current);
        current = new String();
      }
      else
      {
        current += str.charAt(i);
      }
    }

    // Adding the last field after the loop keeps trailing and empty parts, so "a,,b," yields four
    // strings and "" yields one empty string.
    list.add(current);

    String[] array = new String[list.size()];

    for (int i = 0; i < array.length; i++ )
    {
      array[i] = new String((String)list.get(i));
    }

    return array;
  }
  
  public static String getUrlString(String fileName)
    throws IOException
  {
        File file = new File(fileName);
        fileName = file.getCanonicalPath();
        // Backslashes become slashes, so a canonical path C:\lib\a.jar gives file:C:/lib/a.jar.
        return "file:" + fileName.replace('\\','/');
  }

  /**
   * Parse jar manifest attributes and return set of jar dependencies.
   */
  public static Set getDependencies(Attributes a)
  {
    Set depSet = new HashSet();

    String dep = a.getValue("jar-dependencies");
    if (dep == null || dep.length() == 0)
    {
         return depSet;
    }
    String[] deps = split(dep, ',');

    for (int i = 0; i < deps.length; i++)
    {
        String[] parts = split(deps[i], '#');
        JarInfo jInfo = new JarInfo();
        jInfo.setId(parts[0]);
        // An entry without '#', such as "c", leaves the version unset; for "b#1.0.0" the id is b
        // and the version 1.0.0.
        if (parts.length > 1) jInfo.setVersion(parts[1]);
        depSet.add(jInfo);
    }

    return depSet;
  }



}
