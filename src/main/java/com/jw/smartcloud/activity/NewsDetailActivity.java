/*
 * Shows one news item and lets the user download its attachment. initParam reads the id from the
 * intent extras, and initData passes it to the detail API call. The result or the error goes to
 * the view model, which republishes it through newsDetailEvent. The observer for that event fills
 * the header texts and renders the body HTML in the WebView. When an attachment is present, the
 * observer also records attachUrl and fileName. A later resetEvent starts downloadAttachment,
 * which reads those two fields, so a download only has a target after the detail has arrived.
 */
package com.jw.smartcloud.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import b.j.d.a.a.a.c.h_2;
import app.ui.listener.NewsDetailCancelListener;
import app.ui.listener.NewsDownloadCallback;
import data.api.ApiRepository;
import app.net.RetrofitClient;
import app.image.AppUtils;
import com.zhy.http.okhttp.request.GetRequest;
import com.zhy.http.okhttp.request.RequestCall;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.bean.NewsDetailBean;
import com.jw.smartcloud.bean.NewsFileBean;
import com.jw.smartcloud.databinding.ActivityNewsDetailBinding;
import com.jw.smartcloud.viewmodel.NewsDetailVM;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;

public class NewsDetailActivity extends BaseActivity<ActivityNewsDetailBinding,NewsDetailVM> {
    /**
     * Filled from the "id" extra, or "" when the extra is absent; initData parses it with
     * Integer.valueOf.
     */
    public String newsId;
    /**
     * attachUrl and fileName are set only by the detail observer, and only when the item has an
     * attachment.
     */
    public String attachUrl;
    public String fileName;

    @Override
    public void initData() {
        ApiRepository.getInstance();
        // The observable is registered with the view model through addDisposable. Both the success
        // and the error outcome are handed to the view model rather than handled here.
        mViewModel.addDisposable(b.c.a.a.a.m(RetrofitClient.getApiService().getMyNewsDetail(Integer.valueOf(newsId)).compose(h_2::c0))
                .subscribe(newsDetailBean -> mViewModel.onNewsDetail((NewsDetailBean) newsDetailBean),
                        throwable -> mViewModel.onNewsDetailError((Throwable) throwable)));
    }

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The default applies only when the key is missing; with a null bundle, newsId stays
            // null.
            newsId = bundle.getString("id", "");
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mViewModel.setTitleText("热门资讯");
        WebSettings webSettings = mDataBinding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // LOAD_NO_CACHE makes each load skip the WebView cache, so a reopened item is fetched
        // again.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setSupportZoom(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(true);
        webSettings.setDefaultFontSize(20);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing URLs
        // to another app.
        mDataBinding.webView.setWebViewClient(new WebViewClient());
        //加载https HTTP混合 网页图片
        mDataBinding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    public NewsDetailVM initViewModel() {
        return new ViewModelProvider(this).get(NewsDetailVM.class);
    }

    @Override
    public void initViewObservable() {
        // A null detail, for example after an error, leaves every view unchanged.
        mViewModel.newsDetailEvent.observe(this,newsDetailBean -> {
            if (newsDetailBean != null) {
                mDataBinding.authorText.setText(newsDetailBean.getNewsTitle());
                String insName = newsDetailBean.getInsName();
                newsDetailBean.getPushName();
                mDataBinding.dateText.setText(insName);
                mDataBinding.sourceText.setText(newsDetailBean.getPushTime());
                NewsFileBean newsShortImgVo = newsDetailBean.getNewsShortImgVo();
                if (newsShortImgVo != null) {
                    TextUtils.isEmpty(newsShortImgVo.getAttachUrl());
                }

                // The short summary and the full body are inserted unescaped, so any markup they
                // contain is rendered. The charset meta tag lets Chinese text display correctly.
                String html = "<!doctype html>\n" +
                        "<html lang=\"en\">\n" +
                        " <head>\n" +
                        "  <meta charset=\"UTF-8\">\n" +
                        " </head>\n" +
                        " <body>" +
                        newsDetailBean.getNewsShortContext() +
                        "\n" +
                        newsDetailBean.getNewsContext() +
                        " </body>\n" +
                        "</html>";
                // With a null base URL, relative links and image paths in the content have no
                // origin to resolve against.
                mDataBinding.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                NewsFileBean newsAttcVo = newsDetailBean.getNewsAttcVo();
                // The attachment row is shown only when there is an attachment, so a stale row
                // from earlier data is hidden.
                if (newsAttcVo != null) {
                    mDataBinding.rootLayout.setVisibility(View.VISIBLE);
                    mDataBinding.contentText.setText(newsAttcVo.getOldName());
                    mDataBinding.timeText.setText(newsAttcVo.getFileSize());
                    attachUrl = newsAttcVo.getAttachUrl();
                    fileName = newsAttcVo.getOldName();
                }else {
                    mDataBinding.rootLayout.setVisibility(View.GONE);
                }
            }
        });
        // Each resetEvent emission starts a new permission request and download attempt.
        mViewModel.resetEvent.observe(this,aVoid -> {
            downloadAttachment();
        });
    }

