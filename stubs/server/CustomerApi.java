package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.FakeServer.ApiError;
import server.FakeServer.Handler;
import server.FakeServer.Req;
import server.Store.Customer;

/**
 * Stand-in for the backend's customer paths: lists and searches, sign-up at the till, status,
 * pay settings, default pay way, account-period limit and customer groups.
 */
final class CustomerApi {
    /** Pay way ids a customer can have switched on, with their setting flags. */
    private static final int[] PAY_WAYS = {Store.COD, Store.BALANCE, 3, Store.ACCOUNT_PERIOD, 6, 7};
    /** The customer's pay settings, as the setting paths read and write them. */
    private static final String[] PAY_FLAGS = {"wxPay", "aliPay", "balancePay", "accountPeriodPay", "deliveryPay",
            "shouqianbaPay", "forbiddenSubmit"};

    private CustomerApi() {
    }

    static void routes(Map<String, Handler> routes) {
        routes.put("tenant/t/customer/listCheckstand", req -> req.pageInfo(customers(req, req.str("keyword"))));
        routes.put("tenant/t/customer/list", req -> req.pageInfo(customers(req, req.str("customerName"))));
        routes.put("tenant/t/customer/saveByCheckstand", CustomerApi::signUp);
        routes.put("tenant/t/customer/updateStatus", CustomerApi::updateStatus);
        routes.put("tenant/t/setting/customer/get", CustomerApi::paySettings);
        routes.put("tenant/t/setting/customer/update", CustomerApi::updatePaySettings);
        routes.put("tenant/t/order/getSaveOrderDataByCustomer", CustomerApi::orderData);
        routes.put("tenant/t/customer/update", CustomerApi::update);
        routes.put("tenant/t/customer/wallet/saveOrUpdateAccountPeriod", CustomerApi::accountPeriod);
        routes.put("tenant/t/customer/group/list", req -> req.pageInfo(req.store.customerGroups));
    }

    /** Customers not deleted whose name, short name or mobile holds the keyword. */
    private static List<JsonObject> customers(Req req, String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (Customer customer : req.store.customers) {
            if (customer.statusId != -1 && (Store.contains(customer.customerName, keyword)
                    || Store.contains(customer.shortName, keyword) || Store.contains(customer.principalMobile, keyword))) {
                list.add(json(req.store, customer));
            }
        }
        return list;
    }

    /** A customer as CustomerBean.ResultListBean reads it. */
    static JsonObject json(Store store, Customer customer) {
        JsonObject json = new JsonObject();
        JsonObject all = FakeServer.GSON.toJsonTree(customer).getAsJsonObject();
        for (String name : new String[]{"customerId", "customerName", "shortName", "principalMobile", "customerGroupId",
                "customerRegionId", "longitude", "latitude", "creationTime", "statusId", "balance"}) {
            json.add(name, all.get(name));
        }
        json.addProperty("statusText", customer.statusId == 1 ? "正常" : customer.statusId == 0 ? "禁用" : "已删除");
        json.addProperty("debt", store.debt(customer.customerId, null));
        json.addProperty("defaultPayWay", customer.defaultPayWay);
        json.addProperty("defaultPayWayText", Store.payWayText(customer.defaultPayWay));
        return json;
    }

    private static Object signUp(Req req) {
        String name = req.need("customerName");
        String phone = req.need("customerPhone");
        for (Customer customer : req.store.customers) {
            if (phone.equals(customer.principalMobile)) {
                throw ApiError.bad("该手机号已注册");
            }
        }
        Customer customer = new Customer();
        customer.customerId = req.store.nextId("CU");
        customer.customerName = name;
        customer.principalMobile = phone;
        customer.password = req.need("password");
        customer.creationTime = Store.now();
        req.store.customers.add(customer);
        return customer.customerId;
    }

