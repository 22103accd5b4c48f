package com.example.mohebasetoolsandroidapplication.tools.content;

import java.util.List;

/**
 * 返回需要保存到数据库的数据
 */
public interface DataProvider {
	List<?> getSaveAbleData();
}
