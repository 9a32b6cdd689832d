/*
 * Mirrors one response: pageInfo wraps the order rows and stats carries the total still owed, each
 * nested class matching one JSON object by its keys. Money fields are BigDecimal, so sums and
 * comparisons keep exact cents rather than binary fractions.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.math.BigDecimal;
import java.util.List;

/**
 * A customer's account-period orders from receipt/listAccountPeriodCustomerOrder:
 * {pageInfo:{resultList:[...]}, stats:{unpaidAmount}}.
 */
public class AccountPeriodCustomerOrderBean {

    /**
     * Both stay null until set, so check pageInfo and stats before reading through them.
     */
    private PageInfoBean pageInfo;
    private StatsBean stats;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public StatsBean getStats() {
        return stats;
    }

    public void setStats(StatsBean stats) {
        this.stats = stats;
    }

    /**
     * Holds only the row list; no page number or total count is kept here.
     */
    public static class PageInfoBean {

        private List<ResultListBean> resultList;

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * One unpaid or partly paid order. The receipt dialog rewrites actualAmount and
         * discountAmount with what this receipt pays on the order.
         */
        public static class ResultListBean {

            private String sellOrderId;
            private String deliveryTime;
            /**
             * Add amounts with add() and test against zero with compareTo, since equals treats
             * 10.0 and 10.00 as different values.
             */
            private BigDecimal unpaidAmount;
            private BigDecimal actualAmount;
            private BigDecimal discountAmount;

            public String getSellOrderId() {
                return sellOrderId;
            }

            public void setSellOrderId(String sellOrderId) {
                this.sellOrderId = sellOrderId;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public BigDecimal getUnpaidAmount() {
                return unpaidAmount;
            }

            public void setUnpaidAmount(BigDecimal unpaidAmount) {
                this.unpaidAmount = unpaidAmount;
            }

            public BigDecimal getActualAmount() {
                return actualAmount;
            }

            public void setActualAmount(BigDecimal actualAmount) {
                this.actualAmount = actualAmount;
            }

            public BigDecimal getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(BigDecimal discountAmount) {
                this.discountAmount = discountAmount;
            }
        }
    }

    /**
     * unpaidAmount is the sum over all the listed orders.
     */
    public static class StatsBean {

        private BigDecimal unpaidAmount;

        /**
         * With rows owing 30.00 and 20.50 the response gives 50.50 here; nothing in this class
         * recomputes it from the rows, and it is null if never set.
         */
        public BigDecimal getUnpaidAmount() {
            return unpaidAmount;
        }

        public void setUnpaidAmount(BigDecimal unpaidAmount) {
            this.unpaidAmount = unpaidAmount;
        }
    }
}
