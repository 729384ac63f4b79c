/*
 * Applies a font chosen by an integer attribute: the constructor chain ends in initAttrs, which
 * reads the attribute and, for any value other than the default 0, looks up a font name in a
 * string array resource and passes it to FontsUtil.
 */
package com.lorrirex.dfi.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.lorrirex.dfi.R;
import com.lorrirex.dfi.utils.FontsUtil;

/**
 * 类说明：自定义字体
 */
public class CustomTextView extends AppCompatTextView {
    private int mTypeface; //存放字体的数字
    int TYPE_FONT = 0;

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * Any exception from the attribute or resource lookups is caught and printed, so a bad font
     * setting leaves the default typeface.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        try {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
            mTypeface = array.getInt(R.styleable.CustomTextView_text_font, TYPE_FONT);
            if (mTypeface != TYPE_FONT) {
                Typeface tf = getTextTypeface(mTypeface);
                if (tf != null)
                    setTypeface(tf);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attribute values count from 1: a value of 2 selects stringArray[1], while a value above the
     * array length or an empty entry returns null.
     */
    private Typeface getTextTypeface(int typeface) {
        Resources resources = this.getContext().getResources();
        String[] stringArray = resources.getStringArray(R.array.font_type);
        if (typeface > stringArray.length)
            return null;
        String fontType = "";
        if (stringArray != null && stringArray.length > 0) {
            fontType = stringArray[typeface - 1];
        }
        if (TextUtils.isEmpty(fontType)) return null;
        return FontsUtil.getTypeface(getContext(), fontType);
    }
}
