/*
 * Holds the account only in memory, unlike ShareSDK's persisted store.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's store of a platform's signed-in account; every getter gives null while signed out.
 */
public class PlatformDb {
	HashMap<String, Object> account;

	private String get(String key) {
		return account == null ? null : (String) account.get(key);
	}

	public String getUserId() {
		return get("UserId");
	}

	public String getUserName() {
		return get("UserName");
	}

	public String getUserIcon() {
		return get("UserIcon");
	}

	public String getUserGender() {
		return get("UserGender");
	}

	public String getToken() {
		return get("Token");
	}
}
