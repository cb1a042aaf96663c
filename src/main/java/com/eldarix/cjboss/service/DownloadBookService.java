/*
 * Downloads a book's chapters into CacheManager. enqueue copies the chapter list and hands the
 * queue to a single worker thread, so queues run one after another in enqueue order. Each queue
 * remembers the generation at the time it was enqueued. stopAllDownloads or onDestroy bumps the
 * generation, which ends the running queue between chapters and skips every older queue still
 * waiting. Progress and completion are posted on the default EventBus.
 */
package com.eldarix.cjboss.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.eldarix.cjboss.ReaderApplication;
import com.eldarix.cjboss.api.ApiClient;
import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.bean.support.DownloadMessage;
import com.eldarix.cjboss.bean.support.DownloadProgress;
import com.eldarix.cjboss.bean.support.DownloadQueue;
import com.eldarix.cjboss.manager.CacheManager;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads chapters into CacheManager for offline reading, one queue after the other on a worker
 * thread. Each chapter posts a DownloadProgress, and a queue's start and end a DownloadMessage.
 */
public class DownloadBookService extends Service {

    /**
     * A single thread, so two queues never download at the same time.
     */
    private static final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** Raised by stopAllDownloads; a queue enqueued before the change stops. */
    private static final AtomicInteger generation = new AtomicInteger();

    public static void enqueue(final DownloadQueue queue) {
        // The generation is read at enqueue time, so a stop called after this point cancels this
        // queue even before it starts.
        final int current = generation.get();
        // The caller's list may change while the queue waits.
        final List<BookMixAToc.mixToc.Chapters> list = new ArrayList<>(queue.list);
        worker.execute(new Runnable() {
            @Override
            public void run() {
                // end is capped at the list size; a queue asking for chapters 1..50 of a
                // 40-chapter list stops at 40.
                download(queue.bookId, list, queue.start, Math.min(queue.end, list.size()),
                        current);
            }
        });
    }

    public static void stopAllDownloads() {
        generation.incrementAndGet();
    }

    private static void download(String bookId, List<BookMixAToc.mixToc.Chapters> list,
                                 int start, int end, int current) {
        ApiClient api = ReaderApplication.getInstance().getAppComponent().getApiClient();
        EventBus.getDefault().post(new DownloadMessage(bookId, "开始缓存", false));
        int failed = 0;
        // Chapters are 1-based and a start below 1 is raised to 1. Chapter i is list.get(i - 1).
        for (int i = Math.max(1, start); i <= end; i++) {
            // Checked before each chapter, so a stop lets the chapter in progress finish, then
            // posts the stopped message with true.
            if (current != generation.get()) {
                EventBus.getDefault().post(new DownloadMessage(bookId, "缓存已停止", true));
                return;
            }
            // A chapter already on disk skips the network but still posts progress, with cached
            // set to true.
            boolean cached = CacheManager.getInstance().hasChapterFile(bookId, i);
            if (!cached) {
                try {
                    // Blocks the worker thread until the first result arrives.
                    ChapterRead data = api.getChapterRead(list.get(i - 1).link).toBlocking()
                            .first();
                    if (data.chapter == null) {
                        throw new IllegalStateException("no text for chapter " + i);
                    }
                    CacheManager.getInstance().saveChapterFile(bookId, i, data.chapter);
                } catch (RuntimeException e) {
                    // A failed chapter is counted and skipped without a progress event, and the
                    // loop moves on to the next chapter.
                    failed++;
                    continue;
                }
            }
            // For example, chapter 7 of a queue ending at 40 reports 7/40.
            EventBus.getDefault().post(new DownloadProgress(bookId, String.format(
                    "正在缓存：%s(%d/%d)", list.get(i - 1).title, i, end), cached));
        }
        // The final message includes the failure count only when some chapters failed.
        EventBus.getDefault().post(new DownloadMessage(bookId,
                failed == 0 ? "缓存完成" : "缓存完成，" + failed + "章失败", true));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Destroying the service cancels the running queue and every queued one.
        stopAllDownloads();
        super.onDestroy();
    }
}
