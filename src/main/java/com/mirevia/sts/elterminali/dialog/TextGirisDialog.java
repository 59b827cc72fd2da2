/*
 * Full-width input dialog with a title and one text field that filters keys as they are typed and
 * hands the entered text to a BilgiGirisListener. init inflates the layout, binds the views with
 * ButterKnife and installs a key listener that turns Enter into the ok action and Back into
 * cancel. In numeric-only mode, the default, only digit keys pass and a non-numeric value is
 * refused on submit with a toast; otherwise letters and digits pass. The result reaches the
 * listener as a map under BilgiGirisEnum.INPUT.
 */
package com.mirevia.sts.elterminali.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class TextGirisDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView mTitle;

    @BindView(R.id.input)
    EditText mInput;

    private BilgiGirisListener listener;
    private String title;
    /**
     * Defaults to true. The key filter and the submit check both read it on each use, so a change
     * through the setter takes effect without reopening the dialog.
     */
    private boolean sadeceNoGirilebilir = true;

    public TextGirisDialog(Activity activity, String title) {
        super(activity);
        this.title = title;
    }

    @Override
    protected void init() {
        // requestWindowFeature must be called before setContentView, which is why it comes first
        // here.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        @SuppressLint("InflateParams") View dialogView = View.inflate(getContext(), R.layout.dialog_barkod_giris, null);

        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);

        // Copying the current attributes first keeps every other window setting and changes only
        // the size, so the dialog spans the screen width and fits its content's height.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());

        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialog.getWindow().setAttributes(layoutParams);

        mTitle.setText(title);
        mInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only key-down events are filtered; returning false for the up event lets the
                // field handle it normally.
                if (event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;

                // Delete is let through so text can be erased in either mode.
                if (keyCode == KeyEvent.KEYCODE_DEL)
                    return false;

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    cancel();
                    return true;
                }

                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    onTamamClicked();
                    return true;
                }

                // Keys with no printable character give 0 here, which is neither digit nor letter,
                // so they reach the final return and are consumed. For example, '7' passes in both
                // modes, 'a' passes only when sadeceNoGirilebilir is false, and '-' or a space
                // never passes.
                char unicodeChar = (char) event.getUnicodeChar();

                if (sadeceNoGirilebilir) {
                    if (Character.isDigit(unicodeChar))
                        return false;
                } else {
                    if (Character.isLetter(unicodeChar) || Character.isDigit(unicodeChar))
                        return false;
                }

                // Returning true marks the key as handled, so its character is not typed.
                return true;
            }
        });
    }

    @Override
    public void show() {
        super.show();
        // Clears text left from a previous use. This runs after super.show(), so the bound field
        // already exists.
        mInput.setText("");
    }

    public void show(String text) {
        super.show();

        mInput.setText(text);

        // Puts the cursor at the end of the prefilled text so typing appends to it.
        mInput.setSelection(mInput.getText().length());
    }

    @Override
    protected void onTamamClicked() {
        String enteredInput = mInput.getText().toString();

        // With no listener, the text is dropped and the dialog only closes.
        if (listener != null) {
            // StringUtils.isNumeric is false for an empty string, so an empty entry shows the
            // toast and leaves the dialog open. It also rejects signs and decimal points, such as
            // "-3" or "12.5".
            if (sadeceNoGirilebilir && !StringUtils.isNumeric(enteredInput)) {
                Toast.makeText(getContext(), "Sayı Giriniz", Toast.LENGTH_LONG).show();
                return;
            }
            Map<BilgiGirisEnum, Object> resultItems = new HashMap<>();
            resultItems.put(BilgiGirisEnum.INPUT, enteredInput);
            // Closed before the listener runs, so a screen that ignores barcodes while this dialog
            // shows takes the entered one.
            dismiss();
            listener.bilgiGirildi(resultItems);
        }
        dismiss();
    }

    public BilgiGirisListener getListener() {
        return listener;
    }

    public void setListener(BilgiGirisListener listener) {
        this.listener = listener;
    }

    public boolean isSadeceNoGirilebilir() {
        return sadeceNoGirilebilir;
    }

    public void setSadeceNoGirilebilir(boolean sadeceNoGirilebilir) {
        this.sadeceNoGirilebilir = sadeceNoGirilebilir;
    }
}
