package com.eldarix.cjboss.volley.toolbox;

import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

/**
 * The queue's response cache: Volley's disk cache, trimmed to maxBytes least recently used first.
 */
public class DiskLruCache extends DiskBasedCache {

    public DiskLruCache(File rootDirectory, int maxBytes) {
        super(rootDirectory, maxBytes);
    }
}
