/*
 * Forwards debounced clicks on the no-thanks button, wired in NewBorrowingHomeView_ViewBinding, to
 * NewBorrowingHomeView.onClickOnNoThanksButton; the clicked view is not passed on.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NoThanksClickListener extends DebouncingOnClickListener {
      public final NewBorrowingHomeView target;

      public NoThanksClickListener(final NewBorrowingHomeView target) {
        this.target = target;
      }

      @Override
      public final void doClick(View view) {
        target.onClickOnNoThanksButton();
      }
    }
