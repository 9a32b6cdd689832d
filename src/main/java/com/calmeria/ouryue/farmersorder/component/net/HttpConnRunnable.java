/*
 * Performs one save of a sorting record and reports the outcome through a listener. Before run is
 * called, the remote model, the callback and the input must be supplied through their setters;
 * HttpConnService does this after it unparcels the instance. run copies the input into a
 * SortingResultParam and sends it through ModelRemote.save. It then maps the response, or the kind
 * of error, onto isSucceed, reason and one of the two listener callbacks.
 */
package com.calmeria.ouryue.farmersorder.component.net;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.calmeria.ouryue.farmersorder.component.datasource.ModelRemote;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingResultBean;
import com.calmeria.ouryue.farmersorder.module.order.enumeration.SortingWayEnum;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingResultParam;
import com.calmeria.ouryue.farmersorder.module.order.param.SortingSaveParam;
import com.geekdroid.common.componet.retrofit.EmptyException;
import com.geekdroid.common.componet.retrofit.ServerException;
import com.geekdroid.common.uitls.LogUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

public class HttpConnRunnable implements Runnable, Parcelable {
    private HttpConnListener mListener;
    private ModelRemote modelRemote;
    private Context context;
    private SortingSaveParam sortingSaveParam;

    /**
     * Receives the result object; onSucceed is also used when the server answers empty, so
     * implementations should check isSucceed.
     */
    public interface HttpConnListener {
        void onSucceed(SortingResultParam sortingResultParam);

        void onFailed(SortingResultParam sortingResultParam);
    }

    public HttpConnRunnable() {
    }

    public HttpConnRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        // A fresh result object is built on each run and filled from sortingSaveParam, so the
        // input object is not written to.
        final SortingResultParam sortingResultParam = new SortingResultParam();
        sortingResultParam.sortingProdId = sortingSaveParam.sortingProdId;
        sortingResultParam.isAllSync = sortingSaveParam.isAllSync;
        sortingResultParam.quantity = sortingSaveParam.quantity;
        // A missing sorting way falls back to SINGLE.
        sortingResultParam.sortingWay = sortingSaveParam.sortingWay == null ? SortingWayEnum.SINGLE : sortingSaveParam.sortingWay;
        sortingResultParam.sortingComplete = sortingSaveParam.sortingComplete;
        sortingResultParam.uncompletedQuantity = sortingSaveParam.uncompletedQuantity;
        // The subscriber is made with the no-argument constructor, so it has no waiting dialog to
        // show or dismiss.
        modelRemote.save(sortingResultParam).subscribe(new SubscriberToast<SortingResultBean>() {
            @Override
            public void onNext(SortingResultBean sortingResult) {
                sortingResultParam.sortingResult = sortingResult;
                sortingResultParam.isSucceed = true;
                mListener.onSucceed(sortingResultParam);
            }

            @Override
            public void onError(Throwable e) {
                // The result is marked failed up front, so every error branch reports isSucceed
                // false, including the empty-server case that goes to onSucceed.
                sortingResultParam.isSucceed = false;
                if (e instanceof EmptyException) {//服务器报空
                    mListener.onSucceed(sortingResultParam);
                } else if (e instanceof ConnectException || e instanceof HttpException || e instanceof SocketTimeoutException) {// 网络异常
                    sortingResultParam.reason = "网络异常";
                    mListener.onFailed(sortingResultParam);
                } else if (e instanceof ServerException) {
                    ServerException serverException = (ServerException) e;
                    LogUtils.e(serverException.getMessage());
                    // SubscriberToast.isNormalError returns false for 404 and 500, so for those
                    // codes the error is only logged and the listener receives no callback.
                    if (isNormalError(serverException.code)) {
                        sortingResultParam.reason = serverException.getMessage();
                        mListener.onFailed(sortingResultParam);
                    }
                } else {
                    // Any other throwable first goes through SubscriberToast's handling and is
                    // then reported with a generic failure reason.
                    super.onError(e);
                    sortingResultParam.reason = "同步失败";
                    mListener.onFailed(sortingResultParam);
                }
            }

            @Override
            public void onError(int code, String msg) {
                sortingResultParam.reason = "同步失败";
                mListener.onFailed(sortingResultParam);
            }
        });
    }

    /**
     * This accessor pair and getmListener/setmListener read and write the same mListener field.
     */
    public HttpConnListener getHttpConnListener() {
        return mListener;
    }

    public void setHttpConnListener(HttpConnListener httpConnListener) {
        this.mListener = httpConnListener;
    }

    public HttpConnListener getmListener() {
        return mListener;
    }

    public void setmListener(HttpConnListener mListener) {
        this.mListener = mListener;
    }

    public ModelRemote getModelRemote() {
        return modelRemote;
    }

    public void setModelRemote(ModelRemote modelRemote) {
        this.modelRemote = modelRemote;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public SortingSaveParam getSortingSaveParam() {
        return sortingSaveParam;
    }

    public void setSortingSaveParam(SortingSaveParam sortingSaveParam) {
        this.sortingSaveParam = sortingSaveParam;
    }

    /**
     * Reads nothing, so an instance rebuilt from a parcel has every field null until the setters
     * run.
     */
    protected HttpConnRunnable(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<HttpConnRunnable> CREATOR = new Creator<HttpConnRunnable>() {
        @Override
        public HttpConnRunnable createFromParcel(Parcel in) {
            return new HttpConnRunnable(in);
        }

        @Override
        public HttpConnRunnable[] newArray(int size) {
            return new HttpConnRunnable[size];
        }
    };
}
