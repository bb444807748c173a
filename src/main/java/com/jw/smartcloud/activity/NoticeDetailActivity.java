/*
 * Shows one announcement. It reads the id passed by launch, asks the API for the detail, and
 * renders what the view model posts on noticeDetail into text views and a WebView. When the detail
 * has an attachment, its URL and file name are kept in fields. A later closeEvent from the view
 * model runs downloadFile, which asks for storage permission. It then either opens an already
 * saved copy or streams the file into a download folder behind a progress dialog.
 */
package com.jw.smartcloud.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import androidx.lifecycle.ViewModelProvider;

import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.ui.listener.NoticeDetailCancelListener;
import app.ui.listener.NoticeDownloadCallback;
import app.net.RetrofitClient;
import app.image.AppUtils;
import com.zhy.http.okhttp.request.RequestCall;
import app.util.StringFormatter;

import com.jw.smartcloud.R;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.NewsFileBean;
import com.jw.smartcloud.bean.NoticeDetailBean;
import com.jw.smartcloud.databinding.ActivityNoticeDetailBinding;
import com.jw.smartcloud.viewmodel.NoticeDetailVM;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import com.zhy.http.okhttp.request.GetRequest;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class NoticeDetailActivity extends BaseActivity {


    @Override
    public int initContentView() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public int initVariableId() {
        return 32;
    }

    @Override
    public void initData() {
        NoticeDetailVM noticeDetailVM = (NoticeDetailVM) mViewModel;
        // Reads noticeId, so initParam must already have filled it. The request is registered with
        // the view model through addDisposable, and both success and failure are handed to the
        // view model, which feeds noticeDetail.
        noticeDetailVM.addDisposable(StringFormatter.applySchedulers(RetrofitClient.getApiService().getAnnouncementDetail(noticeId)
                .compose(BindingAdapters::handleResponse))
                .subscribe(detail -> noticeDetailVM.onNoticeDetail((NoticeDetailBean) detail),
                        throwable -> noticeDetailVM.onError((Throwable) throwable)));
    }

    /**
     * Announcement id from the "id" extra. It is -1 when the key is missing and null when there
     * are no extras at all.
     */
    public Integer noticeId;

    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            noticeId = bundle.getInt("id", -1);
        }
    }

    /**
     * Builds the intent that initParam reads back under the same "id" key.
     */
    public static void launch(Context context, Integer taskId){
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("id", taskId);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((NoticeDetailVM) mViewModel).setTitleText("公告");
        // The settings below turn on JavaScript and DOM storage and load without cache. They fit
        // wide content into a single zoomable column at font size 20. A plain WebViewClient keeps
        // link navigation inside this view, and mixed HTTP and HTTPS content is allowed.
        WebSettings settings = ((ActivityNoticeDetailBinding) mDataBinding).webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true); // 开启 DOM storage 功能
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setSupportZoom(true); //支持缩放
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true); //内容宽度适用屏布局
        settings.setDisplayZoomControls(true);
        settings.setDefaultFontSize(20);
        ((ActivityNoticeDetailBinding) mDataBinding).webView.setWebViewClient(new WebViewClient());
        ((ActivityNoticeDetailBinding) mDataBinding).webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    @Override
    public BaseViewModel initViewModel() {
        return  new ViewModelProvider(this).get(NoticeDetailVM.class);
    }

    @Override
    public void initViewObservable() {
        ((NoticeDetailVM) mViewModel).noticeDetail.observe(this,data -> {
            // A null detail leaves the screen unchanged.
            if (data != null){
                ((ActivityNoticeDetailBinding) mDataBinding).titleText.setText(data.getAnTitle());
                String insName = data.getInsName();
                String updateName = data.getUpdateName();
                ((ActivityNoticeDetailBinding) mDataBinding).unitText.setText(insName);
                ((ActivityNoticeDetailBinding) mDataBinding).timeText.setText(data.getPushTime());


                // The server's body HTML is wrapped in a minimal document that declares UTF-8, and
                // is loaded with no base URL.
                String text = "<!doctype html>\n" +
                        "<html lang=\"en\">\n" +
                        " <head>\n" +
                        "  <meta charset=\"UTF-8\">\n" +
                        " </head>\n" +
                        " <body>" + data.getAnConText() + " </body>\n" +
                        "</html>";
                ((ActivityNoticeDetailBinding) mDataBinding).webView.loadDataWithBaseURL(null, text, "text/html", "utf-8", null);


                NewsFileBean attachMent = data.getAttachMent();
                // With no attachment the section is hidden, and attachUrl and fileName keep
                // whatever values they held before.
                if (attachMent != null) {
                    ((ActivityNoticeDetailBinding) mDataBinding).attachmentLayout.setVisibility(View.VISIBLE);
                    ((ActivityNoticeDetailBinding) mDataBinding).attachmentNameText.setText(attachMent.getOldName());
                    ((ActivityNoticeDetailBinding) mDataBinding).attachmentSizeText.setText(attachMent.getFileSize());
                    this.attachUrl = attachMent.getAttachUrl();
                    this.fileName = attachMent.getOldName();
                }else{
                    ((ActivityNoticeDetailBinding) mDataBinding).attachmentLayout.setVisibility(View.GONE);
                }

                ((ActivityNoticeDetailBinding) mDataBinding).readCountText.setText(data.getRecNum()+"人已读");
            }

        });

        ((NoticeDetailVM) mViewModel).closeEvent.observe(this,data -> {
            // Any value posted on closeEvent starts the attachment download.
            downloadFile();
        });
    }

    /**
     * Only the detail observer sets these two fields. downloadFile reads both, so an attachment
     * must have been shown first.
     */
    public String attachUrl;
    public String fileName;
    public final void downloadFile() {
        new RxPermissions(this)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // RxPermissions emits true here only when both storage permissions are
                        // granted.
                        if (aBoolean) {
                            final String dir = BindingAdapters.getStoragePath(NoticeDetailActivity.this) + "download/";
                            // getName keeps only the last path part, so a name like
                            // "docs/../report.pdf" becomes "report.pdf".
                            final String name = new File(fileName).getName();
                            final File dest = new File(dir, name);
                            // The canonical parent of the target must be exactly the download
                            // folder. Otherwise the method returns without downloading or telling
                            // the user.
                            File parent = dest.getCanonicalFile().getParentFile();
                            if (parent == null || !parent.equals(new File(dir).getCanonicalFile())) {
                                return;
                            }
                            // Creates the download folder on first use.
                            if (!dest.getParentFile().exists()) {
                                dest.getParentFile().mkdirs();
                            }
                            // A file with the same name already in the folder is opened as it is,
                            // instead of being fetched again.
                            if (dest.exists()) {
                                AppUtils.openFile(dest, NoticeDetailActivity.this);
                            } else {
                                try {
                                    // A failure to create the empty target file is only printed,
                                    // and the download still starts.
                                    dest.createNewFile();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }

                                // The dialog's range is 0 to 100, and touches outside it do not
                                // cancel it. A cancel, for example with back, goes to
                                // NoticeDetailCancelListener.
                                final ProgressDialog pd = new ProgressDialog(NoticeDetailActivity.this);
                                pd.setMax(100);
                                pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                                pd.setCanceledOnTouchOutside(false);
                                pd.setOnCancelListener(new NoticeDetailCancelListener(NoticeDetailActivity.this));
                                pd.show();
                                GetRequest request = new GetRequest(attachUrl, NoticeDetailActivity.this, null, null, 0);

                                RequestCall downloadManager = new RequestCall(request);
                                // The callback gets the folder, name, target file and dialog,
                                // while the request itself fetches attachUrl.
                                downloadManager.execute(new NoticeDownloadCallback(NoticeDetailActivity.this,dir,name,dest,pd));

                            }
                        } else {
                            // A refusal shows a dialog asking for storage permission instead of
                            // downloading.
                            AppUtils.showPermissionDialog(NoticeDetailActivity.this,"我们需要存储权限才能使用，请授权");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors from the permission request are only printed.
                        throwable.printStackTrace();
                    }
                });
    }


}
