/*
 * Adapts a Commons VFS FileObject to the java.io.File API, so code written against File can work
 * on VFS-backed files. Each overridden query or action delegates to the wrapped FileObject and
 * turns a FileSystemException into false, 0 or null instead of throwing. The only exception is
 * createNewFile. Parent lookups wrap the parent object in a new VFile, and streams come from the
 * object's content.
 */
package net.lingala.zip4j.io;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.vfs2.FileObject;
import org.apache.commons.vfs2.FileSystemException;
import org.apache.commons.vfs2.FileType;

public class VFile extends File {
	private FileObject fileObject;

	public VFile(FileObject fo){
		// Java requires the super call first, so the null check follows it; the overridden methods
		// never read the path passed here.
		super(".");
		if( fo == null ){
			throw new NullPointerException();
		}
		this.fileObject = fo;
	}

    public String getPath() {
    	return fileObject.getName().getRootURI().concat(fileObject.getName().getPath().substring(1));
    }

	public boolean exists() {
		try {
			return fileObject.exists();
		} catch (FileSystemException e) {
			return false;
		}
    }

    public boolean canRead() {
		try {
			return fileObject.isReadable();
		} catch (FileSystemException e) {
			return false;
		}
    }

    public boolean canWrite() {
		try {
			return fileObject.isWriteable();
		} catch (FileSystemException e) {
			return false;
		} 
    }

	public FileObject getFileObject() {
		return fileObject;
	}

	public long length() {
		try {
			// Folders and missing objects report 0 rather than asking for a content size.
			if (!isFile()) {
				return 0L;
			}
			return fileObject.getContent().getSize();
		} catch (FileSystemException e) {
			return 0;
		}
	}

	public boolean isFile() {
		try {
			if (!exists()) {
				return false;
			}
			return fileObject.getType().equals(FileType.FILE);
		} catch (FileSystemException e) {
			return false;
		}
	}

	public boolean isDirectory() {
		try {
			return fileObject.isFolder();
		} catch (FileSystemException e) {
			return false;
		}
	}

	public boolean renameTo(File dest) {
		if (dest instanceof VFile) {
			// Moves work only between VFS-backed files; a plain File destination always yields
			// false.
			if (fileObject.canRenameTo(((VFile) dest).getFileObject())) {
				try {
					fileObject.moveTo(((VFile) dest).getFileObject());
					return true;
				} catch (FileSystemException e) {
					return false;
				}
			}
		}
		return false;
	}

	public boolean delete() {
		try {
			return fileObject.delete();
		} catch (FileSystemException e) {
			return false;
		}

	}

	public String getParent() {
		File parent = getParentFile();
		if( parent == null ){
			return null;
		}
		return parent.getPath();
	}

	public File getParentFile() {
		FileObject pfob;
		try {
			pfob = fileObject.getParent();
		} catch (FileSystemException e) {
			return null;
		}
		if( pfob == null ){
			return null;
		}
		return new VFile(pfob);
	}

	public String getName() {
		return fileObject.getName().getBaseName();
	}

	public boolean mkdir() {
		try {
			fileObject.createFolder();
			return true;
		} catch (FileSystemException e) {
			return false;
		}
	}

	public boolean mkdirs() {

		// Relies on mkdir alone; no loop here creates ancestor folders one by one.
		return mkdir();

	}

	public InputStream getInputStream() {
		try {
			// Returns null when the content can't be opened, so callers must check before reading.
			return fileObject.getContent().getInputStream();
		} catch (FileSystemException e) {
			return null;
		}
	}

	 public OutputStream getOutputStream() {
		 return getOutputStream(false);

	 }
	 public OutputStream getOutputStream(boolean append) {
		try {
			return fileObject.getContent().getOutputStream(append);
		} catch (FileSystemException e) {
			return null;
		}
	 }
	 public boolean createNewFile() throws IOException {
		 if(!exists()){
			 // A FileSystemException from createFile propagates as an IOException, and an existing
			 // file gives false.
			 fileObject.createFile();
			 return true;
		 }
		 return false;
	 }

}
