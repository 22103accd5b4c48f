package com.lordator.cat.opview.ld.order.dish.dishlist.active;

/**
 * 我的数，购物车
 */
public interface MyOrderpop {
    /**
     * 初始化 Pop
     */
    public abstract void initpop();
}
