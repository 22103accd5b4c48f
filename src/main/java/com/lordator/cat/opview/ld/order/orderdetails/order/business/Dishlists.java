/*
 * Holds one ordered dish line as a serializable bean: price, subtotal, order and payment flags,
 * and the taste, cooking-practice, diet and package-item lists chosen for it. Most members are
 * plain accessors. Two derive values: getMeasureUnit wraps the stored int code in a MenuUnit, and
 * getPackMenu copies the dish's identity, image and price into a PackMenu. No method computes
 * total from price, so callers must set the subtotal themselves.
 */
package com.lordator.cat.opview.ld.order.orderdetails.order.business;

import com.lordator.cat.opview.ld.discount.details.entity.PackMenu;
import com.lordator.cat.opview.ld.order.form.CookingPackage;
import com.lordator.cat.opview.ld.order.form.CookingPracticeList;
import com.lordator.cat.tools.dishtools.MenuUnit;

import java.io.Serializable;
import java.util.List;

/**
 * 点菜
 */
public class Dishlists implements Serializable {

    private String bigImgPath;                //图片

    private int dishId;                       //dishid

    private String dishName;                  //菜名

    private float price;                      //单价

    private int measureUnit;                  //计价单位

    /**
     * Stored independently of price; nothing here multiplies price by a quantity, so setTotal is
     * the only way this value changes.
     */
    private float total;                      //小计

    private int isOrder = 0;                  //点菜状态

    private int isPay = 0;

    /**
     * These lists are kept by reference: setters store the caller's list and getters return that
     * same object. Serializing this object succeeds only if the list implementations and their
     * elements are serializable.
     */
    private List<CookingPracticeList> tasteList;        //口味列表

    private List<CookingPracticeList> cookingPracticeList;//做法列表

    private List<CookingPracticeList> dietList;             //忌口列表

    private List<CookingPackage> packagedisheslist;         //单品列表

    private int orderDishesType;      // 菜品类型

    private String comment;


    public int getOrderDishesType() {
        return orderDishesType;
    }

    public void setOrderDishesType(int orderDishesType) {
        this.orderDishesType = orderDishesType;
    }

    /**
     * Builds a fresh MenuUnit from the raw int on every call, so the getter's type differs from
     * the setter's int parameter.
     */
    public MenuUnit getMeasureUnit() {
        return new MenuUnit(measureUnit);
    }

    public void setMeasureUnit(int measureUnit) {
        this.measureUnit = measureUnit;
    }

    public int getDishId() {
        return dishId;
    }

    public void setDishId(int dishId) {
        this.dishId = dishId;
    }

    public String getDishName() {
        return dishName;
    }

    public void setDishName(String dishName) {
        this.dishName = dishName;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public int getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(int isOrder) {
        this.isOrder = isOrder;
    }

    /**
     * Creates a new PackMenu on each call and fills only image, id, name, price and unit. The unit
     * goes in as its decimal text, so a measureUnit of 3 becomes "3". Subtotal, flags, comment and
     * option lists are not carried over.
     */
    public PackMenu getPackMenu() {
        PackMenu pack = new PackMenu();
        pack.setBigImg(bigImgPath);
        pack.setDishId(dishId);
        pack.setDishName(dishName);
        pack.setPrice(price);
        pack.setMeasureUnit(String.valueOf(measureUnit));
        return pack;
    }

    public String getBigImgPath() {
        return bigImgPath;
    }

    public void setBigImgPath(String bigImgPath) {
        this.bigImgPath = bigImgPath;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    public List<CookingPracticeList> getTasteList() {
        return tasteList;
    }

    public void setTasteList(List<CookingPracticeList> tasteList) {
        this.tasteList = tasteList;
    }

    public List<CookingPracticeList> getCookingPracticeList() {
        return cookingPracticeList;
    }

    public void setCookingPracticeList(List<CookingPracticeList> cookingPracticeList) {
        this.cookingPracticeList = cookingPracticeList;
    }

    public List<CookingPracticeList> getDietList() {
        return dietList;
    }

    public void setDietList(List<CookingPracticeList> dietList) {
        this.dietList = dietList;
    }

    public List<CookingPackage> getPackagedisheslist() {
        return packagedisheslist;
    }

    public void setPackagedisheslist(List<CookingPackage> packagedisheslist) {
        this.packagedisheslist = packagedisheslist;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
