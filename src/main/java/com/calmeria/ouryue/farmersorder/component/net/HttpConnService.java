/*
 * Runs sorting saves in the background. Each start intent carries a parcelled HttpConnRunnable and
 * a serialized SortingSaveParam. onStartCommand gives the runnable a new ModelRemote, sets this
 * service as its listener and queues it on the pool. Results from either callback are broadcast
 * back with the result object attached.
 */
package com.calmeria.ouryue.farmersorder.component.net;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingResultParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingSaveParam;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HttpConnService extends Service implements HttpConnRunnable.HttpConnListener {

    private ThreadPoolExecutor threadPoolExecutor;
    private final int POOL_SIZE = 1;
    private final int MAXIMUM_POOL_SIZE = 100;
    private final int KEEP_ALIVE_TIME = 2;
    public static final String HTTP_POOL_PARAM_KEYWORD = "HttpPoolParam";

    public HttpConnService() {
    }

    @Override
    public void onCreate() {
        // Because the queue holds up to Integer.MAX_VALUE tasks, ThreadPoolExecutor only grows
        // past its single core thread when that queue is full, so in practice saves run one at a
        // time in arrival order.
        threadPoolExecutor = new ThreadPoolExecutor(POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.SECONDS,
                new LinkedBlockingDeque<Runnable>(Integer.MAX_VALUE));
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            SortingSaveParam param = (SortingSaveParam) bundle.getSerializable("sortingSaveParam");
            HttpConnRunnable httpRunnable = bundle.getParcelable(HTTP_POOL_PARAM_KEYWORD);
            // If the runnable is missing under HTTP_POOL_PARAM_KEYWORD, nothing is queued, even
            // when the save parameter is present.
            if (httpRunnable != null) {
                httpRunnable.setModelRemote(new ModelRemote(this));
                httpRunnable.setHttpConnListener(this);
                httpRunnable.setSortingSaveParam(param);
                threadPoolExecutor.execute(httpRunnable);
            }
        }
        return super.onStartCommand(intent, START_REDELIVER_INTENT, startId);
    }

    @Override
    public void onDestroy() {
        // Interrupts the save that is running and discards any queued ones.
        threadPoolExecutor.shutdownNow();
        threadPoolExecutor = null;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onSucceed(SortingResultParam sortingResultParam) {
        // Success and failure use the same action and extra key; receivers tell them apart by the
        // isSucceed and reason fields of the result.
        Intent intent = new Intent();
        intent.setAction("com.calmeria.hnst.action.result");
        Bundle bundle = new Bundle();
        bundle.putSerializable("sortingResultParam", sortingResultParam);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }

    @Override
    public void onFailed(SortingResultParam sortingResultParam) {
        // Builds the same broadcast as onSucceed, since the outcome is carried inside
        // sortingResultParam.
        Intent intent = new Intent();
        intent.setAction("com.calmeria.hnst.action.result");
        Bundle bundle = new Bundle();
        bundle.putSerializable("sortingResultParam", sortingResultParam);
        intent.putExtras(bundle);
        sendBroadcast(intent);
    }
}
