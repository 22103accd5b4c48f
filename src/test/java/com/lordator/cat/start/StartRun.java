/*
 * Screens go to the directory named by the screens system property, or target/screens, and the
 * port comes from standin.port, with 0 passed when that is unset. Unlike StartPathTest it leaves
 * "First" as the app has it, so the second splash leads to the guide pager, each of whose pages is
 * shot before its login button leads on to the tabs. The server is stopped in a finally block, so
 * a failing step does not leave it running.
 */
package com.lordator.cat.start;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;

import com.lordator.cat.R;
import com.lordator.cat.opview.ld.welecome.splash.active.WelecomeActivity;
import com.lordator.cat.stub.StandInServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command (mvn -B test -Dtest=StartRun): starts the stand-in server, launches the app from its
 * launcher, types the server's address into the server setting, and saves each screen it reaches in target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi", shadows = PlatformTabHost.class)
public class StartRun {

	@Test
	public void run() throws Exception {
		File dir = new File(System.getProperty("screens", "target/screens"));
		StandInServer server = new StandInServer();
		// Integer.getInteger reads a system property, so -Dstandin.port fixes the port; the
		// returned value is the one that setServer types in.
		int port = server.start(Integer.getInteger("standin.port", 0));
		try {
			WelecomeActivity.kaifa = true;
			Activity splash = StartPath.launch();
			StartPath.shot(splash.getWindow().getDecorView(), dir, "01-welcome");
			Activity setIp = StartPath.next(splash);
			AlertDialog confirm = StartPath.setServer(setIp, port);
			StartPath.shot(setIp.getWindow().getDecorView(), dir, "02-setip");
			// The dialog has a window of its own, so it is shot from its own decor view, before
			// confirm is called.
			StartPath.shot(confirm.getWindow().getDecorView(), dir, "03-setip-confirm");
			StartPath.confirm(confirm);
			Activity welcome = StartPath.next(setIp);
			StartPath.shot(welcome.getWindow().getDecorView(), dir, "04-welcome");
			Activity guide = StartPath.next(welcome);
			ViewPager pager = (ViewPager) guide.findViewById(R.id.viewPager_lib);
			for (int i = 0; i < pager.getAdapter().getCount(); i++) {
				// false jumps to page i without a smooth scroll; settle runs before each shot so
				// that the capture follows the page change.
				pager.setCurrentItem(i, false);
				StartPath.settle();
				StartPath.shot(guide.getWindow().getDecorView(), dir, "05-guide-" + (i + 1));
			}
			guide.findViewById(R.id.bt_login).performClick();
			Activity tabs = StartPath.next(guide);
			// Only these three tabs are opened, and each one is shot under its tag name.
			for (String tag : new String[] { "Tab1", "Tab2", "Tab4" }) {
				StartPath.shotTab(tabs, StartPath.tab(tabs, tag), dir, "07-" + tag);
			}
			System.out.println("screens of the start path in " + dir.getAbsolutePath());
		} finally {
			server.stop();
		}
	}
}
