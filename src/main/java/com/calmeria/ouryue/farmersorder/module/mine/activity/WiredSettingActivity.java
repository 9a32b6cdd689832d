/*
 * Shows whether a wired steelyard is connected and what it last reported, driven by app-local
 * broadcasts and a polling timer. Each broadcast with action STEELYARD_BROADCAST_ACTION carries a
 * STEELYARD_TYPE and a VALUE. Its receiver hands these to updateValue and then records the arrival
 * time in steelyardLastTime. Every 500 ms a Timer thread posts message 0 to a main-thread Handler,
 * which pushes an empty reading when nothing has arrived for over 2 s. updateValue turns a reading
 * into the status, button text and value shown, and onDestroy cancels the timer and unregisters
 * the receiver.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.steelyardlibrary.SteelyardHelper;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;

public class WiredSettingActivity extends BaseActivity {
    @BindView(R.id.btn_steelyard_connect)
    public Button btnSteelyardConnect;
    @BindView(R.id.tv_steelyard_status_font)
    public TextView tvSteelyardStatusFont;
    @BindView(R.id.tv_steelyard_status)
    public TextView tvSteelyardStatus;
    @BindView(R.id.tv_steelyard_value)
    public TextView tvSteelyardValue;

    /**
     * Created and registered in onCreate through initView, and unregistered in onDestroy when
     * non-null.
     */
    private SteelyardBroadcast steelyardBroadcast;
    /**
     * Epoch milliseconds of the last broadcast; written only by the receiver and read by
     * updateValue and the handler. Its initial 0 makes the first gap far larger than any
     * threshold.
     */
    private long steelyardLastTime = 0L;
    /**
     * Bound to the main looper so that updateValue, which touches views, runs on the UI thread
     * even though the timer fires on its own thread.
     */
    private final Handler handlerTime = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                long nowTime = Calendar.getInstance().getTimeInMillis();
                // Example: with the last broadcast 2500 ms ago this pushes an empty reading; at
                // 1500 ms it does nothing.
                if ((nowTime - steelyardLastTime) > 2000L) {
                    updateValue("", null);
                }
            }
            super.handleMessage(msg);
        }
    };

    private Timer timer = new Timer();
    /**
     * Runs on the Timer's background thread, so it only posts a message and never touches views
     * itself.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            handlerTime.sendEmptyMessage(0);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wired_setting);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        initBroadcast();
        // First tick after 500 ms, then every 500 ms until onDestroy cancels the timer.
        timer.schedule(timerTask, 500, 500);
    }

    @OnClick({R.id.ll_back, R.id.btn_steelyard_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.btn_steelyard_connect:
                // The callback ignores its status and value, so the screen changes only through
                // broadcasts and the timer.
                SteelyardHelper.getInstance(this).connect(SteelyardTypeEnum.WXL, (steelyardStatus, value) -> {
                });
                break;
        }
    }

    private void initBroadcast() {
        initSteelyardBroadcast();
    }

    private void initSteelyardBroadcast() {
        steelyardBroadcast = new SteelyardBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(SteelyardBroadcast.STEELYARD_BROADCAST_ACTION);
        // RECEIVER_NOT_EXPORTED keeps other apps from delivering to this receiver, while
        // broadcasts from this app still arrive.
        ContextCompat.registerReceiver(this, steelyardBroadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void updateValue(String value, SteelyardTypeEnum steelyardType) {
        // A value counts as a reading only when it is non-null, non-empty and not all whitespace,
        // and only for the QSB or WXL types.
        boolean connected = StringUtils.isNotEmpty(value) && StringUtils.isNotEmpty(value.trim());
        connected = connected && (SteelyardTypeEnum.QSB == steelyardType || SteelyardTypeEnum.WXL == steelyardType);
        // Within 4000 ms of the last broadcast the view shows connected whatever the reading.
        // Example: an empty reading 2500 ms after a broadcast shows connected with value 0, and
        // one at 4500 ms shows disconnected. Because the receiver stamps the time after this call,
        // a broadcast is judged against the gap since the previous one.
        updateSteelyardView(value, (Calendar.getInstance().getTimeInMillis() - steelyardLastTime) > 4000L ? connected : true);
    }

    /**
     * 更新电子秤视图
     */
    private void updateSteelyardView(String value, boolean connStateConnected) {
        if (connStateConnected) {
            tvSteelyardStatus.setText(getString(R.string.connected));
            tvSteelyardStatus.setTextColor(ContextCompat.getColor(this, R.color.primary_color));
            tvSteelyardValue.setVisibility(View.VISIBLE);
            btnSteelyardConnect.setText(getString(R.string.disconnect));
            String data = getString(R.string.steelyard_data);
            // new BigDecimal throws on null, empty or non-numeric text, so those readings show 0
            // instead of crashing; a valid one such as "12.50" is shown with its scale kept.
            try {
                tvSteelyardValue.setText(data + ":" + new BigDecimal(value));
            } catch (Exception e) {
                tvSteelyardValue.setText(data + ":0");
            }
        } else {
            tvSteelyardStatus.setText(getString(R.string.disconnected));
            btnSteelyardConnect.setText(getString(R.string.connect));
            tvSteelyardStatus.setTextColor(ContextCompat.getColor(this, R.color.red));
            tvSteelyardValue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        if (steelyardBroadcast != null) {
            this.unregisterReceiver(steelyardBroadcast);
        }
    }

    /**
     * An inner, non-static class, so it can call updateValue and write steelyardLastTime on the
     * activity it belongs to.
     */
    public class SteelyardBroadcast extends BroadcastReceiver {
        public static final String STEELYARD_BROADCAST_ACTION = "STEELYARD_BROADCAST_ACTION";

        @Override
        public void onReceive(Context context, Intent intent) {
            SteelyardTypeEnum steelyardType = (SteelyardTypeEnum) intent.getSerializableExtra("STEELYARD_TYPE");
            String value = intent.getStringExtra("VALUE");
            updateValue(value, steelyardType);
            steelyardLastTime = Calendar.getInstance().getTimeInMillis();
        }
    }
}
