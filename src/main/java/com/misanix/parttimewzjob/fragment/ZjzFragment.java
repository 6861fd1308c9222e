/*
 * Shows a screen titled 精选 with an image banner and a list of items fetched through
 * RetrofitService, with pull-to-refresh and pull-up paging. onCreateView binds the views, sets up
 * refresh and the adapter, then sends the banner request and the first list request. Replies fill
 * bannerList and linkList, and data, which grows page by page and is the list that both the
 * adapter and the item click read. num tracks the page: refresh clears data and returns to page 1,
 * and load more asks for the next page. Banner pictures load from the API base address plus each
 * path, and tapping a banner page opens its link only when the link contains "http".
 */
package com.misanix.parttimewzjob.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.parttimewzjob.R;
import com.misanix.parttimewzjob.activity.NewsDetialsActivity;
import com.misanix.parttimewzjob.adapter.ZjzListAdapter;
import com.misanix.parttimewzjob.bean.HomeBannerBean;
import com.misanix.parttimewzjob.bean.HomeListBean;
import com.misanix.parttimewzjob.net.MyCallBack;
import com.misanix.parttimewzjob.net.OnItemCilckListener;
import com.misanix.parttimewzjob.net.RetrofitHelper;
import com.misanix.parttimewzjob.net.RetrofitService;

import java.util.ArrayList;
import java.util.List;

