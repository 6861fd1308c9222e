/*
 * Shows a screen titled 技巧 with an image banner over a two-column grid of items loaded from the
 * server, with pull-to-refresh and pull-up paging. onCreateView binds the views, wires refresh and
 * the adapter, and sends the banner request and the first page request, each with "3" as its first
 * argument. Banner paths and links go into bannerList and linkList, and page items are appended to
 * data. num holds the current page: refresh clears data and restarts at 1, and load more steps to
 * the next page and steps back if that page fails. onPause and onResume stop and restart the
 * banner's automatic turning.
 */
package com.misanix.parttimewzjob.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import com.misanix.parttimewzjob.adapter.ZiXunListAdapter;
import com.misanix.parttimewzjob.bean.HomeBannerBean;
import com.misanix.parttimewzjob.bean.HomeListBean;
import com.misanix.parttimewzjob.net.MyCallBack;
import com.misanix.parttimewzjob.net.OnItemCilckListener;
import com.misanix.parttimewzjob.net.RetrofitHelper;
import com.misanix.parttimewzjob.net.RetrofitService;

import java.util.ArrayList;
import java.util.List;

public class ZxFragment extends Fragment {

    Unbinder unbinder;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;
    ZiXunListAdapter adapter;
    Context mContext;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * Kept index-aligned with linkList: entry i of both comes from picture i of the same reply.
     */
    List<String> bannerList = new ArrayList<>();
    List<String> linkList = new ArrayList<>();
    /**
     * Holds every page loaded since the last refresh, in order, and is the list the item click
     * indexes.
     */
    List<HomeListBean.DataBean> data = new ArrayList<>();
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    /**
     * Current page, starting at 1. Refresh sets it back to 1 and load more raises it. A failed
     * getList lowers it again, so a failed first page leaves 0 and the next pull asks for page 1.
     */
    int num = 1;

    @Override
    public void onAttach(Context context) {
        // The host activity, stored for later use as context by the adapter, the grid layout and
        // the browser intent.
        mContext = getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xx_frg_layout, null);
        // Has to come before the title lines, which use the views this call assigns.
        unbinder = ButterKnife.bind(this, view);
        titleBack.setVisibility(View.GONE);
        titleName.setText("技巧");
        initFresh();//下拉刷新初始化
        // initAdapter has to run before getList, whose callback calls adapter.setData.
        initAdapter();//新闻初始化
        getBanner();//网络请求
        getList();
        return view;
    }

    private void getList() {
        // num goes out as a string, for example "2" for the second page. All other arguments are
        // constant.
        RetrofitHelper.getInstance().create(RetrofitService.class).homeList("3",
                String.valueOf(num), "15", "9", "", "", "")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        HomeListBean homeListBean = new Gson().fromJson(json, HomeListBean.class);
                        // Null data in a reply adds nothing. Otherwise the page is appended and
                        // the adapter is given the whole list again.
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
        RetrofitHelper.getInstance().create(RetrofitService.class).homeBanner("3", "9")
                .enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String json) {
                        // The answer may come after onDestroyView has unbound the views.
                        if (getView() == null) {
                            return;
                        }
                        // Cleared first, so reloading the banner, as refresh does, replaces its
                        // pages instead of doubling them.
                        bannerList.clear();
                        linkList.clear();
                        HomeBannerBean homeBannerBean = new Gson().fromJson(json, HomeBannerBean.class);
                        // With any code other than "200" the lists stay empty and the banner is
                        // hidden.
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

                    // Failures are ignored, and the banner keeps whatever it showed before.
                    @Override
                    public void onFail(String error) {

                    }
                });
    }
    private void initFresh() {

        // Load more then waits for an explicit pull-up.
        fresh.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多
        fresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // The 1000 ms delay runs the reload later, while finishRefresh is called straight
                // away, so the header closes first.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Emptying data and notifying the adapter drops the old rows before page 1
                        // is fetched again.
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
                        // Raised first so getList asks for the next page, for example 1 to 2.
                        num++;
                        getList();
                    }
                }, 1000);
                // The footer closes at once, and the page request follows 1000 ms later.
                refreshLayout.finishLoadMore();
            }

        });
    }

    private void initBanner() {
        // Runs after each banner reply that has pictures, giving the banner bannerList as its
        // pages and one LocalImageHolderView per page.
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
                        // Only links containing "http" are acted on. ACTION_VIEW lets the system
                        // choose which app opens them.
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
     * Inner class, not static. Each instance owns the ImageView made in createView, which UpdateUI
     * then loads.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            //注意的是，每个holder中存在上下文，不能设置成静态哦~
            //这里准备简单点，就纯代码了
            imageView = new ImageView(context);
            // FIT_XY fills the view by stretching, so the picture's aspect ratio is not kept.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // The picture path is appended to the API's base address. Load errors show error_banner.
            Glide.with(context).load(RetrofitHelper.BASE_URL + data).error(R.mipmap.error_banner).into(imageView);
        }
    }
    private void initAdapter() {
        adapter = new ZiXunListAdapter(mContext);
        // Two columns: positions 0 and 1 share the first row, 2 and 3 the second, and so on. Item
        // clicks still index data by the same position. Vertical scrolling is switched off, so the
        // grid itself never scrolls.
        rv.setLayoutManager(new GridLayoutManager(mContext, 2){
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
                // position indexes data, the list given to the adapter.
                intent.putExtra("txt",data.get(position).getDetails());
                startActivity(intent);
            }
        });
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. getBanner's reply checks getView, so it does not reach a nulled
        // banner.
        unbinder.unbind();
    }

    /**
     * The banner turns its pages automatically, every 4000 ms, only while the fragment is resumed.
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
