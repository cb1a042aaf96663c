/*
 * Starts a local book server unless -Dcjboss.server is given, then launches the app's launcher
 * activity under Robolectric with permissions granted and downloads hosted. It saves a PNG of the
 * first screen and prints its path. The order matters: the server URL, the permissions and the
 * service binding are set up before the activity is built, so the launch sees them.
 */
package com.eldarix.cjboss;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.eldarix.cjboss.base.ApiPaths;
import com.liulishuo.filedownloader.MessageSnapshotGate;
import com.liulishuo.filedownloader.message.MessageSnapshotFlow;
import com.liulishuo.filedownloader.services.FileDownloadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import server.BookServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start command (see the README): starts the book server's stand-in on port 8080 and
 * points the app at it (or, with -Dcjboss.server=URL, uses that server instead), then launches the
 * manifest's launcher activity under Robolectric as a tap on the icon would, with the permissions
 * that the splash asks for granted, and writes a PNG of the screen to target/screens/. Robolectric is
 * the host: it binds FileDownloader's service for the app as the system would (see hostDownloads).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BookServer server = null;
        // Without the property, a server on 8080 is started and the app's base URL points to it
        // before anything is launched.
        if (System.getProperty("cjboss.server") == null) {
            server = BookServer.start(8080);
            ApiPaths.setBaseUrl("http://localhost:" + server.getPort());
        }
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        hostDownloads(app);
        // The launcher activity is found through the manifest, then loaded by its class name.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Runs the work posted during startup, so the screen has settled before it is captured.
        ShadowLooper.idleMainLooper();

        View screen = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view: 720 by 1280 px at xhdpi.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // In native graphics mode this draws real pixels.
        screen.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File png = new File(dir, "launch.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Launch screen (" + launch.getComponent().getShortClassName() + "): " + png.getAbsolutePath());
        // Only a server started here is stopped.
        if (server != null) server.stop();
    }

    /**
     * The host's part in a download (the update's APK, the voice models): storage mounted, and
     * FileDownloader's service bound for the app as the system would bind it.
     */
    public static void hostDownloads(Application app) {
        // Reported as mounted so that paths on external storage are usable.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Class<FileDownloadService.SeparateProcessService> service = FileDownloadService.SeparateProcessService.class;
        // The service is created in this process, and its binder is what a bindService call for
        // that component receives.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, service),
                Robolectric.buildService(service).create().get().onBind(new Intent(app, service)));
        // The service's process runs in the app's here, and its handler took the message flow that
        // both share: it goes back to the app's side, where the service's messages are meant to arrive.
        MessageSnapshotFlow.getImpl().setReceiver(new MessageSnapshotGate());
    }
}
