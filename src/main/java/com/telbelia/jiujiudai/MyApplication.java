/*
 * Holds state shared by every screen: a Volley request queue created when the process starts, the
 * address that LaunchActivity probes, and the flag recording whether that probe succeeded.
 */
package com.telbelia.jiujiudai;

import android.app.Application;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

public class MyApplication extends Application {
	
	public static RequestQueue mQueue;
	public static final String URL = "http://www.sample-vest.example/vest/index3.html";
	public static Boolean isCan = false;
	
	@Override
	public void onCreate() {
		mQueue = Volley.newRequestQueue(getApplicationContext());
		super.onCreate();
	}

}
