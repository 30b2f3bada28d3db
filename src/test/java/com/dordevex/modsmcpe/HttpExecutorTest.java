/*
 * Drives HttpExecutor against a local MockWebServer. The tests cover method codes mapped to HTTP
 * verbs with user agent and headers, the response cache, interceptors, network failures turned
 * into NetworkException, uploads reporting progress, and downloads to a file. HttpExecutor keeps
 * its client and user agent in static state, so resetShared runs before and after each test to
 * install a fresh client and no agent. Traffic is checked through the lines logged under
 * TrafficReporter.TAG, each starting with the request's trafficTag.
 */
package com.dordevex.modsmcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.mockwebserver.SocketPolicy;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HttpExecutorTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    @Before
    @After
    public void resetShared() {
        // A fresh client also drops interceptors added by an earlier test, as
        // interceptorsAndClientApplyToLaterCalls shows.
        HttpExecutor.setClient(HttpExecutor.createClient());
        HttpExecutor.setUserAgent(null);
    }

    private ApiRequest get(String path) {
        // Method code 0 sends GET, as the method table in the first test shows.
        return new ApiRequest(server.url(path).toString(), 0);
    }

    private static byte[] random(int size) {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        return bytes;
    }

    private static String log(String trafficTag) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(TrafficReporter.TAG)) {
            // Matches the tag followed by a space, so "post" does not match a line for "poster";
            // returns null when no line matches.
            if (item.msg.startsWith(trafficTag + " ")) {
                return item.msg;
            }
        }
        return null;
    }

    @Test
    public void executeCachedSendsEachMethodWithAgentAndHeaders() throws Exception {
        String[] methods = {"GET", "POST", "PUT", "DELETE", "HEAD", "PATCH", "OPTIONS"};
        HttpExecutor.setUserAgent("global-agent");
        // The loop index is the method code, from 0 for GET to 6 for OPTIONS, in the order of
        // methods.
        for (int code = 0; code < methods.length; code++) {
            server.enqueue(new MockResponse());
            ApiRequest request = new ApiRequest(server.url("/m").toString(), code);
            request.body = new RequestBody(okhttp3.RequestBody.create("body" + code, null));
            request.headers = new Headers(okhttp3.Headers.of("X-Code", "" + code));
            // Only the last request sets its own agent, and it overrides the global one.
            request.userAgent = code == 6 ? "own-agent" : null;
            HttpExecutor.executeCached(request).body().close();

            RecordedRequest recorded = server.takeRequest();
            assertEquals(methods[code], recorded.getMethod());
            assertEquals(code == 6 ? "own-agent" : "global-agent", recorded.getHeader("User-Agent"));
            assertEquals("" + code, recorded.getHeader("X-Code"));
            // Only POST, PUT, DELETE and PATCH (codes 1, 2, 3 and 5) carry the body; GET, HEAD and
            // OPTIONS arrive with an empty body.
            boolean hasBody = code == 1 || code == 2 || code == 3 || code == 5;
            assertEquals(hasBody ? "body" + code : "", recorded.getBody().readUtf8());
        }
    }

    @Test
    public void cacheServesRepeatAndTrafficIsReported() throws Exception {
        HttpExecutor.initCache(RuntimeEnvironment.getApplication());
        // initCache gives the client a cache of 10485760 bytes, which is 10 × 1024 × 1024.
        assertEquals(10485760L, HttpExecutor.client.cache().maxSize());
        // max-age=60 lets the second identical GET be served from the cache, so the server sees
        // one request.
        server.enqueue(new MockResponse().setHeader("Cache-Control", "max-age=60").setBody("cached body"));
        long before = NetworkStats.instance().totalBytes;

        ApiRequest first = get("/c");
        first.trafficTag = "first";
        assertEquals("cached body", HttpExecutor.executeCached(first).body().string());
        ApiRequest second = get("/c");
        second.trafficTag = "second";
        assertEquals("cached body", HttpExecutor.executeCached(second).body().string());

        assertEquals(1, server.getRequestCount());
        // Only the network response counts: 11 bytes for "cached body" and nothing for the repeat
        // served from the cache.
        assertEquals(11L, NetworkStats.instance().totalBytes - before);
        // The first call logs sent -1 with no request body and received 11; the repeat logs zeros
        // and the word "cached".
        assertTrue(log("first"), log("first").endsWith("sent -1, received 11"));
        assertTrue(log("second"), log("second").endsWith("sent 0, received 0, cached"));
    }

    @Test
    public void interceptorsAndClientApplyToLaterCalls() throws Exception {
        List<String> seen = new ArrayList<>();
        // Interceptors attach to the current client, so after setClient swaps in a new one the /b
        // call reaches neither.
        HttpExecutor.addInterceptor(request -> seen.add("1 " + request.request.url().encodedPath()));
        HttpExecutor.addInterceptor(request -> seen.add("2 " + request.request.url().encodedPath()));
        server.enqueue(new MockResponse());
        server.enqueue(new MockResponse());
        HttpExecutor.executeCached(get("/a")).body().close();
        HttpExecutor.setClient(HttpExecutor.createClient());
        HttpExecutor.executeCached(get("/b")).body().close();
        assertEquals(Arrays.asList("1 /a", "2 /a"), seen);
    }

    @Test
    public void networkFailureIsNetworkException() throws Exception {
        ApiRequest request = get("/gone");
        // Shutting the server down first makes the connection fail, and executeCached reports that
        // as NetworkException.
        server.shutdown();
        assertThrows(NetworkException.class, () -> HttpExecutor.executeCached(request));
    }

    @Test
    public void executeWithCacheControlPostsBodyThroughItsStrategy() throws Exception {
        byte[] payload = random(50000);
        long[] heard = new long[2];
        server.enqueue(new MockResponse());
        ApiRequest request = get("/up");
        request.trafficTag = "post";
        request.requestBody = new RequestBody(okhttp3.RequestBody.create(payload, null));
        // The strategy hears upload progress as bytes written and the total; after the call its
        // last report must be 50000 of 50000.
        request.cacheStrategy = (bytes, total) -> {
            heard[0] = bytes;
            heard[1] = total;
        };
        HttpExecutor.executeWithCacheControl(request).body().close();

        RecordedRequest recorded = server.takeRequest();
        // Setting requestBody makes this request a POST even though its method code is 0.
        assertEquals("POST", recorded.getMethod());
        assertArrayEquals(payload, recorded.getBody().readByteArray());
        assertArrayEquals(new long[] {50000L, 50000L}, heard);
        assertTrue(log("post"), log("post").endsWith("sent 50000, received 0"));
    }

    @Test
    public void downloadToFileWritesBodyWithProgressAndRemovesPartialFile() throws Exception {
        byte[] body = random(40000);
        File dir = new File(tmp.getRoot(), "downloads");
        List<Long> progress = new ArrayList<>();
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(body)));
        ApiRequest request = get("/file");
        // The downloads directory does not exist yet, so downloadToFile has to create it before
        // writing.
        request.directory = dir.getPath();
        request.fileName = "file.bin";
        request.trafficTag = "download";
        // Progress reports the running byte count against the 40000 total; more than one report
        // shows that it arrives in steps, the last one at 40000.
        request.progressListener = (bytes, total) -> {
            assertEquals(40000L, total);
            progress.add(bytes);
        };
        HttpExecutor.downloadToFile(request);
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "file.bin").toPath()));
        assertTrue(progress.size() > 1);
        assertEquals(40000L, (long) progress.get(progress.size() - 1));
        assertTrue(log("download"), log("download").endsWith("sent -1, received 40000"));

        // The server cuts the connection partway through the body, so the call throws
        // NetworkException and no broken.bin is left behind.
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(body))
                .setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        ApiRequest broken = get("/broken");
        broken.directory = dir.getPath();
        broken.fileName = "broken.bin";
        assertThrows(NetworkException.class, () -> HttpExecutor.downloadToFile(broken));
        assertFalse(new File(dir, "broken.bin").exists());
    }
}
