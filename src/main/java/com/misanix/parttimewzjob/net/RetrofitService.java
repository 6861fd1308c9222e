/*
 * Retrofit turns each method into a GET on BASE_URL plus its relative path. Every argument is sent
 * as a string query parameter, and the body comes back unparsed.
 */
package com.misanix.parttimewzjob.net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The API's calls. type picks the tab ("1" 热门, "2" 精选, "3" 技巧, "4" ads) and appId the app.
 */
public interface RetrofitService {
    @GET("api/homeBanner")
    Call<ResponseBody> homeBanner(@Query("type") String type, @Query("appId") String appId);

    /**
     * A null argument leaves its parameter out, e.g. a null district sends only province and city.
     */
    @GET("api/homeList")
    Call<ResponseBody> homeList(@Query("type") String type, @Query("page") String page, @Query("size") String size,
                                @Query("appId") String appId, @Query("province") String province,
                                @Query("city") String city, @Query("district") String district);

    @GET("api/AdvertisingShow")
    Call<ResponseBody> AdvertisingShow(@Query("type") String type, @Query("appId") String appId);

    @GET("api/version")
    Call<ResponseBody> version(@Query("appId") String appId);
}
