/*
 * Builds the keypad from the param object in the constructor and keeps the typed number only as
 * the text of one TextView, which the key handler edits and getValue parses. Confirm and Append
 * both pass through getValue, which checks the input, applies the multiple and dismisses before
 * the listener runs, so a listener sees the popup already closed. The weight observer follows
 * param.context's lifecycle and is removed on dismiss.
 */
package com.calmeria.ouryue.farmersorder.module.order.domain;

import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.param.NumKeyBoardPopupWindowParam;
import com.geekdroid.common.uitls.ToastUtils;

import java.math.BigDecimal;

/**
 * Numeric keypad popup. Confirm hands the typed value to the confirm listener and Append (补货) to
 * the append listener, each with the param it was built from; with the multiple switch on, the
 * value is first multiplied by param.multiple. The live scale value posted into
 * weightValueMutableLiveData is shown while the popup is open.
 */
public class NumKeyBoardPopupWindow extends PopupWindow {

    /**
     * Values must be non-null: the observer calls toPlainString on each one it shows.
     */
    public MutableLiveData<BigDecimal> weightValueMutableLiveData = new MutableLiveData<>();

    private final NumKeyBoardPopupWindowParam param;
    private TextView tvValue;
    private CheckBox cbMultiple;
    private OnConfirmClickListener onConfirmClickListener;
    private OnAppendClickListener onAppendClickListener;

    public NumKeyBoardPopupWindow(NumKeyBoardPopupWindowParam param) {
        this.param = param;
        View view = LayoutInflater.from(param.context).inflate(R.layout.popup_num_keyboard, null);
        setContentView(view);
        // A width of zero or less means wrap content.
        setWidth(param.width <= 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : param.width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable with a background set let a tap outside or the back key
        // dismiss the popup; the transparent drawable gives that background without drawing
        // anything.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView(view);
    }

    private void initView(View view) {
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText(param.title);
        // A null or empty title hides the title row.
        tvTitle.setVisibility(TextUtils.isEmpty(param.title) ? View.GONE : View.VISIBLE);
        tvValue = view.findViewById(R.id.tv_value);
        tvValue.setHint(param.hint);
        tvValue.setVisibility(param.isShowInput ? View.VISIBLE : View.GONE);
        // toPlainString avoids exponent forms: an echo value of 1E+3 shows as "1000".
        if (param.echoValue != null) {
            tvValue.setText(param.echoValue.toPlainString());
        }
        cbMultiple = view.findViewById(R.id.cb_multiple);
        cbMultiple.setVisibility(param.isShowMultipleSwitchButton ? View.VISIBLE : View.GONE);
        // param.multiple must be non-null when the switch is shown; a multiple of 2.0 gives the
        // label "×2".
        if (param.isShowMultipleSwitchButton) {
            cbMultiple.setText("×" + param.multiple.stripTrailingZeros().toPlainString());
        }
        view.findViewById(R.id.btn_append).setVisibility(param.isShowAppend ? View.VISIBLE : View.GONE);

        TextView tvWeight = view.findViewById(R.id.tv_weight);
        // param.context must be a LifecycleOwner; the text updates only while that owner is at
        // least started.
        weightValueMutableLiveData.observe(param.context, weight -> tvWeight.setText("称重:" + weight.toPlainString()));
        // Detaches the observers registered under param.context, so the closed popup's text view
        // is no longer updated.
        setOnDismissListener(() -> weightValueMutableLiveData.removeObservers(param.context));

        // Every child of ll_keys must be a ViewGroup row, and every child of a row gets the key
        // handler, so each key other than delete and point must be a TextView whose text is what
        // it types.
        ViewGroup keys = view.findViewById(R.id.ll_keys);
        for (int i = 0; i < keys.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) keys.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                row.getChildAt(j).setOnClickListener(this::onKeyClick);
            }
        }
        view.findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            BigDecimal value = getValue();
            // A null value means nothing was typed; the popup then stays open.
            if (value != null && onConfirmClickListener != null) {
                onConfirmClickListener.onClick(param, value);
            }
        });
        view.findViewById(R.id.btn_append).setOnClickListener(v -> {
            BigDecimal value = getValue();
            if (value != null && onAppendClickListener != null) {
                onAppendClickListener.onClick(param, value);
            }
        });
    }

    /**
     * Digit keys append their text; the point is added once, after a 0 when nothing is typed; the
     * delete key removes the last character.
     */
    private void onKeyClick(View key) {
        String text = tvValue.getText().toString();
        if (key.getId() == R.id.btn_delete) {
            tvValue.setText(text.isEmpty() ? text : text.substring(0, text.length() - 1));
        } else if (key.getId() == R.id.btn_point) {
            if (!text.contains(".")) {
                tvValue.setText(text.isEmpty() ? "0." : text + ".");
            }
        } else {
            // Pressing 0, 0, 5 gives "005", which getValue parses as 5.
            tvValue.setText(text + ((TextView) key).getText());
        }
    }

    /**
     * Returns the typed value, multiplied when the multiple switch is on, and dismisses the popup;
     * with nothing typed it shows the hint and returns null.
     */
    private BigDecimal getValue() {
        String text = tvValue.getText().toString();
        if (text.isEmpty()) {
            ToastUtils.show(param.hint);
            return null;
        }
        // A trailing point still parses: "3." gives 3 and "0." gives 0, so a lone point press
        // confirms zero.
        BigDecimal value = new BigDecimal(text);
        if (cbMultiple.isChecked()) {
            // The result's scale is the sum of both scales: 1.5 times 2 gives 3.0.
            value = value.multiply(param.multiple);
        }
        // Dismissing here runs the dismiss listener, which stops the weight updates, before the
        // caller's listener is called.
        dismiss();
        return value;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnAppendClickListener(OnAppendClickListener onAppendClickListener) {
        this.onAppendClickListener = onAppendClickListener;
    }

    public interface OnConfirmClickListener {
        void onClick(NumKeyBoardPopupWindowParam param, BigDecimal value);
    }

    public interface OnAppendClickListener {
        void onClick(NumKeyBoardPopupWindowParam param, BigDecimal value);
    }
}
