// Stand-in for Alibaba's feedback SDK entry point FeedbackAPI (not served by any registry).
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

/** Opens the feedback form, which posts the user's text to the app's server. */
public class FeedbackAPI {

    private static Context appContext;

    /** Called once at application start. */
    public static void init(Application application) {
        appContext = application.getApplicationContext();
    }

    public static void openFeedbackActivity() {
        Intent intent = new Intent(appContext, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appContext.startActivity(intent);
    }
}
