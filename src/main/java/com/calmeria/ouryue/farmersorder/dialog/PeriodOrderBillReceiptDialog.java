/*
 * Lets the user record one receipt against a customer's account-period orders, split into a
 * received total and a write-off (discount) total. The constructor copies the order beans,
 * inflates the layout, wires the views, then seeds the received field with the stats unpaid total
 * and allocates it. Both totals are spread over the orders in list order: received first, then
 * discount over what each order still owes. Edits to the total fields re-spread into the beans,
 * and row edits in the adapter write their sums back into the total fields. On confirm, the form
 * and the per-order split are packed into a param and handed to the registered listener.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.DateUtils;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.component.decoration.SpaceItemDecoration;
import com.calmeria.ouryue.farmersorder.module.home.adapter.PeriodOrderBillAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.AccountPeriodCustomerOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.param.AddSettleBillParam;
import com.calmeria.ouryue.farmersorder.module.home.presenter.CustomerDebtDetailContract;
import com.geekdroid.common.uitls.DeviceUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Both allocation methods change the order beans in place, and the adapter reads those same beans,
 * so the rows show each new split after a notify.
 */
public class PeriodOrderBillReceiptDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private View confirmView;
    private EditText etBillName, etPayName, etReceiveName, etDiscountAmount, etActualAmount, etRemark;
    private Button btnAddSettleBill;
    private RecyclerView rvRecyclerView;
    private AddSettleBillClickListener addSettleBillClickListener;
    private TextView tvCustomerName, tvPayDate, tvAmount, tvUnpaidAmount;
    /**
     * Shared with the adapter as the same instance; it holds references to the beans from the
     * response passed in, so those beans are the ones being changed.
     */
    private List<AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean> list = new ArrayList<>();
    private PeriodOrderBillAdapter adapter;
    private AccountPeriodCustomerOrderBean accountPeriodCustomerOrder;
    private String customerName;
    private String customerId;

    public PeriodOrderBillReceiptDialog(Activity context, String customerId,  String customerName,AccountPeriodCustomerOrderBean accountPeriodCustomerOrder) {
        super(context, R.style.dialogWindowAnim_Transparent);
        this.context = context;
        this.accountPeriodCustomerOrder = accountPeriodCustomerOrder;
        this.customerName = customerName;
        // The constructor needs the page info and its result list to be non-null; ArrayList.addAll
        // throws NullPointerException on a null collection.
        this.list.addAll(accountPeriodCustomerOrder.getPageInfo().getResultList());
        this.customerId = customerId;
        // Views are built and the first allocation runs here, before show, so the list already
        // holds a split when the dialog appears.
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window from resizing or panning when the keyboard opens over the amount
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    private void init() {
        // Inflated with no parent and kept in a field; it becomes the content only in show.
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_period_order_bill_receipt, null);
        initView();
    }

    @Override
    public void show() {
        setContentView(confirmView);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // The dialog is 80 percent of the screen width, for example 864 px on a 1080 px wide
            // screen.
            params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }
        super.show();
    }


    private void initView() {
        this.etBillName = confirmView.findViewById(R.id.et_bill_name);
        this.etRemark = confirmView.findViewById(R.id.et_remark);
        this.etPayName = confirmView.findViewById(R.id.tv_pay_name);
        this.etReceiveName = confirmView.findViewById(R.id.tv_receive_name);
        this.etDiscountAmount = confirmView.findViewById(R.id.et_discount_amount);
        this.etActualAmount = confirmView.findViewById(R.id.et_actual_amount);
        this.btnAddSettleBill = confirmView.findViewById(R.id.btn_add_settle_bill);
        this.rvRecyclerView = confirmView.findViewById(R.id.rv_recycler_view);
        this.tvCustomerName = confirmView.findViewById(R.id.tv_customer_name);
        this.tvPayDate = confirmView.findViewById(R.id.tv_pay_date);
        this.tvAmount = confirmView.findViewById(R.id.tv_amount);
        this.tvUnpaidAmount = confirmView.findViewById(R.id.tv_unpaid_amount);

        this.btnAddSettleBill.setOnClickListener(this);
        this.tvPayDate.setOnClickListener(this);
        this.etActualAmount.setOnClickListener(this);
        this.etActualAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only typing into the focused field re-spreads the total; text set from code
                // while focus is elsewhere (initData, adapter callbacks) is ignored here.
                if (etActualAmount.isFocused()) {
                    try {
                        // Clearing the field throws NumberFormatException, because BigDecimal
                        // rejects an empty string, so the format toast shows and the orders keep
                        // their previous split.
                        BigDecimal allActualAmount = new BigDecimal(etActualAmount.getText().toString());
                        // Zero or a negative amount is refused and the list is left as it was.
                        if (NumberUtil.isLtOrZero(allActualAmount)) {
                            ToastUtils.show("实收金额必须大于零");
                            return;
                        }
                        // This call also parses the discount field, so bad discount text lands in
                        // the catch below and shows the received-amount toast.
                        updateListActualAmount(allActualAmount);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("实收金额输入有误");
                    }
                }
            }
        });
        this.etDiscountAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same focus guard as the received field: only typing here re-spreads the
                // discount.
                if (etDiscountAmount.isFocused()) {
                    try {
                        BigDecimal allDiscountAmount = new BigDecimal(etDiscountAmount.getText().toString());
                        // A negative discount is refused, but zero passes and clears every order's
                        // discount.
                        if (NumberUtil.isLtZero(allDiscountAmount)) {
                            ToastUtils.show("抹零金额不能小于零");
                            return;
                        }
                        // The cap is the stats unpaid total, not the received field's value.
                        if (NumberUtil.isGt(allDiscountAmount, accountPeriodCustomerOrder.getStats().getUnpaidAmount())) {
                            ToastUtils.show("抹零金额不能大于实收金额");
                            return;
                        }
                        updateListDiscountAmount(allDiscountAmount);
                    } catch (NumberFormatException e) {
                        ToastUtils.show("抹零金额输入有误");
                    }
                }
            }
        });

        this.initAdapter();
        this.initDate();
        this.initData();
    }

    /**
     * 抹零金额变化
     */
    private void updateListDiscountAmount(BigDecimal allDiscountAmount) {
        // Fills each order's remaining room, which is its unpaid amount minus its allocated
        // received amount, in list order. Example: with rooms 30, 0 and 50 and a discount of 40,
        // the split is 30, then 0, then 10, leaving 0. Discount beyond the sum of all rooms is not
        // assigned to any order.
        if(CollectionUtil.isNotEmpty(list)){
            for (AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean bean: list){
                BigDecimal actualAmount = bean.getActualAmount();
                BigDecimal unpaidAmount = NumberUtil.subtract(bean.getUnpaidAmount(),actualAmount);
                if(NumberUtil.isGtZero(unpaidAmount)){
                    if(NumberUtil.isGtOrEq(allDiscountAmount,unpaidAmount)){
                        bean.setDiscountAmount(unpaidAmount);
                        allDiscountAmount = NumberUtil.subtract(allDiscountAmount,unpaidAmount);
                    } else {
                        if(NumberUtil.isGtZero(allDiscountAmount)){
                            bean.setDiscountAmount(allDiscountAmount);
                            allDiscountAmount = BigDecimal.ZERO;
                        } else {
                            bean.setDiscountAmount(BigDecimal.ZERO);
                        }
                    }
                } else {
                    // An order already covered by its received amount gets zero, which overwrites
                    // any discount it held before.
                    bean.setDiscountAmount(BigDecimal.ZERO);
                }
            }
            // The whole list is refreshed because any row's discount may have changed.
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 实收金额变化刷新列表
     */
    private void updateListActualAmount(BigDecimal allActualAmount) {
        // Greedy fill in list order. Example: with unpaid amounts 100, 80 and 50 and a received
        // total of 150, the split is 100, then 50 (the rest), then 0. If the total exceeds the sum
        // of unpaid amounts, every order gets its full unpaid amount and the excess is not
        // assigned.
        if(CollectionUtil.isNotEmpty(list)){
            for (AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean bean: list){
                BigDecimal unpaidAmount = bean.getUnpaidAmount();
                if(NumberUtil.isGtOrEq(allActualAmount,unpaidAmount)){
                    bean.setActualAmount(unpaidAmount);
                    allActualAmount = NumberUtil.subtract(allActualAmount,unpaidAmount);
                } else {
                    if(NumberUtil.isGtZero(allActualAmount)){
                        bean.setActualAmount(allActualAmount);
                        allActualAmount = BigDecimal.ZERO;
                    } else {
                        bean.setActualAmount(BigDecimal.ZERO);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        // The discount is re-spread afterwards because each order's room changed. An empty
        // discount field counts as zero; any other non-numeric text throws NumberFormatException
        // to the caller.
        String discountText = etDiscountAmount.getText().toString();
        updateListDiscountAmount(StringUtils.isEmpty(discountText) ? BigDecimal.ZERO : new BigDecimal(discountText));
    }


    /**
     * 初始化日期
     */
    private void initDate() {
        // The date is written with DateUtils.DATE_FORMAT, and onClick later parses this same text
        // back with DateUtils.stringToDate.
        String currentDate = DateUtils.DATE_FORMAT.format(new Date());
        tvPayDate.setText(currentDate);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Runs once per dialog, because initAdapter is only called from initView, so spacing is
        // not stacked.
        rvRecyclerView.addItemDecoration(new SpaceItemDecoration(4));
        rvRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the dialog's own list, so bean changes made here and in the rows are
        // shared both ways.
        adapter = new PeriodOrderBillAdapter(context, list);
        rvRecyclerView.setAdapter(adapter);
        // After a row edits its received amount, the received field is rewritten with the sum over
        // all rows. The field's watcher acts only while the field has focus, so this write does
        // not re-spread over the rows while focus is elsewhere.
        adapter.setOnActualAmountChangeListener(new PeriodOrderBillAdapter.OnActualAmountChangeListener() {
            @Override
            public void onChange() {
                BigDecimal allActualAmount = getActualAmount();
                etActualAmount.setText(NumberUtil.changeDefaultStr(allActualAmount));
            }
        });
        // Same pattern as the received callback: row discounts are summed into the discount field,
        // without a re-spread while that field lacks focus.
        adapter.setOnDiscountAmountChangeListener(new PeriodOrderBillAdapter.OnDiscountAmountChangeListener() {
            @Override
            public void onChange() {
                BigDecimal allDiscountAmount = getDiscountAmount();
                etDiscountAmount.setText(NumberUtil.changeDefaultStr(allDiscountAmount));
            }
        });
    }

    /**
     * Amounts are parsed and checked before the names. Any failed check shows a toast and sends
     * nothing. When stats is present, received plus discount must not exceed its unpaid total.
     * Example: unpaid 200, received 190 and discount 20 is refused.
     */
    private void addSettleBill() {
        String billName = etBillName.getText().toString();
        String billDate = tvPayDate.getText().toString();
        String payName = etPayName.getText().toString();
        String remark = etRemark.getText().toString();
        String receiveName = etReceiveName.getText().toString();
        String actualAmount = etActualAmount.getText().toString();
        String discountAmount = etDiscountAmount.getText().toString();
        CustomerDebtDetailContract.AccountPeriodOrderBillReceiptParam param = new CustomerDebtDetailContract.AccountPeriodOrderBillReceiptParam();
        param.payeeName = receiveName;
        param.payerName = payName;
        param.billDate = billDate;
        param.billType = 2;
        param.customerId = customerId;
        param.remark = remark;
        param.title = billName;
        try {
            // The discount field must hold a number, for example 0. Empty text throws here and
            // shows the format toast.
            param.discountAmount = new BigDecimal(discountAmount);
            param.receivedAmount = new BigDecimal(actualAmount);
            if (NumberUtil.isLtOrZero(param.receivedAmount)) {
                ToastUtils.show("实收金额必须大于零");
                return;
            }
            AccountPeriodCustomerOrderBean.StatsBean stats = accountPeriodCustomerOrder.getStats();
            if(stats != null && NumberUtil.isGt(NumberUtil.add(param.receivedAmount,param.discountAmount), stats.getUnpaidAmount())){
                ToastUtils.show("实收金额不能超过应收金额");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtils.show("金额类数据格式有误");
            return;
        }
        // A name is refused only when empty. Amounts are already checked by this point.
        if (StringUtils.isEmpty(param.payeeName)) {
            ToastUtils.show("收款人不能为空");
            return;
        }
        if (StringUtils.isEmpty(param.payerName)) {
            ToastUtils.show("付款人不能为空");
            return;
        }

        // The per-order split is read from the beans as they stand, so it reflects the last
        // allocation or row edit, not a fresh split of the field values.
        param.ordersJson= getSettleBillParams();

        // With no listener set, validation still runs but nothing is sent, and nothing here
        // dismisses the dialog.
        if (addSettleBillClickListener != null) {
            addSettleBillClickListener.onClick(param);
        }
    }

    private List<AddSettleBillParam> getSettleBillParams() {
        // One entry per order in list order, including orders whose received and discount amounts
        // are both zero.
        List<AddSettleBillParam> params = new ArrayList<>();
        for (AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean bean: this.list){
          AddSettleBillParam addSettleBillParam = new AddSettleBillParam();
          addSettleBillParam.setActualAmount(bean.getActualAmount());
          addSettleBillParam.setDiscountAmount(bean.getDiscountAmount());
          addSettleBillParam.setSellOrderId(bean.getSellOrderId());
          params.add(addSettleBillParam);
        }
        return  params;
    }

    private void initData() {
        this.tvCustomerName.setText(customerName);
        AccountPeriodCustomerOrderBean.StatsBean stats = accountPeriodCustomerOrder.getStats();
        if(stats != null){
            // With stats null, the fields keep their layout text and the orders keep the amounts
            // their beans arrived with.
            this.etActualAmount.setText(NumberUtil.changeDefaultStr(stats.getUnpaidAmount()));
            this.tvAmount.setText(NumberUtil.changeDefaultStr(stats.getUnpaidAmount()));
            this.tvUnpaidAmount.setText(NumberUtil.changeDefaultStr(stats.getUnpaidAmount()));
            updateListActualAmount(stats.getUnpaidAmount());
            try {
                // When the discount field is empty this parse throws and is ignored, so the
                // zero-discount spread done inside updateListActualAmount stands.
                BigDecimal allDiscountAmount = new BigDecimal(etDiscountAmount.getText().toString());
                updateListDiscountAmount(allDiscountAmount);
            }catch (NumberFormatException ignored){ }
        }
    }

    /**
     * 获取实收合计
     */
    private  BigDecimal getActualAmount(){
        // Sums the row values rather than reading the field, so the received field shows the true
        // total after a row edit.
        BigDecimal allActualAmount = BigDecimal.ZERO;
        for (AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean bean: list){
            allActualAmount = NumberUtil.add(allActualAmount,bean.getActualAmount());
        }
        return allActualAmount;
    }

    /**
     * 获取抹零合计
     */
    private  BigDecimal getDiscountAmount(){
        BigDecimal allDiscountAmount = BigDecimal.ZERO;
        for (AccountPeriodCustomerOrderBean.PageInfoBean.ResultListBean bean: list){
            allDiscountAmount = NumberUtil.add(allDiscountAmount,bean.getDiscountAmount());
        }
        return allDiscountAmount;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_settle_bill) {
            addSettleBill();
        } else if (v.getId() == R.id.tv_pay_date) {
            String taskDate = tvPayDate.getText().toString();
            Calendar calendar = Calendar.getInstance();
            // The picker opens on the date currently shown, not on today, so an earlier choice is
            // kept as the starting point.
            calendar.setTime(DateUtils.stringToDate(taskDate));
            showDateDialog(context, tvPayDate, calendar);
        }
    }

    /**
     * 时间选择对话框
     *
     * @param context  上下文
     * @param date     点击跳转的文本框
     * @param calendar 当前时间
     */
    public void showDateDialog(Context context, TextView date, Calendar calendar) {
        // Calendar.MONTH is zero-based, as is the month DatePickerDialog expects, so the value is
        // passed through unchanged.
        new DatePickerDialog(context, R.style.dialog_date,
                new OnDateSetListener(date),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE)
        ).show();
    }


    public AddSettleBillClickListener getAddSettleBillClickListener() {
        return addSettleBillClickListener;
    }

    /**
     * The listener may stay null; addSettleBill checks for this before calling it.
     */
    public void setAddSettleBillClickListener(AddSettleBillClickListener addSettleBillClickListener) {
        this.addSettleBillClickListener = addSettleBillClickListener;
    }

    /**
     * Receives the fully validated param, including the per-order split in ordersJson.
     */
    public interface AddSettleBillClickListener {
        void onClick(CustomerDebtDetailContract.AccountPeriodOrderBillReceiptParam param);
    }

    /**
     * 时间选择确认监听器
     */
    private class OnDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
        TextView tv;

        OnDateSetListener(TextView textView) {
            tv = textView;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // The month is shifted to 1-based and nothing is zero-padded: month index 2 and day 5
            // become year-3-5. The result is written into the pay-date view.
            String str = year + "-" + (month + 1) + "-" + dayOfMonth;
            tvPayDate.setText(str);
        }
    }
}
