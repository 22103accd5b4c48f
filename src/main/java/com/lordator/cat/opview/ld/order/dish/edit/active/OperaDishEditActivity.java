/*
 * Subclass of BusinessDishEditActivity whose odOnCreate override only calls the parent's empty
 * hook.
 */
package com.lordator.cat.opview.ld.order.dish.edit.active;

import android.os.Bundle;

public class OperaDishEditActivity extends BusinessDishEditActivity
{
	@Override
	protected void odOnCreate(Bundle savedInstanceState)
	{
		super.odOnCreate(savedInstanceState);
	}

}
