/*
 * A singleton wraps a TelephonyManager and maps the SIM's IMSI prefix to a carrier number: 1, 2 or
 * 3, or 0 when unknown. setContext must be called before getProvidersID.
 */
package com.lanranex.game;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

public class SIMCardInfo {

    protected static SIMCardInfo _info = new SIMCardInfo();
	private TelephonyManager	telephonyManager;
	private String				IMSI;

	public static SIMCardInfo getInstance() {
		return _info;
	}

	protected SIMCardInfo() {

	}

	/** 传入activity.this */
	public void setContext(Context context) {
		telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	public int getProvidersID() {
		int providersID = 0;
		Log.i("getProvidersID", "getProvidersID .." );
		// Re-read on every call; getSubscriberId can return null, for example with no SIM, which
		// leaves the result at 0.
		IMSI = telephonyManager.getSubscriberId();

		Log.i("getProvidersID", "getProvidersID ..222222");
		if (IMSI != null) {
			Log.i("getProvidersID", "getProvidersID ..333333333");
			System.out.println(IMSI);
			Log.i("getProvidersID", "getProvidersID ..44444444444");
			// The first matching prefix decides the result, e.g. an IMSI starting "46001" yields
			// 2; an unmatched prefix keeps 0.
			if (IMSI.startsWith("46000") || IMSI.startsWith("46002") || IMSI.startsWith("46007")) {
				providersID = 1;
			} else if (IMSI.startsWith("46001") || IMSI.startsWith("46006")) {
				providersID = 2;
			} else if (IMSI.startsWith("46003") || IMSI.startsWith("46005")) {
				providersID = 3;
			}
		}
		
		Log.i("getProvidersID", "getProvidersID ..ProvidersName: " + providersID );
		return providersID;
	}
	
}
