/*
 * Hosts the discussion fragment in a bare FragmentActivity and waits for its four posts. It then
 * posts a SelectionEvent with sort "created" and distillate "true" on the default EventBus, and
 * expects the list to reload with the two posts that match.
 */
package com.eldarix.cjboss.ui.fragment;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.eldarix.cjboss.bean.support.SelectionEvent;
import com.eldarix.cjboss.ui.ScreenTest;
import com.eldarix.cjboss.view.recyclerview.EasyRecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

public class GirlBookDiscussionFragmentTest extends ScreenTest {

    @Test
    public void girlsPostsLoadAndASelectionReloadsThePickedOnes() throws Exception {
        FragmentActivity activity = open(FragmentActivity.class, null);
        GirlBookDiscussionFragment_xsm fragment = new GirlBookDiscussionFragment_xsm();
        // commitNow adds the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The fragment's root view is the EasyRecyclerView.
        final RecyclerView list = ((EasyRecyclerView) fragment.getView()).getRecyclerView();
        await(() -> list.getAdapter().getItemCount() == 4);

        SelectionEvent event = new SelectionEvent();
        event.sort = "created";
        event.distillate = "true";
        EventBus.getDefault().post(event);
        await(() -> list.getAdapter().getItemCount() == 2);
    }
}
