/*
 * Drives SuperSDK end to end under Robolectric with stubbed third-party SDKs, and judges results
 * mostly by what those stubs write to the log rather than by returned state. A minimal Activity
 * forwards its lifecycle to SuperSDK. initPlatforms registers two ShareSDK platforms directly
 * through DCShareSDK. unity reaches the String-only Unity bridge methods by reflection. The stubs
 * keep static state (registered platforms, DCAgent's resume times), so each test that logs in
 * calls initPlatforms itself rather than relying on another test's setup.
 */
package com.dataeye.supersdk;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

import com.dataeye.supersdk.sharesdk.DCShareSDK;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SuperSDKTest {

	/** A game's Activity as it embeds the SDK. */
	public static class GameActivity extends Activity {
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// init runs after super.onCreate, so Robolectric's setup() emits the analytics config
			// and platform logs that the first test reads.
			SuperSDK.init(this);
		}

		@Override
		protected void onResume() {
			super.onResume();
			// Forwarding resume lets the DCAgent stub record a start time; without it the later
			// pause logs no session.
			SuperSDK.onResume(this);
		}

		@Override
		protected void onPause() {
			super.onPause();
			SuperSDK.onPause(this);
		}
	}

	private static String logs(String tag) {
		StringBuilder text = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			text.append(item.msg).append('\n');
		}
		return text.toString();
	}

	/** Registers platform "Good", which names an account, and "Empty", which names none. */
	private static void initPlatforms() {
		// Keys follow SHARESDK.<name>.<field>. Empty has no UserId, so the Platform stub answers
		// its login with an error instead of an account.
		Properties prop = new Properties();
		prop.setProperty("SHARESDK.Platform", "Good,Empty");
		prop.setProperty("SHARESDK.Good.UserId", "u1");
		prop.setProperty("SHARESDK.Good.UserName", "Ann");
		prop.setProperty("SHARESDK.Good.UserIcon", "icon");
		prop.setProperty("SHARESDK.Good.UserGender", "f");
		prop.setProperty("SHARESDK.Good.Token", "t1");
		prop.setProperty("SHARESDK.Empty.AppKey", "k");
		DCShareSDK.getInstance().initShareSDK(RuntimeEnvironment.getApplication(), prop);
	}

	/**
	 * Finds a static method whose parameters are all String, with as many as args holds, and
	 * invokes it even when it is not public. The Object[] cast passes each string as its own
	 * argument rather than the array as one; for example, unity("getAccountInfoForUnity", "Good")
	 * calls getAccountInfoForUnity(String) with "Good".
	 */
	private static Object unity(String name, String... args) throws Exception {
		Class<?>[] types = new Class<?>[args.length];
		Arrays.fill(types, String.class);
		Method method = SuperSDK.class.getDeclaredMethod(name, types);
		method.setAccessible(true);
		return method.invoke(null, (Object[]) args);
	}

	@Test
	public void initSetsUpAnalyticsAndPlatformsThenTracksSessionsAndShares() {
		ActivityController<GameActivity> game = Robolectric.buildActivity(GameActivity.class).setup();
		// reportMode shows in the config line only because the stub logs it inside initConfig, so
		// this also checks that setReportMode ran first.
		assertTrue(logs("DCAgent").contains("appId=DATAEYE_APP_ID channelId=DATAEYE_CHANNEL_ID reportMode=1"));
		String platforms = logs("ShareSDK");
		assertTrue(platforms.contains("platform SinaWeibo devInfo="));
		assertTrue(platforms.contains("AppSecret=WEIBO_APP_SECRET"));
		assertTrue(platforms.contains("platform QZone devInfo="));
		assertTrue(platforms.contains("AppId=QZONE_APP_ID"));
		// devInfo keys must be logged with the SHARESDK. prefix stripped.
		assertFalse(platforms.contains("SHARESDK."));
		assertNotNull(ShareSDK.getPlatform("QZone"));

		game.pause();
		assertTrue(logs("DCAgent").contains("activity=" + GameActivity.class.getName() + " duration="));

		SuperSDK.share(game.get());
		String shared = logs("OnekeyShare");
		assertTrue(shared.contains("title=Share title"));
		assertTrue(shared.contains("text=Share text"));
		assertTrue(shared.contains("imageUrl=http://localhost/image.png"));
	}

	@Test
	public void applicationHooksInstallTheDexHelper() {
		Application application = RuntimeEnvironment.getApplication();
		SuperSDK.applicationAttachBaseContext(application);
		SuperSDK.applicationOnCreate(application);
		// Exact equality means install ran once across both hooks, not once per hook.
		assertEquals("install com.dataeye.supersdk\n", logs("Helper"));
	}

	@Test
	public void noSettingsFileGivesNoProperties() {
		// System assets lack SuperSDK.properties, so open throws and readProperties turns that
		// into null.
		assertNull(DCHelper.readProperties(new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return Resources.getSystem().getAssets();
			}
		}));
	}

	@Test
	public void loginGetAccountAndLogout() throws Exception {
		initPlatforms();
		final List<String> results = new ArrayList<String>();
		SuperLoginListener listener = new SuperLoginListener() {
			public void onComplete(Platform platform, SuperAccount info) {
				results.add("complete " + info.userId + " " + info.userName + " " + info.userIcon + " "
						+ info.userGender + " " + info.token);
			}

			public void onError(Platform platform, String errorMsg) {
				results.add("error " + errorMsg);
			}

			public void onCancel(Platform platform) {
				results.add("cancel");
			}
		};
		Platform good = ShareSDK.getPlatform("Good");
		assertNull(SuperSDK.getSuperAccount(good));
		SuperSDK.login(good, listener);
		SuperSDK.login(ShareSDK.getPlatform("Empty"), listener);
		// A null platform must produce no callback, which is why three logins leave two results.
		SuperSDK.login(null, listener);
		assertEquals(2, results.size());
		assertEquals("complete u1 Ann icon f t1", results.get(0));
		// The error text is the Throwable message raised by the Platform stub.
		assertEquals("error no account is given in the dev info", results.get(1));

		JSONObject json = new JSONObject(SuperSDK.getSuperAccount(good).getJson());
		assertEquals("u1", json.getString("userId"));
		assertEquals("Ann", json.getString("userName"));
		assertEquals("icon", json.getString("userIcon"));
		assertEquals("f", json.getString("userGender"));
		assertEquals("t1", json.getString("token"));

		SuperSDK.logout(good);
		// logout clears the stub's stored account, so the same platform reads as signed out again.
		assertNull(SuperSDK.getSuperAccount(good));
	}

	@Test
	public void unityEntryPoints() throws Exception {
		initPlatforms();
		unity("loginForUnity", "Good", "Player");
		String json = (String) unity("getAccountInfoForUnity", "Good");
		assertEquals("u1", new JSONObject(json).getString("userId"));
		unity("loginForUnity", "Nope", "Player");
		// Callbacks go to the game object named by the second argument. onComplete carries the
		// same JSON that getAccountInfoForUnity returns, and an unknown name is reported through
		// onError.
		assertEquals("Player onComplete " + json + "\nPlayer onError never support platform with name Nope\n",
				logs("UnityPlayer"));
		assertNull(unity("getAccountInfoForUnity", "Nope"));
		unity("logoutForUnity", "Nope");
		unity("logoutForUnity", "Good");
		assertNull(unity("getAccountInfoForUnity", "Good"));
	}
}
