/*
 * Ends itself and every activity beneath it in the task as soon as it is created, without setting
 * any layout.
 */
package com.eldarix.cjboss.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Opened by the main screen's second back press: closes every screen of the app's task, so the
 * app is left.
 */
public class ExitActivity_xsm extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finishAffinity();
    }
}
