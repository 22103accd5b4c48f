package com.lordator.android.content;

/**
 * 保存json字段的原始文本: the base library's holder under this package's name.
 */
public class OrignalString extends com.example.mohebasetoolsandroidapplication.tools.content.OrignalString {
}
