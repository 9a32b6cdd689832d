package server;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the backend's database: the in-memory state of {@link FakeServer}, loaded from
 * seed.json (tenant, employees, warehouses, categories, units, products with SKUs, customer groups,
 * customers, orders behind the sorting tasks, sorting tasks, baskets) and changed by the requests.
 * Field names are the app's JSON names, so records serialise with Gson as the beans read them;
 * tests read the public fields to check what was recorded.
 */
public final class Store {
    /* Pay way ids (PayWayEnum). */
    static final int COD = 1, BALANCE = 2, ACCOUNT_PERIOD = 4;
    /* SellOrderPayStatusEnum, SettlementStatusEnum, OrderStatusEnum ids. */
    static final int UNPAY = 10, PARTIAL_PAY = 20, PAYED = 30;
    static final int UNSETTLED = 1, PARTIAL_SETTLED = 2, SETTLED = 3;
    static final int COMPLETED = 90;
    static final String OWNER = "IDENTITY_SYSTEM_OWNER";

    public Tenant tenant;
    public List<Employee> employees = new ArrayList<>();
    public List<Warehouse> warehouses = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Unit> units = new ArrayList<>();
    public List<Product> products = new ArrayList<>();
    public List<CustomerGroup> customerGroups = new ArrayList<>();
    public List<Customer> customers = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Sorting> sortings = new ArrayList<>();
    public List<Basket> baskets = new ArrayList<>();
    public List<CartLine> carts = new ArrayList<>();
    public List<FinanceRecord> financeRecords = new ArrayList<>();
    public List<WalletRecord> walletRecords = new ArrayList<>();
    public List<SortingLine> sortingLines = new ArrayList<>();
    public Map<String, String> tokens = new HashMap<>();
    /** The headers of every request that came in, in order. */
    public List<com.sun.net.httpserver.Headers> requestHeaders = new ArrayList<>();
    private int seq;

    public static class Tenant {
        public String tenantId, tenantCode, companyName, principal, principalMobile, address;
    }

    public static class Employee {
        public String tenantEmployeeId, employeeAccount, realName, employeeBusinessTypeText;
        /** Lower-case hex MD5 of the plain password, as the app sends it. */
        public String password;
        public List<String> identitys = new ArrayList<>();
        public List<String> warehouseIds = new ArrayList<>();
    }

    public static class Warehouse {
        public String warehouseId, warehouseName;
    }

    public static class Category {
        public String productCategoryId, parentId, categoryName;
        public List<Category> children = new ArrayList<>();
    }

    /** A unit; weighed units carry how many of them make a kilogram (WeightBean). */
    public static class Unit {
        public String productUnitId, unitName;
        public boolean isWeigh;
        public BigDecimal matrixingMultiple = BigDecimal.ONE;
        public int statusId = 1;
    }

    public static class Product {
        public String productId, productCode, productName, productUnitId, firstCategoryId, secondCategoryId;
        /** 简码: the letters the cashier pad searches by. */
        public String keywordJc;
        public boolean isWeigh, isBaseUnitSorting;
        public int statusId = 1;
        /** Stock per warehouse id, in the product's base unit. */
        public Map<String, BigDecimal> stock = new HashMap<>();
        public List<Sku> skus = new ArrayList<>();
    }

    public static class Sku {
        public String productSkuId, skuName;
        /** 1 basis unit, 2 auxiliary unit (ProductSkuTypeEnum). */
        public int skuTypeId = 1;
        /** Base units in one of this SKU. */
        public BigDecimal matrixingMultiple = BigDecimal.ONE;
        public BigDecimal skuSellPrice, checkstandPrice;
        transient Product product;
    }

    public static class CustomerGroup {
        public String customerGroupId, customerGroupName;
    }

    public static class Customer {
        public String customerId, customerName, shortName, principalMobile, customerGroupId, customerRegionId,
                longitude, latitude, password, creationTime;
        public int statusId = 1;
        public BigDecimal balance = BigDecimal.ZERO;
        public int defaultPayWay = 5;
        public boolean wxPay, aliPay, balancePay, accountPeriodPay, deliveryPay, shouqianbaPay, forbiddenSubmit;
        /** Account period: the debt allowed and the days allowed. */
        public BigDecimal allowDebtAmount = BigDecimal.ZERO;
        public int allowDebtDay;
        /** The customer's own price per SKU id (客户价). */
        public Map<String, BigDecimal> prices = new HashMap<>();
    }

    public static class CartLine {
        public String shoppingCartId, customerId, productSkuId, creationTime;
        public BigDecimal skuCount, skuAddedPrice, manualProductDiscount = BigDecimal.ONE;
        public int sourceId = 1;
    }

