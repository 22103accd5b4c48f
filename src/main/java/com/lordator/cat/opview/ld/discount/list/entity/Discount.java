package com.lordator.cat.opview.ld.discount.list.entity;

/**
 * An entry of DiscountList.menuList; nothing reads its fields.
 */
public class Discount {
}
