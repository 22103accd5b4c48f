/*
 * Marker interface for the text screen that adds nothing to LDKJBaseInterface; BussinessTextAction
 * casts its context to it to reach doTask.
 */
package com.example.mohebasetoolsandroidapplication.textbase.text.textactive.impl;

import com.example.mohebasetoolsandroidapplication.tools.activity.LDKJBaseInterface;

public interface TextActivityImpl extends LDKJBaseInterface{

}
