package com.eldarix.cjboss.utils;

import android.app.Application;
import android.os.Looper;

import com.eldarix.filedownloader.DownloadCallback;
import com.eldarix.filedownloader.util.StorageUtils;
import com.liulishuo.filedownloader.DownloadTask;
import com.liulishuo.filedownloader.FileDownloader;
import com.eldarix.cjboss.StartApp;
import com.eldarix.cjboss.base.ApiPaths;
import com.eldarix.cjboss.ui.presenter.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DownloadHelperTest extends ServerTest {

    @Test
    public void downloadWithTheAppContextFetchesTheFileAndShowsNoWindow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FileDownloader.setup(app);
        StartApp.hostDownloads(app);

        File zip = new File(StorageUtils.resolve(StorageUtils.getBaseDir(app), "assets.zip"));
        final List<String> events = new ArrayList<>();
        assertEquals(0, DownloadHelper.getInstance().download(app, ApiPaths.ASSETS_URL, zip.getPath(), new DownloadCallback() {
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

        assertEquals(Arrays.asList("start", "success " + zip.getPath()), events);
        assertTrue(zip.length() > 0);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(-1, DownloadHelper.getInstance().getDownloadStatus());
    }
}
