/*
 * Gives junrar the volumes of a multi-part RAR archive. The first volume is the base file, and
 * each later volume's file name is derived from the absolute path of the volume before it.
 */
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
    public Volume nextVolume(Archive rarFile, Volume volume) throws IOException {
        // A null volume asks for the first volume, which is the base file itself.
        if (volume == null) {
            return new FileVolume(rarFile, baseFile);
        }
        // The cast assumes that any volume passed back in is a FileVolume, such as those this
        // class returns.
        final FileVolume fileVolume = (FileVolume) volume;
        // Old-style naming is used when the main header does not report new numbering or the
        // archive is old format; VolumeHelper then computes the next name in that style.
        boolean oldFormat = !rarFile.getMainHeader().isNewNumbering() || rarFile.isOldFormat();
        String nextName = VolumeHelper.nextVolumeName(fileVolume.getFile().getAbsolutePath(), oldFormat);
        return new FileVolume(rarFile, new File(nextName));
    }

}
