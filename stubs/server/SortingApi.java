package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.FakeServer.ApiError;
import server.FakeServer.Handler;
import server.FakeServer.Req;
import server.Store.Basket;
import server.Store.Category;
import server.Store.Customer;
import server.Store.Order;
import server.Store.Product;
import server.Store.SortingLine;

/**
 * Stand-in for the backend's sorting (分拣) paths: the lines of the seeded sorting tasks listed by
 * product or by customer, saved and reset, their categories, and the warehouse's baskets.
 */
final class SortingApi {
    /** SortingWayEnum id of a save that replaces the sorted quantity; the others add to it. */
    private static final int SINGLE = 1;

    private SortingApi() {
    }

    static void routes(Map<String, Handler> routes) {
        routes.put("tenant/t/w/sortingProd/infoByProductToApp", SortingApi::byProduct);
        routes.put("tenant/t/w/sortingProd/infoByCustomerToApp", SortingApi::byCustomer);
        routes.put("tenant/t/w/sortingProd/listSortingProdFullCategorys", SortingApi::categories);
        routes.put("tenant/t/w/sortingProd/resetBatch", SortingApi::reset);
        routes.put("tenant/t/w/sortingData/save", SortingApi::save);
        routes.put("tenant/t/w/sortingBasket/list", SortingApi::baskets);
        routes.put("tenant/t/w/sortingBasket/save", req -> saveBasket(req, new Basket()));
        routes.put("tenant/t/w/sortingBasket/update", req -> saveBasket(req, basket(req)));
        routes.put("tenant/t/w/sortingBasket/delete", req -> req.store.baskets.remove(basket(req)));
    }

