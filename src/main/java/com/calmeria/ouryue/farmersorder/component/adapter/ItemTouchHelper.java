/*
 * Callback through which a list component reports that the item at a position was swiped.
 */
package com.calmeria.ouryue.farmersorder.component.adapter;

/**
 * RecyclerView的item事件处理类
 *
 */
public interface ItemTouchHelper {
    void onItemSwiped(int position);
}
