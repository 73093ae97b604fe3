/*
 * Compound button inflated from view_action_button. Its text and icon come from XML attributes,
 * and enabled state and click listener are applied to the inner cl_container view rather than to
 * this frame.
 */
package com.dornero.valmerio.utils.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dornero.valmerio.R;

public class ActionButton extends FrameLayout {


    @BindView(R.id.cl_container)
    View mConstraintLayout;

    @BindView(R.id.tv_text)
    TextView mTextView;


    @BindView(R.id.iv_drawable)
    ImageView mImageView;


    public ActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.view_action_button, this, true);
        ButterKnife.bind(this, rootView);

        if (attrs != null) {
            // Index 1 holds the text and index 0 the drawable in R.styleable.ActionButton; recycle is
            // called only after both are read.
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ActionButton, 0, 0);
            String text = ta.getString(1);
            int drawable = ta.getResourceId(0, 0);
            ta.recycle();

            // An empty or absent text attribute leaves the layout's own text, and a drawable id of
            // 0 means the attribute was absent, so the layout's image stays.
            if (!TextUtils.isEmpty(text)) mTextView.setText(text);

            if (drawable != 0) mImageView.setImageResource(drawable);
        }
    }

    @Override
    public void setEnabled(boolean enable) {
        // Only the container changes: enabling sets the ripple background and makes it clickable,
        // and disabling switches to the disabled background and stops clicks.
        if (enable) {
            mConstraintLayout.setBackgroundResource(R.drawable.bg_blue_with_ripple);
            mConstraintLayout.setClickable(true);
        } else {
            mConstraintLayout.setBackgroundResource(R.drawable.bg_action_button_disable);
            mConstraintLayout.setClickable(false);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        // View.setOnClickListener makes the container clickable again, so a disabled state set
        // earlier stops blocking taps once a listener is set.
        mConstraintLayout.setOnClickListener(onClickListener);
    }
}
