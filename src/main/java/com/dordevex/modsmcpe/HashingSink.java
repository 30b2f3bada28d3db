/*
 * Wraps a source so every successful read also feeds the newly read bytes into either a
 * MessageDigest or an HMAC Mac. Exactly one of the two is set, depending on which constructor ran.
 * hash() finalizes whichever is set, so call it after the reads you want covered.
 */
package com.dordevex.modsmcpe;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okio.ByteString;

public final class HashingSink extends ForwardingSource {
    public final Mac mac;
    public final MessageDigest messageDigest;

    public HashingSink(Source source, String algorithm) {
        super(source);
        try {
            this.messageDigest = MessageDigest.getInstance(algorithm);
            this.mac = null;
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is reported as AssertionError, because the factory methods only
            // pass fixed algorithm names.
            throw new AssertionError();
        }
    }

    public static HashingSink sha256(Source source) {
        return new HashingSink(source, "SHA-256");
    }

    public static HashingSink sha1(Source source) {
        return new HashingSink(source, "SHA-1");
    }

    public static HashingSink hmacSha1(Source source, ByteString key) {
        return new HashingSink(source, key, "HmacSHA1");
    }

    public static HashingSink hmacSha256(Source source, ByteString key) {
        return new HashingSink(source, key, "HmacSHA256");
    }

    public static HashingSink md5(Source source) {
        return new HashingSink(source, "MD5");
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead = super.read(sink, byteCount);
        // A result of -1 means end of input, so nothing is hashed.
        if (bytesRead != -1) {
            long offset = sink.size;
            long start = offset - bytesRead;
            Segment segment = sink.head;
            // Walk back to the segment that holds the first newly read byte
            while (true) {
                if (offset <= start) {
                    break;
                }
                segment = segment.prev;
                offset -= segment.limit - segment.pos;
            }
            // Feed the newly read bytes into the digest or the MAC
            while (offset < sink.size) {
                // In the example, from is pos + 6 for the first segment. After offset moves to 7
                // and start is reset to 7, from is just pos for each later segment.
                int from = (int) ((start + segment.pos) - offset);
                MessageDigest messageDigest = this.messageDigest;
                if (messageDigest != null) {
                    messageDigest.update(segment.data, from, segment.limit - from);
                } else {
                    this.mac.update(segment.data, from, segment.limit - from);
                }
                long segmentSize = segment.limit - segment.pos;
                segment = segment.next;
                offset += segmentSize;
                start = offset;
            }
        }
        return bytesRead;
    }

    public final ByteString hash() {
        MessageDigest messageDigest = this.messageDigest;
        // Both digest() and doFinal() reset their object, so a second call hashes only bytes read
        // after the first.
        return ByteString.of(messageDigest != null ? messageDigest.digest() : this.mac.doFinal());
    }

    public HashingSink(Source source, ByteString key, String algorithm) {
        super(source);
        try {
            this.mac = Mac.getInstance(algorithm);
            this.mac.init(new SecretKeySpec(key.toByteArray(), algorithm));
            this.messageDigest = null;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError();
        } catch (InvalidKeyException e) {
            // A key the Mac rejects becomes IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }
}
