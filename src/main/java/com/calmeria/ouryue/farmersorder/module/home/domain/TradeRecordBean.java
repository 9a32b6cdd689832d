/*
 * Models a page of record rows together with summary totals: TradeRecordBean holds a PageInfoBean
 * for the page and a StatBean for the totals. PageInfoBean carries the paging numbers and a list
 * of ResultListBean rows, and each row can point to a CustomerBean holding a name and a mobile
 * number. Every class only stores and returns values; nothing computes, checks or links the fields
 * to one another. Money fields are plain int, so they hold no fractional part and read as 0 when
 * never set.
 */
package com.calmeria.ouryue.farmersorder.module.home.domain;

import java.util.List;

/**
 * Unlike ToDayFarmerOrderToSalesReportBean, TradeRecordBean and its nested classes do not
 * implement Serializable, so Java serialization of an instance throws NotSerializableException.
 */
public class TradeRecordBean {

    /**
     * Both parts start as null and are stored by reference, so a caller must set or null-check
     * pageInfo and stat separately before reading from them.
     */
    private PageInfoBean pageInfo;
    private StatBean stat;

    public PageInfoBean getPageInfo() {
        return pageInfo;
    }

    public void setPageInfo(PageInfoBean pageInfo) {
        this.pageInfo = pageInfo;
    }

    public StatBean getStat() {
        return stat;
    }

    public void setStat(StatBean stat) {
        this.stat = stat;
    }

    /**
     * The class is nested static, so it needs no enclosing TradeRecordBean instance and can be
     * created on its own with new TradeRecordBean.PageInfoBean().
     */
    public static class PageInfoBean {

        /**
         * The four paging ints default to 0 and are set independently. No setter recomputes
         * totalPage from totalCount and pageSize or bounds currentPage by totalPage, so the caller
         * must supply values that agree with each other.
         */
        private int currentPage;
        private int pageSize;
        private int totalCount;
        private int totalPage;
        /**
         * resultList stays null until set. The setter keeps the caller's list object itself, so
         * later changes to that list show through getResultList, and changes made through
         * getResultList show in the caller's list.
         */
        private List<ResultListBean> resultList;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * ResultListBean is nested inside PageInfoBean, so outside code names it
         * TradeRecordBean.PageInfoBean.ResultListBean. The customer type it refers to sits one
         * level up, as TradeRecordBean.CustomerBean.
         */
        public static class ResultListBean {

            private String userWalletRecordId;
            private String serialNumber;
            private String customerId;
            /**
             * Each xxxId int comes with an xxxText String that is set separately. Nothing maps one
             * to the other, so changing an id leaves its text as it was.
             */
            private int paymentTypeId;
            private String paymentTypeText;
            /**
             * The Object fields paymentId, accountId, settleTime, operatorEmployeeName,
             * operatorEmployeeId and isCashierDesk accept any value, so code reading them must
             * check the runtime type before casting.
             */
            private Object paymentId;
            private Object accountId;
            private int typeId;
            private String typeText;
            private int approachId;
            private String approachText;
            private String refId;
            private int statusId;
            private String statusText;
            private String description;
            /**
             * amount, amountBeforeChange and amountAfterChange are stored independently, and no
             * setter checks any relation among them; for example, the values 100, 50 and 200 are
             * accepted as given.
             */
            private int amount;
            private int amountBeforeChange;
            private int amountAfterChange;
            /**
             * creationTime is a String, not a date type, so any text is accepted, and ordering or
             * comparing rows by time needs parsing first.
             */
            private String creationTime;
            private Object settleTime;
            private Object operatorEmployeeName;
            private int operatorTypeId;
            private String operatorTypeText;
            private Object operatorEmployeeId;
            private Object isCashierDesk;
            private int businessTypeId;
            private String businessTypeText;
            /**
             * customer is null until set, so calling getCustomer().getCustomerName() on such a row
             * throws NullPointerException.
             */
            private CustomerBean customer;
            private int walletTypeId;
            private String walletTypeText;

            public String getUserWalletRecordId() {
                return userWalletRecordId;
            }

            public void setUserWalletRecordId(String userWalletRecordId) {
                this.userWalletRecordId = userWalletRecordId;
            }

            public String getSerialNumber() {
                return serialNumber;
            }

