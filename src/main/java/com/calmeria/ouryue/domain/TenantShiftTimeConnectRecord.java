/*
 * Holds one shift handover record as a mutable bean: identifiers, names, times and device names as
 * plain strings, plus two nested objects, an employee snapshot and a handover report that itself
 * nests a breakdown by payment method. There is no logic beyond storing and returning values, so
 * every field starts at its Java default (null for references, 0 for int) until its setter is
 * called. Nothing checks ranges or formats, or that totals agree with their parts. Callers fill
 * the object through setters in any order and read it back through the matching getters, which
 * hand back the stored references themselves.
 */
package com.calmeria.ouryue.domain;

import java.math.BigDecimal;
import java.util.Date;

//交接班记录
public class TenantShiftTimeConnectRecord {

    /**
     * Only the implicit no-argument constructor exists, so a new record has a null stcrId; nothing
     * here generates the key or detects duplicates.
     */
    private  String stcrId;          //Id主键
    /**
     * Stored separately from EmployeeBean.shiftTimeId, and setting one never updates the other, so
     * a record can hold two different shift ids if the caller fills them from different sources.
     */
    private String shiftTimeId;      //班次Id
    private String shiftName;        //班次名称
    /**
     * startTime and endTime are raw strings with no parsing, so any text, an empty string or null
     * is accepted, and nothing checks that start comes before end.
     */
    private String startTime;        //开始上班时间
    private String endTime;          //下班时间
    /**
     * operatorEmployeeId is not tied to employee.tenantEmployeeId; both are filled independently,
     * so they need not refer to the same person.
     */
    private String operatorEmployeeId; //操作人Id
    private String operatorEmployeeName; //操作人姓名
    /**
     * upDevice and downDevice are set independently, so one can be filled while the other is still
     * null.
     */
    private String upDevice;         //上班设备名称
    private String downDevice;       //下班设备名称
    private EmployeeBean employee;    //员工信息
    /**
     * Like employee, the report is null until set, so readers must check for null before calling
     * its getters.
     */
    private ReportBean report;       //交接班日结报表
    /**
     * upTime and downTime are separate from startTime and endTime; the class never copies one pair
     * into the other, so each pair has to be set on its own.
     */
    private String upTime;           //上班时间
    private String downTime;         //下班时间


    public String getStcrId() {
        return stcrId;
    }

    public void setStcrId(String stcrId) {
        this.stcrId = stcrId;
    }

    public String getShiftTimeId() {
        return shiftTimeId;
    }

