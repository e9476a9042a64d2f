// Stand-in for the libGDX engine: a file read from the packaged assets. Not the engine itself.
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileHandle {
	/** Opens a path inside the packaged assets. */
	public interface Opener {
		InputStream open(String path) throws IOException;
	}

	private final String path;
	private final Opener opener;

	public FileHandle(String path, Opener opener) {
		this.path = path;
		this.opener = opener;
	}

	public String path() {
		return path;
	}

	/** The file beside this one with the given name. */
	public FileHandle sibling(String name) {
		int slash = path.lastIndexOf('/');
		return new FileHandle(slash < 0 ? name : path.substring(0, slash + 1) + name, opener);
	}

	public InputStream read() {
		try {
			return opener.open(path);
		} catch (IOException ex) {
			throw new GdxRuntimeException("File not found: " + path, ex);
		}
	}

	public byte[] readBytes() {
		try (InputStream in = read()) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
			return out.toByteArray();
		} catch (IOException ex) {
			throw new GdxRuntimeException("Error reading file: " + path, ex);
		}
	}

	public String readString() {
		// Always UTF-8; libGDX readString without a charset uses the platform default.
		return new String(readBytes(), StandardCharsets.UTF_8);
	}

	@Override
	public String toString() {
		return path;
	}
}
