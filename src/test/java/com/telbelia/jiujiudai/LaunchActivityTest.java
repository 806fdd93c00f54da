/*
 * Runs LaunchActivity under Robolectric with its Volley requests cancelled, sets
 * MyApplication.isCan directly, then advances the main-looper clock to see which screen the splash
 * starts and whether it stores its first-run flag. It also checks the guide's pager and button and
 * the web page's load.
 */
package com.telbelia.jiujiudai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The splash, its hand-off, the guide and the web page. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

	/** Shows the splash. The test answers in place of the network: the request is dropped
	 * and isCan set as Volley's listeners set it. */
	private LaunchActivity splash() {
		LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class)
				.setup().get();
		// A filter that accepts every request drops all of them, so no real response can change
		// isCan after the test sets it.
		MyApplication.mQueue.cancelAll(new RequestQueue.RequestFilter() {
			@Override
			public boolean apply(Request<?> request) {
				return true;
			}
		});
		// Built through setup, so create, start and resume have already run.
		return launch;
	}

	/** Runs the splash for 2 s with the address answered or not, and returns what it opened. */
	private Intent launch(final boolean answered) {
		LaunchActivity launch = splash();
		// Set after the splash is built, so this value is the one seen when the delay runs out.
		MyApplication.isCan = answered;
		// Nothing may start before the clock moves.
		assertEquals(null, shadowOf(launch).peekNextStartedActivity());
		// Runs every main-looper task due within the next 2 s of the paused clock.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		assertTrue(launch.isFinishing());
		return shadowOf(launch).getNextStartedActivity();
	}

	private String isFirst() {
		// Reads the flag that the splash stores; it is "" when never written.
		return RuntimeEnvironment.getApplication()
				.getSharedPreferences("pinganpuhui", Context.MODE_PRIVATE)
				.getString("isFirst", "");
	}

	@Test
	public void noAnswerOpensCalculators() {
		assertEquals(MainActivity.class.getName(), launch(false)
				.getComponent().getClassName());
		// A run without an answer leaves the flag unwritten.
		assertEquals("", isFirst());
	}

	@Test
	public void handOffWaitsForAnAnswerLaterThanTwoSeconds() {
		// isCan is static, so it keeps whatever value was last set.
		MyApplication.isCan = true; // an earlier run's answer
		LaunchActivity launch = splash();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// Even 3 s in, nothing has started while isCan is still true.
		assertEquals(null, shadowOf(launch).peekNextStartedActivity());
		MyApplication.isCan = false;
		// Once isCan turns false, MainActivity opens within 100 ms.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertEquals(MainActivity.class.getName(), shadowOf(launch)
				.getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstAnsweredRunOpensGuideAndLaterRunsOpenWebPage() {
		assertEquals(GuidanceActivity.class.getName(), launch(true)
				.getComponent().getClassName());
		// Preferences persist within the test, so the second run sees "1" and opens the web page
		// instead.
		assertEquals("1", isFirst());
		assertEquals(WebActivity.class.getName(), launch(true)
				.getComponent().getClassName());
	}

	@Test
	public void guideShowsButtonOnLastPageOnlyAndItOpensWebPage() {
		GuidanceActivity guide = Robolectric.buildActivity(GuidanceActivity.class)
				.setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.vp_guidance);
		assertEquals(3, pager.getAdapter().getCount());
		// At page 0 the pager holds pages 0 and 1 under ViewPager's default offscreen limit, so no
		// page with a shown button exists yet.
		assertEquals(null, visibleButton(pager));
		pager.setCurrentItem(2);
		// Lets the pager create page 2 before its button is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		visibleButton(pager).performClick();
		assertEquals(WebActivity.class.getName(), shadowOf(guide)
				.getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	/** The one button shown among the pages the pager holds, or null. */
	private View visibleButton(ViewPager pager) {
		View shown = null;
		for (int i = 0; i < pager.getChildCount(); i++) {
			View button = pager.getChildAt(i).findViewById(R.id.guidance_vp_item_btn);
			if (button.getVisibility() == View.VISIBLE) {
				// Fails if a second page also shows its button.
				assertEquals(null, shown);
				shown = button;
			}
		}
		return shown;
	}

	@Test
	public void webPageLoadsTheAddressAndKeepsLinksInside() {
		Activity web = Robolectric.buildActivity(WebActivity.class).setup().get();
		WebView view = (WebView) web.findViewById(R.id.web);
		// The shadow records the last URL passed to loadUrl.
		assertEquals(MyApplication.URL, shadowOf(view).getLastLoadedUrl());
		assertTrue(shadowOf(view).getWebViewClient() != null);
	}
}
