/*
 * Shows the introductory first step by inflating its layout into itself; it binds no fields and
 * has no behaviour of its own.
 */
package com.dornero.valmerio.user_menu.financing;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.dornero.valmerio.R;

public class PresentationView extends FrameLayout {
	public PresentationView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		inflate(getContext(), R.layout.auto_financing_simulation_presentation_view, this);
	}
}
