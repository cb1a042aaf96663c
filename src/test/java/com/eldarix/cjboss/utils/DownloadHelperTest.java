package com.eldarix.cjboss.utils;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.eldarix.filedownloader.DownloadCallback;
import com.eldarix.filedownloader.util.StorageUtils;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    @Test
    public void downloadWithTheAppContextFetchesTheFileAndShowsNoWindow() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/static/assets.zip", exchange -> {
            exchange.sendResponseHeaders(200, 4096);
            OutputStream out = exchange.getResponseBody();
            out.write(new byte[4096]);
            out.close();
        });
        server.start();
        Application app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // FileDownloader's service, bound as the system would bind it.
        FileDownloader.setup(app);
        Class<FileDownloadService.SeparateProcessService> service = FileDownloadService.SeparateProcessService.class;
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                Robolectric.buildService(service).create().get().onBind(new Intent(app, service)));

        File zip = new File(StorageUtils.resolve(StorageUtils.getBaseDir(app), "assets.zip"));
        final List<String> events = new ArrayList<>();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/static/assets.zip";
        assertEquals(0, DownloadHelper.getInstance().download(app, url, zip.getPath(), new DownloadCallback() {
            @Override
            protected void onStart(DownloadTask task) {
                events.add("start");
            }

            @Override
            protected void onSuccess(DownloadTask task) {
                events.add("success " + task.getPath());
            }
        }));
        for (int i = 0; i < 100 && events.size() < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        server.stop(0);

        assertEquals(Arrays.asList("start", "success " + zip.getPath()), events);
        assertEquals(4096, zip.length());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(-1, DownloadHelper.getInstance().getDownloadStatus());
    }
}
