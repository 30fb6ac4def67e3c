/*
 * Static entry point that reads a properties file at start-up to configure DCAgent and, when the
 * ShareSDK classes are present, DCShareSDK. It also forwards activity resume and pause to DCAgent
 * and wraps ShareSDK platform login, logout and account lookup. Login registers a listener on the
 * platform, then asks it for user info, and turns the ShareSDK callbacks into SuperLoginListener
 * calls that carry a SuperAccount. Private Unity helpers look platforms up by name and send the
 * results to a Unity game object as messages, with the account as JSON. init must run before
 * share, because the share data is loaded there.
 */
package com.dataeye.supersdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;

import com.dataeye.DCAgent;
import com.dataeye.supersdk.sharesdk.DCShareSDK;
import com.secneo.mmb.Helper;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Properties;

public class SuperSDK {

	public static String MM_SDK_CLASS_NAME = "mm.purchasesdk.Purchase";
	public static String MM_DEX_CLASS_NAME = "com.secneo.mmb.Helper";
	public static String EGAME_SDK_CLASS_NAME = "cn.egame.terminal.paysdk.EgamePay";
	public static String UNICOM_SDK_CLASS_NAME = "com.unicom.dcLoader.Utils";
	public static String CMCC_SDK_CLASS_NAME = "cn.cmgame.billing.api.GameInterface";
	
	public static String SHARE_SDK_CLASS_NAME = "cn.sharesdk.framework.ShareSDK";
	
	public static String TENCENT_SDK_CLASS_NAME = "com.tencent.msdk.api.WGPlatform";
	public static String BAIDU_SDK_CLASS_NAME = "com.duoku.platform.single.DKPlatform";
	
	public static String WANDOUJIA_SDK_CLASS_NAME = "com.wandoujia.sdk.plugin.paysdkimpl.PayConfig";
	
	public static String WANDOUJIA_PAY_CLASS_NAME = "com.wandoujia.sdk.plugin.paydef.WandouPay";
	public static String BAIDU_PAY_CLASS_NAME = "com.duoku.platform.single.DKPlatform";
	public static String TENCENT_PAY_CLASS_NAME = "com.tencent.unipay.plugsdk";
	
	private static String SDK_VERSION = "1.6";

	/**
	 * When readProperties returns null, neither DCAgent nor ShareSDK is configured, and later
	 * calls run against unconfigured SDKs.
	 */
	public static void init(Activity activity) {
		Log.d("SuperSDK","Init superSDK version " + SDK_VERSION);
		Properties prop = DCHelper.readProperties(activity);
		if (prop != null) {
			initDataEye(activity, prop);
			initShareSDK(activity, prop);
		}
	}

	/**
	 * Which branch runs depends on the optional SDK classes on the classpath. With the Unicom
	 * loader class present, it only reads the properties through the Application context.
	 * Otherwise, unless the MM dex helper class exists, it tries to load a native library and
	 * ignores any failure, such as the library being absent.
	 */
	public static void applicationOnCreate(Application application) {
		if (classExist(UNICOM_SDK_CLASS_NAME)) {
			DCHelper.readProperties(application);
		}else if (!classExist(MM_DEX_CLASS_NAME)) {
			try {
				System.loadLibrary("megjb");
			}catch(Throwable e) {
				
			}
		}
	}
	
	/**
	 * Installs the MM dex helper only when its class can be found.
	 */
	public static void applicationAttachBaseContext(Application application) {
		if (classExist(MM_DEX_CLASS_NAME)) {
			Helper.install(application);
		}
	}
	
	public static void share(Activity activity) {
		DCShareSDK.getInstance().share(activity);
	}
	
	public static void onResume(Activity activity) {
		DCAgent.onResume(activity);
	}
	
	public static void onPause(Activity activity) {
		DCAgent.onPause(activity);
	}
	
