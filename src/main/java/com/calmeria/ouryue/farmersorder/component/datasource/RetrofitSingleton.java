/*
 * Lazily builds and caches one ApiInterface implementation behind a holder-class singleton.
 * getApiService builds a plain service once. getTokenApiService builds one whose interceptor adds
 * token and app-version headers, and rebuilds it on every call until a non-empty token is cached.
 * Both methods share the static apiService field, so each returns whichever service is currently
 * cached.
 */
package com.calmeria.ouryue.farmersorder.component.datasource;

import android.text.TextUtils;

import com.calmeria.ouryue.farmersorder.base.BaseApplication;
import com.calmeria.ouryue.farmersorder.component.net.Response;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.geekdroid.common.componet.retrofit.ServiceGenerator;
import com.geekdroid.common.uitls.AppInstanceUtils;
import com.geekdroid.common.uitls.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class RetrofitSingleton {
    /**
     * Becomes true only after a service was built while a non-empty token was cached; while it is
     * false, getTokenApiService rebuilds on every call.
     */
    private boolean isSetToken =false;
    private RetrofitSingleton(){}
    private static ApiInterface apiService;
    /**
     * The holder class is initialized on the first getInstance call, so the instance is created
     * lazily, and the JVM runs that initialization only once.
     */
    private static class SingletonHolder {
        private static final RetrofitSingleton INSTANCE = new RetrofitSingleton();
    }


    public static RetrofitSingleton getInstance() {
        return SingletonHolder.INSTANCE;
    }
    public ApiInterface getApiService() {
        if (null == apiService) {
            apiService = ServiceGenerator.createService(ApiInterface.class, BaseApplication.DEV_HOST, Response.class);
        }
        return apiService;
    }



    public ApiInterface getTokenApiService(){
        // Rebuild the service until a token is available, so the token header gets attached
        if (null == apiService||!isSetToken) {
            OkHttpClient.Builder build = ServiceGenerator.initOkHttp(null, null, null, null)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public okhttp3.Response intercept(Chain chain) throws IOException {
                            Request request=chain.request();
                            Request.Builder builder = request.newBuilder();
                            // The token is read from LocalCacheUtils on each request rather than
                            // when the service is built, and num gets a fresh random double every
                            // time.
                            builder.addHeader("token",LocalCacheUtils.getInstance().getToken())
                                    .addHeader("num",String.valueOf(Math.random()))
                                    .addHeader("versionCode",String.valueOf(AppUtils.getAppInfo(AppInstanceUtils.INSTANCE).getVersionCode()))
                                    .addHeader("versionName",String.valueOf(AppUtils.getAppInfo(AppInstanceUtils.INSTANCE).getVersionName()));
                            return chain.proceed(builder.build());
                        }
                    });
            apiService = ServiceGenerator.createService(build, ApiInterface.class, BaseApplication.DEV_HOST, Response.class);
            if(!TextUtils.isEmpty(LocalCacheUtils.getInstance().getToken())){
                isSetToken=true;
            }else{
                isSetToken=false;
            }

        }
        return apiService;
    }


}
