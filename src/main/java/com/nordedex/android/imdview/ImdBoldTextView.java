/*
 * Whichever constructor builds it, this TextView turns on the paint's synthetic bold when the
 * resolved typeface reports bold, so the paint itself thickens the glyph strokes.
 */
package com.nordedex.android.imdview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class ImdBoldTextView extends TextView {

	public ImdBoldTextView(Context context) {
		super(context);
		applyFakeBold();
	}

	public ImdBoldTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		applyFakeBold();
	}

	public ImdBoldTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		applyFakeBold();
	}

	private void applyFakeBold(){
		Typeface face = getTypeface();
		// getTypeface can be null when no typeface was set, and then the paint is left unchanged.
		if(face != null && face.isBold()) {
			getPaint().setFakeBoldText(true);
		}
	}
}
