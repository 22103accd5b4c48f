package com.lordator.android.utils;

/**
 * 字符串工具: the base library's StringUtils under this package's name.
 */
public class StringUtils extends com.example.mohebasetoolsandroidapplication.tools.utils.StringUtils {
}
