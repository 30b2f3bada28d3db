/*
 * Builds tiny stored RAR 4 volumes byte by byte and reads them with the junrar Archive through
 * SplitFileFactory, which must find the following volume by its file name. block and volume write
 * each header with its CRC so the archive accepts them. The last test calls RarExtractor's private
 * isInside by reflection, to check that an entry path cannot leave the extraction folder.
 */
package com.dordevex.modsmcpe;

import static java.nio.charset.StandardCharsets.US_ASCII;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.github.junrar.Archive;
import com.github.junrar.rarfile.FileHeader;
import com.github.junrar.volume.FileVolume;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.CRC32;

public class RarExtractorTest {
    /**
     * Main header flags: the archive is a volume, uses the partN naming, or is the first volume.
     */
    private static final int VOLUME = 0x0001, NEW_NAMING = 0x0010, FIRST_VOLUME = 0x0100;
    /**
     * File header flags: the file's data continues from the previous volume, or into the next one.
     */
    private static final int SPLIT_BEFORE = 0x0001, SPLIT_AFTER = 0x0002;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * CRC32 of a slice. block keeps its low 16 bits as the header CRC, while volume passes it
     * whole as the file CRC.
     */
    private static long crc(byte[] data, int from, int length) {
        CRC32 crc = new CRC32();
        crc.update(data, from, length);
        return crc.getValue();
    }

    /** A RAR 4 block: header CRC, type, flags, size, then the body. */
    private static byte[] block(int type, int flags, byte[] body) {
        ByteBuffer b = ByteBuffer.allocate(7 + body.length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0).put((byte) type).putShort((short) flags).putShort((short) (7 + body.length)).put(body);
        // The CRC covers everything after its own two bytes, so it is written last, over the zero
        // placeholder put first.
        b.putShort(0, (short) crc(b.array(), 2, b.capacity() - 2));
        return b.array();
    }

    /** One stored RAR 4 volume holding one file's part; fileCrc is the part's, or the whole file's in its last part. */
    private static File volume(File file, int mainFlags, int fileFlags, byte[] part, int fullSize, long fileCrc)
            throws IOException {
        byte[] name = "song.txt".getBytes(US_ASCII);
        // Packed size is this part's length and unpacked size is the whole file's, so each volume
        // announces the full size while holding only its share. The fixed bytes around the CRC and
        // the name length are the same in every volume.
        ByteBuffer h = ByteBuffer.allocate(25 + name.length).order(ByteOrder.LITTLE_ENDIAN);
        h.putInt(part.length).putInt(fullSize).put((byte) 0).putInt((int) fileCrc).putInt(0x00210000)
                .put((byte) 29).put((byte) 0x30).putShort((short) name.length).putInt(0x20).put(name);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The seven-byte archive marker comes first, then a block carrying mainFlags with a
        // six-byte zero body, then the file header block and the part's bytes, with nothing after
        // them.
        out.write(new byte[] {0x52, 0x61, 0x72, 0x21, 0x1a, 0x07, 0x00});
        out.write(block(0x73, mainFlags, new byte[6]));
        out.write(block(0x74, 0x8000 | fileFlags, h.array()));
        out.write(part);
        Files.write(file.toPath(), out.toByteArray());
        return file;
    }

    @Test
    public void extractsAFileSplitOverTwoNewNamedVolumes() throws Exception {
        byte[] content = "Stored in two volumes, read back through the split file factory.".getBytes(US_ASCII);
        // content is 64 bytes, so each volume holds 32.
        int half = content.length / 2;
        byte[] first = Arrays.copyOf(content, half), second = Arrays.copyOfRange(content, half, content.length);
        File dir = tmp.newFolder();
        File part1 = volume(new File(dir, "song.part1.rar"), VOLUME | NEW_NAMING | FIRST_VOLUME, SPLIT_AFTER,
                first, content.length, crc(first, 0, first.length));
        // Only part1 is handed to the factory; song.part2.rar must be found from the name
        // song.part1.rar.
        volume(new File(dir, "song.part2.rar"), VOLUME | NEW_NAMING, SPLIT_BEFORE,
                second, content.length, crc(content, 0, content.length));

        Archive archive = new Archive(new SplitFileFactory(part1), null, null);
        FileHeader entry = archive.nextFileHeader();
        assertEquals("song.txt", entry.getFileName());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        archive.extractFile(entry, out);

        assertArrayEquals(content, out.toByteArray());
        // After extraction the archive has moved on to the second volume, which shows the factory
        // opened it to finish the file.
        assertEquals("song.part2.rar", ((FileVolume) archive.getVolume()).getFile().getName());
    }

    @Test
    public void oldNamingVolumeFollowsWithR00() throws Exception {
        byte[] content = "old".getBytes(US_ASCII);
        // VOLUME and FIRST_VOLUME without NEW_NAMING select the old naming, so the volume after
        // song.rar is expected to be song.r00.
        File file = volume(new File(tmp.getRoot(), "song.rar"), VOLUME | FIRST_VOLUME, 0,
                content, content.length, crc(content, 0, content.length));
        SplitFileFactory factory = new SplitFileFactory(file);
        Archive archive = new Archive(factory, null, null);

        FileVolume next = (FileVolume) factory.nextVolume(archive, archive.getVolume());
        assertEquals("song.r00", next.getFile().getName());
    }

    @Test
    public void extractorKeepsEntriesInsideTheBaseFolder() throws Exception {
        // isInside is private and static, so it is reached by reflection and invoked with a null
        // receiver.
        Method isInside = RarExtractor.class.getDeclaredMethod("isInside", File.class, File.class);
        isInside.setAccessible(true);
        File base = tmp.newFolder("base");

        assertTrue((Boolean) isInside.invoke(null, base, new File(base, "song.txt")));
        // base/../song.txt names a file beside base, not in it, so the path must be resolved
        // before it is compared.
        assertFalse((Boolean) isInside.invoke(null, base, new File(base, "../song.txt")));
        // base2 starts with the same text as base, so a plain string prefix test would wrongly
        // accept this sibling folder.
        assertFalse((Boolean) isInside.invoke(null, base, new File(base + "2", "song.txt")));
    }
}
