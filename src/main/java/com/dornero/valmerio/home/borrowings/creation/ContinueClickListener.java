/*
 * Forwards debounced clicks on the Continue button, attached by NewBorrowingHomeView_ViewBinding,
 * to NewBorrowingHomeView.onClickOnContinueButton, passing the clicked view through.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContinueClickListener extends DebouncingOnClickListener {
      public final NewBorrowingHomeView target;

      public ContinueClickListener(final NewBorrowingHomeView target) {
        this.target = target;
      }

      @Override
      public final void doClick(View view) {
        target.onClickOnContinueButton(view);
      }
    }
