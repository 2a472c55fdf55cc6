/*
 * Demonstrates VFile over a Commons VFS folder: args[0] is the folder URI and args[1] a file name
 * in it. Each later argument is written to that file as UTF-8. It then prints the file's
 * properties and content, renames the file to a .bak sibling and deletes that copy.
 */
import java.io.OutputStream;
import java.util.Scanner;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.VFS;

import net.lingala.zip4j.io.VFile;

public class VFileExample {
	public static void main(String[] args) throws Exception {
		FileObject folder = VFS.getManager().resolveFile(args[0]);
		System.out.println("mkdirs: " + new VFile(folder).mkdirs());
		VFile file = new VFile(folder.resolveFile(args[1]));
		System.out.println("createNewFile: " + file.createNewFile());
		for (int i = 2; i < args.length; i++) {
			// Only the first text argument opens a plain stream, which replaces the content. Later
			// ones pass true, which the tests show appends, so "x" then "y" leave "xy".
			OutputStream out = i == 2 ? file.getOutputStream() : file.getOutputStream(true);
			out.write(args[i].getBytes("UTF-8"));
			out.close();
			System.out.println((i == 2 ? "wrote: " : "appended: ") + args[i]);
		}
		System.out.println("getPath: " + file.getPath());
		System.out.println("getName: " + file.getName());
		System.out.println("getParent: " + file.getParent());
		System.out.println("exists: " + file.exists());
		System.out.println("isFile: " + file.isFile());
		System.out.println("canRead: " + file.canRead());
		System.out.println("canWrite: " + file.canWrite());
		System.out.println("length: " + file.length());
		// The \A delimiter matches only at input start, so next() returns the whole stream as one
		// token.
		System.out.println("content: " + new Scanner(file.getInputStream(), "UTF-8").useDelimiter("\\A").next());
		VFile bak = new VFile(folder.resolveFile(args[1] + ".bak"));
		System.out.println("renameTo " + bak.getName() + ": " + file.renameTo(bak));
		bak.delete();
		System.out.println("exists after delete: " + bak.exists());
	}
}
