/*
 * Loads asset typefaces lazily and keeps each one in a static field, so later requests for the
 * same path return the same Typeface object. getTypeface recognises only three of the path
 * constants; any other string, including EDITTEXT_NORMAL and EDITTEXT_BOLD, returns null.
 */
package com.lorrirex.dfi.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * 中黑英文,北黑中文
 */

public class FontsUtil {

    static Typeface textBold, textNormal, editRegular;

    public static String TEXTVIEW_BOLD = "fonts/HYQiHei-75S.ttf";
    public static String TEXTVIEW_NORMAL = "fonts/HYQiHei-50S.ttf";
    public static String EDITTEXT_NORMAL = "fonts/InfinitiBrand-Light.ttf";
    public static String EDITTEXT_REGULAR = "fonts/InfinitiBrand-Regular.ttf";
    public static String EDITTEXT_BOLD = "fonts/InfinitiBrand-Bold.ttf";

    public static void init(Context context) {

    }

    public static Typeface getTypeface(Context context, String typeface) {
        Typeface tf = null;
        // Paths are compared with equals, so callers should pass these constants; a null argument
        // throws NullPointerException.
        if (typeface.equals(TEXTVIEW_BOLD)) {
            if (textBold == null) {
                textBold = Typeface.createFromAsset(context.getAssets(), TEXTVIEW_BOLD);
            }
            tf = textBold;
        } else if (typeface.equals(TEXTVIEW_NORMAL)) {
            if (textNormal == null) {
                textNormal = Typeface.createFromAsset(context.getAssets(), TEXTVIEW_NORMAL);
            }
            tf = textNormal;
        } else if (typeface.equals(EDITTEXT_REGULAR)) {
            if (editRegular == null) {
                editRegular = Typeface.createFromAsset(context.getAssets(), EDITTEXT_REGULAR);
            }
            tf = editRegular;
        }
        return tf;
    }
}
