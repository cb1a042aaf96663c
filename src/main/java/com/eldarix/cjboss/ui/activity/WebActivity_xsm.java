/*
 * Shows the web page named by the "typeurl" intent extra in a WebView with JavaScript on, keeps
 * following links inside that view, and puts each page title in the title text view, since the
 * toolbar title is set empty. The WebView is torn down in onDestroy before the activity goes away.
 */
package com.eldarix.cjboss.ui.activity;

import android.annotation.SuppressLint;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.eldarix.cjboss.R;
import com.eldarix.cjboss.component.ActivityModule;
import com.eldarix.cjboss.component.ComponentBuilder;
import com.eldarix.cjboss.base.BaseActivity;

public class WebActivity_xsm extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.txt_title)
    TextView textView;
    public WebSettings settings;

    // Sorts a fixed array in ascending order and prints each value.
    public void printSortedNumbers(){
        // Ten distinct values, so the loop below prints 0 through 9, one per line.
        int[] numbers={9,3,7,2,5,8,1,0,4,6};
        for(int i=0;i<numbers.length;i++){
            // Each pass swaps smaller later values into numbers[i], so the first pass ends with 0
            // at index 0.
            int min=numbers[i];
            for(int j=i;j<numbers.length;j++){
                if(numbers[j]<min){
                    min=numbers[j];
                    int temp=numbers[i];

                    numbers[i]=min;
                    numbers[j]=temp;

                }
            }
        }
        for(int i=0;i<numbers.length;i++){
            // Concatenating with "" turns the int into a String for println.
            System.out.println(""+numbers[i]);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_self;
    }

    @Override
    protected void injectComponent(ActivityModule activityModule) {
        ComponentBuilder.builder().activityModule(activityModule).build().inject(this);

    }
    @Override
    public void initToolbar() {
        mCommonToolbar.setTitle("");
        mCommonToolbar.setNavigationIcon(R.drawable.ab_back_xsm);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initViews() {
       // The settings are kept in a public field, so other code can change them after this runs.
       settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("typeurl"));
    }

    @Override
    public void initListeners() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every navigation in this same view and returns true, so the link is not
                // handed to another app.
                view.loadUrl(url);
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title arrives after the page starts loading, so the text view starts empty
                // and then shows the page title.
                textView.setText(title);
            }
        });
    }
    @Override
    protected void onDestroy() {
        if (webView!=null) {
            // The view is blanked and its history cleared, then it is detached from its parent,
            // because destroy expects a view that is no longer attached.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
