/*
 * Checks the scale debug screen. The test reaches it through the Mine tab's debug row, pushes raw
 * scale readings through the SteelyardUtils broadcast, and then reads the parsed value line and
 * the log list. The unit label in each message comes from the Mine tab saving the scale unit
 * before the debug screen opens.
 */
package com.calmeria.ouryue.farmersorder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.steelyardlibrary.enumeration.SteelyardTypeEnum;
import com.calmeria.ouryue.steelyardlibrary.utils.SteelyardUtils;

import org.junit.Test;

/** Job J9: the scale debug log screen, opened from the Mine tab. */
public class SteelyardDebugActivityTest extends AppTestBase {

    @Test
    public void j9_eachReadingIsLoggedNewestFirstInTheChosenUnit() {
        MainActivity main = openMain();
        click(main, R.id.cb_mine); // the Mine tab saves the scale unit, 公斤 unless chosen otherwise
        click(main, R.id.rl_debug);
        // started() returns the intent the main screen launched for the debug activity, and
        // start() creates that activity from it, just as the system would.
        SteelyardDebugActivity debug = start(SteelyardDebugActivity.class, started(main, SteelyardDebugActivity.class));
        View screen = debug.getWindow().getDecorView();
        LinearLayout log = debug.findViewById(R.id.ll_info);

        // Each broadcast carries one raw reading. Nothing reaches the screen until idle() runs the
        // queued deliveries.
        SteelyardUtils.getInstance().sendDataBroadcast(app, SteelyardTypeEnum.QSB, "ST,GS, 1.50kg");
        SteelyardUtils.getInstance().sendDataBroadcast(app, SteelyardTypeEnum.QSB, "ST,GS, 2.00kg");
        idle();
        assertEquals("读数:2.00公斤", text(screen, R.id.tv_weight_value));
        // There is one log row per reading. Row 0 is the 2.00 reading, which shows that the newest
        // entry is inserted at the top.
        assertEquals(2, log.getChildCount());
        // The row text joins the raw data, the first formatting pass and the final weight. Because
        // 公斤 is the unit here, 2.00 kg stays 2.00.
        assertTrue(((TextView) log.getChildAt(0)).getText().toString().contains("电子秤原始数据:ST,GS, 2.00kg初步格式化:2.00最终斤重:2.00"));

        SteelyardUtils.getInstance().sendDataBroadcast(app, SteelyardTypeEnum.QSB, "ST,GS,  ---kg"); // no number in it
        idle();
        // A reading with no number in it is reported on the value line as a data error. This
        // assertion does not check whether it is added to the log.
        assertEquals("读数：电子秤数据有误matcher_error", text(screen, R.id.tv_weight_value));

        click(debug, R.id.tv_clear);
        // Clearing removes every log row from the same LinearLayout instance fetched above.
        assertEquals(0, log.getChildCount());
        click(debug, R.id.rl_back);
        assertTrue(debug.isFinishing());
    }
}
