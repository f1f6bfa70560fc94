/*
 * Builds and caches three Retrofit ApiService instances for RxJava2 calls, one per base URL: the
 * app's API path, the WeChat sns API and the app server root. Each getter builds its instance on
 * the first call and returns the cached one after that. The three differ only in base URL and
 * response converter factory. All of them add a Bearer authorization header through an interceptor
 * and use 30-second connect and read timeouts, and their base URLs come from the getHost methods,
 * which let system properties replace the constants.
 */
package com.renvenia.jjxsw.network;

import com.common.base.utils.SPUtil;
import com.renvenia.jjxsw.module.MyApp;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class Api {
    public static final String HOST = "https://www.app-server.example/api/";
    public static final String HOST2 = "https://api.weixin.qq.com/sns/";
    public static final String HOST3 = "https://www.app-server.example/";
    public static final String HOST4= "https://www.app-server.example";
    /**
     * Cached services stay null until the matching getRxApi method first runs. Nothing here resets
     * them, so a host property set after first use has no effect.
     */
    private static ApiService mAPI;
    private static ApiService mAPI2;
    private static  ApiService mAPI3;

    public static final boolean isTest = true;

    public Api() {
    }

    public static ApiService getRxApi() {
        if (null != mAPI) {
            return mAPI;
        }

        OkHttpClient client;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // The token is read through SPUtil on every request, not when the client is built, so a
        // token saved later still applies to the cached service. The same header is also added to
        // requests that getRxApi2 sends to the WeChat host.
        builder.addInterceptor(new Interceptor() {
            private Map mUrlParamsMap = new HashMap();

            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("authorization", "Bearer " + SPUtil.getString(MyApp.getInstance(),"APP_TOKEN"))
                        .build();
                return chain.proceed(request);
            }
        });
        // Both timeouts are 30 seconds; no write timeout is set, so OkHttp's default applies.
        client = builder.connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        // Retrofit requires a base URL ending in '/', which HOST, HOST2 and HOST3 all have. An
        // override through jjxsw.host must keep that ending or build throws.
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(getHost())
                .client(client)
                .addConverterFactory(ResponseConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mAPI = (ApiService) retrofit.create(ApiService.class);
        return mAPI;
    }
    public static ApiService getRxApi2() {
        if (null != mAPI2) {
            return mAPI2;
        }

        OkHttpClient client;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new Interceptor() {
            private Map mUrlParamsMap = new HashMap();

            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("authorization", "Bearer " + SPUtil.getString(MyApp.getInstance(),"APP_TOKEN"))
                        .build();
                return chain.proceed(request);
            }
        });
        client = builder.connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(getHost2())
                .client(client)
                .addConverterFactory(ResponseConverterFactory2.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mAPI2 = (ApiService) retrofit.create(ApiService.class);
        return mAPI2;
    }
    public static ApiService getRxApi3() {
        if (null != mAPI3) {
            return mAPI3;
        }

        OkHttpClient client;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(new Interceptor() {
            private Map mUrlParamsMap = new HashMap();

            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request()
                        .newBuilder()
                        .addHeader("authorization", "Bearer " + SPUtil.getString(MyApp.getInstance(),"APP_TOKEN"))
                        .build();
                return chain.proceed(request);
            }
        });
        client = builder.connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = (new Retrofit.Builder())
                .baseUrl(getHost3())
                .client(client)
                .addConverterFactory(ResponseConverterFactory3.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        mAPI3 = (ApiService) retrofit.create(ApiService.class);
        return mAPI3;
    }

    /**
     * Returns the jjxsw.host system property when it is set, otherwise HOST; getHost2 and getHost3
     * follow the same pattern with their own keys and defaults.
     */
    public static String getHost() {
        return System.getProperty("jjxsw.host", HOST);
    }

    public static String getHost2() {
        return System.getProperty("jjxsw.host2", HOST2);
    }

    public static String getHost3() {
        return System.getProperty("jjxsw.host3", HOST3);
    }
}