    /** The lines every given filter lets through (ids comma-joined; status as SortingStatusEnum name). */
    private static List<SortingLine> lines(Req req) {
        List<SortingLine> lines = new ArrayList<>();
        String status = req.str("status");
        for (SortingLine line : req.store.sortingLines) {
            Product product = req.store.sku(line.productSkuId).product;
            Customer customer = req.store.customer(line.customerId);
            if (in(req, "sortingIds", line.sortingId) && in(req, "productSkuIds", line.productSkuId)
                    && in(req, "customerIds", line.customerId) && in(req, "customerId", line.customerId)
                    && in(req, "sellOrderIds", line.sellOrderId) && in(req, "sellOrderId", line.sellOrderId)
                    && in(req, "firstCategoryIds", product.firstCategoryId)
                    && in(req, "secondCategoryIds", product.secondCategoryId)
                    && in(req, "customerGroupId", customer == null ? null : customer.customerGroupId)
                    && (Store.contains(product.productName, req.str("productName"))
                    || Store.contains(product.keywordJc, req.str("productName")))
                    && (req.bool("isWeigh") == null || req.bool("isWeigh") == product.isWeigh)
                    && (status == null || line.statusId == List.of("UNFINISHED", "FINISHED", "PARTLY_FINISHED").indexOf(status))
                    && (!Boolean.TRUE.equals(req.bool("needZero")) || line.completedQuantity.signum() == 0)) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static boolean in(Req req, String name, String value) {
        List<String> ids = req.ids(name);
        return ids == null || ids.contains(value);
    }

    /** A line as the sorting beans read it, joined with its product, order and customer. */
    private static JsonObject line(Store store, SortingLine line) {
        Store.Sku sku = store.sku(line.productSkuId);
        Order order = store.order(line.sellOrderId);
        JsonObject json = FakeServer.GSON.toJsonTree(line).getAsJsonObject();
        json.addProperty("sortingProductSkuId", line.productSkuId);
        json.addProperty("sortingUnitId", sku.product.productUnitId);
        json.addProperty("sortingUnit", store.unitName(sku.product));
        json.addProperty("productUnit", store.unitName(sku.product));
        json.addProperty("productName", sku.product.productName);
        json.addProperty("skuTypeId", sku.skuTypeId);
        json.addProperty("matrixingMultiple", sku.matrixingMultiple);
        json.addProperty("isWeigh", sku.product.isWeigh);
        json.addProperty("weigh", sku.product.isWeigh);
        json.addProperty("deliveryDate", order.deliveryDate);
        json.addProperty("remark", order.orderRemark);
        for (Store.OrderLine product : order.products) {
            if (product.sellOrderProductId.equals(line.sellOrderProductId)) {
                json.addProperty("skuSellPrice", product.skuSellPrice);
            }
        }
        JsonObject customer = new JsonObject();
        customer.addProperty("customerId", line.customerId);
        customer.addProperty("customerName", store.customerName(line.customerId));
        Customer known = store.customer(line.customerId);
        customer.addProperty("shortName", known == null ? null : known.shortName);
        json.add("customer", customer);
        return json;
    }

    /** One page of lines (by pageNum/pageSize when needPage), grouped by SKU (SortingTaskProductBean). */
    private static Object byProduct(Req req) {
        List<SortingLine> lines = lines(req);
        if (!Boolean.FALSE.equals(req.bool("needPage"))) {
            lines = req.page(lines);
        }
        Map<String, JsonObject> products = new LinkedHashMap<>();
        for (SortingLine line : lines) {
            JsonObject row = line(req.store, line);
            JsonObject product = products.get(line.productSkuId);
            if (product == null) {
                product = new JsonObject();
                for (String name : new String[]{"productSkuId", "productName", "productUnit", "sortingId",
                        "sortingProductSkuId", "sortingUnit", "sortingUnitId", "isWeigh", "skuTypeId", "matrixingMultiple"}) {
                    product.add(name, row.get(name));
                }
                Product catalog = req.store.sku(line.productSkuId).product;
                product.addProperty("firstCategoryId", catalog.firstCategoryId);
                product.addProperty("secondCategoryId", catalog.secondCategoryId);
                product.addProperty("count", 0);
                product.addProperty("completedCount", 0);
                product.addProperty("allPlannedQuantity", BigDecimal.ZERO);
                product.add("products", new JsonArray());
                products.put(line.productSkuId, product);
            }
            product.getAsJsonArray("products").add(row);
            product.addProperty("count", product.get("count").getAsInt() + 1);
            product.addProperty("completedCount", product.get("completedCount").getAsInt() + (line.statusId == 1 ? 1 : 0));
            product.addProperty("allPlannedQuantity", product.get("allPlannedQuantity").getAsBigDecimal().add(line.plannedQuantity));
        }
        return new ArrayList<>(products.values());
    }

    /** The lines of one customer (SortingTaskDetailBean). */
    private static Object byCustomer(Req req) {
        JsonArray products = new JsonArray();
        for (SortingLine line : lines(req)) {
            products.add(line(req.store, line));
        }
        JsonObject json = new JsonObject();
        json.add("products", products);
        return json;
    }

    /** The category tree cut down to the categories of the asked lines' products. */
    private static Object categories(Req req) {
        List<String> used = new ArrayList<>();
        for (SortingLine line : lines(req)) {
            Product product = req.store.sku(line.productSkuId).product;
            used.add(product.firstCategoryId);
            used.add(product.secondCategoryId);
        }
        return prune(req.store.categories, used);
    }

    private static List<Category> prune(List<Category> categories, List<String> used) {
        List<Category> kept = new ArrayList<>();
        for (Category category : categories) {
            if (used.contains(category.productCategoryId)) {
                Category copy = new Category();
                copy.productCategoryId = category.productCategoryId;
                copy.parentId = category.parentId;
                copy.categoryName = category.categoryName;
                copy.children = prune(category.children, used);
                kept.add(copy);
            }
        }
        return kept;
    }

    private static SortingLine sortingLine(Store store, String sortingProdId) {
        for (SortingLine line : store.sortingLines) {
            if (line.sortingProdId.equals(sortingProdId)) {
                return line;
            }
        }
        throw ApiError.bad("分拣任务明细不存在: " + sortingProdId);
    }

    private static Object reset(Req req) {
        List<SortingLine> lines = new ArrayList<>();
        for (String id : req.ids("sortingProdIds") == null ? List.<String>of() : req.ids("sortingProdIds")) {
            lines.add(sortingLine(req.store, id));
        }
        if (lines.isEmpty()) {
            throw ApiError.bad("缺少参数: sortingProdIds");
        }
        for (SortingLine line : lines) {
            line.completedQuantity = BigDecimal.ZERO;
            line.uncompletedQuantity = line.plannedQuantity;
            line.statusId = 0;
            line.sortingTime = null;
            line.productTraceabilityInfoId = null;
        }
        return lines.size();
    }

    /**
     * Records a sorted quantity: SINGLE replaces it, APPEND and REPEATEDLY add to it; the line is
     * finished unless sortingComplete is false. Answers the customer's delivery basket and how many
     * of the customer's lines in the task are still not finished.
     */
    private static Object save(Req req) {
        Store store = req.store;
        SortingLine line = sortingLine(store, req.need("sortingProdId"));
        BigDecimal actual = req.needDec("actualQuantity");
        if (actual.signum() < 0) {
            throw ApiError.bad("分拣数量不能小于0");
        }
        Integer way = req.integer("sortingWay");
        line.completedQuantity = way == null || way == SINGLE ? actual : line.completedQuantity.add(actual);
        BigDecimal uncompleted = req.dec("uncompletedQuantity");
        line.uncompletedQuantity = uncompleted != null ? uncompleted
                : line.plannedQuantity.subtract(line.completedQuantity).max(BigDecimal.ZERO);
        line.statusId = Boolean.FALSE.equals(req.bool("sortingComplete")) ? 2 : 1;
        line.sortingTime = Store.now();
        line.productTraceabilityInfoId = store.nextId("PT");
        int unfinished = 0;
        for (SortingLine each : store.sortingLines) {
            if (each.sortingId.equals(line.sortingId) && each.customerId.equals(line.customerId)) {
                if (each.deliveryBasket != null && line.deliveryBasket == null) {
                    line.deliveryBasket = each.deliveryBasket;
                }
                unfinished += each.statusId == 1 ? 0 : 1;
            }
        }
        if (line.deliveryBasket == null) {
            line.deliveryBasket = store.nextId("KB");
        }
        JsonObject json = new JsonObject();
        json.addProperty("deliveryBasket", line.deliveryBasket);
        json.addProperty("productTraceabilityInfoId", line.productTraceabilityInfoId);
        json.addProperty("unfinishedCount", unfinished);
        return json;
    }

    private static Object baskets(Req req) {
        JsonArray list = new JsonArray();
        for (Basket basket : req.store.baskets) {
            JsonObject json = FakeServer.GSON.toJsonTree(basket).getAsJsonObject();
            json.addProperty("weightTypeText", basket.weightTypeId == 0 ? "斤" : "公斤");
            list.add(json);
        }
        return list;
    }

    private static Basket basket(Req req) {
        String id = req.need("sortingBasketId");
        for (Basket basket : req.store.baskets) {
            if (basket.sortingBasketId.equals(id)) {
                return basket;
            }
        }
        throw ApiError.bad("分拣筐不存在");
    }

    /** Name, weight and weight type (0 斤, 1 公斤) of a new or changed basket. */
    private static Object saveBasket(Req req, Basket basket) {
        String name = req.need("name");
        BigDecimal weight = req.needDec("weight");
        Integer type = req.integer("weightType");
        if (weight.signum() < 0 || type == null || type < 0 || type > 1) {
            throw ApiError.bad("分拣筐重量或单位有误");
        }
        basket.name = name;
        basket.weight = weight;
        basket.weightTypeId = type;
        if (basket.sortingBasketId == null) {
            basket.sortingBasketId = req.store.nextId("BK");
            req.store.baskets.add(0, basket); // listed newest first: the screens then select the new one
        }
        return basket.sortingBasketId;
    }
}
