package com.lordator.cat.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.login.active.OperationLoginActivity;
import com.lordator.cat.opview.ld.newhome.tab.activity.NewTabActivity;
import com.lordator.cat.opview.ld.registration.fast.BusinessFastRegtActivity;
import com.lordator.cat.opview.ld.welecome.guide.GuidePageActivity;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The first run: the splash opens the guide, whose three pages lead on to the tabs, the login and the registration. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlatformTabHost.class)
public class GuidePageTest {

	private StandInServer server;

	@Before
	public void startServer() throws Exception {
		server = new StandInServer();
		int port = server.start(0);
		WelecomeActivity.kaifa = true;
		Activity setIp = StartPath.next(StartPath.launch());
		StartPath.confirm(StartPath.setServer(setIp, port));
		splash = StartPath.next(setIp);
	}

	private Activity splash;

	@After
	public void stopServer() {
		server.stop();
	}

	private static Activity lastPage(Activity guide) {
		((ViewPager) guide.findViewById(R.id.viewPager_lib)).setCurrentItem(2, false);
		StartPath.settle();
		return guide;
	}

	@Test
	public void firstRunGuideLeadsToTabsLoginAndRegistration() {
		Activity guide = StartPath.next(splash);
		assertTrue(guide instanceof GuidePageActivity);
		ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager_lib);
		assertEquals(3, pager.getAdapter().getCount());
		lastPage(guide).findViewById(R.id.bt_login).performClick();
		// StartPath.next really starts the tabs screen, under the PlatformTabHost shadow from
		// @Config.
		assertTrue(StartPath.next(guide) instanceof NewTabActivity);

		Activity again = StartPath.start(guide.getIntent());
		lastPage(again).findViewById(R.id.bt_gotologin).performClick();
		// The intent is read straight from the shadow, so the login screen itself is not started.
		Intent login = shadowOf(again).getNextStartedActivity();
		assertEquals(OperationLoginActivity.class.getName(), login.getComponent().getClassName());
		assertTrue(login.getBooleanExtra("fromGuide", false));

		again = StartPath.start(guide.getIntent());
		lastPage(again).findViewById(R.id.bt_gotoregist).performClick();
		Intent regist = shadowOf(again).getNextStartedActivity();
		assertEquals(BusinessFastRegtActivity.class.getName(), regist.getComponent().getClassName());
		assertTrue(regist.getBooleanExtra("fromGuide", false));
	}
}
