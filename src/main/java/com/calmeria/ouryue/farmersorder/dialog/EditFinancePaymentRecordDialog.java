/*
 * Shows an editing dialog for one settlement record, spreading a total received amount and a total
 * discount over the record's detail rows and sending the result to a listener. The constructor
 * builds the view, the adapter and the first split. After that, two text watchers push changes in
 * the total fields down into the rows, and adapter callbacks sum changed rows back up into the
 * total fields. The confirm button checks the totals and builds an AccountPeriodOrderBillPayParam.
 * It hands that param to the listener set with setOnClickListener.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.component.decoration.SpaceItemDecoration;
import com.calmeria.ouryue.farmersorder.module.home.adapter.FinanceDetailAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodOrderBillPayParam;
import com.calmeria.ouryue.farmersorder.module.home.domain.FinancePaymentRecordDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SettleHistoryBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.SettlementStatusEnum;
import com.geekdroid.common.uitls.DeviceUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that keeps its own list of detail rows, with the record's amounts split over them and
 * shown through FinanceDetailAdapter.
 */
public class EditFinancePaymentRecordDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private View confirmView;

    private EditText etActualAmount;
    private EditText etDiscountAmount;
    private Button btnAddSettleBill;
    private RecyclerView rvRecyclerView;

    private OnClickListener onClickListener;

    private FinanceDetailAdapter adapter;

    /**
     * Its own list, filled by addAll in the constructor; the same list object is given to the
     * adapter, so changing rows in place and calling notifyDataSetChanged updates the screen.
     */
    private List<FinancePaymentRecordDetailBean> sellOrders = new ArrayList<>();

    private TextView tvPayedAmount;
    private TextView tvAmount;
    private TextView tvPayName;
    private TextView tvReceiveName;

    /**
     * Source of the record id, the payer and payee names and the unpaid total that caps both the
     * discount and received plus discount.
     */
    private SettleHistoryBean.ResultListBean settleHistory;


    public EditFinancePaymentRecordDialog(Activity context,
                                          SettleHistoryBean.ResultListBean settleHistory,
                                          List<FinancePaymentRecordDetailBean> financePaymentRecordDetail) {
        super(context, R.style.dialogWindowAnim_Transparent);
        this.context = context;
        // The row objects are shared with the caller's list, but adding, removing or reordering
        // here does not touch the caller's list.
        this.sellOrders.addAll(financePaymentRecordDetail);
        this.settleHistory = settleHistory;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard from resizing or panning the dialog window while the amount fields
        // are edited.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    /**
     * The view is inflated before initView looks up widgets, and initView builds the adapter
     * before initData starts splitting, because that split calls adapter.notifyDataSetChanged.
     */
    private void init() {
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_edit_finance_payment_record, null);
        initView();
        initData();
    }

    @Override
    public void show() {
        // The content view is set here rather than in onCreate, so the inflated view is attached
        // each time the dialog is shown.
        setContentView(confirmView);
        // 点击Dialog外部时关闭
        setCanceledOnTouchOutside(true);

        if (getWindow() != null) {
            // 获得window窗口的属性
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 窗口宽度为屏幕宽度的80%
            int width = DeviceUtils.getScreenWidth(context);
            // Width is 80% of the screen, e.g. a 1080-pixel screen gives 864, cut to int.
            layoutParams.width = (int) (width * 0.8);
            // 将属性设置给窗口
            getWindow().setAttributes(layoutParams);

            // 设置窗口显示位置
            getWindow().setGravity(Gravity.CENTER);

            // 设置窗口动画
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }

        super.show();
    }

    private void initView() {
        tvPayName = confirmView.findViewById(R.id.tv_pay_name);
        tvReceiveName = confirmView.findViewById(R.id.tv_receive_name);
        etDiscountAmount = confirmView.findViewById(R.id.et_discount_amount);
        etActualAmount = confirmView.findViewById(R.id.et_actual_amount);
        btnAddSettleBill = confirmView.findViewById(R.id.btn_add_settle_bill);
        rvRecyclerView = confirmView.findViewById(R.id.rv_recycler_view);
        tvPayedAmount = confirmView.findViewById(R.id.tv_received_amount);
        tvAmount = confirmView.findViewById(R.id.tv_amount);

        btnAddSettleBill.setOnClickListener(this);

        // onClick does nothing for this field because only the add button has a case there.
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
                // Only acts while the user is typing in this field, so setText calls from initData
                // or the adapter callbacks do not start a new split.
                if (etActualAmount.isFocused()) {
                    try {
                        // Text that is empty or half typed, such as "." or "-", throws
                        // NumberFormatException, which is ignored so the rows keep their last
                        // values.
                        BigDecimal bigDecimal = new BigDecimal(etActualAmount.getText().toString());
                        if (NumberUtil.isLtOrZero(bigDecimal)) {
                            ToastUtils.show("实收金额必须大于零");
                            return;
                        }
                        // Splits the new total over the rows and then splits the current discount
                        // again, since the unpaid amount left on each row has changed.
                        updateListActualAmount(bigDecimal);
                    } catch (NumberFormatException ignored) {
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
                if (etDiscountAmount.isFocused()) {
                    try {
                        BigDecimal bigDecimal = new BigDecimal(etDiscountAmount.getText().toString());
                        if (NumberUtil.isLtZero(bigDecimal)) {
                            ToastUtils.show("抹零金额不能小于零");
                            return;
                        }
                        // The discount is checked against the record's unpaid total, not against
                        // the current received amount.
                        if (NumberUtil.isGt(bigDecimal, settleHistory.getUnpaidAmount())) {
                            ToastUtils.show("抹零金额不能大于实收金额");
                            return;
                        }
                        updateListDiscountAmount(bigDecimal);
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });
        initAdapter();
        initData();
    }

    /**
     * 更新对应的抹零金额
     */
    private void updateListDiscountAmount(BigDecimal discountAmount) {
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            for (FinancePaymentRecordDetailBean sellOrder : sellOrders) {
                // 本次实收
                BigDecimal currentActualAmount = sellOrder.getCurrentActualAmount();

                // Runs after the received amounts are set, so a row that is fully paid gets no
                // discount.
                BigDecimal amount = NumberUtil.subtract(sellOrder.getUnpaidAmount(), currentActualAmount);
                if (NumberUtil.isGtZero(amount)) {
                    // 抹零不小于剩余未付金额
                    if (NumberUtil.isGtOrEq(discountAmount, amount)) {
                        // 剩余未付金额全部抹零
                        sellOrder.setCurrentDiscountAmount(amount);
                        // The rest of the discount carries over to the next row; any discount left
                        // after the last row is not assigned anywhere.
                        discountAmount = NumberUtil.subtract(discountAmount, amount);
                        continue;
                    }
                    if (NumberUtil.isGtZero(discountAmount)) {
                        sellOrder.setCurrentDiscountAmount(discountAmount);
                        discountAmount = BigDecimal.ZERO;
                        continue;
                    }
                    sellOrder.setCurrentDiscountAmount(BigDecimal.ZERO);
                    continue;
                }

                sellOrder.setCurrentDiscountAmount(BigDecimal.ZERO);
            }

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 按未付金额分配各单据本次实收金额，再重新分配抹零金额
     */
    private void updateListActualAmount(BigDecimal allActualAmount) {
        if (CollectionUtil.isNotEmpty(sellOrders)) {
            for (FinancePaymentRecordDetailBean sellOrder : sellOrders) {
                BigDecimal unpaidAmount = sellOrder.getUnpaidAmount();
                if (NumberUtil.isGtOrEq(allActualAmount, unpaidAmount)) {
                    sellOrder.setCurrentActualAmount(unpaidAmount);
                    allActualAmount = NumberUtil.subtract(allActualAmount, unpaidAmount);
                    continue;
                }
                if (NumberUtil.isGtZero(allActualAmount)) {
                    sellOrder.setCurrentActualAmount(allActualAmount);
                    allActualAmount = BigDecimal.ZERO;
                    continue;
                }
                sellOrder.setCurrentActualAmount(BigDecimal.ZERO);
            }
            adapter.notifyDataSetChanged();
        }

        // Parses the discount field as it is; a value that is not a number throws
        // NumberFormatException to the caller, which the actual-amount watcher catches.
        updateListDiscountAmount(new BigDecimal(etDiscountAmount.getText().toString()));
    }

    private void initAdapter() {
        // 创建布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Same row spacing decoration used by the hang-up dialog list.
        rvRecyclerView.addItemDecoration(new SpaceItemDecoration(4));
        rvRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置适配器
        adapter = new FinanceDetailAdapter(context, sellOrders);
        rvRecyclerView.setAdapter(adapter);

        // 列表中金额变化时同步更新总额输入框
        adapter.setOnActualAmountChangeListener(new FinanceDetailAdapter.OnActualAmountChangeListener() {
            @Override
            public void onChange() {
                BigDecimal actualAmount = getActualAmount();
                // The field is only written here, not typed in, so its watcher's focus check skips
                // the split unless this field itself has focus.
                etActualAmount.setText(NumberUtil.changeDefaultStr(actualAmount));
            }
        });

        adapter.setOnDiscountAmountChangeListener(new FinanceDetailAdapter.OnDiscountAmountChangeListener() {
            @Override
            public void onChange() {
                BigDecimal discountAmount = getDiscountAmount();
                etDiscountAmount.setText(NumberUtil.changeDefaultStr(discountAmount));
            }
        });

    }

    /**
     * 增加账期单据
     */
    private void addSettleBill() {
        String actualAmountStr = etActualAmount.getText().toString();
        String discountAmountStr = etDiscountAmount.getText().toString();

        AccountPeriodOrderBillPayParam accountPeriodOrderBillPayParam = new AccountPeriodOrderBillPayParam();
        accountPeriodOrderBillPayParam.financePaymentRecordId = settleHistory.getRecordId();

        try {
            accountPeriodOrderBillPayParam.discountAmount = new BigDecimal(discountAmountStr);
            accountPeriodOrderBillPayParam.receivedAmount = new BigDecimal(actualAmountStr);
            if (NumberUtil.isLtOrZero(accountPeriodOrderBillPayParam.receivedAmount)) {
                ToastUtils.show("实收金额必须大于零");
                return;
            }
            // Received plus discount may not be more than the record's unpaid amount, e.g. unpaid
            // 100, received 90 and discount 15 give 105, so it is rejected.
            if (NumberUtil.isGt(NumberUtil.add(accountPeriodOrderBillPayParam.receivedAmount,
                    accountPeriodOrderBillPayParam.discountAmount), settleHistory.getUnpaidAmount())) {
                ToastUtils.show("实收金额不能超过应收金额");
                return;
            }
        } catch (NumberFormatException ex) {
            ToastUtils.show("金额类数据格式有误");
            return;
        }

        accountPeriodOrderBillPayParam.orders = getSettleBillParams();

        onClickListener.onClick(accountPeriodOrderBillPayParam);
    }

    /**
     * Builds one entry per row with its relation id and this time's received and discount amounts,
     * and skips rows whose status converts to SETTLED.
     */
    private List<AccountPeriodOrderBillPayParam.Param> getSettleBillParams() {
        List<AccountPeriodOrderBillPayParam.Param> params = new ArrayList<>();
        for (FinancePaymentRecordDetailBean item : sellOrders) {
            SettlementStatusEnum settlementStatusEnum = SettlementStatusEnum.convert(item.getStatusId());

            if (SettlementStatusEnum.SETTLED == settlementStatusEnum) {
                continue;
            }
            AccountPeriodOrderBillPayParam.Param param = new AccountPeriodOrderBillPayParam.Param();

            param.setRelationId(item.getRelationId());
            param.setActualAmount(item.getCurrentActualAmount());
            param.setDiscountAmount(item.getCurrentDiscountAmount());

            params.add(param);
        }
        return params;
    }

    /**
     * Starts with the whole unpaid amount as received, so each row is first paid in full and the
     * later discount pass finds nothing left to assign.
     */
    private void initData() {
        if (null != settleHistory) {
            // Calls setText without focus, so the watcher does not run; the split is done directly
            // below.
            etActualAmount.setText(NumberUtil.changeDefaultStr(settleHistory.getUnpaidAmount()));
            tvAmount.setText(NumberUtil.changeDefaultStr(settleHistory.getUnpaidAmount()));
            tvPayName.setText(settleHistory.getPayerName());
            tvReceiveName.setText(settleHistory.getPayeeName());
            tvPayedAmount.setText(NumberUtil.changeDefaultStr(settleHistory.getReceivedAmount()));

            updateListActualAmount(settleHistory.getUnpaidAmount());
            try {
                updateListDiscountAmount(new BigDecimal(etDiscountAmount.getText().toString()));
            } catch (NumberFormatException ignored) {}
        }
    }

    /**
     * Sums the rows' current received amounts in list order with NumberUtil.add and starts from
     * zero, so an empty list gives zero.
     */
    private BigDecimal getActualAmount() {
        BigDecimal actualAmount = BigDecimal.ZERO;
        for (FinancePaymentRecordDetailBean sellOrder : this.sellOrders) {
            actualAmount = NumberUtil.add(actualAmount, sellOrder.getCurrentActualAmount());
        }
        return actualAmount;
    }

    /**
     * Sums the rows' current discount amounts the same way and is used to refresh the discount
     * total after a row changes.
     */
    private BigDecimal getDiscountAmount() {
        BigDecimal discountAmount = BigDecimal.ZERO;
        for (FinancePaymentRecordDetailBean sellOrder : this.sellOrders) {
            discountAmount = NumberUtil.add(discountAmount, sellOrder.getCurrentDiscountAmount());
        }
        return discountAmount;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_add_settle_bill:
                addSettleBill();
                break;
            default:

        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Callback that gets the checked pay param when the add button is pressed; the dialog does not
     * dismiss itself.
     */
    public interface OnClickListener {
        void onClick(AccountPeriodOrderBillPayParam param);
    }
}