    public void setShiftTimeId(String shiftTimeId) {
        this.shiftTimeId = shiftTimeId;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOperatorEmployeeId() {
        return operatorEmployeeId;
    }

    public void setOperatorEmployeeId(String operatorEmployeeId) {
        this.operatorEmployeeId = operatorEmployeeId;
    }

    public String getOperatorEmployeeName() {
        return operatorEmployeeName;
    }

    public void setOperatorEmployeeName(String operatorEmployeeName) {
        this.operatorEmployeeName = operatorEmployeeName;
    }

    public String getUpDevice() {
        return upDevice;
    }

    public void setUpDevice(String upDevice) {
        this.upDevice = upDevice;
    }

    public String getDownDevice() {
        return downDevice;
    }

    public void setDownDevice(String downDevice) {
        this.downDevice = downDevice;
    }

    /**
     * Returns the stored reference rather than a copy, so a caller that changes the returned bean,
     * for instance through setRealName, changes this record too.
     */
    public EmployeeBean getEmployee() {
        return employee;
    }

    public void setEmployee(EmployeeBean employee) {
        this.employee = employee;
    }

    /**
     * Returns the same ReportBean instance that was set, so edits made through it are visible to
     * every holder of this record.
     */
    public ReportBean getReport() {
        return report;
    }

    public void setReport(ReportBean report) {
        this.report = report;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    /**
     * Static nested class, so it can be created as new TenantShiftTimeConnectRecord.EmployeeBean()
     * without an outer record; it keeps the outer class's plain store-and-return behaviour.
     */
    public static class EmployeeBean {
        private String tenantEmployeeId;    //员工Id
        private String employeeAccount;     //账号
        /**
         * The value is kept and returned exactly as passed in; this class applies no
         * transformation to it.
         */
        private String employeePwd;         //登录密码
        private String mobile;              //手机号
        private String employeeCode;        //员工编码
        private String headPortrait;        //头像
        /**
         * statusId and statusText are never derived from each other, so an unset bean reads
         * statusId 0 and statusText null; keeping the id and text in step is up to whoever fills
         * the bean.
         */
        private int statusId;               //状态Id
        private String statusText;          //状态
        private String realName;            //真实姓名、昵称
        private String tenantRoleId;        //角色Id
        /**
         * creationTime is a string rather than a Date, so no format or time zone is applied on get
         * or set.
         */
        private String creationTime;        //添加时间
        private String shiftTimeId;         //班次Id
        /**
         * Same pairing as status: businessTypeId defaults to 0 and businessTypeText to null, with
         * no mapping between the code and its text here.
         */
        private int businessTypeId;        //业务类型
        private String businessTypeText;   //业务类型文字


        public String getTenantEmployeeId() {
            return tenantEmployeeId;
        }

        public void setTenantEmployeeId(String tenantEmployeeId) {
            this.tenantEmployeeId = tenantEmployeeId;
        }

        public String getEmployeeAccount() {
            return employeeAccount;
        }

        public void setEmployeeAccount(String employeeAccount) {
            this.employeeAccount = employeeAccount;
        }

        public String getEmployeePwd() {
            return employeePwd;
        }

        public void setEmployeePwd(String employeePwd) {
            this.employeePwd = employeePwd;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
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

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTenantRoleId() {
            return tenantRoleId;
        }

        public void setTenantRoleId(String tenantRoleId) {
            this.tenantRoleId = tenantRoleId;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getShiftTimeId() {
            return shiftTimeId;
        }

        public void setShiftTimeId(String shiftTimeId) {
            this.shiftTimeId = shiftTimeId;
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

    }


    /**
     * Static nested container for handover totals. Every amount is a BigDecimal that stays null
     * until set, while every count is a primitive int that reads 0 when unset, so a missing count
     * and a real zero look the same to readers.
     */
    public static class ReportBean {
        /**
         * Points to the payment-method breakdown; it is null until set, and none of the totals in
         * this class are computed from it.
         */
        private FarmerOrderToSalesReport salesReport;//散装订单营销方式报表
        /**
         * The sum described for actualAmount is not calculated here; the setter stores whatever is
         * passed, so the caller must already have added member and anonymous order amounts
         * together.
         */
        private BigDecimal actualAmount;            //实收金额（会员订单与散装订单 实收之和）
        private BigDecimal payableAmount;            //应收金额（会员订单与散装订单 应收之和）
        private BigDecimal cashActualAmount;         //现金实收
        private BigDecimal cashPayableAmount;        //现金应收
        private BigDecimal balancePayableAmount;     //余额应收
        private BigDecimal wxPayableAmount;          //微信应收
        /**
         * Nothing keeps orderCount equal to anonymousOrderCount plus memberOrderCount: setting 5,
         * 2 and 2 is accepted as is, leaving a total that differs from its parts by 1.
         */
        private int orderCount;                      //订单数量（包括会员订单与散装订单）
        private int anonymousOrderCount;             //散装订单数量
        private int memberOrderCount;                //会员订单数量
        /**
         * Return figures sit beside sale figures without being netted against them; for example
         * actualAmount stays 100.00 after actualReturnAmount is set to 20.00, so any net value has
         * to be worked out by the reader.
         */
        private int returnOrderCount;               //退货订单数量（包括会员订单与散装订单）
        private BigDecimal actualReturnAmount;      //实退金额（会员订单与散装订单 实退之和）
        private BigDecimal returnAmount;              //应退金额（会员订单与散装订单 应退之和）
        private BigDecimal cashActualReturnAmount;     //现金实退
        private BigDecimal cashReturnAmount;          //现金应退
        private BigDecimal cashRechargeAmount;         //现金充值
        private BigDecimal discountAmount;             //优惠金额(商品总优惠)
        /**
         * registerCount is an int like the order counts, so it is bounded by int range and can
         * never be null.
         */
        private int registerCount;                     //注册会员数
        private BigDecimal taxAmount;                  //交易额
        private BigDecimal debtAmount;                 //累计应收欠款
        private BigDecimal historyDebtAmount;          //累计未收欠款
        /**
         * Stored as given and not derived from cashActualAmount, cashActualReturnAmount or
         * cashRechargeAmount, so changing any of those leaves this total as it was.
         */
        private BigDecimal cashTotalActualAmount;      //现金合计实收
        private BigDecimal orderActualAmount;          //订单实收金额
        /**
         * Independent of debtAmount and historyDebtAmount; none of the three is recomputed when
         * another is set.
         */
        private BigDecimal totalReceiveAmount;        //累计应收


        public FarmerOrderToSalesReport getSalesReport() {
            return salesReport;
        }

        public void setSalesReport(FarmerOrderToSalesReport salesReport) {
            this.salesReport = salesReport;
        }

        public BigDecimal getActualAmount() {
            return actualAmount;
        }

        public void setActualAmount(BigDecimal actualAmount) {
            this.actualAmount = actualAmount;
        }

        public BigDecimal getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(BigDecimal payableAmount) {
            this.payableAmount = payableAmount;
        }

        public BigDecimal getCashActualAmount() {
            return cashActualAmount;
        }

        public void setCashActualAmount(BigDecimal cashActualAmount) {
            this.cashActualAmount = cashActualAmount;
        }

        public BigDecimal getCashPayableAmount() {
            return cashPayableAmount;
        }

        public void setCashPayableAmount(BigDecimal cashPayableAmount) {
            this.cashPayableAmount = cashPayableAmount;
        }

        public BigDecimal getBalancePayableAmount() {
            return balancePayableAmount;
        }

        public void setBalancePayableAmount(BigDecimal balancePayableAmount) {
            this.balancePayableAmount = balancePayableAmount;
        }

        public BigDecimal getWxPayableAmount() {
            return wxPayableAmount;
        }

        public void setWxPayableAmount(BigDecimal wxPayableAmount) {
            this.wxPayableAmount = wxPayableAmount;
        }

        /**
         * Returns the primitive, so callers get 0 rather than null before setOrderCount has been
         * called.
         */
        public int getOrderCount() {
            return orderCount;
        }

        public void setOrderCount(int orderCount) {
            this.orderCount = orderCount;
        }

        public int getAnonymousOrderCount() {
            return anonymousOrderCount;
        }

        public void setAnonymousOrderCount(int anonymousOrderCount) {
            this.anonymousOrderCount = anonymousOrderCount;
        }

        public int getMemberOrderCount() {
            return memberOrderCount;
        }

        public void setMemberOrderCount(int memberOrderCount) {
            this.memberOrderCount = memberOrderCount;
        }

        public int getReturnOrderCount() {
            return returnOrderCount;
        }

        public void setReturnOrderCount(int returnOrderCount) {
            this.returnOrderCount = returnOrderCount;
        }

        public BigDecimal getActualReturnAmount() {
            return actualReturnAmount;
        }

        public void setActualReturnAmount(BigDecimal actualReturnAmount) {
            this.actualReturnAmount = actualReturnAmount;
        }

        public BigDecimal getReturnAmount() {
            return returnAmount;
        }

        public void setReturnAmount(BigDecimal returnAmount) {
            this.returnAmount = returnAmount;
        }

        public BigDecimal getCashActualReturnAmount() {
            return cashActualReturnAmount;
        }

        public void setCashActualReturnAmount(BigDecimal cashActualReturnAmount) {
            this.cashActualReturnAmount = cashActualReturnAmount;
        }

        public BigDecimal getCashReturnAmount() {
            return cashReturnAmount;
        }

        public void setCashReturnAmount(BigDecimal cashReturnAmount) {
            this.cashReturnAmount = cashReturnAmount;
        }

        public BigDecimal getCashRechargeAmount() {
            return cashRechargeAmount;
        }

        public void setCashRechargeAmount(BigDecimal cashRechargeAmount) {
            this.cashRechargeAmount = cashRechargeAmount;
        }

        public BigDecimal getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(BigDecimal discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getRegisterCount() {
            return registerCount;
        }

        public void setRegisterCount(int registerCount) {
            this.registerCount = registerCount;
        }

        public BigDecimal getTaxAmount() {
            return taxAmount;
        }

        public void setTaxAmount(BigDecimal taxAmount) {
            this.taxAmount = taxAmount;
        }

        public BigDecimal getDebtAmount() {
            return debtAmount;
        }

        public void setDebtAmount(BigDecimal debtAmount) {
            this.debtAmount = debtAmount;
        }

        public BigDecimal getHistoryDebtAmount() {
            return historyDebtAmount;
        }

        public void setHistoryDebtAmount(BigDecimal historyDebtAmount) {
            this.historyDebtAmount = historyDebtAmount;
        }

        public BigDecimal getCashTotalActualAmount() {
            return cashTotalActualAmount;
        }

        public void setCashTotalActualAmount(BigDecimal cashTotalActualAmount) {
            this.cashTotalActualAmount = cashTotalActualAmount;
        }

        public BigDecimal getOrderActualAmount() {
            return orderActualAmount;
        }

        public void setOrderActualAmount(BigDecimal orderActualAmount) {
            this.orderActualAmount = orderActualAmount;
        }

        public BigDecimal getTotalReceiveAmount() {
            return totalReceiveAmount;
        }

        public void setTotalReceiveAmount(BigDecimal totalReceiveAmount) {
            this.totalReceiveAmount = totalReceiveAmount;
        }

        /**
         * Static nested inside ReportBean, so it is referenced as
         * ReportBean.FarmerOrderToSalesReport. Unlike ReportBean, it uses boxed Integer counts, so
         * an unset count reads null rather than 0, and unboxing it into an int throws
         * NullPointerException.
         */
        public static class FarmerOrderToSalesReport{
            /**
             * beginDate and endDate are mutable java.util.Date objects stored and returned by
             * reference, so calling setTime on a returned Date changes the value held here;
             * nothing checks that beginDate is not after endDate.
             */
            private Date beginDate;                  //开始日期
            private Date endDate;                     //结束日期
            /**
             * amount and orderCount are not recomputed from the per-method pairs below; with
             * cashAmount 30 and weChatAmount 70 set, amount stays null until it is set to 100
             * explicitly.
             */
            private BigDecimal amount;                //总金额
            private Integer orderCount;               //总数量
            private BigDecimal receiveAmount;         //累计应收金额
            private BigDecimal debtAmount;            //欠款
            private Integer debtCustomerCount;        //欠款笔数
            /**
             * Each payment method is a pair of an amount and a count set independently, so an
             * amount can be non-null while its count is still null.
             */
            private BigDecimal periodAmount;          //账期支付金额
            private Integer periodCount;              //账期支付笔数
            private BigDecimal balanceAmount;         //余额支付金额
            private Integer balanceCount;             //余额支付笔数
            private BigDecimal aliPayAmount;          //支付宝支付金额
            private Integer aliPayCount;              //支付宝支付笔数
            private BigDecimal weChatAmount;          //微信支付金额
            private Integer weChatCount;              //微信支付笔数
            private BigDecimal cashAmount;            //现金支付金额
            private Integer cashCount;                //现金支付笔数
            private BigDecimal unionPayAmount;        //银联支付金额
            private Integer unionPayCount;            //银联支付笔数
            private BigDecimal codAmount;             //货到付款支付金额
            private Integer codCount;                 //货到付款笔数
            private BigDecimal otherAmount;           //其他支付金额
            private Integer otherCount;               //其他支付笔数
            /**
             * A separate field from ReportBean.discountAmount despite the shared name; setting one
             * leaves the other unchanged.
             */
            private BigDecimal discountAmount;        //抹零

            /**
             * Returns the stored Date itself, which is the same object the caller passed to
             * setBeginDate.
             */
            public Date getBeginDate() {
                return beginDate;
            }

            public void setBeginDate(Date beginDate) {
                this.beginDate = beginDate;
            }

            public Date getEndDate() {
                return endDate;
            }

            public void setEndDate(Date endDate) {
                this.endDate = endDate;
            }

            public BigDecimal getAmount() {
                return amount;
            }

            public void setAmount(BigDecimal amount) {
                this.amount = amount;
            }

            /**
             * Returns Integer, while ReportBean.getOrderCount returns int, so code copying one
             * into the other must handle the null case first.
             */
            public Integer getOrderCount() {
                return orderCount;
            }

            public void setOrderCount(Integer orderCount) {
                this.orderCount = orderCount;
            }

            public BigDecimal getReceiveAmount() {
                return receiveAmount;
            }

            public void setReceiveAmount(BigDecimal receiveAmount) {
                this.receiveAmount = receiveAmount;
            }

            public BigDecimal getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(BigDecimal debtAmount) {
                this.debtAmount = debtAmount;
            }

            public Integer getDebtCustomerCount() {
                return debtCustomerCount;
            }

            public void setDebtCustomerCount(Integer debtCustomerCount) {
                this.debtCustomerCount = debtCustomerCount;
            }

            public BigDecimal getPeriodAmount() {
                return periodAmount;
            }

            public void setPeriodAmount(BigDecimal periodAmount) {
                this.periodAmount = periodAmount;
            }

            public Integer getPeriodCount() {
                return periodCount;
            }

            public void setPeriodCount(Integer periodCount) {
                this.periodCount = periodCount;
            }

            public BigDecimal getBalanceAmount() {
                return balanceAmount;
            }

            public void setBalanceAmount(BigDecimal balanceAmount) {
                this.balanceAmount = balanceAmount;
            }

            public Integer getBalanceCount() {
                return balanceCount;
            }

            public void setBalanceCount(Integer balanceCount) {
                this.balanceCount = balanceCount;
            }

            public BigDecimal getAliPayAmount() {
                return aliPayAmount;
            }

            public void setAliPayAmount(BigDecimal aliPayAmount) {
                this.aliPayAmount = aliPayAmount;
            }

            public Integer getAliPayCount() {
                return aliPayCount;
            }

            public void setAliPayCount(Integer aliPayCount) {
                this.aliPayCount = aliPayCount;
            }

            public BigDecimal getWeChatAmount() {
                return weChatAmount;
            }

            public void setWeChatAmount(BigDecimal weChatAmount) {
                this.weChatAmount = weChatAmount;
            }

            public Integer getWeChatCount() {
                return weChatCount;
            }

            public void setWeChatCount(Integer weChatCount) {
                this.weChatCount = weChatCount;
            }

            public BigDecimal getCashAmount() {
                return cashAmount;
            }

            public void setCashAmount(BigDecimal cashAmount) {
                this.cashAmount = cashAmount;
            }

            public Integer getCashCount() {
                return cashCount;
            }

            public void setCashCount(Integer cashCount) {
                this.cashCount = cashCount;
            }

            public BigDecimal getUnionPayAmount() {
                return unionPayAmount;
            }

            public void setUnionPayAmount(BigDecimal unionPayAmount) {
                this.unionPayAmount = unionPayAmount;
            }

            public Integer getUnionPayCount() {
                return unionPayCount;
            }

            public void setUnionPayCount(Integer unionPayCount) {
                this.unionPayCount = unionPayCount;
            }

            public BigDecimal getCodAmount() {
                return codAmount;
            }

            public void setCodAmount(BigDecimal codAmount) {
                this.codAmount = codAmount;
            }

            public Integer getCodCount() {
                return codCount;
            }

            public void setCodCount(Integer codCount) {
                this.codCount = codCount;
            }

            public BigDecimal getOtherAmount() {
                return otherAmount;
            }

            public void setOtherAmount(BigDecimal otherAmount) {
                this.otherAmount = otherAmount;
            }

            public Integer getOtherCount() {
                return otherCount;
            }

            public void setOtherCount(Integer otherCount) {
                this.otherCount = otherCount;
            }

            /**
             * Returns null until setDiscountAmount is called, since BigDecimal fields have no zero
             * default here; callers summing it with other amounts must treat null separately.
             */
            public BigDecimal getDiscountAmount() {
                return discountAmount;
            }

            public void setDiscountAmount(BigDecimal discountAmount) {
                this.discountAmount = discountAmount;
            }
        }
    }

}
