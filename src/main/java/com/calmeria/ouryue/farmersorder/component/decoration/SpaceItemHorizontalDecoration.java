package com.calmeria.ouryue.farmersorder.component.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels to the right of every item of a horizontal list.
 */
public class SpaceItemHorizontalDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemHorizontalDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
