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

import j1.c_2;

public class ChatActivity_ViewBinding implements Unbinder {
    /**
     * Binds every field by view id and wires the four click handlers; a missing view fails at this
     * point.
     */
    public ChatActivity_ViewBinding(final ChatActivity chatActivity, View view) {
        chatActivity.mValmerioActionBar = c_2.b(c_2.c(view, R.id.top_bar, "field 'mValmerioActionBar'"), R.id.top_bar, "field 'mValmerioActionBar'", ValmerioActionBar.class);
        chatActivity.mRecyclerView = c_2.b(c_2.c(view, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        chatActivity.mEtMessage = c_2.b(c_2.c(view, R.id.et_message, "field 'mEtMessage'"), R.id.et_message, "field 'mEtMessage'", EditText.class);
        View findView = c_2.c(view, R.id.iv_take_picture, "field 'mIvTakePicture' and method 'onTakePictureClicked'");
        chatActivity.mIvTakePicture = c_2.b(findView, R.id.iv_take_picture, "field 'mIvTakePicture'", ImageView.class);
        // This view is both a bound field and a click target, so it is looked up once for both.
        findView.setOnClickListener(new TakePictureClickListener(chatActivity));
        chatActivity.mTvUserBlocked = c_2.b(c_2.c(view, R.id.tv_user_blocked, "field 'mTvUserBlocked'"), R.id.tv_user_blocked, "field 'mTvUserBlocked'", TextView.class);
        chatActivity.loader = c_2.b(c_2.c(view, R.id.loader, "field 'loader'"), R.id.loader, "field 'loader'", ProgressBar.class);
        View findView2 = c_2.c(view, R.id.iv_send, "field 'mBtnSend' and method 'onSendClicked'");
        chatActivity.mBtnSend = c_2.b(findView2, R.id.iv_send, "field 'mBtnSend'", ImageView.class);
        findView2.setOnClickListener(new SendClickListener(chatActivity));
        // The action bar's start and end icons are found only to attach back and menu handlers.
        c_2.c(view, R.id.valmerio_action_bar_view_start_ImageView, "method 'onBackClicked'").setOnClickListener(new BackClickListener(chatActivity));
        c_2.c(view, R.id.valmerio_action_bar_view_end_ImageView, "method 'onDotsClicked'").setOnClickListener(new DotsClickListener(chatActivity));
    }
}
