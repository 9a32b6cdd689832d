/*
 * Shows a centered receipt dialog that records a payment against a customer's unpaid
 * cash-on-delivery orders and splits the entered totals across those orders. The constructor
 * inflates the layout, sums the orders into Stats, wires the fields and list, and prefills the
 * received amount with the whole unpaid sum. Typing a received or discount total spreads it over
 * the orders in list order, filling each order before the next; editing a row in the adapter
 * instead writes recomputed totals back into the fields. The submit button validates the inputs
 * and hands a receipt parameter to the registered listener.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.component.decoration.SpaceItemDecoration;
import com.calmeria.ouryue.farmersorder.module.home.adapter.CodOrderBillAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.CustomerDebtDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.param.AddSettleBillParam;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDebtDetailContract;
import com.geekdroid.common.uitls.DeviceUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class CodOrderReceiptDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private View confirmView;
    private EditText etRemark;
    private EditText etPayName;
    private EditText etActualAmount;
    private EditText etReceiveName;
    private EditText etDiscountAmount;
    private Button btnAddSettleBill;
    private RecyclerView rvRecyclerView;
    private CodOrderBillAdapter adapter;
    private TextView tvCustomerName;
    private TextView tvAmount;
    private TextView tvUnpaidAmount;
    /**
     * Orders passed in by the caller; the dialog writes actual and discount amounts into these
     * same objects and the adapter is given this same list, so both see each change.
     */
    private List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders;
    private String customerId;
    /**
     * Totals computed once at construction; unpaidAmount caps the discount input and the submit
     * check.
     */
    private Stats stats;
    private String customerName;
    /**
     * Receives the built receipt on a valid submit; with none set, submit validates and then does
     * nothing.
     */
    private OnClickListener onClickListener;

    /**
     * Holder for the two totals; both stay null when the order list is null or empty, because
     * initStats only sets them inside its non-empty branch.
     */
    public class Stats {
        private BigDecimal amount;
        private BigDecimal unpaidAmount;

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public BigDecimal getUnpaidAmount() {
            return unpaidAmount;
        }

        public void setUnpaidAmount(BigDecimal unpaidAmount) {
            this.unpaidAmount = unpaidAmount;
        }
    }

    /**
     * All setup runs here rather than in onCreate, so the views exist and the rows are already
     * filled before show is called.
     */
    public CodOrderReceiptDialog(Activity context, String customerId, String customerName, List<CustomerDebtDetailBean.PageInfoBean.ResultListBean> sellOrders) {
        super(context, R.style.dialogWindowAnim_Transparent);
        this.context = context;
        this.sellOrders = sellOrders;
        this.customerName = customerName;
        this.customerId = customerId;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // With ADJUST_NOTHING the soft keyboard overlays the window instead of resizing or panning
        // it.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    private void init() {
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_cod_order_bill_receipt, null);
        initStats();
        initView();
    }

    /**
     * amount sums each order's actualSettleAmount and unpaidAmount sums each debtAmount; for
     * example debts of 30, 50 and 20 give an unpaid total of 100.
     */
    private void initStats() {
        stats = new Stats();
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            BigDecimal amount = BigDecimal.ZERO;
            BigDecimal unpaidAmount = BigDecimal.ZERO;
            for (CustomerDebtDetailBean.PageInfoBean.ResultListBean resultListBean : sellOrders) {
                amount = NumberUtil.add(amount, resultListBean.getActualSettleAmount());
                unpaidAmount = NumberUtil.add(unpaidAmount, resultListBean.getDebtAmount());
            }
            stats.setAmount(amount);
            stats.setUnpaidAmount(unpaidAmount);
        }
    }

    @Override
    public void show() {
        // Reuses the view inflated once in init, so the views and listeners set up in the
        // constructor are the ones shown.
        setContentView(confirmView);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Width is 80 percent of the screen width, truncated to an int; a 1080-pixel-wide
            // screen gives 864.
            params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }
        super.show();
    }

    private void initView() {
        etRemark = confirmView.findViewById(R.id.et_remark);
        etPayName = confirmView.findViewById(R.id.tv_pay_name);
        etReceiveName = confirmView.findViewById(R.id.tv_receive_name);
        etDiscountAmount = confirmView.findViewById(R.id.et_discount_amount);
        etActualAmount = confirmView.findViewById(R.id.et_actual_amount);
        btnAddSettleBill = confirmView.findViewById(R.id.btn_add_settle_bill);
        rvRecyclerView = confirmView.findViewById(R.id.rv_recycler_view);
        tvCustomerName = confirmView.findViewById(R.id.tv_customer_name);
        tvAmount = confirmView.findViewById(R.id.tv_amount);
        tvUnpaidAmount = confirmView.findViewById(R.id.tv_unpaid_amount);
        btnAddSettleBill.setOnClickListener(this);
        etActualAmount.setOnClickListener(this);
        etActualAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only react while the user is editing this field: setText calls from initData or
                // the adapter callback also fire this watcher, and without the check each
                // programmatic update would redistribute the total again.
                if (etActualAmount.isFocused()) {
                    try {
                        // An empty or partial entry such as "" or "." throws here and shows the
                        // input-error toast.
                        BigDecimal amount = new BigDecimal(etActualAmount.getText().toString());
                        // Zero or negative totals are rejected with a toast and leave the order
                        // rows unchanged.
                        if (NumberUtil.isLtOrZero(amount)) {
                            ToastUtils.show("实收金额必须大于零");
                            return;
                        }
                        updateListActualAmount(amount);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("实收金额输入有误");
                    }
                }
            }
        });

        etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same focus guard as the received field, so the adapter's discount callback
                // writing into this field does not loop back into the rows.
                if (etDiscountAmount.isFocused()) {
                    try {
                        BigDecimal amount = new BigDecimal(etDiscountAmount.getText().toString());
                        // Zero is accepted here, unlike the received amount, and clears every row
                        // discount.
                        if (NumberUtil.isLtZero(amount)) {
                            ToastUtils.show("抹零金额不能小于零");
                            return;
                        }
                        // The discount total is capped by the unpaid sum from Stats; a value above
                        // it is rejected and the rows keep their previous discounts.
                        if (NumberUtil.isGt(amount, stats.getUnpaidAmount())) {
                            ToastUtils.show("抹零金额不能大于实收金额");
                            return;
                        }

                        updateListDiscountAmount(amount);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("抹零金额输入有误");
                    }
                }
            }
        });
        initAdapter();
        initData();
    }

    /**
     * Spreads a discount total over the orders in list order, each taking at most its room, debt
     * minus its current actual amount. Example: debts 30, 50, 20 with actual amounts 30, 30, 0
     * give rooms 0, 20, 20, and a discount of 25 yields 0, 20, 5. Anything beyond the total room
     * is not assigned, and orders with no room get zero.
     */
    private void updateListDiscountAmount(BigDecimal allAmount) {
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            for (CustomerDebtDetailBean.PageInfoBean.ResultListBean resultListBean : sellOrders) {
                BigDecimal actualAmount = resultListBean.getActualAmount();
                BigDecimal percentAmount = NumberUtil.subtract(resultListBean.getDebtAmount(), actualAmount);
                if (NumberUtil.isGtZero(percentAmount)) {
                    if (NumberUtil.isGtOrEq(allAmount, percentAmount)) {
                        resultListBean.setDiscountAmount(percentAmount);
                        allAmount = NumberUtil.subtract(allAmount, percentAmount);
                    } else {
                        // Only the first order that cannot take its full room receives the
                        // remainder; each later order then gets zero because allAmount has dropped
                        // to zero.
                        if (NumberUtil.isGtZero(allAmount)) {
                            resultListBean.setDiscountAmount(allAmount);
                            allAmount = BigDecimal.ZERO;
                        } else {
                            resultListBean.setDiscountAmount(BigDecimal.ZERO);
                        }
                    }
                } else {
                    resultListBean.setDiscountAmount(BigDecimal.ZERO);
                }
            }
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Fills orders in list order up to each debt until the received total runs out. Example: debts
     * 30, 50, 20 and a total of 60 give 30, 30, 0; a total of 120 gives 30, 50, 20 and the extra
     * 20 is not assigned to any order.
     */
    private void updateListActualAmount(BigDecimal allAmount) {
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            for (CustomerDebtDetailBean.PageInfoBean.ResultListBean resultListBean : sellOrders) {
                BigDecimal itemAmount = resultListBean.getDebtAmount();
                if (NumberUtil.isGtOrEq(allAmount, itemAmount)) {
                    resultListBean.setActualAmount(itemAmount);
                    allAmount = NumberUtil.subtract(allAmount, itemAmount);
                } else {
                    if (NumberUtil.isGtZero(allAmount)) {
                        resultListBean.setActualAmount(allAmount);
                        allAmount = BigDecimal.ZERO;
                    } else {
                        resultListBean.setActualAmount(BigDecimal.ZERO);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }

        // This must run after the actual amounts are set, because each order's discount room
        // depends on them. An empty discount field counts as zero.
        String discountText = etDiscountAmount.getText().toString();
        // A non-numeric discount such as "." throws NumberFormatException out of this method; when
        // called from the received-amount watcher that surfaces as its input-error toast.
        updateListDiscountAmount(StringUtils.isEmpty(discountText) ? BigDecimal.ZERO : new BigDecimal(discountText));

    }

    /**
     * The adapter gets the same sellOrders list, so rows show the amounts written by the update
     * methods once notifyDataSetChanged runs.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvRecyclerView.addItemDecoration(new SpaceItemDecoration(4));
        rvRecyclerView.setLayoutManager(layoutManager);
        adapter = new CodOrderBillAdapter(context, sellOrders);
        rvRecyclerView.setAdapter(adapter);
        adapter.setOnActualAmountChangeListener(new CodOrderBillAdapter.OnActualAmountChangeListener() {
            @Override
            public void onChange() {
                // After a row edit the field is rewritten with the sum over all rows; unless the
                // field has focus, its watcher skips redistribution, so the row values stay as
                // edited.
                BigDecimal amount = getActualAmount();
                etActualAmount.setText(NumberUtil.changeDefaultStr(amount));
            }
        });
        adapter.setOnDiscountAmountChangeListener(new CodOrderBillAdapter.OnDiscountAmountChangeListener() {
            @Override
            public void onChange() {
                BigDecimal amount = getDiscountAmount();
                etDiscountAmount.setText(NumberUtil.changeDefaultStr(amount));
            }
        });
    }

    /**
     * Validates in order: both amounts parse, received is above zero, received plus discount stays
     * within the unpaid sum, then payee and payer are non-empty; the first failure shows a toast
     * and returns without calling the listener. Example: unpaid 100, received 90 and discount 15
     * sum to 105 and are rejected. An empty discount field fails parsing and shows the format
     * toast.
     */
    private void addSettleBill() {
        String payName = etPayName.getText().toString();
        String remark = etRemark.getText().toString();
        String receiveName = etReceiveName.getText().toString();
        String actualAmount = etActualAmount.getText().toString();
        String discountAmount = etDiscountAmount.getText().toString();
        CustomerDebtDetailContract.OrderReceiptParam param = new CustomerDebtDetailContract.OrderReceiptParam();
        // The receive-name field maps to payeeName and the pay-name field to payerName.
        param.payeeName = receiveName;
        param.payerName = payName;
        param.customerId = customerId;
        param.remark = remark;
        try {
            param.discountAmount = new BigDecimal(discountAmount);
            param.receivedAmount = new BigDecimal(actualAmount);
            if (NumberUtil.isLtOrZero(param.receivedAmount)) {
                ToastUtils.show("实收金额必须大于零");
                return;
            }
            if (NumberUtil.isGt(NumberUtil.add(param.receivedAmount, param.discountAmount), stats.getUnpaidAmount())
            ) {
                ToastUtils.show("实收金额不能超过应收金额");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show("金额类数据格式有误");
            return;
        }

        if (StringUtils.isEmpty(param.payeeName)) {
            ToastUtils.show("收款人不能为空");
            return;
        }
        if (StringUtils.isEmpty(param.payerName)) {
            ToastUtils.show("付款人不能为空");
            return;
        }
        // Per-order amounts are taken from the rows as they currently stand, separately from the
        // totals checked above.
        param.ordersJson = getSettleBillParams();
        if (onClickListener != null) {
            onClickListener.onClick(param);
        }
    }

    /**
     * Builds one entry per order in list order, including orders whose actual and discount amounts
     * are zero; sellOrders must be non-null here.
     */
    private List<AddSettleBillParam> getSettleBillParams() {
        List<AddSettleBillParam> lstOrder = new ArrayList<>();
        for (CustomerDebtDetailBean.PageInfoBean.ResultListBean resultListBean : sellOrders) {
            AddSettleBillParam param = new AddSettleBillParam();
            param.setActualAmount(resultListBean.getActualAmount());
            param.setDiscountAmount(resultListBean.getDiscountAmount());
            param.setSellOrderId(resultListBean.getSellOrderId());
            lstOrder.add(param);
        }
        return lstOrder;
    }

    /**
     * Fills the header from Stats and prefills the received field with the whole unpaid sum; that
     * setText is skipped by the focus-guarded watcher, so the explicit updateListActualAmount call
     * is what spreads the sum over the rows.
     */
    private void initData() {
        tvCustomerName.setText(customerName);
        if (stats != null) {
            etActualAmount.setText(NumberUtil.changeDefaultStr(stats.getUnpaidAmount()));
            tvAmount.setText(NumberUtil.changeDefaultStr(stats.getAmount()));
            tvUnpaidAmount.setText(NumberUtil.changeDefaultStr(stats.getUnpaidAmount()));
            updateListActualAmount(stats.getUnpaidAmount());
            try {
                updateListDiscountAmount(new BigDecimal(etDiscountAmount.getText().toString()));
            } catch (NumberFormatException e) {
                // discount field holds no number yet; keep the list as it is
            }

        }
    }

    /**
     * Sum of the row actual amounts, written into the received field after a row edit.
     */
    private BigDecimal getActualAmount() {
        BigDecimal amount = BigDecimal.ZERO;
        for (CustomerDebtDetailBean.PageInfoBean.ResultListBean resultListBean : sellOrders) {
            amount = NumberUtil.add(amount, resultListBean.getActualAmount());
        }
        return amount;
    }

    /**
     * Sum of the row discounts, written into the discount field after a row edit.
     */
    private BigDecimal getDiscountAmount() {
        BigDecimal allDiscountAmount = BigDecimal.ZERO;
        for (CustomerDebtDetailBean.PageInfoBean.ResultListBean resultListBean : sellOrders) {
            allDiscountAmount = NumberUtil.add(allDiscountAmount, resultListBean.getDiscountAmount());
        }
        return allDiscountAmount;
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Only the submit button is handled; any other view routed here is ignored.
        if (i == R.id.btn_add_settle_bill) {
            addSettleBill();
        }
    }

    /**
     * Callback receiving the validated receipt; the dialog does not dismiss itself after calling
     * it.
     */
    public interface OnClickListener {
        void onClick(CustomerDebtDetailContract.OrderReceiptParam param);
    }

    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }
}
