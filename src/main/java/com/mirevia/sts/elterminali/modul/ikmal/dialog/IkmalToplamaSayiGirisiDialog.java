/*
 * Asks for a count of units for one supply-collection line under a caller-given message. A valid
 * count goes, with that line, to urunSilClicked on FragmentIkmalToplaView. The line and the
 * message are fixed in the constructor. init shows the message, show empties the field, and
 * onTamamClicked accepts a whole number from 1 upward, capped by setMaxSayi when that value is not
 * zero.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.BaseDialog;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;

import org.apache.commons.lang3.StringUtils;

public class IkmalToplamaSayiGirisiDialog extends BaseDialog {
    
    private EditText mSayiGiris;
    private int sayi;
    /**
     * Stays 0 unless setMaxSayi is called, so by default any positive count is accepted.
     */
    private int maxSayi;
    private final FragmentIkmalToplaView fragmentIkmalToplaView;
    private TextView sayiGirisMesaj;
    private String title;
    private IkmalToplamaResponse ikmalToplamaResponse;

    public IkmalToplamaSayiGirisiDialog(FragmentIkmalToplaView aFragmentIkmalToplaView,IkmalToplamaResponse aIkmalToplamaResponse, Activity activity,String aTitle) {
        super(activity);
        fragmentIkmalToplaView = aFragmentIkmalToplaView;
        title = aTitle;
        ikmalToplamaResponse = aIkmalToplamaResponse;
    }

    @Override
    protected void init() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        
        // Views here are looked up with findViewById instead of being bound, and the input field
        // is fetched on first use through getSayiGiris.
        setContentView(R.layout.dialog_sayi_giris);
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wmlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
        sayiGirisMesaj = findViewById(R.id.sayi_giris_mesaj);
        sayiGirisMesaj.setText(title);
    }

    @Override
    public void show() {
        super.show();
        getSayiGiris().setText("");
    }

    @Override
    protected void onTamamClicked() {
        String deger = getSayiGiris().getText().toString();

        if (StringUtils.isBlank(deger)) {
            Toast.makeText(getContext(), this.getActivity().getText(R.string.sayi_girilmedi_uyari), Toast.LENGTH_SHORT).show();
            return;
        }
        // Input that is not a number an int can hold counts as no number.
        try {
            sayi = Integer.parseInt(deger);
        } catch (NumberFormatException e) {
            sayi = 0;
        }
        if (sayi <= 0) {
            this.sayi = 0;
            Toast.makeText(getContext(), this.getActivity().getText(R.string.sayi_girilmedi_uyari),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // a maximum of 0 means no upper limit
        if (maxSayi != 0 && sayi > maxSayi) {
            this.sayi = 0;
            Toast.makeText(getContext(), this.getActivity().getString(R.string.max_adet_asildi, maxSayi),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog closes before urunSilClicked runs, and that call gets the count and the line
        // given to the constructor.
        dismiss();
        fragmentIkmalToplaView.urunSilClicked(sayi, ikmalToplamaResponse);
    }

    /**
     * Looks the field up once and keeps it. The lookup needs the content view that init sets, so
     * it must not run before init.
     */
    protected EditText getSayiGiris() {
        if (mSayiGiris == null) {
            mSayiGiris = findViewById(R.id.sayiGiris);
        }
        return mSayiGiris;
    }

    public void setMaxSayi(int aMaxSayi) {
        maxSayi = aMaxSayi;
    }
}
