package com.lanranex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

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

	@Test
	public void buyingAsksTheBillingCodeAndTellsTheGame() throws Exception {
		launch();
		ShadowLog.clear();
		AppActivity.fufei(7, 2, 0);
		assertEquals("unpaid unless the test sets it", List.of("doBilling 005", "setkuangbao(-7)"), reports());

		GameInterface.setResultCode(GameInterface.BILLING_RESULT_SUCCEED);
		try {
			AppActivity.fufei(9, 1003, 1005);
			assertEquals(List.of("doBilling 002", "setkuangbao(9)"), reports());

			GameInterface.setResultCode(3);
			AppActivity.fufei(4, 8, 0);
			assertEquals("a cancel", List.of("doBilling 001", "setkuangbao(-4)"), reports());
		} finally {
			GameInterface.setResultCode(GameInterface.BILLING_RESULT_FAILED);
		}
	}

	@Test
	public void musicOffTellsTheGameOnlyWhenOff() throws Exception {
		launch();
		ShadowLog.clear();
		GameInterface.setMusicEnabled(false);
		try {
			AppActivity.isMusicEnabled(0, 0, 0);
			assertEquals(List.of("setMusic(0)"), reports());
		} finally {
			GameInterface.setMusicEnabled(true);
		}
		AppActivity.isMusicEnabled(0, 0, 0);
		assertEquals(List.of(), reports());
	}
}
