/*
 * Drop-down popup that lists strings in a RecyclerView with dividers, takes data as a List or an
 * array and tells a listener which row was picked. Its width comes from the constructor, and a
 * value of 0 or less means wrap content. Its height always wraps the content. A transparent
 * background and outside touch let a tap outside close it, and picking a row always closes it.
 */
package com.calmeria.ouryue.farmersorder.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.component.adapter.ListItemTvAdapter;

import java.util.Arrays;
import java.util.List;

public class MyListPopupWindow extends PopupWindow {

    private final Context context;

    private PopupClickListener popupClickListener = null;

    private View view;

    private List<String> data=null;

    public MyListPopupWindow(Context mContext, List<String> list,int viewWidth) {
        context=mContext;
        data=list;
        // A viewWidth of 0 or less falls back to WRAP_CONTENT, e.g. -1 or 0 size the popup to its
        // rows, while 400 fixes it at 400 pixels.
        this.setWidth(viewWidth<=0?ViewGroup.LayoutParams.WRAP_CONTENT:viewWidth);
        init();
    }

    public MyListPopupWindow(Context mContext, String[] listData,int viewWidth) {
        context=mContext;
        // Arrays.asList gives a fixed-size list backed by the caller's array, so the popup shows
        // whatever the array holds when rows are bound.
        data= Arrays.asList(listData);
        this.setWidth(viewWidth<=0?ViewGroup.LayoutParams.WRAP_CONTENT:viewWidth);
        init();
    }

    private void init(){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view=inflater.inflate(R.layout.popup_list_layout,null);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // A fully transparent background goes together with setOutsideTouchable so that a tap
        // outside the popup dismisses it without drawing a visible frame.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        initView();
    }

    private void initView() {
        RecyclerView recyclerView= view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable mDivider = ContextCompat.getDrawable(context, R.drawable.divider_primary);
        divider.setDrawable(mDivider);
        recyclerView.addItemDecoration(divider);
        recyclerView.setHasFixedSize(true);

        ListItemTvAdapter adapter = new ListItemTvAdapter(context, data);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new ListItemTvAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The popup closes on every row tap; a listener only adds the callback, which gets
                // the position and the string at that position.
                if (popupClickListener == null) {
                    dismiss();
                    return;
                }
                popupClickListener.onItemClick(position,data.get(position));
                dismiss();
            }
        });
    }

    public void setPopupClickListener(PopupClickListener listener) {
        this.popupClickListener=listener;
    }

    public interface PopupClickListener {
        void onItemClick(int position, String item);
    }
}
