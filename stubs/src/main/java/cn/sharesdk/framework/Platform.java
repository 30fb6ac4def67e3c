/*
 * Signs in synchronously from its dev info, unlike ShareSDK, whose showUser queries the platform's
 * server.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for a ShareSDK platform: showUser signs in the account that its dev info names.
 */
public class Platform {
	public static final int ACTION_USER_INFOR = 8;
	private HashMap<String, Object> devInfo;
	private PlatformActionListener listener;
	private PlatformDb db = new PlatformDb();

	Platform(HashMap<String, Object> devInfo) {
		this.devInfo = devInfo;
	}

	public void setPlatformActionListener(PlatformActionListener listener) {
		this.listener = listener;
	}

	public void showUser(String account) {
		if (devInfo.get("UserId") == null) {
			listener.onError(this, ACTION_USER_INFOR, new Throwable("no account is given in the dev info"));
			return;
		}
		HashMap<String, Object> res = new HashMap<String, Object>();
		for (String key : new String[] {"UserId", "UserName", "UserIcon", "UserGender", "Token"}) {
			res.put(key, devInfo.get(key));
		}
		db.account = res;
		listener.onComplete(this, ACTION_USER_INFOR, res);
	}

	public PlatformDb getDb() {
		return db;
	}

	public boolean isAuthValid() {
		return db.account != null;
	}

	public void removeAccount(boolean removeCookie) {
		db.account = null;
	}
}
