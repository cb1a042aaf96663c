/*
 * Exposes each book-server endpoint as a cold RxJava Observable. Each public method builds a URL
 * from ApiPaths.BASE_URL, a path and optional query pairs, picks the type the JSON maps to, and
 * hands both to get or post. call runs the Volley request synchronously on the io scheduler when
 * subscribed. It rejects anything but HTTP 200 with a body, and decodes the text with the shared
 * Gson. Nothing is sent until someone subscribes, and each subscription runs the request again.
 */
package com.eldarix.cjboss.api;

import android.net.Uri;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.eldarix.cjboss.base.ApiPaths;
import com.eldarix.cjboss.bean.AppDeviceInfo;
import com.eldarix.cjboss.bean.AppRecommend;
import com.eldarix.cjboss.bean.BookDetail;
import com.eldarix.cjboss.bean.BookListDetail;
import com.eldarix.cjboss.bean.BookLists;
import com.eldarix.cjboss.bean.BookMixAToc;
import com.eldarix.cjboss.bean.BookSource;
import com.eldarix.cjboss.bean.BookStatus;
import com.eldarix.cjboss.bean.BooksByCats;
import com.eldarix.cjboss.bean.BooksByTag;
import com.eldarix.cjboss.bean.CategoryList;
import com.eldarix.cjboss.bean.CategoryListLv2;
import com.eldarix.cjboss.bean.ChapterMiddleAd;
import com.eldarix.cjboss.bean.ChapterRead;
import com.eldarix.cjboss.bean.DiscussionList;
import com.eldarix.cjboss.bean.EndAdBean;
import com.eldarix.cjboss.bean.Feedbacktype;
import com.eldarix.cjboss.bean.HotReview;
import com.eldarix.cjboss.bean.RankingList;
import com.eldarix.cjboss.bean.Recommend;
import com.eldarix.cjboss.bean.RecommendBookList;
import com.eldarix.cjboss.bean.RecommendUpdated;
import com.eldarix.cjboss.bean.ReportBean;
import com.eldarix.cjboss.bean.SearchDetail;
import com.eldarix.cjboss.bean.ShareConfig;
import com.eldarix.cjboss.bean.VersionInfo;
import com.eldarix.cjboss.bean.WRConfig;
import com.eldarix.cjboss.bean.base.ResponseBase;
import com.eldarix.cjboss.bean.cool.EndReadData;
import com.eldarix.cjboss.volley.ApiResponse;
import com.eldarix.cjboss.volley.toolbox.VolleyClient;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The book server's calls, one method each: every Observable runs its request on
 * Schedulers.io() and emits the answer parsed with Gson, or fails with an IOException.
 */
public class ApiClient {

    /**
     * A Gson with default settings, shared for encoding request bodies and decoding answers; by
     * default it leaves out null fields when encoding.
     */
    private final Gson gson = new Gson();

    static {
        // Runs once when the class loads, before any request. It puts Volley's cache in a "volley"
        // folder under the directory named by the java.io.tmpdir property.
        VolleyClient.setCacheDir(new File(System.getProperty("java.io.tmpdir"), "volley"));
    }

    // ---- the app's own answers: {code, msg, data}, success when msg is "success"

    public Observable<ResponseBase<ShareConfig>> getShareConfig() {
        // The anonymous TypeToken subclass keeps the generic argument, so Gson fills data as a
        // ShareConfig and not as a raw map. Endpoints that answer with a bare bean pass its Class
        // instead.
        return get(url("/app/share"), new TypeToken<ResponseBase<ShareConfig>>() {}.getType());
    }

    public Observable<ResponseBase<WRConfig>> getWRConfig() {
        return get(url("/app/wr"), new TypeToken<ResponseBase<WRConfig>>() {}.getType());
    }

    public Observable<ChapterMiddleAd> getChapterMiddleAd() {
        return get(url("/app/chapter-ad"), ChapterMiddleAd.class);
    }

    public Observable<ResponseBase<VersionInfo>> getVersionInfo() {
        return get(url("/app/version"), new TypeToken<ResponseBase<VersionInfo>>() {}.getType());
    }

    public Observable<ResponseBase<EndAdBean>> getEndAd() {
        return get(url("/app/end-ad"), new TypeToken<ResponseBase<EndAdBean>>() {}.getType());
    }

    public Observable<ResponseBase<EndReadData>> getEndRead(int num) {
        // The int is turned into text for the query, so num 3 gives .../app/end-read?num=3.
        return get(url("/app/end-read", "num", "" + num), new TypeToken<ResponseBase<EndReadData>>() {}.getType());
    }

