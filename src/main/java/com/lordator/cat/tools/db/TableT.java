package com.lordator.cat.tools.db;

/**
 * 数据表的一行: the app's row base, the base library's row type under the app's package.
 */
@SuppressWarnings("serial")
public abstract class TableT extends com.example.mohebasetoolsandroidapplication.tools.db.assets.TableT {
}
