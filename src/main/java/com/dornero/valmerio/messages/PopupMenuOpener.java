/*
 * Acts only on the block menu item. It reads the conversation's blocked value from ChatActivity
 * and sends the opposite status through the API on an I/O scheduler. ChangeStatusCallback, given
 * the activity, handles the answer on the main thread.
 */
package com.dornero.valmerio.messages;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.dornero.valmerio.R;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.api.valmerio.models.chat.ChangeConversationStatusRequest;

import app.chat.ChangeStatusCallback;
import app.schedulers.IoScheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Handles the chat menu: "block" or "unblock" asks the server to change the conversation's status,
 * and ChangeStatusCallback reports the answer. A blocked status of 1 or 3 (blocked by this user)
 * unblocks, any other blocks, as the menu item's title says.
 */
public final class PopupMenuOpener implements PopupMenu.OnMenuItemClickListener {
    public final ChatActivity activity;

    public PopupMenuOpener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() != R.id.blockUser) {
            // Returning false leaves every other menu item to other handlers.
            return false;
        }
        long blockedStatus = activity.conversation.blocked;
        // Example: blocked 3 or 1 sends status 0, which unblocks. Blocked 0 or 2 sends status 1,
        // which blocks.
        int status = blockedStatus == 3L || blockedStatus == 1L ? 0 : 1;
        ValmerioApplication.apiService
                .changeConversationStatus(new ChangeConversationStatusRequest(activity.conversation.id, status))
                .subscribeOn(IoScheduler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ChangeStatusCallback(activity));
        // Returning true marks the click as consumed.
        return true;
    }
}
