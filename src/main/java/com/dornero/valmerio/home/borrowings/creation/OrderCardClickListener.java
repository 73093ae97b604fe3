/*
 * Forwards debounced clicks on the order-my-card button, wired in
 * NewBorrowingHomeView_ViewBinding, to NewBorrowingHomeView.onClickOnOrderCardButton, passing the
 * clicked view through.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class OrderCardClickListener extends DebouncingOnClickListener {
      public final NewBorrowingHomeView target;

      public OrderCardClickListener(final NewBorrowingHomeView target) {
        this.target = target;
      }

      @Override
      public final void doClick(View view) {
        target.onClickOnOrderCardButton(view);
      }
    }
