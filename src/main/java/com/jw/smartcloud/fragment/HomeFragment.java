/*
 * Fills the home screen from the view model: a notice banner, a news list, a WebView that shows
 * the first web item, and a second list with the remaining web items. On the first resume,
 * observeData subscribes to the view model's three events and to three bus channels for avatar,
 * unread count and request completion, then the three loads start with the refresh spinner shown.
 * Pull-to-refresh repeats the loads. Taps on notices and news, and calls from page script through
 * the "android" bridge, open other activities with a URL or ids in a Bundle.
 */
package com.jw.smartcloud.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.StringFormatter;
import com.jw.smartcloud.databinding.adapter.BindingAdapters;
import app.data.LiveEventBus;
import app.net.RetrofitClient;
import app.image.AppUtils;
import lib.logger.core.Logger;

import com.jw.smartcloud.activity.WebViewActivity;
import com.jw.smartcloud.activity.workbench.InitiateProcessActivity;
import com.jw.smartcloud.activity.workbench.ProcessDetailActivity;
import com.jw.smartcloud.adapter.HomeNewsAdapter;
import com.jw.smartcloud.adapter.HomeNoticeBannerAdapter;
import com.jw.smartcloud.adapter.HomeWebViewAdapter;
import com.jw.smartcloud.base.BaseFragment;
import com.jw.smartcloud.bean.HomeWebViewBean;
import com.jw.smartcloud.bean.NewsBean;
import com.jw.smartcloud.bean.NoticeBean;
import com.jw.smartcloud.databinding.FragmentHomeBinding;
import com.jw.smartcloud.viewmodel.HomeViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 首页
 */
public class HomeFragment extends BaseFragment<FragmentHomeBinding, HomeViewModel> {

    public HomeNewsAdapter newsAdapter;
    public HomeWebViewAdapter webViewAdapter;
    public boolean needLoad = true;

