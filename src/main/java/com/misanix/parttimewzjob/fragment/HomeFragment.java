/*
 * Runs the home screen: a looping banner, two ad pictures and a list of items that grows a page at
 * a time and can be filtered by area. onCreateView binds the views, sets up refresh and the list,
 * then sends three requests at once. Their callbacks may finish in any order. Each callback fills
 * its own fields: bannerList and linkList, uri and uri2, and data. The click handlers later read
 * those fields. The num and area fields are shared by getList, refresh, load-more and the area
 * picker, and together decide which page is asked for next.
 */
package com.misanix.parttimewzjob.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.misanix.parttimewzjob.R;
import com.misanix.parttimewzjob.activity.NewsDetialsActivity;
import com.misanix.parttimewzjob.adapter.HomeListAdapter;
import com.misanix.parttimewzjob.bean.HomeBannerBean;
import com.misanix.parttimewzjob.bean.HomeImgBean;
import com.misanix.parttimewzjob.bean.HomeListBean;
import com.misanix.parttimewzjob.net.MyCallBack;
import com.misanix.parttimewzjob.net.OnItemCilckListener;
import com.misanix.parttimewzjob.net.RetrofitHelper;
import com.misanix.parttimewzjob.net.RetrofitService;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Taken from getActivity() in onAttach. The adapter, the layout manager and every Intent here
     * are built with it.
     */
    Context mContext;
    @BindView(R.id.banner)
    ConvenientBanner banner;
    /**
     * Filled together with linkList, one entry each per picture. Index i in both lists therefore
     * describes the same banner page.
     */
    List<String> bannerList = new ArrayList<>();
    /**
     * The banner click handler looks up this list by page position, so its order must match
     * bannerList.
     */
    List<String> linkList = new ArrayList<>();
    @BindView(R.id.fresh)
    SmartRefreshLayout fresh;
    @BindView(R.id.layout_banner)
    LinearLayout layoutBanner;
    @BindView(R.id.title_address)
    LinearLayout titleAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.layout_no)
    LinearLayout layoutNo;
    @BindView(R.id.img_001)
    ImageView img001;
    @BindView(R.id.img_002)
    ImageView img002;
    HomeListAdapter adapter;
    /**
     * Holds every page loaded so far, in order. getList appends to it, refresh and an area pick
     * clear it, and the adapter is handed this same list.
     */
    List<HomeListBean.DataBean> data = new ArrayList<>();
    /**
     * Page number sent to homeList. It starts at 1, goes up on load-more, back down when that page
     * fails, and is reset to 1 on pull-to-refresh and on an area pick.
     */
    int num = 1;

    /**
     * The three area fields stay empty until an area is picked. They are sent with every homeList
     * call, so load-more pages keep the chosen filter.
     */
    String province = "";
    String city = "";
    String district = "";

    /**
     * Link for the first ad picture, and uri2 is the link for the second. Each stays empty until
     * getAds fills it. A click opens a browser only when the link contains "http".
     */
    String uri="";
    String uri2="";


    @Override
    public void onAttach(Context context) {
        mContext = getActivity();
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent. The view is returned to the fragment, which
        // attaches it.
        View view = inflater.inflate(R.layout.hone_frg_layout, null);
        unbinder = ButterKnife.bind(this, view);
        titleBack.setVisibility(View.GONE);
        titleAddress.setVisibility(View.VISIBLE);
        titleName.setText("热门");
        // initFresh and initAdapter run before the requests are sent, because the getList callback
        // writes into adapter.
        initFresh();
        initAdapter();
        getBanner();
        getList();
        getAds();
        return view;
    }
