/*
 * Shows a checkout dialog with a numeric keypad that edits either the amount to settle or the
 * discount. It also offers eight payment-way tiles, a print-ticket box and the customer's name,
 * balance and debt. Keypad, amount-row and payment-way clicks all go to onClick. There, digits and
 * the commands del and empty are staged in sb, showNumInView applies them to the buffer of the
 * selected amount row and shows the parsed value, and updateAmount derives the other row from
 * payPopData.allAmount. Confirm packs both displayed amounts, the chosen way and the checkbox
 * state into PayData for OnPayListener, then disables the confirm button until enableBtnConfirm is
 * called.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayData;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayLayout;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayPopData;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayWayLayout;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.geekdroid.common.uitls.DeviceUtils;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps two selection groups: payLayouts chooses which amount the keypad edits, and payWayLayouts
 * chooses the payment way that is sent. In each group one entry starts checked, and nextView and
 * updatePayWayView clear all flags before setting one, so at most one stays checked.
 */
public class PayDialog extends Dialog implements View.OnClickListener {

    private Button btn0;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private Button btn6;
    private Button btn7;
    private Button btn8;
    private Button btn9;
    private Button btnEmpty;
    private Button btnConfirm;
    private Button btnSpot;

    private RelativeLayout rlDelete;
    private RelativeLayout rlDiscount;
    private RelativeLayout rlSettleAmount;
    private RelativeLayout rlAlipay;
    private RelativeLayout rlWeChat;
    private RelativeLayout rlCodPay;
    private RelativeLayout rlOtherPay;
    private RelativeLayout rlBalance;
    private RelativeLayout rlCash;
    private RelativeLayout rlPeriod;
    private RelativeLayout rlUnionPay;
    private RelativeLayout rlClose;
    private RelativeLayout rlSwitchCustomer;

    private TextView tvDiscount;
    private TextView tvSettleAmount;
    private TextView tvAllAmount;
    private TextView tvBalance;
    private TextView tvDebt;
    private TextView tvCustomerName;
    /**
     * Characters typed into the discount row; it starts empty, and the empty key leaves it holding
     * 0 rather than nothing.
     */
    private StringBuffer discountSb = new StringBuffer();
    /**
     * Characters typed into the settle row. initData seeds it with the formatted total, and it is
     * reloaded from tvSettleAmount when that row is tapped again, because discount edits rewrite
     * that label without touching this buffer.
     */
    private StringBuffer settleAmountSb = new StringBuffer();
    // pending keypad input of one click; "del" and "empty" act as commands
    private StringBuffer sb = new StringBuffer();
    private Activity context;

    /**
     * Supplies allAmount, the total that both rows are checked and derived against, and the
     * optional customer shown at the top.
     */
    private PayPopData payPopData;
    private CheckBox cbPrintTicket;

    /**
     * Two entries: settle amount at position 0 and discount at 1. Each entry's index equals its
     * list position, which nextView relies on through get(index).
     */
    private List<PayLayout> payLayouts = new ArrayList<>();
    /**
     * Eight payment-way tiles whose index equals their list position and matches the numbers
     * onClick passes to updatePayWayView.
     */
    private List<PayWayLayout> payWayLayouts = new ArrayList<>();

    /**
     * Builds the view tree at once through init, so listeners, selection lists and initial amounts
     * exist before show is called.
     */
    public PayDialog(Activity context, PayPopData payPopData) {
        super(context, R.style.dialogWindowAnim_Transparent);
        this.context = context;
        this.payPopData = payPopData;
        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the window from being resized or panned when a soft keyboard appears; amounts are
        // entered through the dialog's own keypad.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    private void init() {
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        initView();
    }