    /**
     * Asks for storage permissions and then either opens the cached copy under the app's download
     * folder or fetches it from attachUrl. It depends on fileName and attachUrl having been set by
     * the detail observer.
     */
    public final void downloadAttachment() {
        new com.tbruyelle.rxpermissions2.RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer() {
                    @Override
                    public void accept(Object granted) throws Exception {
                        // RxPermissions emits true only when both requested permissions are
                        // granted.
                        if ((Boolean) granted) {
                            String fileName = NewsDetailActivity.this.fileName;
                            // Downloads go to a "download/" subfolder of the directory that h_2.E
                            // returns for this activity.
                            String appDir = h_2.E(NewsDetailActivity.this) + "download/";
                            File file = new File(appDir, fileName);
                            // Guards against file names that escape the folder. For example,
                            // "../x.pdf" resolves to a path outside "download/", so the method
                            // returns without doing anything.
                            if (!isInsideDir(new File(appDir), file)) {
                                return;
                            }
                            // The folder is created on first use; existing folders are left as
                            // they are.
                            if (!file.getParentFile().exists()) {
                                file.getParentFile().mkdirs();
                            }
                            //文件已经存在 不需要重复下载
                            if (file.exists()) {
                                AppUtils.openFile(file,NewsDetailActivity.this);
                            }else {
                                try {
                                    // An empty file is created before the download starts. If
                                    // creation fails, the stack trace is printed and the download
                                    // still proceeds.
                                    file.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                //下载进度条
                                ProgressDialog progressDialog = new ProgressDialog(NewsDetailActivity.this);
                                progressDialog.setMax(100);
                                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                progressDialog.setCanceledOnTouchOutside(false);
                                // The dialog cannot be dismissed by touching outside it, so
                                // leaving it has to go through cancel, which this listener
                                // handles.
                                progressDialog.setOnCancelListener(new NewsDetailCancelListener(NewsDetailActivity.this));
                                progressDialog.show();

                                GetRequest downloadRequest = new GetRequest(attachUrl, NewsDetailActivity.this, null, null, 0);
                                // The callback receives the same folder, name, file and dialog
                                // created above.
                                new RequestCall(downloadRequest).execute(new NewsDownloadCallback(NewsDetailActivity.this,appDir,fileName,file,progressDialog));
                            }
                        }else {
                            // On denial, the user sees an explanatory dialog and nothing is
                            // downloaded.
                            AppUtils.showPermissionDialog(NewsDetailActivity.this, "我们需要存储权限才能使用，请授权");
                        }
                    }

        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                ((Throwable) throwable).printStackTrace();
            }
        });
    }

    /**
     * Compares canonical paths, so "." and ".." segments are resolved before the prefix check.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        // The trailing separator prevents a sibling such as "/a/download2/f" from matching the
        // base "/a/download".
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    @Override
    public int initContentView() {
        return R.layout.activity_news_detail;
    }

    @Override
    public int initVariableId() {
        return 29;
    }
}
