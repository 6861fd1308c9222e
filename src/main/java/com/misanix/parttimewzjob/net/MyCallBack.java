/*
 * Subclasses supply only onSuccess and onFail; both Retrofit callbacks below route each finished
 * call to one of them.
 */
package com.misanix.parttimewzjob.net;

import java.io.IOException;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a successful body to onSuccess as a string; an error status or a failed call goes to onFail.
 */
public abstract class MyCallBack implements Callback<ResponseBody> {
    public abstract void onSuccess(String result);

    public abstract void onFail(String result);

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (!response.isSuccessful()) {
            // For example, a 404 gives "404 Not Found" when the server sends that reason phrase.
            onFail(response.code() + " " + response.message());
            return;
        }
        try {
            // string() reads the whole body and closes it, so it cannot be read twice.
            onSuccess(response.body().string());
        } catch (IOException e) {
            onFail(e.getMessage());
        }
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        // getMessage may be null, so onFail can receive null.
        onFail(t.getMessage());
    }
}
