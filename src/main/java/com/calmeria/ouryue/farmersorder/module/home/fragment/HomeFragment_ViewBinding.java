/*
 * Finds every view field HomeFragment uses in the inflated source view and stores it on the
 * fragment, then puts one shared click listener on a fixed list of ids so that digit, letter and
 * action presses all reach HomeFragment.onClick. The constructor does both steps at bind time, and
 * unbind reverses them by nulling the fragment's fields and detaching the listener from each view
 * it was set on. The target field doubles as a once-only guard: the constructor sets it and the
 * first unbind clears it, so a second unbind throws.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calmeria.ouryue.farmersorder.R;

/**
 * Binds HomeFragment's views and sends every key, button and row it lists in @OnClick to onClick.
 * Each instance must be unbound exactly once.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills; it becomes null after unbind, which is how a
     * repeat unbind is detected.
     */
    private HomeFragment target;

    /** The views that click through to onClick, kept so that unbind can detach their listener. */
    private View[] clickViews;

    /**
     * source is the root view searched for every id; all field lookups run before any click
     * listener is attached, so a failing field lookup leaves no listener behind.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes these lookups throw when binding.
        target.tvWarehouse = Utils.findRequiredViewAsType(source, R.id.tv_warehouse, "field 'tvWarehouse'", TextView.class);
        target.rlChange = Utils.findRequiredViewAsType(source, R.id.rl_change, "field 'rlChange'", RelativeLayout.class);
        target.rvFirstCategory = Utils.findRequiredViewAsType(source, R.id.rv_first_category, "field 'rvFirstCategory'", RecyclerView.class);
        target.rvSecondCategory = Utils.findRequiredViewAsType(source, R.id.rv_second_category, "field 'rvSecondCategory'", RecyclerView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.cbChooseAll = Utils.findRequiredViewAsType(source, R.id.cb_choose_all, "field 'cbChooseAll'", CheckBox.class);
        target.rvSettleProduct = Utils.findRequiredViewAsType(source, R.id.rv_settle_product, "field 'rvSettleProduct'", RecyclerView.class);
        target.llLeft = Utils.findRequiredViewAsType(source, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
        target.btnTakeOff = Utils.findRequiredViewAsType(source, R.id.btn_take_off, "field 'btnTakeOff'", Button.class);
        target.btnBatchInputCustomerPrice = Utils.findRequiredViewAsType(source, R.id.btn_batch_input_customer_price, "field 'btnBatchInputCustomerPrice'", Button.class);
        target.tvCustomer = Utils.findRequiredViewAsType(source, R.id.tv_customer, "field 'tvCustomer'", TextView.class);
        target.fragmentLayout = Utils.findRequiredViewAsType(source, R.id.fragment_layout, "field 'fragmentLayout'", FrameLayout.class);
        target.btnLanguage = Utils.findRequiredViewAsType(source, R.id.btn_language, "field 'btnLanguage'", Button.class);
        target.tvKeyword = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvKeyword'", TextView.class);
        // et_search and input_close keep their underscore names, and input_close is bound as a
        // plain View, so any view type in the layout satisfies it.
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", AppCompatEditText.class);
        target.input_close = Utils.findRequiredViewAsType(source, R.id.input_close, "field 'input_close'", View.class);
        target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
        // The digit and letter keys are stored as fields and are also wired for clicks below, so
        // both lookups return the same view for these ids.
        target.btn_0 = Utils.findRequiredViewAsType(source, R.id.btn_0, "field 'btn_0'", Button.class);
        target.btn_1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn_1'", Button.class);
        target.btn_2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn_2'", Button.class);
        target.btn_3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn_3'", Button.class);
        target.btn_4 = Utils.findRequiredViewAsType(source, R.id.btn_4, "field 'btn_4'", Button.class);
        target.btn_5 = Utils.findRequiredViewAsType(source, R.id.btn_5, "field 'btn_5'", Button.class);
        target.btn_6 = Utils.findRequiredViewAsType(source, R.id.btn_6, "field 'btn_6'", Button.class);
        target.btn_7 = Utils.findRequiredViewAsType(source, R.id.btn_7, "field 'btn_7'", Button.class);
        target.btn_8 = Utils.findRequiredViewAsType(source, R.id.btn_8, "field 'btn_8'", Button.class);
        target.btn_9 = Utils.findRequiredViewAsType(source, R.id.btn_9, "field 'btn_9'", Button.class);
        target.btn_A = Utils.findRequiredViewAsType(source, R.id.btn_A, "field 'btn_A'", Button.class);
        target.btn_B = Utils.findRequiredViewAsType(source, R.id.btn_B, "field 'btn_B'", Button.class);
        target.btn_C = Utils.findRequiredViewAsType(source, R.id.btn_C, "field 'btn_C'", Button.class);
        target.btn_D = Utils.findRequiredViewAsType(source, R.id.btn_D, "field 'btn_D'", Button.class);
        target.btn_E = Utils.findRequiredViewAsType(source, R.id.btn_E, "field 'btn_E'", Button.class);
        target.btn_F = Utils.findRequiredViewAsType(source, R.id.btn_F, "field 'btn_F'", Button.class);
        target.btn_G = Utils.findRequiredViewAsType(source, R.id.btn_G, "field 'btn_G'", Button.class);
        target.btn_H = Utils.findRequiredViewAsType(source, R.id.btn_H, "field 'btn_H'", Button.class);
        target.btn_I = Utils.findRequiredViewAsType(source, R.id.btn_I, "field 'btn_I'", Button.class);
        target.btn_J = Utils.findRequiredViewAsType(source, R.id.btn_J, "field 'btn_J'", Button.class);
        target.btn_K = Utils.findRequiredViewAsType(source, R.id.btn_K, "field 'btn_K'", Button.class);
        target.btn_L = Utils.findRequiredViewAsType(source, R.id.btn_L, "field 'btn_L'", Button.class);
        target.btn_M = Utils.findRequiredViewAsType(source, R.id.btn_M, "field 'btn_M'", Button.class);
        target.btn_N = Utils.findRequiredViewAsType(source, R.id.btn_N, "field 'btn_N'", Button.class);
        // The letter fields run from A to N and then from Q to Z; btn_O and btn_P are wired for
        // clicks below but get no field.
        target.btn_Q = Utils.findRequiredViewAsType(source, R.id.btn_Q, "field 'btn_Q'", Button.class);
        target.btn_R = Utils.findRequiredViewAsType(source, R.id.btn_R, "field 'btn_R'", Button.class);
        target.btn_S = Utils.findRequiredViewAsType(source, R.id.btn_S, "field 'btn_S'", Button.class);
        target.btn_T = Utils.findRequiredViewAsType(source, R.id.btn_T, "field 'btn_T'", Button.class);
        target.btn_U = Utils.findRequiredViewAsType(source, R.id.btn_U, "field 'btn_U'", Button.class);
        target.btn_V = Utils.findRequiredViewAsType(source, R.id.btn_V, "field 'btn_V'", Button.class);
        target.btn_W = Utils.findRequiredViewAsType(source, R.id.btn_W, "field 'btn_W'", Button.class);
        target.btn_X = Utils.findRequiredViewAsType(source, R.id.btn_X, "field 'btn_X'", Button.class);
        target.btn_Y = Utils.findRequiredViewAsType(source, R.id.btn_Y, "field 'btn_Y'", Button.class);
        target.btn_Z = Utils.findRequiredViewAsType(source, R.id.btn_Z, "field 'btn_Z'", Button.class);
        // tvCount, tvSettleAmount and tvChooseCount are only displayed here, because none of their
        // ids is in the click list.
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvSettleAmount = Utils.findRequiredViewAsType(source, R.id.tv_settle_amount, "field 'tvSettleAmount'", TextView.class);
        target.tvChooseCount = Utils.findRequiredViewAsType(source, R.id.tv_choose_count, "field 'tvChooseCount'", TextView.class);

        // One debouncing listener serves every click target: its debounce state is shared by all
        // DebouncingOnClickListeners anyway, and onClick tells the views apart by id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Runs only when the debounce check lets the click through, so a rapid second
                // press can be dropped before it reaches onClick.
                target.onClick(p0);
            }
        };
        // These 52 ids are looked up and wired in this order; an id needs no field to be listed,
        // as btn_confirm, btn_hang_up, btn_AC, btn_O and btn_P show.
        int[] clickIds = {
            R.id.input_close, R.id.tv_search, R.id.rl_change, R.id.btn_language, R.id.btn_confirm,
            R.id.btn_hang_up, R.id.btn_delete, R.id.btn_batch_input_customer_price, R.id.btn_take_off,
            R.id.ll_customer, R.id.btn_print, R.id.rl_delete, R.id.btn_delete_order, R.id.btn_cashier,
            R.id.cb_choose_all, R.id.btn_AC, R.id.btn_A, R.id.btn_B, R.id.btn_C, R.id.btn_D, R.id.btn_E,
            R.id.btn_F, R.id.btn_G, R.id.btn_H, R.id.btn_I, R.id.btn_J, R.id.btn_K, R.id.btn_L, R.id.btn_M,
            R.id.btn_N, R.id.btn_O, R.id.btn_P, R.id.btn_Q, R.id.btn_R, R.id.btn_S, R.id.btn_T, R.id.btn_U,
            R.id.btn_V, R.id.btn_W, R.id.btn_X, R.id.btn_Y, R.id.btn_Z, R.id.btn_0, R.id.btn_1, R.id.btn_2,
            R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9
        };
        // One slot per id, filled in the same order, so unbind detaches exactly the listeners set
        // here.
        clickViews = new View[clickIds.length];
        for (int i = 0; i < clickIds.length; i++) {
            // The description names only the method, and it appears in the exception thrown when
            // the id is missing from the layout.
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onClick'");
            clickViews[i].setOnClickListener(listener);
        }
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing the field, so the nulling below still reaches
        // the fragment.
        HomeFragment target = this.target;
        // A second unbind finds target already null and throws instead of touching the views
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references into the view tree, so any later use
        // of these fields gets null.
        target.tvWarehouse = null;
        target.rlChange = null;
        target.rvFirstCategory = null;
        target.rvSecondCategory = null;
        target.rvProduct = null;
        target.cbChooseAll = null;
        target.rvSettleProduct = null;
        target.llLeft = null;
        target.btnTakeOff = null;
        target.btnBatchInputCustomerPrice = null;
        target.tvCustomer = null;
        target.fragmentLayout = null;
        target.btnLanguage = null;
        target.tvKeyword = null;
        target.et_search = null;
        target.input_close = null;
        target.llInput = null;
        target.btn_0 = null;
        target.btn_1 = null;
        target.btn_2 = null;
        target.btn_3 = null;
        target.btn_4 = null;
        target.btn_5 = null;
        target.btn_6 = null;
        target.btn_7 = null;
        target.btn_8 = null;
        target.btn_9 = null;
        target.btn_A = null;
        target.btn_B = null;
        target.btn_C = null;
        target.btn_D = null;
        target.btn_E = null;
        target.btn_F = null;
        target.btn_G = null;
        target.btn_H = null;
        target.btn_I = null;
        target.btn_J = null;
        target.btn_K = null;
        target.btn_L = null;
        target.btn_M = null;
        target.btn_N = null;
        target.btn_Q = null;
        target.btn_R = null;
        target.btn_S = null;
        target.btn_T = null;
        target.btn_U = null;
        target.btn_V = null;
        target.btn_W = null;
        target.btn_X = null;
        target.btn_Y = null;
        target.btn_Z = null;
        target.tvCount = null;
        target.tvSettleAmount = null;
        target.tvChooseCount = null;

        // Detaches the shared listener from the same 52 views the constructor wired; clickViews is
        // filled whenever the constructor completed.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        // The array is dropped as well, so the binding itself holds no views after unbind.
        clickViews = null;
    }
}
