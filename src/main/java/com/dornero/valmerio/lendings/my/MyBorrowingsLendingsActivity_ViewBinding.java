/*
 * Connects the layout of MyBorrowingsLendingsActivity to its fields and click handlers using
 * ButterKnife's Utils helpers. The constructor looks up each id under the given root view, checks
 * its type with Utils.castView and assigns it to the activity. The two tab labels and the back
 * button also get listeners that forward to the activity's handlers. unbind is empty, so fields
 * and listeners stay in place after it is called.
 */
package com.dornero.valmerio.lendings.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.borrowings.my.views.MyBorrowingsView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyBorrowingsLendingsActivity_ViewBinding implements Unbinder {

    public MyBorrowingsLendingsActivity_ViewBinding(final MyBorrowingsLendingsActivity target, View findRequiredView) {

        // Utils.findRequiredView throws when the id is missing under the root, and castView throws
        // when the view has another type. The quoted string names the field in that exception's
        // message.
        target.mTopTextTitle1 = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.tv_top_text_title_1, "field 'mTopTextTitle1'"), R.id.tv_top_text_title_1, "field 'mTopTextTitle1'", TextView.class);
        target.mTopTextSubtitle1 = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.tv_top_text_subtitle_1, "field 'mTopTextSubtitle1'"), R.id.tv_top_text_subtitle_1, "field 'mTopTextSubtitle1'", TextView.class);

        target.mTopTextTitle2 = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.tv_top_text_title_2, "field 'mTopTextTitle2'"), R.id.tv_top_text_title_2, "field 'mTopTextTitle2'", TextView.class);
        target.mTopTextSubtitle2 = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.tv_top_text_subtitle_2, "field 'mTopTextSubtitle2'"), R.id.tv_top_text_subtitle_2, "field 'mTopTextSubtitle2'", TextView.class);

        target.mTopTextTitle3 = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.tv_top_text_title_3, "field 'mTopTextTitle3'"), R.id.tv_top_text_title_3, "field 'mTopTextTitle3'", TextView.class);
        target.mTopTextSubtitle3 = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.tv_top_text_subtitle_3, "field 'mTopTextSubtitle3'"), R.id.tv_top_text_subtitle_3, "field 'mTopTextSubtitle3'", TextView.class);

        // The summary band is cast to ViewGroup, since the activity only toggles its visibility
        // and does not need a narrower type.
        target.mTopResumeLayout = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.my_borrowings_lendings_activity_top_resume_Layout, "field 'mTopResumeLayout'"), R.id.my_borrowings_lendings_activity_top_resume_Layout, "field 'mTopResumeLayout'", ViewGroup.class);

        target.mMyLendingsView = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.my_borrowings_lendings_MyLendingsView, "field 'mMyLendingsView'"), R.id.my_borrowings_lendings_MyLendingsView, "field 'mMyLendingsView'", MyLendingsView.class);

        target.mMyBorrowingsView = Utils.castView(Utils.findRequiredView(findRequiredView, R.id.my_borrowings_lendings_MyBorrowingsView, "field 'mMyBorrowingsView'"), R.id.my_borrowings_lendings_MyBorrowingsView, "field 'mMyBorrowingsView'", MyBorrowingsView.class);

        // The label is looked up once and used for both its field and its click listener, which is
        // why the message names both.
        View tv_borrowings = Utils.findRequiredView(findRequiredView, R.id.tv_borrowings, "field 'mBorrowingsTextView' and method 'onClickOnBorrowingsTextView'");
        target.mBorrowingsTextView = Utils.castView(tv_borrowings, R.id.tv_borrowings, "field 'mBorrowingsTextView'", TextView.class);
        // DebouncingOnClickListener lets one click through and ignores further clicks until a
        // reset posted to the main thread runs, so a quick double tap starts only one reload.
        tv_borrowings.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View view) {
                target.onClickOnBorrowingsTextView(view);
            }
        });

        View tv_lendings = Utils.findRequiredView(findRequiredView, R.id.tv_lendings, "field 'mLendingsTextView' and method 'onClickOnLendingsTextView'");
        target.mLendingsTextView = Utils.castView(tv_lendings, R.id.tv_lendings, "field 'mLendingsTextView'", TextView.class);
        tv_lendings.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View view) {
                target.onClickOnLendingsTextView(view);
            }
        });

        // The back button has no field; only its click is bound, and that click finishes the
        // activity.
        Utils.findRequiredView(findRequiredView, R.id.btn_back, "method 'onClickOnBackArrow'").setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View view) {
                target.onClickOnBackArrow(view);
            }
        });
    }

    @Override
    public final void unbind() {
    }
}
