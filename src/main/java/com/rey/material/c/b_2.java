package com.rey.material.c;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;

public class b_2 {
	private static TypedValue a = null;
	
	public static int a(Context context, int dp) {
		Resources r = context.getResources();
		return (int)(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics()) + 0.5f);
	}
	
	private static int a(Context context, int attr, int defaultValue) {
		if (a == null)
			a = new TypedValue();
		
		try {
			Resources.Theme theme = context.getTheme();
			if (theme != null) {
				if (theme.resolveAttribute(attr, a, true)) {
					if (a.type >= TypedValue.TYPE_FIRST_INT && a.type <= TypedValue.TYPE_LAST_INT)
		                return a.data;
					else if (a.type == TypedValue.TYPE_STRING)
						return context.getResources().getColor(a.resourceId);
		        }
			}
		} catch (Exception e) {}
		
		return defaultValue;
	}
	
	@TargetApi(21)
	public static int b(Context context, int defaultValue) {
		if (Build.VERSION.SDK_INT >= 21)
			return a(context, android.R.attr.colorControlHighlight, defaultValue);
		else
			return a(context, com.rey.material.R.attr.colorControlHighlight, defaultValue);
	}
	
	public static int a(TypedArray array, int index) {
		if (Build.VERSION.SDK_INT >= 21)
			return array.getType(index);
		else {
			TypedValue typedValue = array.peekValue(index);
			return (typedValue == null)? 0: typedValue.type;
		}
	}
}
