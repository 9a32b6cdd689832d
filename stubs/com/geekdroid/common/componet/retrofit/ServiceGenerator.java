// Stand-in for the outside library com.geekdroid.common (not served by any registry): builds the
// Retrofit services with OkHttp, the Gson converter and the RxJava 1 call adapter.
package com.geekdroid.common.componet.retrofit;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Replies are read by Gson straight into the envelope type each service method declares (such as
 * Response&lt;LoginBean&gt;), so data arrives typed; enums in @Query/@Field go as their name().
 * The call adapter is synchronous: the caller picks the threads.
 */
public class ServiceGenerator {
    private static final int DEFAULT_TIMEOUT_SECONDS = 15;

    /**
     * A client builder; a null timeout (seconds) keeps the default, a null interceptor adds none.
     */
    public static OkHttpClient.Builder initOkHttp(Integer connectTimeout, Integer readTimeout,
                                                  Integer writeTimeout, Interceptor interceptor) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(orDefault(connectTimeout), TimeUnit.SECONDS)
                .readTimeout(orDefault(readTimeout), TimeUnit.SECONDS)
                .writeTimeout(orDefault(writeTimeout), TimeUnit.SECONDS);
        if (interceptor != null) {
            builder.addInterceptor(interceptor);
        }
        return builder;
    }

    public static <S> S createService(Class<S> service, String baseUrl, Class<? extends IResponse> responseClass) {
        return createService(initOkHttp(null, null, null, null), service, baseUrl, responseClass);
    }

    /**
     * responseClass names the envelope the service methods return; Gson fills it from the declared
     * return type, so it needs no further use here.
     */
    public static <S> S createService(OkHttpClient.Builder builder, Class<S> service, String baseUrl,
                                      Class<? extends IResponse> responseClass) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(service);
    }

    private static int orDefault(Integer seconds) {
        return seconds == null ? DEFAULT_TIMEOUT_SECONDS : seconds;
    }
}
