/*
 * Checks that HashingSink's MD5, SHA-1, SHA-256 and HMAC variants produce the same bytes as the
 * JDK's MessageDigest and Mac over 30000 seeded random bytes. Data reaches the sink through a
 * Source that returns at most 3000 bytes a call. hashOf drains it with 7000-byte requests into a
 * buffer that already holds bytes, so the hash must depend only on what was read.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertArrayEquals;

import java.io.IOException;
import java.security.MessageDigest;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;
import org.junit.Test;

public class HashingSinkTest {
    private static final byte[] DATA = new byte[30000];
    private static final byte[] KEY = "secret key".getBytes();

    static {
        // Seed 2 makes DATA the same on every run.
        new Random(2).nextBytes(DATA);
    }

    /** Hands out DATA at most 3000 bytes a read, so reads end inside and across segments. */
    private static Source source() {
        return new Source() {
            int pos;

            @Override
            public long read(Buffer sink, long byteCount) {
                if (pos == DATA.length) {
                    return -1L;
                }
                // Each call returns the smallest of the request, 3000 and what is left; with 7000
                // asked it gives 3000 every time, and the tenth call takes the last bytes.
                int count = (int) Math.min(Math.min(byteCount, 3000L), DATA.length - pos);
                sink.write(DATA, pos, count);
                pos += count;
                return count;
            }
        };
    }

    /** Reads all through the sink into a buffer that already holds bytes, which are not hashed. */
    private static byte[] hashOf(HashingSink sink) throws IOException {
        Buffer buffer = new Buffer();
        buffer.write(new byte[100], 0, 100);
        // read returns -1 once the source is drained, which ends the loop, and hash() is called
        // only after that.
        while (sink.read(buffer, 7000L) != -1L) {
        }
        return sink.hash().toByteArray();
    }

    private static byte[] mac(String algorithm) throws Exception {
        Mac mac = Mac.getInstance(algorithm);
        mac.init(new SecretKeySpec(KEY, algorithm));
        return mac.doFinal(DATA);
    }

    @Test
    public void digestsAndMacsTheBytesRead() throws Exception {
        assertArrayEquals(MessageDigest.getInstance("MD5").digest(DATA), hashOf(HashingSink.md5(source())));
        assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(DATA), hashOf(HashingSink.sha1(source())));
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(DATA), hashOf(HashingSink.sha256(source())));
        assertArrayEquals(mac("HmacSHA1"), hashOf(HashingSink.hmacSha1(source(), ByteString.of(KEY))));
        assertArrayEquals(mac("HmacSHA256"), hashOf(HashingSink.hmacSha256(source(), ByteString.of(KEY))));
    }
}
