/*
 * Checks MyCallBack's failure paths on a chosen base URL: an unserved path and a failed connection
 * must both reach onFail.
 */
package com.misanix.parttimewzjob;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.misanix.parttimewzjob.net.MyCallBack;
import com.misanix.parttimewzjob.net.RetrofitHelper;
import com.misanix.parttimewzjob.net.RetrofitService;

import org.junit.Test;

import retrofit2.Retrofit;

public class MyCallBackTest extends AppTest {
    private String outcome;

    private void askVersion(String baseUrl) throws Exception {
        outcome = null;
        // Its own Retrofit on baseUrl, leaving the shared instance on BASE_URL.
        new Retrofit.Builder().baseUrl(baseUrl).build().create(RetrofitService.class).version("9").enqueue(new MyCallBack() {
            @Override
            public void onSuccess(String result) {
                outcome = "success";
            }

            @Override
            public void onFail(String result) {
                outcome = "fail";
            }
        });
        // Up to 500 polls of 10 ms, about 5 s, running main-looper callbacks until one sets
        // outcome.
        for (int i = 0; i < 500 && outcome == null; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }

    @Test
    public void errorStatusAndUnreachableServerGoToOnFail() throws Exception {
        // The extra segment gives .../missing/api/version, a path the server does not serve.
        askVersion(RetrofitHelper.BASE_URL + "missing/");
        assertEquals("fail", outcome);
        askVersion("http://127.0.0.1:1/");
        assertEquals("fail", outcome);
    }
}
