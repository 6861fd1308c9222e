/*
 * Shows the personal-center screen: a title, the installed version name and a set of menu rows.
 * All seven rows go through one click handler. Most rows start an activity. The check-update row
 * asks the server for a version string and compares it with the installed version name. The logout
 * row opens the login screen in a fresh task.
 */
package com.misanix.parttimewzjob.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.utils.AppUtils;
import com.blankj.utilcode.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.misanix.parttimewzjob.R;
import com.misanix.parttimewzjob.activity.AboutMeActivity;
import com.misanix.parttimewzjob.activity.HelpActivity;
import com.misanix.parttimewzjob.activity.Login2Activity;
import com.misanix.parttimewzjob.activity.SetPswActivity;
import com.misanix.parttimewzjob.activity.YinSiActivity;
import com.misanix.parttimewzjob.activity.YjfkActivity;
import com.misanix.parttimewzjob.net.MyCallBack;
import com.misanix.parttimewzjob.net.RetrofitHelper;
import com.misanix.parttimewzjob.net.RetrofitService;

public class MeFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.title_back)
    ImageView titleBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.user_iv)
    ImageView userIv;
    @BindView(R.id.set_psw_btn)
    RelativeLayout setPswBtn;
    @BindView(R.id.bzzx_btn)
    RelativeLayout bzzxBtn;
    @BindView(R.id.yqhy_btn)
    RelativeLayout yqhyBtn;
    @BindView(R.id.jcgx_btn)
    RelativeLayout jcgxBtn;
    @BindView(R.id.gywm_btn)
    RelativeLayout gywmBtn;
    @BindView(R.id.yinsi_btn)
    RelativeLayout yinsiBtn;
    @BindView(R.id.out_btn)
    RelativeLayout outBtn;
    /**
     * Taken from getActivity() in onAttach. It is used for the version name and for every Intent
     * here.
     */
    Context mContext;
    @BindView(R.id.app_version)
    TextView appVersion;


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
        View view = inflater.inflate(R.layout.me_frg_layout, null);
        unbinder = ButterKnife.bind(this, view);
        titleBack.setVisibility(View.GONE);
        titleName.setText("个人中心");
        // Reads the installed version name through mContext, which onAttach has already set.
        appVersion.setText("当前版本:"+ AppUtils.getAppVersionName(mContext));
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field back to null. No view may be used after this.
        unbinder.unbind();
    }


    /**
     * Each case either starts one activity or, for the check-update row, sends a request whose
     * answer is shown as a toast.
     */
    @OnClick({R.id.set_psw_btn, R.id.bzzx_btn, R.id.yqhy_btn, R.id.jcgx_btn, R.id.gywm_btn, R.id.yinsi_btn, R.id.out_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.set_psw_btn:
                startActivity(new Intent(mContext, SetPswActivity.class));//设置登录密码
                break;
            case R.id.bzzx_btn://帮助中心
                startActivity(new Intent(mContext, HelpActivity.class));
                break;
            case R.id.yqhy_btn://邀请好友
                startActivity(new Intent(mContext, YjfkActivity.class));
                break;
            case R.id.jcgx_btn://检查更新
                RetrofitHelper.getInstance().create(RetrofitService.class).version("9").enqueue(new MyCallBack() {
                    @Override
                    public void onSuccess(String result) {
                        // Reads the "data" field of the response as a string. The two versions are
                        // compared by exact string equality, so a server value "1.0" against an
                        // installed "1.0.0" counts as a new version.
                        String version = new Gson().fromJson(result, JsonObject.class).get("data").getAsString();
                        if (version.equals(AppUtils.getAppVersionName(mContext))) {
                            ToastUtils.showShortToast("已是最新版本");
                        } else {
                            ToastUtils.showShortToast("发现新版本" + version);
                        }
                    }

                    @Override
                    public void onFail(String result) {
                    }
                });
                break;
            case R.id.gywm_btn://关于我们
                startActivity(new Intent(mContext, AboutMeActivity.class));
                break;
            case R.id.yinsi_btn://隐私政策
                startActivity(new Intent(mContext, YinSiActivity.class));
                break;
            case R.id.out_btn://退出登录
                Intent intent=new Intent(mContext, Login2Activity.class);
                // NEW_TASK with CLEAR_TASK removes the current activities, so pressing back on the
                // login screen does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
