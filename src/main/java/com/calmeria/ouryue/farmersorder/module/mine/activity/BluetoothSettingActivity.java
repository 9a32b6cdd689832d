/*
 * Shows the Bluetooth steelyard's connection state and lets the user choose a steelyard or a
 * printer. Each connect control checks that Bluetooth is on and then opens BluetoothDeviceActivity
 * for a result, passing the device type that matches the control. In onActivityResult a chosen
 * steelyard is saved to shared preferences and connected through SteelyardHelper, and its status
 * callback refreshes the labels. A chosen printer only has its address saved. onResume asks for
 * the steelyard status whenever Bluetooth is on, so the labels are current each time the screen
 * shows.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.SunMiPrinterHelper;
import com.calmeria.ouryue.commonlibrary.utils.BluetoothUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.common.enumeration.DeviceTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.SteelyardHelper;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.geekdroid.common.uitls.SharePreferenceUtil;
import com.geekdroid.common.uitls.ToastUtils;

public class BluetoothSettingActivity extends BaseActivity {


    @BindView(R.id.btn_steelyard_connect)
    public Button btnSteelyardConnect;

    @BindView(R.id.btn_printer_product_connect)
    public Button btnPrinterConnect;

    @BindView(R.id.iv_steelyard)
    public ImageView ivSteelyard;

    @BindView(R.id.iv_printer)
    public ImageView ivPrinter;

    @BindView(R.id.tv_steelyard_font)
    public TextView tvSteelyardFont;

    @BindView(R.id.tv_steelyard_status)
    public TextView tvSteelyardStatus;

    @BindView(R.id.tv_steelyard_status_font)
    public TextView tvSteelyardName;

    @BindView(R.id.tv_printer_font)
    public TextView tvPrinterFont;

    @BindView(R.id.tv_printer_product_status)
    public TextView tvPrinterStatus;

    @BindView(R.id.tv_print_product_test)
    public TextView tvPrintProductTest;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_setting);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With Bluetooth off, only a toast is shown and the status is not queried, so the
        // steelyard labels keep what they showed before.
        if (!BluetoothUtils.isBTConnected()) {
            ToastUtils.show("蓝牙未开启，请打开蓝牙");
            return;
        }
        getSteelyardStatus();
    }

    public void getSteelyardStatus() {
        // Only the status from the callback is used; the message is ignored.
        SteelyardHelper.getInstance(this).getStatus(SteelyardTypeEnum.BLUETOOTH, (status, msg) -> {
            updateSteelyardView(status);
        });
    }

    private void updateSteelyardView(SteelyardStatusEnum steelyardStatus) {
        // Only CONNECTED shows the connected labels and the disconnect button text; any other
        // status, null included, shows the disconnected state in red.
        if (SteelyardStatusEnum.CONNECTED == steelyardStatus) {
            tvSteelyardFont.setText(getString(R.string.connected));
            tvSteelyardStatus.setText(getString(R.string.connected));
            tvSteelyardStatus.setTextColor(ContextCompat.getColor(this,R.color.primary_color));
            btnSteelyardConnect.setText(getString(R.string.disconnect));
        } else {
            tvSteelyardFont.setText(getString(R.string.disconnected));
            tvSteelyardStatus.setText(getString(R.string.disconnected));
            btnSteelyardConnect.setText(getString(R.string.connect));
            tvSteelyardStatus.setTextColor(ContextCompat.getColor(this,R.color.red));
        }
    }


    private void initView() {
        // The printer button is wired by hand because the @OnClick annotation lists only three
        // ids, yet it reaches the same handler.
        btnPrinterConnect.setOnClickListener(this::onClick);
        // The test label prints a sample through SunMiPrinterHelper and does not check the
        // Bluetooth state.
        tvPrintProductTest.setOnClickListener(view -> SunMiPrinterHelper.printExample(this));
    }
    @OnClick({R.id.rl_steelyard_info,R.id.ll_back, R.id.btn_steelyard_connect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_steelyard_info:
            case R.id.btn_steelyard_connect:
            // All three ids share one path, and the device type depends on which id was tapped:
            // the printer button sends PRINTER and the other two send STEELYARD.
            case R.id.btn_printer_product_connect: {
                if (!BluetoothUtils.isBTConnected()) {
                    ToastUtils.show("蓝牙未开启，请打开蓝牙");
                    return;
                }
                Intent intent = new Intent(this, BluetoothDeviceActivity.class);
                intent.putExtra("deviceType", view.getId() == R.id.btn_printer_product_connect ? DeviceTypeEnum.PRINTER : DeviceTypeEnum.STEELYARD);
                // onActivityResult checks only the result code, not this request code of 1.
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker sets RESULT_OK only when a device's connect button is pressed; closing it
        // without a choice leaves the result canceled, so nothing is saved.
        if (resultCode == RESULT_OK) {
            DeviceTypeEnum deviceType = (DeviceTypeEnum) data.getSerializableExtra("deviceType");
            String deviceName = data.getStringExtra("deviceName");
            String address = data.getStringExtra("address");
            // For a steelyard, the name and MAC address are saved before
            // connecting, so they are kept even if the connect fails.
            if (DeviceTypeEnum.STEELYARD == deviceType) {
                SharePreferenceUtil.getInstance(this).setStringValue("STEELYARD_NAME", deviceName);
                SharePreferenceUtil.getInstance(this).setStringValue("STEELYARD_MAC_ADDRESS", address);
                // The connect result goes to updateSteelyardView, the same place the status query
                // in onResume reports to.
                SteelyardHelper.getInstance(this).connect(SteelyardTypeEnum.BLUETOOTH, (status, msg) -> {
                    updateSteelyardView(status);
                });
            } else if (DeviceTypeEnum.PRINTER == deviceType) {
                // BaseApplication connects the Bluetooth printer at the address saved under this key
                SharePreferenceUtil.getInstance(this).setStringValue("STEELYARD_TYPE", address);
            }
        }
    }
}
