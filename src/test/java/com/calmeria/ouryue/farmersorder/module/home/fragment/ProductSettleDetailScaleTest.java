package com.calmeria.ouryue.farmersorder.module.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.steelyardlibrary.SteelyardReadingTest;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardStatusEnum;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.util.UUID;

import org.junit.Test;

/** Job J7: the weighing panel marks a silent scale disconnected, and a tap reconnects it. */
public class ProductSettleDetailScaleTest extends AppTestBase {

    private static final String SCALE = "00:11:22:33:44:55";

    @Test
    public void j7_aSilentScaleIsMarkedAndATapReconnectsIt() throws Exception {
        SteelyardReadingTest.qsbSerialLine(); // the reconnect opens the QSB serial line too
        MainActivity main = openMain();
        RecyclerView products = main.findViewById(R.id.rv_product);
        await(() -> products.getChildCount() > 0);
        products.getChildAt(0).performClick(); // 白菜, sold by weight
        idle();
        TextView weight = main.findViewById(R.id.tv_weight_count);
        SteelyardUtils.getInstance().sendDataBroadcast(app, SteelyardTypeEnum.BLUETOOTH, "2.50");
        idle();
        assertEquals("秤数值:2.50 公斤", weight.getText().toString());

        await(() -> weight.getText().toString().equals("电子秤已断开，点击重连")); // no reading for over 3 s
        assertEquals(SteelyardStatusEnum.DISCONNECT, MainActivity.instance.steelyardStatus);
        weight.performClick();
        assertEquals("请连接蓝牙电子秤设备", toast());

        SharePreferenceUtil.getInstance(app).setStringValue("STEELYARD_MAC_ADDRESS", SCALE); // chosen meanwhile
        weight.performClick();
        // Robolectric hands out one RFCOMM socket for all devices: the scale's link, whose readings show again
        BluetoothSocket link = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(SCALE).createRfcommSocketToServiceRecord(UUID.randomUUID());
        await(link::isConnected);
        shadowOf(link).getInputStreamFeeder().write("3.00".getBytes());
        await(() -> weight.getText().toString().equals("秤数值:3.00 公斤"));
    }
}
