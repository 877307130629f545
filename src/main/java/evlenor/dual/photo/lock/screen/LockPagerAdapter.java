/*
 * Supplies the lock screen's pages to a ViewPager, inflating each page on demand from saved
 * preferences. In modes 1, 2 and 3, position 1 is a slide-to-unlock clock page, and the other
 * positions are a plain, PIN or pattern page depending on the stored mode. The adapter also holds
 * the state its listener classes read and change, such as the typed and stored PIN, the saved
 * pattern, the busy and guard flags and the indicator views. Those widgets exist only after the
 * matching page has been built. getTime and getDate format the clock text and, while a
 * ClockHandler is attached, ask it to schedule another refresh; detachClock and attachClock switch
 * this off and on.
 */
package evlenor.dual.photo.lock.screen;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.StateListDrawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import mom.dad.lock.screen.view.SlideController;
import mom.dad.lock.screen.view.SlideUnlockView;

public class LockPagerAdapter extends PagerAdapter {

	/**
	 * Rereads the preferences on every call, publishes the passcode, mode and sound settings to
	 * static fields of PhotoLockApplication, and then picks the layout from swipePatternMode and
	 * the position.
	 */
	@SuppressLint("InflateParams")
	public Object instantiateItem(ViewGroup container, int position) {

		// Preferences and editor are fetched again per page so that settings changed since the
		// last page are seen. Missing keys fall back to mode 1, passcode off and ChangePasscode
		// false.
		prefs = context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		PhotoLockApplication.passcodeSetting = prefs.getBoolean(
				"setPasscode_Enable", false);
		lockStyle = SettingsStore.getTimeThemePos(context);
		changePasscode = prefs.getBoolean("ChangePasscode", false);
		PhotoLockApplication.swipePatternMode = prefs.getInt(
				"SWIPE_PIN_PATTERN", 1);
		savedPattern = prefs.getString("Pattern", "Pattern");
		PhotoLockApplication.soundEnabled = SettingsStore.isSoundEnabled(context);
		View layout = null;
		
		// Mode 3: position 1 is the slide clock page, and every other position is the pattern
		// page.
		if (PhotoLockApplication.swipePatternMode == 3) {

			if (position == 1) {

				// lockStyle 1 to 9 chooses among nine slide layouts; each of them must contain the
				// timing, dates and slideunlockscreen views looked up below, since their results
				// are used without checks.
				if (lockStyle == 1) {
					layout = inflater.inflate(R.layout.slideview1, null);
				} else if (lockStyle == 2) {
					layout = inflater.inflate(R.layout.slideview2, null);
				} else if (lockStyle == 3) {
					layout = inflater.inflate(R.layout.slideview3, null);
				} else if (lockStyle == 4) {
					layout = inflater.inflate(R.layout.slideview4, null);
				} else if (lockStyle == 5) {
					layout = inflater.inflate(R.layout.slideview5, null);
				} else if (lockStyle == 6) {
					layout = inflater.inflate(R.layout.slideview6, null);
				} else if (lockStyle == 7) {
					layout = inflater.inflate(R.layout.slideview7, null);
				} else if (lockStyle == 8) {
					layout = inflater.inflate(R.layout.slideview8, null);
				} else if (lockStyle == 9) {
					layout = inflater.inflate(R.layout.slideview9, null);
				}
				timingText = (TextView) layout.findViewById(R.id.timing);
				datesText = (TextView) layout.findViewById(R.id.dates);
				timingText.setTypeface(clockFont);
				datesText.setTypeface(clockFont);

				// Clock text is filled in when the page is inflated; these getTime and getDate
				// calls also ask the attached ClockHandler for a refresh.
				timingText.setText(getTime());
				datesText.setText(getDate());
				timingText.setTextColor(SettingsStore.getClockColor1(context));
				datesText.setTextColor(SettingsStore.getClockColor2(context));

				SlideUnlockView slideunlockview = (SlideUnlockView) layout
						.findViewById(R.id.slideunlockscreen);

				slideunlockview.setText(SettingsStore.getSlideLabel(context) + "");
				// A new SlideController replaces the earlier one each time a slide page is built,
				// so the field always refers to the newest page's slider.
				slideController = new SlideController();
			    slideController.attachSlideView(slideunlockview);
				
				// After 10 seconds TimeUpdater rewrites timingText once with the current time; it
				// leaves the date text alone.
				new Handler().postDelayed(new TimeUpdater(this), 10000);
			} else {

				// Pattern page: the views looked up here, including the forgot-pattern views, are
				// kept in fields so that the pattern listeners created below can reach them
				// through this adapter.
				layout = inflater.inflate(R.layout.patternview, null);
				patternView = (PatternView) layout
						.findViewById(R.id.patternView);
				backText = (TextView) layout.findViewById(R.id.txt_back);
				patternText = (TextView) layout.findViewById(R.id.txt_pattern);
				forgotText = (TextView) layout.findViewById(R.id.txt_forgot);
				checkTitleText = (TextView) layout.findViewById(R.id.txt_check_title);
				wrongPatternText = (TextView) layout.findViewById(R.id.txt_wrong_pattern);

				forgotPatternLayout = (RelativeLayout) layout.findViewById(R.id.rel_forgotpattern_views);
				submitButton = (Button) layout.findViewById(R.id.btn_submit);
				cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
				selectedQuestionsText = (TextView) layout.findViewById(R.id.txt_selected_questions);
				answerInput = (EditText) layout.findViewById(R.id.edit_enter_ans);
				wrongPatternText.setText("");
				patternText.setTypeface(passFont);
				if (changePasscode) {

					patternText.setText("Select Pattern");
				} else {

					patternText.setText("Draw Pattern");
				}

				// Each listener receives the adapter and works on its fields, so every field above
				// must be assigned before any of these can fire.
				cancelButton.setOnClickListener(new PatternCancelClickListener(this));
				submitButton.setOnClickListener(new PatternSubmitClickListener(this));
				forgotText.setOnClickListener(new PatternForgotClickListener(this));
				backText.setOnClickListener(new PatternBackClickListener(this));
				patternView.setOnPatternDrawListener(new PatternDrawListener(this));
				
				patternView.setOnPatternConfirmListener(new PatternConfirmListener(this));

			}

		} else if (PhotoLockApplication.swipePatternMode == 1) {

			// Mode 1: position 1 is the slide clock page, and every other position is a page with
			// no password entry.
			if (position == 1) {

				if (lockStyle == 1) {
					layout = inflater.inflate(R.layout.slideview1, null);
				} else if (lockStyle == 2) {
					layout = inflater.inflate(R.layout.slideview2, null);
				} else if (lockStyle == 3) {
					layout = inflater.inflate(R.layout.slideview3, null);
				} else if (lockStyle == 4) {
					layout = inflater.inflate(R.layout.slideview4, null);
				} else if (lockStyle == 5) {
					layout = inflater.inflate(R.layout.slideview5, null);
				} else if (lockStyle == 6) {
					layout = inflater.inflate(R.layout.slideview6, null);
				} else if (lockStyle == 7) {
					layout = inflater.inflate(R.layout.slideview7, null);
				} else if (lockStyle == 8) {
					layout = inflater.inflate(R.layout.slideview8, null);
				} else if (lockStyle == 9) {
					layout = inflater.inflate(R.layout.slideview9, null);
				}
				timingText = (TextView) layout.findViewById(R.id.timing);
				datesText = (TextView) layout.findViewById(R.id.dates);
				timingText.setTypeface(clockFont);
				datesText.setTypeface(clockFont);

				timingText.setText(getTime());
				datesText.setText(getDate());
				
				timingText.setTextColor(SettingsStore.getClockColor1(context));
				datesText.setTextColor(SettingsStore.getClockColor2(context));

				// Unlike modes 2 and 3, this branch keeps the slider in the slideUnlockView field.
				slideUnlockView = (SlideUnlockView) layout
						.findViewById(R.id.slideunlockscreen);

				String label = SettingsStore.getSlideLabel(context);
				slideUnlockView.setText(label + "");

				slideController = new SlideController();
			    slideController.attachSlideView(slideUnlockView);
			
				// ClockTickRunnable is posted here instead of TimeUpdater, once, 10 seconds after
				// the page is built.
				new Handler().postDelayed(new ClockTickRunnable(this), 10000);

			} else {

				// No widgets on this page are looked up or wired here.
				layout = inflater.inflate(
						R.layout.withoutpasswordscreenlockview, null);
			}

		} else if (PhotoLockApplication.swipePatternMode == 2) {

			// Mode 2: position 1 is the slide clock page, and every other position is the
			// four-digit PIN page.
			if (position == 1) {

				if (lockStyle == 1) {
					layout = inflater.inflate(R.layout.slideview1, null);
				} else if (lockStyle == 2) {
					layout = inflater.inflate(R.layout.slideview2, null);
				} else if (lockStyle == 3) {
					layout = inflater.inflate(R.layout.slideview3, null);
				} else if (lockStyle == 4) {
					layout = inflater.inflate(R.layout.slideview4, null);
				} else if (lockStyle == 5) {
					layout = inflater.inflate(R.layout.slideview5, null);
				} else if (lockStyle == 6) {
					layout = inflater.inflate(R.layout.slideview6, null);
				} else if (lockStyle == 7) {
					layout = inflater.inflate(R.layout.slideview7, null);
				} else if (lockStyle == 8) {
					layout = inflater.inflate(R.layout.slideview8, null);
				} else if (lockStyle == 9) {
					layout = inflater.inflate(R.layout.slideview9, null);
				}
				timingText = (TextView) layout.findViewById(R.id.timing);
				datesText = (TextView) layout.findViewById(R.id.dates);
				timingText.setTypeface(clockFont);
				datesText.setTypeface(clockFont);

				timingText.setText(getTime());
				datesText.setText(getDate());
				timingText.setTextColor(SettingsStore.getClockColor1(context));
				datesText.setTextColor(SettingsStore.getClockColor2(context));
				SlideUnlockView slideunlockview = (SlideUnlockView) layout
						.findViewById(R.id.slideunlockscreen);
                
				slideunlockview.setText(SettingsStore.getSlideLabel(context) + "");
				slideController = new SlideController();
			    slideController.attachSlideView(slideunlockview);
			
				// Same one-off delayed refresh as the other modes, this time through
				// ClockTextRunnable.
				new Handler().postDelayed(new ClockTextRunnable(this), 10000);
			} else {

				layout = inflater.inflate(R.layout.pinview, null);
				passcodeLayout = (RelativeLayout) layout
						.findViewById(R.id.rel_passcode);
				// The stored PIN falls back to 1234 when none is saved, and enteredPin is emptied
				// so each new PIN page starts with no digits.
				userPin = prefs.getString("userpinnns", "1234");
				passcodeEnabled = prefs.getBoolean("setPasscode_Enable", false);

				if (passcodeEnabled) {

				}

				passcodeLayout.setVisibility(View.VISIBLE);
				enteredPin = "";
				backText = (TextView) layout.findViewById(R.id.txt_back);
				backText.setOnClickListener(new BackClickListener(this));
				enterPasswordText = (TextView) layout.findViewById(R.id.enterpassword);
				// SettingsStore's passcode flag switches the heading from entering a PIN to
				// choosing one.
				if (SettingsStore.isPasscodeEnabled(context)) {

					enterPasswordText.setText("Choose Passode");
				}
				
				passcodeEffect0 = (TextView) layout
						.findViewById(R.id.txt_passcodeeffects0);
				passcodeEffect1 = (TextView) layout
						.findViewById(R.id.txt_passcodeeffects1);
				passcodeEffect2 = (TextView) layout
						.findViewById(R.id.txt_passcodeeffects2);
				passcodeEffect3 = (TextView) layout
						.findViewById(R.id.txt_passcodeeffects3);
				effectsLayout = (LinearLayout) layout
						.findViewById(R.id.Lin_passcodeeffects);

				// The four fixed index assignments below rely on passcodeLength being 4; the views
				// go into slots 0 to 3 in order.
				passcodeEffects = new TextView[passcodeLength];
				passcodeEffects[0] = passcodeEffect0;
				passcodeEffects[1] = passcodeEffect1;
				passcodeEffects[2] = passcodeEffect2;
				passcodeEffects[3] = passcodeEffect3;

                // One listener instance serves all ten digit keys.
                KeypadClickListener keypadListener = new KeypadClickListener(this);

				keyButton0 = (Button) layout
						.findViewById(R.id.btnkey0);
				keyButton0.setOnClickListener(keypadListener);
				keyButton1 = (Button) layout
						.findViewById(R.id.btnkey1);
				keyButton1.setOnClickListener(keypadListener);
				keyButton2 = (Button) layout
						.findViewById(R.id.btnkey2);
				keyButton2.setOnClickListener(keypadListener);
				keyButton3 = (Button) layout
						.findViewById(R.id.btnkey3);
				keyButton3.setOnClickListener(keypadListener);
				keyButton4 = (Button) layout
						.findViewById(R.id.btnkey4);
				keyButton4.setOnClickListener(keypadListener);
				keyButton5 = (Button) layout
						.findViewById(R.id.btnkey5);
				keyButton5.setOnClickListener(keypadListener);
				keyButton6 = (Button) layout
						.findViewById(R.id.btnkey6);
				keyButton6.setOnClickListener(keypadListener);
				keyButton7 = (Button) layout
						.findViewById(R.id.btnkey7);
				keyButton7.setOnClickListener(keypadListener);
				keyButton8 = (Button) layout
						.findViewById(R.id.btnkey8);
				keyButton8.setOnClickListener(keypadListener);
				keyButton9 = (Button) layout
						.findViewById(R.id.btnkey9);
				keyButton9.setOnClickListener(keypadListener);

				// Shared key images are decoded once and kept for later pages
				if (KeypadImages.keyBitmap1 == null) {
					// All ten static slots decode the same opennumber drawable, each into its own
					// Bitmap object.
					KeypadImages.keyBitmap1 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap2 == null) {
					KeypadImages.keyBitmap2 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap3 == null) {
					KeypadImages.keyBitmap3 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap4 == null) {
					KeypadImages.keyBitmap4 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap5 == null) {
					KeypadImages.keyBitmap5 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap6 == null) {
					KeypadImages.keyBitmap6 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap7 == null) {
					KeypadImages.keyBitmap7 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap8 == null) {
					KeypadImages.keyBitmap8 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap9 == null) {
					KeypadImages.keyBitmap9 = loadBitmap(R.drawable.opennumber);
				}
				if (KeypadImages.keyBitmap0 == null) {
					KeypadImages.keyBitmap0 = loadBitmap(R.drawable.opennumber);
				}
				
				// The pressed image is decoded anew for every key on every PIN page, while the
				// normal image comes from the shared static slot.
				setButtonImages(keyButton0, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap0);
				setButtonImages(keyButton1, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap1);
				setButtonImages(keyButton2, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap2);
				setButtonImages(keyButton3, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap3);
				setButtonImages(keyButton4, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap4);
				setButtonImages(keyButton5, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap5);
				setButtonImages(keyButton6, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap6);
				setButtonImages(keyButton7, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap7);
				setButtonImages(keyButton8, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap8);
				setButtonImages(keyButton9, loadBitmap(R.drawable.feelnumber), KeypadImages.keyBitmap9);
				backText = (TextView) layout.findViewById(R.id.txt_back);
				// shakeAnimation is static, so every reader of the field sees the animation from
				// the PIN page built most recently.
				shakeAnimation = AnimationUtils.loadAnimation(context,
						R.anim.shake);
				forgotText = (TextView) layout.findViewById(R.id.txt_forgot);
				checkTitleText = (TextView) layout
						.findViewById(R.id.txt_check_title);
				forgotPatternLayout = (RelativeLayout) layout
						.findViewById(R.id.rel_forgotpattern_views);
				enterPasscodeLayout = (RelativeLayout) layout
						.findViewById(R.id.rel_enterpasscode);
				keypadLayout = (RelativeLayout) layout
						.findViewById(R.id.keypadview);
				submitButton = (Button) layout.findViewById(R.id.btn_submit);
				cancelButton = (Button) layout.findViewById(R.id.btn_cancel);
				selectedQuestionsText = (TextView) layout
						.findViewById(R.id.txt_selected_questions);
				answerInput = (EditText) layout
						.findViewById(R.id.edit_enter_ans);

				// As on the pattern page, these listeners reach the forgot and question views
				// through the adapter's fields.
				cancelButton.setOnClickListener(new PinCancelClickListener(this));
				submitButton.setOnClickListener(new PinSubmitClickListener(this));
				forgotText.setOnClickListener(new PinForgotClickListener(this));

			}

		}

		// The page is inserted at child index 0 of the container and returned as its own key.
		container.addView(layout, 0);
		return layout;
	}