    /**
     * Attaches the view inflated in the constructor and sizes the window to 80% of the screen
     * width, so a 1080-pixel-wide screen gives 864. The window is then centred before the
     * superclass displays it.
     */
    @Override
    public void show() {
        setContentView(confirmView);
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }
        super.show();
    }

    /**
     * Looks up every widget in confirmView and routes keypad keys, amount rows and payment tiles
     * to onClick. It then builds both selection lists and lets initData fill the labels; the lists
     * must exist before any click, since onClick reads them.
     */
    private void initView() {
        btn0 = confirmView.findViewById(R.id.btn_0);
        btn1 = confirmView.findViewById(R.id.btn_1);
        btn2 = confirmView.findViewById(R.id.btn_2);
        btn3 = confirmView.findViewById(R.id.btn_3);
        btn4 = confirmView.findViewById(R.id.btn_4);
        btn5 = confirmView.findViewById(R.id.btn_5);
        btn6 = confirmView.findViewById(R.id.btn_6);
        btn7 = confirmView.findViewById(R.id.btn_7);
        btn8 = confirmView.findViewById(R.id.btn_8);
        btn9 = confirmView.findViewById(R.id.btn_9);
        btnEmpty = confirmView.findViewById(R.id.btn_empty);
        btnConfirm = confirmView.findViewById(R.id.btn_confirm);
        btnSpot = confirmView.findViewById(R.id.btn_spot);
        rlDelete = confirmView.findViewById(R.id.rl_delete);

        tvDiscount = confirmView.findViewById(R.id.tv_discount);
        tvSettleAmount = confirmView.findViewById(R.id.tv_settle_amount);
        rlDiscount = confirmView.findViewById(R.id.rl_discount);
        rlSettleAmount = confirmView.findViewById(R.id.rl_settle_amount);
        tvAllAmount = confirmView.findViewById(R.id.tv_all_amount);
        rlClose = confirmView.findViewById(R.id.rl_close);
        rlSwitchCustomer = confirmView.findViewById(R.id.rl_switch_customer);
        tvCustomerName = confirmView.findViewById(R.id.tv_name);
        tvDebt = confirmView.findViewById(R.id.tv_debt);
        tvBalance = confirmView.findViewById(R.id.tv_balance);

        rlPeriod = confirmView.findViewById(R.id.rl_period);
        rlCash = confirmView.findViewById(R.id.rl_cash);
        rlBalance = confirmView.findViewById(R.id.rl_balance);
        rlWeChat = confirmView.findViewById(R.id.rl_wechat);
        rlAlipay = confirmView.findViewById(R.id.rl_alipay);
        rlUnionPay = confirmView.findViewById(R.id.rl_union_pay);
        rlCodPay = confirmView.findViewById(R.id.rl_cod);
        rlOtherPay = confirmView.findViewById(R.id.rl_other);

        cbPrintTicket = confirmView.findViewById(R.id.cb_print_ticket);


        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        btn5.setOnClickListener(this);
        btn6.setOnClickListener(this);
        btn7.setOnClickListener(this);
        btn8.setOnClickListener(this);
        btn9.setOnClickListener(this);
        btn0.setOnClickListener(this);
        btnEmpty.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        btnSpot.setOnClickListener(this);
        rlDelete.setOnClickListener(this);

        rlDiscount.setOnClickListener(this);
        rlSettleAmount.setOnClickListener(this);
        rlClose.setOnClickListener(this);
        btnSpot.setOnClickListener(this);

        rlPeriod.setOnClickListener(this);
        rlCash.setOnClickListener(this);
        rlBalance.setOnClickListener(this);
        rlWeChat.setOnClickListener(this);
        rlAlipay.setOnClickListener(this);
        rlUnionPay.setOnClickListener(this);
        rlCodPay.setOnClickListener(this);
        rlOtherPay.setOnClickListener(this);

        // The customer tile bypasses onClick, so it never touches the amount buffers; the change
        // itself is left to the registered OnChangeCustomerListener.
        rlSwitchCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChangeCustomerListener != null) {
                    onChangeCustomerListener.onChange();
                }
            }
        });

        initPayLinearLayout();
        initPayWayLinearLayout();
        initData();
    }

    /**
     * Only account period begins checked, so getCheckedPayWay has a result before the user picks
     * anything.
     */
    private void initPayWayLinearLayout() {
        PayWayLayout payWayLayout = new PayWayLayout();
        payWayLayout.index = 0;
        payWayLayout.isCheck = true;
        payWayLayout.relativeLayout = rlPeriod;
        payWayLayout.payWay = PayWayEnum.ACCOUNT_PERIOD;
        payWayLayouts.add(payWayLayout);

        payWayLayout = new PayWayLayout();
        payWayLayout.index = 1;
        payWayLayout.isCheck = false;
        payWayLayout.relativeLayout = rlBalance;
        payWayLayout.payWay = PayWayEnum.BALANCE;
        payWayLayouts.add(payWayLayout);

        payWayLayout = new PayWayLayout();
        payWayLayout.index = 2;
        payWayLayout.isCheck = false;
        payWayLayout.relativeLayout = rlWeChat;
        payWayLayout.payWay = PayWayEnum.SIGN_WEIXIN;
        payWayLayouts.add(payWayLayout);

        payWayLayout = new PayWayLayout();
        payWayLayout.index = 3;
        payWayLayout.isCheck = false;
        payWayLayout.relativeLayout = rlAlipay;
        payWayLayout.payWay = PayWayEnum.SIGN_ALIPAY;
        payWayLayouts.add(payWayLayout);

        payWayLayout = new PayWayLayout();
        payWayLayout.index = 4;
        payWayLayout.isCheck = false;
        payWayLayout.relativeLayout = rlCash;
        payWayLayout.payWay = PayWayEnum.CASH;
        payWayLayouts.add(payWayLayout);

        payWayLayout = new PayWayLayout();
        payWayLayout.index = 5;
        payWayLayout.isCheck = false;
        payWayLayout.relativeLayout = rlUnionPay;
        payWayLayout.payWay = PayWayEnum.SIGN_UNION_PAY;
        payWayLayouts.add(payWayLayout);

        payWayLayout = new PayWayLayout();
        payWayLayout.index = 6;
        payWayLayout.isCheck = false;
        payWayLayout.relativeLayout = rlCodPay;
        payWayLayout.payWay = PayWayEnum.COD;
        payWayLayouts.add(payWayLayout);

        payWayLayout = new PayWayLayout();
        payWayLayout.index = 7;
        payWayLayout.isCheck = false;
        payWayLayout.relativeLayout = rlOtherPay;
        payWayLayout.payWay = PayWayEnum.SIGN_OTHER;
        payWayLayouts.add(payWayLayout);
    }

    /**
     * Seeding settleAmountSb with the formatted total means the first digits typed extend that
     * value. With no customer, the name, balance and debt labels keep whatever the layout holds.
     */
    private void initData() {
        settleAmountSb.append(NumberUtil.changeDefaultStr(payPopData.allAmount));
        tvAllAmount.setText(NumberUtil.changeDefaultStr(payPopData.allAmount));
        tvSettleAmount.setText(NumberUtil.changeDefaultStr(payPopData.allAmount));
        if (payPopData.customer != null) {
            tvCustomerName.setText(payPopData.customer.getCustomerName());
            tvBalance.setText(NumberUtil.changeDefaultStr(payPopData.customer.getBalance()));
            tvDebt.setText(NumberUtil.changeDefaultStr(payPopData.customer.getDebt()));
        }


    }

    /**
     * The settle row starts selected, so the keypad edits the settle amount until the discount row
     * is tapped.
     */
    private void initPayLinearLayout() {
        PayLayout payLayout = new PayLayout();
        payLayout.index = 0;
        payLayout.isCheck = true;
        payLayout.relativeLayout = rlSettleAmount;
        payLayout.textView = tvSettleAmount;
        payLayouts.add(payLayout);

        payLayout = new PayLayout();
        payLayout.index = 1;
        payLayout.isCheck = false;
        payLayout.relativeLayout = rlDiscount;
        payLayout.textView = tvDiscount;
        payLayouts.add(payLayout);
    }


    /**
     * Keypad keys only stage text in sb; each case that breaks then reaches showNumInView, which
     * applies and clears it. Tapping an amount row returns early, so switching rows alters no
     * buffer beyond reloading the settle buffer. Confirm, close and payment-way clicks also reach
     * showNumInView with an empty sb, which only reformats the selected value and recomputes the
     * other row.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_1:
                sb.append("1");
                break;
            case R.id.btn_2:
                sb.append("2");
                break;
            case R.id.btn_3:
                sb.append("3");
                break;
            case R.id.btn_4:
                sb.append("4");
                break;
            case R.id.btn_5:
                sb.append("5");
                break;
            case R.id.btn_6:
                sb.append("6");
                break;
            case R.id.btn_7:
                sb.append("7");
                break;
            case R.id.btn_8:
                sb.append("8");
                break;
            case R.id.btn_9:
                sb.append("9");
                break;
            case R.id.btn_0:
                sb.append("0");
                break;
            case R.id.rl_delete:
                sb.append("del");
                break;
            case R.id.btn_empty:
                sb.append("empty");
                break;
            // A point is added only if neither the staged text nor the selected buffer has one. On
            // an empty buffer it becomes 0. so the buffer still parses: empty, then point, then 5
            // gives 0.5.
            case R.id.btn_spot: {
                StringBuffer currentSb = getCurrentCheckLayout().index == 1 ? discountSb : settleAmountSb;
                if (!sb.toString().contains(".") && !currentSb.toString().contains(".")) {
                    sb.append(currentSb.length() == 0 ? "0." : ".");
                }
                break;
            }
            case R.id.btn_confirm:
                pay();
                break;
            case R.id.rl_discount:
                nextView(1);
                return;
            // Discount edits rewrite tvSettleAmount without touching settleAmountSb, so the buffer
            // is resynced from the label before further typing extends it.
            case R.id.rl_settle_amount:
                nextView(0);
                settleAmountSb.setLength(0);
                settleAmountSb.append(tvSettleAmount.getText());
                return;
            case R.id.rl_close:
                dismiss();
                break;

            case R.id.rl_period:
                updatePayWayView(0);
                break;
            case R.id.rl_balance:
                updatePayWayView(1);
                break;
            case R.id.rl_wechat:
                updatePayWayView(2);
                break;
            case R.id.rl_alipay:
                updatePayWayView(3);
                break;
            case R.id.rl_cash:
                updatePayWayView(4);
                break;
            case R.id.rl_union_pay:
                updatePayWayView(5);
                break;
            case R.id.rl_cod:
                updatePayWayView(6);
                break;
            case R.id.rl_other:
                updatePayWayView(7);
                break;
        }
        showNumInView();
    }

    /**
     * Both amounts are parsed from the labels rather than the buffers, so they carry the last
     * displayed values, including a discount label left unchanged after a rejected entry. After
     * handing off, the confirm button is disabled until enableBtnConfirm is called. Nothing
     * happens when no OnPayListener is set.
     */
    private void pay() {
        if (onPayListener != null) {
            PayData payData = new PayData();
            payData.cashMoney = new BigDecimal(tvSettleAmount.getText().toString());
            PayWayLayout way = getCheckedPayWay();
            payData.discountAmount = new BigDecimal(tvDiscount.getText().toString());

            if (way != null) {
                payData.payType = way.payWay;
                payData.printTicket = cbPrintTicket.isChecked();
                onPayListener.onPay(payData);
                forbiddenBtnConfirm();
            }else {
                ToastUtils.show("请选择一种支付方式");
            }
        }
    }

    /**
     * Clears every tile's flag and highlight before marking the chosen one, so exactly one way
     * stays checked.
     */
    private void updatePayWayView(int index) {
        for (PayWayLayout layout : payWayLayouts) {
            layout.isCheck = false;
            layout.relativeLayout.setBackgroundResource(R.drawable.btn_big_angle_block_color_no_stroke_bg);
        }
        payWayLayouts.get(index).isCheck = true;
        payWayLayouts.get(index).relativeLayout.setBackgroundResource(R.drawable.btn_big_angle_block_color_primary_stroke_bg);
    }

    /**
     * Returns the first checked tile, or null if none is.
     */
    private PayWayLayout getCheckedPayWay() {
        for (PayWayLayout payWayLayout : payWayLayouts) {
            if (payWayLayout.isCheck) {
                return payWayLayout;
            }
        }
        return null;
    }

    /**
     * Same clear-then-mark pattern as updatePayWayView, applied to the two amount rows.
     */
    private void nextView(int index) {
        for (int i = 0; i < payLayouts.size(); i++) {
            PayLayout layout = payLayouts.get(i);
            layout.isCheck = false;
            layout.relativeLayout.setBackgroundResource(R.drawable.btn_middle_angle_white_white_bg);
        }
        PayLayout payLayout = payLayouts.get(index);
        payLayout.isCheck = true;
        payLayout.relativeLayout.setBackgroundResource(R.drawable.btn_middle_angle_primary_pure_white_bg);
    }

    /**
     * del removes the last character and empty clears the buffer. Anything else, including an
     * empty sb, is appended. The buffer is then parsed and the result shown; for the discount row
     * the value is shown only if it does not exceed allAmount. sb is cleared at the end, so each
     * click is applied once.
     */
    private void showNumInView() {
        PayLayout payLayout = getCurrentCheckLayout();
        if (payLayout == null) return;
        BigDecimal value = BigDecimal.ZERO;
        if (payLayout.index == 0) {
            if ("del".contentEquals(sb)) {
                if (settleAmountSb.length() > 0) {
                    settleAmountSb.deleteCharAt(settleAmountSb.length() - 1);
                }
            } else if ("empty".contentEquals(sb)) {
                settleAmountSb.delete(0, settleAmountSb.length());
            } else {
                settleAmountSb.append(sb);
            }

            // A buffer emptied by del or empty shows as zero instead of being parsed.
            if (settleAmountSb.length() != 0) {
                value = new BigDecimal(settleAmountSb.toString());
            }
            tvSettleAmount.setText(NumberUtil.changeDefaultStr(value));
        } else if (payLayout.index == 1) {
            if ("del".contentEquals(sb)) {
                if (discountSb.length() > 0) {
                    discountSb.deleteCharAt(discountSb.length() - 1);
                }
            } else if ("empty".contentEquals(sb)) {
                discountSb.delete(0, discountSb.length());
                discountSb.append(0);
            } else {
                discountSb.append(sb);
            }

            if (discountSb.length() != 0) {
                value = new BigDecimal(discountSb.toString());
            }

            // With allAmount 100 and discount buffer 1, typing 5 gives 15, which is shown. Typing
            // 0 next gives 150, which only raises a toast, and the label stays at 15.
            if (NumberUtil.isGt(value, payPopData.allAmount)) {
                ToastUtils.show("折让不能大于应收");
            } else {
                tvDiscount.setText(NumberUtil.changeDefaultStr(value));
            }

        }

        sb.delete(0, sb.length());
        updateAmount();
    }

    /**
     * Derives the unselected row from the selected row's label. With settle selected, discount is
     * allAmount minus settle, floored at zero: a total of 100 settled at 80 shows 20, and settled
     * at 120 shows 0. With discount selected, settle is allAmount minus discount, so 100 minus 30
     * gives 70. It reads the labels, so it depends on showNumInView having written them first.
     */
    private void updateAmount() {
        PayLayout payLayout = getCurrentCheckLayout();
        if (payLayout == null) return;
        if (payLayout.index == 0) {
            BigDecimal settle = new BigDecimal(tvSettleAmount.getText().toString());
            BigDecimal discount = NumberUtil.subtract(payPopData.allAmount, settle);
            if (NumberUtil.isLtOrZero(discount)) {
                tvDiscount.setText(NumberUtil.changeDefaultStr(BigDecimal.ZERO));
            } else {
                tvDiscount.setText(NumberUtil.changeDefaultStr(discount));
            }
        } else if (payLayout.index == 1) {
            BigDecimal discount = new BigDecimal(tvDiscount.getText().toString());
            BigDecimal settle = NumberUtil.subtract(payPopData.allAmount, discount);
            tvSettleAmount.setText(NumberUtil.changeDefaultStr(settle));
        }
    }

    /**
     * Falls back to the settle row when no flag is set, so callers get an entry once
     * initPayLinearLayout has run.
     */
    private PayLayout getCurrentCheckLayout() {
        for (int i = 0; i < payLayouts.size(); i++) {
            PayLayout layout = payLayouts.get(i);
            if (layout.isCheck) {
                return layout;
            }
        }
        return payLayouts.get(0);
    }

    /**
     * Refreshes name and debt for another customer; the balance label keeps its previous text.
     */
    private void updateCustomerInfo(CustomerBean.ResultListBean customer) {
        tvCustomerName.setText(customer.getCustomerName());
        tvDebt.setText(NumberUtil.changeDefaultStr(customer.getDebt()));
    }

    /**
     * Root of the inflated dialog layout; assigned in init and used by initView and show.
     */
    private View confirmView;
    private OnChangeCustomerListener onChangeCustomerListener;
    private OnPayListener onPayListener;

    public void setOnChangeCustomerListener(OnChangeCustomerListener listener) {
        onChangeCustomerListener = listener;
    }

    public void setOnPayListener(OnPayListener listener) {
        onPayListener = listener;
    }

    public CheckBox getCbPrintTicket() {
        return cbPrintTicket;
    }

    /**
     * pay reads isChecked from whatever box this field holds, so a box set here decides the
     * printTicket flag.
     */
    public void setCbPrintTicket(CheckBox cbPrintTicket) {
        this.cbPrintTicket = cbPrintTicket;
    }

    /**
     * Undoes the disabling done by pay, allowing another confirmation.
     */
    public void enableBtnConfirm() {
        btnConfirm.setEnabled(true);
    }

    public void forbiddenBtnConfirm() {
        btnConfirm.setEnabled(false);
    }

    /**
     * Called when the customer tile is tapped; the dialog changes nothing itself.
     */
    public interface OnChangeCustomerListener {
        void onChange();
    }

    /**
     * Receives settle amount, discount, chosen way and print flag each time confirm is pressed
     * while a way is checked.
     */
    public interface OnPayListener {
        void onPay(PayData payData);
    }
}