//广告展示
    private void getAds() {
        RetrofitHelper.getInstance().create(RetrofitService.class).AdvertisingShow("4","9").enqueue(new MyCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("chen", "请求成功————————" + result);
                // The answer may come after onDestroyView has unbound the views.
                if (getView() == null) {
                    return;
                }
                HomeImgBean   bean=new Gson().fromJson(result,HomeImgBean.class);
                // code is compared as the string "200". Any other code leaves both pictures and
                // both links unchanged.
                if (bean.getCode().equals("200")){
                    if (bean.getData().getPictureList().size()!=0){
                    uri=bean.getData().getPictureList().get(0).getPictureSkip();
                    // The picture address is BASE_URL followed by the relative path the server
                    // returned.
                    Glide.with(getActivity()).load(RetrofitHelper.BASE_URL+bean.getData().getPictureList().get(0).getPictureUr()).into(img001);
                    if (bean.getData().getPictureList().size()>1){
                    uri2=bean.getData().getPictureList().get(1).getPictureSkip();
                    Glide.with(getActivity()).load(RetrofitHelper.BASE_URL+bean.getData().getPictureList().get(1).getPictureUr()).into(img002);
                    }
                    }
                }

            }

            @Override
            public void onFail(String result) {
                Log.e("chen", "请求失败————————" + result);
            }
        });
    }


    /**
     * Asks for page num with the current area filter. On code "200" with non-null data, each
     * returned item is appended to data, and the whole list is handed to the adapter and redrawn.
     * Example: with num at 3 after two load-mores, page 3 is appended after pages 1 and 2.
     */
    private void getList() {
        RetrofitHelper.getInstance().create(RetrofitService.class).homeList("1", String.valueOf(num), "15", "9", province, city, district).enqueue(new MyCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("chen", "————————" + result);
                HomeListBean bean = new Gson().fromJson(result, HomeListBean.class);
                if (bean.getCode().equals("200")) {
                    if (bean.getData() != null) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            data.add(bean.getData().get(i));
                        }
                        adapter.setData(data);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String result) {
                // Asked for again on the next load-more.
                num--;
            }
        });
    }

    /**
     * Clears both link lists and rebuilds them from the response. If the code is not "200" or the
     * picture list is empty, the lists stay empty and the banner area is hidden.
     */
    private void getBanner() {
        RetrofitHelper.getInstance().create(RetrofitService.class).homeBanner("1", "9").enqueue(new MyCallBack() {
            @Override
            public void onSuccess(String result) {
                Log.e("chen", "请求成功————————" + result);
                if (getView() == null) {
                    return;
                }
                // Clearing first means a pull-to-refresh replaces the banner pages instead of
                // doubling them.
                bannerList.clear();
                linkList.clear();
                HomeBannerBean bean = new Gson().fromJson(result, HomeBannerBean.class);
                if (bean.getCode().equals("200")) {
                    for (int i = 0; i < bean.getData().getPictureList().size(); i++) {
                        bannerList.add(bean.getData().getPictureList().get(i).getPictureUr());
                        linkList.add(bean.getData().getPictureList().get(i).getPictureSkip());
                    }
                }

                if (!bannerList.isEmpty()) {
                    layoutBanner.setVisibility(View.VISIBLE);
                    initBanner();
                } else {
                    layoutBanner.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFail(String result) {
                Log.e("chen", "请求失败————————" + result);
            }
        });
    }

    /**
     * Auto load-more is turned off, so the next page is fetched only by an explicit pull-up.
     */
    private void initFresh() {
        //上拉加载 下拉刷新
        fresh.setEnableAutoLoadMore(false);
        fresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refresh) {
                // The reload runs 1000 ms later. finishRefresh just below runs at once, so the
                // indicator closes before the new requests are even sent.
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // data is emptied and num reset before getList, so page 1 replaces the old
                        // list instead of being appended.
                        data.clear();
                        adapter.notifyDataSetChanged();
                        num = 1;
                        getBanner();
                        getList();
                    }
                }, 1000);
                refresh.finishRefresh();
            }
        });

        fresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refresh) {
                refresh.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // num goes up before the request, so getList asks for the next page. If
                        // that page fails, onFail in getList takes the number back down.
                        num++;
                        getList();
                    }
                }, 1000);
                // As with refresh, the loading indicator closes right away, while the request goes
                // out after the 1000 ms delay.
                refresh.finishLoadMore();

            }
        });
    }

    private void initAdapter() {
        adapter = new HomeListAdapter(mContext);
        // canScrollVertically returning false stops the RecyclerView from handling vertical
        // scrolling itself.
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
                // position indexes data directly, so data must hold the same items, in the same
                // order, as the adapter shows.
                Intent intent = new Intent(mContext, NewsDetialsActivity.class);
                // Passes the clicked item's details text to NewsDetialsActivity under the key
                // "txt".
                intent.putExtra("txt", data.get(position).getDetails());
                startActivity(intent);
            }
        });
    }


    /**
     * Sets the banner pages from bannerList, one LocalImageHolderView per page. Pages loop, and
     * the dots use the first drawable for unselected pages and the second for the selected one.
     * Each successful getBanner calls this again, so the pages follow the latest response.
     */
    private void initBanner() {
        banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new LocalImageHolderView();
            }
        }, bannerList)
                .setPointViewVisible(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // A link without "http" does nothing on tap.
                        if (linkList.get(position).contains("http")) {
                            Intent intent = new Intent();
                            intent.setData(Uri.parse(linkList.get(position)));
                            intent.setAction(Intent.ACTION_VIEW);
                            mContext.startActivity(intent); //启动浏览器
                        }
                    }
                })
                .setPageIndicator(new int[]{R.drawable.jiaobiao_noselect, R.drawable.jiaobiao_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .setCanLoop(true);

    }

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

    /**
     * Builds one banner page. createView makes a stretched ImageView and keeps it in the field.
     * UpdateUI then loads BASE_URL plus the relative path into that view, showing error_banner if
     * the load fails. UpdateUI depends on createView having run first.
     */
    public class LocalImageHolderView implements Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            Glide.with(context)
                    .load(RetrofitHelper.BASE_URL + data)
                    .error(R.mipmap.error_banner)
                    .into(imageView);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null. That is why the getAds and getBanner callbacks
        // return early when getView() is null.
        unbinder.unbind();
    }

    /**
     * The area row opens the picker. Each ad picture opens its link, but only once getAds has
     * stored one that contains "http".
     */
    @OnClick({R.id.title_address, R.id.img_001, R.id.img_002})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_address:
                getAddress();
                break;
            case R.id.img_001:
                if (uri.contains("http")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri));
                    intent.setAction(Intent.ACTION_VIEW);
                    mContext.startActivity(intent); //启动浏览器
                }
                break;
            case R.id.img_002:
                if (uri2.contains("http")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(uri2));
                    intent.setAction(Intent.ACTION_VIEW);
                    mContext.startActivity(intent); //启动浏览器
                }
            default:
                break;
        }
    }

    /**
     * Opens an area picker preset to a fixed province, city and district. On confirm, the three
     * choices are stored for getList and the district is shown in the title. A cancel changes
     * nothing.
     */
    private void getAddress() {
        CityPicker cityPicker = new CityPicker.Builder(getActivity())
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .province("江苏省")
                .city("常州市")
                .district("天宁区")
                .textColor(Color.parseColor("#000000"))
                .provinceCyclic(true)
                .cityCyclic(false)
                .districtCyclic(false)
                .visibleItemsCount(7)
                .itemPadding(10)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        //监听方法，获取选择结果
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县（如果设定了两级联动，那么该项返回空）
                district = citySelected[2];
                //邮编
                String code = citySelected[3];
                //为TextView赋值
                tvAddress.setText(district.trim());
                // Cleared first and asked from page 1, so results for the new area replace the old
                // ones instead of being appended.
                data.clear();
                // The empty list is drawn right away, before the new area's page 1 arrives.
                adapter.notifyDataSetChanged();
                num = 1;
                getList();
            }

            @Override
            public void onCancel() {
            }
        });

    }
}
