/*
 * Command-line routine that opens a split RAR archive from its first volume, prints its main
 * header and writes its entries into one fixed target directory. SplitFileFactory locates the
 * volumes. Each entry's path is resolved canonically, and the entry is skipped with a message if
 * it would land outside the target. Per-entry errors are printed without stopping the loop.
 */
package com.dordevex.modsmcpe;

import com.github.junrar.Archive;
import com.github.junrar.exception.RarException;
import com.github.junrar.rarfile.FileHeader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class RarExtractor {
	public static void main(final String[] args) {

		final File firstVolume = new File("/home/user/fs/home/ae721273-eade-45e7-8112-d14115ebae56/Village People - Y.M.C.A.mp3.part1.rar");

		Archive archive = null;
		try {
			archive = new Archive(new SplitFileFactory(firstVolume), null, null);
		} catch (final RarException e) {
			e.printStackTrace();
		} catch (final IOException e) {
			e.printStackTrace();
		}

		// Opening failed and the error is already printed, so there is nothing to extract.
		if (archive == null) {
			return;
		}

		archive.getMainHeader().print();

		final File baseDir = new File("/home/user/fs/test/");
		FileHeader header = archive.nextFileHeader();
		while (header != null) {
			try {
				final File f = new File("/home/user/fs/test/" + header.getFileName().trim());
				if (isInside(baseDir, f)) {
					System.out.println(f.getAbsolutePath());
					final FileOutputStream out = new FileOutputStream(f);
					try {
						archive.extractFile(header, out);
					} finally {
						out.close();
					}
				} else {
					System.err.println("Skipping entry outside target directory: " + header.getFileName());
				}
			} catch (final FileNotFoundException e1) {
				e1.printStackTrace();
			} catch (final RarException e1) {
				e1.printStackTrace();
			} catch (final IOException e1) {
				e1.printStackTrace();
			}

			header = archive.nextFileHeader();
		}
	}

	/**
	 * Canonical paths resolve ".." segments and links. Appending the separator stops a sibling
	 * directory such as "test2" from matching the base "test".
	 */
	private static boolean isInside(final File base, final File f) throws IOException {
		final String basePath = base.getCanonicalPath() + File.separator;
		return f.getCanonicalPath().startsWith(basePath);
	}
}
