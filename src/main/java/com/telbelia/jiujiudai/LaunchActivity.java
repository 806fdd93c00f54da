/*
 * Shows a splash screen, sends one HTTP request to the shared URL, and after at least two seconds
 * opens one of three screens depending on the answer. initURL resets the shared
 * MyApplication.isCan flag to null, and the Volley callbacks then set it to true or false. The
 * delayed Runnable reads that flag, so initURL must run before the Runnable is posted. A reachable
 * URL leads to the guide screen on the first launch and to the web screen after that; an
 * unreachable URL leads to the main screen.
 */
package com.telbelia.jiujiudai;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.umeng.analytics.MobclickAgent;

public class LaunchActivity extends Activity {
	
	private SharedPreferences sharedPreferences;
	private String isFirst;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_lanuch);
		try {
			initURL();
			sharedPreferences = getSharedPreferences("pinganpuhui",
					MODE_PRIVATE);
			// An empty value marks the first launch; the value is set to "1" only when the guide
			// screen is opened.
			isFirst = sharedPreferences.getString("isFirst", "");

			// 网址可访问时：第一次运行跳转到引导界面，否则跳转到网页界面；网址不可访问时跳转到主界面
			// The hand-off waits for the answer when it takes longer than 2 s.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					try {
						if (MyApplication.isCan == null) {
							// The Runnable re-posts itself every 100 ms, so an answer that arrives
							// at 2.35 s is acted on at about 2.4 s.
							handler.postDelayed(this, 100);
							return;
						}
						if (MyApplication.isCan) {
							if (TextUtils.isEmpty(isFirst)) {
								startActivity(new Intent(LaunchActivity.this,
										GuidanceActivity.class));
								SharedPreferences.Editor editor = sharedPreferences.edit();
								editor.putString("isFirst", "1");
								// commit writes synchronously, so the next launch skips the guide.
								editor.commit();
							} else {
								startActivity(new Intent(LaunchActivity.this,
										WebActivity.class));
							}
							finish();
						}else {
							startActivity(new Intent(LaunchActivity.this,
									MainActivity.class));
							finish();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

				}
			}, 2000);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initURL() {
		// null until this run's request answers; Volley answers every request, if only with an error.
		MyApplication.isCan = null;
		StringRequest stringRequest = new StringRequest(MyApplication.URL,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.isCan  = true;
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						MyApplication.isCan  = false;
					}
				});
		// Volley delivers both callbacks on the main thread, which is also where the Runnable
		// reads the flag.
		MyApplication.mQueue.add(stringRequest);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Left with back during the splash: open no screen afterwards.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}
}