    public static class Order {
        public String sellOrderId, customerId, warehouseId, submitterEmployeeId, creationTime, deliveryDate, orderRemark;
        public int serialNumber, payWayId, orderStatusId = COMPLETED;
        /** Sum of the lines; the discount given; what has been paid so far. */
        public BigDecimal payableAmount = BigDecimal.ZERO, discountAmount = BigDecimal.ZERO, payedAmount = BigDecimal.ZERO;
        public List<OrderLine> products = new ArrayList<>();

        public BigDecimal actualAmount() {
            return payableAmount.subtract(discountAmount);
        }

        public BigDecimal debtAmount() {
            return actualAmount().subtract(payedAmount);
        }

        public int payStatusId() {
            return debtAmount().signum() <= 0 ? PAYED : payedAmount.signum() > 0 ? PARTIAL_PAY : UNPAY;
        }

        void total() {
            BigDecimal sum = BigDecimal.ZERO;
            for (OrderLine line : products) {
                sum = sum.add(money(line.skuCount.multiply(line.skuSellPrice)));
            }
            payableAmount = sum;
        }
    }

    public static class OrderLine {
        public String sellOrderProductId, productSkuId;
        public BigDecimal skuCount, skuSellPrice;
    }

    /** A sorting task over the orders of one delivery date; its lines are made from their products. */
    public static class Sorting {
        public String sortingId, deliveryDate;
        public List<String> sellOrderIds = new ArrayList<>();
    }

    /** One product of one order to sort, in the product's base unit. */
    public static class SortingLine {
        public String sortingProdId, sortingId, sellOrderId, sellOrderProductId, customerId, productSkuId,
                deliveryBasket, productTraceabilityInfoId, sortingTime;
        public BigDecimal plannedQuantity, completedQuantity = BigDecimal.ZERO, uncompletedQuantity;
        /** 0 unsorted, 1 sorted, 2 partly sorted (SortingStatusEnum). */
        public int statusId;
    }

    public static class Basket {
        public String sortingBasketId, name;
        public BigDecimal weight;
        /** 0 斤, 1 公斤. */
        public int weightTypeId;
    }

    /** A receipt (billTypeId 1, ORDER_RECEIPT 30) or an account-period bill (2, 40) over orders. */
    public static class FinanceRecord {
        public String recordId, customerId, payeeName, payerName, title, remark, billDate, creationTime;
        public int paymentTypeId, billTypeId;
        public BigDecimal receivedAmount = BigDecimal.ZERO, discountAmount = BigDecimal.ZERO;
        public List<FinanceDetail> details = new ArrayList<>();

        public BigDecimal unpaidAmount() {
            BigDecimal sum = BigDecimal.ZERO;
            for (FinanceDetail detail : details) {
                sum = sum.add(detail.unpaidAmount());
            }
            return sum;
        }

        public int statusId() {
            return settlement(unpaidAmount(), receivedAmount.add(discountAmount));
        }
    }

    /** One order in a finance record: what it owed when billed and what the record paid off. */
    public static class FinanceDetail {
        public String relationId, sellOrderId;
        public BigDecimal orderAmount, actualAmount = BigDecimal.ZERO, discountAmount = BigDecimal.ZERO;

        public BigDecimal unpaidAmount() {
            return orderAmount.subtract(actualAmount).subtract(discountAmount);
        }
    }

    /** A change of a customer's balance (trade record). */
    public static class WalletRecord {
        public String userWalletRecordId, customerId, refId, typeText, creationTime;
        public BigDecimal amount;
    }

    static int settlement(BigDecimal unpaid, BigDecimal paid) {
        return unpaid.signum() <= 0 ? SETTLED : paid.signum() > 0 ? PARTIAL_SETTLED : UNSETTLED;
    }

