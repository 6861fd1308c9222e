/*
 * Checks that each tab tap puts a new fragment of the right type into R.id.content. It also checks
 * that quick taps through all tabs end on 个人中心, even when answers arrive for fragments already
 * replaced.
 */
package com.misanix.parttimewzjob;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.misanix.parttimewzjob.fragment.HomeFragment;
import com.misanix.parttimewzjob.fragment.MeFragment;
import com.misanix.parttimewzjob.fragment.ZjzFragment;
import com.misanix.parttimewzjob.fragment.ZxFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {
    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    @Test
    public void startsOnHomeAndEachTabShowsANewFragment() throws Exception {
        Fragment home = shown();
        assertTrue(home instanceof HomeFragment);
        tap(R.id.tab_zjz);
        assertTrue(shown() instanceof ZjzFragment);
        tap(R.id.tab_zx);
        assertTrue(shown() instanceof ZxFragment);
        tap(R.id.tab_me);
        assertTrue(shown() instanceof MeFragment);
        tap(R.id.tab_home);
        assertTrue(shown() instanceof HomeFragment);
        // A fresh HomeFragment, not the first one: showTab never reuses a fragment.
        assertNotSame(home, shown());
    }

    @Test
    public void answersForATabAlreadyLeftAreDropped() throws Exception {
        // Each tab is replaced before its requests come back.
        for (int id : new int[]{R.id.tab_zjz, R.id.tab_zx, R.id.tab_home, R.id.tab_me}) {
            // performClick alone queues each replace; the settle after the loop then delivers all
            // the answers.
            activity.findViewById(id).performClick();
        }
        settle();
        // Only 个人中心 remains, and no late answer threw on the way.
        assertTrue(shown() instanceof MeFragment);
    }
}
