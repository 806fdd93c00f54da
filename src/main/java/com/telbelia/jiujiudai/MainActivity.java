/*
 * Runs a loan calculator screen with seven calculators: commercial, housing-fund, combined,
 * equal-principal, equal-installment, second-hand and car loans. A top spinner shows exactly one
 * panel at a time. Each panel reads an amount (or area × price × house count), a term and an
 * annual rate in percent, then writes monthly payment, interest and total into result text views.
 * All setup is deferred to the first onResume, which runs setMainViews, initViews, setViews and
 * setListeners in that order, because the spinners and buttons must be bound before lists and
 * listeners are attached. Spinner listeners store the chosen term and count in String fields and
 * the chosen rate as TextView text, and the calculate handlers parse these back when clicked.
 */
package com.telbelia.jiujiudai;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * Holds every widget, adapter, option list and selection value as instance state. No widget is
 * shared between calculators, but within one calculator the amount panel and the area panel write
 * to the same three result views, so the last calculation on either panel is what shows.
 */
public class MainActivity extends Activity {

	/**
	 * True from onCreate until the first onResume has run the one-time setup. The setup appends to
	 * the option lists and attaches listeners, so running it a second time would duplicate every
	 * spinner entry.
	 */
	private boolean creat;
	// ---------------------------------------房贷计算器---------------------------------------
	// 主界面
	private Spinner spTop;
	/**
	 * Backs the top spinner. Positions 0 to 6 of listTop map one-to-one onto llBig1 to llBig7 in
	 * the listener's switch.
	 */
	private ArrayAdapter<String> adapterTop;
	/**
	 * Order matters: reordering these labels without reordering the switch cases would show the
	 * wrong panel.
	 */
	ArrayList<String> listTop = new ArrayList<String>();
	// 七个LinearLayout
	private LinearLayout llBig1, llBig2, llBig3, llBig4, llBig5, llBig6,
			llBig7;

	// 单选切换
	private RadioGroup rgChoose;

	/**
	 * The commercial calculator's two alternative input panels. rgChoose makes one VISIBLE and the
	 * other GONE.
	 */
	private LinearLayout llLoan, llArea;
	// 商业贷款
	private EditText etLoan;
	/**
	 * spLoanTime supplies the term in years. spLoanRate picks a multiple of the base rate, and its
	 * listener writes that rate into tvLoanRate.
	 */
	private Spinner spLoanTime, spLoanRate;
	/**
	 * Both adapters wrap the lists below directly, so the spinner positions are indexes into those
	 * lists.
	 */
	private ArrayAdapter<String> adapter1, adapter2;
	/**
	 * list1 holds terms as strings, so a selected position is read straight back into loanTime.
	 * list2 holds only labels; the matching rate numbers live in the spLoanRate listener.
	 */
	ArrayList<String> list1 = new ArrayList<String>();
	ArrayList<String> list2 = new ArrayList<String>();
	/**
	 * Shows the chosen annual rate in percent. The calculate handler reparses this text, so the
	 * displayed value is the only copy of the rate.
	 */
	private TextView tvLoanRate;
	private Button btnLoanCalculate, btnLoanReset;
	// 面积房价
	private EditText etArea1, etArea2;
	/**
	 * For the area panel, spArea1 picks one or two homes, spArea2 the term and spArea3 the rate,
	 * mirroring the amount panel.
	 */
	private Spinner spArea1, spArea2, spArea3;
	private ArrayAdapter<String> adapter3, adapter4, adapter5;
	ArrayList<String> list3 = new ArrayList<String>();
	ArrayList<String> list4 = new ArrayList<String>();
	ArrayList<String> list5 = new ArrayList<String>();
	/**
	 * Rate text for the area panel, filled by spArea3's listener and reparsed by btnAreaCalculate.
	 */
	private TextView tvAreaRate;
	private Button btnAreaCalculate, btnAreaReset;
	// 结果
	private TextView tvBottom1, tvBottom2, tvBottom3;

	/**
	 * Term in years kept as text. It is parsed with Double.valueOf at click time, so "0.5" becomes
	 * 6 monthly periods. The default "2" equals entry 2 of the term list, which the spinner
	 * preselects.
	 */
	protected String loanTime = "2";
	/**
	 * House-count multiplier, "1" or "2", set from spArea1's position. "1" matches the spinner's
	 * initial first entry.
	 */
	protected String areaCount = "1";
	/**
	 * Term for the area panel, kept the same way as loanTime and defaulting to the same
	 * preselected "2".
	 */
	protected String areaTime = "2";

	/**
	 * One shared formatter for every result: exactly three decimals and at least one integer
	 * digit. For example, 1234.5 becomes "1234.500" and 0.25 becomes "0.250".
	 */
	NumberFormat formatter = new DecimalFormat("#0.000");

	// =====================================公积金贷款=====================================
	// 主界面
	private RadioGroup rgChooseFund;
	// 公积金贷款
	private LinearLayout llLoanFund, llAreaFund;
	/**
	 * Housing-fund calculator widgets. They mirror the commercial ones, but the fund rate spinners
	 * offer three rates instead of ten.
	 */
	private EditText etLoanFund;
	private Spinner spLoanTimeFund, spLoanRateFund;
	private ArrayAdapter<String> adapter1Fund, adapter2Fund;
	/**
	 * Fund terms, the same ten values as the commercial list. Each position is copied into
	 * loanTimeFund.
	 */
	private ArrayList<String> list1Fund = new ArrayList<String>();
	private TextView tvLoanRateFund;
	private Button btnLoanCalculateFund, btnLoanResetFund;
	// 面积房价
	private EditText etArea1Fund, etArea2Fund;
	private Spinner spArea1Fund, spArea2Fund, spArea3Fund;
	private ArrayAdapter<String> adapter3Fund, adapter4Fund, adapter5Fund;
	/**
	 * Rate labels for the fund panels. The rates 4.00, 4.50 and 4.95 are assigned by position in
	 * the two fund rate listeners.
	 */
	private ArrayList<String> list2Fund = new ArrayList<String>();
	private ArrayList<String> list3Fund = new ArrayList<String>();
	private ArrayList<String> list4Fund = new ArrayList<String>();
	private ArrayList<String> list5Fund = new ArrayList<String>();
	// 结果
	private TextView tvAreaRateFund;
	private TextView tvBottom1Fund, tvBottom2Fund, tvBottom3Fund;
	private Button btnAreaCalculateFund, btnAreaResetFund;

	/**
	 * Fund term, house count and area term. They default to the entries the fund spinners
	 * preselect, so a calculation before any selection uses what the spinners show.
	 */
	protected String loanTimeFund = "2";
	protected String areaCountFund = "1";
	protected String areaTimeFund = "2";

	// =====================================组合贷款=====================================
	// 商业贷款
	private Spinner spLoanTimeCombination, spCombination2;
	/**
	 * The combined calculator has one term spinner, so its commercial and fund parts are always
	 * amortised over the same number of months.
	 */
	private ArrayAdapter<String> adapter1Combination, adapter2Combination;
	private ArrayList<String> list1Combination = new ArrayList<String>();
	private ArrayList<String> list2Combination = new ArrayList<String>();
	/**
	 * etCombination1 is the commercial amount. The other two fields are described where they are
	 * bound in initViews.
	 */
	private EditText etCombination1, etCombination2, etLoanRateCombination;
	/**
	 * Shows the fund rate chosen in spCombination2. The combined calculation reparses this text as
	 * rate2.
	 */
	private TextView tvCombination2;
	private Button btnLoanCalculateCombination, btnLoanResetCombination;
	// 结果
	private TextView tvBottom1Combination, tvBottom2Combination,
			tvBottom3Combination;
	/**
	 * Shared term of both combined parts, defaulting to the preselected "2".
	 */
	protected String timeCombination = "2";

	// =====================================等额本金=====================================
	// 主界面
	private RadioGroup rgChoosePrincipal;
	// 商业贷款
	private LinearLayout llLoanPrincipal, llAreaPrincipal;
	private EditText etLoanPrincipal;
	private Spinner spLoanTimePrincipal, spLoanRatePrincipal;
	private ArrayAdapter<String> adapter1Principal, adapter2Principal;
	/**
	 * The equal-principal rate list has seven entries starting at the 8.5折 label, so its positions
	 * do not line up with the ten-entry commercial list. Index 3 is the base rate here, not 6.
	 */
	private ArrayList<String> list1Principal = new ArrayList<String>();
	private ArrayList<String> list2Principal = new ArrayList<String>();
	/**
	 * Rate text for the equal-principal amount panel. Its calculation reads this text, not the
	 * spinner position.
	 */
	private TextView tvLoanRatePrincipal;
	private Button btnLoanCalculatePrincipal, btnLoanResetPrincipal;
	// 面积房价
	private EditText etArea1Principal, etArea2Principal;
	private Spinner spArea1Principal, spArea2Principal, spArea3Principal;
	private ArrayAdapter<String> adapter3Principal, adapter4Principal,
			adapter5Principal;
	private ArrayList<String> list3Principal = new ArrayList<String>();
	private ArrayList<String> list4Principal = new ArrayList<String>();
	private ArrayList<String> list5Principal = new ArrayList<String>();
	// 结果
	private TextView tvAreaRatePrincipal;
	private TextView tvBottom1Principal, tvBottom2Principal, tvBottom3Principal;
	private Button btnAreaCalculatePrincipal, btnAreaResetPrincipal;

	/**
	 * Equal-principal term and count fields. The defaults match the preselected entries, as in the
	 * other calculators.
	 */
	protected String loanTimePrincipal = "2";
	protected String areaCountPrincipal = "1";
	protected String areaTimePrincipal = "2";

	// =====================================等额本息=====================================
	// 主界面
	private RadioGroup rgChooseInterest;
	// 商业贷款
	private LinearLayout llLoanInterest, llAreaInterest;
	private EditText etLoanInterest;
	private Spinner spLoanTimeInterest, spLoanRateInterest;
	private ArrayAdapter<String> adapter1Interest, adapter2Interest;
	/**
	 * Equal-installment lists copy the commercial ones entry for entry, including the ten-rate
	 * table.
	 */
	private ArrayList<String> list1Interest = new ArrayList<String>();
	private ArrayList<String> list2Interest = new ArrayList<String>();
	private TextView tvLoanRateInterest;
	private Button btnLoanCalculateInterest, btnLoanResetInterest;
	// 面积房价
	private EditText etArea1Interest, etArea2Interest;
	private Spinner spArea1Interest, spArea2Interest, spArea3Interest;
	private ArrayAdapter<String> adapter3Interest, adapter4Interest,
			adapter5Interest;
	private ArrayList<String> list3Interest = new ArrayList<String>();
	private ArrayList<String> list4Interest = new ArrayList<String>();
	private ArrayList<String> list5Interest = new ArrayList<String>();
	// 结果
	private TextView tvAreaRateInterest;
	private TextView tvBottom1Interest, tvBottom2Interest, tvBottom3Interest;
	private Button btnAreaCalculateInterest, btnAreaResetInterest;

