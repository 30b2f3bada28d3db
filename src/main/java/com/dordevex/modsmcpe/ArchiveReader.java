/*
 * Single operation taking a junrar Archive and a Volume and returning a Volume; it may throw
 * IOException.
 */
package com.dordevex.modsmcpe;

import com.github.junrar.Archive;
import com.github.junrar.volume.Volume;

import java.io.IOException;

public interface ArchiveReader {
    Volume read(Archive file, Volume entry) throws IOException;
}
