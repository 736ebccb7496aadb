package com.lanranex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/** Starts the app's launcher activity as a phone's launcher does: through the launch intent. */
	static Activity launch() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(launcher, intent).setup().get();
	}

	/** What the billing SDK and the game reported, in order, and clears the log. */
	static List<String> reports() {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals("GameInterface") || item.tag.equals("game"))
				messages.add(item.msg);
		ShadowLog.clear();
		return messages;
	}

	@Test
	public void launchStartsAppActivityWithBilling() throws Exception {
		Activity activity = launch();
		assertTrue(activity.getApplication() instanceof CmgameApplication);
		assertTrue(activity instanceof AppActivity);
		assertEquals(List.of("initializeApp " + activity), reports());
		assertSame(activity, AppActivity.rtnActivity());
	}
}