	/**
	 * Does nothing for a null platform. The listener is registered before showUser(null), so the
	 * result of that request reaches it. onComplete reports only for the user-info action; a
	 * completion for any other action is dropped.
	 */
	public static void login(Platform platform,SuperLoginListener loginListener) {
		if (platform != null) {
			
			platform.setPlatformActionListener(new PlatformActionListener() {

				@Override
				public void onCancel(Platform platform, int action) {
					if (loginListener != null) {
						loginListener.onCancel(platform);
					}
				}

				@Override
				public void onComplete(Platform platform, int action,
						HashMap<String, Object> res) {
					if (action == Platform.ACTION_USER_INFOR) {
						if (loginListener != null) {
							PlatformDb db = platform.getDb();
							SuperAccount account = SuperAccount.createAccount(db);
							loginListener.onComplete(platform,account);
						}
					}
				}

				@Override
				public void onError(Platform platform, int action,
						Throwable t) {
					if (loginListener != null) {
						// desc stays null when no Throwable is given, so listeners must accept a
						// null message.
						String desc = null;
						if (t != null) {
							desc = t.getMessage();
							Log.w("SuperSDK", t);
						}
						loginListener.onError(platform,desc);
					}
				}
			});
			platform.showUser(null);
		}
	}
	
	public static void logout(Platform platform) {
		if (platform != null) {
			platform.removeAccount(true);
		}
	}
	
	/**
	 * Returns null when the platform is null or its authorization is not valid.
	 */
	public static SuperAccount getSuperAccount(Platform platform) {
		SuperAccount account = null;
		if (platform != null && platform.isAuthValid()) {
			account = SuperAccount.createAccount(platform.getDb());
		}
		return account;
	}
	
	private static void initDataEye(Context context,Properties prop) {
		String appId = prop.getProperty("DATAEYE.APPID");
		String channelId = prop.getProperty("DATAEYE.CHANNELID");
		DCAgent.setReportMode(1);
		// Missing DATAEYE keys reach initConfig as null ids.
		DCAgent.initConfig(context, appId, channelId);
	}

	private static void initShareSDK(Context context,Properties prop) {
		if (classExist(SHARE_SDK_CLASS_NAME)) {
			DCShareSDK.getInstance().initShareSDK(context, prop);
		}
	}
	
	/**
	 * Class.forName also initializes the class when it is found. Only ClassNotFoundException
	 * counts as absent; other errors propagate.
	 */
	private static boolean classExist(String className) {
		boolean result = true;
		try {
			Class.forName(className);
		} catch (ClassNotFoundException e) {
			result = false;
		}
		return result;
	}
	
	/**
	 * Results go back to the named Unity game object by method name: onComplete with the account
	 * JSON, onError with the message, and onCancel with null. An unknown platform name is reported
	 * through onError at once.
	 */
	private static void loginForUnity(String platformName,final String objectName) {
		Platform platform = ShareSDK.getPlatform(platformName);
		if (platform != null) {
			SuperSDK.login(platform, new SuperLoginListener() {
				
				@Override
				public void onError(Platform platform, String errorMsg) {
					UnityPlayer.UnitySendMessage(objectName,"onError",errorMsg);
				}
				
				@Override
				public void onComplete(Platform platform, SuperAccount account) {
					// getJson may return null, and that null is then sent as the message.
					String accountInfoJson = account.getJson();
					UnityPlayer.UnitySendMessage(objectName,"onComplete",accountInfoJson);
				}
				
				@Override
				public void onCancel(Platform platform) {
					UnityPlayer.UnitySendMessage(objectName,"onCancel",null);	
				}
			});
		} else {
			UnityPlayer.UnitySendMessage(objectName,"onError","never support platform with name " + platformName);
		}
	}
	
	/**
	 * Returns null for an unknown platform name or an account that is not authorized; otherwise it
	 * returns the account JSON.
	 */
	private static String getAccountInfoForUnity(String platformName) {
		String accountInfo = null;
		Platform platform = ShareSDK.getPlatform(platformName);
		if (platform != null) {
			SuperAccount account = getSuperAccount(platform);
			// no account when the platform is not authorized
			if (account != null) {
				accountInfo = account.getJson();
			}
		}
		return accountInfo;
	}
	
	private static void logoutForUnity(String platformName) {
		Platform platform = ShareSDK.getPlatform(platformName);
		// logout accepts the null that getPlatform gives for an unknown name.
		logout(platform);
	}
	
}
