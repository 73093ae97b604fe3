/*
 * Fills the contest texts and the opt-in checkbox label of the callback's fragment from a
 * GetContestGameResponse, but only when the contest has started. One second later it shows the
 * contest popup with a scale-in animation. Any exception thrown in the outer block, such as a
 * missing view or a null response, is swallowed, and the texts set before that point stay as they
 * are.
 */
package com.dornero.valmerio.home.recharge_cash;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.news.GetContestGameResponse;

import app.recharge.cash.ContestGameCallback;

public final class ContestDescUpdater implements Runnable {
  public final ContestGameCallback observer;
  public final GetContestGameResponse response;

  public ContestDescUpdater(ContestGameCallback observer, GetContestGameResponse response) {
    this.observer = observer;
    this.response = response;
  }

  @Override
  public final void run() {
    ContestGameCallback observer = this.observer;
    GetContestGameResponse response = this.response;

    try {
      // A contest that has not started leaves the screen untouched and schedules no popup.
      if (response.isStarted()) {
                ((TextView)observer.fragment.getView().findViewById(R.id.game_contest_desc1)).setText(response.getDesc1());
                ((TextView)observer.fragment.getView().findViewById(R.id.game_contest_desc2)).setText(response.getDesc2());
                ((TextView)observer.fragment.getView().findViewById(R.id.game_contest_desc3)).setText(response.getDesc3());
                ((TextView)observer.fragment.getView().findViewById(R.id.game_contest_desc4)).setText(response.getDesc4());
                ((CheckBox)observer.fragment.getView().findViewById(R.id.checkbox_contest_participation)).setText(response.getOptin());

        // new Handler() attaches to the Looper of the current thread. On a thread without one it
        // throws, the catch below swallows it, and no popup is shown.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable(){

          @Override
          public void run() {
          // Runs one second later; if the fragment view is gone by then, nothing is shown.
          View root = observer.fragment.getView();
          if (root == null) {
            return;
          }
          View ring = root.findViewById(R.id.game_contest_popup);
            ring.setVisibility(View.VISIBLE);
            // The X scale goes from 0 to 1 and the Y scale from 0.1 to 1, pivoting on the left
            // edge and bottom edge of the view, so the popup grows out of its bottom-left corner.
            Animation anim = new ScaleAnimation(0f,1f,0.1f,1.0f,ScaleAnimation.RELATIVE_TO_SELF,0f,ScaleAnimation.RELATIVE_TO_SELF,1f);
            // fillAfter keeps the final full-size scale after the 300 ms animation instead of
            // snapping back.
            anim.setFillAfter(true);
            anim.setDuration(300);
            ring.startAnimation(anim);
          }

        }, 1000);

      }
    } catch (Exception e) {
        
    }
  }
}
