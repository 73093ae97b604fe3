/*
 * A dialog with two message text views and an action group, all found in its layout. Its action
 * button closes the dialog, because the dialog itself is that button's click listener.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dornero.valmerio.R;

public class MessageDialog extends Dialog implements View.OnClickListener {

    public final TextView message1Text;
    public final TextView message2Text;
    public final ViewGroup actionGroup;

    public MessageDialog(Context context) {
        super(context);

        // The content view must be set before the findViewById calls, or they find no views.
        setContentView(R.layout.dialog_message);

        this.message1Text = (TextView) findViewById(R.id.message_1_text);
        this.message2Text = (TextView) findViewById(R.id.message_2_text);
        this.actionGroup = (ViewGroup) findViewById(R.id.action_group);

        TextView actionButton = (TextView) findViewById(R.id.action_button);
        actionButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

}
