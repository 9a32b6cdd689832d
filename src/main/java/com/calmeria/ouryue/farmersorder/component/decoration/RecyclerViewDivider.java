/*
 * Decorates RecyclerView items with spacing and optional colored strips. getItemOffsets reserves
 * the same gap on all four sides of each child. onDraw picks drawVertical or drawHorizontal from
 * the orientation fixed at construction. Both walk the currently attached children and paint a
 * strip mDividerHeight thick beside each one, using the drawable, the paint, or both, whichever is
 * non-null.
 */
package com.calmeria.ouryue.farmersorder.component.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calmeria.ouryue.farmersorder.R;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration{
    private static final int[] ATTRS=new int[]{android.R.attr.listDivider};
    /**
     * Drawable resolved from the transparent color resource in every constructor; it is drawn
     * first, under any paint fill.
     */
    private Drawable mDivider;
    /**
     * Only the four-argument constructor creates this, so strips get a solid color only in that
     * case; otherwise it stays null and the rectangle fill is skipped.
     */
    private Paint mPaint;
    /**
     * Thickness in pixels of both the item offset and the drawn strip; it is 10 unless a
     * constructor overrides it.
     */
    private int mDividerHeight=10;
    private int mOrientation;

    /**
     * Accepts only LinearLayoutManager.HORIZONTAL or VERTICAL and throws IllegalArgumentException
     * for anything else; the default thickness is kept.
     */
    public RecyclerViewDivider(Context context,int orientation) {
        if (orientation!=LinearLayoutManager.HORIZONTAL&&orientation!=LinearLayoutManager.VERTICAL){
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDivider = ContextCompat.getDrawable(context,R.color.transparent);
        typedArray.recycle();
    }
    /**
     * Makes the same orientation check as the two-argument form, but takes the thickness from
     * space.
     */
    public RecyclerViewDivider(Context context, int orientation, int space) {
        if (orientation != LinearLayoutManager.HORIZONTAL && orientation != LinearLayoutManager.VERTICAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        mOrientation = orientation;
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        mDividerHeight=space;
        mDivider = ContextCompat.getDrawable(context,R.color.transparent);
        typedArray.recycle();
    }
    //设置高度、颜色
    public RecyclerViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        // Delegating first sets the orientation and the drawable; the thickness and paint assigned
        // afterwards then apply on top of them.
        this(context,orientation);
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every side gets the full thickness, so with the default 10 two neighbouring items end up
        // 20 pixels apart and the list edge keeps 10.
        outRect.set(mDividerHeight, mDividerHeight, mDividerHeight, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }

    /**
     * Draws a strip under each child across the parent's padded width: a child whose bottom is 200
     * with bottomMargin 4 gets a strip from y=204 to y=214 at the default thickness.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getMeasuredWidth()- parent.getPaddingRight();
        final int childSize=parent.getChildCount();
        // Only attached children are visited, so items scrolled off screen get no strip.
        for (int i = 0; i <childSize ; i++) {
            final View child=parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) child.getLayoutParams();
            final int top=child.getBottom()+layoutParams.bottomMargin;
            final int bottom=top+mDividerHeight;
            if (mDivider !=null){
                mDivider.setBounds(left,top,right,bottom);
                mDivider.draw(canvas);
            }
            if (mPaint !=null){
                // The rectangle is drawn after the drawable, so its color covers the drawable when
                // both exist.
                canvas.drawRect(left,top,right,bottom,mPaint);
            }
        }
    }

    /**
     * Draws a strip to the right of each child across the parent's padded height; for example,
     * right edge 300 plus rightMargin 4 gives x from 304 to 314 at thickness 10.
     */
    private void drawVertical(Canvas canvas, RecyclerView parent) {
        final int top=parent.getPaddingTop();
        final int bottom=parent.getMeasuredHeight()-parent.getPaddingBottom();
        final int childSize=parent.getChildCount();
        for (int i = 0; i <childSize ; i++) {
            final View child=parent.getChildAt(i);
            final RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left=child.getRight()+layoutParams.rightMargin;
            final int right=left+mDividerHeight;
            if (mDivider !=null){
                mDivider.setBounds(left,top,right,bottom);
                mDivider.draw(canvas);
            }
            if (mPaint !=null){
                canvas.drawRect(left,top,right,bottom,mPaint);
            }
        }
    }

}
