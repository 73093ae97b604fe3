/*
 * Connects ChatActivity's view fields and click handlers to the views of its inflated layout. Each
 * view is found by id with findRequiredView, which fails with the quoted field or method
 * description if the id is absent, then cast to the field's type. The take-picture and send views
 * get debounced listeners that call back into the activity, and the action bar's start and end
 * icons get listeners for going back and for the popup menu.
 */
package com.dornero.valmerio.messages;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.dornero.valmerio.R;
import com.dornero.valmerio.utils.ui.actionbar.ValmerioActionBar;

import butterknife.internal.Utils;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup runs in this constructor, so all the activity's view fields are set once it
     * returns; castView reports a wrong view type with the same description.
     */
    public ChatActivity_ViewBinding(final ChatActivity chatActivity, View view) {
        chatActivity.mValmerioActionBar = Utils.castView(Utils.findRequiredView(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        chatActivity.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        chatActivity.mEtMessage = Utils.castView(Utils.findRequiredView(view, R.id.et_message, "field 'mEtMessage'"), R.id.et_message, "field 'mEtMessage'", EditText.class);
        // One lookup serves both the field and its click handler, hence the combined description
        // text.
        View findView = Utils.findRequiredView(view, R.id.iv_take_picture, "field 'mIvTakePicture' and method 'onTakePictureClicked'");
        chatActivity.mIvTakePicture = Utils.castView(findView, R.id.iv_take_picture, "field 'mIvTakePicture'", ImageView.class);
        findView.setOnClickListener(new TakePictureClickListener(chatActivity));
        chatActivity.mTvUserBlocked = Utils.castView(Utils.findRequiredView(view, R.id.tv_user_blocked, "field 'mTvUserBlocked'"), R.id.tv_user_blocked, "field 'mTvUserBlocked'", TextView.class);
        chatActivity.loader = Utils.castView(Utils.findRequiredView(view, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", ProgressBar.class);
        View findView2 = Utils.findRequiredView(view, R.id.iv_send, "field 'mBtnSend' and method 'onSendClicked'");
        chatActivity.mBtnSend = Utils.castView(findView2, R.id.iv_send, "field 'mBtnSend'", ImageView.class);
        findView2.setOnClickListener(new SendClickListener(chatActivity));
        Utils.findRequiredView(view, R.id.valmerio_action_bar_view_start_ImageView, "method 'onBackClicked'").setOnClickListener(new BackClickListener(chatActivity));
        Utils.findRequiredView(view, R.id.valmerio_action_bar_view_end_ImageView, "method 'onDotsClicked'").setOnClickListener(new DotsClickListener(chatActivity));
    }

    @Override
    public void unbind() {
    }
}
