/*
 * Stand-in for China Mobile's game billing SDK: it makes no payment. doBilling answers unpaid
 * (BILLING_RESULT_FAILED) unless a test's own call set another result code, and music is on
 * unless a test set it off. initializeApp and each doBilling are reported through android.util.Log.
 */
package cn.cmgame.billing.api;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class GameInterface {

	public static final int BILLING_RESULT_SUCCEED = 1;
	public static final int BILLING_RESULT_FAILED = 2;

	private static final String TAG = "GameInterface";
	private static int resultCode = BILLING_RESULT_FAILED;
	private static boolean musicEnabled = true;

	public interface IPayCallback {
		void onResult(int resultCode, String billingIndex, Object obj);
	}

	/** For tests only: the result code that the next doBilling calls answer with. */
	public static void setResultCode(int code) {
		resultCode = code;
	}

	/** For tests only: the music setting that isMusicEnabled answers with. */
	public static void setMusicEnabled(boolean enabled) {
		musicEnabled = enabled;
	}

	public static void initializeApp(Activity activity) {
		Log.i(TAG, "initializeApp " + activity);
	}

	public static void doBilling(Context context, boolean useSms, boolean isRepeated, String billingIndex,
			String cpParam, IPayCallback callback) {
		Log.i(TAG, "doBilling " + billingIndex);
		callback.onResult(resultCode, billingIndex, null);
	}

	public static boolean isMusicEnabled() {
		return musicEnabled;
	}
}
