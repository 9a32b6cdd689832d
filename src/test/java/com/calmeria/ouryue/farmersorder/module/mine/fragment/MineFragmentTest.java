/*
 * Checks the Mine tab of the main screen. openMine logs in and switches to the tab. Each test then
 * reads the profile, changes a setting and looks for its effect in preferences or on the home
 * screen, or walks through the log-out confirmation. The incidentally settings are a child page of
 * MineFragment, found as the last fragment of its child manager. Log-out is checked against the
 * fake server's token list, both when it succeeds and when the server has already dropped the
 * session.
 */
package com.calmeria.ouryue.farmersorder.module.mine.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.AppTestBase;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.LoginActivity;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.dialog.WaitingDialog;
import com.geekdroid.common.uitls.SharePreferenceUtil;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.FakeServer;

/** Jobs K1, K2, K3, K7 and K8: the Mine tab; M2 on its log-out request. */
public class MineFragmentTest extends AppTestBase {

    /**
     * Set by openMine; later steps switch tabs through it and check whether it is finishing.
     */
    private MainActivity main;

    private View openMine() {
        main = openMain();
        click(main, R.id.cb_mine);
        // The fragment is looked up by its class name, used as its tag.
        return main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName()).getView();
    }

    @Test
    public void k1_profileAndVersionOfTheLoggedInUser() {
        View mine = openMine();
        assertEquals("管理员", text(mine, R.id.tv_name));
        assertEquals("admin", text(mine, R.id.tv_account));
        assertEquals("老板", text(mine, R.id.tv_role));
        assertEquals("v1.1.11(24)", text(mine, R.id.tv_version));
    }

    @Test
    public void k2_theScaleUnitChosenIsSaved() {
        View mine = openMine();
        SharePreferenceUtil preferences = SharePreferenceUtil.getInstance(app);
        assertEquals(2, preferences.getIntValue("SP_STEELYARD_UNIT_TYPE", 0)); // 公斤 unless chosen otherwise
        ((Spinner) mine.findViewById(R.id.sp_steelyard_unit)).setSelection(0);
        // Lets the spinner's selection callback run before the saved unit is read.
        idle();
        assertEquals(1, preferences.getIntValue("SP_STEELYARD_UNIT_TYPE", 0)); // 斤
    }

    @Test
    public void k3_showStockPutsTheSellableStockOnProductCards() {
        View mine = openMine();
        // Turns on the stock display, then goes back to the home tab.
        mine.findViewById(R.id.cb_num_status).performClick();
        click(main, R.id.cb_home);
        RecyclerView categories = main.findViewById(R.id.rv_second_category);
        categories.getChildAt(0).performClick(); // products reload with the setting
        RecyclerView products = main.findViewById(R.id.rv_product);
        // The wait covers both the reload and the stock label becoming visible.
        await(() -> products.getChildCount() > 0
                && products.getChildAt(0).findViewById(R.id.tv_sell_stock).getVisibility() == View.VISIBLE);
        assertEquals("白菜", text(products.getChildAt(0), R.id.tv_name));
        assertEquals("可售:500.00", text(products.getChildAt(0), R.id.tv_sell_stock));
    }

    @Test
    public void k7_incidentallySettingsAreSavedAndShownAgain() {
        View mine = openMine();
        View page = openIncidentally(mine);
        ((TextView) page.findViewById(R.id.et_price)).setText("1.5");
        // Toggles the range option, which the reopened page must show as checked.
        page.findViewById(R.id.incidentally_ll_range).performClick();
        idle(); // ButterKnife takes one click a frame
        page.findViewById(R.id.btn_save).performClick();
        assertEquals("保存成功", toast());
        page.findViewById(R.id.tv_back).performClick();
        idle();
        // Back hides the page.
        assertEquals(View.GONE, page.getVisibility());

        page = openIncidentally(mine); // a new page reads what was saved
        assertTrue(((CompoundButton) page.findViewById(R.id.incidentally_check)).isChecked());
        assertEquals("1.5", text(page, R.id.et_price));
    }

    private View openIncidentally(View mine) {
        mine.findViewById(R.id.mine_rl_incidentally).performClick();
        idle();
        // The newest page is the last child fragment, so a reopened page is read instead of the
        // hidden one.
        List<Fragment> pages = main.getSupportFragmentManager().findFragmentByTag(MineFragment.class.getName())
                .getChildFragmentManager().getFragments();
        return pages.get(pages.size() - 1).getView();
    }

    @Test
    public void k8_logOutEndsTheSessionAndOpensTheLoginScreen() {
        View mine = openMine();
        confirmLogOut(mine, DialogInterface.BUTTON_NEGATIVE); // 取消 keeps the session
        assertFalse(main.isFinishing());
        // The server still holds the one session token.
        assertEquals(1, FakeServer.state().tokens.size());

        confirmLogOut(mine, DialogInterface.BUTTON_POSITIVE);
        // Confirming ends the main screen, starts the login screen and removes the token on the
        // server.
        await(() -> main.isFinishing());
        assertNotNull(started(main, LoginActivity.class));
        assertTrue(FakeServer.state().tokens.isEmpty());
        assertEquals("1111", LocalCacheUtils.getInstance().getToken()); // no token left
    }

    /** M2 on the log-out request: the waiting dialog while it runs, then the server's refusal. */
    @Test
    public void m2_aRefusedRequestShowsTheServersMessage() {
        View mine = openMine();
        FakeServer.state().tokens.clear(); // the session has ended on the server
        confirmLogOut(mine, DialogInterface.BUTTON_POSITIVE);
        Dialog waiting = ShadowDialog.getLatestDialog(); // shown when the request started
        assertTrue(waiting instanceof WaitingDialog);
        await(() -> "登录已失效，请重新登录".equals(toast()));
        // The waiting dialog is dismissed after the refusal, and the main screen stays open.
        assertFalse(waiting.isShowing());
        assertFalse(main.isFinishing());
    }

    private void confirmLogOut(View mine, int button) {
        // The log-out button opens an AlertDialog confirmation, which is the latest dialog; the
        // chosen button is pressed, then idle lets its work run.
        mine.findViewById(R.id.btn_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }
}
