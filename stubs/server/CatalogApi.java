package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import server.FakeServer.ApiError;
import server.FakeServer.Handler;
import server.FakeServer.Req;
import server.Store.Employee;
import server.Store.Product;
import server.Store.Sku;

/**
 * Stand-in for the backend's login, tenant, warehouse, category and product paths: logins checked
 * against the seeded employees, product lists filtered by warehouse, category and keyword, prices
 * per customer.
 */
final class CatalogApi {
    private CatalogApi() {
    }

    static void routes(Map<String, Handler> routes) {
        routes.put("tenant/t/guest/login", CatalogApi::login);
        routes.put("tenant/t/user/logout", req -> req.store.tokens.remove(req.token));
        routes.put("tenant/t/company/info", req -> req.store.tenant);
        routes.put("tenant/t/warehouse/currentEmployeeWarehouseList", CatalogApi::warehouses);
        routes.put("tenant/t/product/category/tree", req -> req.store.categories);
        routes.put("tenant/t/product/unit/weightList", CatalogApi::weightList);
        routes.put("tenant/t/product/checkstand/list", req -> req.pageInfo(products(req, req.str("warehouseId"),
                req.str("firstCategoryId"), req.str("secondCategoryId"), req.str("keyword"))));
        routes.put("tenant/t/product/checkstand/sku/search", req -> req.pageInfo(products(req, null, null, null,
                req.str("keywordJc"))));
        routes.put("tenant/t/product/checkstand/sku/listByCalPrice", CatalogApi::prices);
        routes.put("tenant/t/employee/cashierList", CatalogApi::cashiers);
    }

    private static Object login(Req req) {
        Store store = req.store;
        String tenantCode = req.need("tenantCode");
        String account = req.need("employeeAccount");
        String password = req.need("passWord");
        if (!tenantCode.equals(store.tenant.tenantCode)) {
            throw ApiError.bad("公司代号不存在");
        }
        for (Employee employee : store.employees) {
            if (employee.employeeAccount.equals(account)) {
                if (!employee.password.equalsIgnoreCase(password)) {
                    throw ApiError.bad("账号或密码错误");
                }
                String token = UUID.randomUUID().toString().replace("-", "");
                store.tokens.put(token, employee.tenantEmployeeId);
                JsonObject user = FakeServer.GSON.toJsonTree(employee).getAsJsonObject();
                user.remove("password");
                user.remove("warehouseIds");
                user.addProperty("token", token);
                user.addProperty("tenantId", store.tenant.tenantId);
                user.addProperty("tenantCode", store.tenant.tenantCode);
                user.addProperty("companyName", store.tenant.companyName);
                return user;
            }
        }
        throw ApiError.bad("账号或密码错误");
    }

    private static Object warehouses(Req req) {
        List<Store.Warehouse> list = new ArrayList<>();
        for (Store.Warehouse warehouse : req.store.warehouses) {
            if (req.employee.warehouseIds.contains(warehouse.warehouseId)) {
                list.add(warehouse);
            }
        }
        return list;
    }

    private static Object weightList(Req req) {
        List<Store.Unit> list = new ArrayList<>();
        for (Store.Unit unit : req.store.units) {
            if (unit.isWeigh) {
                list.add(unit);
            }
        }
        return list;
    }

    /** Products on sale matching all given filters; the keyword matches name, code or 简码. */
    private static List<JsonObject> products(Req req, String warehouseId, String firstCategoryId, String secondCategoryId,
                                             String keyword) {
        List<JsonObject> list = new ArrayList<>();
        for (Product product : req.store.products) {
            if ((firstCategoryId == null || firstCategoryId.equals(product.firstCategoryId))
                    && (secondCategoryId == null || secondCategoryId.equals(product.secondCategoryId))
                    && (Store.contains(product.productName, keyword) || Store.contains(product.productCode, keyword)
                    || Store.contains(product.keywordJc, keyword))) {
                list.add(product(req.store, product, warehouseId));
            }
        }
        return list;
    }

    /** A product as ProductBean.ResultListBean reads it; stock is the warehouse's, or all when none is given. */
    static JsonObject product(Store store, Product product, String warehouseId) {
        BigDecimal stock = BigDecimal.ZERO;
        for (Map.Entry<String, BigDecimal> entry : product.stock.entrySet()) {
            if (warehouseId == null || warehouseId.equals(entry.getKey())) {
                stock = stock.add(entry.getValue());
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("productId", product.productId);
        json.addProperty("productCode", product.productCode);
        json.addProperty("productName", product.productName);
        json.addProperty("firstCategoryId", product.firstCategoryId);
        json.addProperty("secondCategoryId", product.secondCategoryId);
        json.addProperty("statusId", product.statusId);
        json.addProperty("isBaseUnitSorting", product.isBaseUnitSorting);
        json.addProperty("basisUnitName", store.unitName(product));
        json.addProperty("totalStock", stock);
        JsonArray skus = new JsonArray();
        for (Sku sku : product.skus) {
            JsonObject skuJson = sku(store, sku);
            skuJson.addProperty("skuSalesInventory", stock.divide(sku.matrixingMultiple, 2, RoundingMode.DOWN));
            skus.add(skuJson);
            if (sku.skuTypeId == 1) {
                JsonObject basis = skuJson.deepCopy();
                basis.remove("skuSellPrice"); // an int in BasisSkuBean
                json.add("basisSku", basis);
            }
        }
        json.add("skus", skus);
        return json;
    }

    /** The SKU fields the product, cart and price beans share. */
    static JsonObject sku(Store store, Sku sku) {
        Product product = sku.product;
        JsonObject json = FakeServer.GSON.toJsonTree(sku).getAsJsonObject();
        json.addProperty("productId", product.productId);
        json.addProperty("productCode", product.productCode);
        json.addProperty("productName", product.productName);
        json.addProperty("isWeigh", product.isWeigh);
        json.addProperty("isBaseUnitSorting", product.isBaseUnitSorting);
        json.addProperty("productUnitId", product.productUnitId);
        json.addProperty("productUnitName", store.unitName(product));
        json.addProperty("skuStatusId", 1);
        return json;
    }

    /** 客户价 (the customer's own price, else the sell price) and 收银价 for the asked SKUs. */
    private static Object prices(Req req) {
        Store.Customer customer = req.store.customer(req.str("customerId"));
        List<JsonElement> list = new ArrayList<>();
        List<String> ids = req.ids("skuIdsJson");
        for (String id : ids == null ? new ArrayList<String>() : ids) {
            Sku sku = req.store.sku(id);
            JsonObject json = new JsonObject();
            json.addProperty("productSkuId", sku.productSkuId);
            json.addProperty("productName", sku.product.productName);
            json.addProperty("skuName", sku.skuName);
            BigDecimal own = customer == null ? null : customer.prices.get(id);
            json.addProperty("skuSellPrice", own != null ? own : sku.skuSellPrice);
            json.addProperty("checkstandPrice", sku.checkstandPrice);
            list.add(json);
        }
        return req.pageInfo(list);
    }

    private static Object cashiers(Req req) {
        List<JsonObject> list = new ArrayList<>();
        for (Employee employee : req.store.employees) {
            if (employee.identitys.contains("IDENTITY_CASHIER") || employee.identitys.contains(Store.OWNER)) {
                JsonObject json = new JsonObject();
                json.addProperty("tenantEmployeeId", employee.tenantEmployeeId);
                json.addProperty("realName", employee.realName);
                list.add(json);
            }
        }
        return req.pageInfo(list);
    }
}
