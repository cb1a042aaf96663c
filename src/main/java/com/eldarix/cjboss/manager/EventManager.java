/*
 * Static helpers that post plain, non-sticky events on the default EventBus, so only subscribers
 * registered at posting time receive them; only SubEvent carries data, the minor and sortType
 * passed in.
 */
package com.eldarix.cjboss.manager;

import com.eldarix.cjboss.bean.support.RefreshCollectionIconEvent;
import com.eldarix.cjboss.bean.support.RefreshCollectionListEvent;
import com.eldarix.cjboss.bean.support.SubEvent;

import org.greenrobot.eventbus.EventBus;

public class EventManager {

    public static void refreshCollectionList() {
        EventBus.getDefault().post(new RefreshCollectionListEvent());
    }

    public static void refreshCollectionIcon() {
        EventBus.getDefault().post(new RefreshCollectionIconEvent());
    }

    public static void refreshSubCategory(String minor, String sortType) {
        EventBus.getDefault().post(new SubEvent(minor, sortType));
    }

}
