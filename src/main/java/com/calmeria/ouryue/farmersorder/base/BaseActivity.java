/*
 * Shared activity base. It holds weighing state (label weight, basket weight, decimal places for
 * sorting weights) and an AIDL flag. It adds a touch hook that hides the soft keyboard when any
 * non-input view in a layout tree is touched. It also switches fragments inside
 * R.id.fragment_layout. switchFragment tags each fragment with its class name, so repeated
 * switches reuse one instance per class and only hide or show it. The returned transaction is not
 * committed here, so the caller must commit it.
 */
package com.calmeria.ouryue.farmersorder.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calmeria.ouryue.commonlibrary.utils.KeyboardUtils;
import com.calmeria.ouryue.farmersorder.R;
import com.geekdroid.common.base.BaseAppCompatActivity;

import java.math.BigDecimal;

public class BaseActivity extends BaseAppCompatActivity {
    public static final String TAG = "TAG";
    /**
     * The fragment last shown through switchFragment. It is hidden on the next switch when hiding
     * is requested.
     */
    private Fragment currentFragment;
    private boolean isAidl;

    protected Integer previousScanType = -1;

    //标签重量
    public BigDecimal weightValue = BigDecimal.ZERO;
    //篮筐重量
    protected BigDecimal basketWeightValue = BigDecimal.ZERO;

    //商品称重保留位数
    protected Integer sortingWeighSkuDecimalPlace = 2;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    public boolean isAidl() {
        return isAidl;
    }

    public void setAidl(boolean aidl) {
        isAidl = aidl;
    }

    public BigDecimal getWeightValue() {
        return weightValue;
    }

    public void setWeightValue(BigDecimal weightValue) {
        this.weightValue = weightValue;
    }

    public BigDecimal getBasketWeightValue() {
        return basketWeightValue;
    }

    /**
     * 根据布局隐藏键盘以及清除焦点
     */
    public void hideKeyboardByLayout(View layout, Context context, OnTouchByLayoutListener listener) {
        // 点击布局文件(非EditText控件)开始
        if (layout != null && !(layout instanceof EditText)) {
            // Every view in the tree except EditText gets a listener that hides the keyboard on
            // any touch event. Tapping an input field therefore keeps the keyboard up. This
            // replaces any touch listener the view already had. Returning false leaves the event
            // unconsumed, so the view's own click and scroll handling still runs.
            layout.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v == null) {
                        return true;
                    }
                    // The optional callback runs before the keyboard is hidden, once per touch
                    // event. A single tap therefore calls it for both the down and the up event.
                    if (listener != null) {
                        listener.onTouch();
                    }
                    KeyboardUtils.HideKeyboard(v);
                    return false;
                }
            });
        }

        // Walks the whole subtree depth first. A ViewGroup gets its own listener above, and then
        // each of its children gets one too.
        if (layout != null && layout instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
                View innerView = ((ViewGroup) layout).getChildAt(i);
                hideKeyboardByLayout(innerView, context, listener);
            }
        }
    }

    /**
     * 根据布局隐藏键盘以及清除焦点
     */
    public void hideKeyboardByLayout(View layout) {
        // Uses this activity as the context and passes no touch callback.
        hideKeyboardByLayout(layout, this, null);
    }

    /**
     * Fragment切换
     *
     * @param toFragment 要切换的fragment
     */
    public FragmentTransaction switchFragment(BaseFragment toFragment) {
        // Hides the current fragment by default.
        return switchFragment(toFragment, true);
    }

    public Integer getSortingWeighSkuDecimalPlace() {
        return sortingWeighSkuDecimalPlace;
    }

    public void setSortingWeighSkuDecimalPlace(Integer sortingWeighSkuDecimalPlace) {
        this.sortingWeighSkuDecimalPlace = sortingWeighSkuDecimalPlace;
    }

    /**
     * Fragment切换
     *
     * @param toFragment         需要切换的Fragment
     * @param isHideCurrFragment 是否隐藏当前Fragment
     */
    public FragmentTransaction switchFragment(BaseFragment toFragment, boolean isHideCurrFragment) {
        Fragment shownFragment = toFragment;
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Fragments are found by the class-name tag they were added with. A call with a new
        // instance of a class that was already added shows the existing instance, and the new one
        // is never added. Example: switching to A, then B, then a fresh A hides B and shows the
        // first A.
        Fragment toFragmentTemp = getSupportFragmentManager().findFragmentByTag(toFragment.getClass().getName());
        if (toFragmentTemp == null) {
            if (currentFragment != null && isHideCurrFragment) {
                ft.hide(currentFragment);
            }
            // The first time a class is shown it is added into R.id.fragment_layout, tagged with
            // its class name, which is what the lookup above matches.
            ft.add(R.id.fragment_layout, toFragment, toFragment.getClass().getName());
        } else {
            if (currentFragment != null && isHideCurrFragment) {
                ft.hide(currentFragment);
            }
            ft.show(toFragmentTemp);
            shownFragment = toFragmentTemp;
        }
        // Set before the caller commits. If the transaction is never committed, this still points
        // at the fragment it would have shown.
        currentFragment = shownFragment;
        return ft;
    }

    /**
     * Callback for hideKeyboardByLayout, called on each touch of a non-input view.
     */
    public interface OnTouchByLayoutListener {
        void onTouch();
    }
}
