/*
 * Runs the card-management screen. It shows the card, a block/unblock toggle, limits, PIN display,
 * a dispute contact, and at most one of three offer buttons chosen from the user's status. Block,
 * unblock and card-received requests run on the IO scheduler with results on the main thread.
 * BlockCardCallback, UnblockCardCallback and RenewReceivedCallback handle them, dismissing
 * progressDialog4 and reporting errors. The block state lives in the shared static
 * CardUserData.cardStatus: callbacks write it, and setStatus copies it into currentStatus and the
 * widgets.
 */
package app.card.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.ActivityLauncher;
import app.session.UserState;
import androidx.core.content.ContextCompat;
import com.dornero.valmerio.ValmerioApplication;
import com.dornero.valmerio.R;
import com.dornero.valmerio.api.valmerio.models.BasicResponse;
import com.dornero.valmerio.api.valmerio.models.card.ConfirmCardRequest;
import com.dornero.valmerio.valmerio_card.ActivateCardActivity;
import com.dornero.valmerio.valmerio_card.ValmerioCardShowPinActivity;
import com.dornero.valmerio.valmerio_card.ViewLimitsActivity;
import com.dornero.valmerio.valmerio_card.presenter.BaseCardPresenter;
import com.dornero.valmerio.valmerio_card.presenter.ValmerioPremiumOfferDetails;
import com.dornero.valmerio.utils.ui.dialogs.SimpleDialog;
import valmerio.card.callbacks.CardUserData;
import app.schedulers.IoScheduler;
import app.util.ActivityNavigator;
import app.network.ApiCallback;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public final class ManageCardView extends BaseCardPresenter
        implements View.OnClickListener {

    /**
     * Last status passed to setStatus; the limits button opens its screen only while this is
     * "activated".
     */
    public String currentStatus;
    /**
     * One progress dialog reused for every request started here; the three callbacks dismiss it.
     */
    public final ProgressDialog progressDialog4;

    public final ImageView cardImage;
    /**
     * Toggle row whose icon and two texts setStatus switches between their block and unblock
     * forms.
     */
    public final View toggleBlockButton;
    public final ImageView toggleBlockImage;
    public final TextView toggleBlockNameText;
    public final TextView toggleBlockDescriptionText;
    public final View toggleDisplayButton;
    public final View limitsButton;
    public final TextView disputeText;

    /**
     * At most one of these three is ever expanded: none for a premium card, and none when an order
     * is ongoing without an active card.
     */
    public final RelativeLayout becomePremiumButton;
    public final RelativeLayout activatePremiumButton;
    public final RelativeLayout renewCardButton;

    public ManageCardView(Context context, ViewGroup view) {
        super(context, R.layout.valmerio_card_manage_view, view);

        // Collapsing needs both INVISIBLE and a zero-height layout, because INVISIBLE alone still
        // reserves the button's space in the linear layout.
        LinearLayout.LayoutParams flParamsVisible = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams flParamsCollapsed = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);

        becomePremiumButton = (RelativeLayout) view.findViewById(R.id.toggle_block_button_become_premium);
        becomePremiumButton.setOnClickListener(this);
        becomePremiumButton.setVisibility(View.INVISIBLE);
        becomePremiumButton.setLayoutParams(flParamsCollapsed);

        activatePremiumButton = (RelativeLayout) view.findViewById(R.id.toggle_block_button_activate_premium);
        activatePremiumButton.setOnClickListener(this);
        activatePremiumButton.setVisibility(View.INVISIBLE);
        activatePremiumButton.setLayoutParams(flParamsCollapsed);

        renewCardButton = (RelativeLayout) view.findViewById(R.id.toggle_block_button_renew_card);
        renewCardButton.setOnClickListener(this);
        renewCardButton.setVisibility(View.INVISIBLE);
        renewCardButton.setLayoutParams(flParamsCollapsed);
        // A premium card skips the offer-button logic and only swaps the card image, so all three
        // buttons stay collapsed.
        if (UserState.getInstance().userStatus.getCardType().equals(ConfirmCardRequest.CARD_TYPE_PREMIUM)) {
            ((ImageView) view.findViewById(R.id.card_image)).setImageResource(2131230930);
        } else {

            // A renewal in progress takes priority over an ongoing order; only the renew button is
            // expanded.
            if(UserState.getInstance().userStatus.hasRenewOngoing()) {
                becomePremiumButton.setVisibility(View.INVISIBLE);
                becomePremiumButton.setLayoutParams(flParamsCollapsed);
                activatePremiumButton.setVisibility(View.INVISIBLE);
                activatePremiumButton.setLayoutParams(flParamsCollapsed);
                renewCardButton.setVisibility(View.VISIBLE);
                renewCardButton.setLayoutParams(flParamsVisible);
            } else if (UserState.getInstance().userStatus.hasOrderOngoing()) {
                // With an order ongoing but no active card, no offer button is expanded.
                if (UserState.getInstance().userStatus.hasActiveCard()) {
                    becomePremiumButton.setVisibility(View.INVISIBLE);
                    becomePremiumButton.setLayoutParams(flParamsCollapsed);

                    renewCardButton.setVisibility(View.INVISIBLE);
                    renewCardButton.setLayoutParams(flParamsCollapsed);

                    activatePremiumButton.setVisibility(View.VISIBLE);
                    activatePremiumButton.setLayoutParams(flParamsVisible);
                }
            } else {
                becomePremiumButton.setVisibility(View.VISIBLE);
                becomePremiumButton.setLayoutParams(flParamsVisible);

                // Pulses the become-premium button. Each run scales from its current size to 1.05
                // in 310 ms. Twenty reversing repeats give 21 runs, about 6.5 seconds, and the
                // last run is a forward one, so the button ends at 1.05.
                ObjectAnimator scaleDown = ObjectAnimator.ofPropertyValuesHolder(becomePremiumButton,
                        PropertyValuesHolder.ofFloat("scaleX", 1.05f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.05f));
                scaleDown.setDuration(310);

                scaleDown.setRepeatCount(20);
                scaleDown.setRepeatMode(ObjectAnimator.REVERSE);

                scaleDown.start();

            }
        }
        // These lookups must come before the setStatus call at the end, which writes to
        // toggleBlockImage, the two texts and cardImage.
        toggleBlockButton = this.view.findViewById(R.id.toggle_block_button);
        toggleBlockButton.setOnClickListener(this);
        toggleBlockImage = (ImageView) this.view.findViewById(R.id.toggle_block_image);
        toggleBlockNameText = (TextView) this.view.findViewById(R.id.toggle_block_name_text);
        toggleBlockDescriptionText = (TextView) this.view.findViewById(R.id.toggle_block_description_text);
        cardImage = (ImageView) this.view.findViewById(R.id.card_image);

        toggleDisplayButton = this.view.findViewById(R.id.toggle_display_button);
        toggleDisplayButton.setOnClickListener(this);

        limitsButton = this.view.findViewById(R.id.limits_button);
        limitsButton.setOnClickListener(this);
        disputeText = (TextView) this.view.findViewById(R.id.dispute_text);
        disputeText.setOnClickListener(this);
        disputeText.setText(ActivityNavigator.highlight(true, context.getString(R.string.card_dispute_info), ContextCompat.getColor(context, R.color.colorAccent)));

        progressDialog4 = new ProgressDialog(context);
        progressDialog4.setMessage(context.getString(R.string.common_generic_loading_2));

        // The initial state comes from the shared CardUserData.cardStatus, so the screen reflects
        // any block or unblock already recorded there.
        setStatus(CardUserData.cardStatus);
    }

    @Override
    public final void onClick(View view) {
        if (view == toggleBlockButton) {
            // Decided when the dialog opens and used only to pick the message; the request type is
            // decided again when the main button is tapped.
            final boolean unblockNow = "blocked".equals(CardUserData.cardStatus);
            final CharSequence unblockMessage = context.getResources().getString(R.string.unblock_this_card_popup);

            String blockMessage =  context.getString(R.string.block_this_card_popup);

            // Convert blockMessage to Spannable ---
            int accentColor = ContextCompat.getColor(context, R.color.colorAccent);
            // Markers inside the block-card string. The size span is expected to wrap the colour
            // span, in the order size start, colour start, colour end, size end.
            final String SPAN_COLOR_START = "%SPAN_COLOR_START%";
            final String SPAN_COLOR_END = "%SPAN_COLOR_END%";
            final String SPAN_SIZE_START = "%SPAN_SIZE_START%";
            final String SPAN_SIZE_END = "%SPAN_SIZE_END%";
            // Each index is taken after removing only the markers before it, so it is a position
            // in the final text. Example:
            // "A%SPAN_SIZE_START%B%SPAN_COLOR_START%C%SPAN_COLOR_END%D%SPAN_SIZE_END%E" becomes
            // "ABCDE", with size indices 1 and 4 and colour indices 2 and 3.
            int startIndexSize = blockMessage.indexOf(SPAN_SIZE_START);
            String text = blockMessage.replace(SPAN_SIZE_START, "");
            int startIndexColor = text.indexOf(SPAN_COLOR_START);
            text = text.replace(SPAN_COLOR_START, "");
            int endIndexColor = text.indexOf(SPAN_COLOR_END);
            text = text.replace(SPAN_COLOR_END, "");
            int endIndexSize = text.indexOf(SPAN_SIZE_END);
            text = text.replace(SPAN_SIZE_END, "");
            SpannableString styledBlockMessage = new SpannableString(text);
            // indexOf gives -1 for a missing marker, and the > 0 checks then skip the span. They
            // also skip it when a marker sits at the very start of the text.
            if (startIndexColor > 0 && startIndexColor < text.length() &&
                    endIndexColor > 0 && endIndexColor <= text.length() && endIndexColor > startIndexColor) {
                // Text between the colour markers is drawn bold in the accent colour; in the
                // example this is "C".
                styledBlockMessage.setSpan(new ForegroundColorSpan(accentColor), startIndexColor, endIndexColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                styledBlockMessage.setSpan(new StyleSpan(Typeface.BOLD), startIndexColor, endIndexColor, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            if (startIndexSize > 0 && startIndexSize < text.length() &&
                    endIndexSize > 0 && endIndexSize <= text.length() && endIndexSize > startIndexSize) {
                // The true argument makes the size 12 density-independent pixels; in the example
                // the span covers "BCD".
                styledBlockMessage.setSpan(new AbsoluteSizeSpan(12, true), startIndexSize, endIndexSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(view.getContext());
            dialogBuilder.message = unblockNow ? unblockMessage : styledBlockMessage;
            dialogBuilder.mainButtonListener = new SimpleDialog.OnMainButtonClickListener() {
                        @Override
                        public void onClick() {
                            Observable call;
                            ApiCallback<BasicResponse> callback;
                            // The status is read again at tap time: "blocked" sends an unblock
                            // request, and any other value sends a block request.
                            if ("blocked".equals(CardUserData.cardStatus)) {
                                call = ValmerioApplication.apiService.unblockCard().subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread());
                                callback = new UnblockCardCallback(ManageCardView.this);
                            } else {
                                call = ValmerioApplication.apiService.blockCard().subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread());
                                callback = new BlockCardCallback(ManageCardView.this);
                            }
                            // Results are delivered on the main thread after this handler returns,
                            // so show() runs before any callback can dismiss the dialog.
                            call.subscribe(callback);
                            progressDialog4.show();
                        }
                    };
            dialogBuilder.messageClickListener = new SimpleDialog.OnMessageClickListener() {
                        @Override
                        public void onClick() {
                            // Opens the dialer with the support phone number.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + context.getResources().getString(R.string.valmerio_phone_support)));
                            context.startActivity(intent);
                        }
                    };
            dialogBuilder.create().show();
        } else if (view == limitsButton) {
            // currentStatus, not the shared status, decides this, so the check uses what setStatus
            // last applied.
            if ("activated".equals(currentStatus)) {
                Intent intent = new Intent(context, ViewLimitsActivity.class);
                context.startActivity(intent);
            } else {
                Context viewContext = this.view.getContext();
                Toast.makeText(context,  viewContext.getString(R.string.card_payment_limits_not_available),Toast.LENGTH_SHORT).show();
            }
        } else if (view == toggleDisplayButton) {
            Intent intent = new Intent(context, ValmerioCardShowPinActivity.class);
            intent.putExtra("checkPin", true);
            context.startActivity(intent);
        } else if (view == disputeText) {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + context.getResources().getString(R.string.valmerio_phone_support)));
            context.startActivity(intent);
        } else if (view == activatePremiumButton) {
            // The launch context is stored in a static field of the target class, then passed
            // again as an argument to ActivityLauncher.launch.
            ActivateCardActivity.context = context;
            ActivityLauncher.launch(context, ActivateCardActivity.class, ActivateCardActivity.context, false);
        } else if (view == becomePremiumButton) {
            ValmerioPremiumOfferDetails.launchContext = context;
            ActivityLauncher.launch(context, ValmerioPremiumOfferDetails.class, ValmerioPremiumOfferDetails.launchContext, false);
        } else if (view == renewCardButton) {

            // Renewal is confirmed in two steps: this dialog, then RenewCardDialogListener's
            // confirmation. Only the second dialog's positive button sends the request.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Renouvellement de votre carte");
            builder.setMessage("\n" +
                    "Votre carte arrive très prochainement a expiration, et une nouvelle carte est en cours d'envoi.\n\n" +
                    "Si vous avez reçu votre carte, cliquez sur \"J'ai reçu ma carte\" et vous pourrez procéder à l'activation de la nouvelle.\n" +
                    "Attention : Vous ne pourrez plus gerer votre ancienne carte dans l'application.\n\n" +
                    "Sinon cliquez sur \"Annuler\", votre carte arrive bientôt !");
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setPositiveButton("J'ai reçu ma carte", new RenewCardDialogListener());
            builder.setNegativeButton("Annuler", new RenewDialogCancelListener());
            builder.show();

        }
    }

    /**
     * Does nothing; AlertDialog closes itself when any of its buttons is tapped.
     */
    final class RenewDialogCancelListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog,int which) {
        }
    }

    /**
     * First-step positive button: it opens the confirmation dialog and sends nothing.
     */
    final class RenewCardDialogListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Confirmation carte reçue");
            builder.setMessage("Vous confirmez avoir reçu votre nouvelle carte ?\n\n" +
                    "Vous ne pourrez plus gérer l'ancienne carte dans l'application une fois la réception de la nouvelle carte confirmée");
            builder.setIcon(android.R.drawable.ic_dialog_alert);
            builder.setPositiveButton("J'ai reçu ma carte", new RenewReceivedConfirmListener());
            builder.setNegativeButton("Annuler", new RenewConfirmCancelListener());
            builder.show();
        }

        final class RenewReceivedConfirmListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog,int which) {
                // Sends the card-received confirmation; RenewReceivedCallback dismisses
                // progressDialog4 and reports failures.
                Observable call = ValmerioApplication.apiService.renewCardReceived().subscribeOn(IoScheduler.getInstance()).observeOn(AndroidSchedulers.mainThread());
                call.subscribe(new RenewReceivedCallback(ManageCardView.this));
                ManageCardView.this.progressDialog4.show();
            }
        }
        final class RenewConfirmCancelListener implements DialogInterface.OnClickListener {
            @Override
            public void onClick(DialogInterface dialog,int which){}
        }
    }

    /**
     * Only "activated" and "blocked" change the widgets. Any other value, null included, is still
     * stored in currentStatus but leaves the toggle and image as they were.
     */
    public final void setStatus(String status) {
        this.currentStatus = status;
        if ("activated".equals(status)) {
            cardImage.setAlpha(1f);
            toggleBlockImage.setImageResource(R.drawable.ic_block_card);
            toggleBlockNameText.setText(R.string.block_this_card);
            toggleBlockDescriptionText.setText(R.string.block_this_card_description);
        } else if ("blocked".equals(status)) {
            // A blocked card is dimmed to a third of its opacity, and the toggle offers to
            // unblock.
            cardImage.setAlpha(.33f);
            toggleBlockImage.setImageResource(R.drawable.ic_unblock_card);
            toggleBlockNameText.setText(R.string.unblock_this_card);
            toggleBlockDescriptionText.setText(R.string.unblock_this_card_description);
        }
    }

    /**
     * Static so the callbacks can show a message in a dialog built on this view's context; no
     * button listeners are set here.
     */
    public static void showErrorDialog(ManageCardView manageCardView, String error) {
        SimpleDialog.Builder dialogBuilder = new SimpleDialog.Builder(manageCardView.context);
        dialogBuilder.message = error;
        dialogBuilder.create().show();
    }
}
