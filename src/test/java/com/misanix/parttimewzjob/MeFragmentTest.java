/*
 * Checks the 个人中心 tab: the version line, each row's text screen and back arrow, and the update
 * toast before and after the installed version is lowered. It also checks that logging out starts
 * Login2Activity on a new, cleared task.
 */
package com.misanix.parttimewzjob;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.misanix.parttimewzjob.activity.AboutMeActivity;
import com.misanix.parttimewzjob.activity.HelpActivity;
import com.misanix.parttimewzjob.activity.Login2Activity;
import com.misanix.parttimewzjob.activity.MainActivity;
import com.misanix.parttimewzjob.activity.SetPswActivity;
import com.misanix.parttimewzjob.activity.YinSiActivity;
import com.misanix.parttimewzjob.activity.YjfkActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * 个人中心: the version line, the rows' screens, the update check and log out.
 */
public class MeFragmentTest extends AppTest {
    @Before
    public void openTab() throws Exception {
        // Every test starts on this tab, with its requests settled.
        tap(R.id.tab_me);
    }

    private String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private Intent started() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void showsTheManifestVersion() {
        // The version shown is the installed versionName, 1.0.
        assertEquals("当前版本:1.0", text(activity, R.id.app_version));
    }

    @Test
    public void eachRowOpensItsScreen() throws Exception {
        // Parallel arrays: rows[i] must open screens[i] titled titles[i], so the three stay in the
        // same order.
        int[] rows = {R.id.set_psw_btn, R.id.bzzx_btn, R.id.yqhy_btn, R.id.gywm_btn, R.id.yinsi_btn};
        Class<?>[] screens = {SetPswActivity.class, HelpActivity.class, YjfkActivity.class, AboutMeActivity.class, YinSiActivity.class};
        String[] titles = {"设置登录密码", "帮助中心", "意见反馈", "关于我们", "隐私政策"};
        for (int i = 0; i < rows.length; i++) {
            tap(rows[i]);
            Intent intent = started();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Robolectric records starts without running them, so each screen is built from its
            // intent.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(titles[i], text(screen, R.id.title_name));
            // More than 10 characters shows the body text was filled, not left empty.
            assertTrue(text(screen, R.id.tv_text).length() > 10);
            screen.findViewById(R.id.title_back).performClick();
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void updateCheckComparesTheServedVersion() throws Exception {
        tap(R.id.jcgx_btn);
        // The served version equals the installed 1.0, so there is no update.
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        // Lowering the installed versionName to 0.9 makes the served 1.0 newer.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).versionName = "0.9";
        tap(R.id.jcgx_btn);
        assertEquals("发现新版本1.0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutClearsTheTaskAndLogInComesBack() throws Exception {
        tap(R.id.out_btn);
        Intent intent = started();
        assertEquals(Login2Activity.class.getName(), intent.getComponent().getClassName());
        // Exactly these two flags: the old task is cleared, so back cannot reach the logged-out
        // screens.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.getFlags());
        Login2Activity login = Robolectric.buildActivity(Login2Activity.class, intent).setup().get();
        // The login screen's button goes back to MainActivity and finishes itself.
        login.findViewById(R.id.login_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
