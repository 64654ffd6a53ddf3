/*
 * Checks the payment helpers under Robolectric: money formatting and amount validation, text
 * parsing and hashing, operator lookup from the SIM, installed-app checks against a fake package
 * manager, saving help text to shared preferences, and building state-list drawables. Several
 * cases set shared state first, such as the shadow telephony operator, installed packages or the
 * static PayConfig fields, and then read back what PayUtils derived from it.
 */
package com.galvalio.pay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.telephony.TelephonyManager;

import com.galvalio.pay.PayConfig;
import com.galvalio.pay.model.AppItem;
import com.galvalio.pay.model.FilterItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PayUtilsTest {
	/**
	 * One application context is shared by every test, so shadow settings such as the operator and
	 * installed packages are made through it.
	 */
	private final Application context = RuntimeEnvironment.getApplication();

	@Test
	public void money() {
		// Amounts are whole cents: 5 becomes 0.05, and 123456789 becomes 1,234,567.89 with
		// grouping commas.
		assertEquals("0.05", PayUtils.formatMoney(5L));
		assertEquals("0.12", PayUtils.formatMoney(12L));
		assertEquals("1,234,567.89", PayUtils.formatMoney(123456789L));
		// Negative amounts keep the sign in front of the grouped value, so -123456 becomes
		// -1,234.56.
		assertEquals("-1,234.56", PayUtils.formatMoney(-123456L));
		// Valid amounts are positive with at most two decimals, so "0", "1.234" and the empty
		// string are all rejected.
		assertTrue(PayUtils.isValidAmount("12.5"));
		assertFalse(PayUtils.isValidAmount("0"));
		assertFalse(PayUtils.isValidAmount("1.234"));
		assertFalse(PayUtils.isValidAmount(""));
	}

	@Test
	public void text() {
		assertEquals("b", PayUtils.substringBetween("a[b]c", "[", "]"));
		// When the closing marker is missing, the result is an empty string, not null.
		assertEquals("", PayUtils.substringBetween("a[b", "[", "]"));
		FilterItem names = new FilterItem();
		names.filterNames = "张三01, 李四02";
		// Each comma-separated entry loses its surrounding space and its trailing digits, so
		// "张三01, 李四02" becomes 张三 and 李四.
		assertEquals(Arrays.asList("张三", "李四"), PayUtils.parseNameList(names));
		// Full-width letters, digits, punctuation and the ideographic space all map to their ASCII
		// forms.
		assertEquals("AB 1!", PayUtils.toHalfWidth("ＡＢ　１！"));
		assertEquals("kAFQmDzST7DWlj99KOF/cg==", PayUtils.md5Encode("abc"));
		// A null input gives an empty string rather than throwing.
		assertEquals("", PayUtils.md5Encode(null));
	}

	@Test
	public void operatorType() {
		TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		// Both operators and types are read at the same index: 46000 and 46002 expect 1, 46001
		// expects 2, 46003 expects 3, and an unknown or empty code expects 0.
		String[] operators = { "46000", "46002", "46001", "46003", "46099", "" };
		int[] types = { 1, 1, 2, 3, 0, 0 };
		for (int i = 0; i < operators.length; i++) {
			// Each pass changes the shadow operator before the lookup, so the result must come
			// from the current SIM each time.
			shadowOf(telephony).setSimOperator(operators[i]);
			assertEquals(operators[i], types[i], PayUtils.getOperatorType(context));
		}
	}

	/**
	 * Registers a fake package with the given ApplicationInfo flags, so one package can look like
	 * a user app and another like a system app.
	 */
	private void install(String packageName, int flags) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		info.applicationInfo.flags = flags;
		shadowOf(context.getPackageManager()).installPackage(info);
	}

	/**
	 * Wraps one package name in the array form the installed-app checks take.
	 */
	private static AppItem[] apps(String packageName) {
		AppItem app = new AppItem();
		app.packageName = packageName;
		return new AppItem[] { app };
	}

	@Test
	public void installedApps() {
		install("com.example.user", 0);
		install("com.example.system", ApplicationInfo.FLAG_SYSTEM);
		assertTrue(PayUtils.isAnyAppInstalled(apps("com.example.user"), context));
		assertFalse(PayUtils.isAnyAppInstalled(apps("com.example.absent"), context));
		// The system check passes only when the package both exists and has FLAG_SYSTEM, so the
		// user app and the absent app both fail.
		assertTrue(PayUtils.isAnySystemAppInstalled(apps("com.example.system"), context));
		assertFalse(PayUtils.isAnySystemAppInstalled(apps("com.example.user"), context));
		assertFalse(PayUtils.isAnySystemAppInstalled(apps("com.example.absent"), context));
	}

	/**
	 * Sets both static contact fields, then saves and reads back the stored text, so each call
	 * replaces what the previous one stored.
	 */
	private String helpFor(String hotline, String qq) {
		PayConfig.hotline = hotline;
		PayConfig.qq = qq;
		PayUtils.saveHelpInfo(context);
		// The help text is read from the "help" preferences under the key "kHelp".
		return context.getSharedPreferences("help", Context.MODE_PRIVATE).getString("kHelp", null);
	}

	@Test
	public void helpInfo() {
		String both = helpFor("400-100", "12345");
		// With both contacts set, the phone and QQ numbers share one line joined by 或者.
		assertTrue(both, both.contains("客服电话：<font color='#0000ff'>400-100</font>或者QQ：<font color='#0000ff'>12345</font>"));
		String hotline = helpFor("400-100", "");
		// An empty QQ counts as missing, so only the hotline line is written.
		assertTrue(hotline, hotline.contains("客服电话：<font color='#0000ff'>400-100</font><br>"));
		String qq = helpFor(null, "12345");
		assertTrue(qq, qq.contains("客服QQ：<font color='#0000ff'>12345</font><br>"));
		// A null hotline and a null QQ save the same text as a null hotline with QQ 12345, so the
		// stored text from the earlier call stays unchanged.
		assertEquals(qq, helpFor(null, null));
	}

	/**
	 * Sets a single state and returns the drawable the list picks for it.
	 */
	private static Drawable inState(StateListDrawable drawable, int state) {
		drawable.setState(new int[] { state });
		return drawable.getCurrent();
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void stateDrawables() {
		StateListDrawable gray = PayUtils.createGrayStateDrawable(context, "gray.png");
		Bitmap normal = ((BitmapDrawable) inState(gray, android.R.attr.state_enabled)).getBitmap();
		Bitmap pressed = ((BitmapDrawable) inState(gray, android.R.attr.state_pressed)).getBitmap();
		// The normal and pressed images have different exact pixel values, so the two states hold
		// distinct bitmaps.
		assertEquals(0xFFC8C8C8, normal.getPixel(0, 0));
		assertEquals(0xFF858585, pressed.getPixel(1, 1));
		// The selected state returns the same bitmap object as pressed.
		assertSame(pressed, ((BitmapDrawable) inState(gray, android.R.attr.state_selected)).getBitmap());

		Drawable press = new ColorDrawable(0xFF000000);
		Drawable plain = new ColorDrawable(0xFFFFFFFF);
		// The given drawables are used as they are, with no copies, in the pressed and enabled
		// states.
		StateListDrawable built = PayUtils.buildStateDrawable(context, press, plain);
		assertSame(press, inState(built, android.R.attr.state_pressed));
		assertSame(plain, inState(built, android.R.attr.state_enabled));
	}
}
