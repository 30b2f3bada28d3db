package com.dordevex.modsmcpe;

import java.io.IOException;

public interface ArchiveReader {
    ArchiveEntry read(RarArchive file, ArchiveEntry entry) throws IOException;
}
