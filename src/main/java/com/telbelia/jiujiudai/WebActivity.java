/*
 * Hosts a single WebView that loads MyApplication.URL once in onCreate, with a plain WebViewClient
 * installed before the load. Its session is reported to MobclickAgent in onResume and onPause.
 */
package com.telbelia.jiujiudai;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.umeng.analytics.MobclickAgent;

public class WebActivity extends Activity {

	private WebView web;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_web);
		web = (WebView) findViewById(R.id.web);
		// 页面中的链接在本WebView中打开
		web.setWebViewClient(new WebViewClient());
		web.loadUrl(MyApplication.URL);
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
}
