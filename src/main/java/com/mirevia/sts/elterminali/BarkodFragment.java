package com.mirevia.sts.elterminali;

import android.view.KeyEvent;

import com.mirevia.sts.elterminali.listener.KeyUpListener;

/**
 * A screen that reads barcodes. The hand terminal's scanner types the barcode as key events
 * ending in ENTER; MainActivity hands the key-ups here, the characters are collected and ENTER
 * passes them on to barkodRecieved. Only digits are taken unless letters are allowed too.
 */
public abstract class BarkodFragment extends BaseFragment implements KeyUpListener {

    /**
     * Characters read since the last ENTER. They are cleared before barkodRecieved runs, so a
     * key-up that arrives during that call starts a new barcode.
     */
    private final StringBuilder okunan = new StringBuilder();
    private boolean sadeceNoGirilebilir = true;

    public abstract void barkodRecieved(String barkod);

    /**
     * Opens the screen's manual barcode entry, pre-filled with the given text.
     */
    public abstract void openBarkodGirisPopup(String text);

    public void setSadeceNoGirilebilir(boolean sadeceNoGirilebilir) {
        this.sadeceNoGirilebilir = sadeceNoGirilebilir;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            // An ENTER with nothing read (the up event of a dialog's ENTER) is not a scan.
            if (okunan.length() == 0) {
                return false;
            }
            String barkod = okunan.toString();
            okunan.setLength(0);
            barkodRecieved(barkod);
            return true;
        }
        // getUnicodeChar gives 0 for keys with no character. (char) 0 is neither a digit nor a
        // letter, so such keys, Back among them, fall through to false.
        char karakter = (char) event.getUnicodeChar();
        // isDigit and isLetter also accept non-ASCII digits and letters.
        if (Character.isDigit(karakter) || (!sadeceNoGirilebilir && Character.isLetter(karakter))) {
            okunan.append(karakter);
            return true;
        }
        // False leaves the key to the activity's own handling.
        return false;
    }
}
