package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import server.FakeServer.ApiError;
import server.FakeServer.Handler;
import server.FakeServer.Req;
import server.Store.Customer;
import server.Store.FinanceDetail;
import server.Store.FinanceRecord;
import server.Store.Order;

/**
 * Stand-in for the backend's debt, receipt, bill, settlement, trade-record and report paths:
 * debts are read off the orders, receipts and bill payments pay them off and are kept as finance
 * records, and the stats and the day's report are summed from the orders and records.
 */
final class FinanceApi {
    private FinanceApi() {
    }

    static void routes(Map<String, Handler> routes) {
        routes.put("tenant/t/receipt/listDebtCustomer", FinanceApi::debtCustomers);
        routes.put("tenant/t/receipt/listDebtSellOrder", FinanceApi::debtOrders);
        routes.put("tenant/t/receipt/listAccountPeriodCustomerOrder", FinanceApi::periodOrders);
        routes.put("tenant/t/financePayment/orderReceipt", req -> receipt(req, 30, 1));
        routes.put("tenant/t/financePayment/accountPeriodOrderBillReceipt",
                req -> receipt(req, 40, req.integer("billType") == null ? 2 : req.integer("billType")));
        routes.put("tenant/t/financePayment/accountPeriodOrderBillPay", FinanceApi::billPay);
        routes.put("tenant/t/financePayment/infoList", FinanceApi::infoList);
        routes.put("tenant/t/financePayment/stat", FinanceApi::stat);
        routes.put("tenant/t/financePayment/financePaymentRecordDetail", FinanceApi::recordDetail);
        routes.put("tenant/t/tradeRecord/list", FinanceApi::tradeRecords);
        routes.put("tenant/t/report/getToDayFarmerOrderSalesReport", FinanceApi::report);
    }

    static void wallet(Store store, String customerId, String refId, String typeText, BigDecimal amount) {
        Store.WalletRecord record = new Store.WalletRecord();
        record.userWalletRecordId = store.nextId("UW");
        record.customerId = customerId;
        record.refId = refId;
        record.typeText = typeText;
        record.amount = amount;
        record.creationTime = Store.now();
        store.walletRecords.add(record);
    }

    private static Object debtCustomers(Req req) {
        Map<String, BigDecimal> debts = new LinkedHashMap<>();
        for (Order order : req.store.orders) {
            Customer customer = req.store.customer(order.customerId);
            if (order.debtAmount().signum() > 0 && customer != null && (Store.contains(customer.customerName,
                    req.str("keyword")) || Store.contains(customer.principalMobile, req.str("keyword")))) {
                debts.merge(order.customerId, order.debtAmount(), BigDecimal::add);
            }
        }
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> debt : debts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("customerId", debt.getKey());
            row.addProperty("customerName", req.store.customerName(debt.getKey()));
            row.addProperty("debtAmount", debt.getValue());
            row.add("customer", CustomerApi.json(req.store, req.store.customer(debt.getKey())));
            rows.add(row);
            total = total.add(debt.getValue());
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("debtAmount", total);
        stats.addProperty("debtCustomerCount", rows.size());
        JsonObject json = new JsonObject();
        json.add("pageInfo", req.pageInfo(rows));
        json.add("stats", stats);
        return json;
    }

    /** Orders that still owe, filtered as the debt screens ask, with the customer's period and wallet. */
    private static Object debtOrders(Req req) {
        String customerId = req.str("customerId");
        Integer payWay = req.str("payWay") == null ? null : Store.payWayId(req.str("payWay"));
        List<JsonObject> rows = new ArrayList<>();
        Set<String> customers = new HashSet<>();
        BigDecimal total = BigDecimal.ZERO;
        for (Order order : req.store.orders) {
            if (order.debtAmount().signum() > 0 && (customerId == null || customerId.equals(order.customerId))
                    && (payWay == null || payWay == order.payWayId)
                    && (Store.contains(order.sellOrderId, req.str("keyword"))
                    || Store.contains(req.store.customerName(order.customerId), req.str("keyword")))
                    && Store.within(order.creationTime, req.str("creationBeginTime"), req.str("creationEndTime"))
                    && Store.within(order.deliveryDate, req.str("deliveryBeginDate"), req.str("deliveryEndDate"))) {
                JsonObject row = OrderApi.row(req.store, order);
                for (JsonElement product : row.getAsJsonArray("products")) {
                    // Only the names: this row's product bean reads counts and prices as int.
                    product.getAsJsonObject().keySet().retainAll(List.of("sellOrderProductId", "productSkuId", "productName"));
                }
                rows.add(row);
                customers.add(order.customerId);
                total = total.add(order.debtAmount());
            }
        }
        JsonObject orderStat = new JsonObject();
        orderStat.addProperty("debtAmount", total);
        orderStat.addProperty("orderCount", rows.size());
        orderStat.addProperty("customerCount", customers.size());
        JsonObject stats = new JsonObject();
        stats.add("debtSellOrderStat", orderStat);
        Customer customer = customerId == null ? null : req.store.customer(customerId);
        if (customer != null) {
            // Whole yuan: these two beans read the amounts as int.
            JsonObject period = new JsonObject();
            period.addProperty("customerId", customerId);
            period.addProperty("amount", whole(customer.allowDebtAmount));
            period.addProperty("daysLimit", customer.allowDebtDay);
            period.addProperty("accountDebtAmount", whole(req.store.debt(customerId, Store.ACCOUNT_PERIOD)));
            period.addProperty("accountPeriodArrearsDays", req.store.periodDebtDays(customerId));
            stats.add("customerAccountPeriod", period);
            JsonObject wallet = new JsonObject();
            wallet.addProperty("customerId", customerId);
            wallet.addProperty("amount", whole(customer.balance));
            stats.add("userWallet", wallet);
        }
        JsonObject json = new JsonObject();
        json.add("pageInfo", req.pageInfo(rows));
        json.add("customerDebtDetailStats", stats);
        return json;
    }

