/*
 * Checks three helpers of WebSocketProtocol: the handshake accept key, payload masking over a
 * multi-segment okio buffer, and which close codes are refused. Each expectation is computed
 * independently in the test, with JDK SHA-1 and Base64, a plain XOR loop, and fixed code lists.
 */
package com.dordevex.modsmcpe;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

import org.junit.Test;

public class WebSocketProtocolTest {

    @Test
    public void acceptKeyIsBase64OfSha1OfKeyAndMagic() throws Exception {
        String key = "dGhlIHNhbXBsZSBub25jZQ==";
        // The accept key is the Base64 of the SHA-1 of the client key joined to the fixed protocol
        // GUID, recomputed here with JDK classes.
        byte[] sha1 = MessageDigest.getInstance("SHA-1")
                .digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(UTF_8));
        assertEquals(Base64.getEncoder().encodeToString(sha1), WebSocketProtocol.acceptKey(key));
    }

    @Test
    public void maskPayloadKeepsTheKeyPhaseAcrossChunks() {
        byte[] payload = new byte[20000];
        byte[] key = new byte[4];
        // A fixed seed gives the same payload and key on every run.
        Random random = new Random(1);
        random.nextBytes(payload);
        random.nextBytes(key);
        // Chunks of 5001, 8192 and 6807 bytes: the key's phase shifts at each boundary.
        okio.Buffer buffer = new okio.Buffer().write(payload, 0, 5001);
        okio.Buffer rest = new okio.Buffer().write(payload, 5001, payload.length - 5001);
        // Appending rest moves its data into buffer as further segments, so masking must walk
        // several segments and not one array.
        buffer.write(rest, rest.size());

        WebSocketProtocol.maskPayload(new FrameReader.Cursor(buffer), key);

        byte[] expected = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            // The key index follows the absolute offset, so the segment starting at 5001 begins
            // with key byte 1, not key byte 0.
            expected[i] = (byte) (payload[i] ^ key[i % 4]);
        }
        assertArrayEquals(expected, buffer.readByteArray());
    }

    @Test
    public void closeCodeRanges() {
        // Each of these codes yields a non-null message, marking it invalid. Those in the next
        // loop, the ends of the ranges 1000 to 1003, 1007 to 1011 and 3000 to 4999, yield null.
        for (int code : new int[] {999, 1004, 1005, 1006, 1015, 2999, 5000}) {
            assertNotNull(String.valueOf(code), WebSocketProtocol.closeCodeMessage(code));
        }
        for (int code : new int[] {1000, 1003, 1007, 1011, 3000, 4999}) {
            assertNull(String.valueOf(code), WebSocketProtocol.closeCodeMessage(code));
        }
        WebSocketProtocol.checkCloseCode(1000);
        // checkCloseCode returns quietly for 1000 and throws IllegalArgumentException for 1005,
        // which closeCodeMessage also marks.
        assertThrows(IllegalArgumentException.class, () -> WebSocketProtocol.checkCloseCode(1005));
    }
}