            public void setSerialNumber(String serialNumber) {
                this.serialNumber = serialNumber;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public int getPaymentTypeId() {
                return paymentTypeId;
            }

            public void setPaymentTypeId(int paymentTypeId) {
                this.paymentTypeId = paymentTypeId;
            }

            public String getPaymentTypeText() {
                return paymentTypeText;
            }

            public void setPaymentTypeText(String paymentTypeText) {
                this.paymentTypeText = paymentTypeText;
            }

            public Object getPaymentId() {
                return paymentId;
            }

            public void setPaymentId(Object paymentId) {
                this.paymentId = paymentId;
            }

            public int getWalletTypeId() {
                return walletTypeId;
            }

            public void setWalletTypeId(int walletTypeId) {
                this.walletTypeId = walletTypeId;
            }

            public String getWalletTypeText() {
                return walletTypeText;
            }

            public void setWalletTypeText(String walletTypeText) {
                this.walletTypeText = walletTypeText;
            }

            public Object getAccountId() {
                return accountId;
            }

            public void setAccountId(Object accountId) {
                this.accountId = accountId;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getTypeText() {
                return typeText;
            }

            public void setTypeText(String typeText) {
                this.typeText = typeText;
            }

            public int getApproachId() {
                return approachId;
            }

            public void setApproachId(int approachId) {
                this.approachId = approachId;
            }

            public String getApproachText() {
                return approachText;
            }

            public void setApproachText(String approachText) {
                this.approachText = approachText;
            }

            public String getRefId() {
                return refId;
            }

            public void setRefId(String refId) {
                this.refId = refId;
            }

            public int getStatusId() {
                return statusId;
            }

            public void setStatusId(int statusId) {
                this.statusId = statusId;
            }

            public String getStatusText() {
                return statusText;
            }

            public void setStatusText(String statusText) {
                this.statusText = statusText;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getAmountBeforeChange() {
                return amountBeforeChange;
            }

            public void setAmountBeforeChange(int amountBeforeChange) {
                this.amountBeforeChange = amountBeforeChange;
            }

            public int getAmountAfterChange() {
                return amountAfterChange;
            }

            public void setAmountAfterChange(int amountAfterChange) {
                this.amountAfterChange = amountAfterChange;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public Object getSettleTime() {
                return settleTime;
            }

            public void setSettleTime(Object settleTime) {
                this.settleTime = settleTime;
            }

            public Object getOperatorEmployeeName() {
                return operatorEmployeeName;
            }

            public void setOperatorEmployeeName(Object operatorEmployeeName) {
                this.operatorEmployeeName = operatorEmployeeName;
            }

            public int getOperatorTypeId() {
                return operatorTypeId;
            }

            public void setOperatorTypeId(int operatorTypeId) {
                this.operatorTypeId = operatorTypeId;
            }

            public String getOperatorTypeText() {
                return operatorTypeText;
            }

            public void setOperatorTypeText(String operatorTypeText) {
                this.operatorTypeText = operatorTypeText;
            }

            public Object getOperatorEmployeeId() {
                return operatorEmployeeId;
            }

            public void setOperatorEmployeeId(Object operatorEmployeeId) {
                this.operatorEmployeeId = operatorEmployeeId;
            }

            public Object getIsCashierDesk() {
                return isCashierDesk;
            }

            public void setIsCashierDesk(Object isCashierDesk) {
                this.isCashierDesk = isCashierDesk;
            }

            public int getBusinessTypeId() {
                return businessTypeId;
            }

            public void setBusinessTypeId(int businessTypeId) {
                this.businessTypeId = businessTypeId;
            }

            public String getBusinessTypeText() {
                return businessTypeText;
            }

            public void setBusinessTypeText(String businessTypeText) {
                this.businessTypeText = businessTypeText;
            }

            public CustomerBean getCustomer() {
                return customer;
            }

            public void setCustomer(CustomerBean customer) {
                this.customer = customer;
            }

        }

    }

    /**
     * CustomerBean is declared on TradeRecordBean rather than inside ResultListBean, yet within
     * this class it is used only as the type of ResultListBean.customer.
     */
    public static class CustomerBean {

        /**
         * Both values are plain Strings with no format check, so principalMobile keeps whatever
         * text is set, including spaces or null.
         */
        private String customerName;
        private String principalMobile;

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getPrincipalMobile() {
            return principalMobile;
        }

        public void setPrincipalMobile(String principalMobile) {
            this.principalMobile = principalMobile;
        }
    }

    /**
     * StatBean holds three int totals that default to 0 and are set one by one. Nothing checks how
     * amount relates to incomeAmount and expendAmount, so values such as 0, 300 and 120 are stored
     * unchanged.
     */
    public static class StatBean {

        /**
         * Being int, each total is limited to 2147483647, and any sum a caller computes past that
         * wraps around silently before it is stored here.
         */
        private int amount;
        private int incomeAmount;
        private int expendAmount;

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public int getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(int incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public int getExpendAmount() {
            return expendAmount;
        }

        public void setExpendAmount(int expendAmount) {
            this.expendAmount = expendAmount;
        }
    }
}
