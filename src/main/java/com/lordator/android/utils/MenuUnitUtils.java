/*
 * Loads the menu unit names once from a string array resource into a lazily created singleton and
 * maps unit codes to names and to counting types. init must run before getUnitString, which
 * otherwise throws.
 */
package com.lordator.android.utils;

import android.content.Context;

import com.cytalin.android.R;
import com.lordator.android.rest.MenuUnit;

/**
 * 用来维护menu的Unit的类
 *
 */
public class MenuUnitUtils {
    private static MenuUnitUtils sUnit;

    private String[] unitString = new String[0];
    private MenuUnitUtils(Context context) {
        unitString = context.getResources().getStringArray(R.array.array_menus_unit);
    }

    /**
     * Only the first call loads the array; later calls keep it even when given another context.
     */
    public static void init(Context context) {
        if (sUnit == null) {
            sUnit = new MenuUnitUtils(context);
        }
    }

    /**
     * A code at or past the end maps to the first entry, e.g. code 9 with 5 units returns
     * units[0]; a negative code, or an empty array, still throws.
     */
    public static String getUnitString(int code) {
        if (sUnit == null) {
            throw new NullPointerException("MenuUnit not init");
        }
        String[] units = sUnit.getUnitString();
        // 大于数组长度，返回数组首元素
        if (code >= units.length) {
            return units[0];
        }
        return units[code];
    }

    /**
     * 获取菜品计量类型
     */
    public static MenuUnit.MenuTotalType getMenuKind(MenuUnit unit) {
        // Codes 4–6 count kinds, 1–3 count quantities and 7 means no total; any other code keeps
        // the MENU_NUM default.
        MenuUnit.MenuTotalType type = MenuUnit.MenuTotalType.MENU_NUM;

        switch (unit.getCode()) {
            case 4:
            case 5:
            case 6:
                type = MenuUnit.MenuTotalType.MENU_KIND;
                break;
            case 1:
            case 2:
            case 3:
                type = MenuUnit.MenuTotalType.MENU_NUM;
                break;
            case 7:
                type = MenuUnit.MenuTotalType.MENU_NO_TOTAL;
        }
        return type;
    }

    public static MenuUnitUtils getsUnit() {
        return sUnit;
    }

    public static void setsUnit(MenuUnitUtils sUnit) {
        MenuUnitUtils.sUnit = sUnit;
    }

    public String[] getUnitString() {
        return unitString;
    }

    public void setsUnitString(String[] sUnitString) {
        this.unitString = sUnitString;
    }
}
