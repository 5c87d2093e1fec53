package com.pelvivel.basemodule.base.widget.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that lays out every row at full height instead of scrolling inside itself.
 */
public class RegularGridView extends GridView {

	public RegularGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public RegularGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RegularGridView(Context context) {
		super(context);
	}

	// Measure with a huge AT_MOST height so all rows are shown, e.g. inside a ScrollView
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// MeasureSpec keeps the mode in the top two bits, so the size is shifted into the
		// remaining 30 bits.
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}

}
