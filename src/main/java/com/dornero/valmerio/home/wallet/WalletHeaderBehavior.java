/*
 * Drives the wallet header from the scroll of an AppBarLayout inside a CoordinatorLayout. The
 * first dependency change only looks up the amount texts, the card and euro layouts and the circle
 * view. It also hides the amount texts and places both layouts at the circle view's Y, which
 * becomes their start position. Each later change turns the app bar offset into a ratio, 1 when
 * expanded and 0 when fully collapsed. That ratio slides the layouts toward Y 0, fades them out
 * and fades the amount texts in.
 */
package com.dornero.valmerio.home.wallet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dornero.valmerio.R;

import app.util.ActivityNavigator;
import app.session.UserState;

/**
 * This custom behavior allows to animate the floating header information
 * of the wallet.
 */
public class WalletHeaderBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Set on the first call so the lookups run once; that call only prepares the views and does
     * not follow the scroll.
     */
    public boolean initialized = false;
    public TextView amountTextView;
    public TextView amountTextView2;
    public LinearLayout cardLayout;
    public LinearLayout euroLayout;
    public View circleView;
    public float cardStartY = 0;
    public float euroStartY = 0;

    public WalletHeaderBehavior() {
        super();
    }

    /**
     * Constructor used when the behavior is declared in XML.
     * @param context The Activity Context
     * @param attrs The XML attributes associated to this custom behavior
     */
    public WalletHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(
            final CoordinatorLayout parent,
            final View child,
            final View dependency)
    {
        // Only an AppBarLayout is a dependency, so the cast in onDependentViewChanged holds.
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(
            final CoordinatorLayout coordinatorLayout,
            final View child,
            final View dependency)
    {
        if (!initialized)
        {
            initialized = true;
            // Wallet authorization check; its result is not used here
            UserState.getInstance();
            UserState.isKycIncomplete();

            // Get references to UI elements
            amountTextView = coordinatorLayout.findViewById(R.id.home_activity_wallet_view_toolbar_amount_TextView);
            amountTextView2 = coordinatorLayout.findViewById(R.id.home_activity_wallet_view_toolbar_amount_2_TextView);
            cardLayout = coordinatorLayout.findViewById(R.id.home_activity_wallet_card_LinearLayout);
            euroLayout = coordinatorLayout.findViewById(R.id.home_activity_wallet_euro_LinearLayout);
            circleView = coordinatorLayout.findViewById(R.id.circle_view);

            amountTextView.setAlpha(0);
            amountTextView2.setAlpha(0);
            cardStartY = circleView.getY();
            cardLayout.setY(cardStartY);
            euroStartY = circleView.getY();
            euroLayout.setY(euroStartY);
            cardStartY = cardLayout.getY();
            euroStartY = euroLayout.getY();
        }
        else
        {
            AppBarLayout header = (AppBarLayout) dependency;
            int totalScroll = header.getTotalScrollRange();
            float value = totalScroll;
            // Example: with a scroll range of 300 and the bar at Y -150, ratio = 1 - 150/300 =
            // 0.5; at Y 0 it is 1 and at Y -300 it is 0.
            float ratio = 1-(- header.getY() / value);

            // Exact comparisons: the amount texts are GONE only at full expansion, and the layouts
            // only at full collapse.
            if(ratio == 1.0f){
                ActivityNavigator.setVisibility(View.GONE, amountTextView, amountTextView2);
            } else {
                ActivityNavigator.setVisibility(View.VISIBLE, amountTextView, amountTextView2);
            }

            if(ratio == 0.0f){
                ActivityNavigator.setVisibility(View.GONE, cardLayout, euroLayout);
            } else {
                ActivityNavigator.setVisibility(View.VISIBLE, cardLayout, euroLayout);
            }

            // The texts stay invisible until the bar is at least half collapsed: ratio 0.6 gives
            // alpha 0.4, shown as 0, while ratio 0.2 gives 0.8.
            float alpha = 1-ratio;
            amountTextView.setAlpha((alpha >= 0.5f)?alpha:0.0f);
            amountTextView2.setAlpha((alpha >= 0.5f)?alpha:0.0f);

            //De 0 à 1
            float mYs = cardStartY * ratio;
            float mYs2 = euroStartY * ratio;
            // Positions scale linearly from the start Y to 0: with a start of 400 and ratio 0.5,
            // both layouts sit at 200.
            cardLayout.setY(mYs);
            euroLayout.setY(mYs2);

            cardLayout.setAlpha(ratio);
            euroLayout.setAlpha(ratio);
        }
        // Returning true tells the CoordinatorLayout that this behavior changed the child's
        // layout.
        return true;
    }
}
