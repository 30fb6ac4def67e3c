/*
 * Lazily created singleton that holds the ShareSDK configuration read from the properties.
 * initShareSDK stores the title, content, icon and image used for sharing, starts ShareSDK with
 * the configured app id, and registers each listed platform with its own prefixed settings. share
 * later builds a one-key share dialog from the stored title, content and image, with fixed values
 * for the other fields, so it depends on initShareSDK having run first.
 */
package com.dataeye.supersdk.sharesdk;

import android.content.Context;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Properties;

public class DCShareSDK {
	private static DCShareSDK instance = null;
	private ArrayList<String> platforms = null;
	private HashMap<String, String> shareMap = null;

	private DCShareSDK() {
	}

	public static DCShareSDK getInstance() {
		if (instance == null) {
			instance = new DCShareSDK();
		}
		return instance;
	}

	public void initShareSDK(Context context, Properties prop) {
		setShareData(prop);
		String appID = prop.getProperty("SHARESDK.APPID");
		ShareSDK.initSDK(context, appID);

		// The list is split on commas with no trimming, so "A, B" yields " B" with a leading
		// space. If the key is missing, no platform is registered and platforms stays null.
		String platform = prop.getProperty("SHARESDK.Platform");
		if (platform != null) {
			platforms = new ArrayList<String>();
			String[] plats = platform.split(",");
			for (int i = 0; i < plats.length; i++) {
				String name = plats[i];
				platforms.add(name);
				addPlatform(name, prop);
			}
		}
	}

	public void share(Context context) {
		OnekeyShare oks = new OnekeyShare();
		// 关闭sso授权
		oks.disableSSOWhenAuthorize();

		// title标题
		oks.setTitle(shareMap.get("Title"));
		// titleUrl是标题的网络链接
		oks.setTitleUrl("http://sharesdk.cn");
		// text是分享文本
		oks.setText(shareMap.get("Content"));
		oks.setImageUrl(shareMap.get("Image"));
		oks.setUrl("http://www.sharesdk.cn");
		// comment是我对这条分享的评论
		oks.setComment("sssss");
		// site是分享此内容的网站名称
		oks.setSite("tsss");
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("http://sharesdk.cn");

		// 启用地址
		oks.setVenueName("ShareSDK");
		oks.setVenueDescription("This is a beautiful place!");
		oks.setLatitude(23.056082f);
		oks.setLongitude(113.38571f);
		// 设置无编辑页
		oks.setSilent(true);
		oks.disableSSOWhenAuthorize();
		oks.show(context);
	}

	/**
	 * Strips the platform prefix from matching keys. For example, with platform name X, the key
	 * SHARESDK.X.AppKey becomes AppKey in the map handed to ShareSDK, and keys for other platforms
	 * are skipped.
	 */
	private static void addPlatform(String platform, Properties prop) {
		HashMap<String, Object> devInfo = new HashMap<String, Object>();
		String platformPref = "SHARESDK." + platform + ".";
		Enumeration<Object> keys = prop.keys();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			if (key.startsWith(platformPref)) {
				String newKey = key.substring(platformPref.length());
				String value = prop.getProperty(key);
				devInfo.put(newKey, value);
			}
		}
		ShareSDK.setPlatformDevInfo(platform, devInfo);
	}

	private void setShareData(Properties prop) {

		// The map is reused across calls, so a second init overwrites the four entries and stores
		// null for any missing key.
		if (shareMap == null) {
			shareMap = new HashMap<String, String>();
		}
		shareMap.put("Title", prop.getProperty("SHARESDK.Title"));
		shareMap.put("Content", prop.getProperty("SHARESDK.Content"));
		shareMap.put("Icon", prop.getProperty("SHARESDK.Icon"));
		shareMap.put("Image", prop.getProperty("SHARESDK.Image"));
	}
}
