package com.eldarix.cjboss.utils;

import android.content.Context;

import com.eldarix.cjboss.UpdateHelper;
import com.eldarix.cjboss.ui.presenter.ServerTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class UpdateHelperTest extends ServerTest {

    private boolean finished;

    @Test
    public void checkStoresTheServersVersionInfo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UpdateHelper.checkUpdate(context, () -> finished = true);
        await(() -> finished);
        assertEquals("2", SharedPrefUtils.getString(context, "pre_vc"));
        assertEquals("0", SharedPrefUtils.getString(context, "pre_force"));
        assertEquals("com.eldarix.cjboss", SharedPrefUtils.getString(context, "pre_package_name"));
        assertTrue(SharedPrefUtils.getString(context, "pre_info").length() > 0);
        assertEquals("http://localhost:" + server.getPort() + "/static/app.apk", SharedPrefUtils.getString(context, "pre_url"));
    }
}
