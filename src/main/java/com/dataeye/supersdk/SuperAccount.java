/*
 * Holds a login account's user id, name, icon, gender and token, copied from a ShareSDK
 * PlatformDb, and turns them into a JSON object string for callers such as the Unity helpers in
 * SuperSDK.
 */
package com.dataeye.supersdk;

import android.annotation.SuppressLint;

import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SuperAccount {

	public String userId;
	public String userName;
	public String userIcon;
	public String userGender;
	public String token;
	
	/**
	 * Reads the five values once, at call time, so later changes to the db do not show up in the
	 * returned account.
	 */
	public static SuperAccount  createAccount(PlatformDb db) {
		SuperAccount account = new SuperAccount();
		account.userId = db.getUserId();
		account.userName = db.getUserName();
		account.userIcon = db.getUserIcon();
		account.userGender = db.getUserGender();
		account.token = db.getToken();
		return account;
	}
	
	@SuppressLint("NewApi")
	public String getJson() {
		Map<String,String> map = new HashMap<String,String>();
		map.put("userId", this.userId);
		map.put("userName", this.userName);
		map.put("userIcon", this.userIcon);
		map.put("userGender", this.userGender);
		map.put("token", this.token);
		String result = null;
		try {
			// JSONObject.wrap turns the Map into a JSONObject; any exception leaves result null,
			// so callers must cope with a null string.
			JSONObject json = (JSONObject) JSONObject.wrap(map);
			result = json.toString();
		}catch(Exception e) {
			
		}
		return result;
	}
}
