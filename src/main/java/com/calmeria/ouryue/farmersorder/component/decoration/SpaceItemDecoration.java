/*
 * Adds the same gap under every child of a RecyclerView whatever its position, so the last item
 * also gets one and the list ends with that space.
 */
package com.calmeria.ouryue.farmersorder.component.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves space pixels under every item of a vertical list.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only bottom is set, so the other three insets stay at the zero RecyclerView gives
        // outRect before asking for offsets.
        outRect.bottom = space;
    }
}
