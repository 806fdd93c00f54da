/*
 * Builds MainActivity through setup and drives its seven calculator panels the way a user would:
 * typing into fields, choosing spinner positions and clicking buttons. It then compares the result
 * fields with worked figures. Views are found by id, or by a resource name built from a base plus
 * the panel's suffix. The main looper is idled after each click and selection, so work posted to
 * it runs before anything is asserted. It also covers the double-back exit, the empty-input
 * toasts, the switch between amount and area, the resets and a rejected rate.
 */
package com.telbelia.jiujiudai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The calculators of MainActivity, started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Rebuilt before each test, so no input or selection carries over.
	 */
	private MainActivity activity;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Runs the work the screen posts on resume, which sets up the panels.
		idle();
	}

	private void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private TextView view(int id) {
		return (TextView) activity.findViewById(id);
	}

	private String text(int id) {
		return view(id).getText().toString();
	}

	private void type(int id, String text) {
		// No idle here; results change only on the later click.
		view(id).setText(text);
	}

	private void click(int id) {
		// performClick returns true only when a listener is attached, so a button left unwired
		// fails here.
		assertTrue(activity.findViewById(id).performClick());
		idle();
	}

	private void select(int spinner, int position) {
		((Spinner) activity.findViewById(spinner)).setSelection(position);
		// Lets selection callbacks posted to the looper run before the next step.
		idle();
	}

	private int selected(int spinner) {
		return ((Spinner) activity.findViewById(spinner)).getSelectedItemPosition();
	}

	private boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private void assertResults(String monthly, String interest, String total,
			String suffix) {
		// For example, suffix "_fund" reads tv_bottom_a2_fund, tv_bottom_b2_fund and
		// tv_bottom_c2_fund: monthly payment, interest and total.
		assertEquals(monthly, text(id("tv_bottom_a2" + suffix)));
		assertEquals(interest, text(id("tv_bottom_b2" + suffix)));
		assertEquals(total, text(id("tv_bottom_c2" + suffix)));
	}

	private int id(String name) {
		// Returns 0 for an unknown name, which makes the later lookup fail.
		return activity.getResources().getIdentifier(name, "id",
				activity.getPackageName());
	}

	@Test
	public void pickerShowsOnlyTheChosenPanel() {
		// The panels are set up on the main thread when the screen resumes.
		MainActivity resumed = Robolectric.buildActivity(MainActivity.class)
				.create().start().resume().get();
		// Checked on an instance that was never idled after resume.
		assertTrue(((Spinner) resumed.findViewById(R.id.sp_top)).getAdapter() != null);
		assertTrue(resumed.findViewById(R.id.btn_reset1_car).hasOnClickListeners());
		int[] panels = { R.id.ll_big1, R.id.ll_big2, R.id.ll_big3, R.id.ll_big4,
				R.id.ll_big5, R.id.ll_big6, R.id.ll_big7 };
		assertEquals(7, ((Spinner) activity.findViewById(R.id.sp_top)).getCount());
		// Counting down from 6 to 0 makes every setSelection a change from the previous position.
		for (int chosen = panels.length - 1; chosen >= 0; chosen--) {
			select(R.id.sp_top, chosen);
			for (int i = 0; i < panels.length; i++) {
				// Exactly one panel, the chosen one, is visible.
				assertEquals("panel " + i + " with " + chosen, i == chosen,
						shown(panels[i]));
			}
		}
	}

	@Test
	public void commercialLoanByAmount() {
		type(R.id.et_loan_a1, "100000");
		click(R.id.btn_calculate1);
		// Default term and rate: 4456.885 × 24 ≈ 106965.24 = 100000 + 6965.248, equal instalments
		// at 6.55% over 24 months.
		assertResults("4456.885", "6965.248", "106965.248", "");
	}

	@Test
	public void housingFundLoanByAmount() {
		select(R.id.sp_top, 1);
		type(R.id.et_loan_a1_fund, "100000");
		click(R.id.btn_calculate1_fund);
		// Same 24 months at the fund rate of 4.50%: 4364.781 × 24 ≈ 104754.74.
		assertResults("4364.781", "4754.748", "104754.748", "_fund");
	}

	@Test
	public void combinationLoanAddsBothParts() {
		select(R.id.sp_top, 2);
		type(R.id.et_loan_b1_combination, "100000");
		type(R.id.et_loan_c2_combination, "5.0");
		type(R.id.et_loan_d1_combination, "50000");
		// The fund part is priced at the fund base rate.
		assertEquals("4.50", text(R.id.tv_loan_e2_combination));
		click(R.id.btn_calculate1_combination);
		// The monthly payment sums both parts; 6569.530 × 24 ≈ 157668.7 = 150000 + 7668.709.
		assertResults("6569.530", "7668.709", "157668.709", "_combination");
	}

	@Test
	public void equalPrincipalByAmount() {
		select(R.id.sp_top, 3);
		type(R.id.et_loan_a1_principal, "120000");
		select(R.id.sp_loan_b1_principal, 1);
		click(R.id.btn_calculate1_principal);
		// Term position 1 is 12 months: 10000 principal + 120000 × 6.55%/12 = 655 interest gives
		// 10655; each month drops by 10000 × 0.0054583 = 54.583; the interest totals 655 × 13/2 =
		// 4257.5.
		assertResults("10655.000(后逐月递减54.583)", "4257.500", "124257.500",
				"_principal");
	}

	@Test
	public void equalInstalmentByAmount() {
		select(R.id.sp_top, 4);
		type(R.id.et_loan_a1_interest, "300000");
		select(R.id.sp_loan_b1_interest, 6);
		click(R.id.btn_calculate1_interest);
		// Term position 6 is 120 months: 3414.076 × 120 ≈ 409689.1.
		assertResults("3414.076", "109689.162", "409689.162", "_interest");
	}

	@Test
	public void secondHandHouseByAmount() {
		select(R.id.sp_top, 5);
		type(R.id.et_loan_a1_second, "200000");
		select(R.id.sp_loan_b1_second, 5);
		select(R.id.sp_loan_c1_second, 4);
		// Rate position 4 gives 7.21%.
		assertEquals("7.21", text(R.id.tv_loan_c2_second));
		click(R.id.btn_calculate1_second);
		// Term position 5 is 60 months: 3980.085 × 60 ≈ 238805.1.
		assertResults("3980.085", "38805.121", "238805.121", "_second");
	}

	@Test
	public void carLoanFinancesSeventyPercent() {
		select(R.id.sp_top, 6);
		type(R.id.et_loan_a1_car, "100000");
		click(R.id.btn_calculate1_car);
		// The 30% down payment is shown apart from the financed 70000.
		assertEquals("30000.000", text(R.id.tv_bottom_2_car));
		// The total counts the down payment: 30000 + 3083.552 × 24 ≈ 104005.26.
		assertResults("3083.552", "4005.256", "104005.256", "_car");
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() {
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first Back is consumed and only shows the toast.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// The clock has not moved, so this press is within the two seconds.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void emptyFieldsShowAToastAndLeaveResults() {
		String[][] buttons = { { "btn_calculate1", "请输入金额" },
				{ "btn_calculate2", "请输入完整" },
				{ "btn_calculate1_fund", "请输入金额" },
				{ "btn_calculate2_fund", "请输入完整" },
				{ "btn_calculate1_combination", "请输入完整" },
				{ "btn_calculate1_principal", "请输入金额" },
				{ "btn_calculate2_principal", "请输入完整" },
				{ "btn_calculate1_interest", "请输入金额" },
				{ "btn_calculate2_interest", "请输入完整" },
				{ "btn_calculate1_second", "请输入金额" },
				{ "btn_calculate2_second", "请输入完整" },
				{ "btn_calculate1_car", "请输入完整" } };
		// One of two area fields filled, and the combination and car rates
		// filled, so each check sees the field that is left empty.
		type(R.id.et_area_a1, "100");
		// One of the two area fields is filled, so the check still meets an empty field.
		type(R.id.et_area_b1_fund, "1000");
		type(R.id.et_loan_c2_combination, "6.55");
		for (String[] button : buttons) {
			// Counted before each click, so each button must raise exactly one new toast.
			int shown = ShadowToast.shownToastCount();
			click(id(button[0]));
			assertEquals(button[0], shown + 1, ShadowToast.shownToastCount());
			assertEquals(button[0], button[1], ShadowToast.getTextOfLatestToast());
		}
		for (String suffix : new String[] { "", "_fund", "_combination",
				"_principal", "_interest", "_second", "_car" }) {
			// No failed calculation writes any result field.
			assertResults("0", "0", "0", suffix);
		}
	}

	@Test
	public void radioButtonsSwitchBetweenAmountAndArea() {
		for (String suffix : new String[] { "", "_fund", "_principal",
				"_interest", "_second" }) {
			// Each of these panels starts in amount mode.
			assertTrue(shown(id("llLoan" + suffix)));
			assertFalse(shown(id("llArea" + suffix)));
			view(id("rb2" + suffix)).performClick();
			assertFalse(suffix, shown(id("llLoan" + suffix)));
			assertTrue(suffix, shown(id("llArea" + suffix)));
			view(id("rb1" + suffix)).performClick();
			assertTrue(suffix, shown(id("llLoan" + suffix)));
			assertFalse(suffix, shown(id("llArea" + suffix)));
		}
	}

	@Test
	public void areaModeMultipliesAreaPriceAndHouses() {
		// 100 × 1500 = 150000 per unit; area position 1 doubles this to 300000, so the monthly
		// payment is 3 × 4456.885 and the total 300000 + 20895.744.
		activity.findViewById(R.id.rb2).performClick();
		type(R.id.et_area_a1, "100");
		type(R.id.et_area_b1, "1500");
		select(R.id.sp_area_c1, 1);
		click(R.id.btn_calculate2);
		assertResults("13370.656", "20895.744", "320895.744", "");
	}

	@Test
	public void resetRestoresTheDefaults() {
		type(R.id.et_loan_a1, "100000");
		select(R.id.sp_loan_b1, 9);
		select(R.id.sp_loan_c1, 0);
		// Rate position 0 gives 4.58%; term position 9 is also chosen, to be undone by the reset.
		assertEquals("4.58", text(R.id.tv_loan_c2));
		click(R.id.btn_calculate1);
		click(R.id.btn_reset1);
		assertEquals("", text(R.id.et_loan_a1));
		assertResults("0", "0", "0", "");
		// The reset returns the term to position 2 and the rate to 6.55%.
		assertEquals(2, selected(R.id.sp_loan_b1));
		assertEquals("6.55", text(R.id.tv_loan_c2));
		// The restored term is the one used next.
		type(R.id.et_loan_a1, "100000");
		click(R.id.btn_calculate1);
		assertResults("4456.885", "6965.248", "106965.248", "");

		select(R.id.sp_top, 1);
		select(R.id.sp_loan_c1_fund, 2);
		assertEquals("4.95", text(R.id.tv_loan_c2_fund));
		click(R.id.btn_reset1_fund);
		// The fund rate returns to 4.50%.
		assertEquals("4.50", text(R.id.tv_loan_c2_fund));

		select(R.id.sp_top, 2);
		select(R.id.sp_loan_e1_combination, 2);
		assertEquals("4.95", text(R.id.tv_loan_e2_combination));
		click(R.id.btn_reset1_combination);
		assertEquals("4.50", text(R.id.tv_loan_e2_combination));

		select(R.id.sp_top, 3);
		activity.findViewById(R.id.rb2_principal).performClick();
		select(R.id.sp_area_c1_principal, 1);
		select(R.id.sp_area_e1_principal, 6);
		assertEquals("8.52", text(R.id.tv_area_e2_principal));
		click(R.id.btn_reset2_principal);
		// Both area spinners return to their defaults: the count to position 0, the rate to 6.55%.
		assertEquals(0, selected(R.id.sp_area_c1_principal));
		assertEquals("6.55", text(R.id.tv_area_e2_principal));

		select(R.id.sp_top, 6);
		type(R.id.et_loan_c2_car, "7");
		select(R.id.sp_loan_b1_car, 5);
		click(R.id.btn_reset1_car);
		// The car rate field is restored to 5.4 and the term to position 2.
		assertEquals("5.4", text(R.id.et_loan_c2_car));
		assertEquals(2, selected(R.id.sp_loan_b1_car));
	}

	@Test
	public void equalPrincipalByAreaRunsOneInterestTermPerMonth() {
		select(R.id.sp_top, 3);
		activity.findViewById(R.id.rb2_principal).performClick();
		type(R.id.et_area_a1_principal, "50");
		type(R.id.et_area_b1_principal, "2000");
		select(R.id.sp_area_c1_principal, 1);
		select(R.id.sp_area_d1_principal, 0);
		click(R.id.btn_calculate2_principal);
		// 50 × 2000 = 100000, doubled by position 1 to 200000 over 6 months: 33333.33 + 1091.667 =
		// 34425 in the first month, falling by 181.944 each month; the interest is 1091.667 × 7/2
		// = 3820.833.
		assertResults("34425.000(后逐月递减181.944)", "3820.833", "203820.833",
				"_principal");
	}

	@Test
	public void carLoanRejectsAnUnreadableRate() {
		select(R.id.sp_top, 6);
		type(R.id.et_loan_a1_car, "100000");
		type(R.id.et_loan_c2_car, "5,4");
		// "5,4" cannot be read as a number, so the car panel shows the rate error and leaves its
		// results at "0".
		click(R.id.btn_calculate1_car);
		assertEquals("利率输入有误", ShadowToast.getTextOfLatestToast());
		assertResults("0", "0", "0", "_car");
	}
}
