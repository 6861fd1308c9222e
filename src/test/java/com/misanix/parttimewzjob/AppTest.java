/*
 * Base for the Robolectric tests. Its static block runs before RetrofitHelper loads, so BASE_URL
 * points at the ApiServer it starts. Each test gets a freshly set up MainActivity. Every helper
 * that acts waits with settle, which polls until no OkHttp call is running and the main looper is
 * idle.
 */
package com.misanix.parttimewzjob;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.misanix.parttimewzjob.activity.MainActivity;
import com.misanix.parttimewzjob.net.RetrofitHelper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.time.Duration;

import apiserver.ApiServer;
import okhttp3.OkHttpClient;

/**
 * Starts MainActivity against the API stand-in, started once for all tests on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static {
        // Retrofit then takes the JVM for a device and calls back on the main looper.
        System.setProperty("java.vm.name", "Dalvik");
        // Only the first run starts a server; a base.url set from outside skips it entirely.
        if (System.getProperty("base.url") == null) {
            try {
                System.setProperty("base.url", ApiServer.start(0));
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected MainActivity activity;

    @Before
    public void startApp() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
    }

    /** Lets the requests in flight finish and runs their callbacks. */
    protected static void settle() throws InterruptedException {
        // A Retrofit built without a client makes a default OkHttpClient, and its dispatcher
        // counts the app's calls in flight.
        OkHttpClient client = (OkHttpClient) RetrofitHelper.getInstance().callFactory();
        // The sleep lets enqueued calls reach the dispatcher. The loop repeats because a callback
        // may enqueue another request. Delayed posts are left alone; later runs them.
        do {
            Thread.sleep(20);
            shadowOf(getMainLooper()).idle();
        } while (client.dispatcher().runningCallsCount() > 0 || !shadowOf(getMainLooper()).isIdle());
    }

    /** Runs what the app posted for later (the 1 s refresh delay), then waits for its requests. */
    protected static void later() throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    protected void tap(int id) throws InterruptedException {
        // For a tab, clicking checks its RadioButton, which fires the group's change listener.
        activity.findViewById(id).performClick();
        settle();
    }

    /** Drags the list's layout from fromY to toY: down to refresh, up to load more. */
    protected void pull(int fromY, int toY) {
        View fresh = activity.findViewById(R.id.fresh);
        long t = SystemClock.uptimeMillis();
        // One shared down time ties the three events into one gesture, and x stays fixed so the
        // drag is purely vertical.
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, toY, 0));
        fresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Scrolls the content to its bottom, as it is longer than the screen, and pulls up the next page. */
    protected void loadMore() throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.fresh)).getChildAt(0).scrollTo(0, 100000);
        pull(400, 100);
        later();
    }

    protected RecyclerView list() {
        return activity.findViewById(R.id.rv);
    }

    protected String row(int position) {
        RecyclerView rv = list();
        // The row must be laid out: a position off screen has no holder and throws
        // NullPointerException.
        return ((TextView) rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
