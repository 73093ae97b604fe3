/*
 * Forwards debounced clicks on the action bar's start image, wired in
 * NewBorrowingHomeView_ViewBinding, to NewBorrowingHomeView.onProfileClicked, which opens the user
 * menu.
 */
package com.dornero.valmerio.home.borrowings.creation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProfileClickListener extends DebouncingOnClickListener {
      public final NewBorrowingHomeView target;

      public ProfileClickListener(final NewBorrowingHomeView target) {
        this.target = target;
      }

      @Override
      public final void doClick(View view) {
        target.onProfileClicked();
      }
    }
