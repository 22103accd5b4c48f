package com.lordator.cat.opview.ld.order.dish.businessdata.dish;

/**
 * Any stored or compared ordinal depends on this declaration order.
 */
public enum MenuStatus {
    MENU_NORMAL, // 正常
    MENU_CLEAR, // 清場
    MENU_DEL     // 刪除
}