    private static int whole(BigDecimal value) {
        return value.setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /** The customer's account-period orders in the asked pay states, each with what it still owes. */
    private static Object periodOrders(Req req) {
        String customerId = req.need("customerId");
        List<String> ids = req.ids("sellOrderIds");
        List<String> states = req.ids("orderPayStatus");
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal unpaid = BigDecimal.ZERO;
        for (Order order : req.store.orders) {
            if (order.customerId.equals(customerId) && order.payWayId == Store.ACCOUNT_PERIOD
                    && (ids == null || ids.contains(order.sellOrderId))
                    && (states == null || states.contains(String.valueOf(order.payStatusId())))) {
                JsonObject row = new JsonObject();
                row.addProperty("sellOrderId", order.sellOrderId);
                row.addProperty("creationTime", order.creationTime);
                row.addProperty("deliveryTime", order.deliveryDate);
                row.addProperty("payableAmount", order.payableAmount);
                row.addProperty("unpaidAmount", order.debtAmount());
                row.addProperty("actualAmount", 0);
                row.addProperty("discountAmount", 0);
                rows.add(row);
                unpaid = unpaid.add(order.debtAmount());
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("unpaidAmount", unpaid);
        JsonObject json = new JsonObject();
        json.add("pageInfo", req.pageInfo(rows));
        json.add("stats", stats);
        return json;
    }

    /** AddSettleBillParam and AccountPeriodOrderBillPayParam.Param as written into ordersJson. */
    static final class Pay {
        String sellOrderId, relationId;
        BigDecimal actualAmount, discountAmount;
    }

    /**
     * A receipt (货到付款收款) or an account-period bill (月结账单) over the customer's owing orders:
     * each order is paid off by its share, at most what it owes, and the record keeps the rest
     * open as the bill's unpaid amount.
     */
    private static Object receipt(Req req, int paymentTypeId, int billTypeId) {
        Store store = req.store;
        String customerId = req.need("customerId");
        store.needCustomer(customerId);
        BigDecimal received = req.needDec("receivedAmount");
        BigDecimal discount = Store.nz(req.dec("discountAmount"));
        List<Pay> pays = req.jsonList("ordersJson", Pay[].class);
        List<Order> orders = new ArrayList<>();
        BigDecimal owing = BigDecimal.ZERO;
        for (Pay pay : pays) {
            Order order = store.order(pay.sellOrderId);
            if (!order.customerId.equals(customerId) || order.debtAmount().signum() <= 0
                    || (paymentTypeId == 40) != (order.payWayId == Store.ACCOUNT_PERIOD)) {
                throw ApiError.bad("订单不可结算: " + order.sellOrderId);
            }
            orders.add(order);
            owing = owing.add(order.debtAmount());
        }
        if (pays.isEmpty() || received.add(discount).compareTo(owing) > 0 || received.signum() < 0) {
            throw ApiError.bad(pays.isEmpty() ? "请选择订单" : "实收加优惠不能大于未付金额");
        }
        FinanceRecord record = new FinanceRecord();
        for (int i = 0; i < pays.size(); i++) {
            FinanceDetail detail = new FinanceDetail();
            detail.relationId = store.nextId("FD");
            detail.sellOrderId = orders.get(i).sellOrderId;
            detail.orderAmount = orders.get(i).debtAmount();
            record.details.add(detail);
            payOff(record, detail, orders.get(i), pays.get(i));
        }
        record.recordId = store.nextId("FP");
        record.customerId = customerId;
        record.paymentTypeId = paymentTypeId;
        record.billTypeId = billTypeId;
        record.payeeName = req.str("payeeName");
        record.payerName = req.str("payerName");
        record.title = req.str("title");
        record.remark = req.str("remark");
        record.billDate = req.str("billDate");
        record.creationTime = Store.now();
        store.financeRecords.add(record);
        return record.recordId;
    }

    /** Applies one order's share: paid and discount, each at most what is still open. */
    private static void payOff(FinanceRecord record, FinanceDetail detail, Order order, Pay pay) {
        BigDecimal actual = Store.nz(pay.actualAmount).max(BigDecimal.ZERO).min(detail.unpaidAmount());
        detail.actualAmount = detail.actualAmount.add(actual);
        BigDecimal discount = Store.nz(pay.discountAmount).max(BigDecimal.ZERO).min(detail.unpaidAmount());
        detail.discountAmount = detail.discountAmount.add(discount);
        order.payedAmount = order.payedAmount.add(actual);
        order.discountAmount = order.discountAmount.add(discount);
        record.receivedAmount = record.receivedAmount.add(actual);
        record.discountAmount = record.discountAmount.add(discount);
    }

    /** 账期还款: a payment against an open account-period bill, spread over its orders. */
    private static Object billPay(Req req) {
        FinanceRecord record = record(req.store, req.need("financePaymentRecordId"));
        if (record.billTypeId != 2 || record.statusId() == Store.SETTLED) {
            throw ApiError.bad("账单不可还款");
        }
        BigDecimal received = req.needDec("receivedAmount");
        if (received.add(Store.nz(req.dec("discountAmount"))).compareTo(record.unpaidAmount()) > 0) {
            throw ApiError.bad("实收加优惠不能大于未付金额");
        }
        List<Pay> pays = req.jsonList("ordersJson", Pay[].class);
        List<FinanceDetail> details = new ArrayList<>();
        for (Pay pay : pays) {
            FinanceDetail detail = null;
            for (FinanceDetail each : record.details) {
                if (each.relationId.equals(pay.relationId)) {
                    detail = each;
                }
            }
            if (detail == null) {
                throw ApiError.bad("账单明细不存在: " + pay.relationId);
            }
            details.add(detail);
        }
        for (int i = 0; i < pays.size(); i++) {
            payOff(record, details.get(i), req.store.order(details.get(i).sellOrderId), pays.get(i));
        }
        return record.recordId;
    }

    private static FinanceRecord record(Store store, String recordId) {
        for (FinanceRecord record : store.financeRecords) {
            if (record.recordId.equals(recordId)) {
                return record;
            }
        }
        throw ApiError.bad("收款记录不存在");
    }

    /** Finance records, newest first, by type (FinancePaymentTypeEnum name), status, customer and date. */
    private static List<FinanceRecord> records(Req req) {
        String type = req.str("paymentTypes");
        String status = req.str("statues");
        List<FinanceRecord> records = new ArrayList<>();
        for (int i = req.store.financeRecords.size() - 1; i >= 0; i--) {
            FinanceRecord record = req.store.financeRecords.get(i);
            int statusId = record.statusId();
            if ((type == null || type.equals(record.paymentTypeId == 30 ? "ORDER_RECEIPT" : "ACCOUNTPERIOD_ORDER_RECEIPT"))
                    && (status == null || status.equals(statusId == Store.SETTLED ? "SETTLED"
                    : statusId == Store.PARTIAL_SETTLED ? "PARTIAL_SETTLED" : "UNSETTLED"))
                    && (req.str("customerId") == null || req.str("customerId").equals(record.customerId))
                    && Store.within(record.creationTime, req.str("beginDate"), req.str("endDate"))) {
                records.add(record);
            }
        }
        return records;
    }

    /** The page of the asked records, each with its customer's name, order count, what is unpaid and its status. */
    private static Object infoList(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (FinanceRecord record : records(req)) {
            int statusId = record.statusId();
            JsonObject row = FakeServer.GSON.toJsonTree(record).getAsJsonObject();
            row.remove("details");
            row.addProperty("customerName", req.store.customerName(record.customerId));
            row.addProperty("orderCount", record.details.size());
            row.addProperty("unpaidAmount", record.unpaidAmount());
            row.addProperty("statusId", statusId);
            row.addProperty("statusText", statusId == Store.SETTLED ? "已结算" : statusId == Store.PARTIAL_SETTLED
                    ? "部分结算" : "未结算");
            rows.add(row);
        }
        return req.pageInfo(rows);
    }

    private static Object stat(Req req) {
        Set<String> customers = new HashSet<>();
        int orders = 0;
        BigDecimal receivable = BigDecimal.ZERO, received = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        for (FinanceRecord record : records(req)) {
            customers.add(record.customerId);
            orders += record.details.size();
            for (FinanceDetail detail : record.details) {
                receivable = receivable.add(detail.orderAmount);
            }
            received = received.add(record.receivedAmount);
            discount = discount.add(record.discountAmount);
        }
        JsonObject json = new JsonObject();
        json.addProperty("customerCount", customers.size());
        json.addProperty("orderCount", orders);
        json.addProperty("receivableTotalAmount", receivable);
        json.addProperty("receivedTotalAmount", received);
        json.addProperty("discountTotalAmount", discount);
        return json;
    }

    private static Object recordDetail(Req req) {
        JsonArray rows = new JsonArray();
        for (FinanceDetail detail : record(req.store, req.need("recordId")).details) {
            JsonObject row = FakeServer.GSON.toJsonTree(detail).getAsJsonObject();
            row.addProperty("unpaidAmount", detail.unpaidAmount());
            row.addProperty("deliveryDate", req.store.order(detail.sellOrderId).deliveryDate);
            row.addProperty("statusId", Store.settlement(detail.unpaidAmount(), detail.actualAmount.add(detail.discountAmount)));
            rows.add(row);
        }
        return rows;
    }

    /** Balance changes, newest first, with their totals in whole yuan (TradeRecordBean reads int). */
    private static Object tradeRecords(Req req) {
        List<JsonObject> rows = new ArrayList<>();
        BigDecimal income = BigDecimal.ZERO, expend = BigDecimal.ZERO;
        for (int i = req.store.walletRecords.size() - 1; i >= 0; i--) {
            Store.WalletRecord record = req.store.walletRecords.get(i);
            JsonObject row = FakeServer.GSON.toJsonTree(record).getAsJsonObject();
            row.addProperty("amount", whole(record.amount));
            Customer customer = req.store.customer(record.customerId);
            row.add("customer", customer == null ? null : CustomerApi.json(req.store, customer));
            rows.add(row);
            if (record.amount.signum() > 0) {
                income = income.add(record.amount);
            } else {
                expend = expend.add(record.amount.negate());
            }
        }
        JsonObject stat = new JsonObject();
        stat.addProperty("amount", whole(income.subtract(expend)));
        stat.addProperty("incomeAmount", whole(income));
        stat.addProperty("expendAmount", whole(expend));
        JsonObject json = new JsonObject();
        json.add("pageInfo", req.pageInfo(rows));
        json.add("stat", stat);
        return json;
    }

    /**
     * Today's and this month's sales of one cashier (only their own unless the caller owns the
     * tenant): sales, received, debt, discount and per pay way amounts and counts.
     */
    private static Object report(Req req) {
        String employeeId = req.employee.identitys.contains(Store.OWNER) ? req.str("submitterEmployeeId")
                : req.employee.tenantEmployeeId;
        String today = Store.now().substring(0, 10);
        JsonObject json = new JsonObject();
        json.add("today", sales(req.store, employeeId, today));
        json.add("month", sales(req.store, employeeId, today.substring(0, 7)));
        return json;
    }

    private static JsonObject sales(Store store, String employeeId, String period) {
        String[] kinds = {"cod", "balance", "weChat", "period", "cash", "aliPay", "other", "weChat", "aliPay", "unionPay", "other"};
        Map<String, BigDecimal> amounts = new LinkedHashMap<>();
        Map<String, Integer> counts = new LinkedHashMap<>();
        Set<String> debtors = new HashSet<>();
        BigDecimal amount = BigDecimal.ZERO, received = BigDecimal.ZERO, debt = BigDecimal.ZERO, discount = BigDecimal.ZERO;
        int orders = 0;
        for (Order order : store.orders) {
            if (order.creationTime.startsWith(period) && (employeeId == null || employeeId.equals(order.submitterEmployeeId))) {
                orders++;
                amount = amount.add(order.actualAmount());
                received = received.add(order.payedAmount);
                discount = discount.add(order.discountAmount);
                if (order.debtAmount().signum() > 0) {
                    debt = debt.add(order.debtAmount());
                    debtors.add(order.customerId);
                }
                String kind = order.payWayId >= 1 && order.payWayId <= kinds.length ? kinds[order.payWayId - 1] : "weChat";
                amounts.merge(kind, order.actualAmount(), BigDecimal::add);
                counts.merge(kind, 1, Integer::sum);
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("orderCount", orders);
        json.addProperty("amount", amount);
        json.addProperty("receiveAmount", received);
        json.addProperty("debtAmount", debt);
        json.addProperty("debtCustomerCount", debtors.size());
        json.addProperty("discountAmount", discount);
        for (String kind : new String[]{"cod", "balance", "weChat", "period", "cash", "aliPay", "unionPay", "other"}) {
            json.addProperty(kind + "Amount", amounts.getOrDefault(kind, BigDecimal.ZERO));
            json.addProperty(kind + "Count", counts.getOrDefault(kind, 0));
        }
        return json;
    }
}
