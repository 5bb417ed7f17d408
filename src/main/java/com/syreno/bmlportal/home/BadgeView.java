/*
 * A small count badge whose white text, centring and red circle background are set in code after
 * the XML attributes are applied, so these four settings override the same attributes given in a
 * layout.
 */
package com.syreno.bmlportal.home;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.syreno.bmlportal.R;

/**
 * The unread count badge on a home button: white text on a red circle.
 */
public class BadgeView extends AppCompatTextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_badge);
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // The size is in scaled pixels, the unit TextView uses for setTextSize without an explicit
        // unit.
        setTextSize(10);
    }
}