	/**
	 * Equal-installment term and count fields, defaulting to the preselected entries.
	 */
	protected String loanTimeInterest = "2";
	protected String areaCountInterest = "1";
	protected String areaTimeInterest = "2";

	// =====================================二手房贷=====================================
	// 主界面
	private RadioGroup rgChooseSecond;
	// 商业贷款
	private LinearLayout llLoanSecond, llAreaSecond;
	private EditText etLoanSecond;
	private Spinner spLoanTimeSecond, spLoanRateSecond;
	private ArrayAdapter<String> adapter1Second, adapter2Second;
	/**
	 * Second-hand lists use the same seven-entry rate labels as the equal-principal calculator, so
	 * index 3 is the base rate.
	 */
	private ArrayList<String> list1Second = new ArrayList<String>();
	private ArrayList<String> list2Second = new ArrayList<String>();
	private TextView tvLoanRateSecond;
	private Button btnLoanCalculateSecond, btnLoanResetSecond;
	// 面积房价
	private EditText etArea1Second, etArea2Second;
	private Spinner spArea1Second, spArea2Second, spArea3Second;
	private ArrayAdapter<String> adapter3Second, adapter4Second,
			adapter5Second;
	private ArrayList<String> list3Second = new ArrayList<String>();
	private ArrayList<String> list4Second = new ArrayList<String>();
	private ArrayList<String> list5Second = new ArrayList<String>();
	// 结果
	private TextView tvAreaRateSecond;
	private TextView tvBottom1Second, tvBottom2Second, tvBottom3Second;
	private Button btnAreaCalculateSecond, btnAreaResetSecond;
	/**
	 * Bound in initViews to the car panel's interest result and written only by the car handlers.
	 */
	private TextView tvBottomCar3;

	/**
	 * Second-hand term and count fields, defaulting to the preselected entries.
	 */
	protected String loanTimeSecond = "2";
	protected String areaCountSecond = "1";
	protected String areaTimeSecond = "2";

	// =====================================车贷=====================================

	private EditText etPriceCar, etLoanRateCar;
	private Spinner spCar;
	private ArrayAdapter<String> adapter1Car;
	/**
	 * The car term list has only six entries, 0.5 to 5 years, with index 2 ("2") preselected.
	 */
	private ArrayList<String> list1Car = new ArrayList<String>();
	private Button btnLoanCalculateCar, btnLoanResetCar;

	/**
	 * Car results: tvBottomCar1 shows the 30% share, tvBottomCar2 the monthly payment, and
	 * tvBottomCar4 the total. tvBottomCar3 above shows the interest.
	 */
	private TextView tvBottomCar1, tvBottomCar2, tvBottomCar4;

	/**
	 * Car term as text, defaulting to the preselected "2".
	 */
	protected String loanTimeCar = "2";

