/*
 * Checks that BookStatusPresenter posts device info, the language and shelf positions to the test
 * book server. presenter() first writes a fixed ANDROID_ID into the secure settings, so the
 * deviceId field in each posted body can be asserted.
 */
package com.eldarix.cjboss.ui.presenter;

import android.provider.Settings;

import com.eldarix.cjboss.bean.BookStatus;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;

public class BookStatusPresenterTest extends ServerTest {

    private BookStatusPresenter presenter() {
        // Must be written before the presenter sends anything, since every posted deviceId is
        // expected to equal this value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "dev-1");
        return new BookStatusPresenter(RuntimeEnvironment.getApplication(), api);
    }

    @Test
    public void deviceInfoAndLanguageReachTheServer() throws Exception {
        BookStatusPresenter presenter = presenter();
        presenter.uploadDeviceInfo();
        presenter.setLanguage("rTW");
        // The two posts may land in either order, so the wait needs both counts before any body is
        // read.
        await(() -> server.posted("/app/device").size() == 1 && server.posted("/app/language").size() == 1);
        assertEquals("dev-1", server.posted("/app/device").get(0).get("deviceId").getAsString());
        assertEquals("rTW", server.posted("/app/language").get(0).get("language").getAsString());
    }

    @Test
    public void shelfPositionsReachTheServer() throws Exception {
        BookStatus status = new BookStatus();
        status.id = "m01";
        status.chapter = 2;
        presenter().syncBookStatus(false, Collections.singletonList(status));
        await(() -> server.posted("/app/book-status").size() == 1);
        JsonObject body = server.posted("/app/book-status").get(0);
        assertEquals("dev-1", body.get("deviceId").getAsString());
        // The chapter set above, 2, must travel as books[0].chapter in the posted body.
        assertEquals(2, body.getAsJsonArray("books").get(0).getAsJsonObject().get("chapter").getAsInt());
    }
}
