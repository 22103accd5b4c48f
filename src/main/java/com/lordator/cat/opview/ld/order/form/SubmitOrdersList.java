/*
 * A plain ArrayList subtype; MenuInfoType is only its type parameter.
 */
package com.lordator.cat.opview.ld.order.form;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class SubmitOrdersList<MenuInfoType> extends  ArrayList<MenuInfoType>{
}