    private static Object updateStatus(Req req) {
        Customer customer = req.store.needCustomer(req.need("customerId"));
        String status = req.need("status");
        customer.statusId = "NORMAL".equals(status) ? 1 : "FORBIDDEN".equals(status) ? 0 : "DELETED".equals(status) ? -1 : 2;
        if (customer.statusId == 2) {
            throw ApiError.bad("状态不存在: " + status);
        }
        return customer.customerId;
    }

    private static Object paySettings(Req req) {
        Customer customer = req.store.needCustomer(req.need("customerId"));
        JsonObject json = new JsonObject();
        JsonObject all = FakeServer.GSON.toJsonTree(customer).getAsJsonObject();
        json.addProperty("customerId", customer.customerId);
        for (String flag : PAY_FLAGS) {
            json.add(flag, all.get(flag));
        }
        json.add("customer", json(req.store, customer));
        return json;
    }

    private static Object updatePaySettings(Req req) {
        Customer customer = req.store.needCustomer(req.need("customerId"));
        for (String flag : PAY_FLAGS) {
            Boolean value = req.bool(flag);
            if (value != null) {
                setFlag(customer, flag, value);
            }
        }
        return "操作成功";
    }

    private static void setFlag(Customer customer, String flag, boolean value) {
        try {
            Customer.class.getField(flag).setBoolean(customer, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean enabled(Customer customer, int payWay) {
        switch (payWay) {
            case Store.COD: return customer.deliveryPay;
            case Store.BALANCE: return customer.balancePay;
            case 3: return customer.wxPay;
            case Store.ACCOUNT_PERIOD: return customer.accountPeriodPay;
            case 6: return customer.aliPay;
            case 7: return customer.shouqianbaPay;
            default: return false;
        }
    }

    /** The customer and its switched-on pay ways, the account period with its limit and debt. */
    private static Object orderData(Req req) {
        Customer customer = req.store.needCustomer(req.need("customerId"));
        JsonArray payWays = new JsonArray();
        for (int payWay : PAY_WAYS) {
            if (enabled(customer, payWay)) {
                JsonObject json = new JsonObject();
                json.addProperty("payWayId", String.valueOf(payWay));
                json.addProperty("payWayName", Store.payWayText(payWay));
                if (payWay == Store.ACCOUNT_PERIOD) {
                    json.addProperty("allowDebtAmount", customer.allowDebtAmount.toPlainString());
                    json.addProperty("allowDebtDay", String.valueOf(customer.allowDebtDay));
                    json.addProperty("debtAmount", req.store.debt(customer.customerId, Store.ACCOUNT_PERIOD).toPlainString());
                    json.addProperty("debtDay", String.valueOf(req.store.periodDebtDays(customer.customerId)));
                }
                payWays.add(json);
            }
        }
        JsonObject json = new JsonObject();
        json.add("customer", json(req.store, customer));
        json.add("payWayPerCustomers", payWays);
        return json;
    }

    /** Name and default pay way; the default must be one of the customer's switched-on pay ways. */
    private static Object update(Req req) {
        Customer customer = req.store.needCustomer(req.need("customerId"));
        Integer payWay = req.integer("defaultPayWay");
        if (payWay != null) {
            if (!enabled(customer, payWay)) {
                throw ApiError.bad("客户支付方式未开启");
            }
            customer.defaultPayWay = payWay;
        }
        if (req.str("customerName") != null) {
            customer.customerName = req.str("customerName");
        }
        return "操作成功";
    }

    /** The account-period limit ("amount") and days (sent as "adjustableAmount"). */
    private static Object accountPeriod(Req req) {
        Customer customer = req.store.needCustomer(req.need("customerId"));
        BigDecimal amount = req.needDec("amount");
        if (amount.signum() < 0) {
            throw ApiError.bad("账期限额不能小于0");
        }
        customer.allowDebtAmount = amount;
        if (req.integer("adjustableAmount") != null) {
            customer.allowDebtDay = req.integer("adjustableAmount");
        }
        return "操作成功";
    }
}
