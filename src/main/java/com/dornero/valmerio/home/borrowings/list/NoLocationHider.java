/*
 * Runnable that ListAllBorrowingsHomeView posts with a 3000 ms delay; when it runs, it sets the
 * view's no-location text to GONE, even if a later post has shown the text again.
 */
package com.dornero.valmerio.home.borrowings.list;

import android.view.View;

public final class NoLocationHider implements Runnable {
    public final ListAllBorrowingsHomeView homeView;

    @Override
    public final void run() {
        this.homeView.mNoLocationTextView.setVisibility(View.GONE);
    }

    public NoLocationHider(ListAllBorrowingsHomeView listAllBorrowingsHomeView) {
        this.homeView = listAllBorrowingsHomeView;
    }
}
