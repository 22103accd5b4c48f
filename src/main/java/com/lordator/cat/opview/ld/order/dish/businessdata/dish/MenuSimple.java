/*
 * Serializable menu entry carrying a dish's id, name, category, rating, prices, image paths and
 * descriptive text. Most members are plain accessors, but a few derive values. The measure unit is
 * wrapped in a MenuUnit on each read, and a blank big image path falls back to one built from the
 * small path. The category and id form a combined key, and the hash code is taken from the
 * toString text.
 */
package com.lordator.cat.opview.ld.order.dish.businessdata.dish;

import com.lordator.cat.tools.dishtools.MenuUnit;

import java.io.Serializable;

public class MenuSimple implements Serializable {

    // 编号
    private int id;
    // 名称
    private String name;
    // 类别id
    private int classificationId;
    // 评分
    private float evaluate;
    // 是否套餐
    private int isPackages;
    // 计量单位
    private int measureUnit;

    // 大图
    private String bigImgPath;

    public int getIsPackages() {
        return isPackages;
    }

    public void setIsPackages(int isPackages) {
        this.isPackages = isPackages;
    }

    /**
     * Builds a new MenuUnit from the stored int on every call, so two calls return distinct
     * objects made from the same value.
     */
    public MenuUnit getMeasureUnit() {
        return new MenuUnit(measureUnit);
    }

    public void setMeasureUnit(int measureUnit) {
        this.measureUnit = measureUnit;
    }

    private int tasteSortId;

    // 3张图
    private String smallImgPath;
    private String midImgPath;

    private String classificationName = "小瑞"; // 上级（大）菜分类
    private float price; // 传递到购物车为 实际点菜价格 传递万商品菜单为 原价
    private float vipPrice; // vip折扣
    private int practiceSortId;

    private String description;// 简述
    private String ingredient;// 套餐内容


    public String getBigImgPath() {
        return bigImgPath;
    }

    /**
     * A null, whitespace-only or placeholder-text value is replaced by the small path with every
     * "small" turned into "big", e.g. "/img/small/a.jpg" becomes "/img/big/a.jpg". That fallback
     * reads smallImgPath, so setSmallImgPath must run first; if it is still null here, a
     * NullPointerException is thrown.
     */
    public void setBigImgPath(String bigImgPath) {
        this.bigImgPath = (bigImgPath == null || bigImgPath.trim().length() == 0 || bigImgPath.equals("暂无数据"))
                ? this.smallImgPath.replace("small", "big")
                : bigImgPath;
    }

    public String getSmallImgPath() {
        return smallImgPath;
    }

    public void setSmallImgPath(String smallImgPath) {
        this.smallImgPath = smallImgPath;
    }

    public String getMidImgPath() {
        return midImgPath;
    }

    public void setMidImgPath(String midImgPath) {
        this.midImgPath = midImgPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getClassificationId() {
        return classificationId;
    }

    public void setClassificationId(int classificationId) {
        this.classificationId = classificationId;
    }

    public float getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(float evaluate) {
        this.evaluate = evaluate;
    }

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(float vipPrice) {
        this.vipPrice = vipPrice;
    }

    public int getPracticeSortId() {
        return practiceSortId;
    }

    public void setPracticeSortId(int practiceSortId) {
        this.practiceSortId = practiceSortId;
    }

    public int getTasteSortId() {
        return tasteSortId;
    }

    public void setTasteSortId(int tasteSortId) {
        this.tasteSortId = tasteSortId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }


    public String getIngredient() {
        return ingredient;
    }

    public void setIngredient(String ingredient) {
        this.ingredient = ingredient;
    }

    /**
     * Joins category and dish id with an underscore, so category 3 and dish 17 give "3_17"; the
     * same dish id under two categories yields two different keys.
     */
    public String getIdUnique() {
        return classificationId + "_" + id;
    }

    /**
     * Prints most fields for logging; hashCode depends on this exact text, so changing the format
     * also changes every hash.
     */
    @Override
    public String toString() {
        return "MenuSimple [estimateNum=" + "" + ",estimateStatus=" + id + ""
                + ", name=" + name + ",isPackages=" + "" + ", classificationId="
                + classificationId + ", evaluate=" + evaluate + "bigImgPath" + bigImgPath + "smallImgPath" + smallImgPath
                + ", midImgPath=" + midImgPath + ", classificationName=" + classificationName + ", price=" + price + ", vipPrice=" + vipPrice
                + ", practiceSortId=" + practiceSortId + ", tasteSortId=" + tasteSortId + ", description=" + description
                + ", ingredient=" + ingredient + "]";
    }


    /**
     * Hashes the toString text, so the value changes whenever any printed field changes; equals is
     * not overridden, so equality stays by identity while the hash follows content.
     */
    @Override
    public int hashCode() {
        return this.toString().hashCode();
    }

}
