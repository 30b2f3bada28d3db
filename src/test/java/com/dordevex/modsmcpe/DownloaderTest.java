package com.dordevex.modsmcpe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    @Rule
    public final MockWebServer server = new MockWebServer();
    @Rule
    public final TemporaryFolder tmp = new TemporaryFolder();

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private boolean offMainThread;

    private final DownloadCallback callback = new DownloadCallback() {
        @Override
        public void onStart() {
            add("start");
        }

        @Override
        public void onSuccess(String filePath) {
            add("success " + filePath);
        }

        @Override
        public void OnFail() {
            add("fail");
        }

        @Override
        public void onProgress(long percent) {
            add("" + percent);
        }
    };

    private void add(String event) {
        offMainThread |= Looper.myLooper() != Looper.getMainLooper();
        events.add(event);
    }

    /** Idles the main looper until the download has ended. */
    private String download(String path, String fileName) throws InterruptedException {
        Downloader.getInstance(context).download(server.url(path).toString(), tmp.getRoot().getPath(), fileName, callback);
        for (int i = 0; i < 1000; i++) {
            ShadowLooper.idleMainLooper();
            String last = events.isEmpty() ? "" : events.get(events.size() - 1);
            if (last.startsWith("success") || last.equals("fail")) {
                return last;
            }
            Thread.sleep(10L);
        }
        return "timed out";
    }

    @Test
    public void downloadsInChunksWithProgressOnTheMainThread() throws Exception {
        byte[] body = new byte[100000];
        new Random(3).nextBytes(body);
        server.enqueue(new MockResponse().setBody(new okio.Buffer().write(body))
                .throttleBody(16384L, 20L, TimeUnit.MILLISECONDS));
        File file = new File(tmp.getRoot(), "mod.bin");

        assertEquals("success " + file.getPath(), download("/mod.bin", "mod.bin"));

        assertArrayEquals(body, Files.readAllBytes(file.toPath()));
        assertTrue(new FileChecker(context).exists(file.getPath()));
        assertEquals("start", events.get(0));
        assertEquals("100", events.get(events.size() - 2));
        assertTrue(events.toString(), events.size() > 4);
        for (int i = 2; i < events.size() - 1; i++) {
            assertTrue(events.toString(), Long.parseLong(events.get(i)) > Long.parseLong(events.get(i - 1)));
        }
        assertFalse(offMainThread);
    }

    @Test
    public void missingFileFailsAndLeavesNoFile() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404).setBody("not found"));
        assertEquals("fail", download("/missing.bin", "missing.bin"));
        assertEquals("start", events.get(0));
        assertFalse(new FileChecker(context).exists(new File(tmp.getRoot(), "missing.bin").getPath()));
    }
}
