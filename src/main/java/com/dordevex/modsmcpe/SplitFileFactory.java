package com.dordevex.modsmcpe;

import com.github.junrar.Archive;
import com.github.junrar.volume.FileVolume;
import com.github.junrar.volume.Volume;
import com.github.junrar.volume.VolumeHelper;
import com.github.junrar.volume.VolumeManager;

import java.io.File;
import java.io.IOException;

public class SplitFileFactory implements VolumeManager {

    public final File baseFile;

    public SplitFileFactory(File baseFile) {
        this.baseFile = baseFile;
    }

    @Override
    public Volume nextVolume(Archive rarFile, Volume block) throws IOException {
        // A null block asks for the first volume, which is the base file itself.
        if (block == null) {
            return (new FileVolume(rarFile, baseFile));
        }
        // Throws ClassCastException for any other volume type.
        final FileVolume rBlock = (FileVolume) block;
        // Old naming is used if either check says so.
        boolean oldFormat = !rarFile.getMainHeader().isNewNumbering() || rarFile.isOldFormat();
        String nextName = VolumeHelper.nextVolumeName(rBlock.getFile().getAbsolutePath(), oldFormat);
        File nextFile = new File(nextName);
        return (new FileVolume(rarFile, nextFile));
    }

}
