package com.example.mohebasetoolsandroidapplication.tools.db.assets;

import java.io.Serializable;

/**
 * 数据表的一行
 */
public abstract class TableT implements Serializable {

	public abstract int getId();
}
