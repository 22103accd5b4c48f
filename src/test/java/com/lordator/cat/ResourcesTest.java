/*
 * Pins the numbers the committed R class gives two resources, and reads the app name through the
 * application by its raw number. A packaging step that renumbered resources would fail here.
 */
package com.lordator.cat;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The resources that aapt packages keep the numbers that the committed R gives. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

	@Test
	public void givenNumbersSurvivePackaging() {
		Application app = RuntimeEnvironment.getApplication();
		assertEquals(0x7f0b0000, R.string.app_name);
		assertEquals(0x7f070528, R.id.reset);
		assertEquals("订餐", app.getString(0x7f0b0000));
	}
}
