/*
 * Forwards debounced clicks on the action bar's end text, wired in
 * NewBorrowingHomeView_ViewBinding, to NewBorrowingHomeView.onClickOnMyBorrowings, which opens the
 * borrowings list.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyBorrowingsClickListener extends DebouncingOnClickListener {
      public final NewBorrowingHomeView target;

      public MyBorrowingsClickListener(final NewBorrowingHomeView target) {
        this.target = target;
      }

      @Override
      public final void doClick(View view) {
        target.onClickOnMyBorrowings(view);
      }
    }
