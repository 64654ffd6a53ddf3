/*
 * Checks that the launcher activity, once set up, starts the fish game screen and then finishes
 * itself.
 */
package com.miterix.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void startOpensTheGameScreenAndFinishes() {
		Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

		Intent started = shadowOf(launcher).getNextStartedActivity();
		assertEquals(fish.class.getName(), started.getComponent().getClassName());
		assertTrue(launcher.isFinishing());
		// Running the game screen with the exact intent the launcher sent shows that this intent
		// is enough to set it up.
		Robolectric.buildActivity(fish.class, started).setup();
	}
}
