package com.eldarix.cjboss.view.recyclerview;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eldarix.cjboss.view.recyclerview.adapter.BaseViewHolder;
import com.eldarix.cjboss.view.recyclerview.adapter.RecyclerArrayAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EasyRecyclerViewTest {

    public static class TextAdapter extends RecyclerArrayAdapter<String> {
        public TextAdapter(Activity context) {
            super(context);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder<String>(new TextView(parent.getContext())) {
                @Override
                public void setData(String item) {
                    ((TextView) itemView).setText(item);
                }
            };
        }
    }

    @Test
    public void rowTapsReachListenersAndLastRowAsksForMoreUntilAnEmptyPage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        EasyRecyclerView list = new EasyRecyclerView(activity);
        activity.setContentView(list);
        list.setLayoutManager(new LinearLayoutManager(activity));
        final TextAdapter adapter = new TextAdapter(activity);
        final List<String> calls = new ArrayList<>();
        adapter.setOnItemClickListener(position -> calls.add("click " + position));
        adapter.setOnItemLongClickListener(position -> {
            calls.add("long " + position);
            return position == 1;
        });
        adapter.setMore(() -> calls.add("more"));
        list.setAdapter(adapter);
        adapter.addAll(Arrays.asList("a", "b", "c"));
        shadowOf(Looper.getMainLooper()).idle();

        View row = list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView;
        assertEquals("b", ((TextView) row).getText().toString());
        row.performClick();
        assertTrue(row.performLongClick());
        assertFalse(list.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performLongClick());
        assertEquals(Arrays.asList("more", "click 1", "long 1", "long 2"), calls);

        // A page arrives: the new last row asks again; an empty page stops that.
        adapter.addAll(Collections.singletonList("d"));
        shadowOf(Looper.getMainLooper()).idle();
        adapter.addAll(Collections.<String>emptyList());
        adapter.add("e");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("more", "click 1", "long 1", "long 2", "more"), calls);
    }
}
