/*
 * Prints a jar's path and then its jar-id, jar-version and jar-dependencies main manifest
 * attributes, one per line, as JarAnnotater writes them; a missing attribute prints as null.
 */
package com.velrarix.jardeps;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.Manifest;

/**
 *
 *	Inspect/examine a given jar file for annotations and print them to stdio.
 */


public class CheckJarAnnotations {


	public static void main(String args[])
	{
		try
		{
	    		JarInputStream jis = new JarInputStream(new FileInputStream(args[0]));

				Manifest manifest = jis.getManifest();
				// A jar without a manifest gets an empty one, so the three values print as null
				// instead of failing.
				if (manifest == null) manifest = new Manifest();

				Attributes atts = manifest.getMainAttributes();

				System.out.println(args[0]);
				System.out.println(atts.getValue("jar-id"));
				System.out.println(atts.getValue("jar-version"));
				System.out.println(atts.getValue("jar-dependencies"));
				jis.close();
				
		}
		catch(FileNotFoundException e) { e.printStackTrace(); }
		catch(IOException e) { e.printStackTrace(); }
	}

}
