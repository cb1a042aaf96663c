// Stand-in for Alibaba's feedback SDK screen FeedbackActivity (not served by any registry): a small form.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.eldarix.cjboss.base.ApiPaths;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** A text box and a send button: the text goes as JSON {"content": text} to BASE_URL/feedback. */
public class FeedbackActivity extends Activity {

    private EditText contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        contentView = new EditText(this);
        contentView.setHint("请输入您的意见或建议");
        contentView.setMinLines(5);
        Button send = new Button(this);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(contentView.getText().toString().trim());
            }
        });
        root.addView(contentView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        root.addView(send, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(root);
    }

    private void send(final String content) {
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final boolean sent = post(content);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(FeedbackActivity.this, sent ? "感谢您的反馈" : "发送失败，请重试",
                                Toast.LENGTH_SHORT).show();
                        if (sent) {
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    private boolean post(String content) {
        HttpURLConnection connection = null;
        try {
            byte[] body = new JSONObject().put("content", content).toString().getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(ApiPaths.BASE_URL + "/feedback").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(body);
            out.close();
            return connection.getResponseCode() / 100 == 2;
        } catch (Exception e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
