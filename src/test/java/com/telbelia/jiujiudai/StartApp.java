package com.telbelia.jiujiudai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Not a test: the README's start command. It starts the app under Robolectric as Android does
 * (the manifest's application class, then its launcher activity), lets the splash hand off after
 * 2 s and prints which screen opened and the text that screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		System.out.println("Application: " + app.getClass().getName());
		Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(
				app.getPackageName()));
		// The clock runs with real time, so that Volley's answer from MyApplication.URL
		// arrives as it would on a device; the hand-off comes at 2 s or at the answer, if later.
		for (int i = 0; i < 50 && shadowOf(splash).peekNextStartedActivity() == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		}
		System.out.println("MyApplication.isCan = " + MyApplication.isCan);
		open(shadowOf(splash).getNextStartedActivity());
	}

	private Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> type = Class.forName(
				intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen: " + type.getSimpleName());
		print(screen.getWindow().getDecorView());
		return screen;
	}

	private void print(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof WebView) {
			System.out.println("  web page: " + shadowOf((WebView) view).getLastLoadedUrl());
		} else if (view instanceof ViewPager) {
			ViewPager pager = (ViewPager) view;
			System.out.println("  page " + (pager.getCurrentItem() + 1) + " of "
					+ pager.getAdapter().getCount());
		} else if (view instanceof Spinner) {
			System.out.println("  [" + ((Spinner) view).getSelectedItem() + " v]");
		} else if (view instanceof EditText) {
			System.out.println("  [" + ((EditText) view).getText() + "___]");
		} else if (view instanceof CompoundButton) {
			CompoundButton button = (CompoundButton) view;
			System.out.println("  (" + (button.isChecked() ? "x" : " ") + ") "
					+ button.getText());
		} else if (view instanceof TextView) {
			System.out.println("  " + ((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				print(group.getChildAt(i));
			}
		}
	}
}
