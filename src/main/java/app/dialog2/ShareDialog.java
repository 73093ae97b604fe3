/*
 * Turns a list of ShareOption rows into share actions. The constructor wires the adapter back to
 * this object, and every row the adapter binds stores its option as the view tag, with this object
 * as the click listener. onClick reads the tag, starts the intent for the option type, and then
 * dismisses the dialog field if it is set. Callers fill adapter.items and assign dialog.
 */
package app.dialog2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.dornero.valmerio.R;

import java.io.File;
import java.util.ArrayList;

public final class ShareDialog implements View.OnClickListener {
    public AlertDialog dialog;
    public final Context context;
    public final ShareOptionsAdapter adapter;
    public String text;

    public ShareDialog(Context context) {
        this.context = context;

        adapter = new ShareOptionsAdapter();
        adapter.context = this.context;
        adapter.listener = this;
    }

    @Override
    public final void onClick(View view) {

        Intent intent;

        // Only views tagged by the adapter carry a ShareOption; any other click is ignored and
        // leaves the dialog open.
        if (view.getTag() == null || !(view.getTag() instanceof ShareOption)) {
            return;
        }
        ShareOption option = (ShareOption) view.getTag();
        int type = option.type;
        String text = option.text;
        // Types 0 to 5 are SMS, email, Facebook, Twitter, generic text and file. Any other type
        // starts nothing but still reaches the dismissal below.
        switch (type) {
            case 0:
                // SMS
                intent = new Intent("android.intent.action.SENDTO", Uri.parse("smsto:"));
                intent.putExtra("sms_body", text);
                this.context.startActivity(Intent.createChooser(intent, null));
                break;
            case 1:
                // Email
                intent = new Intent("android.intent.action.SENDTO", Uri.parse("mailto:"));
                intent.putExtra("android.intent.extra.TEXT", text);
                this.context.startActivity(Intent.createChooser(intent, null));
                break;
            case 2:
                // Facebook
                intent = new Intent("android.intent.action.VIEW");
                // Uri.encode turns the text into a query value, so "hi there" becomes
                // "hi%20there".
                intent.setData(Uri.parse("http://m.facebook.com/sharer.php?u=" + Uri.encode(text)));
                this.context.startActivity(intent);
                break;
            case 3:
                // Twitter
                intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("http://twitter.com/?status=" + Uri.encode(text)));
                this.context.startActivity(intent);
                break;
            case 4:
                // Other
                intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", text);
                this.context.startActivity(Intent.createChooser(intent, null));
                break;
            case 5:
                // File through the app's FileProvider
                intent = new Intent("android.intent.action.SEND");
                intent.setType(option.mimeType);
                intent.setType("application/pdf");
                // The authority is the package name plus ".provider", so it has to match a
                // FileProvider declared by the app or getUriForFile throws. The content URI lets
                // the receiving app read the file.
                Uri fileUri = FileProvider.getUriForFile(view.getContext(), view.getContext().getPackageName() + ".provider", option.file);
                intent.putExtra("android.intent.extra.STREAM", fileUri);
                intent.putExtra("android.intent.extra.TEXT", text);
                this.context.startActivity(Intent.createChooser(intent, null));
        }

        // No case returns early, so dismissal runs after every type, recognised or not.
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    // == Static ==
    public static final class ShareOption {

        /**
         * type selects both the row label in getView and the action in onClick.
         */
        public final int type;
        public final String text;
        public final File file;
        public final String mimeType;

        public ShareOption(int type, String text, File file, String mimeType) {
            this.type = type;
            this.text = text;
            this.file = file;
            this.mimeType = mimeType;
        }
    }

    public static final class ShareOptionsAdapter extends BaseAdapter {
        // Context
        public Context context;

        // list of share options
        public ArrayList<ShareOption> items = null;

        // click listener of each row
        public ShareDialog listener;

        @Override
        public int getCount() {
            // A null list shows as an empty list instead of failing.
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public Object getItem(int position) {
            return this.items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return (long) position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // simple_list_item_1 has a TextView as its root, which is why the cast below
                // works; a recycled view is reused as it is.
                view = LayoutInflater.from(this.context).inflate(android.R.layout.simple_list_item_1, viewGroup, false);
            }
            ShareOption shareOption = this.items.get(i);
            TextView textView = (TextView) view;
            Context context = this.context;

            String str;
            switch (shareOption.type) {
                case 0:
                    str = context.getString(R.string.share_dialog_sms);
                    break;
                case 1:
                    str = context.getString(R.string.share_dialog_email);
                    break;
                case 2:
                    str = context.getString(R.string.share_dialog_facebook);
                    break;
                case 3:
                    str = context.getString(R.string.share_dialog_twitter);
                    break;
                case 4:
                case 5:
                    str = context.getString(R.string.share_dialog_other);
                    break;
                default:
                    str = "";
                    break;
            }
            textView.setText(str);
            // The listener and tag are set again on every bind, so a recycled row always points to
            // its current option.
            view.setOnClickListener(this.listener);
            view.setTag(shareOption);
            TypedValue outValue = new TypedValue();
            // The theme's selectableItemBackground gives each row the standard touch feedback.
            this.context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            view.setBackgroundResource(outValue.resourceId);
            return view;
        }
    }
}
