/*
 * Drives a cashier home screen with product browsing by two category levels, a keyword pad, a
 * per-customer shopping cart, price fills, parking and restoring carts, payment and ticket
 * printing. User actions call HomePresenter methods, and the results come back through the
 * HomeContract.View callbacks here. Those callbacks refill the in-memory lists behind the adapters
 * and then notify them. The shared state is the cart list, the reused product query, the selected
 * warehouse and the customer held in MainActivity.instance.VIP_INFO, whose id goes with every cart
 * request. Start-up runs initView before initData, and catalogue loading chains
 * onGetAllProductList into category and cart loading.
 */
package com.calmeria.ouryue.farmersorder.module.home.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calmeria.ouryue.PrinterHelper;
import com.calmeria.ouryue.commonlibrary.utils.CollectionUtil;
import com.calmeria.ouryue.commonlibrary.utils.DateUtils;
import com.calmeria.ouryue.commonlibrary.utils.JsonUtil;
import com.calmeria.ouryue.commonlibrary.utils.ListUtil;
import com.calmeria.ouryue.commonlibrary.utils.MapUtil;
import com.calmeria.ouryue.commonlibrary.utils.NumberUtil;
import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceService;
import com.calmeria.ouryue.commonlibrary.utils.SharePreferenceUtil;
import com.calmeria.ouryue.commonlibrary.utils.StringUtils;
import com.calmeria.ouryue.commonlibrary.utils.SystemUtil;
import com.calmeria.ouryue.commonlibrary.utils.ToastUtils;
import com.calmeria.ouryue.domain.OrderPrintData;
import com.calmeria.ouryue.domain.TenantShiftTimeConnectRecord;
import com.calmeria.ouryue.farmersorder.R;
import com.calmeria.ouryue.farmersorder.activity.MainActivity;
import com.calmeria.ouryue.farmersorder.base.BaseFragment;
import com.calmeria.ouryue.farmersorder.component.decoration.RecyclerViewDivider;
import com.calmeria.ouryue.farmersorder.component.decoration.SpaceItemDecoration;
import com.calmeria.ouryue.farmersorder.component.utils.LocalCacheUtils;
import com.calmeria.ouryue.farmersorder.dialog.HangUpDialog;
import com.calmeria.ouryue.farmersorder.dialog.PayDialog;
import com.calmeria.ouryue.farmersorder.dialog.WaitingDialog;
import com.calmeria.ouryue.farmersorder.module.customer.domain.CustomerBean;
import com.calmeria.ouryue.farmersorder.module.home.adapter.FirstCategoryAdapter;
import com.calmeria.ouryue.farmersorder.module.home.adapter.ProductAdapter;
import com.calmeria.ouryue.farmersorder.module.home.adapter.SecondCategoryAdapter;
import com.calmeria.ouryue.farmersorder.module.home.adapter.ShoppingCartAdapter;
import com.calmeria.ouryue.farmersorder.module.home.domain.ApplyPriceType;
import com.calmeria.ouryue.farmersorder.module.home.domain.CheckstandPriceBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.EditOrderEvent;
import com.calmeria.ouryue.farmersorder.module.home.domain.HangUpData;
import com.calmeria.ouryue.farmersorder.module.home.domain.LoginBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayData;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayPopData;
import com.calmeria.ouryue.farmersorder.module.home.domain.PayResultBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.PrintOrderEvent;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ProductCategoryBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderDetailBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.SellOrderListStatBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.ShoppingCartBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.TenantSimpleBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.WarehouseBean;
import com.calmeria.ouryue.farmersorder.module.home.domain.WeightBean;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.ClearShoppingCartTypeEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.OrderStatusEnum;
import com.calmeria.ouryue.farmersorder.module.home.enumeration.PayWayEnum;
import com.calmeria.ouryue.farmersorder.module.home.param.PayParam;
import com.calmeria.ouryue.farmersorder.module.home.param.ShoppingCartSaveAndUpdateParam;
import com.calmeria.ouryue.farmersorder.module.home.presenter.HomeContract;
import com.calmeria.ouryue.farmersorder.module.home.presenter.HomePresenter;
import com.calmeria.ouryue.farmersorder.service.HangUpService;
import com.calmeria.ouryue.farmersorder.service.impl.HangUpServiceImpl;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for the presenter, takes confirmed product entries from
 * ProductSettleDetailFragment through onConfirm, and handles a text field's search action through
 * onEditorAction.
 */
public class HomeFragment extends BaseFragment implements HomeContract.View, ProductSettleDetailFragment.OnConfirmListener, TextView.OnEditorActionListener {

