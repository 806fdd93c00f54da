/*
 * Shows a swipeable three-page introduction: every page is inflated from the same item layout and
 * given its background from IMAGES by position. The last page reveals a button that opens
 * WebActivity and finishes this screen. onResume and onPause report the screen's session to
 * MobclickAgent.
 */
package com.telbelia.jiujiudai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;

import com.umeng.analytics.MobclickAgent;

public class GuidanceActivity extends Activity {

	// 引导页图片
	private static final int[] IMAGES = { R.drawable.guidance1,
			R.drawable.guidance2, R.drawable.guidance3 };

	/**
	 * Set once in onCreate; its anonymous adapter reads only IMAGES.
	 */
	private ViewPager vpGuidance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guidance);
		vpGuidance = (ViewPager) findViewById(R.id.vp_guidance);
		vpGuidance.setAdapter(new PagerAdapter() {

			@Override
			public int getCount() {
				// The page count follows IMAGES, so adding a drawable adds a page and moves the
				// button onto the new last page.
				return IMAGES.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// instantiateItem returns the inflated view itself as the page key, so an identity
				// check is enough.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Not attached on inflation (false), because addView below attaches it; attaching
				// twice would throw.
				View item = getLayoutInflater().inflate(
						R.layout.guidance_vp_item, container, false);
				item.findViewById(R.id.guidance_vp_item_rl)
						.setBackgroundResource(IMAGES[position]);
				// 最后一页显示进入按钮，点击进入网页界面
				if (position == IMAGES.length - 1) {
					// Only position IMAGES.length - 1 (2 with three images) reaches this; the
					// other pages keep the button as the layout leaves it.
					Button btn = (Button) item
							.findViewById(R.id.guidance_vp_item_btn);
					btn.setVisibility(View.VISIBLE);
					btn.setOnClickListener(new OnClickListener() {

						@Override
						public void onClick(View v) {
							startActivity(new Intent(GuidanceActivity.this,
									WebActivity.class));
							// Finishing removes the guide from the back stack, so Back from the
							// web page does not return here.
							finish();
						}
					});
				}
				container.addView(item);
				return item;
			}

			@Override
			public void destroyItem(ViewGroup container, int position,
					Object object) {
				// object is the view that instantiateItem returned for this position.
				container.removeView((View) object);
			}
		});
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
