/*
 * Subclass of CommentBusinessActivity whose onCOCreate override only delegates upward.
 */
package com.lordator.cat.opview.ld.evaluation.goeval.active;

import android.os.Bundle;

public class CommentOpearActivity extends CommentBusinessActivity {


	@Override
	protected void onCOCreate(Bundle b) {
		super.onCOCreate(b);
	}

}
