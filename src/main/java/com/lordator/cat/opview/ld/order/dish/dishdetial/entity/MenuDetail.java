/*
 * Plain data holder for one dish's details, filled from the dish-detail response and read by
 * DishDetailNew. Each field has a getter and setter that read or replace it directly, and toString
 * delegates to ObjectAnalyzer.
 */
package com.lordator.cat.opview.ld.order.dish.dishdetial.entity;

import com.lordator.cat.tools.ldtools.ObjectAnalyzer;

import java.util.ArrayList;
import java.util.List;

/**
 * 菜单详情
 */
public class MenuDetail {
	private int id;
	private int practiceSortId;
	private int tasteSortId;
	private String name;
	/**
	 * price and vipPrice are floats, so sums of them carry float rounding; for example 0.1f plus
	 * 0.2f is not exactly 0.3f.
	 */
	private float price;
	private float vipPrice;
	private int dishesState;
	private String description;
	private String ingredient;
	private float evaluate;
	private float evaluat;
	private int measureUnit;
	private String total;

	/**
	 * Each image list starts as an empty ArrayList, so its getter returns an empty list, not null,
	 * until a setter stores null; DishDetailNew.initBitmap reads only index 0 of midImgPathList.
	 */
	private List<String> bigImgPathList = new ArrayList<String>();
	private List<String> smallImgPathList = new ArrayList<String>();
	private List<String> midImgPathList = new ArrayList<String>();

	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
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
	public int getDishesState() {
		return dishesState;
	}
	public void setDishesState(int dishesState) {
		this.dishesState = dishesState;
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
	public List<String> getBigImgPathList() {
		return bigImgPathList;
	}
	/**
	 * The list setters keep the caller's list reference, so later changes to that list show
	 * through this object.
	 */
	public void setBigImgPathList(List<String> bigImgPathList) {
		this.bigImgPathList = bigImgPathList;
	}
	public List<String> getSmallImgPathList() {
		return smallImgPathList;
	}
	public void setSmallImgPathList(List<String> smallImgPathList) {
		this.smallImgPathList = smallImgPathList;
	}
	public float getEvaluat() {
		return evaluat;
	}
	public void setEvaluat(float evaluat) {
		this.evaluat = evaluat;
	}
	public float getEvaluate() {
		return evaluate;
	}
	public void setEvaluate(float evaluate) {
		this.evaluate = evaluate;
	}
	public int getMeasureUnit() {
		return measureUnit;
	}
	public void setMeasureUnit(int measureUnit) {
		this.measureUnit = measureUnit;
	}
	public String getTotal() {
		return total;
	}
	public void setTotal(String total) {
		this.total = total;
	}
	public List<String> getMidImgPathList() {
		return midImgPathList;
	}
	public void setMidImgPathList(List<String> midImgPathList) {
		this.midImgPathList = midImgPathList;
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
	@Override
	public String toString() {

		// toString hands this instance to ObjectAnalyzer, so the output format is set there, not
		// in this class.
		return ObjectAnalyzer.toString(this);
	}
}
