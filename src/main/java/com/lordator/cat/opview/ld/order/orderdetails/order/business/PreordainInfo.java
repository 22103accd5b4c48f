/*
 * Carries the details of one table reservation as a plain bean with get/set pairs and no
 * validation: party size, desk, deposit, booking and creation times, contact data, status and
 * cancellation reason. Unlike Dishlists it is not Serializable. Its toString hands the whole
 * object to ObjectAnalyzer rather than formatting fields itself.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.business;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

public class PreordainInfo {
    /**
     * Party size, booking time and creation time are kept as strings, so nothing here parses or
     * checks them; a value such as "abc" is stored as given.
     */
    private String peopleNum;              //预约人数

    private String deskSortName;           //桌位类型

    private float deposit;                 //预约金

    private String bookTime;               //预约时间

    private String deskName;               //桌台号

    /**
     * actionType, preordainId and preordainStatus are raw ints with no range check. With no
     * constructor they start at 0 until set, and the string fields start at null.
     */
    private int actionType;                //动作类型

    private String createTime;             //交易时间

    private String userName;               //用户姓名

    private String telephone;              //联系方式

    private String comment;                //备注

    private int preordainId;               //预约ID

    private int preordainStatus;           //预约状态

    private String cancelReason;           //取消原因

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getDeskSortName() {
        return deskSortName;
    }

    public void setDeskSortName(String deskSortName) {
        this.deskSortName = deskSortName;
    }

    public float getDeposit() {
        return deposit;
    }

    public void setDeposit(float deposit) {
        this.deposit = deposit;
    }

    public String getBookTime() {
        return bookTime;
    }

    public void setBookTime(String bookTime) {
        this.bookTime = bookTime;
    }

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getPreordainStatus() {
        return preordainStatus;
    }

    public void setPreordainStatus(int preordainStatus) {
        this.preordainStatus = preordainStatus;
    }

    /**
     * Delegates all formatting to ObjectAnalyzer by passing this instance, so the output depends
     * on that helper rather than on a field list kept here.
     */
    @Override
    public String toString() {
        return ObjectAnalyzer.toString(this);
    }

    public int getPreordainId() {
        return preordainId;
    }

    public void setPreordainId(int preordainId) {
        this.preordainId = preordainId;
    }

    public String getDeskName() {
        return deskName;
    }

    public void setDeskName(String deskName) {
        this.deskName = deskName;
    }
}
