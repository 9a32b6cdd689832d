/*
 * Holds shared constants: stored setting key names, scale unit codes, paging defaults, staff role
 * identifiers and server endpoints derived from BASE_URL. The unit codes come in two sets, one for
 * display and one for use, that reuse the same numbers 1 to 3. One field, MULTIPLE_SWITCH_HINT, is
 * mutable and acts as process-wide state shared by any code that reads or sets it.
 */
package com.calmeria.ouryue.commonlibrary.model;

/**
 * 常量
 */
public class Constant {
    public static final String SETTING_NAME = "SP_SETTING";//设置

    public static final String STEELYARD_CONNECT_TYPE = "STEELYARD_CONNECT_TYPE";//电子秤
    /**
     * Display unit codes run 1 to 4; only the display set has a pound code, so a value of 4 has no
     * match among the use units below.
     */
    public static final int STEELYARD_SHOW_UNIT_JIN = 1;//显示单位：斤
    public static final int STEELYARD_SHOW_UNIT_KG = 2;//显示单位：公斤
    public static final int STEELYARD_SHOW_UNIT_SMJ = 3;//显示单位：实名斤
    public static final int STEELYARD_SHOW_UNIT_BANG = 4;//显示单位：磅

    /**
     * Use unit codes reuse 1 to 3 from the display codes, so jin, kg and real-name jin carry the
     * same number in both sets and an int alone does not say which set it came from.
     */
    public static final int STEELYARD_UNIT_JIN = 1;//使用单位：斤
    public static final int STEELYARD_UNIT_KG = 2;//使用单位：公斤
    public static final int STEELYARD_UNIT_SMJ = 3;//使用单位：实名

    /**
     * Unlike most key strings here, this one is lower case and does not equal its field name.
     */
    public static final String FARMERS_SHOW_SELL = "farmers_show_sell"; //农户商品一号多档

    /**
     * 接口请求参数 默认每页多少条数据
     */
    public static final Integer DEFAULT_PSIZE = 198;
    /**
     * 接口请求参数 默认第几页的数据
     */
    public static final Integer DEFAULT_PAGE = 1;
    /**
     * 当前多少页的数据 默认当前页
     */
    public static final Integer PAGING_DEFAULT_PNUM = DEFAULT_PAGE;
    /**
     * 每页显示条数，初始化大小
     */
    public static final Integer PAGING_DEFAULT_PSIZE = 10;
    /**
     * 服务器地址
     */
    public static final String BASE_URL = "https://farmers.example";
    /**
     * 在BASE_URL的基础上延续了path
     */
    public static final String ORDER_URL = BASE_URL + "/order"; //订单
    /**
     * Endpoints are joined once when the class loads, e.g. BASE_URL plus "/order/detail"; changing
     * BASE_URL moves every endpoint at once.
     */
    public static final String ORDER_DETAIL_URL = BASE_URL + "/order/detail"; //订单详情
    public static final String BILL = BASE_URL + "/report"; //统计
    public static final String PRODUCT_URL = BASE_URL + "/product"; //货源
    public static final String PAY_URL = BASE_URL + "/settlement"; //结算

    /**
     * Each bound of the delivery date and time range has its own key, so start and end are read
     * and written separately.
     */
    public static final String DELIVERY_DATE_START_DATE = "DELIVERY_DATE_START_DATE"; //配送日期查询开始日期
    public static final String DELIVERY_DATE_END_DATE = "DELIVERY_DATE_END_DATE"; //配送日期查询结束日期
    public static final String DELIVERY_DATE_START_TIME = "DELIVERY_DATE_START_TIME"; //配送时间查询开始时间
    public static final String DELIVERY_DATE_END_TIME = "DELIVERY_DATE_END_TIME"; //配送时间查询结束时间
    public static final String DELIVERY_DATE_SORTING_ID = "DELIVERY_DATE_SORTING_ID"; //配送日期分拣单查询参数

    public static final String WEIGHT_LIST = "WEIGHT_LIST";//规格重量列表
    public static final String CUSTOMER_SORT_TYPE = "CUSTOMER_SORT_TYPE";//购物筐规格列表
    public static final String PRODUCT_CUSTOMER_SORT_TYPE = "PRODUCT_CUSTOMER_SORT_TYPE";//货源购物筐规格列表
    public static final String SP_OPEN_CUSTOMER_CODE_VALUE = "SP_OPEN_CUSTOMER_CODE_VALUE";//开启客户编号

    public static final String SP_STEELYARD_UNIT_TYPE = "SP_STEELYARD_UNIT_TYPE";//用户设置的电子秤单位类型
    public static final String SP_STEELYARD_SHOW_UNIT_TYPE = "SP_STEELYARD_SHOW_UNIT_TYPE";//用户设置的电子秤显示单位类型
    public static final String SP_OPEN_BASKET_VALUE = "SP_OPEN_BASKET_VALUE";//用户设置的净重计算筐重的开关
    public static final String SP_OPEN_PRINTER_NOT_REMIND_VALUE = "SP_OPEN_PRINTER_NOT_REMIND_VALUE";//用户关闭打印提醒开关

    public static final String SP_OPEN_SYNC_PRINT_LABEL = "SP_OPEN_SYNC_PRINT_LABEL";//同步打印标签
    public static final String SP_OPEN_PRINT_NUM_BY_ORDER_COUNT = "SP_OPEN_PRINT_NUM_BY_ORDER_COUNT";//纸自动打印分拣数量是否按付数打印
    public static final String CB_OPEN_DELIVERY_BASKET = "CB_OPEN_DELIVERY_BASKET";//是否启用配送筐
    public static final String CB_OPEN_NEW_SORTING_TASK = "CB_OPEN_NEW_SORTING_TASK";//是否启用新的配送单分拣流程

    /**
     * The only non-final field here: any code can change it, and the value stays shared across the
     * whole process until it is set again.
     */
    public static boolean MULTIPLE_SWITCH_HINT = false;//一号多档弹框

    public static final String IDENTITY_SUPPLIER = "IDENTITY_SUPPLIER";//供应商
    public static final String IDENTITY_SALESMAN = "IDENTITY_SALESMAN";//业务员
    public static final String IDENTITY_SORTING = "IDENTITY_SORTING";//分拣员
    public static final String IDENTITY_WAREHOUSEMAN = "IDENTITY_WAREHOUSEMAN";//保管员
    public static final String IDENTITY_CASHIER = "IDENTITY_CASHIER";//收银员
    public static final String IDENTITY_DELIVERYMAN = "IDENTITY_DELIVERYMAN";//配送员
    public static final String IDENTITY_SYSTEM_OWNER  = "IDENTITY_SYSTEM_OWNER";//系统所有者
    public static final String IDENTITY_PURCHASE  = "IDENTITY_PURCHASE";//采购管理
    /**
     * Both purchase roles carry the same label but distinct key strings, so they are told apart by
     * value only.
     */
    public static final String IDENTITY_PURCHASE_ADMIN  = "IDENTITY_PURCHASE_ADMIN";//采购管理
    public static final String IDENTITY_OPERATING_MEMBER  = "IDENTITY_OPERATING_MEMBER";//运营人员

    public static final String SP_OPEN_RECORDING_SEARCH = "SP_OPEN_RECORDING_SEARCH";//录音搜索记录

    public static final String SP_OPEN_INTELLIGENCE_SORTING = "SP_OPEN_INTELLIGENCE_SORTING";//分拣智能加购开关

    public static final String SP_REMEMBER_PWD = "SP_REMEMBER_PWD";//记住密码
    public static final String SP_HANG_UP_DATA = "SP_HANG_UP_DATA";//挂单数据
}
