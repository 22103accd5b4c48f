/*
 * Adds a callback for when a posted request finishes.
 */
package com.lordator.android.sync;

public interface IRequestPost extends IRequest {

	public void onPostFinish(Class list);

}