    static Store load(String path) {
        Store store;
        try (Reader reader = Files.newBufferedReader(Paths.get(path), StandardCharsets.UTF_8)) {
            store = FakeServer.GSON.fromJson(reader, Store.class);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + path, e);
        }
        for (Product product : store.products) {
            for (Sku sku : product.skus) {
                sku.product = product;
            }
        }
        for (Order order : store.orders) {
            order.total();
        }
        for (Sorting sorting : store.sortings) {
            for (String sellOrderId : sorting.sellOrderIds) {
                Order order = store.order(sellOrderId);
                for (OrderLine product : order.products) {
                    SortingLine line = new SortingLine();
                    line.sortingProdId = store.nextId("SP");
                    line.sortingId = sorting.sortingId;
                    line.sellOrderId = order.sellOrderId;
                    line.sellOrderProductId = product.sellOrderProductId;
                    line.customerId = order.customerId;
                    line.productSkuId = product.productSkuId;
                    line.plannedQuantity = product.skuCount.multiply(store.sku(product.productSkuId).matrixingMultiple);
                    line.uncompletedQuantity = line.plannedQuantity;
                    store.sortingLines.add(line);
                }
            }
        }
        return store;
    }

    String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static BigDecimal money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP);
    }

    static BigDecimal nz(BigDecimal value) {
        return value == null ? BigDecimal.ZERO : value;
    }

    /** Whether a date-time lies between two bounds, compared on their common leading part. */
    static boolean within(String value, String begin, String end) {
        return (begin == null || cut(value, begin).compareTo(cut(begin, value)) >= 0)
                && (end == null || cut(value, end).compareTo(cut(end, value)) <= 0);
    }

    private static String cut(String a, String b) {
        return a == null ? "" : a.substring(0, Math.min(a.length(), b.length()));
    }

    static boolean contains(String text, String keyword) {
        return keyword == null || (text != null && text.toLowerCase().contains(keyword.toLowerCase()));
    }

    Employee employeeByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        for (Employee employee : employees) {
            if (employee.tenantEmployeeId.equals(id)) {
                return employee;
            }
        }
        return null;
    }

    String walkInId() {
        return tenant.tenantId + "anonymous";
    }

    Customer customer(String customerId) {
        for (Customer customer : customers) {
            if (customer.customerId.equals(customerId)) {
                return customer;
            }
        }
        return null;
    }

    /** A known customer, or 400. */
    Customer needCustomer(String customerId) {
        Customer customer = customer(customerId);
        if (customer == null) {
            throw FakeServer.ApiError.bad("客户不存在");
        }
        return customer;
    }

    Sku sku(String productSkuId) {
        for (Product product : products) {
            for (Sku sku : product.skus) {
                if (sku.productSkuId.equals(productSkuId)) {
                    return sku;
                }
            }
        }
        throw FakeServer.ApiError.bad("商品不存在: " + productSkuId);
    }

    Unit unit(String productUnitId) {
        for (Unit unit : units) {
            if (unit.productUnitId.equals(productUnitId)) {
                return unit;
            }
        }
        return null;
    }

    String unitName(Product product) {
        Unit unit = unit(product.productUnitId);
        return unit == null ? null : unit.unitName;
    }

    Order order(String sellOrderId) {
        for (Order order : orders) {
            if (order.sellOrderId.equals(sellOrderId)) {
                return order;
            }
        }
        throw FakeServer.ApiError.bad("订单不存在: " + sellOrderId);
    }

    String customerName(String customerId) {
        Customer customer = customer(customerId);
        return customer != null ? customer.customerName : walkInId().equals(customerId) ? "临时客户" : null;
    }

    /** What the customer owes on its orders, over all pay ways or over one. */
    BigDecimal debt(String customerId, Integer payWayId) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order order : orders) {
            if (order.customerId.equals(customerId) && (payWayId == null || order.payWayId == payWayId)) {
                sum = sum.add(order.debtAmount().max(BigDecimal.ZERO));
            }
        }
        return sum;
    }

    /** Days since the oldest account-period order that still owes, 0 when none. */
    int periodDebtDays(String customerId) {
        String oldest = null;
        for (Order order : orders) {
            if (order.customerId.equals(customerId) && order.payWayId == ACCOUNT_PERIOD && order.debtAmount().signum() > 0
                    && (oldest == null || order.creationTime.compareTo(oldest) < 0)) {
                oldest = order.creationTime;
            }
        }
        if (oldest == null) {
            return 0;
        }
        try {
            long since = new SimpleDateFormat("yyyy-MM-dd").parse(oldest.substring(0, 10)).getTime();
            return (int) ((System.currentTimeMillis() - since) / 86_400_000L);
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    static String payWayText(int payWayId) {
        switch (payWayId) {
            case 1: return "货到付款";
            case 2: return "余额";
            case 3: return "微信支付";
            case 4: return "账期";
            case 5: return "现金";
            case 6: return "支付宝支付";
            case 7: return "收钱吧";
            case 8: return "标记收款-微信";
            case 9: return "标记收款-支付宝";
            case 10: return "标记收款-银联";
            case 11: return "标记收款-其他";
            case 51: return "微信付款码";
            default: return "";
        }
    }

    /** PayWayEnum id for the name() Retrofit sends, or 400. */
    static int payWayId(String name) {
        String[] names = {"COD", "BALANCE", "WX_PAY", "ACCOUNT_PERIOD", "CASH", "ALIPAY", "SHOUQIANBA", "SIGN_WEIXIN",
                "SIGN_ALIPAY", "SIGN_UNION_PAY", "SIGN_OTHER"};
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(name)) {
                return i + 1;
            }
        }
        if ("WX_MICRO_PAY".equals(name)) {
            return 51;
        }
        throw FakeServer.ApiError.bad("支付方式不存在: " + name);
    }
}
