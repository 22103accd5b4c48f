/*
 * Wraps a list of MenuSimple entries and hands that same list out as the data this DataProvider
 * supplies for saving.
 */
package com.lordator.cat.opview.ld.order.dish.businessdata.dish;

import com.example.mohebasetoolsandroidapplication.tools.content.DataProvider;

import java.util.List;

public class MenuSimpleList implements DataProvider {
    private List<MenuSimple> menuListAll;

    @Override
    public List<MenuSimple> getSaveAbleData() {
        return menuListAll;
    }


}
