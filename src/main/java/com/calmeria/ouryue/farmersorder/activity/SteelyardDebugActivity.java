/*
 * Debug screen for an electronic scale. A receiver registered in onCreate takes each reading
 * broadcast with the STEELYARD_BROADCAST_ACTION action. addView converts the matched reading into
 * the saved weight unit, shows it in the top label, and puts a log line with the raw and formatted
 * data at the top. initView loads the unit from shared preferences. The receiver is unregistered
 * in onDestroy, pairing with the registration over the activity's life. The clear button empties
 * the log and the back button closes the screen.
 */
package com.calmeria.ouryue.farmersorder.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.commonlibrary.utils.DateUtils;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

public class SteelyardDebugActivity extends BaseActivity {
    /**
     * Shows the latest converted reading. The text is left as it was when the reading is blank or
     * the unit type matches no branch.
     */
    @BindView(R.id.tv_weight_value)
    TextView tvWeightValue;
    /**
     * Holds one TextView per received reading, with the newest first.
     */
    @BindView(R.id.ll_info)
    LinearLayout llInfo;

    /**
     * The default 2 is replaced in initView by the saved preference, which falls back to this
     * default when nothing is saved.
     */
    public int steelyardUnitType = 2; //秤单位

    /**
     * Kept so onDestroy can unregister the same instance that was registered.
     */
    private SteelyardBroadcast steelyardBroadcast;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_steelyard_debug);
        ButterKnife.bind(this);

        // 初始化广播接收
        initSteelyardBroadcast();

        // The receiver is registered before the unit is loaded. Deliveries run on the main thread,
        // so none is handled until onCreate returns and the unit has been read.
        initView();
    }

    /**
     * With nothing saved, the field default is kept, so a unit branch in addView still matches.
     */
    private void initView() {
        // 读取保存的秤单位类型
        steelyardUnitType = SharePreferenceUtil.getInstance(this).getIntValue("SP_STEELYARD_UNIT_TYPE", steelyardUnitType);
    }

    /**
     * With RECEIVER_NOT_EXPORTED, only broadcasts sent from within this app reach the receiver.
     */
    private void initSteelyardBroadcast() {
        steelyardBroadcast = new SteelyardBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("STEELYARD_BROADCAST_ACTION");
        ContextCompat.registerReceiver(this, steelyardBroadcast, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }


    /**
     * Converts one reading and logs it. The scale sends only a number, so the unit type first
     * multiplies it and then a branch divides it. With type 2 and reading 3.5, 3.5 × 2 = 7 and 7 /
     * 2 = 3.5, shown with the kilogram label. With type 1, 3.5 stays 3.5. With type 3, 3.5 × 3 =
     * 10.5, which is then divided by 1.67 using NumberUtil's rounding.
     */
    private void addView(String readMessage, String matchData) {
        BigDecimal weightValue = BigDecimal.ZERO;
        // matchData is never null here because the receiver defaults it. A blank reading skips
        // parsing and logs weight zero.
        if (StringUtils.isNotEmpty(matchData.trim())) {
            try {
                // 从电子秤读取只有读数，单位需要根据字段来
                BigDecimal readValue = new BigDecimal(matchData.trim());
                readValue = NumberUtil.multiply(new BigDecimal(steelyardUnitType), readValue);
                // A unit type other than 1, 2 or 3 matches no branch. The label then keeps its old
                // text and the log line records weight zero.
                if (steelyardUnitType == 1) {
                    weightValue = readValue;
                    tvWeightValue.setText("读数:" + weightValue.toString() + "斤");
                } else if (steelyardUnitType == 2) {
                    weightValue = NumberUtil.divide(readValue, new BigDecimal(2));
                    tvWeightValue.setText("读数:" + weightValue.toString() + "公斤");
                } else if (steelyardUnitType == 3) {
                    weightValue = NumberUtil.divide(readValue, new BigDecimal("1.67"));
                    tvWeightValue.setText("读数:" + weightValue.toString() + "司马斤");
                }
            } catch (Exception e) {
                tvWeightValue.setText("读数：电子秤数据有误" + matchData);
            }
        }

        // Each reading adds a line at index 0 so the newest is on top. The line holds the time,
        // the raw message, the formatted match data and the converted weight, which is zero if
        // nothing was converted. readMessage has no default, so a missing ORIGIN_DATA extra prints
        // as null.
        TextView text = new TextView(this);
        text.setTextColor(ContextCompat.getColor(this, R.color.red));
        text.setTextSize(20);
        text.setText(DateUtils.DATETIME_FORMAT.format(new Date()) + "电子秤原始数据:" + readMessage
                + "初步格式化:" + matchData + "最终斤重:" + weightValue
                + "\n===============================================================================\n");
        llInfo.addView(text, 0);
    }


    @OnClick({R.id.rl_back, R.id.tv_clear})
    public void onClick(View view) {
        // Only the two ids bound by @OnClick arrive here. Any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.tv_clear:
                llInfo.removeAllViews();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        // onCreate registers exactly once, so this single unregister balances it.
        unregisterReceiver(steelyardBroadcast);
        super.onDestroy();
    }


    /**
     * An inner, non-static class, so onReceive can call addView on this activity.
     */
    public class SteelyardBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String readMessage = intent.getStringExtra("ORIGIN_DATA");
            String matchData = intent.getStringExtra("MATCH_DATA");
            // A missing MATCH_DATA extra becomes "0". addView can then trim it without a null
            // check, and the reading converts to zero.
            if (matchData == null) {
                matchData = "0";
            }

            addView(readMessage, matchData);
        }
    }
}
