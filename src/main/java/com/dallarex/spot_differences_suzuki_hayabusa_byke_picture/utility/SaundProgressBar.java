/*
 * A ProgressBar that always passes the platform's horizontal style as its default style attribute,
 * so a layout can declare it with no style of its own; only the constructor that layout inflation
 * calls is defined.
 */
package com.dallarex.spot_differences_suzuki_hayabusa_byke_picture.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The play screens' timer: a horizontal bar whose max and progress are milliseconds.
 */
public class SaundProgressBar extends ProgressBar {
    public SaundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
