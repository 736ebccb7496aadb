/*
 * Hosts the Cocos2d-x game activity and links static calls from native code to the billing SDK.
 * fufei turns its arguments into an index into fufeiTag and starts a billing request. It then
 * reports the outcome back to native code through setkuangbao. onCreate must run first, because
 * fufei and gjExitGame use the stored activity.
 */
package com.lanranex.game;

import android.os.Bundle;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {
	
	/**
	 * Set in onCreate; fufei and gjExitGame dereference it, so they must not run before the
	 * activity is created.
	 */
	private static AppActivity appActivity = null;
	final static String[] fufeiTag = {"000","006","005","00000000000000","007","002","003","004","001",
		"008","009","010","011","012","007"} ;
	/**
	 * Shared across calls: the callback reads it when the result arrives, so a second fufei call
	 * before the first result replaces the id that gets reported.
	 */
	public static int s_payId = 0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		appActivity = this;
		// getProvidersID needs this context set first, or its telephony manager is null.
		SIMCardInfo.getInstance().setContext(this);
		// 初始化G计费
        GameInterface.initializeApp(this);
	}
	
	public static void fufei(int id, int name, int money)//计费方法
	{
		s_payId = 0;
		s_payId = id;
       GameInterface.IPayCallback payCallback = new GameInterface.IPayCallback() {			
			@Override
			public void onResult(int resultCode, String billingIndex, Object obj) {
				String result = "";
				switch (resultCode) {
					// Success passes the id unchanged; failure and every other result code pass
					// its negation, e.g. id 3 becomes -3.
					case GameInterface.BILLING_RESULT_SUCCEED:
						result = "购买道具：[" + billingIndex + "] 成功！";
						AppActivity.setkuangbao(s_payId);
						break;
					case GameInterface.BILLING_RESULT_FAILED:
						result = "购买道具：[" + billingIndex + "] 失败！";
						AppActivity.setkuangbao(s_payId*-1);
						break;
					default:
						result = "购买道具：[" + billingIndex + "] 取消！";
						AppActivity.setkuangbao(s_payId*-1);
						break;
				}
			}
	     };		
	     // Uses name as the tag index unless name is 1003, in which case money is used; values
	     // above 1000 drop 1000, so name 1003 with money 1005 gives index 5. The result must fall
	     // within fufeiTag's 15 entries.
	     int costId = name;		
	     if(name == 1003)
	    	 costId = money;
	     if (costId > 1000) 
	    	 costId = costId - 1000;
		GameInterface.doBilling(appActivity,true, true,
				AppActivity.fufeiTag[costId], null, payCallback);
	}
	
	
	 
	public static Object rtnActivity()
	{
		System.out.println("----------rtnActivity");
		return appActivity;
	}
	
	public static void gjExitGame(int id, int name, int money)
	{
		appActivity.exitGame();
	}
	
	public static void isMusicEnabled(int id, int name, int money)
	{
		// Native code is told only when music is disabled; nothing is sent otherwise.
		if(!GameInterface.isMusicEnabled())
			AppActivity.setMusic(0);
	}
	 
    public static native void setkuangbao(int id);
    public static native void setMusic(int id);
	 
	public void onResume()
	{
		super.onResume();
	}
	
	private void exitGame(){
        System.exit(0);
    }	
	
	@Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        // The back key ends the whole process through System.exit.
        if ( keyCode==KeyEvent.KEYCODE_BACK ) {  
            exitGame();
            return true;  
        }  
        else return super.onKeyDown(keyCode, event);  
    }  
	
}
