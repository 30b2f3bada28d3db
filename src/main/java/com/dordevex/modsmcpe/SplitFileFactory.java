package com.dordevex.modsmcpe;

import java.io.File;
import java.io.IOException;

public class SplitFileFactory implements RarVolumeFactory {

    public final File baseFile;

    public SplitFileFactory(File baseFile) {
        this.baseFile = baseFile;
    }

    @Override
    public RarVolume create(RarArchive rarFile, RarVolume block) throws IOException {
        // A null block asks for the first volume, which is the base file itself.
        if (block == null) {
            return (new RarFileVolume(rarFile, baseFile));
        }
        // Throws ClassCastException for any other volume type.
        final RarFileVolume rBlock = (RarFileVolume) block;
        // Old naming is used if either check says so.
        boolean oldFormat = !rarFile.getMainHeader().isNewNaming() || rarFile.isOldFormat();
        String nextName = VolumeNames.nextVolumeName(rBlock.getFile().getAbsolutePath(), oldFormat);
        File nextFile = new File(nextName);
        return (new RarFileVolume(rarFile, nextFile));
    }

}
