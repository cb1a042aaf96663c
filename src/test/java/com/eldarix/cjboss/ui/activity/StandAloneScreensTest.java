package com.eldarix.cjboss.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.ui.presenter.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The screens that stand alone, each opened as its caller opens it, against the server stand-in. */
public class StandAloneScreensTest extends ServerTest {

    private String base() {
        return "http://localhost:" + server.getPort();
    }

    @Test
    public void webPageLoadedAndItsTitleShown() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity_xsm.class);
        intent.putExtra("typeurl", base() + "/static/share.html");
        WebActivity_xsm activity = Robolectric.buildActivity(WebActivity_xsm.class, intent).setup().get();
        WebView web = activity.findViewById(R.id.web_view);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(base() + "/static/share.html", url);
        // Robolectric's WebView runs no page: hand its title to the screen's client as a WebView would.
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        String title = page.substring(page.indexOf("<title>") + 7, page.indexOf("</title>"));
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title);
        assertEquals("一起来读书", ((TextView) activity.findViewById(R.id.txt_title)).getText().toString());
    }
}
