/*
 * Shows a popup with two category lists: the parent list is built from the categories passed to
 * the constructor, and the sub list starts with the children of the first parent. Each list has an
 * ArrayAdapter that builds every row from the bean at that position. Row and checkbox clicks are
 * passed to the parent or sub listener set by the caller. The adapters read the lists held in the
 * fields, so the caller can change the beans, or the list reached through the getters, and then
 * call notifyDataSetChanged on the matching adapter to redraw.
 */
package com.calmeria.ouryue.farmersorder.module.order.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.module.order.domain.SortingProdCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoryPopWindow extends PopupWindow {
    private Context context;
    /**
     * Parent categories shown in the left list; the parent adapter is built over this same list
     * instance.
     */
    private List<SortingProdCategoryBean> productCategory = new ArrayList<>();
    /**
     * Children of the parent currently shown in the sub list; at construction these are the first
     * parent's children.
     */
    private List<SortingProdCategoryBean> subCategory = new ArrayList<>();
    private ArrayAdapter parentCategoryAdapter;
    private ArrayAdapter subCategoryAdapter;
    private ListView parentListView;
    private ListView subListView;
    /**
     * While null, parent rows ignore clicks and checkbox taps do not flip the bean's check flag.
     */
    private ParentItemOnClickListener firstItemOnClickListener;
    private SubItemOnClickListener subItemOnClickListener;
    /**
     * Leaves the views and adapters null, so none of the adapter or list getters return usable
     * objects after this constructor.
     */
    ProductCategoryPopWindow() {

    }

    /**
     * 构造一个PopupWindow
     *
     * @param contentView 展示的内容区域
     * @param width       设置弹出窗口的宽
     */
    public ProductCategoryPopWindow(Context context, View contentView, int width, List<SortingProdCategoryBean> productCategory) {
        // Height wraps the content, and the window is focusable so it takes touch and key input
        // while shown.
        super(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // The entries are copied into the window's own list, so adding or removing items in the
        // caller's list later has no effect here; the bean objects are shared.
        this.productCategory.clear();
        this.productCategory.addAll(productCategory);
        // With an empty or null input the sub list stays empty; otherwise it is seeded from
        // element 0's children.
        if (CollectionUtil.isNotEmpty(productCategory)) {
            this.subCategory.addAll(productCategory.get(0).getChildren());
        } else {
            this.subCategory.clear();
        }
        this.context = context;
        this.setOutsideTouchable(true);
        // Must run after context is set, because the adapters read it to inflate rows and resolve
        // colors.
        init(contentView);
    }


    /**
     * The content view must contain both list ids, or the adapters are attached to null views.
     */
    private void init(View contentView) {
        parentListView = contentView.findViewById(R.id.lv_parent_category);
        subListView = contentView.findViewById(R.id.lv_sub_category);
        initAdapter();
    }

    private void initAdapter() {
        // Parent rows use two separate flags: isCheck drives the checkbox, and isChoose drives the
        // highlight of the row currently chosen.
        parentCategoryAdapter = new ArrayAdapter<SortingProdCategoryBean>(context, R.layout.item_category, productCategory) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SortingProdCategoryBean categorySelector = productCategory.get(position);
                // A new row is inflated on every call and convertView is not reused, so each
                // redraw creates fresh views and listeners.
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_category, null);
                TextView name = inflate.findViewById(R.id.tv_name);
                RelativeLayout rlCategory = inflate.findViewById(R.id.rl_category);
                CheckBox checkbox = inflate.findViewById(R.id.checkbox);
                name.setText(categorySelector.getCategoryName());
                checkbox.setChecked(categorySelector.isCheck());
                if (categorySelector.isChoose()) {
                    name.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
                    inflate.setBackgroundColor(ContextCompat.getColor(context, R.color.light_color_primary));
                } else {
                    name.setTextColor(ContextCompat.getColor(context, R.color.subTitleFontColor));
                    inflate.setBackgroundColor(ContextCompat.getColor(context, R.color.pure_white));
                }
                checkbox.setOnClickListener(v -> {
                    if (firstItemOnClickListener != null) {
                        // The flag is flipped before the listener runs, so the listener sees the
                        // new state; for example a checked bean arrives unchecked.
                        categorySelector.setCheck(!categorySelector.isCheck());
                        firstItemOnClickListener.onItemClick(categorySelector);
                    }
                });
                // Tapping the row outside the checkbox passes the bean unchanged; the listener
                // decides what choosing it means.
                rlCategory.setOnClickListener(v -> {
                    if (firstItemOnClickListener != null) {
                        firstItemOnClickListener.onItemClick(categorySelector);
                    }
                });
                return inflate;
            }
        };
        // Sub rows hide the arrow and color the name from isCheck alone. They have no row click
        // handler, so only the checkbox reports to the sub listener.
        subCategoryAdapter = new ArrayAdapter<SortingProdCategoryBean>(context, R.layout.item_category, subCategory) {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                SortingProdCategoryBean categorySelector = subCategory.get(position);
                View inflate = LayoutInflater.from(getContext()).inflate(R.layout.item_category, null);
                TextView name = inflate.findViewById(R.id.tv_name);
                CheckBox checkbox = inflate.findViewById(R.id.checkbox);
                TextView tvArrow = inflate.findViewById(R.id.tv_arrow);
                tvArrow.setVisibility(View.GONE);
                name.setText(categorySelector.getCategoryName());
                checkbox.setChecked(categorySelector.isCheck());
                if (categorySelector.isCheck()) {
                    name.setTextColor(ContextCompat.getColor(context, R.color.primary_color));
                } else {
                    name.setTextColor(ContextCompat.getColor(context, R.color.subTitleFontColor));
                }
                checkbox.setOnClickListener(v -> {
                    if (subItemOnClickListener != null) {
                        categorySelector.setCheck(!categorySelector.isCheck());
                        subItemOnClickListener.onItemClick(categorySelector);
                    }
                });
                return inflate;
            }
        };
        parentListView.setAdapter(parentCategoryAdapter);
        subListView.setAdapter(subCategoryAdapter);
    }


    public List<SortingProdCategoryBean> getProductCategory() {
        return productCategory;
    }

    /**
     * The parent adapter's getView reads rows from this field, while its count comes from the list
     * it was built with.
     */
    public void setProductCategory(List<SortingProdCategoryBean> productCategory) {
        this.productCategory = productCategory;
    }

    public List<SortingProdCategoryBean> getSubCategory() {
        return subCategory;
    }

    /**
     * As with the parent list, the sub adapter's getView reads this field, and its count comes
     * from the list it was built with.
     */
    public void setSubCategory(List<SortingProdCategoryBean> subCategory) {
        this.subCategory = subCategory;
    }

    /**
     * Returns the adapter over productCategory; it is the one to notify after changing parent
     * beans.
     */
    public ArrayAdapter getFirstCategoryAdapter() {
        return parentCategoryAdapter;
    }

    public void setParentCategoryAdapter(ArrayAdapter parentCategoryAdapter) {
        this.parentCategoryAdapter = parentCategoryAdapter;
    }

    public ArrayAdapter getSubCategoryAdapter() {
        return subCategoryAdapter;
    }

    public void setSubCategoryAdapter(ArrayAdapter subCategoryAdapter) {
        this.subCategoryAdapter = subCategoryAdapter;
    }

    public ParentItemOnClickListener getFirstItemOnClickListener() {
        return firstItemOnClickListener;
    }

    public void setFirstItemOnClickListener(ParentItemOnClickListener firstItemOnClickListener) {
        this.firstItemOnClickListener = firstItemOnClickListener;
    }

    public SubItemOnClickListener getSubItemOnClickListener() {
        return subItemOnClickListener;
    }

    public void setSubItemOnClickListener(SubItemOnClickListener subItemOnClickListener) {
        this.subItemOnClickListener = subItemOnClickListener;
    }

    public ListView getSubListView() {
        return subListView;
    }

    public void setSubListView(ListView subListView) {
        this.subListView = subListView;
    }

    /**
     * Same callback signature as the parent and sub listeners, for a third-level category.
     */
    public interface ThirdItemOnClickListener {
        /**
         * 点击三级类目
         *
         * @param choose 选择
         */
        void onItemClick(SortingProdCategoryBean choose);
    }

    public interface ParentItemOnClickListener {
        /**
         * 点击一级类目
         *
         * @param choose 选择
         */
        void onItemClick(SortingProdCategoryBean choose);
    }

    public interface SubItemOnClickListener {
        /**
         * 点击二级类目
         *
         * @param choose 选择
         */
        void onItemClick(SortingProdCategoryBean choose);
    }
}
