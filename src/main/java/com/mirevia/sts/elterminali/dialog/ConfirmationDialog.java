/*
 * Yes/no confirmation dialog. init relabels the base cancel and ok buttons with the hayir and evet
 * strings. Each button dismisses the dialog and then reports the choice to an optional
 * ConfirmationListener: onaylandi for ok, onaylanmadi for cancel.
 */
package com.mirevia.sts.elterminali.dialog;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.listener.ConfirmationListener;

public class ConfirmationDialog extends BaseDialog {

    private ConfirmationListener listener;

    public ConfirmationDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        setContentView(R.layout.dialog_confirmation);
        Button iptal = this.findViewById(R.id.iptal);
        iptal.setText(R.string.hayir);
        Button tamam = this.findViewById(R.id.tamam);
        tamam.setText(R.string.evet);
    }

    @Override
    protected void onTamamClicked() {
        // The dialog is dismissed before the callback, so a listener that opens another screen
        // does so after this one is gone. With no listener set, the tap only closes the dialog.
        dismiss();
        if(listener!=null)
            listener.onaylandi();
    }

    @Override
    protected void onCancelClicked() {
        super.onCancelClicked();
        if(listener!=null)
            listener.onaylanmadi();
    }

    /**
     * Dialogu gösterir ve verilen mesajı yazar.
     * @param message gösterilecek mesaj
     */
    public void show(String message) {
        // super.show() comes first because on the first show it triggers onCreate, which sets the
        // content view; before that the message view cannot be found.
        super.show();
        TextView mesaj = findViewById(R.id.confirmation_mesaj);
        if(mesaj!=null)
            mesaj.setText(message);
    }

    public void setListener(ConfirmationListener listener) {
        this.listener = listener;
    }
}
