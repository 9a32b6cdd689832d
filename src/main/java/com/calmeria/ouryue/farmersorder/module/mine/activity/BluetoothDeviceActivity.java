/*
 * Lets the user pick a Bluetooth device, first from the paired devices and then from devices found
 * by a discovery scan, and returns the choice to the caller. initAdapter creates the device list
 * and its adapter, and initAdvice then fills it, registers the broadcast receiver and starts
 * discovery. Each found device travels from the receiver to the Handler as a Message, and the
 * Handler adds it only when its address is not listed yet. Pressing connect on a row sets
 * RESULT_OK with the device type, name and address and closes the screen. onDestroy cancels
 * discovery and unregisters the receiver.
 */
package com.calmeria.ouryue.farmersorder.module.mine.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.base.BaseActivity;
import com.calmeria.ouryue.farmersorder.common.enumeration.DeviceTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class BluetoothDeviceActivity extends BaseActivity {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.lv_device)
    ListView lvDevice;

    /**
     * Backs the adapter; the first entry is a header row with an empty address, followed by paired
     * devices and then discovered ones.
     */
    private List<DeviceBean> devices;

    private BluetoothAdapter mBtAdapter;

    private ArrayAdapter<DeviceBean> adapter;

    /**
     * onCreate overwrites this default with the intent extra, so it becomes null when the caller
     * sends no deviceType.
     */
    private DeviceTypeEnum deviceType = DeviceTypeEnum.STEELYARD;

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // 新设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 如果设备没有被绑定过，就把新设备的名字和地址交给 Handler 添加到列表中并更新UI
                if (device.getBondState() != BluetoothDevice.BOND_BONDED && device.getName() != null) {
                    // Only unbonded devices that report a name get here; bonded ones are already
                    // listed from getBondedDevices.
                    Bundle bundle = new Bundle();
                    bundle.putString("deviceName", device.getName());
                    bundle.putString("address", device.getAddress());
                    Message message = new Message();
                    // The value 1 matches the single what code the Handler handles.
                    message.what = 1;
                    message.setData(bundle);
                    mHandler.sendMessage(message);
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                //搜索结束
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_devices);
        ButterKnife.bind(this);
        deviceType = (DeviceTypeEnum) getIntent().getSerializableExtra("deviceType");
        // initAdapter must run first because it creates the devices list that initAdvice appends
        // to.
        initAdapter();
        initAdvice();
    }

    private void initAdvice() {
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        Set<BluetoothDevice> dev = mBtAdapter.getBondedDevices();
        String title = getResources().getString(R.string.paired_device);
        // The empty address marks this as the header row, which getView draws with no address,
        // icon or button and with larger text.
        devices.add(new DeviceBean(title, ""));
        // 把已配对设备的名字和地址显示出来
        for (BluetoothDevice dc : dev) {
            DeviceBean deviceBean=new DeviceBean(dc.getName(),dc.getAddress());
            devices.add(deviceBean);
        }
        // The receiver is registered before discovery starts so that no ACTION_FOUND broadcast
        // from the scan is missed.
        sendBroadCast();
        doDiscovery();
    }

    private void sendBroadCast(){
        // 一旦发现实体，我们建立一个 intent filter 来监听action
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        // 注册 BroadcastReceiver 来检测新发现的设备
        this.registerReceiver(mReceiver, filter);
        // 监听搜索结束事件
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        // The same receiver is registered for a second filter; the single unregisterReceiver call
        // in onDestroy removes both registrations.
        this.registerReceiver(mReceiver, filter);
    }

    private void initAdapter() {
        devices = new ArrayList<>();
        adapter = new ArrayAdapter<DeviceBean>(this, R.layout.item_device, devices) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final DeviceBean item = getItem(position);
                ViewHolder holder;
                // Reuses the holder stored in the row's tag so the child views are looked up only
                // once per inflated row.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_device, null);
                    holder = new ViewHolder();
                    holder.tvDeviceName = convertView.findViewById(R.id.tv_device_name);
                    holder.tvAddress = convertView.findViewById(R.id.tv_address);
                    holder.btnConnect = convertView.findViewById(R.id.btn_connect);
                    holder.ivBluetoothIcon = convertView.findViewById(R.id.iv_bluetooth_icon);
                    convertView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                holder.tvDeviceName.setText(item.deviceName);
                // Both branches set every visibility and the text size because a recycled view may
                // come from either a header row or a device row.
                if (StringUtils.isEmpty(item.address)) {
                    holder.btnConnect.setVisibility(View.GONE);
                    holder.ivBluetoothIcon.setVisibility(View.GONE);
                    holder.tvDeviceName.setTextSize(20F);
                    holder.tvAddress.setVisibility(View.GONE);
                } else {
                    holder.tvAddress.setVisibility(View.VISIBLE);
                    holder.btnConnect.setVisibility(View.VISIBLE);
                    holder.ivBluetoothIcon.setVisibility(View.VISIBLE);
                    holder.tvDeviceName.setTextSize(16F);
                    holder.tvAddress.setText("mac" + getString(R.string.address) + ":" + item.address);
                }
                // The listener is set again on every bind so that it captures the item now shown
                // in this row, not the item from an earlier use of the view.
                holder.btnConnect.setOnClickListener(view -> {
                    Intent intent = new Intent();
                    intent.putExtra("deviceType", deviceType);
                    intent.putExtra("deviceName", item.deviceName);
                    intent.putExtra("address", item.address);
                    // Returns the device type this screen was opened with, so the caller knows
                    // whether a steelyard or a printer was picked.
                    setResult(RESULT_OK, intent);
                    finish();

                });
                return convertView;
            }
        };
        lvDevice.setAdapter(adapter);
    }

    @OnClick(R.id.iv_close)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBtAdapter != null) {
            // Discovery keeps running in the adapter after the activity is gone unless it is
            // cancelled here.
            mBtAdapter.cancelDiscovery();
        }
        this.unregisterReceiver(mReceiver);
    }

    //搜索蓝牙设备
    private void doDiscovery() {
        // A scan that is already running is cancelled first, so startDiscovery always begins a
        // fresh scan.
        if (mBtAdapter.isDiscovering()) {
            // 如果蓝牙适配器正在检测设备，先取消
            mBtAdapter.cancelDiscovery();
        }
        //请求蓝牙适配器开始检测
        mBtAdapter.startDiscovery();
    }

    /**
     * Created while the activity is being built, so it runs on the main thread, where the list and
     * the adapter can be changed safely.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                String deviceName = msg.getData().getString("deviceName");//获取蓝牙设备名称
                String address = msg.getData().getString("address");//获取蓝牙地址
                DeviceBean deviceBean = new DeviceBean(deviceName, address);
                // Removes duplicates by address; a device reported twice during one scan is added
                // only once, and the header's empty address never matches a real one.
                if (!isContain(address)) {
                    devices.add(deviceBean);
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };


    private boolean isContain(String address) {
        for (DeviceBean device : devices) {
            if (device.address.equals(address)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Caches the child views of one list row.
     */
    private class ViewHolder {
        TextView tvDeviceName;
        TextView tvAddress;
        ImageView ivBluetoothIcon;
        Button btnConnect;
    }

    /**
     * One list row; an empty address marks the header row rather than a device.
     */
    private class DeviceBean {
        public String deviceName;
        public String address;

        public DeviceBean(String deviceName, String address) {
            this.deviceName = deviceName;
            this.address = address;
        }
    }
}