    /**
     * Shows the current warehouse's name; the rl_change row around it opens the warehouse popup.
     */
    @BindView(R.id.tv_warehouse)
    TextView tvWarehouse;
    @BindView(R.id.rl_change)
    RelativeLayout rlChange;
    @BindView(R.id.rv_first_category)
    RecyclerView rvFirstCategory;
    @BindView(R.id.rv_second_category)
    RecyclerView rvSecondCategory;
    @BindView(R.id.rv_product)
    RecyclerView rvProduct;
    @BindView(R.id.cb_choose_all)
    CheckBox cbChooseAll;
    @BindView(R.id.rv_settle_product)
    RecyclerView rvSettleProduct;

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.btn_take_off)
    Button btnTakeOff;
    @BindView(R.id.btn_batch_input_customer_price)
    Button btnBatchInputCustomerPrice;
    @BindView(R.id.tv_customer)
    public TextView tvCustomer;
    /**
     * Container into which ProductSettleDetailFragment is switched when a product or a cart line
     * is tapped.
     */
    @BindView(R.id.fragment_layout)
    FrameLayout fragmentLayout;

    @BindView(R.id.btn_language)
    Button btnLanguage;
    @BindView(R.id.tv_search)
    TextView tvKeyword;
    @BindView(R.id.et_search)
    AppCompatEditText et_search;

    @BindView(R.id.input_close)
    View input_close;
    @BindView(R.id.ll_input)
    LinearLayout llInput;

    /**
     * Keys of the on-screen search pad; onClick appends each key's label to the keyword text.
     */
    @BindView(R.id.btn_0)
    Button btn_0;
    @BindView(R.id.btn_1)
    Button btn_1;
    @BindView(R.id.btn_2)
    Button btn_2;
    @BindView(R.id.btn_3)
    Button btn_3;
    @BindView(R.id.btn_4)
    Button btn_4;
    @BindView(R.id.btn_5)
    Button btn_5;
    @BindView(R.id.btn_6)
    Button btn_6;
    @BindView(R.id.btn_7)
    Button btn_7;
    @BindView(R.id.btn_8)
    Button btn_8;
    @BindView(R.id.btn_9)
    Button btn_9;

    @BindView(R.id.btn_A)
    Button btn_A;
    @BindView(R.id.btn_B)
    Button btn_B;
    @BindView(R.id.btn_C)
    Button btn_C;
    @BindView(R.id.btn_D)
    Button btn_D;
    @BindView(R.id.btn_E)
    Button btn_E;
    @BindView(R.id.btn_F)
    Button btn_F;
    @BindView(R.id.btn_G)
    Button btn_G;
    @BindView(R.id.btn_H)
    Button btn_H;
    @BindView(R.id.btn_I)
    Button btn_I;
    @BindView(R.id.btn_J)
    Button btn_J;
    @BindView(R.id.btn_K)
    Button btn_K;
    @BindView(R.id.btn_L)
    Button btn_L;
    @BindView(R.id.btn_M)
    Button btn_M;
    @BindView(R.id.btn_N)
    Button btn_N;
    @BindView(R.id.btn_Q)
    Button btn_Q;
    @BindView(R.id.btn_R)
    Button btn_R;
    @BindView(R.id.btn_S)
    Button btn_S;
    @BindView(R.id.btn_T)
    Button btn_T;
    @BindView(R.id.btn_U)
    Button btn_U;
    @BindView(R.id.btn_V)
    Button btn_V;
    @BindView(R.id.btn_W)
    Button btn_W;
    @BindView(R.id.btn_X)
    Button btn_X;
    @BindView(R.id.btn_Y)
    Button btn_Y;
    @BindView(R.id.btn_Z)
    Button btn_Z;

    /**
     * Totals board: per-unit count summary, payable total and the number of chosen cart lines.
     */
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_settle_amount)
    TextView tvSettleAmount;
    @BindView(R.id.tv_choose_count)
    TextView tvChooseCount;

    /**
     * Stores parked carts; the size of its list drives the take-order button label.
     */
    private HangUpService hangUpService;

    private FirstCategoryAdapter firstCategoryAdapter;
    /**
     * The backing lists are shared by reference with their adapters, so they are cleared and
     * refilled in place and never reassigned; each change is followed by notifyDataSetChanged.
     */
    private List<ProductCategoryBean> productCategoryList;

    private SecondCategoryAdapter secondCategoryAdapter;
    private List<ProductCategoryBean.ChildrenBean> secondProductCategoryList;

    private ProductAdapter productAdapter;
    private List<ProductBean.ResultListBean> products;
    /**
     * SKUs of the products currently shown, flattened; rebuilt together with products in
     * updateProductList.
     */
    private List<ProductBean.ResultListBean.SkusBean> productSkus;


    private ShoppingCartAdapter shoppingCartAdapter;
    /**
     * Lines of the current customer's cart as last fetched; onGetShoppingCartList rebuilds it, and
     * totals, payment, printing, parking and price fills all read it.
     */
    public List<ShoppingCartBean.ResultListBean> shoppingCarts;

    /**
     * One query object reused by every getProductList call, so category ids chosen by category
     * taps stay in effect for later keyword, warehouse and after-payment reloads.
     */
    private HomeContract.ProductParam productParam = new HomeContract.ProductParam();

    /**
     * Prices from the last price request keyed by product SKU id; consumed by
     * updateShoppingCartPriceByCustomer.
     */
    private Map<String, CheckstandPriceBean.ResultListBean> checkstandPriceMap;
    /**
     * Every SKU of the full catalogue keyed by product SKU id, built when the all-products request
     * returns.
     */
    private Map<String, ProductBean.ResultListBean.SkusBean> productSkuMap;

    private PopupWindow warehousePopup;
    private ArrayAdapter<WarehouseBean> warehouseAdapter;
    private ListView warehouseListView;
    private List<WarehouseBean> warehouses;
    /**
     * Warehouse sent with product queries and payment; while it is null neither of them sets a
     * warehouse id.
     */
    private WarehouseBean currentWarehouse;

    private PopupWindow applyPricePopup;
    private ArrayAdapter<ApplyPriceType> applyPriceAdapter;
    private ListView applyPriceListView;
    private List<ApplyPriceType> applyPriceTypes;

    private PayDialog payDialog;
    /**
     * Id of the order being edited or printed, taken from the fragment arguments or from the edit
     * and print events.
     */
    private String sellOrderId;
    /**
     * Keeps the pay request's ticket choice for the polling path, because onOrderQuery receives
     * only the order and not the pay parameters.
     */
    private boolean printTicketOnQuery;

    private HomeContract.Presenter presenter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_home, container, false);

        ButterKnife.bind(this, layout);

        init();
        return layout;
    }

    private void init() {
        // initView must run first, because it creates the presenter, backing lists, adapters and
        // hangUpService that initData then uses, showTakeOffView included.
        initView();
        initData();

        llInput.getVisibility();
    }

    private void initData() {
        showTakeOffView();

        // Company info is cached for ticket headers; the warehouse list sets the default
        // warehouse.
        presenter.getCompanyInfo();
        presenter.getCurrentEmployeeWarehouseList();
    }

    private void initView() {
        forceUpdate = true;
        // Created before anything below issues a request, including editOrder in the argument
        // check.
        presenter = new HomePresenter(this, this);

        productCategoryList = new ArrayList<>();
        secondProductCategoryList = new ArrayList<>();
        products = new ArrayList<>();
        productSkus = new ArrayList<>();
        shoppingCarts = new ArrayList<>();
        checkstandPriceMap = new HashMap<>();
        productSkuMap = new HashMap<>();

        // Adapters must exist before editOrder runs below, because it notifies the cart adapter.
        initAdapter();

        // When opened with a sellOrderId argument, the cart is rebuilt from that order straight
        // away.
        if (getArguments() != null) {
            this.sellOrderId = (String) getArguments().getSerializable("sellOrderId");
            editOrder();
        }

        CustomerBean.ResultListBean vipInfo = MainActivity.instance.VIP_INFO.get();
        tvCustomer.setText(vipInfo.getCustomerName());

        hangUpService = new HangUpServiceImpl();

        // Shows the clear icon only while the trimmed text is non-empty, so a field holding only
        // spaces counts as empty.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                input_close.setVisibility(keyword.length() > 0 ? View.VISIBLE : View.INVISIBLE);
            }
        });

        // On the keyboard's search action with a non-empty keyword, searches by keywordJc through
        // a fresh query, so the category and warehouse held in productParam are not sent. Other
        // actions or blank input return false, leaving default handling to the widget.
        et_search.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = et_search.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    SystemUtil.closeSoftInput(getActivity());

                    HomeContract.ProductParam param = new HomeContract.ProductParam();
                    param.keywordJc = keyword;
                    presenter.search(param);
                    et_search.clearFocus();

                    return true;
                }
            }

            return false;
        });
    }

    /**
     * Runs on the main thread when a customer is posted on EventBus while the fragment is started.
     * The cart reload uses getCustomerId, which reads MainActivity.instance.VIP_INFO rather than
     * this event's customer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CustomerBean.ResultListBean customer) {
        tvCustomer.setText(customer.getCustomerName());
        getShoppingCartList(null);
    }

    /**
     * Switches the cart to the contents of another order; see editOrder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSellOrderEvent(EditOrderEvent event) {
        sellOrderId = event.sellOrderId;

        editOrder();
    }

    /**
     * Prints the given order without resetting the cashier state, unlike printOrderOnPay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPrintOrderEvent(PrintOrderEvent event) {
        sellOrderId = event.sellOrderId;

        printOrder(sellOrderId);
    }

    /**
     * The false flag marks a plain reprint; onGetSellOrderList resets the screen only when its
     * isOnPay flag is true.
     */
    private void printOrder(String sellOrderIds) {
        presenter.getSellOrderList(false, sellOrderIds);
    }

    private void printOrderOnPay(String sellOrderIds) {
        presenter.getSellOrderList(true, sellOrderIds);
    }

    /**
     * Does nothing for a null or empty id. The local cart is emptied and redrawn first so old
     * lines vanish at once; onGetSellOrder then switches the customer and re-adds the order's
     * lines.
     */
    private void editOrder() {
        if (StringUtils.isNotEmpty(sellOrderId)) {
            shoppingCarts.clear();
            shoppingCartAdapter.notifyDataSetChanged();

            presenter.getSellOrder(sellOrderId);
        }
    }

    /**
     * Sets the same choice flag on every cart line; callers refresh the select-all view
     * afterwards.
     */
    private void updateAllSettleProductChoose(boolean isChoose) {

        for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
            shoppingCart.setChoose(isChoose);
        }

        shoppingCartAdapter.notifyDataSetChanged();
    }

    /**
     * The apply-price list is built here as well, but its popup window is created only when the
     * batch price button is clicked.
     */
    private void initAdapter() {

        initFistCategoryAdapter();

        initSecondCategoryAdapter();

        initProductAdapter();

        initSettleProductAdapter();

        initApplyPriceTypesAdapter();
    }

    /**
     * The three options are a one-tap fill with customer price, a one-tap fill with cashier price,
     * and clearing all unit prices. updateShoppingCartPrice branches on each entry's type: 1 and 2
     * request prices, and any other value clears them.
     */
    private void initApplyPriceTypesAdapter() {
        initApplyPriceTypesData();

        applyPriceTypes = new ArrayList<>();
        applyPriceTypes.add(new ApplyPriceType("一键填充客户价", 0, 1));
        applyPriceTypes.add(new ApplyPriceType("一键填充收银价", 0, 2));
        applyPriceTypes.add(new ApplyPriceType("清空所有单价", 0, 0));


        applyPriceListView = new ListView(getActivity());

        // getView inflates a fresh row each time and binds the click on the row itself, so the
        // popup closes and the tapped position is applied without an item listener on the list.
        applyPriceAdapter = new ArrayAdapter<ApplyPriceType>(getActivity(), R.layout.popup_text_item, applyPriceTypes) {
            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                ApplyPriceType applyPriceType = applyPriceTypes.get(position);
                LayoutInflater mInflater = LayoutInflater.from(getContext());
                View item_view = mInflater.inflate(R.layout.popup_text_item, null);

                TextView tv = (TextView) item_view.findViewById(R.id.tv_select_input);
                tv.setText(applyPriceType.name);

                item_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        applyPricePopup.dismiss();

                        updateShoppingCartPrice(position);
                    }
                });

                return item_view;
            }
        };

        applyPriceListView.setAdapter(applyPriceAdapter);
    }

    private void initApplyPriceTypesData() {
    }



    /**
     * Horizontal row of top-level categories; tapping one replaces the subcategory list with its
     * children, which in turn selects the first child and reloads products.
     */
    private void initFistCategoryAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFirstCategory.setLayoutManager(layoutManager);
        firstCategoryAdapter = new FirstCategoryAdapter(getActivity(), productCategoryList);
        rvFirstCategory.setAdapter(firstCategoryAdapter);

        firstCategoryAdapter.setOnItemClickListener(new FirstCategoryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ProductCategoryBean productCategory) {
                updateSecondList(productCategory.getChildren());
            }
        });
    }

    /**
     * Tapping a subcategory changes only secondCategoryId in the shared query; firstCategoryId
     * keeps the value set by updateSecondList.
     */
    private void initSecondCategoryAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSecondCategory.addItemDecoration(new SpaceItemDecoration(20));
        rvSecondCategory.setLayoutManager(layoutManager);
        secondCategoryAdapter = new SecondCategoryAdapter(getActivity(), secondProductCategoryList);
        rvSecondCategory.setAdapter(secondCategoryAdapter);
        secondCategoryAdapter.setOnItemClickListener(new SecondCategoryAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ProductCategoryBean.ChildrenBean productCategory) {
                productParam.secondCategoryId = productCategory.getProductCategoryId();
                getProductList(false);
            }
        });
    }

    /**
     * Two-column product grid; tapping a product opens ProductSettleDetailFragment in
     * fragmentLayout with the product as its argument, and the confirmation comes back through
     * onConfirm.
     */
    private void initProductAdapter() {
        rvProduct.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rvProduct.addItemDecoration(new RecyclerViewDivider(getActivity(), GridLayoutManager.HORIZONTAL, 10));//分割线
        productAdapter = new ProductAdapter(getActivity(), products);
        rvProduct.setAdapter(productAdapter);

        productAdapter.setOnItemClickListener(new ProductAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ProductBean.ResultListBean product) {
                ProductSettleDetailFragment fragment = new ProductSettleDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("product", product);
                fragment.setArguments(bundle);
                switchFragment(fragmentLayout, fragment).commit();
                // Attaching the listener after commit still works, because commit only schedules
                // the transaction rather than running it immediately.
                fragment.setOnConfirmListener(HomeFragment.this);
            }
        });
    }

    /**
     * Cart list: toggling a line's checkbox refreshes the select-all state, and tapping a line
     * opens the detail fragment with that cart line, so onConfirm then finds an existing line for
     * the SKU.
     */
    private void initSettleProductAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvSettleProduct.addItemDecoration(new SpaceItemDecoration(10));
        rvSettleProduct.setLayoutManager(layoutManager);
        shoppingCartAdapter = new ShoppingCartAdapter(getActivity(), shoppingCarts);
        rvSettleProduct.setAdapter(shoppingCartAdapter);
        shoppingCartAdapter.setOnChooseClickListener(new ShoppingCartAdapter.OnChooseClickListener() {
            @Override
            public void onChoose(ShoppingCartBean.ResultListBean shoppingCart) {
                updateShoppingCarAllChooseView();
            }
        });
        shoppingCartAdapter.setOnItemClickListener(new ShoppingCartAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(ShoppingCartBean.ResultListBean shoppingCart) {
                ProductSettleDetailFragment fragment = new ProductSettleDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("shoppingCart", shoppingCart);
                fragment.setArguments(bundle);
                switchFragment(fragmentLayout, fragment).commit();
                fragment.setOnConfirmListener(HomeFragment.this);
            }
        });
    }

    /**
     * 更新购物车全选视图
     */
    private void updateShoppingCarAllChooseView() {
        // The select-all box is checked only when every line is chosen. For example, 2 of 3 chosen
        // shows "(2)" and leaves it unchecked, and 0 chosen hides the count and unchecks it.
        List<ShoppingCartBean.ResultListBean> chooseShoppingCarts = getChooseSettleProductList();
        if (CollectionUtil.isNotEmpty(chooseShoppingCarts)) {
            tvChooseCount.setVisibility(View.VISIBLE);
            cbChooseAll.setChecked(chooseShoppingCarts.size() == shoppingCarts.size());
        } else {
            cbChooseAll.setChecked(false);
            tvChooseCount.setVisibility(View.GONE);
        }

        tvChooseCount.setText("(" + chooseShoppingCarts.size() + ")");
    }

    /**
     * 获取选中的购物车商品
     */
    private List<ShoppingCartBean.ResultListBean> getChooseSettleProductList() {
        // Builds a new list in cart order; an empty cart gives an empty list.
        List<ShoppingCartBean.ResultListBean> chooseProductList = new ArrayList<>();
        for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
            if (shoppingCart.isChoose()) {
                chooseProductList.add(shoppingCart);
            }
        }

        return chooseProductList;
    }

    @Override
    public void fetchData() {
        // Starts the catalogue chain, in which onGetAllProductList then loads categories and the
        // cart; the weight list is cached separately by onGetWeightList.
        presenter.getAllProductList(new HomeContract.ProductParam());
        presenter.getWeightList();
    }

    private void getCategory() {
        presenter.getProductCategory();
    }

    public void getShoppingCartList(ClearShoppingCartTypeEnum clearShoppingCartType) {
        String customerId = getCustomerId();

        // The clear type travels with the request. onGetShoppingCartList parks the current cart
        // first when the type is HANG_UP; null means a plain refresh.
        presenter.getShoppingCartList(customerId, clearShoppingCartType);
    }

    @Override
    public void onGetProductCategory(List<ProductCategoryBean> productCategorys) {
        // A null or empty result leaves both category rows empty and leaves products untouched;
        // otherwise the first top-level category is opened, which loads its first subcategory's
        // products.
        productCategoryList.clear();
        if (CollectionUtil.isNotEmpty(productCategorys)) {
            productCategoryList.addAll(productCategorys);
            updateSecondList(productCategoryList.get(0).getChildren());
        }
        firstCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetProductList(HomeContract.ProductParam params, ProductBean products) {
        updateProductList(products == null ? null : products.getResultList());
        // After a warehouse switch the category search flags are left as they are; other loads
        // clear them.
        if (!params.isSwitchWarehouse) {
            updateCategoryView(false);
        }
    }

    @Override
    public void onSearch(ProductBean products) {
        // Marks categories as in search mode before showing the matching products.
        updateCategoryView(true);
        updateProductList(products == null ? null : products.getResultList());
    }

    private void updateCategoryView(boolean isSearch) {
        // Writes the flag into every category and subcategory object, then redraws both category
        // rows.
        if (CollectionUtil.isNotEmpty(productCategoryList)) {
            for (ProductCategoryBean productCategory : productCategoryList) {
                productCategory.setSearch(isSearch);
                if (CollectionUtil.isNotEmpty(productCategory.getChildren())) {
                    for (ProductCategoryBean.ChildrenBean children : productCategory.getChildren()) {
                        children.setSearch(isSearch);
                    }
                }
            }
        }
        firstCategoryAdapter.notifyDataSetChanged();
        secondCategoryAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAllProductList(ProductBean products) {
        // A null result stops the chain, so categories and cart are not loaded. Otherwise every
        // SKU of every product is flattened into productSkuMap before categories and cart are
        // requested.
        if (products == null) {
            return;
        }

        List<ProductBean.ResultListBean.SkusBean> skus = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(products.getResultList())) {
            for (ProductBean.ResultListBean product : products.getResultList()) {
                if (CollectionUtil.isNotEmpty(product.getSkus())) {
                    skus.addAll(product.getSkus());
                }
            }
        }

        productSkuMap = MapUtil.convertMap(skus, ProductBean.ResultListBean.SkusBean::getProductSkuId);


        getCategory();
        getShoppingCartList(null);
    }

    @Override
    public void onGetShoppingCartList(ShoppingCartBean data, ClearShoppingCartTypeEnum clearShoppingCartType) {
        // hangUp runs before the list is replaced, so it parks the lines as they were before this
        // refresh.
        if (ClearShoppingCartTypeEnum.HANG_UP == clearShoppingCartType) {
            hangUp();
        }

        // A null or empty reply leaves an empty cart; the select-all view and the totals board are
        // then recomputed from the new lines.
        shoppingCarts.clear();

        if (data != null && CollectionUtil.isNotEmpty(data.getResultList())) {
            shoppingCarts.addAll(data.getResultList());
        }

        shoppingCartAdapter.notifyDataSetChanged();

        updateShoppingCarAllChooseView();
        updateBoard();
    }

    @Override
    public void onSaveAndUpdate() {
        //更新购物车
        getShoppingCartList(null);
    }

    @Override
    public void onDelete(String ids, ClearShoppingCartTypeEnum clearShoppingCartType) {
        // After clearing for a taken order no refresh is made here, because takeOff re-adds the
        // parked lines itself. Every other type, null included, reloads the cart and passes the
        // type along.
        if (ClearShoppingCartTypeEnum.TAKE_ORDER == clearShoppingCartType) {
            return;
        }

        getShoppingCartList(clearShoppingCartType);
    }

    @Override
    public void onGetCheckstandPrice(int type, CheckstandPriceBean checkstandPrice) {
        // The type carries the 1 or 2 chosen in the apply-price popup. The map is rebuilt by SKU
        // id before the fill, so only prices from this reply are used.
        this.checkstandPriceMap.clear();

        this.checkstandPriceMap = MapUtil.convertMap(checkstandPrice.getResultList(), CheckstandPriceBean.ResultListBean::getProductSkuId);

        updateShoppingCartPriceByCustomer(type);
    }

    @Override
    public void onOrderPay(PayParam param, PayResultBean result) {
        // For WX_MICRO_PAY and SHOUQIANBA the result is not final: a success or a pending password
        // both start polling through orderQuery, with WaitingDialog.isCancel reset so the waiting
        // dialog may show. Any other pay way counts as paid at once: it prints (which also resets)
        // or resets, then reloads products a moment later. A null result does neither.
        if (result != null) {
            if (PayWayEnum.WX_MICRO_PAY == param.getPayWay() || PayWayEnum.SHOUQIANBA == param.getPayWay()) {
                printTicketOnQuery = param.isPrintTicket();
                if (result.isSuccessPay()) {
                    //支付成功
                    WaitingDialog.isCancel = false;
                    orderQuery(result.getSellOrderId());
                } else if (result.isNeedInputPwd()) {
                    //等待人工输入支付密码
                    WaitingDialog.isCancel = false;
                    orderQuery(result.getSellOrderId());
                } else {
                    ToastUtils.show("支付失败");
                }
            } else {
                ToastUtils.show("支付成功");
                if (param.isPrintTicket()) {
                    printOrderOnPay(result.getSellOrderId());
                } else {
                    reset();
                }

                updateProductsByCountDown();
            }
        }

        // The confirm button is re-enabled after every reply, a null result included, so the
        // cashier can try again.
        if (payDialog != null) {
            payDialog.enableBtnConfirm();
        }
    }

    private void updateProductsByCountDown() {
        // The timer finishes after 1000 ms, and the 2000 ms interval is longer than that. onTick
        // is empty, so only onFinish does work, reloading the current product query about one
        // second later.
        new CountDownTimer(1000, 2000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                getProductList(false);
            }
        }.start();
    }

    @Override
    public void onOrderQuery(SellOrderBean detail) {
        // Polling: a null order, or a canceled or deleted one, is a failure, and NON_PAYMENT
        // queries again through orderQuery. Any other status counts as paid, and the ticket choice
        // saved in printTicketOnQuery then decides between printing and a plain reset.
        if (detail == null) {
            ToastUtils.show("支付失败");
            closeWaitingDialog();
            return;
        }

        OrderStatusEnum orderStatus = OrderStatusEnum.convert(detail.getOrderStatusId());
        if (OrderStatusEnum.NON_PAYMENT == orderStatus) {
            //需要再查询
            orderQuery(detail.getSellOrderId());
        } else if (OrderStatusEnum.CANCELED == orderStatus || OrderStatusEnum.DELETED == orderStatus) {
            closeWaitingDialog();
            ToastUtils.show("支付失败");
        } else {
            closeWaitingDialog();
            ToastUtils.show("支付成功");
            updateProductsByCountDown();
            if (printTicketOnQuery) {
                printOrderOnPay(detail.getSellOrderId());
            } else {
                reset();
            }
        }
    }

    private void printOrder(SellOrderListStatBean.SellOrderBean.ResultListBean sellOrder) {
        // Null orders are ignored; the print payload is logged as JSON before it is handed to
        // PrinterHelper.
        if (sellOrder != null) {
            OrderPrintData data = buildPrintData(sellOrder);
            Log.e("print_json", JsonUtil.beanToJson(data));

            PrinterHelper.getInstance().printOrder(data);
        }
    }

    private void printOrder(SellOrderListStatBean sellOrderList) {
        // Prints one ticket per order in the reply; a null reply or an empty order list shows the
        // "print failed, order not found" toast.
        if (sellOrderList == null || CollectionUtil.isEmpty(sellOrderList.getSellOrder().getResultList())) {
            ToastUtils.show("打印失败，未找到订单");
            return;
        }

        for (SellOrderListStatBean.SellOrderBean.ResultListBean data : sellOrderList.getSellOrder().getResultList()) {
            printOrder(data);
        }
    }

    private OrderPrintData buildPrintData(SellOrderListStatBean.SellOrderBean.ResultListBean sellOrder) {
        // Maps an order onto the printer model. The header comes from the order, the cached login
        // user and the cached tenant; period data is added only when present.
        OrderPrintData data = new OrderPrintData();
        OrderPrintData.Order order = new OrderPrintData.Order();
        order.setCreationTime(sellOrder.getCreationTime());
        LoginBean user = LocalCacheUtils.getInstance().getUser();
        order.setCompanyName(user.getCompanyName());
        TenantSimpleBean tenantSimpleBean = LocalCacheUtils.getInstance().getTenant();
        if (tenantSimpleBean != null) {
            order.setPrincipal(tenantSimpleBean.getPrincipal());
            order.setCompanyAddress(tenantSimpleBean.getAddress());
            order.setPrincipalMobile(tenantSimpleBean.getPrincipalMobile());
        }
        order.setSellOrderId(sellOrder.getSellOrderId());
        order.setSerialNumber(sellOrder.getSerialNumber());
        order.setWarehouseName("");
        order.setPayType(sellOrder.getPayWayText());
        order.setPayableAmount(sellOrder.getPayableAmount());
        order.setActualPay(sellOrder.getActualAmount());
        order.setPreferentialAmount(sellOrder.getDiscountAmount());
        SellOrderDetailBean sellOrderDetail = sellOrder.getSellOrderDetail();
        if (sellOrderDetail != null) {
            order.setMobile(sellOrderDetail.getConsigneeMobile());
            order.setAddress(sellOrderDetail.getShippingAddress());
        }
        order.setCashier(user.getRealName());
        order.setReturnMoney(sellOrder.getReturnAmount());
        SellOrderListStatBean.SellOrderBean.ResultListBean.PeriodBean period = sellOrder.getPeriod();
        if (period != null) {
            order.setAmount(period.getAmount());
            order.setAccountDebtAmount(period.getAccountDebtAmount());
            order.setDaysLimit(period.getDaysLimit());
            order.setAccountPeriodArrearsDays(period.getAccountPeriodArrearsDays());
        }

        // The customer name on the ticket is the consignee from the order detail.
        if (sellOrder.getSellOrderDetail() != null) {
            order.setCustomerName(sellOrder.getSellOrderDetail().getConsignee());
            order.setAddress(sellOrder.getSellOrderDetail().getShippingAddress());
        }

        data.setOrder(order);

        List<OrderPrintData.Product> products = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(sellOrder.getProducts())) {
            for (SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean product : sellOrder.getProducts()) {
                OrderPrintData.Product item = new OrderPrintData.Product();
                item.setAmount(product.getSkuPayableAmount());

                BigDecimal skuCount = product.getSkuCount();
                BigDecimal skuAddedPrice = product.getSkuSellPrice();
                item.setSkuSellPrice(skuAddedPrice);

                item.setProductName(product.getProductName());
                String skuUnitName = product.getSkuUnitName();
                // A SKU sold in a multiple of the base unit is printed in the base unit. With a
                // multiple of 10 and a count of 2, the ticket shows 20 of the basis unit. A
                // missing multiple counts as 1 and leaves count and unit as sold.
                BigDecimal matrixingMultiple = product.getSkuUnitMatrixingMultiple() != null ? product.getSkuUnitMatrixingMultiple() : BigDecimal.ONE;
                boolean isSubUnit = !NumberUtil.isEq(BigDecimal.ONE, matrixingMultiple);
                if (isSubUnit) {
                    skuUnitName = product.getBasisSkuUnitName();
                    skuCount = NumberUtil.multiply(product.getSkuCount(), matrixingMultiple);
                }
                item.setSkuCount(skuCount);
                item.setSkuUnitName(skuUnitName);
                item.setSkuName(product.getSkuName());
                products.add(item);
            }
        }

        order.setProducts(products);

        // The per-unit summary is built from the products' original unit names and counts, not
        // from the converted values above.
        data.setCountStat(getCountStat(sellOrder.getProducts()));

        return data;
    }

    @Override
    public void onGetSellOrder(SellOrderBean sellOrder) {
        // The customer is made current before the lines are rebuilt, because
        // updateShoppingCartByEditOrder reads VIP_INFO for the customer id.
        CustomerBean.ResultListBean customer = new CustomerBean.ResultListBean();
        SellOrderBean.CustomerBean sourceCustomer = sellOrder.getCustomer();
        customer.setCustomerId(sourceCustomer.getCustomerId());
        customer.setCustomerName(sourceCustomer.getCustomerName());

        updateCustomerView(customer);
        updateShoppingCartByEditOrder(sellOrder);
    }

    @Override
    public void onGetSellOrderList(boolean isOnPay, SellOrderListStatBean sellOrderList) {
        // When printing follows a payment the screen is reset first, so the cart refresh starts
        // even if printing throws.
        if (isOnPay) {
            reset();
        }

        try {
            printOrder(sellOrderList);
        } catch (Exception e) {
            //绘制出问题，无需处理
        }
    }

    @Override
    public void onGetWeightList(List<WeightBean> data) {
        // A null or empty list keeps whatever list is already stored; otherwise the list is
        // serialised with Gson into shared preferences for getWeightList.
        if (data == null || data.size() == 0) {
            return;
        }

        try {
            String dataStr = new Gson().toJson(data);
            SharePreferenceService.getInstance().setSpWeightList(dataStr);
        } catch (Exception e) {
            ToastUtils.show("称重单位数据格式有误，将无法称重分拣");
        }
    }

    @Override
    public void onGetCompanyInfo(TenantSimpleBean tenantSimple) {
        // Cached so buildPrintData can put the principal, address and principal mobile on tickets.
        LocalCacheUtils.getInstance().saveTenant(tenantSimple);
    }

    @Override
    public void onGetCurrentEmployeeWarehouseList(List<WarehouseBean> warehouses) {
        // The first warehouse becomes current and the switch row is shown; a null or empty list
        // hides the row and keeps any earlier currentWarehouse.
        this.warehouses = warehouses;
        if (CollectionUtil.isNotEmpty(warehouses)) {
            rlChange.setVisibility(View.VISIBLE);
            currentWarehouse = warehouses.get(0);
            tvWarehouse.setText(currentWarehouse.getWarehouseName());
        } else {
            rlChange.setVisibility(View.GONE);
        }
    }

    public List<WeightBean> getWeightList() {
        // Reads back the JSON stored by onGetWeightList; the TypeToken keeps WeightBean as the
        // element type for Gson.
        String dataStr = SharePreferenceService.getInstance().getSpWeightList();
        Type type = new TypeToken<List<WeightBean>>() {
        }.getType();
        return new Gson().fromJson(dataStr, type);
    }

    private void updateCustomerView(CustomerBean.ResultListBean customer) {
        // Sets the shared current customer, so later cart, payment and price requests carry its
        // id.
        MainActivity.instance.VIP_INFO.set(customer);
        tvCustomer.setText(customer.getCustomerName());
    }

    private void reset() {
        // Returns the cashier screen to its starting state after a sale: the pay dialog closes,
        // MainActivity restores the default customer, and the cart is reloaded for that customer.
        dismissPayDialog();
        resetCustomer();
        getShoppingCartList(null);
    }

    private void resetCustomer() {
        MainActivity.instance.initCustomer();

        CustomerBean.ResultListBean vipInfo = MainActivity.instance.VIP_INFO.get();
        tvCustomer.setText(vipInfo.getCustomerName());
    }

    public void closeWaitingDialog() {
        WaitingDialog waitingDialog = WaitingDialog.getInstance();
        // Setting isCancel before dismissing makes later showWaitingDialog calls return without
        // showing, until it is set back to false, as onOrderPay does.
        WaitingDialog.isCancel = true;
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    private void orderQuery(String sellOrderId) {
        // Shows the cancelable waiting dialog with a "waiting for payment confirmation" text, then
        // asks the presenter for the order's status, which onOrderQuery handles.
        showWaitingDialog("提示", "等待确认支付...", true);

        presenter.orderQuery(sellOrderId);
    }

    private void updateSecondList(List<ProductCategoryBean.ChildrenBean> children) {
        // A non-empty list selects its first child: firstCategoryId becomes that child's parent id
        // and secondCategoryId its own id, and then products load. An empty or null list clears
        // the product grid instead of querying.
        secondProductCategoryList.clear();
        if (CollectionUtil.isNotEmpty(children)) {
            secondProductCategoryList.addAll(children);
        }

        secondCategoryAdapter.notifyDataSetChanged();

        if (CollectionUtil.isNotEmpty(secondProductCategoryList)) {
            ProductCategoryBean.ChildrenBean secondProductCategory = secondProductCategoryList.get(0);
            productParam.firstCategoryId = secondProductCategory.getParentId();
            productParam.secondCategoryId = secondProductCategory.getProductCategoryId();
            getProductList(false);
        } else {
            updateProductList(null);
        }
    }

    public void showWaitingDialog(String title, String content, boolean cancelable) {
        //突然关闭请求，马上显示对话框时，则不显示
        if (WaitingDialog.isCancel) {
            return;
        }

        // Uses the shared WaitingDialog instance and shows it only when it is not already showing.
        // Texts and cancel rules are refreshed each time, and touches outside never close it.
        WaitingDialog waitingDialog = WaitingDialog.getInstance();
        if (!waitingDialog.isShowing()) {
            waitingDialog.show();
        }

        waitingDialog.setTvContent(content);
        waitingDialog.setTvTitle(title);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(cancelable);
    }

    private void updateProductList(List<ProductBean.ResultListBean> list) {
        // Null or empty input clears both the grid and the SKU list, and in that case the totals
        // board is not redrawn.
        products.clear();
        productSkus.clear();
        if (CollectionUtil.isNotEmpty(list)) {
            products.addAll(list);
            addProductSkus(list);
        }
        productAdapter.notifyDataSetChanged();
    }

    private void addProductSkus(List<ProductBean.ResultListBean> list) {
        // Products without SKUs add nothing; the totals board is redrawn once afterwards.
        for (ProductBean.ResultListBean item : list) {
            if (CollectionUtil.isNotEmpty(item.getSkus())) {
                productSkus.addAll(item.getSkus());
            }
        }

        updateBoard();
    }

    private void getProductList(boolean isSwitchWarehouse) {
        // Fills the shared query with the pad keyword, the current warehouse if any, and the
        // switch flag that onGetProductList reads back. The farmers_show_sell preference is read
        // on every call, so the grid's total display follows the latest setting.
        productParam.keyword = tvKeyword.getText().toString();
        if (currentWarehouse != null) {
            productParam.warehouseId = currentWarehouse.getWarehouseId();
        }
        productParam.isSwitchWarehouse = isSwitchWarehouse;

        boolean showSell = SharePreferenceUtil.getInstance(getContext()).getBoolean("farmers_show_sell");
        productAdapter.setShowTotal(showSell);

        presenter.getProductList(productParam);
    }


    @Override
    public void onConfirm(ProductSettleDetailFragment.ResultParam resultParam) {
        if (resultParam == null) {
            return;
        }

        // Merges a confirmed product into the cart by SKU id. A new SKU defaults to a count of 1
        // when none is given. An existing SKU in edit mode takes the given count. Otherwise counts
        // add up, e.g. 2 in the cart plus 3 gives 5, but a different unit price shows the "add
        // failed, price differs" toast and nothing is saved.
        Map<String, ShoppingCartBean.ResultListBean> cartMap = MapUtil.convertMap(shoppingCarts, ShoppingCartBean.ResultListBean::getProductSkuId);
        ShoppingCartBean.ResultListBean shoppingCart = cartMap.get(resultParam.getProductSkuId());
        ShoppingCartSaveAndUpdateParam param = new ShoppingCartSaveAndUpdateParam();
        if (shoppingCart == null) {
            param.productSkuId = resultParam.getProductSkuId();
            param.skuCount = resultParam.getSkuCount() == null ? BigDecimal.ONE : resultParam.getSkuCount();
            param.skuAddedPrice = resultParam.getPrice();
        } else {
            if (resultParam.isEdit()) {
                param.skuCount = resultParam.getSkuCount();
            } else {
                BigDecimal skuCount = resultParam.getSkuCount() == null ? BigDecimal.ONE : resultParam.getSkuCount();
                param.skuCount = NumberUtil.add(shoppingCart.getSkuCount(), skuCount);
                BigDecimal inputPrice = resultParam.getPrice();

                //再次添加,商品价格不一致
                if (!NumberUtil.isEq(shoppingCart.getSkuAddedPrice(), inputPrice)) {
                    ToastUtils.show("添加商品失败，价格不一致");
                    return;
                }
            }
            // Existing lines keep their cart id and manual discount, while the unit price comes
            // from the confirmation.
            param.productSkuId = shoppingCart.getProductSkuId();
            param.skuAddedPrice = resultParam.getPrice();
            param.shoppingCartId = shoppingCart.getShoppingCartId();
            param.manualProductDiscount = shoppingCart.getManualProductDiscount();
        }

        // The customer id is set after either branch, from getCustomerId.
        param.customerId = getCustomerId();

        updateShoppingCart(param);
    }

    private String getCustomerId() {
        // Prefers the current customer; with none, falls back to the logged-in user's anonymous
        // customer id; with neither, returns null.
        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        if (customer != null)
            return customer.getCustomerId();

        LoginBean loginBean = LocalCacheUtils.getInstance().getUser();
        if (loginBean != null) {
            return loginBean.getAnonymousCustomerId();
        }

        return null;
    }

    @OnClick(
            {
                    R.id.input_close, R.id.tv_search, R.id.rl_change, R.id.btn_language, R.id.btn_confirm, R.id.btn_hang_up, R.id.btn_delete, R.id.btn_batch_input_customer_price,
                    R.id.btn_take_off, R.id.ll_customer, R.id.btn_print, R.id.rl_delete, R.id.btn_delete_order, R.id.btn_cashier, R.id.cb_choose_all,
                    R.id.btn_AC, R.id.btn_A, R.id.btn_B, R.id.btn_C, R.id.btn_D, R.id.btn_E, R.id.btn_F, R.id.btn_G,
                    R.id.btn_H, R.id.btn_I, R.id.btn_J, R.id.btn_K, R.id.btn_L, R.id.btn_M, R.id.btn_N, R.id.btn_O,
                    R.id.btn_P, R.id.btn_Q, R.id.btn_R, R.id.btn_S, R.id.btn_T, R.id.btn_U, R.id.btn_V, R.id.btn_W,
                    R.id.btn_X, R.id.btn_Y, R.id.btn_Z, R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4,
                    R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9
            }
    )
    public void onClick(View view) {
        // One handler for all bound clicks. Pad keys, AC and the delete row edit the keyword and
        // search at once, and the language key swaps the pad for the system keyboard. Hang up,
        // take off, delete, delete order and cashier act on the cart; the warehouse row and the
        // batch price button open drop-down popups.
        switch (view.getId()) {
            case R.id.btn_0:
            case R.id.btn_1:
            case R.id.btn_2:
            case R.id.btn_3:
            case R.id.btn_4:
            case R.id.btn_5:
            case R.id.btn_6:
            case R.id.btn_7:
            case R.id.btn_8:
            case R.id.btn_9:
            case R.id.btn_A:
            case R.id.btn_B:
            case R.id.btn_C:
            case R.id.btn_D:
            case R.id.btn_E:
            case R.id.btn_F:
            case R.id.btn_G:
            case R.id.btn_H:
            case R.id.btn_I:
            case R.id.btn_J:
            case R.id.btn_K:
            case R.id.btn_L:
            case R.id.btn_M:
            case R.id.btn_N:
            case R.id.btn_O:
            case R.id.btn_P:
            case R.id.btn_Q:
            case R.id.btn_R:
            case R.id.btn_S:
            case R.id.btn_T:
            case R.id.btn_U:
            case R.id.btn_V:
            case R.id.btn_W:
            case R.id.btn_X:
            case R.id.btn_Y:
            case R.id.btn_Z:
            case R.id.btn_AC:
                search(view);
                break;
            case R.id.tv_search: {
                showSearchInput();
                break;
            }
            case R.id.btn_language: {
                llInput.setVisibility(View.GONE);

                // The pad keyword is copied into the text field with the cursor at its end, so
                // typing continues from it.
                String value = tvKeyword.getText().toString().trim();
                et_search.setText(value);

                tvKeyword.setVisibility(View.GONE);
                et_search.setVisibility(View.VISIBLE);

                et_search.requestFocus();
                et_search.setSelection(value.length());

                SystemUtil.showOrCloseSoftInput(getContext());

                break;
            }
            case R.id.btn_confirm: {
                closeSearchInput();

                break;
            }
            case R.id.input_close: {
                // Clears both keyword views and reloads the current category's products with an
                // empty keyword.
                SystemUtil.closeSoftInput(getActivity());

                input_close.setVisibility(View.INVISIBLE);

                tvKeyword.setVisibility(View.VISIBLE);
                et_search.setVisibility(View.GONE);
                tvKeyword.setText("");
                et_search.setText("");
                getProductList(false);
                break;
            }
            case R.id.rl_delete: {
                search(view);
                break;
            }
            case R.id.btn_hang_up: {
                // An empty cart cannot be parked. Otherwise the cart is cleared with HANG_UP, and
                // the parking itself happens in onGetShoppingCartList.
                if (CollectionUtil.isEmpty(shoppingCarts)) {
                    ToastUtils.show("先加入商品，再挂单!");
                    return;
                }
                clearShoppingCart(ClearShoppingCartTypeEnum.HANG_UP);
                break;
            }
            case R.id.btn_take_off: {
                takeOff();
                break;
            }
            case R.id.btn_delete: {
                deleteShoppingCart();
                break;
            }
            case R.id.btn_delete_order: {
                // Clears every line, whether chosen or not.
                clearShoppingCart(ClearShoppingCartTypeEnum.ALL_CANCEL);
                break;
            }
            case R.id.cb_choose_all: {
                // The checkbox has already toggled when the click arrives, so its new state is
                // copied to all lines.
                boolean isChoose = cbChooseAll.isChecked();
                updateAllSettleProductChoose(isChoose);
                updateShoppingCarAllChooseView();
                break;
            }
            case R.id.btn_print: {
                printShoppingCarProduct();
                break;
            }
            case R.id.ll_customer: {
                switchCustomer();
                break;
            }
            case R.id.rl_change: {
                // The popup opens only with two or more warehouses, since with one there is
                // nothing to switch to.
                if (CollectionUtil.isNotEmpty(warehouses) && warehouses.size() > 1) {
                    //打开弹窗切换仓库
                    showWarehousePop();
                    if (warehousePopup != null && !warehousePopup.isShowing()) {
                        warehousePopup.showAsDropDown(rlChange, 0, 10);
                    }
                }
                break;
            }
            case R.id.btn_batch_input_customer_price: {
                // The popup is rebuilt on each click, so its width follows the button's current
                // width.
                initInputCustomerPricePopup();
                if (applyPricePopup != null && !applyPricePopup.isShowing()) {
                    applyPricePopup.showAsDropDown(btnBatchInputCustomerPrice, 0, 10);
                }
                break;
            }
            case R.id.btn_cashier: {
                // Paying needs a non-empty cart; otherwise the "please choose products first"
                // toast is shown.
                if (CollectionUtil.isEmpty(shoppingCarts)) {
                    ToastUtils.show("请先选择商品");
                } else {
                    showPayDialog();
                }
                break;
            }
        }
    }

    private void showWarehousePop() {
        initWarehousePopup();
    }

    private void initWarehousePopup() {
        // Builds a new list and popup each time it opens; picking a row makes that warehouse
        // current, reloads products with the switch flag and closes the popup.
        warehouseListView = new ListView(getActivity());
        warehouseListView.setBackgroundColor(getResources().getColor(R.color.light_light_gray));

        warehouseAdapter = new ArrayAdapter<WarehouseBean>(getActivity(), R.layout.popup_text_item, warehouses) {
            @Override
            public View getView(int position, View view, ViewGroup viewGroup) {
                WarehouseBean warehouse = warehouses.get(position);
                LayoutInflater mInflater = LayoutInflater.from(getContext());
                View item_view = mInflater.inflate(R.layout.popup_text_item, null);
                TextView tv = (TextView) item_view.findViewById(R.id.tv_select_input);
                tv.setText(warehouse.getWarehouseName());

                return item_view;
            }
        };

        warehouseListView.setAdapter(warehouseAdapter);

        warehouseListView.setOnItemClickListener((parent, view, position, id) -> {
            currentWarehouse = warehouses.get(position);
            tvWarehouse.setText(currentWarehouse.getWarehouseName());
            getProductList(true);
            warehousePopup.dismiss();
        });

        // The popup is as wide as the switch row; it is focusable and closes on touches outside
        // it.
        warehousePopup = new PopupWindow(warehouseListView, rlChange.getWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        warehousePopup.setFocusable(true);
        warehousePopup.setOutsideTouchable(true);
        warehousePopup.setOnDismissListener(() -> warehousePopup.dismiss());
    }

    private TenantShiftTimeConnectRecord buildFarmerOrderSalesReportPrintData() {
        TenantShiftTimeConnectRecord record = new TenantShiftTimeConnectRecord();
        LoginBean user = LocalCacheUtils.getInstance().getUser();
        LoginBean loginBean = LocalCacheUtils.getInstance().getUser();
        if (loginBean != null) {
            TenantShiftTimeConnectRecord.EmployeeBean employee = new TenantShiftTimeConnectRecord.EmployeeBean();
            employee.setRealName(loginBean.getCompanyName());

            record.setEmployee(employee);
        }

        record.setShiftName("上午班次");
        record.setStartTime(DateUtils.DATETIME_FORMAT.format(DateUtils.getPastDate(7, new Date())));
        record.setEndTime(DateUtils.DATETIME_FORMAT.format(new Date()));
        record.setUpTime(DateUtils.DATETIME_FORMAT.format(DateUtils.getPastDate(7, new Date())));
        record.setDownTime(DateUtils.DATETIME_FORMAT.format(new Date()));

        TenantShiftTimeConnectRecord.ReportBean reportBean = new TenantShiftTimeConnectRecord.ReportBean();
        reportBean.setPayableAmount(new BigDecimal(100));
        reportBean.setActualAmount(new BigDecimal(101));
        reportBean.setDebtAmount(new BigDecimal(102));
        reportBean.setDiscountAmount(new BigDecimal(103));
        record.setReport(reportBean);

        TenantShiftTimeConnectRecord.ReportBean.FarmerOrderToSalesReport salesReport = new TenantShiftTimeConnectRecord.ReportBean.FarmerOrderToSalesReport();

        salesReport.setAmount(new BigDecimal(100));
        salesReport.setOrderCount(10);
        salesReport.setReceiveAmount(new BigDecimal(90));
        salesReport.setDebtAmount(BigDecimal.TEN);
        salesReport.setDebtCustomerCount(1);
        salesReport.setPeriodAmount(BigDecimal.ZERO);
        salesReport.setBalanceAmount(new BigDecimal(1000));
        salesReport.setAliPayAmount(new BigDecimal(10));
        salesReport.setAliPayCount(1);
        salesReport.setWeChatAmount(new BigDecimal(100));
        salesReport.setWeChatCount(1);
        salesReport.setCashAmount(new BigDecimal(200));
        salesReport.setCashCount(2);

        salesReport.setUnionPayAmount(new BigDecimal(50));
        salesReport.setUnionPayCount(2);

        salesReport.setCodAmount(new BigDecimal(90));
        salesReport.setCodCount(4);
        salesReport.setOtherAmount(new BigDecimal(2000));
        salesReport.setOtherCount(10);
        salesReport.setOrderCount(9);

        salesReport.setDiscountAmount(new BigDecimal(100));

        record.getReport().setSalesReport(salesReport);
        return record;
    }

    private void search(View view) {
        // A Button passes its own label, so each pad key, AC included, sends its text; the delete
        // row sends "del".
        if (view instanceof Button) {
            Button button = (Button) view;
            search((String) button.getText());
        }

        if (view.getId() == R.id.rl_delete) {
            search("del");
        }
    }

    private void search(String value) {
        // Edits the pad keyword and searches on every key: "del" removes the last character ("AB"
        // becomes "A", and an empty keyword stays empty), "AC" empties it, and anything else is
        // appended. A keyword emptied this way is still sent to search.
        if ("del".equals(value)) {
            if (tvKeyword.length() > 0) {
                tvKeyword.setText(tvKeyword.getText().subSequence(0, tvKeyword.getText().length() - 1));
            }
        } else if ("AC".equals(value)) {
            tvKeyword.setText("");
        } else {
            tvKeyword.setText(tvKeyword.getText() + value);
        }

        HomeContract.ProductParam param = new HomeContract.ProductParam();
        param.keywordJc = tvKeyword.getText().toString();
        presenter.search(param);
    }

    private void showTakeOffView() {
        // Labels the take-order button with the number of parked carts, e.g. "取单(2)", or the bare
        // label when there are none.
        List<HangUpData> dataList = hangUpService.list();

        if (CollectionUtil.isNotEmpty(dataList)) {
            btnTakeOff.setText("取单(" + dataList.size() + ")");
        } else {
            btnTakeOff.setText("取单");
        }
    }

    //取单
    private void takeOff() {
        // With parked carts, opens a picker. Choosing one clears the current cart with TAKE_ORDER
        // (so onDelete skips its refresh), re-adds the parked lines, drops the entry at that
        // position and refreshes the label. Closing the picker also refreshes the label. With
        // none, a "no parked products" toast is shown.
        List<HangUpData> dataList = hangUpService.list();
        if (CollectionUtil.isNotEmpty(dataList)) {
            HangUpDialog dialog = new HangUpDialog(getActivity(), dataList);
            dialog.show();

            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    showTakeOffView();
                }
            });
            dialog.setOnTakeOffListener(new HangUpDialog.OnTakeOffListener() {
                @Override
                public void onClick(int pos, HangUpData hangUpData) {
                    clearShoppingCart(ClearShoppingCartTypeEnum.TAKE_ORDER);

                    takeOffUpdateShoppingCartBatch(hangUpData);

                    hangUpService.remove(pos);
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    showTakeOffView();
                }
            });
        } else {
            ToastUtils.show("无挂单商品");
        }
    }

    private void takeOffUpdateShoppingCartBatch(HangUpData hangUpData) {
        // An entry without lines changes nothing, the customer included. Otherwise the parked
        // customer is restored first, so every re-added line carries that customer's id, with
        // count, SKU and unit price taken from the parked line.
        List<ShoppingCartBean.ResultListBean> shoppingCarts = hangUpData.getShoppingCarts();
        if(CollectionUtil.isEmpty(shoppingCarts)) {
            return;
        }

        List<ShoppingCartSaveAndUpdateParam> list = new ArrayList<>();

        setCustomer(hangUpData.getCustomer());
        CustomerBean.ResultListBean customer = getCustomer();
        for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
            ShoppingCartSaveAndUpdateParam param = new ShoppingCartSaveAndUpdateParam();
            param.skuCount = shoppingCart.getSkuCount();
            param.productSkuId = shoppingCart.getProductSkuId();
            param.customerId = customer.getCustomerId();
            param.skuAddedPrice = shoppingCart.getSkuAddedPrice();

            list.add(param);
        }

        updateShoppingCartBatch(list);
    }

    private void hangUp() {
        // Parks the current customer, the cart lines and a timestamp through hangUpService, sets
        // the button label from the returned count, and then switches to the anonymous customer.
        if (CollectionUtil.isEmpty(shoppingCarts)) {
            ToastUtils.show("先加入商品，再挂单!");
            return;
        }

        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        HangUpData hangUpData = new HangUpData();

        hangUpData.setCustomer(customer);
        hangUpData.setShoppingCarts(shoppingCarts);
        hangUpData.setCreationTime(DateUtils.DATETIME_FORMAT.format(new Date()));
        int size = hangUpService.hangUp(hangUpData);
        btnTakeOff.setText("取单(" + size + ")");

        setAnonymousCustomer();
    }

    private List<ShoppingCartSaveAndUpdateParam> getParam() {
        List<ShoppingCartSaveAndUpdateParam> list = new ArrayList<>();
        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        for (ShoppingCartBean.ResultListBean item : shoppingCarts) {
            ShoppingCartSaveAndUpdateParam byProductSkuId = new ShoppingCartSaveAndUpdateParam();
            if (customer != null) {
                byProductSkuId.customerId = customer.getCustomerId();
            }

            byProductSkuId.productSkuId = item.getProductSkuId();
            byProductSkuId.skuAddedPrice = item.getSkuAddedPrice();

            list.add(byProductSkuId);
        }
        return list;
    }

    private void printShoppingCarProduct() {
        // Prints the unpaid cart as a ticket without sending anything to the server.
        SellOrderListStatBean.SellOrderBean.ResultListBean sellOrder = buildSellOrder();
        printOrder(sellOrder);
    }

    //供打印
    private SellOrderListStatBean.SellOrderBean.ResultListBean buildSellOrder() {
        // The order id and pay way are set to "无" ("none"). Payable and actual amounts both equal
        // the sum of price times count, with zero discount and return. Each SKU's multiple and
        // unit name are copied so buildPrintData can convert counts; a missing multiple becomes 1.
        SellOrderListStatBean.SellOrderBean.ResultListBean sellOrder = new SellOrderListStatBean.SellOrderBean.ResultListBean();
        sellOrder.setCreationTime(DateUtils.DATETIME_FORMAT.format(new Date()));
        sellOrder.setSellOrderId("无");
        sellOrder.setPayWayText("无");
        BigDecimal payableAmount = getPayableAmount();
        sellOrder.setPayableAmount(payableAmount);
        sellOrder.setActualAmount(payableAmount);
        sellOrder.setDiscountAmount(BigDecimal.ZERO);
        SellOrderListStatBean.SellOrderBean.ResultListBean.CustomerBean customer = new SellOrderListStatBean.SellOrderBean.ResultListBean.CustomerBean();
        CustomerBean.ResultListBean vipInfo = MainActivity.instance.VIP_INFO.get();
        customer.setCustomerName(vipInfo.getCustomerName());
        customer.setPrincipalMobile(vipInfo.getPrincipalMobile());
        sellOrder.setCustomer(customer);
        sellOrder.setReturnAmount(BigDecimal.ZERO);

        List<SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean> products = new ArrayList<>();
        for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
            SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean product = new SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean();

            product.setSkuPayableAmount(NumberUtil.multiply(shoppingCart.getSkuAddedPrice(), shoppingCart.getSkuCount()));
            product.setSkuCount(shoppingCart.getSkuCount());
            product.setSkuSellPrice(shoppingCart.getSkuAddedPrice());
            product.setProductName(shoppingCart.getProductSku().getProductName());
            product.setSkuUnitName(shoppingCart.getProductSku().getProductUnitName());
            product.setSkuName(shoppingCart.getProductSku().getSkuName());

            if (shoppingCart.getProductSku() != null && shoppingCart.getProductSku().getMatrixingMultiple() != null) {
                product.setSkuUnitMatrixingMultiple(shoppingCart.getProductSku().getMatrixingMultiple());
                product.setBasisSkuUnitName(shoppingCart.getProductSku().getProductUnitName());
            } else {
                product.setSkuUnitMatrixingMultiple(BigDecimal.ONE);
            }
            products.add(product);
        }

        sellOrder.setProducts(products);
        return sellOrder;
    }

    private BigDecimal getPayableAmount() {
        // Sums price times count over all lines, e.g. 2 × 3.5 plus 1 × 4 gives 11; unlike
        // calcAllAmount, it does not skip lines with zero prices or counts.
        BigDecimal payableAmount = BigDecimal.ZERO;
        for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
            payableAmount = NumberUtil.add(payableAmount, NumberUtil.multiply(shoppingCart.getSkuAddedPrice(), shoppingCart.getSkuCount()));
        }

        return payableAmount;
    }

    private void switchCustomer() {
        // Acts only when hosted by MainActivity, which owns the customer chooser.
        FragmentActivity activity = getActivity();
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).switchToCustomerChooseFragment();
        }
    }

    private void showPayDialog() {
        // The dialog gets the current customer and the total from calcAllAmount. Its
        // change-customer and pay callbacks route back into switchCustomer and pay, and payDialog
        // is kept so reset and onOrderPay can reach it.
        PayPopData payData = new PayPopData();
        BigDecimal allAmount = calcAllAmount();
        payData.customer = getCustomer();
        payData.allAmount = allAmount;

        payDialog = new PayDialog(getActivity(), payData);
        payDialog.show();

        HomeFragment that = this;
        payDialog.setOnChangeCustomerListener(new PayDialog.OnChangeCustomerListener() {
            @Override
            public void onChange() {
                that.switchCustomer();
            }
        });
        payDialog.setOnPayListener(new PayDialog.OnPayListener() {

            @Override
            public void onPay(PayData payData) {
                that.pay(payData);
            }
        });
    }

    private void dismissPayDialog() {
        if (payDialog != null && payDialog.isShowing()) {
            payDialog.dismiss();
        }
    }

    private void pay(PayData payData) {
        // Stops with a toast when no pay way is chosen. Otherwise the request carries the current
        // customer, every cart line from getPayProducts, the dialog's code, cash, discount and
        // ticket choices, and the warehouse when one is set.
        if (payData.payType == null) {
            ToastUtils.show("请选择一种支付方式");
            return;
        }

        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        PayParam param = new PayParam();
        param.setCustomerId(customer.getCustomerId());
        param.setOrderRemark("收银台临时客户支付");
        param.setItems(getPayProducts());
        param.setPayWay(payData.payType);
        param.setWxPayCode(payData.authCode);
        param.setCashMoney(payData.cashMoney);
        param.setDiscountForceAmount(payData.discountAmount);
        param.setPrintTicket(payData.printTicket);
        if (currentWarehouse != null) {
            param.setWarehouseId(currentWarehouse.getWarehouseId());
        }

        presenter.orderPay(param);
    }

    private List<PayParam.Item> getPayProducts() {
        // For SKUs with base-unit sorting, the count is divided by the multiple and the price
        // multiplied by it: a count of 20 with a multiple of 10 becomes 2, and a price of 1.5
        // becomes 15. The special price is that price times the line's manual discount.
        List<PayParam.Item> items = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(shoppingCarts)) {
            for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
                PayParam.Item item = new PayParam.Item();
                item.setProductSkuId(shoppingCart.getProductSkuId());

                BigDecimal skuCount = shoppingCart.getSkuCount();
                ShoppingCartBean.ResultListBean.ProductSkuBean productSku = shoppingCart.getProductSku();
                BigDecimal skuAddedPrice = shoppingCart.getSkuAddedPrice();
                if (productSku != null && productSku.isIsBaseUnitSorting()) {
                    BigDecimal degradationRatio = productSku.getMatrixingMultiple();
                    skuCount = NumberUtil.divide(shoppingCart.getSkuCount(), degradationRatio);
                    skuAddedPrice = NumberUtil.multiply(shoppingCart.getSkuAddedPrice(), degradationRatio);
                }
                item.setSkuCount(skuCount);

                item.setSpecialSkuPrice(NumberUtil.multiply(skuAddedPrice, shoppingCart.getManualProductDiscount()));

                item.setManualProductDiscount(shoppingCart.getManualProductDiscount());

                item.setShoppingCartId(shoppingCart.getShoppingCartId());
                items.add(item);
            }
        }

        return items;
    }

    private void initInputCustomerPricePopup() {
        // The popup is 1.4 times the button's width, e.g. 200 px gives 280; the list built in
        // initApplyPriceTypesAdapter is reused.
        applyPriceListView.setBackgroundResource(R.mipmap.apply_price_bg);
        applyPricePopup = new PopupWindow(applyPriceListView, (int) (1.4 * btnBatchInputCustomerPrice.getWidth()), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        applyPricePopup.setFocusable(true);
        applyPricePopup.setOutsideTouchable(true);
        applyPricePopup.setOnDismissListener(() -> applyPricePopup.dismiss());
    }

    private void updateShoppingCartPrice(int position) {
        // Types 1 and 2 request customer or cashier prices for the cart's SKU ids, passed through
        // ListUtil.sqilt with a comma separator, and the reply reaches onGetCheckstandPrice. An
        // empty cart makes no request. Any other type zeroes all prices in one batch.
        ApplyPriceType applyPriceType = applyPriceTypes.get(position);
        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        //1-填充客户价 2-填充收银价 其他-清空单价
        if (applyPriceType.type == 1 || applyPriceType.type == 2) {
            Map<String, ShoppingCartBean.ResultListBean> resultListBeanMap = MapUtil.convertMap(shoppingCarts, ShoppingCartBean.ResultListBean::getProductSkuId);
            if (resultListBeanMap.size() == 0) {
                return;
            }

            String skuIds = ListUtil.sqilt(",", new ArrayList<>(resultListBeanMap.keySet()));
            presenter.getPrice(applyPriceType.type, customer.getCustomerId(), skuIds);
        } else {
            clearShoppingCartPrice();
        }
    }

    private void clearShoppingCartPrice() {
        // Re-saves every line, keyed by SKU id, with its cart id and count and a unit price of
        // zero.
        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        Map<String, ShoppingCartBean.ResultListBean> resultListBeanMap = MapUtil.convertMap(shoppingCarts, ShoppingCartBean.ResultListBean::getProductSkuId);

        List<ShoppingCartSaveAndUpdateParam> list = new ArrayList<>();
        for (String productId : resultListBeanMap.keySet()) {
            //单价,客户ID,商品SKUID
            ShoppingCartBean.ResultListBean shoppingCart = resultListBeanMap.get(productId);
            ShoppingCartSaveAndUpdateParam param = new ShoppingCartSaveAndUpdateParam();
            param.shoppingCartId = shoppingCart.getShoppingCartId();
            param.skuCount = shoppingCart.getSkuCount();
            param.productSkuId = productId;
            param.customerId = customer.getCustomerId();
            param.skuAddedPrice = BigDecimal.ZERO;
            list.add(param);
        }

        updateShoppingCartBatch(list);
    }

    private void updateShoppingCart(ShoppingCartSaveAndUpdateParam param) {
        presenter.saveAndUpdate(param);
    }

    private void updateShoppingCartBatch(List<ShoppingCartSaveAndUpdateParam> param) {
        // An empty batch is not sent.
        if (CollectionUtil.isEmpty(param)) {
            return;
        }

        presenter.saveAndUpdateBatch(param);
    }

    private void updateShoppingCartByEditOrder(SellOrderBean sellOrder) {
        // An order without products leaves the cart empty. Each product becomes a save with its
        // count and its sell price as the unit price, under the current customer; no cart id is
        // set.
        List<SellOrderBean.ProductsBean> products = sellOrder.getProducts();
        if (CollectionUtil.isEmpty(products)) {
            return;
        }

        List<ShoppingCartSaveAndUpdateParam> list = new ArrayList<>();
        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        for (SellOrderBean.ProductsBean item : products) {
            ShoppingCartSaveAndUpdateParam param = new ShoppingCartSaveAndUpdateParam();
            param.productSkuId = item.getProductSkuId();
            param.skuCount = item.getSkuCount();
            param.skuAddedPrice = item.getSkuSellPrice();
            param.customerId = customer.getCustomerId();

            list.add(param);
        }

        updateShoppingCartBatch(list);
    }

    private void updateShoppingCartPriceByCustomer(int type) {//1-客户价 2-收银价
        // Fills only lines whose price is not above zero, so priced lines keep their price. Type 1
        // takes the reply's sell price and type 2 its cashier price. For base-unit sorting the
        // price is divided by the multiple, e.g. 30 with a multiple of 10 becomes 3. Lines still
        // without a price get a toast naming the product and are skipped.
        Map<String, ShoppingCartBean.ResultListBean> resultListBeanMap = MapUtil.convertMap(shoppingCarts, ShoppingCartBean.ResultListBean::getProductSkuId);

        List<ShoppingCartSaveAndUpdateParam> list = new ArrayList<>();
        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        for (String productId : resultListBeanMap.keySet()) {
            ShoppingCartBean.ResultListBean shoppingCart = resultListBeanMap.get(productId);
            if (NumberUtil.isGtZero(shoppingCart.getSkuAddedPrice())) {
                continue;
            }

            ShoppingCartSaveAndUpdateParam param = new ShoppingCartSaveAndUpdateParam();
            param.shoppingCartId = shoppingCart.getShoppingCartId();
            param.skuCount = shoppingCart.getSkuCount();
            param.productSkuId = productId;
            param.customerId = customer.getCustomerId();

            CheckstandPriceBean.ResultListBean checkstandPrice = checkstandPriceMap.get(productId);


            if (type == 1) {
                param.skuAddedPrice = checkstandPrice.getSkuSellPrice();
            } else {
                param.skuAddedPrice = checkstandPrice.getCheckstandPrice();
            }

            ShoppingCartBean.ResultListBean.ProductSkuBean productSku = shoppingCart.getProductSku();
            if (productSku != null && productSku.isIsBaseUnitSorting()) {
                BigDecimal matrixingMultiple = productSku.getMatrixingMultiple();
                param.skuAddedPrice = NumberUtil.divide(param.skuAddedPrice, matrixingMultiple);
            }

            if (param.skuAddedPrice == null) {
                ToastUtils.show(checkstandPrice.getProductName() + "暂无" + (type == 1 ? "客户价" : "收银价"));
                continue;
            }

            list.add(param);
        }
        updateShoppingCartBatch(list);
    }

    private void updateShoppingCartPriceByCheckstandPrice() {
        Map<String, ShoppingCartBean.ResultListBean> resultListBeanMap = MapUtil.convertMap(shoppingCarts, ShoppingCartBean.ResultListBean::getProductSkuId);
        List<ShoppingCartSaveAndUpdateParam> list = new ArrayList<>();
        CustomerBean.ResultListBean customer = MainActivity.instance.VIP_INFO.get();
        for (String productId : resultListBeanMap.keySet()) {
            ShoppingCartBean.ResultListBean shoppingCart = resultListBeanMap.get(productId);
            if (NumberUtil.isGtZero(shoppingCart.getSkuAddedPrice())) {
                continue;
            }

            ShoppingCartSaveAndUpdateParam param = new ShoppingCartSaveAndUpdateParam();
            param.shoppingCartId = shoppingCart.getShoppingCartId();
            param.skuCount = shoppingCart.getSkuCount();
            param.productSkuId = productId;
            param.customerId = customer.getCustomerId();

            ProductBean.ResultListBean.SkusBean checkstandPrice = productSkuMap.get(productId);
            param.skuAddedPrice = checkstandPrice.getCheckstandPrice();

            list.add(param);
            if (param.skuAddedPrice == null) {
                ToastUtils.show(checkstandPrice.getProductName() + "暂无收银价");
            }
        }
        updateShoppingCartBatch(list);
    }

    //删除选中的购物车商品
    public void deleteShoppingCart() {
        // Ids are joined with a trailing comma, e.g. "a,b,", and nothing is sent when no line is
        // chosen. The null type makes onDelete do a plain refresh.
        StringBuilder ids = new StringBuilder();
        for (ShoppingCartBean.ResultListBean item : shoppingCarts) {
            if (item.isChoose()) {
                ids.append(item.getShoppingCartId()).append(",");
            }
        }

        if (ids.length() == 0) {
            return;
        }

        presenter.delete(ids.toString(), null);
    }

    //清空购物车商品
    public void clearShoppingCart(ClearShoppingCartTypeEnum clearShoppingCartType) {
        // Sends every cart id with the given type, so onDelete can choose the follow-up.
        StringBuilder ids = new StringBuilder();
        for (ShoppingCartBean.ResultListBean item : shoppingCarts) {
            ids.append(item.getShoppingCartId()).append(",");
        }

        // With an empty cart no delete is sent; only EDIT_ORDER still goes through onDelete, so
        // its cart refresh happens.
        if (ids.length() == 0) {
            if(ClearShoppingCartTypeEnum.EDIT_ORDER == clearShoppingCartType) {
                onDelete(null, ClearShoppingCartTypeEnum.EDIT_ORDER);
            }

            return;
        }

        presenter.delete(ids.toString(), clearShoppingCartType);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // The search action closes the keyboard and reloads by the pad keyword and the current
        // category; other actions are not consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            SystemUtil.closeSoftInput(getActivity());
            getProductList(false);
            return true;
        }

        return false;
    }

    private void updateBoard() {
        // Shows the per-unit count summary and the payable total suffixed with 元 (yuan), e.g.
        // "7元".
        BigDecimal allAmount = calcAllAmount();

        String countStat = getCountStat();
        tvCount.setText(countStat);
        tvSettleAmount.setText(allAmount + "元");
    }

    private String getCountStat(List<SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean> products) {
        // Groups order products by unit name and sums counts per unit with trailing zeros
        // stripped. Counts 1.50 and 2 in kg plus 3 in box give " 3.5kg, 3box", in map key order.
        // Each part begins with a space, and the last comma is removed.
        StringBuffer sb = new StringBuffer();
        if (CollectionUtil.isNotEmpty(products)) {
            Map<String, List<SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean>> unitMap = MapUtil.convertListMap(products, SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean::getSkuUnitName);
            for (String unitName : unitMap.keySet()) {
                BigDecimal count = BigDecimal.ZERO;
                List<SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean> source = unitMap.get(unitName);
                if (CollectionUtil.isNotEmpty(source)) {
                    for (SellOrderListStatBean.SellOrderBean.ResultListBean.ProductsBean product : source) {
                        count = NumberUtil.add(count, product.getSkuCount());
                    }
                    sb.append(" ").append(count.stripTrailingZeros().toPlainString()).append(unitName).append(",");
                }
            }
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    private String getCountStat() {
        // Builds the same summary for the cart, grouped by each SKU's product unit name; counts
        // use BigDecimal's toString, so 2.500 stays 2.500.
        StringBuffer sb = new StringBuffer();
        if (CollectionUtil.isNotEmpty(shoppingCarts)) {
            Map<String, List<ShoppingCartBean.ResultListBean>> unitMap = MapUtil.convertListMap(shoppingCarts, shoppingCart -> shoppingCart.getProductSku().getProductUnitName());
            for (String unitName : unitMap.keySet()) {
                BigDecimal count = BigDecimal.ZERO;
                List<ShoppingCartBean.ResultListBean> source = unitMap.get(unitName);
                if (CollectionUtil.isNotEmpty(source)) {
                    for (ShoppingCartBean.ResultListBean shoppingCart : source) {
                        count = NumberUtil.add(count, shoppingCart.getSkuCount());
                    }
                    sb.append(" ").append(count).append(unitName).append(",");
                }
            }
        }

        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }

        return sb.toString();
    }

    private BigDecimal calcWeightAmount() {
        BigDecimal weightAmount = BigDecimal.ZERO;
        for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
            BigDecimal skuCount = shoppingCart.getSkuCount();
            BigDecimal skuAddedPrice = shoppingCart.getSkuAddedPrice();
            if (NumberUtil.isGtZero(skuAddedPrice) && NumberUtil.isGtZero(skuCount)) {
                if (productSkuMap.get(shoppingCart.getProductSkuId()).isIsWeigh()) {
                    weightAmount = NumberUtil.add(weightAmount, shoppingCart.getSkuCount());
                }
            }
        }

        return weightAmount;
    }

    private BigDecimal calcAllAmount() {
        // Adds count times price only for lines where both exceed zero, e.g. 2 × 3.5 plus a line
        // priced 0 gives 7.
        BigDecimal allAmount = BigDecimal.ZERO;
        for (ShoppingCartBean.ResultListBean shoppingCart : shoppingCarts) {
            BigDecimal skuCount = shoppingCart.getSkuCount();
            BigDecimal skuAddedPrice = shoppingCart.getSkuAddedPrice();
            if (NumberUtil.isGtZero(skuAddedPrice) && NumberUtil.isGtZero(skuCount)) {
                allAmount = NumberUtil.add(allAmount, NumberUtil.multiply(skuCount, skuAddedPrice));
            }
        }

        return allAmount;
    }

    private void showSearchInput() {
        llInput.setVisibility(View.VISIBLE);
    }

    private void closeSearchInput() {
        // Hides the pad; the clear icon stays visible only while a keyword remains.
        llInput.setVisibility(View.GONE);
        input_close.setVisibility(tvKeyword.getText().length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribes for customer, edit and print events only between onStart and onStop, so
        // events posted while the fragment is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

}