	/**
	 * Builds a two-state background. The pressed entry is added first because StateListDrawable
	 * uses the first entry whose state set matches, and the empty set matches every state, so it
	 * would hide the pressed image if added first. Any exception before the final call leaves the
	 * button's background unchanged.
	 */
	private void setButtonImages(Button btn, Bitmap pressedBitmap,
			Bitmap normalBitmap) {
		try {
			StateListDrawable states = new StateListDrawable();

			BitmapDrawable pressedDrawable = new BitmapDrawable(
					context.getResources(), pressedBitmap);

			BitmapDrawable normalDrawable = new BitmapDrawable(
					context.getResources(), normalBitmap);

			states.addState(new int[] { android.R.attr.state_pressed },
					pressedDrawable);
			states.addState(new int[] {}, normalDrawable);

			btn.setBackgroundDrawable(states);
		} catch (Exception e) {
		}
	}

	/**
	 * Formats the current date as weekday, comma, day and month; in an English locale, a Monday on
	 * 5 March gives "Mon,05 Mar". While a ClockHandler is attached, it also asks for a refresh
	 * with argument 10.
	 */
	public String getDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("dd MMM");
		Date currentdt = new Date();
		String formatteddate = sdf.format(currentdt);
		SimpleDateFormat weekdayFormat = new SimpleDateFormat("EEE");
		String weekday = weekdayFormat.format(currentdt);
		formatteddate = weekday + "," + formatteddate;

