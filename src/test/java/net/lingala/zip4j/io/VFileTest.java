/*
 * JUnit tests for VFile, a File-style wrapper around a Commons VFS FileObject, on the local file
 * system. Each test resolves objects under a fresh TemporaryFolder through vfile, writes through
 * VFile's own streams and reads back with read. Results are checked through VFile and through
 * plain java.io.File.
 */
package net.lingala.zip4j.io;

import static org.junit.Assert.*;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Scanner;

import org.apache.commons.vfs2.VFS;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VFileTest {
	@Rule
	public TemporaryFolder temp = new TemporaryFolder();

	/**
	 * Only resolves the name against the temporary root, so "dir/a.txt" or "." name objects under
	 * it without creating them.
	 */
	private VFile vfile(String name) throws IOException {
		return new VFile(VFS.getManager().resolveFile(temp.getRoot(), name));
	}

	/**
	 * The stream is closed here, so later length and read checks see the bytes.
	 */
	private static void write(OutputStream out, String text) throws IOException {
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	private static String read(VFile file) {
		return new Scanner(file.getInputStream(), "UTF-8").useDelimiter("\\A").next();
	}

	@Test
	public void pathIsRootUriPlusTheRest() throws IOException {
		assertEquals("file://" + new File(temp.getRoot(), "a.txt").getAbsolutePath(), vfile("a.txt").getPath());
		assertEquals("file:///", new VFile(VFS.getManager().resolveFile("file:///")).getPath());
	}

	@Test
	public void nameAndParent() throws IOException {
		VFile file = vfile("dir/a.txt");
		assertEquals("a.txt", file.getName());
		assertEquals(vfile("dir").getPath(), file.getParent());
		assertTrue(file.getParentFile() instanceof VFile);
		assertEquals("dir", file.getParentFile().getName());
		VFile root = new VFile(VFS.getManager().resolveFile("file:///"));
		assertNull(root.getParent());
		assertNull(root.getParentFile());
	}

	@Test
	public void stateOfFileFolderAndMissingObject() throws IOException {
		VFile file = vfile("a.txt");
		write(file.getOutputStream(), "abc");
		assertTrue(file.exists());
		assertTrue(file.isFile());
		assertFalse(file.isDirectory());
		assertEquals(3, file.length());
		VFile folder = vfile(".");
		assertTrue(folder.exists());
		assertFalse(folder.isFile());
		assertTrue(folder.isDirectory());
		// Folders and missing objects are both expected to report length 0 rather than throw.
		assertEquals(0, folder.length());
		VFile missing = vfile("missing");
		assertFalse(missing.exists());
		assertFalse(missing.isFile());
		assertFalse(missing.isDirectory());
		assertEquals(0, missing.length());
	}

	@Test
	public void mkdirsMakesNestedFolders() throws IOException {
		assertTrue(vfile("a/b/c").mkdirs());
		assertTrue(new File(temp.getRoot(), "a/b/c").isDirectory());
	}

	@Test
	public void createNewFileOnlyOnce() throws IOException {
		VFile file = vfile("a.txt");
		assertTrue(file.createNewFile());
		assertFalse(file.createNewFile());
		assertTrue(file.isFile());
	}

	@Test
	public void writeAppendAndRead() throws IOException {
		VFile file = vfile("a.txt");
		// The second plain stream replaces "x" and only the true flag appends, so the file ends as
		// "ab" + "cd" = "abcd".
		write(file.getOutputStream(), "x");
		write(file.getOutputStream(), "ab");
		write(file.getOutputStream(true), "cd");
		assertEquals("abcd", read(file));
		// A missing file is expected to give a null stream, not an exception.
		assertNull(vfile("missing").getInputStream());
	}

	@Test
	public void renameToVFileOnly() throws IOException {
		VFile file = vfile("a.txt");
		VFile dest = vfile("b.txt");
		write(file.getOutputStream(), "abc");
		assertTrue(file.renameTo(dest));
		assertFalse(file.exists());
		assertEquals("abc", read(dest));
		File plain = new File(temp.getRoot(), "c.txt");
		// Renaming onto a plain java.io.File is expected to fail and leave both sides as they
		// were.
		assertFalse(dest.renameTo(plain));
		assertTrue(dest.exists());
		assertFalse(plain.exists());
	}

	@Test
	public void deleteRemovesTheFile() throws IOException {
		VFile file = vfile("a.txt");
		write(file.getOutputStream(), "abc");
		assertTrue(file.delete());
		assertFalse(new File(temp.getRoot(), "a.txt").exists());
	}
}
