package com.lordator.cat.my;

import static org.junit.Assert.assertEquals;

import com.example.mohebasetoolsandroidapplication.textbase.config.ErrorInfotext;
import com.example.mohebasetoolsandroidapplication.textbase.config.MyApplicationtext;
import com.example.mohebasetoolsandroidapplication.textbase.text.textactive.TextActivity;
import com.lordator.cat.stub.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The base library's test screen in its own application: a tap asks info4City.json of the server of the setting. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MyApplicationtext.class)
public class TextScreenTest {

	private StandInServer server;

	@Before
	public void up() throws Exception {
		server = My.server();
	}

	@After
	public void down() {
		server.stop();
	}

	@Test
	public void tapAsksTheServerOfTheSetting() {
		TextActivity screen = My.start(TextActivity.class);
		My.click(((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0));
		// it sends the city's name as cityId: the server knows no city of that id
		assertEquals(ErrorInfotext.getMsg(50004), ShadowToast.getTextOfLatestToast());
	}
}
