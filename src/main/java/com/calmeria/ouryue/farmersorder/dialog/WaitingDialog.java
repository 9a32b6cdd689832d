/*
 * Shows a centered loading dialog with an optional title and message and a continuously spinning
 * image. The static context holds the last activity passed to any constructor, and getInstance
 * reuses the shared instance only while its host matches that activity. A constructor must run
 * before getInstance, because only the constructor sets the static context. Cancelling the dialog
 * sets the static isCancel flag.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.calmeria.ouryue.farmersorder.R;
import com.geekdroid.common.uitls.DeviceUtils;

import org.apache.commons.lang3.StringUtils;

public class WaitingDialog extends Dialog {

    /**
     * Overwritten by every constructor call. getInstance compares it with the cached dialog's host
     * to decide whether to rebuild.
     */
    private static Activity context;
    private final Activity hostActivity;
    private View confirmView;
    private TextView tvTitle,tvContent;
    private ImageView ivLoading;
    private String title;
    private String content;
    public static WaitingDialog instance;
    /**
     * Set to true on cancel; nothing in this class resets it to false.
     */
    public static boolean isCancel;

    public WaitingDialog(Activity context, String title, String content) {
        super(context, R.style.dialogWindowAnim_Transparent);
        WaitingDialog.context = context;
        this.hostActivity = context;
        this.title = title;
        this.content = content;
        init();
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // The cancel listener is attached in onCreate, which runs the first time the dialog is
        // shown.
        initListener();
    }

    private void initListener() {
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                isCancel = true;
            }
        });
    }

    public static  WaitingDialog getInstance(){
        // Example: a dialog is cached for activity A, then activity B constructs a WaitingDialog.
        // The static context is now B, so the next call builds a new dialog for B.
        if(instance == null || instance.hostActivity != context){
            instance = new WaitingDialog(context,null,null);
        }
        return instance;
    }
    private void init() {
        confirmView = LayoutInflater.from(context).inflate(R.layout.layout_waiting_dialog, null);
        this.tvTitle = confirmView.findViewById(R.id.tv_title);
        this.tvContent = confirmView.findViewById(R.id.tv_content);
        this.ivLoading = confirmView.findViewById(R.id.iv_loading);
    }
    private void  initAnim(){
        // Two full turns around the image centre every 1200 ms. A repeat count of -1 is
        // Animation.INFINITE, so the spin never stops on its own.
        Animation animation = new RotateAnimation(0, 720,Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setFillAfter(true);
        animation .setInterpolator(new LinearInterpolator());
        animation.setDuration(1200);
        animation .setRepeatCount(-1);
        animation.setRepeatMode(RotateAnimation.RESTART);
        ivLoading.setAnimation(animation);
    }

    @Override
    public void show() {
        setContentView(confirmView);
        // Touching outside cancels the dialog, which fires the cancel listener and sets isCancel.
        setCanceledOnTouchOutside(true);
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = (int) (DeviceUtils.getScreenWidth(context) * 0.8);
            getWindow().setAttributes(params);
            getWindow().setGravity(Gravity.CENTER);
            getWindow().setWindowAnimations(R.style.dialogWindowAnim_Transparent);
        }
        // A fresh animation is attached on each show, so the spinner restarts every time the
        // dialog appears.
        initAnim();
        super.show();
    }

    private void initData(){
        // Null or empty values are skipped, so the setters cannot clear the layout text; they can
        // only replace it.
        if(StringUtils.isNotEmpty(title)){
            tvTitle.setText(title);
        }
        if(StringUtils.isNotEmpty(content)){
            tvContent.setText(content);
        }
    }

    public void setTvTitle(String title) {
        this.title = title;
        initData();
    }

    public void setTvContent(String content) {
        this.content = content;
        initData();
    }
}
