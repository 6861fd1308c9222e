/*
 * Hosts the app's four tab fragments in R.id.content, switched by a bottom RadioGroup. onCreate
 * initialises Utils, sets the layout and routes every change of the checked button to showTab. It
 * then calls showTab once for the home tab, because the state the layout starts with fires no
 * change event.
 */
package com.misanix.parttimewzjob.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.RadioGroup;

import com.blankj.utilcode.utils.Utils;
import com.misanix.parttimewzjob.R;
import com.misanix.parttimewzjob.fragment.HomeFragment;
import com.misanix.parttimewzjob.fragment.MeFragment;
import com.misanix.parttimewzjob.fragment.ZjzFragment;
import com.misanix.parttimewzjob.fragment.ZxFragment;

/**
 * The four tabs over a bottom bar; 热门 shows first.
 */
public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Utils.init(this);
        setContentView(R.layout.activity_main);
        RadioGroup tabGroup = findViewById(R.id.tab_group);
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(checkedId);
            }
        });
        showTab(R.id.tab_home);
    }

    /**
     * A new fragment on every tap: a kept one would append its list again when its view is made anew.
     */
    private void showTab(int id) {
        Fragment fragment;
        // Any other id falls to HomeFragment, including tab_home and the -1 a cleared group
        // reports.
        switch (id) {
            case R.id.tab_zjz:
                fragment = new ZjzFragment();
                break;
            case R.id.tab_zx:
                fragment = new ZxFragment();
                break;
            case R.id.tab_me:
                fragment = new MeFragment();
                break;
            default:
                fragment = new HomeFragment();
                break;
        }
        // replace drops the previous tab's fragment; commit runs later on the main thread, not
        // before showTab returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }
}