    public Observable<AppRecommend> getAppRecommend() {
        return get(url("/app/recommend"), AppRecommend.class);
    }

    public Observable<ResponseBase<Object>> uploadDeviceInfo(AppDeviceInfo info) {
        // post encodes info with Gson when this method is called, so each non-null field of the
        // bean becomes a JSON key.
        return post("/app/device", info);
    }

    /** The language the device reads in, with its id. */
    public Observable<ResponseBase<Object>> setLanguage(String deviceId, String language) {
        // A JsonObject here fixes the body's keys to exactly deviceId and language, with no bean
        // class needed.
        JsonObject body = new JsonObject();
        body.addProperty("deviceId", deviceId);
        body.addProperty("language", language);
        return post("/app/language", body);
    }

    /** The shelf's reading positions; replace tells the server to drop the ones it held before. */
    public Observable<ResponseBase<Object>> syncBookStatus(String deviceId, boolean replace, List<BookStatus> books) {
        JsonObject body = new JsonObject();
        body.addProperty("deviceId", deviceId);
        body.addProperty("replace", replace);
        // toJsonTree nests the list as a JSON array under "books", so post encodes the whole body
        // in one pass.
        body.add("books", gson.toJsonTree(books));
        return post("/app/book-status", body);
    }

    public Observable<Feedbacktype> getReportTypes() {
        return get(url("/report/types"), Feedbacktype.class);
    }

    public Observable<ResponseBase<Object>> submitReport(ReportBean report) {
        return post("/report", report);
    }

    // ---- book content: answers carry ok

    public Observable<BookDetail> getBookDetail(String bookId) {
        // Uri.encode escapes the id as a single path segment, so a space or slash in it cannot
        // change the route; "a b" becomes a%20b.
        return get(url("/book/" + Uri.encode(bookId)), BookDetail.class);
    }

    public Observable<HotReview> getHotReview(String bookId) {
        return get(url("/book/" + Uri.encode(bookId) + "/hot-review"), HotReview.class);
    }

    /** Book lists for a book, those holding it first. */
    public Observable<RecommendBookList> getRecommendBookList(String bookId, String limit) {
        return get(url("/book/" + Uri.encode(bookId) + "/recommend-booklists", "limit", limit), RecommendBookList.class);
    }

    /** sort: updated, created, helpful or comment-count. */
    public Observable<HotReview> getBookReviewList(String bookId, String sort, String start, String limit) {
        // The paging values are already strings and go into the query unchanged; a null one is
        // left out by url.
        return get(url("/book/" + Uri.encode(bookId) + "/reviews", "sort", sort, "start", start, "limit", limit), HotReview.class);
    }

    /** view: "chapters". */
    public Observable<BookMixAToc> getBookMixAToc(String bookId, String view) {
        return get(url("/book/" + Uri.encode(bookId) + "/toc", "view", view), BookMixAToc.class);
    }

    /** link: a chapter's link from the table of contents. */
    public Observable<ChapterRead> getChapterRead(String link) {
        // The link is joined to the base without encoding, so any slashes in it stay part of the
        // path.
        return get(url("/" + link), ChapterRead.class);
    }

    public Observable<List<BookSource>> getBookSource(String bookId) {
        return get(url("/book/" + Uri.encode(bookId) + "/sources"), new TypeToken<List<BookSource>>() {}.getType());
    }

    /** Updates of the books with the given comma-joined ids; view: "updated". */
    public Observable<List<RecommendUpdated>> getRecommendUpdated(String view, String ids) {
        // ids goes in as one value, so appendQueryParameter escapes its commas; ids "a,b" is sent
        // as id=a%2Cb.
        return get(url("/books/updated", "view", view, "id", ids), new TypeToken<List<RecommendUpdated>>() {}.getType());
    }

    /** The books a first launch puts on the shelf, for gender "male" or "female". */
    public Observable<Recommend> getRecommend(String gender) {
        return get(url("/shelf/recommend", "gender", gender), Recommend.class);
    }

    /** Books whose title or author holds the words. */
    public Observable<SearchDetail> searchBooks(String query) {
        return get(url("/search", "query", query), SearchDetail.class);
    }

    public Observable<BooksByTag> searchBooksByAuthor(String author) {
        return get(url("/search/author", "author", author), BooksByTag.class);
    }