public class ZjzFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and used once in onDestroyView, where it clears the
     * bound view fields.
     */
    Unbinder unbinder;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;
    Context mContext;
    @BindView(R.id.banner)
    ConvenientBanner banner;

    /**
     * Filled side by side with bannerList in getBanner, so index i of each belongs to the same
     * banner picture and a page click can look up its link by position.
     */
    List<String> linkList = new ArrayList<>();
    List<String> bannerList = new ArrayList<>();
    /**
     * Grows by one page per successful getList and is emptied only on refresh, so after pages 1
     * and 2 it holds both in order. The adapter and the item click both read this same list.
     */
    List<HomeListBean.DataBean> data = new ArrayList<>();
    ZjzListAdapter adapter;
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    /**
     * Page number sent to homeList. It starts at 1, goes back to 1 on refresh and goes up by one
     * on each load more, back down when that page fails.
     */
    int num = 1;
    @Override
    public void onAttach(Context context) {
        // The host activity is kept here and later serves as the context for the adapter, the
        // layout manager and the browser intent.
        mContext = getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.zjz_frg_layout, null);
        // Must come before the lines below, which use titleBack and titleName as set by this call.
        unbinder = ButterKnife.bind(this, view);
        titleBack.setVisibility(View.GONE);
        titleName.setText("精选");
        initFresh();//下拉刷新初始化
        // The adapter must exist before getList's callback calls adapter.setData.
        initAdapter();//新闻初始化
        getBanner();//网络请求
        getList();
        return view;
    }

    private void getList() {
        // The page goes out as a string, so num 3 is sent as "3". The other arguments stay fixed,
        // and the leading "2" is also the first argument of homeBanner below.
        RetrofitHelper.getInstance().create(RetrofitService.class).homeList("2",
                String.valueOf(num), "15", "9", "", "", "")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // A reply with null data adds nothing and leaves the adapter as it was.
                        // Otherwise the new rows are appended after those already held.
                        HomeListBean homeListBean = new Gson().fromJson(json, HomeListBean.class);
                        if (homeListBean.getData() != null) {
                            data.addAll(homeListBean.getData());
                            adapter.setData(data);
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        // Asked for again on the next load more.
                        num--;
                    }
                });
    }

    private void getBanner() {
        RetrofitHelper.getInstance().create(RetrofitService.class).homeBanner("2", "9")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // The answer may come after onDestroyView has unbound the views.
                        if (getView() == null) {
                            return;
                        }
                        // Both lists are emptied before each parse, so a refresh replaces the
                        // banner pages rather than appending a second copy.
                        bannerList.clear();
                        linkList.clear();
                        HomeBannerBean homeBannerBean = new Gson().fromJson(json, HomeBannerBean.class);
                        // Any code other than "200" leaves both lists empty, which hides the
                        // banner below.
                        if (homeBannerBean.getCode().equals("200")) {
                            for (int i = 0; i < homeBannerBean.getData().getPictureList().size(); i++) {
                                bannerList.add(homeBannerBean.getData().getPictureList().get(i).getPictureUr());
                                linkList.add(homeBannerBean.getData().getPictureList().get(i).getPictureSkip());
                            }
                        }
                        if (!bannerList.isEmpty()){
                            banner.setVisibility(View.VISIBLE);
                            initBanner();
                        }else{
                            banner.setVisibility(View.GONE);
                        }
                    }

                    // A failed banner request leaves the banner as it was.
                    @Override
                    public void onFail(String error) {

                    }
                });
    }
    private void initFresh() {

        // Load more then waits for an explicit pull-up by the user.
        fresh.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        fresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The reload runs after 1000 ms, while finishRefresh below is called at once, so
                // the refresh header closes before the new requests go out.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The rows are cleared and the adapter is told before page 1 is requested
                        // again, so the old rows do not stay above the new ones.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        num=1;
                        getBanner();
                        getList();
                    }
                }, 1000);
                refreshLayout.finishRefresh();
            }
        });
        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Together with num-- in getList's onFail, this keeps num on the last page
                        // that loaded. From 2, a failed page 3 puts num back to 2, and the next
                        // pull asks for 3 again. A failed first page drops num to 0, so the next
                        // pull asks for page 1.
                        num++;
                        getList();
                    }
                }, 1000);
                // As with refresh, the footer is closed at once, before the delayed request is
                // sent.
                refreshLayout.finishLoadMore();
            }

        });
    }
    private void initAdapter() {
        adapter = new ZjzListAdapter(mContext);
        // With vertical scrolling turned off, the list itself never scrolls vertically.
        rv.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rv.setAdapter(adapter);
        adapter.setOnItemCilckListener(new OnItemCilckListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent=new Intent(mContext, NewsDetialsActivity.class);
                // position indexes data, the same list the adapter was given, so rows and entries
                // line up.
                intent.putExtra("txt",data.get(position).getDetails());
                startActivity(intent);
            }
        });
    }

    /**
     * Called after each banner reply that has pictures. The banner gets bannerList as its pages
     * and one LocalImageHolderView per page from the creator.
     */
    private void initBanner() {
        banner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new LocalImageHolderView();
                    }
                }, bannerList)
                //显示翻页指示器
                .setPointViewVisible(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Links without "http" are ignored. Others are opened with ACTION_VIEW,
                        // which leaves the choice of app to the system.
                        if (linkList.get(position).contains("http")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(linkList.get(position)));//Url 就是你要打开的网址
                            intent.setAction(Intent.ACTION_VIEW);
                            mContext.startActivity(intent); //启动浏览器
                        }
                    }
                })
                //设置两个点图片作为翻页指示器，并居中显示
                .setPageIndicator(new int[]{R.drawable.jiaobiao_noselect, R.drawable.jiaobiao_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);//是否可以循环
    }

    /**
     * Inner class, not static. The banner asks for one per page: createView makes its ImageView,
     * and UpdateUI later fills that same view with the picture for the given position.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //注意的是，每个holder中存在上下文，不能设置成静态哦~
            //这里准备简单点，就纯代码了
            imageView = new ImageView(context);
            // FIT_XY stretches the picture to the view's size in both directions, without keeping
            // its proportions.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // data is appended to the API's base address. A failed load shows error_banner instead.
            Glide.with(context).load(RetrofitHelper.BASE_URL + data).error(R.mipmap.error_banner).into(imageView);
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null. getBanner's reply checks getView for this case.
        unbinder.unbind();
    }

    /**
     * Auto-turning runs only between onResume and onPause, turning a page every 4000 ms as set in
     * onResume.
     */
    @Override
    public void onPause() {
        //停止翻页
        banner.stopTurning();
        super.onPause();
    }

    @Override
    public void onResume() {
        //开始自动翻页
        banner.startTurning(4000);
        super.onResume();
    }

}
