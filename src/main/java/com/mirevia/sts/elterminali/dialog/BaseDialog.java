/*
 * Abstract base for dialogs whose layout holds two buttons with the ids iptal and tamam. onCreate
 * first calls the subclass's init, which must set the content view, and then initListeners wires
 * those buttons: tamam runs onTamamClicked and iptal runs onCancelClicked, which dismisses by
 * default. If a subclass layout lacks either id, findViewById returns null and wiring the listener
 * throws.
 */
package com.mirevia.sts.elterminali.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.mirevia.sts.elterminali.R;

public abstract class BaseDialog extends Dialog {

    protected final Activity activity;
    /**
     * Holds this same instance, so subclasses can call Dialog methods such as requestWindowFeature
     * and getWindow through it.
     */
    protected final Dialog dialog;

    protected BaseDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        this.dialog = this;
    }

    protected abstract void init();

    protected abstract void onTamamClicked();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        init();
        initListeners();
    }

    protected void initDialog() {}

    protected void hideTamam() {
        this.findViewById(R.id.tamam).setVisibility(View.GONE);
    }

    /**
     * GONE leaves the listeners attached; the buttons simply can no longer be tapped.
     */
    protected void hideButtons() {
        this.findViewById(R.id.iptal).setVisibility(View.GONE);
        this.findViewById(R.id.tamam).setVisibility(View.GONE);
    }

    /**
     * Subclasses that override this call super to keep the dismiss, as ConfirmationDialog does.
     */
    protected void onCancelClicked() {
        dismiss();
    }

    protected void initListeners() {
        Button iptal = this.findViewById(R.id.iptal);
        iptal.setOnClickListener(new CancelClickListener());

        Button tamam = this.findViewById(R.id.tamam);
        tamam.setOnClickListener(new ApplyClickListener());
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * Taps are forwarded to the overridable hooks, so subclasses change behaviour by overriding
     * onTamamClicked or onCancelClicked, not by replacing listeners.
     */
    private class ApplyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onTamamClicked();
        }
    }

    private class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onCancelClicked();
        }
    }

}