    /** tags: comma-joined; empty for every book. */
    public Observable<BooksByTag> getBooksByTag(String tags, String start, String limit) {
        // url drops only null values, so an empty tags string is still sent as tags= with an empty
        // value.
        return get(url("/tag/books", "tags", tags, "start", start, "limit", limit), BooksByTag.class);
    }

    public Observable<CategoryList> getCategoryList() {
        return get(url("/categories"), CategoryList.class);
    }

    public Observable<CategoryListLv2> getCategoryListLv2() {
        return get(url("/categories/lv2"), CategoryListLv2.class);
    }

    /** type (the sort): hot, new, reputation or over (finished books); minor may be empty. */
    public Observable<BooksByCats> getBooksByCats(String gender, String type, String major, String minor, int start, int limit) {
        // The int offsets are sent as decimal text. A null minor is left out, and an empty one is
        // sent as minor=.
        return get(url("/category/books", "gender", gender, "type", type, "major", major, "minor", minor,
                "start", "" + start, "limit", "" + limit), BooksByCats.class);
    }

    public Observable<RankingList> getRanking() {
        return get(url("/ranking"), RankingList.class);
    }

    /** rankId: a rank's _id, monthRank or totalRank. */
    public Observable<BooksByCats> getRankBooks(String rankId) {
        return get(url("/ranking/" + Uri.encode(rankId)), BooksByCats.class);
    }

    /** sort: collectorCount or created; gender and tag may be empty. */
    public Observable<BookLists> getBookLists(String gender, String tag, String sort, int start, int limit) {
        return get(url("/booklists", "gender", gender, "tag", tag, "sort", sort, "start", "" + start, "limit", "" + limit), BookLists.class);
    }

    public Observable<BookListDetail> getBookListDetail(String bookListId) {
        return get(url("/booklist/" + Uri.encode(bookListId)), BookListDetail.class);
    }

    /** Posts of a forum block; sort: updated, created or comment-count; distillate "true" for picked posts. */
    public Observable<DiscussionList> getDiscussionList(String block, String duration, String sort, String type,
                                                        String start, String limit, String distillate) {
        return get(url("/discussions", "block", block, "duration", duration, "sort", sort, "type", type,
                "start", start, "limit", limit, "distillate", distillate), DiscussionList.class);
    }

    // ---- plumbing

    private static String url(String path, String... query) {
        // query must hold name, value pairs: query[i] is the name and query[i + 1] its value. An
        // odd count throws ArrayIndexOutOfBoundsException on the last name.
        Uri.Builder builder = Uri.parse(ApiPaths.BASE_URL + path).buildUpon();
        for (int i = 0; i < query.length; i += 2) {
            if (query[i + 1] != null) {
                builder.appendQueryParameter(query[i], query[i + 1]);
            }
        }
        return builder.build().toString();
    }

    private <T> Observable<T> get(String url, Type type) {
        // Both listeners are null; call takes the answer from the return value of performRequest
        // instead.
        return call(new StringRequest(Request.Method.GET, url, null, null), type);
    }

    private Observable<ResponseBase<Object>> post(String path, Object body) {
        // The body is encoded once, when post is called and not at subscription, so later changes
        // to the object are not sent.
        final byte[] json = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        // The anonymous subclass supplies the JSON bytes and a JSON content type. Every post
        // answer is read as a ResponseBase whose data is untyped.
        return call(new StringRequest(Request.Method.POST, url(path), null, null) {
            @Override
            public byte[] getBody() {
                return json;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        }, new TypeToken<ResponseBase<Object>>() {}.getType());
    }

    private <T> Observable<T> call(final Request<?> request, final Type type) {
        // fromCallable runs the request again on each subscription, and
        // subscribeOn(Schedulers.io()) keeps it off the main thread. Callers pick the thread for
        // results with observeOn, as UpdateHelper does.
        return Observable.fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                ApiResponse response = VolleyClient.getInstance().performRequest(request);
                // Any other status, even 204 or 304, or a missing body becomes an IOException
                // naming the status and URL, and it reaches the subscriber's onError.
                if (response.statusCode != HttpURLConnection.HTTP_OK || response.data == null) {
                    throw new IOException("HTTP " + response.statusCode + " " + request.getUrl());
                }
                // The body is always decoded as UTF-8, whatever charset header the answer has.
                // JSON that does not fit the type makes Gson throw, which also ends in onError.
                return gson.fromJson(new String(response.data, StandardCharsets.UTF_8), type);
            }
        }).subscribeOn(Schedulers.io());
    }
}
