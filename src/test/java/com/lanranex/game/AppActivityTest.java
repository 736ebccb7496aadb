/*
 * Checks under Robolectric that launching the app brings up AppActivity with billing initialized,
 * and that AppActivity's static entry points handle payment, music and exit as expected. launch
 * starts the activity through the package's launch intent. reports gathers log lines tagged
 * GameInterface or game, then clears the log so each later check sees only new lines.
 * GameInterface keeps its result code and music flag in static fields, so tests that change them
 * restore the defaults in finally blocks.
 */
package com.lanranex.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

	/** Starts the app's launcher activity as a phone's launcher does: through the launch intent. */
	static Activity launch() throws Exception {
		android.app.Application app = RuntimeEnvironment.getApplication();
		// The launch intent names the launcher component declared for the package, so the test
		// follows the manifest rather than a fixed class.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Class<? extends Activity> launcher =
				Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup drives the activity through create, start and resume, which is when the
		// initializeApp report is logged.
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
		// Exactly one report is expected: the initializeApp call made with this same activity
		// instance.
		assertEquals(List.of("initializeApp " + activity), reports());
		assertSame(activity, AppActivity.rtnActivity());
	}

	@Test
	public void buyingAsksTheBillingCodeAndTellsTheGame() throws Exception {
		launch();
		// Drops the launch report so that only the billing lines are compared.
		ShadowLog.clear();
		AppActivity.fufei(7, 2, 0);
		// With the default failed result code, the game is told the negated value, -7 for 7.
		assertEquals("unpaid unless the test sets it", List.of("doBilling 005", "setkuangbao(-7)"), reports());

		GameInterface.setResultCode(GameInterface.BILLING_RESULT_SUCCEED);
		try {
			AppActivity.fufei(9, 1003, 1005);
			assertEquals(List.of("doBilling 002", "setkuangbao(9)"), reports());

			// A code other than success, here 3, is expected to give the same negative report as a
			// failure.
			GameInterface.setResultCode(3);
			AppActivity.fufei(4, 8, 0);
			assertEquals("a cancel", List.of("doBilling 001", "setkuangbao(-4)"), reports());
		} finally {
			// The result code is static and outlives this test, so the default is put back.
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
		// With music on, nothing is reported to the game.
		assertEquals(List.of(), reports());
	}

	@Test
	public void carrierGoesByTheImsiPrefix() throws Exception {
		Activity activity = launch();
		ShadowTelephonyManager telephony = shadowOf(activity.getSystemService(TelephonyManager.class));
		// Each pair is an IMSI and the expected provider ID; an unknown prefix and a null
		// subscriber ID both give 0.
		String[][] cases = {{"460021234567890", "1"}, {"460061234567890", "2"}, {"460051234567890", "3"},
				{"460991234567890", "0"}, {null, "0"}};
		for (String[] c : cases) {
			telephony.setSubscriberId(c[0]);
			assertEquals(c[0], Integer.parseInt(c[1]), SIMCardInfo.getInstance().getProvidersID());
		}
	}

	@Test
	public void backAndGjExitGameEndTheProcess() throws Exception {
		Activity activity = launch();
		List<Integer> exits = new ArrayList<>();
		// checkPermission allows everything so installing the manager does not block the test.
		// checkExit records the status and throws, so System.exit unwinds as a SecurityException
		// instead of ending the test JVM.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				exits.add(status);
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
			// A key other than back must not exit.
			assertEquals("another key", List.of(), exits);
			assertThrows(SecurityException.class,
					() -> activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			assertThrows(SecurityException.class, () -> AppActivity.gjExitGame(0, 0, 0));
		} finally {
			// Removing the manager before the final assertion keeps later tests from running under
			// it.
			System.setSecurityManager(null);
		}
		// Both the back key and gjExitGame are expected to have called exit with status 0.
		assertEquals(List.of(0, 0), exits);
	}
}
