/*
 * Copies the jar args[0] to args[1], putting args[2], args[3] and the optional args[4] into the
 * jar-id, jar-version and jar-dependencies main manifest attributes and copying the contents of
 * the other entries.
 */
package com.velrarix.jardeps;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.Attributes;
import java.util.jar.JarInputStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;

/**
 * 
 *	Copy a given jar file, adding id, version and dependency annotations to its manifest.

 *	example:  
 *	Input: a.jar
 *  Output: a'.jar
 *  Id: a
 *  Version: 1.0.0
 *  Dependencies: b#1.0.0,c#1.0.0,d#1.0.0
 * 
 * 
 */


public class JarAnnotater {

	
	public static void main(String args[])
	{
		System.out.println(args[1]);
		
		String id = args[2];
		String version = args[3];
		String deps = "";
		
		// With four arguments jar-dependencies is written empty, which getDependencies reads as no
		// dependencies.
		if (args.length == 5)
			deps = args[4];

		try
		{
			JarInputStream jis = new JarInputStream(new FileInputStream(args[0]));

			Manifest originalManifest = jis.getManifest();
			Manifest newManifest = null;

			boolean noManifest = false;

			if (originalManifest == null)
			{
				newManifest = new Manifest();
				newManifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
				noManifest = true;
			}
			else
			{
				newManifest = new Manifest(originalManifest);
			}

			Attributes atts = newManifest.getMainAttributes();

			atts.putValue("jar-id",  id);
			atts.putValue("jar-version", version);
			atts.putValue("jar-dependencies", deps);

			JarOutputStream jos = new JarOutputStream(new FileOutputStream(args[1]), newManifest);

			ZipEntry e = null;

			while ((e = jis.getNextJarEntry()) != null)
			{
				// JarInputStream consumes a manifest found at the start; when none was found a
				// later META-INF/MANIFEST.MF entry may still appear, and copying it would
				// duplicate the manifest JarOutputStream already wrote.
				if (noManifest)
					if (e.getName().equalsIgnoreCase("META-INF/MANIFEST.MF"))
					{
						System.out.println("Skipping Manifest");
						continue;
					}
					
				ZipEntry copy = new ZipEntry(e);
				// Recompression can change the compressed size, so it is cleared for the output
				// stream to compute instead of failing on a size mismatch.
				copy.setCompressedSize(-1);
				jos.putNextEntry(copy);

				byte[] buffer = new byte[4096];
				int count = 0;

				while ((count = jis.read(buffer)) != -1)
				{
					jos.write(buffer, 0, count);
				}

				jos.closeEntry();
			}

			jis.close();
			jos.close();
	

		}
		catch(FileNotFoundException e) { e.printStackTrace(); }
		catch(IOException e) { e.printStackTrace(); }
		catch(Exception e) { e.printStackTrace(); }
	}

}
