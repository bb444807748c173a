/*
 * Opens a URL in a plain web view screen with a fixed title and a back button that closes it.
 * launch puts the URL into the "url" extra that onCreate reads.
 */
package com.jw.smartcloud.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;

import com.jw.smartcloud.R;

public class SchemeActivity extends AppCompatActivity {

    public static void launch(Context context, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        Intent intent = new Intent(context, SchemeActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BindingAdapters.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_web_view);
        TextView title = findViewById(R.id.title_text_view);
        title.setText("详情");
        findViewById(R.id.left_back_view).setOnClickListener(v -> {
            finish();
        });
        WebView webView = findViewById(R.id.web_view);
        // Without extras nothing is loaded, and the web view stays empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webView.loadUrl(bundle.getString("url"));
        }

    }
}
