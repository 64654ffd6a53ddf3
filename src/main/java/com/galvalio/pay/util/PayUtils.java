/*
 * Static helpers for the payment code. They read the SIM operator, build pressed/selected button
 * drawables (one variant darkens the image), format fen amounts as yuan, hash strings and cut
 * substrings and name lists. They also check for root and installed packages, store a help text in
 * preferences, validate amount strings and map full-width characters to half-width. The methods
 * keep no mutable state; each reads only its arguments, the given Context's services and
 * PayConfig.
 */
package com.galvalio.pay.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.galvalio.pay.PayConfig;
import com.galvalio.pay.model.AppItem;
import com.galvalio.pay.model.FilterItem;

import java.io.DataOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class PayUtils {
	/**
	 * 获取运营商类型
	 * 
	 * @return 运营商类型, 1-中国移动 2-中国联通 3-中国电信 0-未知运营商
	 */
	public static int getOperatorType(Context context) {
		int operatorType = 0;
		String operator = ((TelephonyManager) context
				.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		// An empty operator string skips the comparisons, and any code other than the four listed
		// also leaves 0.
		if (operator.length() > 0) {
			if (operator.equals("46000") || operator.equals("46002")) {
				operatorType = 1;
			} else if (operator.equals("46001")) {
				operatorType = 2;
			} else if (operator.equals("46003")) {
				operatorType = 3;
			}
		}
		return operatorType;
	}

	public static StateListDrawable buildStateDrawable(Context context,
			Drawable pressDrawable, Drawable normalDrawable) {
		// StateListDrawable uses the first entry whose states match, so pressed and selected are
		// added before enabled to take priority; a disabled view that is neither pressed nor
		// selected matches no entry.
		StateListDrawable stateDrawable = new StateListDrawable();
		stateDrawable.addState(new int[] { android.R.attr.state_pressed },
				pressDrawable);

		stateDrawable.addState(new int[] { android.R.attr.state_selected },
				pressDrawable);

		stateDrawable.addState(new int[] { android.R.attr.state_enabled },
				normalDrawable);
		return stateDrawable;
	}
	
	/**
	 * 按下和选中状态使用调暗后的图片
	 */
	public static StateListDrawable createGrayStateDrawable(Context context,String imageId ) {
		StateListDrawable stateDrawable = new StateListDrawable();
		Drawable normalDrawable = ResourceLoader
				.loadDrawable(context, "galvalio_pay_res/" + imageId);
		// A drawable that is not a BitmapDrawable throws ClassCastException here; a null one fails
		// at getBitmap.
		BitmapDrawable bitmapDrawable = (BitmapDrawable) normalDrawable;
		Bitmap temp = bitmapDrawable.getBitmap();
		int width = temp.getWidth();
		int height = temp.getHeight();
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		ColorMatrix cMatrix = new ColorMatrix();
		// In this row-major 4x5 matrix, R, G and B each get an offset of -67, clamped at 0, and
		// alpha is unchanged: a pixel (200, 100, 50) becomes (133, 33, 0).
		cMatrix.set(new float[] { 1, 0, 0, 0, -67 * 1, 0, 1, 0, 0, -67
				* 1, 0, 0, 1, 0, -67 * 1, 0, 0, 0, 1, 0 });
		Paint paint = new Paint();
		paint.setColorFilter(new ColorMatrixColorFilter(cMatrix));

		Canvas canvas = new Canvas(bitmap);
		canvas.drawBitmap(temp, 0, 0, paint);

		Drawable disableDrawable = new BitmapDrawable(bitmap);
		
		stateDrawable
				.addState(new int[] { android.R.attr.state_pressed }, disableDrawable);

		stateDrawable
				.addState(new int[] { android.R.attr.state_selected }, disableDrawable);

		stateDrawable.addState(new int[] { android.R.attr.state_enabled },
				normalDrawable);

		return stateDrawable;
	}

	/**
	 * 将以分为单位的金额格式化为元，保留两位小数并按千位加逗号分隔
	 */
	public static String formatMoney(Long money) {
		try {
			if (!money.toString().matches("\\-?[0-9]+"))
				throw new Exception("金额格式有误");

			String m = money.toString();
			boolean flag = false; // 负数标志 true 负数 false 正数
			// The sign is stripped so grouping works on digits only and is restored at the end: -5
			// gives "-0.05".
			if (m.charAt(0) == '-') {
				m = m.substring(1);
				flag = true;
			}

			StringBuffer sb = new StringBuffer();
			// Amounts under 100 fen have no yuan digits: 7 gives "0.07" and 45 gives "0.45".
			if (m.length() == 1) { // 对一位主动补零
				sb.append("0.0").append(m);

			} else if (m.length() == 2) { // 对两为主动补零
				sb.append("0.").append(m);

			} else {
				String m1 = m.substring(0, m.length() - 2); // 整数
				String m2 = m.substring(m.length() - 2); // 小数

				// Digits of the yuan part are appended right to left, with a comma before the 4th,
				// 7th and later digits. For 123456, m1 is "1234", the buffer becomes "432,1", and
				// reversing plus ".56" gives "1,234.56".
				for (int i = 1; i <= m1.length(); i++) {
					if ((i - 1) % 3 == 0 && i != 1) {
						sb.append(",");
					}
					sb.append(m1.substring(m1.length() - i, m1.length() - i + 1));
				}

				sb.reverse().append(".").append(m2);

			}
			if (flag)
				return "-" + sb.toString();
			return sb.toString();
		} catch (Throwable e) {
			// A null money fails at toString, and that NullPointerException is rethrown as is.
			throw rethrow(e);
		}
	}

	public static String md5Encode(String md5) {
		// Null yields ""; otherwise the MD5 of the UTF-8 bytes goes through org.a.a.a.a.a.a and is
		// decoded as UTF-8. On any exception the input is returned unchanged after logging.
		if (md5 == null) {
			md5 = "";
		} else {
			try {
				byte[] b = org.a.a.a.a.a
						.a(MessageDigest.getInstance("MD5").digest(
								md5.getBytes("utf-8")));
				md5 = new String(b, "utf-8");
			} catch (Exception e) {
				LogUtil.log("md5 encode exception");
			}
		}
		return md5;
	}
	
	public static String substringBetween(String str, String open, String close) {
		String keyValue = "";
		try {
			// Only the first open counts, and text up to the next close is returned: "a[b]c" with
			// "[" and "]" gives "b". A missing close makes substring throw, and the catch returns
			// "", as for a null open or close.
			if (str != null && !"".equals(open) && str.indexOf(open) >= 0) {
				str =  str.substring(str.indexOf(open)+ open.length());
				keyValue = str.substring(0,str.indexOf(close));
			}
			return keyValue;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

	private final static Pattern NUMBER_PATTERN = Pattern.compile("\\d+");

	public static List parseNameList(FilterItem nameItem) {
		List nameList = new ArrayList();
		String filterNames = nameItem.filterNames;
		System.out.println(filterNames);
		if (filterNames != null) {
			// Each comma-separated entry is trimmed and loses its last two characters, so "abc12,
			// def34" gives ["abc", "def"]. An entry shorter than two characters throws
			// StringIndexOutOfBoundsException, including the single empty entry an empty string
			// yields.
			String arrayNames[] = filterNames.split(",");
			if (arrayNames != null) {
				for (String name : arrayNames) {
					nameList.add(name.trim().substring(0,
							name.trim().length() - 2));
				}
			}
		}
		return nameList;
	}
	
	/**
	 * 判断机器Android是否已经root，即是否获取root权限
	 */
	public static boolean isRooted() {
		Process process = null;
		DataOutputStream os = null;
		try {
			// True is returned whenever starting "su", writing "exit" and waiting all finish
			// without an exception; the process exit code is not read.
			process = Runtime.getRuntime().exec("su");
			os = new DataOutputStream(process.getOutputStream());
			os.writeBytes("exit\n");
			os.flush();
			process.waitFor();
		} catch (Exception e) {
			return false;
		} finally {
			try {
				if (os != null) {
					os.close();
				}
				process.destroy();
			} catch (Exception e) {
			}
		}
		return true;
	}

	public static boolean isAnyAppInstalled(AppItem[] apps, Context context) {
		boolean result = false;
		List<PackageInfo> packinfos = context.getPackageManager()
				.getInstalledPackages(0);
		// Every package is compared with every AppItem without stopping at a match; an empty apps
		// array gives false.
		for (PackageInfo packinfo : packinfos) {
			for (AppItem appItem : apps) {
				if (appItem.packageName.equals(packinfo.applicationInfo.packageName)) {
					result = true;
				}
			}
		}
		return result;
	}

	public static void saveHelpInfo(Context context) {
		SharedPreferences sharedPreference = context.getSharedPreferences(
				"help", context.MODE_PRIVATE);

		String hotline = PayConfig.hotline;
		String qq = PayConfig.qq;
		LogUtil.log("hotline ->" + hotline);
		LogUtil.log("qq ->" + qq);

		// Which text is stored depends on which of hotline and qq are non-empty; with both empty
		// nothing is written. Each branch clears the whole "help" file before putting kHelp, which
		// carries HTML tags for blue contact details.
		if (hotline != null && !"".equals(hotline) && qq != null
				&& !"".equals(qq)) {
			SharedPreferences.Editor editor = sharedPreference.edit();

			editor.clear();

			editor.putString("kHelp", "尊敬的用户您好，如您在使用游戏中出现任何问题，可以咨询游戏客服电话："
					+ "<font color='#0000ff'>"
					+ hotline
					+ "</font>"
					+ "或者QQ：<font color='#0000ff'>"
					+ qq
					+ "</font><br>"
					+ "感谢您使用我们的游戏，谢谢！");

			editor.commit();
		} else if (hotline != null && !"".equals(hotline)
				&& (qq == null || "".equals(qq))) {
			SharedPreferences.Editor editor = sharedPreference.edit();

			editor.clear();

			editor.putString("kHelp",
					"尊敬的用户您好，如您在使用游戏中出现任何问题，可以咨询游戏客服电话："
							+ "<font color='#0000ff'>" + hotline + "</font>"
							+ "<br>" + "感谢您使用我们的游戏，谢谢！");

			editor.commit();
		} else if (qq != null && !"".equals(qq)
				&& (hotline == null || "".equals(hotline))) {
			SharedPreferences.Editor editor = sharedPreference.edit();

			editor.clear();

			editor.putString("kHelp", "尊敬的用户您好，如您在使用游戏中出现任何问题，可以咨询游戏客服QQ："
					+ "<font color='#0000ff'>" + qq + "</font>"
					+ "<br>" + "感谢您使用我们的游戏，谢谢！");

			editor.commit();
		}
	}
	
	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_LONG).show();
	}

	public static boolean isValidAmount(String amount) {
		boolean result = false;
		if (amount != null && !"".equals(amount)) {
			// The lookahead rejects "0", a zero before a digit ("012") and zero with only zero
			// decimals ("0.00"). So "0.5", "0.05" and "10.25" pass, while "1.234", "-1" and ".5"
			// fail.
			String reg = "^(?!0(\\d|\\.0+$|$))\\d+(\\.\\d{1,2})?$";
			if (amount.matches(reg)) {
				result = true;
			}
		}
		return result;
	}
	
	public static boolean isAnySystemAppInstalled(AppItem[] apps, Context context) {
		boolean result = false;
		List<PackageInfo> packinfos = context.getPackageManager()
				.getInstalledPackages(0);
		for (PackageInfo packinfo : packinfos) {
			for (AppItem appItem : apps) {
				// A match counts only if the package also has ApplicationInfo.FLAG_SYSTEM set.
				if (appItem.packageName.equals(packinfo.applicationInfo.packageName)
						&& (packinfo.applicationInfo.flags
								& android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0) {
					result = true;
				}
			}
		}
		return result;
	}
	
	/**
	 * 获取半角字符
	 */
	public static String toHalfWidth(String qjStr) {
        if (null == qjStr) {
            return null;
        }
        char c[] = qjStr.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // U+3000 becomes a space, and U+FF01 to U+FF5E move down by 65248 onto U+0021 to
            // U+007E, so 'Ａ' (U+FF21) becomes 'A'.
            if (c[i] == '\u3000')
                c[i] = ' ';
            else if (c[i] > '\uFF00' && c[i] < '\uFF5F')
                c[i] = (char) (c[i] - 65248);

        }
        String returnString = new String(c);
        return returnString;
    }
	
	/**
	 * 获取半角字符
	 */
	public static String toHalfWidthText(String qjStr) {
        if (null == qjStr) {
            return null;
        }
        char c[] = qjStr.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // Same mapping as toHalfWidth: '１' (U+FF11) becomes '1'.
            if (c[i] == '\u3000')
                c[i] = ' ';
            else if (c[i] > '\uFF00' && c[i] < '\uFF5F')
                c[i] = (char) (c[i] - 65248);

        }
        String returnString = new String(c);
        return returnString;
    }

	// 不声明受检异常，原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast is erased, so the original Throwable leaves unchanged; the return type only
		// lets callers write throw rethrow(e).
		throw (T) thrown;
	}

}
