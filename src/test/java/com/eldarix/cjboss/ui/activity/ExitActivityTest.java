/*
 * Checks that the exit screen finishes during create alone, before it is started or shown.
 */
package com.eldarix.cjboss.ui.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ExitActivityTest {

    @Test
    public void exitScreenClosesAtOnce() {
        assertTrue(Robolectric.buildActivity(ExitActivity_xsm.class).create().get().isFinishing());
    }
}
