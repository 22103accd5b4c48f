package com.lordator.android.content;

/**
 * 对象和数据库行之间的转换: the base library's mapper under this package's name.
 */
public class ContentMapper extends com.example.mohebasetoolsandroidapplication.tools.content.ContentMapper {
}
