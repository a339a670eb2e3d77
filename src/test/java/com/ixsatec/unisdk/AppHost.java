/*
 * Runs the app as a command-line host: first the splash, then the game activity built from the
 * intent the splash started, then one game message for each line of standard input. At the end of
 * input the game is paused, stopped and destroyed. Log lines print to standard output.
 */
package com.ixsatec.unisdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as a device would, then hands each line of standard input to
 * UniSDK as the game engine does; "home" presses Home and comes back.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {
	/**
	 * Runs this class as a JUnit test so that the Robolectric runner sets up Android; the exit
	 * code is 0 only on success.
	 */
	public static void main(String[] args) {
		System.exit(JUnitCore.runClasses(AppHost.class).wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		// Moves the main-thread clock on 2000 ms so that the splash has started its next activity
		// by the time it is read.
		idle(2000);
		Intent next = shadowOf(splash).getNextStartedActivity();
		ActivityController<UnityActivity> game = Robolectric
				.buildActivity(UnityActivity.class, next).setup();
		idle(0);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			// Mirrors the home key: first the broadcast, then the lifecycle that a return to the
			// app brings.
			if (line.trim().equals("home")) {
				RuntimeEnvironment.getApplication().sendBroadcast(
						new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
				idle(0);
				game.pause().stop().restart().resume();
			} else if (!line.trim().isEmpty()) {
				UniSDK.getInstance().dispatchEvent(line);
			}
			idle(0);
		}
		game.pause().stop().destroy();
		idle(0);
	}

	private static void idle(long millis) {
		// Runs the main-looper tasks that fall due within the given time; 0 runs only those
		// already due.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
