package com.lordator.cat.opview.ld.my.noeval.entity;

public class Evaluate {
    private String doingTime;
    private float payCash;//消费金额

    private int orderId;
    private int comeFrom;
    private int takeawayId;
    private int preordainId;

    private String restaurantName;
    private int restaurantId;

    public String getDoingTime() {
        return doingTime;
    }

    public void setDoingTime(String doingTime) {
        this.doingTime = doingTime;
    }

    public float getPayCash() {
        return payCash;
    }

    public void setPayCash(float payCash) {
        this.payCash = payCash;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getComeFrom() {
        return comeFrom;
    }

    public void setComeFrom(int comeFrom) {
        this.comeFrom = comeFrom;
    }

    public int getTakeawayId() {
        return takeawayId;
    }

    public void setTakeawayId(int takeawayId) {
        this.takeawayId = takeawayId;
    }

    public int getPreordainId() {
        return preordainId;
    }

    public void setPreordainId(int preordainId) {
        this.preordainId = preordainId;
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
}
