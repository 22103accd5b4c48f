package com.lordator.cat.opview.ld.my.noeval.business;

import java.io.Serializable;

public class PayInfo implements Serializable {
    private int orderId;

    private int preordainId;
    private int takeawayId;
    private int comeFrom;

    private int payId;
    private String payTime;//时间
    private float payCash;//消费金额
    private int payType;
    private String restaurantName;
    private int restaurantId;
    private float account;
    private int businessId;
    private int isComment;
    private String time;
    private float sendPrice;
    private int payRecordId;

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getOrderId() {
        return orderId;
    }
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getPayId() {
        return payId;
    }

    public int getPreordainId() {
        return preordainId;
    }

    public void setPreordainId(int preordainId) {
        this.preordainId = preordainId;
    }

    public int getTakeawayId() {
        return takeawayId;
    }

    public void setTakeawayId(int takeawayId) {
        this.takeawayId = takeawayId;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public float getPayCash() {
        return payCash;
    }

    public void setPayCash(float payCash) {
        this.payCash = payCash;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public int getRestaurantId() {
        return restaurantId;
    }

    public void setRestaurantId(int restaurantId) {
        this.restaurantId = restaurantId;
    }

    public float getAccount() {
        return account;
    }

    public void setAccount(float account) {
        this.account = account;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public float getSendPrice() {
        return sendPrice;
    }

    public void setSendPrice(float sendPrice) {
        this.sendPrice = sendPrice;
    }

    public int getId(){
        int id;
        switch (comeFrom){
            case 1:
                id=orderId;
                break;
            case 2:
                id=preordainId;
                break;
            case 3:
                id=takeawayId;
                break;
            case 4:
                id=orderId;
                break;
            default:
                id=0;
                break;
        }
        return id;
    }

    public int getPayRecordId() {
        return payRecordId;
    }

    public void setPayRecordId(int payRecordId) {
        this.payRecordId = payRecordId;
    }
}
