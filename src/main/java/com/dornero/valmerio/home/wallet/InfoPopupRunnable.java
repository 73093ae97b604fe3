/*
 * Fills in and reveals the wallet screen's information popup from a GetInfoPopupResponse, through
 * the WalletHomeView held by an InfoPopupObserver. When isDisplay is true, the title and four
 * description texts are set at once. A second step, posted one second later, then shows the popup
 * and scales it in. When isDisplay is false, nothing changes.
 */
package com.dornero.valmerio.home.wallet;

import android.os.Handler;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.news.GetInfoPopupResponse;

import walletscreen.InfoPopupObserver;

public final class InfoPopupRunnable implements Runnable
{
    public final InfoPopupObserver owner;
    public final GetInfoPopupResponse popupInfo;

    public InfoPopupRunnable(final InfoPopupObserver owner, final GetInfoPopupResponse popupInfo)
    {
        this.owner = owner;
        this.popupInfo = popupInfo;
    }

    @Override public final void run()
    {
        InfoPopupObserver owner = this.owner;
        GetInfoPopupResponse popupInfo = this.popupInfo;
        try
        {
            if (popupInfo.isDisplay())
            {
                ((TextView) owner.walletHomeView.findViewById(R.id.info_title)).setText(popupInfo.getTitle());
                ((TextView) owner.walletHomeView.findViewById(R.id.info_desc1)).setText(popupInfo.getDesc1());
                ((TextView) owner.walletHomeView.findViewById(R.id.info_desc2)).setText(popupInfo.getDesc2());
                ((TextView) owner.walletHomeView.findViewById(R.id.info_desc3)).setText(popupInfo.getDesc3());
                ((TextView) owner.walletHomeView.findViewById(R.id.info_desc4)).setText(popupInfo.getDesc4());
                // A Handler made without a looper uses the calling thread's looper, so run needs a
                // thread that has one, such as the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable()
                {
                    @Override public final void run()
                    {
                        View actionBar = InfoPopupRunnable.this.owner.walletHomeView.findViewById(R.id.information_popup);
                        actionBar.setVisibility(View.VISIBLE);
                        // Grows from zero width and a tenth of full height to full size, pivoting
                        // on the view's own bottom-left corner (pivot type 1 is relative to self).
                        final ScaleAnimation scaleAnimation = new ScaleAnimation(0.0F, 1.0F, 0.1F, 1.0F, 1, 0.0F, 1, 1.0F);
                        scaleAnimation.setFillAfter(true);
                        scaleAnimation.setDuration(300L);
                        actionBar.startAnimation(scaleAnimation);
                    }
                }, 1000);
            }
        }
        catch (Exception exception)
        {
            // Failures while filling the popup are ignored
        }
    }
}