		if (this.clockTimer != null)
			this.clockTimer.scheduleClockRefresh(10);
		return formatteddate;
	}

	/**
	 * Returns the current time as two-digit hour and minute. The hour is converted to 12-hour form
	 * when the system TIME_12_24 setting is absent or "12", and kept as is for any other value.
	 */
	@SuppressLint("NewApi")
	public String getTime() {
		Time myTime = new Time();
		myTime.setToNow();
		String hour = myTime.hour + "";
		String min = myTime.minute + "";
		int time = Integer.parseInt(hour);
		String timeSetting = android.provider.Settings.System.getString(
				context.getContentResolver(), android.provider.Settings.System.TIME_12_24);
		// Example: 15:07 with the setting unset gives hour 3, padded to "03", so the result is
		// "03:07"; with "24" it stays "15:07".
		if ((timeSetting == null && 12 < time)) {
			time -= 12;
			hour = Integer.toString(time);
		}
		if ((timeSetting != null && timeSetting.equalsIgnoreCase("12") && 12 < time)) {
			time -= 12;
			hour = Integer.toString(time);
		}
		// In 12-hour form midnight shows as 12, and noon keeps 12 because the subtraction applies
		// only above 12.
		if ((timeSetting == null || timeSetting.equalsIgnoreCase("12")) && time == 0)
			hour = "12";
		if (hour.length() == 1)
			hour = "0" + hour;
		// Single-digit minutes get a leading zero, so 7 becomes "07".
		if (min.length() == 1)
			min = "0" + myTime.minute;

		if (this.clockTimer != null)
			this.clockTimer.scheduleClockRefresh(10);
		return hour + ":" + min;
	}

	/**
	 * Drops the ClockHandler so that later getTime and getDate calls stop asking for refreshes.
	 * Call attachClock to install a fresh one.
	 */
	public void detachClock() {

		this.clockTimer = null;
	}

	public void attachClock() {

		this.clockTimer = new ClockHandler(this);
	}

	/**
	 * Removes a page view when the pager discards it; the container is cast to ViewPager.
	 */
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	/**
	 * One page per entry of the constructor's pages array; this class uses only the array's
	 * length.
	 */
	public int getCount() {
		return pages.length;
	}

	/**
	 * instantiateItem returns the inflated view itself as the key, so a page matches only its own
	 * view.
	 */
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * savedPattern comes from preferences; firstPattern is not assigned anywhere in this class.
	 */
	String savedPattern, firstPattern;
	TextView patternText, wrongPatternText, selectedQuestionsText,
			checkTitleText;
	EditText answerInput;
	private TextView backText, forgotText;
	private SlideUnlockView slideUnlockView;
	private Button submitButton, cancelButton;
	PatternView patternView;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	RelativeLayout forgotPatternLayout;
	/**
	 * Boxed Boolean that instantiateItem sets from preferences before reading it.
	 */
	Boolean changePasscode;
	Typeface clockFont, passFont;
	TextView timingText, datesText;

	/**
	 * Number of PIN digits; passcodeEffects is sized from it.
	 */
	final int passcodeLength = 4;
	/**
	 * Overwritten from preferences whenever a PIN page is built.
	 */
	String userPin = "1234";
	String enteredPin;
	/**
	 * The click listeners set and read inputBusy and clickGuard; while inputBusy is true,
	 * BackClickListener ignores taps and only sets clickGuard.
	 */
	boolean inputBusy;
	boolean clickGuard;
	boolean passcodeEnabled;
	private RelativeLayout passcodeLayout;

	TextView enterPasswordText, passcodeEffect0, passcodeEffect1,
			passcodeEffect2, passcodeEffect3;
	Button keyButton0, keyButton1, keyButton2, keyButton3, keyButton4,
			keyButton5, keyButton6, keyButton7, keyButton8, keyButton9;

	RelativeLayout enterPasscodeLayout, keypadLayout;

	TextView[] passcodeEffects;
	public static Animation shakeAnimation;
	LinearLayout effectsLayout;
	int soundPosition = 1;
	private int lockStyle = 1;
	SlideController slideController;
	MediaPlayer mediaPlayer;
	LayoutInflater inflater = null;

	Handler handler = new Handler();

	/**
	 * Created together with the adapter, so refresh requests are active from the start until
	 * detachClock is called.
	 */
	private ClockHandler clockTimer = new ClockHandler(this);
	Context context;
	int[] pages;

	/**
	 * Decodes a drawable resource into a new Bitmap on every call, with no caching of its own.
	 */
	private Bitmap loadBitmap(int id) {
		return BitmapFactory.decodeResource(context.getResources(), id);
	}

	/**
	 * Saves no adapter state, so each page is rebuilt from preferences whenever it is
	 * instantiated.
	 */
	@Override
	public Parcelable saveState() {
		return null;
	}

    /**
     * Stores the page array, context and inflater and loads both fonts from assets once.
     * enteredPin starts empty so the listeners can test its length before any PIN page exists.
     */
    public LockPagerAdapter(Context context, int[] pages, LayoutInflater inflater) {
		this.pages = pages;
		this.context = context;
		this.inflater = inflater;
		enteredPin = "";
		clockFont = Typeface.createFromAsset(context.getAssets(), "c.otf");
		passFont = Typeface.createFromAsset(context.getAssets(), "mypassion.otf");
	}

}
