/*
 * Shows one paged list that holds either notices or news, chosen by the "tag" extra, inside a
 * pull-to-refresh layout. The tag goes to the view model before the first automatic refresh. The
 * view model then posts each loaded page on newsEvent or noticeEvent. The matching observer
 * replaces or appends adapter data, depending on the view model's page number, and tells the
 * layout whether more pages remain. Tapping a row opens a detail screen, and the keyboard's search
 * key starts a fresh refresh.
 */
package com.jw.smartcloud.activity;

import android.os.Bundle;
import android.view.inputmethod.EditorInfo;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.net.RetrofitClient;
import app.image.ToastUtils;
import app.image.AppUtils;

import com.jw.smartcloud.R;
import com.jw.smartcloud.adapter.NewsAdapter;
import com.jw.smartcloud.adapter.NoticeAdapter;
import com.jw.smartcloud.base.BaseActivity;
import com.jw.smartcloud.base.BaseViewModel;
import com.jw.smartcloud.bean.NewsBean;
import com.jw.smartcloud.bean.NoticeBean;
import com.jw.smartcloud.databinding.ActivityNewsNoticeBinding;
import com.jw.smartcloud.viewmodel.NewsNoticeLVM;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class NewsNoticeActivity extends BaseActivity {


    /**
     * List mode and screen title. It stays null when the activity starts without extras, and a
     * null tag selects the news list.
     */
    public String tag;

    /**
     * initView creates only one of the two adapters, chosen by tag; the other stays null.
     */
    public NewsAdapter newsAdapter;
    public NoticeAdapter noticeAdapter;

    @Override
    public int initContentView() {
        return R.layout.activity_news_notice;
    }
    @Override
    public int initVariableId() {
        return 30;
    }
    @Override
    public void initParam() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives an empty string, which also selects the news list.
            tag = bundle.getString("tag", "");
        }
    }
    /**
     * Hands the tag to the view model before starting the automatic refresh, so the first load
     * already has the list mode.
     */
    @Override
    public void initData() {
        ((NewsNoticeLVM) mViewModel).tag = tag;


        ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ((NewsNoticeLVM) mViewModel).setTitleText(tag);
        ((ActivityNewsNoticeBinding) mDataBinding).listView.setLayoutManager(new LinearLayoutManager(this));
        // Only this exact label selects notices. Any other tag, including an empty or null one,
        // falls to the news branch.
        if("通知公告".equals(tag)){
            noticeAdapter = new NoticeAdapter();
            ((ActivityNewsNoticeBinding) mDataBinding).listView.setAdapter(noticeAdapter);
            noticeAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                String token1 = AppUtils.getToken();
                try {
                    token1 = URLEncoder.encode(token1,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                int anId = noticeAdapter.getItem(position).getAnId();

                String url = RetrofitClient.baseUrl.equals("http://api.portal.example:9527") ? "http://www.portal.example:8087/pages/redirect/index?token=" + token1 + "&url=/pages/district-demo/noticeContent&id=" + anId + "&rdm=" + Math.random() :
                        "http://center1.river.example:8087/pages/district-demo/noticeContent?id=" + anId + "&rdm=" + Math.random();


                bundle.putString("url", url);
                // Only the row's announcement id is passed on, through launch; the detail screen
                // loads the content itself.
                NoticeDetailActivity.launch(this, anId);
            });
        }else{
            newsAdapter = new NewsAdapter();
            ((ActivityNewsNoticeBinding) mDataBinding).listView.setAdapter(newsAdapter);
            newsAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                // The token is URL-encoded so it can sit in a query string. If encoding throws,
                // the raw token is kept.
                String token1 = AppUtils.getToken();
                try {
                    token1 = URLEncoder.encode(token1,"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                String newsId = newsAdapter.getItem(position).getNewsId();

                // The link form depends on the configured API base address. For one fixed address,
                // the content page is reached through a redirect page that carries the encoded
                // token. For any other address, the content page is opened directly by id. The
                // random rdm value makes each generated link differ.
                String url = RetrofitClient.baseUrl.equals("http://api.portal.example:9527") ? "http://www.portal.example:8087/pages/redirect/index?token=" + token1 + "&url=/pages/district-demo/newsContent&id=" + newsId + "&rdm=" + Math.random() :
                        "http://center1.river.example:8087/pages/district-demo/newsContent?id=" + newsId + "&rdm=" + Math.random();


                bundle.putString("url", url);
                bundle.putString("id", newsId);
                // The detail screen receives both the prepared link and the news id in the bundle.
                this.startActivity(NewsDetailActivity.class, bundle);
            });
        }
    }
    @Override
    public BaseViewModel initViewModel() {
        return new ViewModelProvider(this).get(NewsNoticeLVM.class);
    }

    @Override
    public void initViewObservable() {
        //通知UI完成刷新数据
        ((NewsNoticeLVM) mViewModel).newsEvent.observe(this, bean -> {
            // A page number of 1 or below means this result answers a refresh, so only then is the
            // refresh indicator closed.
            if (((NewsNoticeLVM) mViewModel).getPageNum() <= 1) {
                ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishRefresh();
            }
            if (bean != null) { //请求成功
                List<NewsBean> list = bean.getList();
                // Later pages are appended. The first page replaces whatever the list held, so a
                // refresh does not stack rows on old ones.
                if (((NewsNoticeLVM) mViewModel).getPageNum() > 1) {
                    newsAdapter.addData(list);
                } else {
                    //第一次请求没有数据的时候,提示暂无数据
                    if (list.size() == 0) {
                        ToastUtils.show(getString(R.string.empyt_data));
                    }
                    newsAdapter.setList(list);
                }
                // Example: with total 25 and pages of 10, two pages leave 20 rows, and 20 < 25, so
                // loading more stays enabled. After the third page the adapter holds 25, and the
                // footer switches to no more data.
                int total = bean.getTotal();
                //如果当前列表的数据大于等于服务器总数据的时候,提示已加载全部
                if (newsAdapter.getData().size() < total ) {
                    ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishLoadMore(true);
                } else {
                    //已加载全部
                    ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else { //请求失败
                ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishLoadMore(false);
            }

        });

        ((NewsNoticeLVM) mViewModel).noticeEvent.observe(this, bean -> {
            // Same flow as the news observer, applied to notice rows and noticeAdapter.
            if (((NewsNoticeLVM) mViewModel).getPageNum() <= 1) {
                ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishRefresh();
            }
            if (bean != null) { //请求成功
                List<NoticeBean.ListBean> list = bean.getList();
                if (((NewsNoticeLVM) mViewModel).getPageNum() > 1) {
                    noticeAdapter.addData(list);
                } else {
                    //第一次请求没有数据的时候,提示暂无数据
                    if (list.size() == 0) {
                        ToastUtils.show(getString(R.string.empyt_data));
                    }
                    noticeAdapter.setList(list);
                }
                int total = bean.getTotal();
                //如果当前列表的数据大于等于服务器总数据的时候,提示已加载全部
                if (noticeAdapter.getData().size() < total ) {
                    ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishLoadMore(true);
                } else {
                    //已加载全部
                    ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishLoadMoreWithNoMoreData();
                }
            } else { //请求失败
                ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.finishLoadMore(false);
            }

        });

        //点击搜索按钮
        ((ActivityNewsNoticeBinding) mDataBinding).searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts the keyboard's search action, or an unspecified action that carries a key
            // event, such as a hardware Enter press. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                // Hides the keyboard, then starts a new refresh through the same entry point that
                // initData uses for the first load.
                AppUtils.hideKeyboard(this);
                ((ActivityNewsNoticeBinding) mDataBinding).refreshLayout.autoRefresh();
                return true;
            }
            return false;
        });
    }
}