    @Override
    public int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return 2131493050;
    }

    @Override
    public int getVariableId() {
        return 19;
    }

    @Override
    public HomeViewModel initViewModel() {
        return new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.overlayView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, BindingAdapters.getStatusBarHeight(getActivity())));
        binding.refreshLayout.setColorSchemeResources(2131099708);
        // Pull-to-refresh resets the view model's retry counter to 3 and enables retries before
        // reloading all three sections. The spinner stops when a true home_request_remain event
        // arrives.
        binding.refreshLayout.setOnRefreshListener(() -> {
            viewModel.retryCount = 3;
            viewModel.retryEnabled = true;
            viewModel.loadNotices();
            viewModel.loadNews();
            viewModel.loadWebViews();
        });
        binding.bannerView.addBannerLifecycleObserver(this)//添加生命周期观察者
                .setAdapter(new HomeNoticeBannerAdapter(null), true)
                .setOnBannerListener((data, position) -> {
                    // Only NoticeBean.ListBean items open a page. The URL carries the URL-encoded
                    // token, the notice page path, the notice's integer id and a random rdm value
                    // that makes each URL distinct. If encoding fails, the raw token is used.
                    if (data != null && data instanceof NoticeBean.ListBean) {
                        Bundle bundle = new Bundle();
                        String token = AppUtils.getToken();
                        try {
                            token = URLEncoder.encode(token, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String url = "http://www.cloud-portal.example:8087/pages/redirect/index";
                        url += "?token=" + token;
                        url += "&url=/pages/site-demo/noticeContent";
                        url += "&id=" + ((NoticeBean.ListBean) data).getAnId().intValue();
                        url += "&rdm=" + Math.random();
                        bundle.putString("url", url);
                        openActivity(WebViewActivity.class, bundle);
                    }
                });

        //初始化webView控件
        binding.webView.setWebViewClient(new WebViewClient());
        //支持js交互
        WebSettings webSetting = binding.webView.getSettings();
        // JavaScript lets the loaded page call openAppNativeView and openApplicationPage through
        // the bridge registered as "android" further down.
        webSetting.setJavaScriptEnabled(true);
        //启用localStorage和essionStorage
        webSetting.setDomStorageEnabled(true);
        //缓存相关设置
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setSupportZoom(true);
        // Overview mode together with a wide viewport zooms pages out so their full width fits the
        // WebView.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(//当WebView使用此方法时，它会试图把网页的内容全部尺寸放入WebView自身的宽度中
                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);// 适应内容大小
        webSetting.setDisplayZoomControls(true);
        webSetting.setDefaultFontSize(15);
        webSetting.setAllowContentAccess(true); // 是否可访问Content Provide的资源，默认值 true
        webSetting.setAllowFileAccess(true);    // 是否可访问本地文件，默认值 true
        // 是否允许通过file url加载的Javascript读取其他的本地文件
        webSetting.setAllowFileAccessFromFileURLs(false);
        // 是否允许通过file url加载的Javascript可以访问其他的源，包括其他的文件和http，https等其他的源
        webSetting.setAllowUniversalAccessFromFileURLs(false);
        // 增加js与原生数据交互的方法
        binding.webView.addJavascriptInterface(this, "android");
        //不加载混合内容
        binding.webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        newsAdapter = new HomeNewsAdapter();
        binding.firstList.setNestedScrollingEnabled(false);
        binding.firstList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.firstList.setAdapter(newsAdapter);
        newsAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            String token = AppUtils.getToken();
            try {
                token = URLEncoder.encode(token, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // The tapped item is read from newsAdapter by position, so its id matches the row
            // shown.
            NewsBean newsBean = (NewsBean) newsAdapter.getItem(position);
            String newsId = newsBean.getNewsId();
            String url;
            // The page depends on RetrofitClient.baseUrl. For that one base URL the news opens
            // through the redirect page with the encoded token. For any other base URL the news
            // page opens directly with only id and rdm.
            if (RetrofitClient.baseUrl.equals("http://api.cloud-portal.example:9527")) {
                url = "http://www.cloud-portal.example:8087/pages/redirect/index";
                url += "?token=" + token;
                url += "&url=/pages/site-demo/newsContent";
                url += "&id=" + newsId;
                url += "&rdm=" + Math.random();
            } else {
                url = "http://news.demo-portal.example:8087/pages/site-demo/newsContent?";
                url += "id=" + newsId;
                url += "&rdm=" + Math.random();
            }
            bundle.putString("url", url);
            openActivity(WebViewActivity.class, bundle);
        });

        webViewAdapter = new HomeWebViewAdapter();
        binding.secondList.setNestedScrollingEnabled(false);
        binding.secondList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.secondList.setAdapter(webViewAdapter);
    }

    /**
     * Attaches observers to the view model's three result events and three bus channels. Each call
     * adds a new set of lambdas, which is why onResume runs it only behind needLoad.
     */
    public void observeData() {
        viewModel.webViewEvent.observe(this, result -> {
            // An empty or null result changes nothing. Item 0 drives the WebView: contextType "1"
            // loads modelUrl with the token and rdm appended, "2" renders modelContext as HTML,
            // and any other type leaves the WebView as it was.
            if (result != null && result.size() > 0) {
                HomeWebViewBean bean = result.get(0);
                switch (bean.getContextType()) {
                    case "1":
                        String token = AppUtils.getToken();
                        try {
                            token = URLEncoder.encode(token, "utf-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        String url = bean.getModelUrl();
                        // getUrlSeparator keeps the query valid. For example, "page?a=1" gets
                        // "&token=..." while "page" gets "?token=...", and both end with a fresh
                        // random rdm.
                        url = StringFormatter.newBuilder(url).append(getUrlSeparator(url)).append("token=").append(token)
                                .append("&rdm=").append(Math.random()).toString();
                        binding.webView.loadUrl(url);
                        break;
                    case "2":
                        binding.webView.loadData(bean.getModelContext(), "text/html", "utf-8");
                        break;
                }

                //刷新推荐
                List<HomeWebViewBean> newData = new ArrayList<>();
                // Copying starts at index 1 because item 0 is in the WebView, so five results give
                // four list rows.
                for (int i = 1; i < result.size(); i++) {
                    newData.add(result.get(i));
                }
                webViewAdapter.getData().clear();
                webViewAdapter.notifyDataSetChanged();
                webViewAdapter.setList(newData);
            }
        });

        viewModel.newsEvent.observe(this, result -> {
            if (result != null) {
                newsAdapter.setList(result);
            }
        });
        viewModel.noticeEvent.observe(this, result -> {
            if (result != null) {
                // An empty notice list keeps the banner's previous data instead of clearing it.
                if (result.getList().size() > 0) {
                    binding.bannerView.getAdapter().setDatas(result.getList());
                }

            }
        });

        //通过eventBus修改头像
        LiveEventBus.Holder.INSTANCE.with("personal_details_change")
                .observe(this, result -> {
                    // Only a true personal_details_change event sets nameText, to the current
                    // avatar value. False or null is ignored.
                    if (result != null && (Boolean) result) {
                        String avatar = AppUtils.currentAvatar();
                        viewModel.nameText.set(avatar);
                    }
                });

        LiveEventBus.Holder.INSTANCE.with("unread_message_count")
                .observe(this, result -> {
                    if (result != null) {
                        // Counts above 99 show as "99+", so 120 displays "99+" and 42 displays
                        // "42". The caption is visible only for counts above 0, so 0 hides it.
                        if ((Integer) result > 99) {
                            viewModel.noticeText.set("99+");
                        } else {
                            viewModel.noticeText.set(String.valueOf(result));
                        }
                        if ((Integer) result > 0) {
                            binding.captionText.setVisibility(View.VISIBLE);
                        } else {
                            binding.captionText.setVisibility(View.GONE);
                        }
                    }
                });
        LiveEventBus.Holder.INSTANCE.with("home_request_remain")
                .observe(this, result -> {
                    // A true value only stops the refresh spinner started in onResume or by
                    // pull-to-refresh.
                    if (result != null && (Boolean) result)
                        binding.refreshLayout.setRefreshing(false);
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // observeData runs before the three loads start, and needLoad limits both to the first
        // resume of this instance. After that, reloading happens only through pull-to-refresh.
        if (needLoad) {
            observeData();
            binding.refreshLayout.setRefreshing(true);
            viewModel.retryEnabled = true;
            viewModel.loadNotices();
            viewModel.loadNews();
            viewModel.loadWebViews();
            needLoad = false;
        }
    }

    /**
     * Called from page script through the WebView bridge, which runs it on a WebView thread, not
     * the main thread. "2" opens the process detail for instanceId, "2002" opens
     * InitiateProcessActivity with instanceId as flowId and interfaceNo as from, and other values
     * do nothing.
     */
    @JavascriptInterface
    public void openAppNativeView(String interfaceNo, String instanceId, String id, String name) {
        Bundle bundle = new Bundle();
        switch (interfaceNo) {
            case "2"://流程详情
                bundle.putString("instanceId", instanceId);
                ProcessDetailActivity.start(getContext(), instanceId);
                break;
            case "2002"://流程表单
                bundle.putString("flowId", instanceId);
                bundle.putString("from", interfaceNo);
                openActivity(InitiateProcessActivity.class, bundle);
                break;

        }
    }

    /**
     * Called from page script. It logs the URL, then opens WebViewActivity with url and with type
     * stored under the key color.
     */
    @JavascriptInterface
    public void openApplicationPage(String url, String type) {
        Bundle bundle = new Bundle();
        Logger.log(url);
        bundle.putString("url", url);
        bundle.putString("color", type);
        WebViewActivity.start(getContext(), bundle);
    }

    /**
     * Returns "&" when the URL already has a query and "?" otherwise. For example, "a?b=1" gives
     * "&" and "a" gives "?".
     */
    public final String getUrlSeparator(String url) {
        if (url.contains("?"))
            return "&";
        else
            return "?";
    }

}
