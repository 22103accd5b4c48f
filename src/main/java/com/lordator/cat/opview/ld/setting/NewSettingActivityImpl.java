/*
 * Lets settings pages switch the pager and record which page is current.
 */
package com.lordator.cat.opview.ld.setting;

public interface NewSettingActivityImpl {
	void setCurrentItem(int position);
	
	void setPosition(int position);
}
