/*
 * Drives UniSDK under Robolectric through the game activity, the application lifecycle, the game
 * listener and game messages. It checks what reaches the payment platform (the lines it logs under
 * the DKPlatform tag), the ad SDK (its last ad request) and the game bridge (its last response and
 * params). The SDK singleton, the platform's pay status and the bridge's last values are static,
 * so the pay status and the cached channel are set back after a test changes them. Most tests
 * start the game with startGame first.
 */
package com.ixsatec.unisdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;

import com.AneAndroid.Extersion;
import com.bridetra.alone.ssp.BrideTraAdSDK;
import com.bridetra.platform.single.DKPlatform;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class UniSDKTest {
	/**
	 * One pay message as the game sends it: module, function and an order whose price is 600 fen.
	 */
	private static final String PAY = "{\"moduleName\":\"SDK\",\"funName\":\"Pay\",\"json\":"
			+ "{\"productId\":\"gems_60\",\"productName\":\"Gems\",\"price\":600,\"extension\":\"x\"}}";
	/**
	 * The same singleton the app uses, so messages sent here reach the plugins that the started
	 * game loaded.
	 */
	private final UniSDK sdk = UniSDK.getInstance();
	private ActivityController<UnityActivity> game;

	@Test
	public void splashHandsOverToGameAfterItsFade() {
		long start = SystemClock.uptimeMillis();
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(UnityActivity.class.getName(), next.getComponent().getClassName());
		// The hand-over is read straight after setup, and at least 2000 ms must have passed on the
		// clock, so the splash starts the game after a delay and then finishes.
		assertTrue(SystemClock.uptimeMillis() - start >= 2000);
		assertTrue(splash.isFinishing());
	}

	@Test
	public void gameStartLoadsPluginsFromSettingsAndHearsHomeKey() {
		UnityActivity activity = startGame();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
		// Starting the game must already have run the platform's game init.
		assertTrue(platformLog().contains("bdgameInit"));
		// The broadcast that a home press sends; its reason must make the platform pause.
		activity.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
		idle(0);
		assertTrue(platformLog().contains("bdgamePause"));
	}

	@Test
	public void payReachesPlatformAndAnswersUnpaid() {
		startGame();
		sdk.dispatchEvent(PAY);
		idle(0);
		// The default status 3011 must answer onFailure, and the platform must see props id 20001
		// and price 6.0 for the 600-fen order.
		assertTrue(platformLog().contains("invokePayCenterActivity propsId=20001 price=6.0"));
		assertEquals("SDK Pay {result=onFailure}", lastResponse());
	}

	@Test
	public void payStatusCodesGiveTheGameItsResult() {
		startGame();
		// Status to result: 3010 gives onSuccess, 3012 and 3014 give onCancel, and every other
		// listed status gives onFailure.
		Object[][] cases = { { 3010, "onSuccess" }, { 3012, "onCancel" }, { 3014, "onCancel" },
				{ 3011, "onFailure" }, { 3013, "onFailure" }, { 4000, "onFailure" }, { 3015, "onFailure" } };
		try {
			for (Object[] c : cases) {
				// Each case sets the status the platform answers and clears the last response, so
				// a case that sends none reads null instead of the previous case's result.
				DKPlatform.setPayStatus((Integer) c[0]);
				Extersion.lastData = null;
				sdk.dispatchEvent(PAY);
				idle(0);
				assertEquals(c[1], Extersion.lastData == null ? null : Extersion.lastData.get("result"));
			}
		} finally {
			// The status is static, so later tests get the default unpaid answer back.
			DKPlatform.setPayStatus(3011);
		}
	}

	@Test
	public void malformedMessagesReachNoPlugin() {
		startGame();
		// Clears the earlier logs so that only these three messages count.
		ShadowLog.clear();
		// A message with no json, a cut-off JSON text and a bare word; none may reach the
		// platform, so its log must stay empty.
		sdk.dispatchEvent("{\"moduleName\":\"SDK\",\"funName\":\"ExitSDK\"}");
		sdk.dispatchEvent("{\"moduleName\":\"SDK\",\"funName\":\"Pay\",\"json\":");
		sdk.dispatchEvent("Pay");
		idle(0);
		assertEquals("", platformLog());
	}

	@Test
	public void exitAnswersTheGame() {
		startGame();
		sdk.dispatchEvent("{\"moduleName\":\"SDK\",\"funName\":\"ExitSDK\",\"json\":{}}");
		// Read without idling, so the answer has to come during dispatchEvent itself.
		assertEquals("SDK ExitSDK {result=true}", lastResponse());
	}

	@Test
	public void interstitialAdAsksForTheSeatFromSettings() {
		startGame();
		sdk.dispatchEvent("{\"moduleName\":\"Ad\",\"funName\":\"showInterstitialAd\",\"json\":{}}");
		// The ad request built for the message must carry exactly these values.
		assertEquals("type=1 direction=2 seatId=1001", BrideTraAdSDK.lastView.toString());
	}

	@Test
	public void bareParamsKeyHandsSettingsToGame() {
		startGame();
		// A bare settings key, not JSON, must hand the very SDKParams object to the game bridge,
		// as assertSame checks.
		sdk.dispatchEvent("Uni_SdkParams");
		assertSame(sdk.getSDKParams(), Extersion.lastParams);
		assertEquals("com.ixsatec.Impl.BD.BDPay", Extersion.lastParams.getString("Uni_PayPlugin"));
	}

	@Test
	public void channelAndVersionsComeFromSettingsOrPackageFile() throws Exception {
		assertEquals(1, sdk.getCurrChannel());
		assertEquals("baidu", sdk.getCurrChannelName());
		assertEquals("1.0.0", sdk.getGameVersion());
		assertEquals("1.0", sdk.getSDKVersion());
		// Clears the cached channel through reflection so that getSDKChannel works it out again;
		// with the default package file it must give 1.
		Field cached = UniSDK.class.getDeclaredField("sdkChannel");
		cached.setAccessible(true);
		cached.setInt(sdk, 0);
		assertEquals(1, sdk.getSDKChannel());

		// A package file holding a META-INF/unichannel_7 entry after MANIFEST.MF, which does not
		// match, must give channel 7 once the cache is cleared.
		File apk = File.createTempFile("app", ".apk");
		ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk));
		zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
		zip.putNextEntry(new ZipEntry("META-INF/unichannel_7"));
		zip.close();
		RuntimeEnvironment.getApplication().getApplicationInfo().sourceDir = apk.getPath();
		cached.setInt(sdk, 0);
		assertEquals(7, sdk.getSDKChannel());
		// Cleared again so that later tests do not get the cached 7.
		cached.setInt(sdk, 0);
	}

	@Test
	public void activityPauseAndResumeReachPlatform() {
		startGame();
		// Each step must show as the newest platform log line, first pause and then resume.
		game.pause();
		assertTrue(platformLog().endsWith("pauseBaiduMobileStatistic"));
		game.resume();
		assertTrue(platformLog().endsWith("resumeBaiduMobileStatistic"));
	}

	/**
	 * Public and static, so it can be built by name with no outer instance; the list is static, so
	 * every instance that is built records into it.
	 */
	public static class Recorder implements IApplicationListener {
		static final List<String> calls = new ArrayList<String>();

		public void onProxyAttachBaseContext(Context base) {
			calls.add("attach");
		}

		public void onProxyConfigurationChanged(Configuration newConfig) {
			calls.add("config");
		}

		public void onProxyCreate() {
			calls.add("create");
		}

		public void onProxyTerminate() {
			calls.add("terminate");
		}
	}

	@Test
	public void applicationListenersFromMetaDataGetTheLifecycle() {
		Application app = RuntimeEnvironment.getApplication();
		// Recorder is named under two keys, beside a third class name; the expected list has each
		// call exactly twice, so the third name adds no calls and both listeners get every call,
		// in lifecycle order.
		putMetaData("UNI_APPLICATION_PROXY_NAME", Recorder.class.getName() + ",com.example.Missing");
		putMetaData("UniSDK_Game_Application", Recorder.class.getName());
		Recorder.calls.clear();
		// The application is already attached, so attach is passed to the SDK directly; the other
		// three go through the application's own callbacks.
		sdk.onApplicationAttachBaseContext(app, app.getBaseContext());
		app.onCreate();
		app.onConfigurationChanged(new Configuration());
		app.onTerminate();
		assertEquals(Arrays.asList("attach", "attach", "create", "create", "config", "config",
				"terminate", "terminate"), Recorder.calls);
	}

	@Test
	public void gameListenerHearsEachEventAndMetaDataIsTheManifests() {
		final List<String> heard = new ArrayList<String>();
		sdk.setSDKListener((SdkListener) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] { SdkListener.class }, (proxy, method, args) -> {
					heard.add(method.getName() + Arrays.toString(args));
					return null;
				}));
		LoginInfo login = new LoginInfo();
		sdk.onLoginResult(login);
		sdk.onLogout();
		sdk.onResult(3, "paid");
		sdk.onSwitchAccount();
		sdk.onSwitchAccount(login);
		sdk.sendCallback(SdkResult.CANCEL, "closed");
		assertEquals(Arrays.asList("onLoginResult[" + login + "]", "onLogoutnull", "onResult[3, paid]",
				"onSwitchAccountnull", "onSwitchAccount[" + login + "]", "onCallback[CANCEL, closed]"),
				heard);

		// Set after the listener checks, and getMetaData must still return the value in its
		// bundle.
		putMetaData("UniSDK_Game_Application", "com.example.Game");
		Bundle metaData = sdk.getMetaData();
		assertEquals("com.example.Game", metaData.getString("UniSDK_Game_Application"));
	}

	private static void putMetaData(String key, String value) {
		Application app = RuntimeEnvironment.getApplication();
		// Edits the package manager's own record, so any code that reads meta-data later sees the
		// value.
		ApplicationInfo info = shadowOf(app.getPackageManager())
				.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
		if (info.metaData == null) {
			info.metaData = new Bundle();
		}
		info.metaData.putString(key, value);
	}

	private UnityActivity startGame() {
		// No intent is given; setup creates, starts and resumes the game, and idling runs what
		// those steps posted.
		game = Robolectric.buildActivity(UnityActivity.class).setup();
		idle(0);
		return game.get();
	}

	private static String lastResponse() {
		// The module, function and data of the last bridge response, as in "SDK Pay
		// {result=onFailure}".
		return Extersion.lastModuleName + " " + Extersion.lastFunName + " " + Extersion.lastData;
	}

	private static String platformLog() {
		StringBuilder log = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DKPlatform")) {
			// One DKPlatform message per line, joined by line breaks; the result is empty when
			// none were logged.
			log.append(log.length() == 0 ? "" : "\n").append(item.msg);
		}
		return log.toString();
	}

	private static void idle(long millis) {
		// Runs the main-looper tasks that fall due within the given time; 0 runs only those
		// already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