	/**
	 * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
	 * the first back press is always more than two seconds after it.
	 */
	private long firstTime = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Only the layout is inflated here. Binding views and attaching listeners wait for
		// onResume, which checks the flag set below.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		// 首次进入onResume时初始化界面
		creat = true;
	}

	// 房贷计算器、面积房价计算
	private void setMainViews() {
		// Binds the top selector, the seven panels and the commercial calculator, then fills and
		// wires them all in one place. Every other calculator splits this work across initViews,
		// setViews and setListeners.
		spTop = (Spinner) this.findViewById(R.id.sp_top);
		llBig1 = (LinearLayout) this.findViewById(R.id.ll_big1);
		llBig2 = (LinearLayout) this.findViewById(R.id.ll_big2);
		llBig3 = (LinearLayout) this.findViewById(R.id.ll_big3);
		llBig4 = (LinearLayout) this.findViewById(R.id.ll_big4);
		llBig5 = (LinearLayout) this.findViewById(R.id.ll_big5);
		llBig6 = (LinearLayout) this.findViewById(R.id.ll_big6);
		llBig7 = (LinearLayout) this.findViewById(R.id.ll_big7);

		rgChoose = (RadioGroup) this.findViewById(R.id.rg);

		llLoan = (LinearLayout) this.findViewById(R.id.llLoan);
		etLoan = (EditText) this.findViewById(R.id.et_loan_a1);
		spLoanTime = (Spinner) this.findViewById(R.id.sp_loan_b1);
		spLoanRate = (Spinner) this.findViewById(R.id.sp_loan_c1);
		tvLoanRate = (TextView) this.findViewById(R.id.tv_loan_c2);
		btnLoanCalculate = (Button) this.findViewById(R.id.btn_calculate1);
		btnLoanReset = (Button) this.findViewById(R.id.btn_reset1);

		llArea = (LinearLayout) this.findViewById(R.id.llArea);
		etArea1 = (EditText) this.findViewById(R.id.et_area_a1);
		etArea2 = (EditText) this.findViewById(R.id.et_area_b1);
		spArea1 = (Spinner) this.findViewById(R.id.sp_area_c1);
		spArea2 = (Spinner) this.findViewById(R.id.sp_area_d1);
		spArea3 = (Spinner) this.findViewById(R.id.sp_area_e1);
		tvAreaRate = (TextView) this.findViewById(R.id.tv_area_e2);
		btnAreaCalculate = (Button) this.findViewById(R.id.btn_calculate2);
		btnAreaReset = (Button) this.findViewById(R.id.btn_reset2);

		tvBottom1 = (TextView) this.findViewById(R.id.tv_bottom_a2);
		tvBottom2 = (TextView) this.findViewById(R.id.tv_bottom_b2);
		tvBottom3 = (TextView) this.findViewById(R.id.tv_bottom_c2);

		/* 主界面 */

		listTop.add("房贷计算器");
		listTop.add("公积金贷款计算器");
		listTop.add("组合贷款计算器");
		listTop.add("等额本金还款计算器");
		listTop.add("等额本息还款计算器");
		listTop.add("二手房贷款计算器");
		listTop.add("车贷计算器");

		// The closed spinner uses the app's spinner_item layout and the open list uses the
		// platform dropdown layout. Every spinner in this class is built the same way.
		adapterTop = new ArrayAdapter<String>(this, R.layout.spinner_item,
				listTop);
		adapterTop
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spTop.setAdapter(adapterTop);
		spTop.setSelection(0, true); // 设置默认选中项，此处为默认选中第1个值
		// The selected position alone decides visibility. Nothing else in the class changes the
		// llBig panels.
		spTop.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// arg2 is the position in listTop. Each case sets exactly one panel VISIBLE and
				// the other six GONE, and GONE panels take no layout space.
				switch (arg2) {
				case 0:
					llBig1.setVisibility(View.VISIBLE);
					llBig2.setVisibility(View.GONE);
					llBig3.setVisibility(View.GONE);
					llBig4.setVisibility(View.GONE);
					llBig5.setVisibility(View.GONE);
					llBig6.setVisibility(View.GONE);
					llBig7.setVisibility(View.GONE);
					break;
				case 1:
					llBig1.setVisibility(View.GONE);
					llBig2.setVisibility(View.VISIBLE);
					llBig3.setVisibility(View.GONE);
					llBig4.setVisibility(View.GONE);
					llBig5.setVisibility(View.GONE);
					llBig6.setVisibility(View.GONE);
					llBig7.setVisibility(View.GONE);
					break;
				case 2:
					llBig1.setVisibility(View.GONE);
					llBig2.setVisibility(View.GONE);
					llBig3.setVisibility(View.VISIBLE);
					llBig4.setVisibility(View.GONE);
					llBig5.setVisibility(View.GONE);
					llBig6.setVisibility(View.GONE);
					llBig7.setVisibility(View.GONE);
					break;
				case 3:
					llBig1.setVisibility(View.GONE);
					llBig2.setVisibility(View.GONE);
					llBig3.setVisibility(View.GONE);
					llBig4.setVisibility(View.VISIBLE);
					llBig5.setVisibility(View.GONE);
					llBig6.setVisibility(View.GONE);
					llBig7.setVisibility(View.GONE);
					break;
				case 4:
					llBig1.setVisibility(View.GONE);
					llBig2.setVisibility(View.GONE);
					llBig3.setVisibility(View.GONE);
					llBig4.setVisibility(View.GONE);
					llBig5.setVisibility(View.VISIBLE);
					llBig6.setVisibility(View.GONE);
					llBig7.setVisibility(View.GONE);
					break;
				case 5:
					llBig1.setVisibility(View.GONE);
					llBig2.setVisibility(View.GONE);
					llBig3.setVisibility(View.GONE);
					llBig4.setVisibility(View.GONE);
					llBig5.setVisibility(View.GONE);
					llBig6.setVisibility(View.VISIBLE);
					llBig7.setVisibility(View.GONE);
					break;
				case 6:
					llBig1.setVisibility(View.GONE);
					llBig2.setVisibility(View.GONE);
					llBig3.setVisibility(View.GONE);
					llBig4.setVisibility(View.GONE);
					llBig5.setVisibility(View.GONE);
					llBig6.setVisibility(View.GONE);
					// This is the last case, so control leaves the switch without a break.
					llBig7.setVisibility(View.VISIBLE);
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* 商业贷款 */

		// 贷款期限
		list1.add("0.5");
		list1.add("1");
		list1.add("2");
		list1.add("3");
		list1.add("4");
		list1.add("5");
		list1.add("10");
		list1.add("15");
		list1.add("20");
		list1.add("30");

		// Terms run from half a year to 30 years. Index 2 is the "2" that loanTime starts with.
		adapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list1);
		adapter1
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanTime.setAdapter(adapter1);
		spLoanTime.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spLoanTime.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Copies the entry text itself, so the term and the label cannot disagree. For
				// "0.5" the handlers later compute 12 × 0.5 = 6 months.
				loanTime = list1.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款利率
		list2.add("最新基准利率7折");
		list2.add("最新基准利率8折");
		list2.add("最新基准利率8.3折");
		list2.add("最新基准利率8.5折");
		list2.add("最新基准利率8.8折");
		list2.add("最新基准利率9折");
		list2.add("最新基准利率");
		list2.add("最新基准利率1.1倍");
		list2.add("最新基准利率1.2倍");
		list2.add("最新基准利率1.3倍");

		adapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list2);
		adapter2
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The ten-entry rate table starts preselected at index 6, the label with no multiplier.
		spLoanRate.setAdapter(adapter2);
		spLoanRate.setSelection(6, true); // 设置默认选中项，此处为默认选中第7个值
		spLoanRate.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Each position's rate is the label's multiple of the 6.55 base, to two decimals.
				// For example, 0.8 × 6.55 = 5.24 and 1.2 × 6.55 = 7.86. The branch order must
				// match list2's order.
				if (arg2 == 0) {
					tvLoanRate.setText("4.58");
				} else if (arg2 == 1) {
					tvLoanRate.setText("5.24");
				} else if (arg2 == 2) {
					tvLoanRate.setText("5.44");
				} else if (arg2 == 3) {
					tvLoanRate.setText("5.57");
				} else if (arg2 == 4) {
					tvLoanRate.setText("5.76");
				} else if (arg2 == 5) {
					tvLoanRate.setText("5.89");
				} else if (arg2 == 6) {
					tvLoanRate.setText("6.55");
				} else if (arg2 == 7) {
					tvLoanRate.setText("7.21");
				} else if (arg2 == 8) {
					tvLoanRate.setText("7.86");
				} else if (arg2 == 9) {
					tvLoanRate.setText("8.52");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* 面积房价 */

		// 房屋套数
		list3.add("一套房");
		list3.add("两套房");

		adapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list3);
		adapter3
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// No default selection is set, so the spinner starts at position 0, "一套房", which matches
		// areaCount's "1".
		spArea1.setAdapter(adapter3);
		spArea1.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The position maps to a count string that the area handler parses with
				// Integer.valueOf and multiplies into the principal.
				if (arg2 == 0) {
					areaCount = "1";
				} else if (arg2 == 1) {
					areaCount = "2";
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款年限
		list4.add("0.5");
		list4.add("1");
		list4.add("2");
		list4.add("3");
		list4.add("4");
		list4.add("5");
		list4.add("10");
		list4.add("15");
		list4.add("20");
		list4.add("30");

		adapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list4);
		adapter4
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea2.setAdapter(adapter4);
		// Preselects "2" to match areaTime's initial value.
		spArea2.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spArea2.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Same copy-the-label approach as the amount panel's term spinner.
				areaTime = list4.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款利率
		list5.add("最新基准利率7折");
		list5.add("最新基准利率8折");
		list5.add("最新基准利率8.3折");
		list5.add("最新基准利率8.5折");
		list5.add("最新基准利率8.8折");
		list5.add("最新基准利率9折");
		list5.add("最新基准利率");
		list5.add("最新基准利率1.1倍");
		list5.add("最新基准利率1.2倍");
		list5.add("最新基准利率1.3倍");

		adapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list5);
		adapter5
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea3.setAdapter(adapter5);
		spArea3.setSelection(6, true); // 设置默认选中项，此处为默认选中第7个值
		spArea3.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Same rate table as spLoanRate, written into the area panel's own rate view.
				if (arg2 == 0) {
					tvAreaRate.setText("4.58");
				} else if (arg2 == 1) {
					tvAreaRate.setText("5.24");
				} else if (arg2 == 2) {
					tvAreaRate.setText("5.44");
				} else if (arg2 == 3) {
					tvAreaRate.setText("5.57");
				} else if (arg2 == 4) {
					tvAreaRate.setText("5.76");
				} else if (arg2 == 5) {
					tvAreaRate.setText("5.89");
				} else if (arg2 == 6) {
					tvAreaRate.setText("6.55");
				} else if (arg2 == 7) {
					tvAreaRate.setText("7.21");
				} else if (arg2 == 8) {
					tvAreaRate.setText("7.86");
				} else if (arg2 == 9) {
					tvAreaRate.setText("8.52");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* 单选对话 */

		rgChoose.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			// Swaps the amount panel and the area panel. Any other id, including -1 when the group
			// is cleared, changes nothing.
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb1:
					llLoan.setVisibility(View.VISIBLE);
					llArea.setVisibility(View.GONE);
					break;
				case R.id.rb2:
					llLoan.setVisibility(View.GONE);
					llArea.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		});

		/* 计算与重置 */

		btnLoanCalculate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Only emptiness is screened here. The amount is then read as an int, so the field
				// must hold a whole number.
				if ("".equals(etLoan.getText().toString())) {
					Toast.makeText(MainActivity.this, "请输入金额", Toast.LENGTH_SHORT)
							.show();
				} else {
					int loan = Integer.valueOf(etLoan.getText().toString());
					// loanTime always holds one of list1's labels, so this parse gets a plain
					// decimal string.
					double time = Double.valueOf(loanTime);
					double rate;
					try {
						// The rate comes from the TextView text. If it does not parse, the click
						// ends with a toast and the previous results stay on screen.
						rate = Double.valueOf(tvLoanRate.getText().toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// Standard annuity payment P·r·(1+r)^n/((1+r)^n−1), with r = annual percent /
					// 1200 and n = 12 × years. Example: P = 100000, rate 6.55, 2 years gives r ≈
					// 0.0054583, n = 24 and (1+r)^24 ≈ 1.13956, so the monthly payment is about
					// 4456.89.
					double money = loan
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					// Total repaid is monthly × 12 × years, and interest is that total minus
					// principal. With the example, 24 × 4456.89 ≈ 106965.4 total and about 6965.4
					// interest.
					tvBottom1.setText(formatter.format(money));
					tvBottom2.setText(formatter
							.format(money * time * 12 - loan));
					// These three views are shared with the area panel and are overwritten by
					// whichever panel calculates last.
					tvBottom3.setText(formatter.format(money
							* time * 12));
				}
			}
		});

		// Clears the amount and the three shared results, then moves the term and rate spinners
		// back to positions 2 and 6.
		btnLoanReset.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etLoan.setText("");
				tvBottom1.setText("0");
				tvBottom2.setText("0");
				tvBottom3.setText("0");
				spLoanTime.setSelection(2, true);
				spLoanRate.setSelection(6, true);
			}
		});

		btnAreaCalculate.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Both area and price must be non-empty. House count and term come from spinner
				// fields and always hold a value.
				if ("".equals(etArea1.getText().toString())
						|| "".equals(etArea2.getText().toString())) {// 面积与房价为空时
					Toast.makeText(MainActivity.this, "请输入完整",
							Toast.LENGTH_SHORT).show();
				} else {
					// area1 × area2 × count is the principal, and it is computed in int before
					// being widened for the formula, so it must stay within int range. Example: 90
					// × 10000 × 2 = 1800000.
					int area1 = Integer.valueOf(etArea1.getText().toString());
					int area2 = Integer.valueOf(etArea2.getText().toString());
					// areaCount is only ever "1" or "2", so this parse always yields 1 or 2.
					int count = Integer.valueOf(areaCount);
					double time = Double.valueOf(areaTime);
					double rate;
					try {
						rate = Double.valueOf(tvAreaRate.getText().toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// Same annuity formula as the amount panel, applied to the area-based
					// principal.
					double money = (area1 * area2 * count)
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					tvBottom1.setText(formatter.format(money));
					// Interest subtracts the same int principal that was financed.
					tvBottom2.setText(formatter
							.format(money * time * 12 - area1 * area2 * count));
					tvBottom3.setText(formatter.format(money
							* time * 12));

				}

			}
		});

		btnAreaReset.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etArea1.setText("");
				etArea2.setText("");
				tvBottom1.setText("0");
				tvBottom2.setText("0");
				tvBottom3.setText("0");
				// Restores house count to the first entry, term to "2" and rate to the base entry
				// at index 6.
				spArea1.setSelection(0, true);
				spArea2.setSelection(2, true);
				spArea3.setSelection(6, true);
			}
		});
	}

	private void setViews() {

		/* 公积金贷款 */

		// ====================公积金贷款====================
		// 贷款期限
		list1Fund.add("0.5");
		list1Fund.add("1");
		list1Fund.add("2");
		list1Fund.add("3");
		list1Fund.add("4");
		list1Fund.add("5");
		list1Fund.add("10");
		list1Fund.add("15");
		list1Fund.add("20");
		list1Fund.add("30");

		// setViews fills the lists and attaches selection listeners for the six remaining
		// calculators. It uses spinners that initViews binds, so it must run after initViews.
		adapter1Fund = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list1Fund);
		adapter1Fund
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanTimeFund.setAdapter(adapter1Fund);
		spLoanTimeFund.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spLoanTimeFund.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Keeps loanTimeFund equal to the chosen label, exactly as the commercial term
				// spinner does.
				loanTimeFund = list1Fund.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款利率
		list2Fund.add("5年以下");
		list2Fund.add("公积金基准利率");
		list2Fund.add("公积金基准利率1.1倍");
		adapter2Fund = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list2Fund);
		adapter2Fund
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanRateFund.setAdapter(adapter2Fund);
		spLoanRateFund.setSelection(1, true); // 设置默认选中项，此处为默认选中第2个值
		spLoanRateFund
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Position 2 is 1.1 × 4.50 = 4.95. The rate is picked independently of the
						// term spinner, whatever term is chosen.
						if (arg2 == 0) {
							tvLoanRateFund.setText("4.00");
						} else if (arg2 == 1) {
							tvLoanRateFund.setText("4.50");
						} else if (arg2 == 2) {
							tvLoanRateFund.setText("4.95");
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// ====================公积金面积房价====================
		// 房屋套数
		list3Fund.add("一套房");
		list3Fund.add("两套房");

		adapter3Fund = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list3Fund);
		adapter3Fund
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea1Fund.setAdapter(adapter3Fund);
		// Starts at position 0 with no explicit selection, matching areaCountFund's "1".
		spArea1Fund.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (arg2 == 0) {
					areaCountFund = "1";
				} else if (arg2 == 1) {
					areaCountFund = "2";
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款年限
		list4Fund.add("0.5");
		list4Fund.add("1");
		list4Fund.add("2");
		list4Fund.add("3");
		list4Fund.add("4");
		list4Fund.add("5");
		list4Fund.add("10");
		list4Fund.add("15");
		list4Fund.add("20");
		list4Fund.add("30");

		adapter4Fund = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list4Fund);
		adapter4Fund
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea2Fund.setAdapter(adapter4Fund);
		spArea2Fund.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spArea2Fund.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// The area term for the fund panel, copied from the label.
				areaTimeFund = list4Fund.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款利率
		list5Fund.add("5年以下");
		list5Fund.add("公积金基准利率");
		list5Fund.add("公积金基准利率1.1倍");
		adapter5Fund = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list5Fund);
		adapter5Fund
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea3Fund.setAdapter(adapter5Fund);
		spArea3Fund.setSelection(1, true); // 设置默认选中项，此处为默认选中第2个值
		spArea3Fund.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Same three fund rates as spLoanRateFund, written to the fund area panel's rate
				// view.
				if (arg2 == 0) {
					tvAreaRateFund.setText("4.00");
				} else if (arg2 == 1) {
					tvAreaRateFund.setText("4.50");
				} else if (arg2 == 2) {
					tvAreaRateFund.setText("4.95");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* 组合贷款 */

		// 贷款期限
		list1Combination.add("0.5");
		list1Combination.add("1");
		list1Combination.add("2");
		list1Combination.add("3");
		list1Combination.add("4");
		list1Combination.add("5");
		list1Combination.add("10");
		list1Combination.add("15");
		list1Combination.add("20");
		list1Combination.add("30");

		adapter1Combination = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list1Combination);
		adapter1Combination
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Both parts share this one term, so a change here changes both monthly payments.
		spLoanTimeCombination.setAdapter(adapter1Combination);
		spLoanTimeCombination.setSelection(2, true); // 设置默认选中项为2年
		spLoanTimeCombination
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Stores the shared term that the combined handler parses once and uses
						// for both annuities.
						timeCombination = list1Combination.get(arg2);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// 贷款利率
		list2Combination.add("5年以下");
		list2Combination.add("公积金基准利率");
		list2Combination.add("公积金基准利率1.1倍");
		adapter2Combination = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list2Combination);
		adapter2Combination
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spCombination2.setAdapter(adapter2Combination);
		// The fund part takes the fund table. Index 1 is the fund base rate 4.50.
		spCombination2.setSelection(1, true); // 设置默认选中项，此处为默认选中第2个值
		spCombination2
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Same three fund rates as the housing-fund calculator.
						if (arg2 == 0) {
							tvCombination2.setText("4.00");
						} else if (arg2 == 1) {
							tvCombination2.setText("4.50");
						} else if (arg2 == 2) {
							tvCombination2.setText("4.95");
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});


		/* 等额本金 */

		// ====================等额本金贷款====================
		// 贷款期限
		list1Principal.add("0.5");
		list1Principal.add("1");
		list1Principal.add("2");
		list1Principal.add("3");
		list1Principal.add("4");
		list1Principal.add("5");
		list1Principal.add("10");
		list1Principal.add("15");
		list1Principal.add("20");
		list1Principal.add("30");

		adapter1Principal = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list1Principal);
		adapter1Principal
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Equal-principal terms are the same ten values, with index 2 preselected.
		spLoanTimePrincipal.setAdapter(adapter1Principal);
		spLoanTimePrincipal.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spLoanTimePrincipal
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Copied label text, later used both as the period count and as the loop
						// bound in the equal-principal handler.
						loanTimePrincipal = list1Principal.get(arg2);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// 贷款利率
		list2Principal.add("最新基准利率8.5折");
		list2Principal.add("最新基准利率8.8折");
		list2Principal.add("最新基准利率9折");
		list2Principal.add("最新基准利率");
		list2Principal.add("最新基准利率1.1倍");
		list2Principal.add("最新基准利率1.2倍");
		list2Principal.add("最新基准利率1.3倍");

		adapter2Principal = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list2Principal);
		adapter2Principal
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanRatePrincipal.setAdapter(adapter2Principal);
		spLoanRatePrincipal.setSelection(3, true); // 设置默认选中项，此处为默认选中第4个值
		spLoanRatePrincipal
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Same 7-entry table as the second-hand calculator,
						// starting at 0.85 × 6.55.
						if (arg2 == 0) {
							tvLoanRatePrincipal.setText("5.57");
						} else if (arg2 == 1) {
							tvLoanRatePrincipal.setText("5.76");
						} else if (arg2 == 2) {
							tvLoanRatePrincipal.setText("5.89");
						} else if (arg2 == 3) {
							tvLoanRatePrincipal.setText("6.55");
						} else if (arg2 == 4) {
							tvLoanRatePrincipal.setText("7.21");
						} else if (arg2 == 5) {
							tvLoanRatePrincipal.setText("7.86");
						} else if (arg2 == 6) {
							tvLoanRatePrincipal.setText("8.52");
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// ====================等额本金面积房价====================
		// 房屋套数
		list3Principal.add("一套房");
		list3Principal.add("两套房");

		adapter3Principal = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list3Principal);
		adapter3Principal
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// Starts at position 0, matching areaCountPrincipal's "1".
		spArea1Principal.setAdapter(adapter3Principal);
		spArea1Principal.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if (arg2 == 0) {
					areaCountPrincipal = "1";
				} else if (arg2 == 1) {
					areaCountPrincipal = "2";
				}

			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款年限
		list4Principal.add("0.5");
		list4Principal.add("1");
		list4Principal.add("2");
		list4Principal.add("3");
		list4Principal.add("4");
		list4Principal.add("5");
		list4Principal.add("10");
		list4Principal.add("15");
		list4Principal.add("20");
		list4Principal.add("30");

		adapter4Principal = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list4Principal);
		adapter4Principal
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea2Principal.setAdapter(adapter4Principal);
		spArea2Principal.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spArea2Principal.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Area-panel term for equal principal.
				areaTimePrincipal = list4Principal.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款利率
		list5Principal.add("最新基准利率8.5折");
		list5Principal.add("最新基准利率8.8折");
		list5Principal.add("最新基准利率9折");
		list5Principal.add("最新基准利率");
		list5Principal.add("最新基准利率1.1倍");
		list5Principal.add("最新基准利率1.2倍");
		list5Principal.add("最新基准利率1.3倍");

		adapter5Principal = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list5Principal);
		adapter5Principal
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea3Principal.setAdapter(adapter5Principal);
		spArea3Principal.setSelection(3, true); // 设置默认选中项，此处为默认选中第4个值
		spArea3Principal.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Same seven rates as spLoanRatePrincipal, so index 3 (6.55) is the base that the
				// reset restores.
				if (arg2 == 0) {
					tvAreaRatePrincipal.setText("5.57");
				} else if (arg2 == 1) {
					tvAreaRatePrincipal.setText("5.76");
				} else if (arg2 == 2) {
					tvAreaRatePrincipal.setText("5.89");
				} else if (arg2 == 3) {
					tvAreaRatePrincipal.setText("6.55");
				} else if (arg2 == 4) {
					tvAreaRatePrincipal.setText("7.21");
				} else if (arg2 == 5) {
					tvAreaRatePrincipal.setText("7.86");
				} else if (arg2 == 6) {
					tvAreaRatePrincipal.setText("8.52");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* 等额本息 */

		// ====================等额本息贷款====================
		// 贷款期限
		list1Interest.add("0.5");
		list1Interest.add("1");
		list1Interest.add("2");
		list1Interest.add("3");
		list1Interest.add("4");
		list1Interest.add("5");
		list1Interest.add("10");
		list1Interest.add("15");
		list1Interest.add("20");
		list1Interest.add("30");

		adapter1Interest = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list1Interest);
		adapter1Interest
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanTimeInterest.setAdapter(adapter1Interest);
		spLoanTimeInterest.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spLoanTimeInterest
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// The equal-installment amount term, copied from the label.
						loanTimeInterest = list1Interest.get(arg2);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// 贷款利率
		list2Interest.add("最新基准利率7折");
		list2Interest.add("最新基准利率8折");
		list2Interest.add("最新基准利率8.3折");
		list2Interest.add("最新基准利率8.5折");
		list2Interest.add("最新基准利率8.8折");
		list2Interest.add("最新基准利率9折");
		list2Interest.add("最新基准利率");
		list2Interest.add("最新基准利率1.1倍");
		list2Interest.add("最新基准利率1.2倍");
		list2Interest.add("最新基准利率1.3倍");

		adapter2Interest = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list2Interest);
		adapter2Interest
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanRateInterest.setAdapter(adapter2Interest);
		spLoanRateInterest.setSelection(6, true); // 设置默认选中项，此处为默认选中第7个值
		spLoanRateInterest
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Same ten-rate table and ordering as the commercial calculator.
						if (arg2 == 0) {
							tvLoanRateInterest.setText("4.58");
						} else if (arg2 == 1) {
							tvLoanRateInterest.setText("5.24");
						} else if (arg2 == 2) {
							tvLoanRateInterest.setText("5.44");
						} else if (arg2 == 3) {
							tvLoanRateInterest.setText("5.57");
						} else if (arg2 == 4) {
							tvLoanRateInterest.setText("5.76");
						} else if (arg2 == 5) {
							tvLoanRateInterest.setText("5.89");
						} else if (arg2 == 6) {
							tvLoanRateInterest.setText("6.55");
						} else if (arg2 == 7) {
							tvLoanRateInterest.setText("7.21");
						} else if (arg2 == 8) {
							tvLoanRateInterest.setText("7.86");
						} else if (arg2 == 9) {
							tvLoanRateInterest.setText("8.52");
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// ====================等额本息面积房价====================
		// 房屋套数
		list3Interest.add("一套房");
		list3Interest.add("两套房");

		adapter3Interest = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list3Interest);
		adapter3Interest
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea1Interest.setAdapter(adapter3Interest);
		spArea1Interest.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Equal-installment house count, "1" or "2" by position.
				if (arg2 == 0) {
					areaCountInterest = "1";
				} else if (arg2 == 1) {
					areaCountInterest = "2";
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款年限
		list4Interest.add("0.5");
		list4Interest.add("1");
		list4Interest.add("2");
		list4Interest.add("3");
		list4Interest.add("4");
		list4Interest.add("5");
		list4Interest.add("10");
		list4Interest.add("15");
		list4Interest.add("20");
		list4Interest.add("30");

		adapter4Interest = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list4Interest);
		adapter4Interest
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea2Interest.setAdapter(adapter4Interest);
		spArea2Interest.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spArea2Interest.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Area-panel term for equal installment.
				areaTimeInterest = list4Interest.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款利率
		list5Interest.add("最新基准利率7折");
		list5Interest.add("最新基准利率8折");
		list5Interest.add("最新基准利率8.3折");
		list5Interest.add("最新基准利率8.5折");
		list5Interest.add("最新基准利率8.8折");
		list5Interest.add("最新基准利率9折");
		list5Interest.add("最新基准利率");
		list5Interest.add("最新基准利率1.1倍");
		list5Interest.add("最新基准利率1.2倍");
		list5Interest.add("最新基准利率1.3倍");

		adapter5Interest = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list5Interest);
		adapter5Interest
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea3Interest.setAdapter(adapter5Interest);
		spArea3Interest.setSelection(6, true); // 设置默认选中项，此处为默认选中第7个值
		spArea3Interest.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Same ten-rate table, written to the equal-installment area rate view.
				if (arg2 == 0) {
					tvAreaRateInterest.setText("4.58");
				} else if (arg2 == 1) {
					tvAreaRateInterest.setText("5.24");
				} else if (arg2 == 2) {
					tvAreaRateInterest.setText("5.44");
				} else if (arg2 == 3) {
					tvAreaRateInterest.setText("5.57");
				} else if (arg2 == 4) {
					tvAreaRateInterest.setText("5.76");
				} else if (arg2 == 5) {
					tvAreaRateInterest.setText("5.89");
				} else if (arg2 == 6) {
					tvAreaRateInterest.setText("6.55");
				} else if (arg2 == 7) {
					tvAreaRateInterest.setText("7.21");
				} else if (arg2 == 8) {
					tvAreaRateInterest.setText("7.86");
				} else if (arg2 == 9) {
					tvAreaRateInterest.setText("8.52");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* 二手房贷款 */

		// ====================二手房贷款贷款====================
		// 贷款期限
		list1Second.add("0.5");
		list1Second.add("1");
		list1Second.add("2");
		list1Second.add("3");
		list1Second.add("4");
		list1Second.add("5");
		list1Second.add("10");
		list1Second.add("15");
		list1Second.add("20");
		list1Second.add("30");

		adapter1Second = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list1Second);
		adapter1Second
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanTimeSecond.setAdapter(adapter1Second);
		spLoanTimeSecond.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spLoanTimeSecond
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Second-hand amount term, copied from the label.
						loanTimeSecond = list1Second.get(arg2);
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
		// 贷款利率
		list2Second.add("最新基准利率8.5折");
		list2Second.add("最新基准利率8.8折");
		list2Second.add("最新基准利率9折");
		list2Second.add("最新基准利率");
		list2Second.add("最新基准利率1.1倍");
		list2Second.add("最新基准利率1.2倍");
		list2Second.add("最新基准利率1.3倍");

		adapter2Second = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list2Second);
		adapter2Second
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spLoanRateSecond.setAdapter(adapter2Second);
		spLoanRateSecond.setSelection(3, true); // 设置默认选中项，此处为默认选中第4个值
		spLoanRateSecond
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Position 3 is the base 6.55, which is both the preselected entry and the
						// one the reset returns to.
						if (arg2 == 0) {
							tvLoanRateSecond.setText("5.57");
						} else if (arg2 == 1) {
							tvLoanRateSecond.setText("5.76");
						} else if (arg2 == 2) {
							tvLoanRateSecond.setText("5.89");
						} else if (arg2 == 3) {
							tvLoanRateSecond.setText("6.55");
						} else if (arg2 == 4) {
							tvLoanRateSecond.setText("7.21");
						} else if (arg2 == 5) {
							tvLoanRateSecond.setText("7.86");
						} else if (arg2 == 6) {
							tvLoanRateSecond.setText("8.52");
						}
					}

					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});

		// ====================二手房贷面积房价====================
		// 房屋套数
		list3Second.add("一套房");
		list3Second.add("两套房");

		adapter3Second = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list3Second);
		adapter3Second
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea1Second.setAdapter(adapter3Second);
		spArea1Second.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Second-hand house count, "1" or "2" by position.
				if (arg2 == 0) {
					areaCountSecond = "1";
				} else if (arg2 == 1) {
					areaCountSecond = "2";
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款年限
		list4Second.add("0.5");
		list4Second.add("1");
		list4Second.add("2");
		list4Second.add("3");
		list4Second.add("4");
		list4Second.add("5");
		list4Second.add("10");
		list4Second.add("15");
		list4Second.add("20");
		list4Second.add("30");

		adapter4Second = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list4Second);
		adapter4Second
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea2Second.setAdapter(adapter4Second);
		spArea2Second.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spArea2Second.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Area-panel term for second-hand loans.
				areaTimeSecond = list4Second.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});
		// 贷款利率
		list5Second.add("最新基准利率8.5折");
		list5Second.add("最新基准利率8.8折");
		list5Second.add("最新基准利率9折");
		list5Second.add("最新基准利率");
		list5Second.add("最新基准利率1.1倍");
		list5Second.add("最新基准利率1.2倍");
		list5Second.add("最新基准利率1.3倍");

		adapter5Second = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list5Second);
		adapter5Second
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		spArea3Second.setAdapter(adapter5Second);
		spArea3Second.setSelection(3, true); // 设置默认选中项，此处为默认选中第4个值
		spArea3Second.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Same seven-rate table as the second-hand amount panel.
				if (arg2 == 0) {
					tvAreaRateSecond.setText("5.57");
				} else if (arg2 == 1) {
					tvAreaRateSecond.setText("5.76");
				} else if (arg2 == 2) {
					tvAreaRateSecond.setText("5.89");
				} else if (arg2 == 3) {
					tvAreaRateSecond.setText("6.55");
				} else if (arg2 == 4) {
					tvAreaRateSecond.setText("7.21");
				} else if (arg2 == 5) {
					tvAreaRateSecond.setText("7.86");
				} else if (arg2 == 6) {
					tvAreaRateSecond.setText("8.52");
				}
			}

			public void onNothingSelected(AdapterView<?> arg0) {

			}
		});

		/* 车贷 */

		list1Car.add("0.5");
		list1Car.add("1");
		list1Car.add("2");
		list1Car.add("3");
		list1Car.add("4");
		list1Car.add("5");

		adapter1Car = new ArrayAdapter<String>(this, R.layout.spinner_item,
				list1Car);
		adapter1Car
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

		// The car panel has no rate spinner; its rate is typed into etLoanRateCar.
		spCar.setAdapter(adapter1Car);
		spCar.setSelection(2, true); // 设置默认选中项，此处为默认选中第3个值
		spCar.setOnItemSelectedListener(new OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Car term copied from the label, defaulting to "2".
				loanTimeCar = list1Car.get(arg2);
			}

			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

	}

	// 各种计算、重置监听
	private void setListeners() {

		// =====================================公积金单选对话=====================================
		rgChooseFund.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// setListeners wires the panel switches and the calculate and reset buttons for
				// every calculator except the commercial one. It relies on the views from
				// initViews and on the fields kept up to date by setViews's listeners.
				switch (checkedId) {
				case R.id.rb1_fund:
					llLoanFund.setVisibility(View.VISIBLE);
					llAreaFund.setVisibility(View.GONE);
					break;
				case R.id.rb2_fund:
					llLoanFund.setVisibility(View.GONE);
					llAreaFund.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		});

		// =====================================公积金计算与重置=====================================
		btnLoanCalculateFund.setOnClickListener(new OnClickListener() {

			// Same flow as the commercial amount handler: check for empty input, parse the amount
			// and term, parse the rate text, apply the annuity formula, then write three results.
			public void onClick(View v) {
				if ("".equals(etLoanFund.getText().toString())) {
					Toast.makeText(MainActivity.this, "请输入金额",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The amount must be a whole number; only the empty case is screened above.
					int loan = Integer.valueOf(etLoanFund.getText().toString());
					double time = Double.valueOf(loanTimeFund);
					double rate = 0;
					try {
						rate = Double.valueOf(tvLoanRateFund.getText()
								.toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// Example: 100000 at the default 4.50 over 2 years gives r = 0.00375 and
					// (1+r)^24 ≈ 1.09399, so the payment is about 4364.8 a month and the total
					// about 104755.
					double money = loan
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					tvBottom1Fund.setText(formatter
							.format(money));
					// Interest is the total repaid over 12 × years payments minus the principal.
					tvBottom2Fund.setText(formatter.format(money
							* time * 12 - loan));
					tvBottom3Fund.setText(formatter.format(money
							* time * 12));
				}
			}
		});

		// Resets the rate spinner to index 1, the 4.50 fund base, which is this calculator's
		// starting rate.
		btnLoanResetFund.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etLoanFund.setText("");
				tvBottom1Fund.setText("0");
				tvBottom2Fund.setText("0");
				tvBottom3Fund.setText("0");
				spLoanTimeFund.setSelection(2, true);
				spLoanRateFund.setSelection(1, true);
			}
		});

		// Fund area calculation. The principal is area × price × count, computed in int as on the
		// commercial area panel.
		btnAreaCalculateFund.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if ("".equals(etArea1Fund.getText().toString())
						|| "".equals(etArea2Fund.getText().toString())) {// 面积与房价为空时
					Toast.makeText(MainActivity.this, "请输入完整",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					int area1 = Integer
							.valueOf(etArea1Fund.getText().toString());
					int area2 = Integer
							.valueOf(etArea2Fund.getText().toString());
					int count = Integer.valueOf(areaCountFund);
					double time = Double.valueOf(areaTimeFund);
					double rate = 0;
					try {
						rate = Double.valueOf(tvAreaRateFund.getText()
								.toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// The int principal is widened to double only when it meets the rate factor.
					double money = (area1 * area2 * count)
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					tvBottom1Fund.setText(formatter
							.format(money));
					tvBottom2Fund.setText(formatter.format(money
							* time * 12 - area1 * area2 * count));
					tvBottom3Fund.setText(formatter.format(money
							* time * 12));

				}
			}
		});

		// Restores count, term and the index-1 fund rate.
		btnAreaResetFund.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etArea1Fund.setText("");
				etArea2Fund.setText("");
				tvBottom1Fund.setText("0");
				tvBottom2Fund.setText("0");
				tvBottom3Fund.setText("0");
				spArea1Fund.setSelection(0, true);
				spArea2Fund.setSelection(2, true);
				spArea3Fund.setSelection(1, true);
			}
		});

		// =====================================组合贷款计算与重置=====================================
		btnLoanCalculateCombination.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// All three typed fields must be non-empty: the commercial amount, the fund amount
				// and the commercial rate. The fund rate comes from tvCombination2.
				if ("".equals(etCombination1.getText().toString())
						|| "".equals(etCombination2.getText().toString())
						|| "".equals(etLoanRateCombination.getText().toString())) {
					Toast.makeText(MainActivity.this, "请输入完整",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					// Both amounts are read as ints, and their sum is later subtracted from the
					// total.
					int combination1 = Integer.valueOf(etCombination1.getText()
							.toString()); // 商业贷款金额
					int combination2 = Integer.valueOf(etCombination2.getText()
							.toString()); // 公积金贷款金额
					double time = Double.valueOf(timeCombination); // 贷款年限
					double rate1 = 5.4; // 商业贷款利率
					double rate2 = 0; // 公积金贷款利率
					try {
						rate1 = Double.valueOf(etLoanRateCombination.getText()
								.toString());
						rate2 = Double.valueOf(tvCombination2.getText()
								.toString());
					} catch (Exception e) {
						// From a click handler this already runs on the UI thread, so
						// runOnUiThread shows the toast at once. A failure of either rate parse
						// ends the click here.
						MainActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Toast.makeText(MainActivity.this,
										"公积金贷款利率输入有误", Toast.LENGTH_LONG)
										.show();
							}
						});
						return;
					}
					// Each part is amortised separately with its own rate over the shared term.
					// Example over 2 years: 100000 at 6.55 plus 100000 at 4.50 gives about 4456.89
					// + 4364.79 ≈ 8821.68 a month.
					double money1 = combination1
							* (rate1 / 1200.0)
							* Math.pow(1 + rate1 / 1200.0, 12 * time)
							/ (Math.pow(1 + rate1 / 1200.0, 12 * time) - 1);
					// Uses the fund rate from tvCombination2. A typed fund rate of 0 would make
					// both the numerator and the denominator zero.
					double money2 = combination2
							* (rate2 / 1200.0)
							* Math.pow(1 + rate2 / 1200.0, 12 * time)
							/ (Math.pow(1 + rate2 / 1200.0, 12 * time) - 1); // 公积金月供
					tvBottom1Combination.setText(formatter
							.format(money1 + money2));
					// Interest is the combined total minus both principals, so the parts are
					// reported only as sums.
					tvBottom2Combination.setText(formatter
							.format((money1 + money2) * time
									* 12 - (combination1 + combination2)));
					tvBottom3Combination.setText(formatter
							.format((money1 + money2) * time
									* 12));
				}
			}
		});

		btnLoanResetCombination.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Clears both amounts and the three results. The term goes back to "2".
				etCombination1.setText("");
				etCombination2.setText("");
				tvBottom1Combination.setText("0");
				tvBottom2Combination.setText("0");
				tvBottom3Combination.setText("0");
				spLoanTimeCombination.setSelection(2, true);
				// Index 1 is the fund base rate 4.50. The typed commercial rate in
				// etLoanRateCombination is left as it is.
				spCombination2.setSelection(1, true);
			}
		});

		// =====================================等额本金单选对话=====================================
		rgChoosePrincipal.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			// Swaps the equal-principal amount and area panels, ignoring other ids.
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb1_principal:
					llLoanPrincipal.setVisibility(View.VISIBLE);
					llAreaPrincipal.setVisibility(View.GONE);
					break;
				case R.id.rb2_principal:
					llLoanPrincipal.setVisibility(View.GONE);
					llAreaPrincipal.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		});

		// =====================================等额本金计算与重置=====================================
		btnLoanCalculatePrincipal.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// Equal-principal repayment: the principal is repaid in equal monthly parts, and
				// interest is charged on the balance still owed.
				if ("".equals(etLoanPrincipal.getText().toString())) {
					Toast.makeText(MainActivity.this, "请输入金额",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					// The amount is an int. Dividing it by the double 12 × time produces a double,
					// so no integer truncation happens.
					int loan = Integer.valueOf(etLoanPrincipal.getText()
							.toString());
					double time = Double.valueOf(loanTimePrincipal);
					double rate = 0; // 利率
					double money1 = 0;
					double money2 = 0; // 后减数
					double money = 0;
					try {
						rate = Double.valueOf(tvLoanRatePrincipal.getText()
								.toString());
						// First month = principal share + a full month's interest. Example: 120000
						// over 1 year at 6.55 gives 10000 + 120000 × 0.0054583 = 10655.
						money1 = loan / (12 * time) + loan * (rate / 1200.0); // 前月供
						// Each month's interest falls by one principal share's interest: 10000 ×
						// 0.0054583 ≈ 54.583 in the example.
						money2 = loan / (12 * time) * (rate / 1200.0); // 后减数
						// 12 × time is a double, and the int counter runs while it is below it: 6
						// passes for 0.5 years, 360 for 30. In the example, the sum over i = 0..11
						// of (120000 − 10000i) × r is 780000 × r = 4257.5.
						for (int i = 0; i < 12 * time; i++) { // 累计利息
							money += (loan - loan / (12 * time) * i)
									* (rate / 1200.0);
						}
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}

					// The first-month figure and the monthly decrease are shown as one string, so
					// this view carries text rather than a bare number.
					tvBottom1Principal.setText(formatter
							.format(money1)
							+ "(后逐月递减" + formatter.format(money2)
							+ ")");
					tvBottom2Principal.setText(formatter
							.format(money));
					// Total repaid is the principal plus the summed interest: 124257.5 in the
					// example.
					tvBottom3Principal.setText(formatter
							.format(loan + money));
				}
			}
		});

		btnLoanResetPrincipal.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etLoanPrincipal.setText("");
				tvBottom1Principal.setText("0");
				tvBottom2Principal.setText("0");
				tvBottom3Principal.setText("0");
				spLoanTimePrincipal.setSelection(2, true);
				spLoanRatePrincipal.setSelection(3, true);
			}
		});

		// Area version of the equal-principal calculation, using area × price × count as the
		// principal.
		btnAreaCalculatePrincipal.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if ("".equals(etArea1Principal.getText().toString())
						|| "".equals(etArea2Principal.getText().toString())) {// 面积与房价为空时
					Toast.makeText(MainActivity.this, "请输入完整",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					int area1 = Integer.valueOf(etArea1Principal.getText()
							.toString());
					int area2 = Integer.valueOf(etArea2Principal.getText()
							.toString());
					int count = Integer.valueOf(areaCountPrincipal);
					double time = Double.valueOf(areaTimePrincipal);
					double rate = 0; // 利率
					double money1 = 0;
					double money2 = 0; // 后减数
					double money = 0;
					try {
						rate = Double.valueOf(tvAreaRatePrincipal.getText()
								.toString());
						// The int principal is divided by the double 12 × time, so the share is
						// fractional where needed. Example: 900000 over 0.5 years gives 150000 a
						// month.
						money1 = area1 * area2 * count / (12 * time) + area1
								* area2 * count * (rate / 1200.0); // 前月供
						money2 = area1 * area2 * count / (12 * time)
								* (rate / 1200.0); // 后减数
						// Same balance-by-balance interest sum as the amount panel, repeated over
						// the int principal.
						for (int i = 0; i < 12 * time; i++) { // 累计利息
							money += (area1 * area2 * count - area1 * area2
									* count / (12 * time) * i)
									* (rate / 1200.0);
						}
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}

					tvBottom1Principal.setText(formatter
							.format(money1)
							+ "(后逐月递减"
							+ formatter.format(money2)
							+ ")");
					tvBottom2Principal.setText(formatter
							.format(money));
					// Total is the int principal plus the summed interest.
					tvBottom3Principal.setText(formatter
							.format(area1 * area2 * count + money));
				}

			}
		});

		// Restores count, term "2" and the rate index 3, the base entry of the seven-rate table.
		btnAreaResetPrincipal.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etArea1Principal.setText("");
				etArea2Principal.setText("");
				tvBottom1Principal.setText("0");
				tvBottom2Principal.setText("0");
				tvBottom3Principal.setText("0");
				spArea1Principal.setSelection(0, true);
				spArea2Principal.setSelection(2, true);
				spArea3Principal.setSelection(3, true);
			}
		});
		// =====================================等额本息单选对话=====================================
		rgChooseInterest.setOnCheckedChangeListener(new OnCheckedChangeListener(){

			// Swaps the equal-installment amount and area panels.
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb1_interest:
					llLoanInterest.setVisibility(View.VISIBLE);
					llAreaInterest.setVisibility(View.GONE);
					break;
				case R.id.rb2_interest:
					llLoanInterest.setVisibility(View.GONE);
					llAreaInterest.setVisibility(View.VISIBLE);
					break;
				default:
					break;
				}
			}
		});
		
		// =====================================等额本息计算与重置=====================================
		btnLoanCalculateInterest.setOnClickListener(new OnClickListener() {

			// Equal-installment amount handler, using the same annuity formula and outputs as the
			// commercial amount panel.
			public void onClick(View v) {
				if ("".equals(etLoanInterest.getText().toString())) {
					Toast.makeText(MainActivity.this, "请输入金额",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					int loan = Integer.valueOf(etLoanInterest.getText()
							.toString());
					double time = Double.valueOf(loanTimeInterest);
					double rate = 0; // 利率
					try {
						rate = Double.valueOf(tvLoanRateInterest.getText()
								.toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// 每月还款额
					double money = loan
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					// Monthly payment, then interest as total minus principal, then total as
					// monthly × 12 × years.
					tvBottom1Interest.setText(formatter
							.format(money));
					tvBottom2Interest.setText(formatter
							.format(money * time * 12 - loan));
					tvBottom3Interest.setText(formatter
							.format(money * time * 12));
				}
			}
		});

		// Resets to term "2" and the base rate at index 6 of the ten-entry table.
		btnLoanResetInterest.setOnClickListener(new OnClickListener(){

			public void onClick(View v) {
				etLoanInterest.setText("");
				tvBottom1Interest.setText("0");
				tvBottom2Interest.setText("0");
				tvBottom3Interest.setText("0");
				spLoanTimeInterest.setSelection(2, true);
				spLoanRateInterest.setSelection(6, true);
			}
		});
		
		// Equal-installment area handler. Here the formula is evaluated inside the try block,
		// after the rate parse.
		btnAreaCalculateInterest.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if ("".equals(etArea1Interest.getText().toString())
						|| "".equals(etArea2Interest.getText().toString())) {// 面积与房价为空时
					Toast.makeText(MainActivity.this, "请输入完整",
							Toast.LENGTH_SHORT).show();
					return;
				} else {
					int area1 = Integer.valueOf(etArea1Interest.getText()
							.toString());
					int area2 = Integer.valueOf(etArea2Interest.getText()
							.toString());
					int count = Integer.valueOf(areaCountInterest);
					double time = Double.valueOf(areaTimeInterest);
					double rate = 0; // 利率
					double money = 0;
					try {
						rate = Double.valueOf(tvAreaRateInterest.getText()
								.toString());
						// If the rate parse throws, control goes to the catch before money is
						// assigned, so no result is written.
						money = (area1 * area2 * count)
								* (rate / 1200.0)
								* Math.pow(1 + rate / 1200.0, 12 * time)
								/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1); // 每月还款额
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}

					tvBottom1Interest.setText(formatter
							.format(money));
					tvBottom2Interest.setText(formatter
							.format(money * time * 12 - area1 * area2 * count));
					tvBottom3Interest.setText(formatter
							.format(money * time * 12));
				}

			}
		});

		// Restores count, term "2" and rate index 6.
		btnAreaResetInterest.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etArea1Interest.setText("");
				etArea2Interest.setText("");
				tvBottom1Interest.setText("0");
				tvBottom2Interest.setText("0");
				tvBottom3Interest.setText("0");
				spArea1Interest.setSelection(0, true);
				spArea2Interest.setSelection(2, true);
				spArea3Interest.setSelection(6, true);
			}
		});
		// =====================================二手房贷计算与重置=====================================
		rgChooseSecond.setOnCheckedChangeListener(new OnCheckedChangeListener() {

			// Swaps the second-hand amount and area panels.
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.rb1_second:
					llLoanSecond.setVisibility(View.VISIBLE);
					llAreaSecond.setVisibility(View.GONE);
					break;
				case R.id.rb2_second:
					llLoanSecond.setVisibility(View.GONE);
					llAreaSecond.setVisibility(View.VISIBLE);
					break;

				default:
					break;
				}
			}
		});

		// Second-hand amount handler, using the commercial annuity flow with the seven-entry rate
		// table.
		btnLoanCalculateSecond.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if ("".equals(etLoanSecond.getText().toString())) {
					Toast.makeText(MainActivity.this, "请输入金额",
							Toast.LENGTH_SHORT).show();
				} else {
					int loan = Integer.valueOf(etLoanSecond.getText()
							.toString());
					double time = Double.valueOf(loanTimeSecond);
					double rate;
					try {
						rate = Double.valueOf(tvLoanRateSecond.getText()
								.toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// Example at the default 6.55 matches the commercial one: 100000 over 2 years
					// gives about 4456.89 a month.
					double money = loan
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					tvBottom1Second
							.setText(formatter.format(money));
					tvBottom2Second.setText(formatter
							.format(money * time * 12 - loan));
					tvBottom3Second.setText(formatter.format(money
							* time * 12));
				}
			}
		});
		// Resets the rate to index 3, the base entry in this shorter table.
		btnLoanResetSecond.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etLoanSecond.setText("");
				tvBottom1Second.setText("0");
				tvBottom2Second.setText("0");
				tvBottom3Second.setText("0");
				spLoanTimeSecond.setSelection(2, true);
				spLoanRateSecond.setSelection(3, true);
			}
		});
		// Second-hand area handler. The principal is area × price × count in int.
		btnAreaCalculateSecond.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				if ("".equals(etArea1Second.getText().toString())
						|| "".equals(etArea2Second.getText().toString())) {// 面积与房价为空时
					Toast.makeText(MainActivity.this, "请输入完整", Toast.LENGTH_SHORT)
							.show();
				} else {
					int area1 = Integer.valueOf(etArea1Second.getText()
							.toString());
					int area2 = Integer.valueOf(etArea2Second.getText()
							.toString());
					int count = Integer.valueOf(areaCountSecond);
					double time = Double.valueOf(areaTimeSecond);
					double rate;
					try {
						rate = Double.valueOf(tvAreaRateSecond.getText()
								.toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// Same annuity formula applied to the area-based principal.
					double money = (area1 * area2 * count)
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					tvBottom1Second
							.setText(formatter.format(money));
					tvBottom2Second.setText(formatter
							.format(money * time * 12 - area1 * area2 * count));
					tvBottom3Second.setText(formatter.format(money
							* time * 12));

				}

			}
		});

		// Restores count, term "2" and rate index 3.
		btnAreaResetSecond.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etArea1Second.setText("");
				etArea2Second.setText("");
				tvBottom1Second.setText("0");
				tvBottom2Second.setText("0");
				tvBottom3Second.setText("0");
				spArea1Second.setSelection(0, true);
				spArea2Second.setSelection(2, true);
				spArea3Second.setSelection(3, true);
			}
		});

		// =====================================车贷计算与重置=====================================
		btnLoanCalculateCar.setOnClickListener(new OnClickListener() {

			// Both the price and the typed annual rate must be non-empty before parsing.
			public void onClick(View v) {
				if ("".equals(etPriceCar.getText().toString())
						|| "".equals(etLoanRateCar.getText().toString())){
					Toast.makeText(MainActivity.this, "请输入完整", Toast.LENGTH_SHORT)
							.show();
				} else {
					// The car price is read as a whole number into loan.
					int loan = Integer.valueOf(etPriceCar.getText()
							.toString());
					// loanTimeCar is at most "5", so n is at most 60.
					double time = Double.valueOf(loanTimeCar);
					double rate;
					try {
						rate = Double.valueOf(etLoanRateCar.getText()
								.toString());
					} catch (Exception e) {
						Toast.makeText(MainActivity.this, "利率输入有误",
								Toast.LENGTH_LONG).show();
						return;
					}
					// Only 70% of the price goes through the annuity formula; the other 30% is
					// reported on its own. Example: price 100000 at 5.4 over 2 years finances
					// 70000 at r = 0.0045, which is about 3083.55 a month.
					double money = (loan*0.7)
							* (rate / 1200.0)
							* Math.pow(1 + rate / 1200.0, 12 * time)
							/ (Math.pow(1 + rate / 1200.0, 12 * time) - 1);
					// Shows the 30% share, e.g. 30000 for a price of 100000.
					tvBottomCar1
							.setText(formatter.format(loan*0.3));
					tvBottomCar2
					.setText(formatter.format(money));
					// Interest = payments + 30% share − price. In the example: 24 × 3083.55 +
					// 30000 − 100000 ≈ 4005.2.
					tvBottomCar3.setText(formatter.format(money
							* time * 12 + loan*0.3 - loan));
					// Total outlay is all payments plus the 30% share: about 104005.2 in the
					// example.
					tvBottomCar4.setText(formatter
							.format(money * time * 12 + loan*0.3));

				}
			}
		});

		btnLoanResetCar.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				etPriceCar.setText("");
				// The rate field is refilled with 5.4 rather than cleared, so the next calculation
				// has a rate without retyping.
				etLoanRateCar.setText("5.4");
				tvBottomCar1.setText("0");
				tvBottomCar2.setText("0");
				tvBottomCar3.setText("0");
				tvBottomCar4.setText("0");
				spCar.setSelection(2, true);
			}
		});
	}

	// =====================================实例化组件=====================================
	private void initViews() {
		// --------------------------------------公积金--------------------------------------
		// 主界面
		rgChooseFund = (RadioGroup) this.findViewById(R.id.rg_fund);
		// 公积金贷款
		llLoanFund = (LinearLayout) this
				.findViewById(R.id.llLoan_fund);
		// Every view comes from the single activity_main layout inflated in onCreate, so all
		// panels' widgets can be found here even while their panels are GONE.
		etLoanFund = (EditText) this
				.findViewById(R.id.et_loan_a1_fund);
		spLoanTimeFund = (Spinner) this
				.findViewById(R.id.sp_loan_b1_fund);
		spLoanRateFund = (Spinner) this
				.findViewById(R.id.sp_loan_c1_fund);
		tvLoanRateFund = (TextView) this
				.findViewById(R.id.tv_loan_c2_fund);
		btnLoanCalculateFund = (Button) this
				.findViewById(R.id.btn_calculate1_fund);
		btnLoanResetFund = (Button) this.findViewById(R.id.btn_reset1_fund);
		// 公积金面积房价
		llAreaFund = (LinearLayout) this
				.findViewById(R.id.llArea_fund);
		etArea1Fund = (EditText) this.findViewById(R.id.et_area_a1_fund);
		etArea2Fund = (EditText) this.findViewById(R.id.et_area_b1_fund);
		spArea1Fund = (Spinner) this.findViewById(R.id.sp_area_c1_fund);
		spArea2Fund = (Spinner) this.findViewById(R.id.sp_area_d1_fund);
		spArea3Fund = (Spinner) this.findViewById(R.id.sp_area_e1_fund);
		tvAreaRateFund = (TextView) this
				.findViewById(R.id.tv_area_e2_fund);
		// 结果
		tvBottom1Fund = (TextView) this
				.findViewById(R.id.tv_bottom_a2_fund);
		tvBottom2Fund = (TextView) this
				.findViewById(R.id.tv_bottom_b2_fund);
		tvBottom3Fund = (TextView) this
				.findViewById(R.id.tv_bottom_c2_fund);

		btnAreaCalculateFund = (Button) this
				.findViewById(R.id.btn_calculate2_fund);
		btnAreaResetFund = (Button) this.findViewById(R.id.btn_reset2_fund);

		// --------------------------------------组合贷款--------------------------------------
		// 商业贷款
		spLoanTimeCombination = (Spinner) this
				.findViewById(R.id.sp_loan_a1_combination);
		// Commercial amount of the combined loan, parsed as combination1.
		etCombination1 = (EditText) this
				.findViewById(R.id.et_loan_b1_combination);
		// etLoanRateCombination holds the typed commercial rate read as rate1. etCombination2,
		// bound below, is the fund loan amount, not a rate.
		etLoanRateCombination = (EditText) this
				.findViewById(R.id.et_loan_c2_combination);
		// 公积金贷款
		etCombination2 = (EditText) this
				.findViewById(R.id.et_loan_d1_combination);
		// The combined calculator's fund rate spinner. Its listener writes into tvCombination2,
		// bound next.
		spCombination2 = (Spinner) this
				.findViewById(R.id.sp_loan_e1_combination);
		tvCombination2 = (TextView) this
				.findViewById(R.id.tv_loan_e2_combination);
		// 结果
		btnLoanCalculateCombination = (Button) this
				.findViewById(R.id.btn_calculate1_combination);
		btnLoanResetCombination = (Button) this
				.findViewById(R.id.btn_reset1_combination);

		tvBottom1Combination = (TextView) this
				.findViewById(R.id.tv_bottom_a2_combination);
		tvBottom2Combination = (TextView) this
				.findViewById(R.id.tv_bottom_b2_combination);
		tvBottom3Combination = (TextView) this
				.findViewById(R.id.tv_bottom_c2_combination);

		// --------------------------------------等额本金--------------------------------------
		// 主界面
		rgChoosePrincipal = (RadioGroup) this
				.findViewById(R.id.rg_principal);
		// 商业贷款
		llLoanPrincipal = (LinearLayout) this
				.findViewById(R.id.llLoan_principal);
		// Equal-principal bindings follow the same id pattern as the other calculators, with a
		// _principal suffix.
		etLoanPrincipal = (EditText) this
				.findViewById(R.id.et_loan_a1_principal);
		spLoanTimePrincipal = (Spinner) this
				.findViewById(R.id.sp_loan_b1_principal);
		spLoanRatePrincipal = (Spinner) this
				.findViewById(R.id.sp_loan_c1_principal);
		tvLoanRatePrincipal = (TextView) this
				.findViewById(R.id.tv_loan_c2_principal);
		btnLoanCalculatePrincipal = (Button) this
				.findViewById(R.id.btn_calculate1_principal);
		btnLoanResetPrincipal = (Button) this.findViewById(R.id.btn_reset1_principal);
		// 面积房价
		llAreaPrincipal = (LinearLayout) this.findViewById(R.id.llArea_principal);
		etArea1Principal = (EditText) this.findViewById(R.id.et_area_a1_principal);
		etArea2Principal = (EditText) this.findViewById(R.id.et_area_b1_principal);
		spArea1Principal = (Spinner) this.findViewById(R.id.sp_area_c1_principal);
		spArea2Principal = (Spinner) this.findViewById(R.id.sp_area_d1_principal);
		spArea3Principal = (Spinner) this.findViewById(R.id.sp_area_e1_principal);
		tvAreaRatePrincipal = (TextView) this
				.findViewById(R.id.tv_area_e2_principal);
		// 结果
		tvBottom1Principal = (TextView) this
				.findViewById(R.id.tv_bottom_a2_principal);
		tvBottom2Principal = (TextView) this
				.findViewById(R.id.tv_bottom_b2_principal);
		tvBottom3Principal = (TextView) this
				.findViewById(R.id.tv_bottom_c2_principal);

		btnAreaCalculatePrincipal = (Button) this
				.findViewById(R.id.btn_calculate2_principal);
		btnAreaResetPrincipal = (Button) this.findViewById(R.id.btn_reset2_principal);
		// ---------------------------------------等额本息--------------------------------------
		// 主界面
		rgChooseInterest = (RadioGroup)this.findViewById(R.id.rg_interest);
		// 商业贷款
		llLoanInterest = (LinearLayout)this
				.findViewById(R.id.llLoan_interest);
		// Equal-installment bindings use the _interest suffix.
		etLoanInterest = (EditText) this
				.findViewById(R.id.et_loan_a1_interest);
		spLoanTimeInterest = (Spinner) this
				.findViewById(R.id.sp_loan_b1_interest);
		spLoanRateInterest = (Spinner) this
				.findViewById(R.id.sp_loan_c1_interest);
		tvLoanRateInterest = (TextView) this.findViewById(R.id.tv_loan_c2_interest);
		btnLoanCalculateInterest = (Button) this
				.findViewById(R.id.btn_calculate1_interest);
		btnLoanResetInterest = (Button) this.findViewById(R.id.btn_reset1_interest);
		// 面积房价
		llAreaInterest = (LinearLayout) this.findViewById(R.id.llArea_interest);
		etArea1Interest = (EditText) this.findViewById(R.id.et_area_a1_interest);
		etArea2Interest = (EditText) this.findViewById(R.id.et_area_b1_interest);
		spArea1Interest = (Spinner) this.findViewById(R.id.sp_area_c1_interest);
		spArea2Interest = (Spinner) this.findViewById(R.id.sp_area_d1_interest);
		spArea3Interest = (Spinner) this.findViewById(R.id.sp_area_e1_interest);
		tvAreaRateInterest = (TextView) this
				.findViewById(R.id.tv_area_e2_interest);
		// 结果
		tvBottom1Interest = (TextView) this
				.findViewById(R.id.tv_bottom_a2_interest);
		tvBottom2Interest = (TextView) this
				.findViewById(R.id.tv_bottom_b2_interest);
		tvBottom3Interest = (TextView) this
				.findViewById(R.id.tv_bottom_c2_interest);

		btnAreaCalculateInterest = (Button) this
				.findViewById(R.id.btn_calculate2_interest);
		btnAreaResetInterest = (Button) this.findViewById(R.id.btn_reset2_interest);
		// ---------------------------------------二手房贷--------------------------------------
		// 主界面
		rgChooseSecond = (RadioGroup) this.findViewById(R.id.rg_second);
		// 商业贷款
		llLoanSecond = (LinearLayout) this
				.findViewById(R.id.llLoan_second);
		// Second-hand bindings use the _second suffix.
		etLoanSecond = (EditText) this.findViewById(R.id.et_loan_a1_second);
		spLoanTimeSecond = (Spinner) this.findViewById(R.id.sp_loan_b1_second);
		spLoanRateSecond = (Spinner) this.findViewById(R.id.sp_loan_c1_second);
		tvLoanRateSecond = (TextView) this.findViewById(R.id.tv_loan_c2_second);
		btnLoanCalculateSecond = (Button) this
				.findViewById(R.id.btn_calculate1_second);
		btnLoanResetSecond = (Button) this.findViewById(R.id.btn_reset1_second);

		// 面积房价
		llAreaSecond = (LinearLayout) this
				.findViewById(R.id.llArea_second);
		etArea1Second = (EditText) this.findViewById(R.id.et_area_a1_second);
		etArea2Second = (EditText) this.findViewById(R.id.et_area_b1_second);
		spArea1Second = (Spinner) this.findViewById(R.id.sp_area_c1_second);
		spArea2Second = (Spinner) this.findViewById(R.id.sp_area_d1_second);
		spArea3Second = (Spinner) this.findViewById(R.id.sp_area_e1_second);
		tvAreaRateSecond = (TextView) this
				.findViewById(R.id.tv_area_e2_second);
		// 结果
		tvBottom1Second = (TextView) this
				.findViewById(R.id.tv_bottom_a2_second);
		tvBottom2Second = (TextView) this
				.findViewById(R.id.tv_bottom_b2_second);
		tvBottom3Second = (TextView) this
				.findViewById(R.id.tv_bottom_c2_second);

		btnAreaCalculateSecond = (Button) this
				.findViewById(R.id.btn_calculate2_second);
		btnAreaResetSecond = (Button) this.findViewById(R.id.btn_reset2_second);
		// ---------------------------------------车贷--------------------------------------
		etPriceCar = (EditText) this.findViewById(R.id.et_loan_a1_car);
		// The car term spinner whose labels feed loanTimeCar.
		spCar = (Spinner) this.findViewById(R.id.sp_loan_b1_car);
		// etLoanRateCar holds the typed annual rate in percent, not an amount.
		etLoanRateCar = (EditText) this.findViewById(R.id.et_loan_c2_car);

		btnLoanCalculateCar = (Button) this.findViewById(R.id.btn_calculate1_car);
		btnLoanResetCar = (Button) this.findViewById(R.id.btn_reset1_car);
		
		// tv_bottom_2_car gets the 30% share; the a2, b2 and c2 views get the monthly payment,
		// interest and total.
		tvBottomCar1 = (TextView) this.findViewById(R.id.tv_bottom_2_car);
		tvBottomCar2 = (TextView) this.findViewById(R.id.tv_bottom_a2_car);
		tvBottomCar3 = (TextView) this.findViewById(R.id.tv_bottom_b2_car);
		tvBottomCar4 = (TextView) this.findViewById(R.id.tv_bottom_c2_car);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled. Other keys skip this block and return false without
		// calling super.onKeyDown.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The elapsed time since the last hinted press decides whether this press exits.
			long secondTime = System.currentTimeMillis();
			// Example: presses at 10000 ms and 11500 ms are 1500 apart, so the second one exits. A
			// third press at 14000 ms would only show the hint again.
			if (secondTime - firstTime > 2000) { // 如果两次按键时间间隔大于2秒，则不退出
				Toast.makeText(MainActivity.this, "再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				firstTime = secondTime;// 更新firstTime
				// Consumes the press, so the first back only shows the hint and records its time.
				return true;
			} else { // 两次按键小于2秒时，退出应用
				// A second press within two seconds finishes the activity.
				finish();
			}
		}
		// Returned both for non-back keys and after finish().
		return false;
	}

	@Override
	protected void onDestroy() {
		// 友盟统计
		MobclickAgent.onKillProcess(this);
		// System.exit does not return, so MobclickAgent.onKillProcess must come before it. The
		// process ends here instead of staying resident.
		System.exit(0);
		super.onDestroy();
	}

	// 初始化数据
	@Override
	protected void onResume() {
		// Only the first resume after onCreate runs setup. Later resumes reuse the already wired
		// views.
		if (creat) {
			// onResume runs on the UI thread, so runOnUiThread executes the Runnable immediately
			// and setup finishes before the analytics call below.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Order matters: setMainViews handles the commercial panel by itself,
					// initViews binds the rest, setViews fills their spinners, and setListeners
					// attaches the remaining handlers.
					setMainViews();
					initViews();
					setViews();
					setListeners();
				}
			});
		}
		// The flag is cleared even on resumes that skipped setup, so it stays false for the rest
		// of this activity's life.
		creat = false;
		// 友盟统计
		MobclickAgent.onResume(this);
		// MobclickAgent.onResume is called on every resume and pairs with onPause below.
		super.onResume();
	}

	// 友盟统计
	@Override
	protected void onPause() {
		// Pairs with MobclickAgent.onResume, which runs on every resume.
		MobclickAgent.onPause(this);
		super.onPause();
	}

}
