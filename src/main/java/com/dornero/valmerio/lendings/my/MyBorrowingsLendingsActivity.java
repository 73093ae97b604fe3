/*
 * Drives a screen that switches between a borrowings list and a lendings list, and tracks the
 * choice through the two display states registered in onCreate. In init, the launching intent's
 * "screenExtra" value picks the first tab; onNewIntent replaces the intent and runs init again.
 * Choosing a tab, by extra or by tapping its label, shows its state. It also makes the chosen
 * label fully opaque, sets the other to 0.33 alpha and asks that list to load. populateTopSummary
 * and hideTopResume show or hide a separate band of three title-and-amount pairs.
 */
package com.dornero.valmerio.lendings.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dornero.valmerio.R;
import com.dornero.valmerio.borrowings.my.views.MyBorrowingsView;

import app.base.BaseActivity;
import app.util.ActivityNavigator;
import app.errors.ErrorDialogs;
import app.errors.ErrorDisplayBuilder;

public class MyBorrowingsLendingsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    @BindView(R.id.my_borrowings_lendings_activity_top_resume_Layout)
    ViewGroup mTopResumeLayout;

    @BindView(R.id.tv_top_text_title_1)
    TextView mTopTextTitle1;
    @BindView(R.id.tv_top_text_subtitle_1)
    TextView mTopTextSubtitle1;
    @BindView(R.id.tv_top_text_title_2)
    TextView mTopTextTitle2;
    @BindView(R.id.tv_top_text_subtitle_2)
    TextView mTopTextSubtitle2;
    @BindView(R.id.tv_top_text_title_3)
    TextView mTopTextTitle3;
    @BindView(R.id.tv_top_text_subtitle_3)
    TextView mTopTextSubtitle3;

    @BindView(R.id.my_borrowings_lendings_MyLendingsView)
    MyLendingsView mMyLendingsView;

    @BindView(R.id.my_borrowings_lendings_MyBorrowingsView)
    MyBorrowingsView mMyBorrowingsView;

    @BindView(R.id.tv_borrowings)
    TextView mBorrowingsTextView;

    @BindView(R.id.tv_lendings)
    TextView mLendingsTextView;

    /**
     * Arguments come in title-amount pairs. Each amount goes through
     * ActivityNavigator.formatAmount and gets a euro sign appended by "%s€". The band is made
     * visible only after all six texts are set.
     */
    public final void populateTopSummary(
        String str1,
        String str2,
        String str3,
        String str4,
        String str5,
        String str6
    ) {
        mTopTextTitle1.setText(str1);
        mTopTextSubtitle1.setText(String.format("%s€", ActivityNavigator.formatAmount(str2)));
        mTopTextTitle2.setText(str3);
        mTopTextSubtitle2.setText(String.format("%s€", ActivityNavigator.formatAmount(str4)));
        mTopTextTitle3.setText(str5);
        mTopTextSubtitle3.setText(String.format("%s€", ActivityNavigator.formatAmount(str6)));
        mTopResumeLayout.setVisibility(View.VISIBLE);
    }

    public final void hideTopResume() {
        mTopResumeLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_back)
    public void onClickOnBackArrow(View view) {
        finish();
    }

    /**
     * An absent intent, or an extra other than the two known values, leaves the labels, the
     * display state and both lists untouched.
     */
    public final void init() {
        Intent intent = getIntent();
        if (intent != null) {
            String intentExtra = intent.getStringExtra("screenExtra");

            // borrowings or lendings
            if ("screenBorrowingsExtra".equals(intentExtra)) {
                ErrorDialogs.show(1, this, true);
                mBorrowingsTextView.setAlpha(1f);
                mLendingsTextView.setAlpha(0.33f);
                mMyBorrowingsView.loadMyBorrowings();
            } else if ("screenLendingsExtra".equals(intentExtra)) {
                ErrorDialogs.show(2, this, true);
                mBorrowingsTextView.setAlpha(0.33f);
                mLendingsTextView.setAlpha(1f);
                mMyLendingsView.loadLendings();
            }
        }
    }

    /**
     * Repeats the borrowings branch of init, so each tap reloads the list rather than only
     * switching to it.
     */
    @OnClick(R.id.tv_borrowings)
    public void onClickOnBorrowingsTextView(View view) {
        mBorrowingsTextView.setAlpha(1f);
        mLendingsTextView.setAlpha(0.33f);
        ErrorDialogs.show(1, this, true);
        mMyBorrowingsView.loadMyBorrowings();
    }

    /**
     * Mirrors the lendings branch of init, so the lendings are fetched again on every tap.
     */
    @OnClick(R.id.tv_lendings)
    public void onClickOnLendingsTextView(View view) {
        mBorrowingsTextView.setAlpha(0.33f);
        mLendingsTextView.setAlpha(1f);
        ErrorDialogs.show(2, this, true);
        mMyLendingsView.loadLendings();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.my_borrowings_lendings_activity);

        // State 1 maps to the borrowings view and state 2 to the lendings view, with 2 as the
        // default.
        ErrorDisplayBuilder builder = ErrorDisplayBuilder.create(this);
        builder.addView(1, R.id.my_borrowings_lendings_MyBorrowingsView);
        builder.addView(2, R.id.my_borrowings_lendings_MyLendingsView);
        builder.defaultState = 2;
        ErrorDialogs.register(builder);

        // Must follow setContentView so the layout's views exist to bind, and must precede init,
        // which uses the bound labels and lists.
        ButterKnife.bind(this);

        init();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Without this, getIntent inside init would still return the first intent, and the new
        // extra would be ignored.
        setIntent(intent);

        init();
    }
}
