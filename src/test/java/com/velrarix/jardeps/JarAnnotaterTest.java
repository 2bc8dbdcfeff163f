/*
 * Builds a one-entry archive twice, once as a jar with a manifest and once as a plain zip with
 * none. Each is passed through JarAnnotater.main with id x, version 2.0.0 and dependencies
 * y#1.0.0,z#1.1.0. CheckJarAnnotations.main then reads the result with stdout captured, and the
 * path, id, version and dependency list must come back one per line.
 */
package com.velrarix.jardeps;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import junit.framework.Assert;
import junit.framework.TestCase;

public class JarAnnotaterTest extends TestCase {

	public void testAnnotateJarWithManifest() throws Exception
	{
		Manifest m = new Manifest();
		m.getMainAttributes().putValue("Manifest-Version", "1.0");
		File in = File.createTempFile("plain", ".jar");
		writeEntry(new JarOutputStream(new FileOutputStream(in), m));
		annotateAndCheck(in);
	}

	public void testAnnotateJarWithoutManifest() throws Exception
	{
		File in = File.createTempFile("plain", ".zip");
		writeEntry(new ZipOutputStream(new FileOutputStream(in)));
		annotateAndCheck(in);
	}

	private void writeEntry(ZipOutputStream zos) throws Exception
	{
		zos.putNextEntry(new ZipEntry("x/X.txt"));
		zos.write("x".getBytes());
		// Closing finishes the archive and its file, so JarAnnotater reads a complete file.
		zos.close();
	}

	private void annotateAndCheck(File in) throws Exception
	{
		File out = File.createTempFile("annotated", ".jar");
		in.deleteOnExit();
		out.deleteOnExit();
		// Arguments are input, output, id, version, then comma-separated id#version dependencies.
		JarAnnotater.main(new String[] { in.getPath(), out.getPath(), "x", "2.0.0", "y#1.0.0,z#1.1.0" });

		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			CheckJarAnnotations.main(new String[] { out.getPath() });
		} finally {
			// Restored in finally so a failing check still leaves System.out usable.
			System.setOut(stdout);
		}
		// println ends each line with this separator, so the expected text uses it too.
		String nl = System.getProperty("line.separator");
		Assert.assertEquals(out.getPath() + nl + "x" + nl + "2.0.0" + nl + "y#1.0.0,z#1.1.0" + nl, printed.toString());
	}
}
