/*
 * Stores and reads strings, ints and booleans in one private SharedPreferences file, fetched from
 * the held Context on each call. getData takes one of the INT, STRING or BOOLEAN tags and returns
 * the value boxed as an Object.
 */
package com.braletor.watermuseum.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {
	private Context context;
	public static final String SHAREDPREFERENCE_NAME = "jiqimao_driver";
	public static final String INT = "int";
	public static final String STRING = "string";
	public static final String BOOLEAN ="boolean";
	
	
	public final static int INT_DEFVALUE=0;
	public final static boolean BOOL_DEFVALUE=false;
	public final static String STRING_DEFVALUE="";

	public SharePreferenceUtil(Context context) {
		this.context = context;
	}

	public boolean saveData(String key, Object values) {
		SharedPreferences share = context.getSharedPreferences(
				SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = share.edit();
		// Any other value type, including null, writes nothing, yet commit still runs and its
		// result is returned.
		if (values instanceof String) {
			edit.putString(key, (String) values);
		} else if (values  instanceof Integer) {
			edit.putInt(key, (Integer) values);
		} else if (values  instanceof Boolean) {
			edit.putBoolean(key, (Boolean) values);
		}
		return edit.commit();
	}

	public Object getData(String key, String type) {
		SharedPreferences share = context.getSharedPreferences(
				SHAREDPREFERENCE_NAME, Context.MODE_PRIVATE);
		// A missing key yields the matching default: 0, an empty string or false. An unknown tag
		// throws IllegalArgumentException.
		if (INT.equals(type)) {
			return share.getInt(key, INT_DEFVALUE);
		} else if (STRING.equals(type)) {
			return share.getString(key, STRING_DEFVALUE);
		} else if (BOOLEAN.equals(type)) {
			return share.getBoolean(key, BOOL_DEFVALUE);
		}else {
			throw new IllegalArgumentException("unsupported data kind");
		}
	}
}
