/*
 * Shows a list of HangUpData entries in a dialog and sends two row actions elsewhere. Taking an
 * entry off goes to an optional outside listener. Removing an entry deletes the same index from a
 * HangUpServiceImpl instance and from the list the caller passed in, then refreshes the adapter.
 * The close control dismisses the dialog.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.component.decoration.SpaceItemDecoration;
import com.calmeria.ouryue.farmersorder.module.home.adapter.HangUpAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.HangUpData;
import com.calmeria.ouryue.farmersorder.service.HangUpService;
import com.calmeria.ouryue.farmersorder.service.impl.HangUpServiceImpl;
import com.geekdroid.common.uitls.DeviceUtils;

import java.util.List;

public class HangUpDialog extends Dialog implements View.OnClickListener {

    private Activity context;
    private View confirmView;

    private OnTakeOffListener onTakeOffListener;

    /**
     * The caller's list object, not a copy, so removals in this dialog also change the caller's
     * list.
     */
    private List<HangUpData> hangUpDatas;

    private RecyclerView rvRecyclerView;

    private HangUpService hangUpService;

    private RelativeLayout rlClose;

    public HangUpDialog(Activity context, List<HangUpData> hangUpDatas) {
        super(context, R.style.dialogWindowAnim_Transparent);
        this.context = context;
        this.hangUpDatas = hangUpDatas;
        // Each dialog creates its own service instance; removals are sent to it by list index.
        this.hangUpService = new HangUpServiceImpl();

        init();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }


    private void init() {
        initView();
    }

    private void initView() {
        // Inflated without a parent, so the window width set in show decides the dialog's width.
        confirmView = LayoutInflater.from(context).inflate(R.layout.dialog_hang_up, null);

        rlClose = confirmView.findViewById(R.id.rl_close);
        rvRecyclerView = confirmView.findViewById(R.id.rv_recycler_view);

        rlClose.setOnClickListener(this);
        initAdapter();

    }

    private void initAdapter() {
        // 创建布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRecyclerView.addItemDecoration(new SpaceItemDecoration(4));
        rvRecyclerView.setLayoutManager(linearLayoutManager);
        // 设置适配器
        HangUpAdapter adapter = new HangUpAdapter(context, hangUpDatas);
        rvRecyclerView.setAdapter(adapter);
        adapter.setOnTakeOffListener(new HangUpAdapter.OnTakeOffListener() {
            @Override
            public void onClick(int position, HangUpData hangUpData) {
                // A listener is optional; with none set, tapping the take-off action does nothing.
                if (null != onTakeOffListener) {
                    onTakeOffListener.onClick(position, hangUpData);
                }
            }
        });
        adapter.setOnRemoveListener(new HangUpAdapter.OnRemoveListener() {
            @Override
            public void onRemove(int position, HangUpData hangUpData) {
                // The service and the list are updated with the same index, so both must hold the
                // entries in the same order or the wrong entry is removed from one of them.
                hangUpService.remove(position);

                hangUpDatas.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }


    @Override
    public void show() {
        setContentView(confirmView);
        // 点击Dialog外部时关闭
        setCanceledOnTouchOutside(true);

        if (getWindow() != null) {
            // 获得window窗口的属性
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // 窗口宽度为屏幕宽度的80%
            int width = DeviceUtils.getScreenWidth(context);
            // Width is 80% of the screen, the same as the other dialogs, e.g. 720 pixels gives
            // 576.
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

    @Override
    public void onClick(View view) {
        // Only the close control is registered with this listener, so other ids need no case.
        switch (view.getId()) {
            case R.id.rl_close:
                dismiss();
                break;
        }
    }

    public void setOnTakeOffListener(OnTakeOffListener onTakeOffListener) {
        this.onTakeOffListener = onTakeOffListener;
    }

    public interface OnTakeOffListener {
        void onClick(int position, HangUpData hangUpData);
    }
}
