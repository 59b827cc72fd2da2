/*
 * Asks how many units of one supply-collection line to take, with the line's product code and name
 * on screen, and reports a valid count to a BilgiGirisListener. The caller sets the listener and
 * the maximum with setListener and setMaxSayi, then calls show(IkmalToplamaResponse), which
 * pre-fills the field with that maximum. onTamamClicked, also reached by the Enter key, accepts a
 * whole number from 1 up to the maximum and passes it under BilgiGirisEnum.INPUT. The back key and
 * the cancel button go through cancel, which tells the listener before closing.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.BaseDialog;
import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class IkmalToplaDialog extends BaseDialog {

    @BindView(R.id.urunMiktar)              EditText mSayiGiris;
    @BindView(R.id.urunKodu)                TextView mUrunKodu;
    @BindView(R.id.urunAdi)                 TextView mUrunAdi;   
    
    private IkmalToplamaResponse ikmalToplamaResponse;
    /**
     * Last accepted count. It is reset to 0 whenever input is refused.
     */
    private int sayi;
    /**
     * Upper bound for the count and the value the field starts with. It stays 0 until setMaxSayi
     * is called, and while it is 0 no positive count passes.
     */
    private int maxSayi;
    private BilgiGirisListener listener;
    private final FragmentIkmalToplaView fragmentIkmalToplaView;

    public IkmalToplaDialog(FragmentIkmalToplaView aFragmentIkmalToplaView,Activity activity) {
        super(activity);
        fragmentIkmalToplaView = aFragmentIkmalToplaView;
    }

    @Override
    protected void init() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getContext(), R.layout.dialog_ikmal_toplama, null);

        setContentView(view);
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wmlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);

        // Keys act on ACTION_DOWN only, so one press acts once. Returning true keeps the EditText
        // from handling back or Enter on its own.
        mSayiGiris.setOnKeyListener(new View.OnKeyListener() {
                                        @Override
                                        public boolean onKey(View v, int keyCode, KeyEvent event) {
                                            if (event.getAction() == KeyEvent.ACTION_DOWN)
                                                switch (keyCode) {
                                                    case KeyEvent.KEYCODE_BACK:
                                                        cancel();
                                                        return true;
                                                    case KeyEvent.KEYCODE_ENTER:
                                                        onTamamClicked();
                                                        return true;
                                                    default:
                                                        break;
                                                }

                                            return false;
                                        }
                                    }
        );

        sayi = 0;
    }

    private void showDialog() {
        // Calls super.show rather than show(), so the override below that empties the field does
        // not run here.
        super.show();
        // Pre-fills the maximum and puts the cursor after it, so pressing Enter at once takes the
        // full amount. With maximum 12, for example, the field shows 12.
        mSayiGiris.setText(StringUtil.convertToString(maxSayi));
        mSayiGiris.setSelection(mSayiGiris.getText().length());
        mUrunAdi.setText(ikmalToplamaResponse.getUrunAdiWithOzellik());
        mUrunKodu.setText(StringUtil.convertToString(ikmalToplamaResponse.getUrunKodu()));
    }

    @Override
    public void cancel() {
        // The listener hears of the cancel before the dialog itself is cancelled.
        listener.cancelled();
        super.cancel();
    }

    @Override
    public void show() {
        // The no-argument show leaves the field empty instead of pre-filling the maximum.
        super.show();
        mSayiGiris.setText("");
    }

    public void show(IkmalToplamaResponse ikmalToplamaResponse) {
        this.ikmalToplamaResponse = ikmalToplamaResponse;
        showDialog();
    }
    
    @Override
    protected void onCancelClicked(){
        this.dismiss();
        this.cancel();
    }

    @Override
    protected void onTamamClicked() {
        String deger = mSayiGiris.getText().toString();

        // Blank or whitespace-only input shows the no-number warning and keeps the dialog open.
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
        // The maximum is always checked here. With maximum 12, an input of 13 is refused with a
        // message showing 12, and 12 itself passes.
        if (sayi > maxSayi) {
            this.sayi = 0;
            Toast.makeText(getContext(), this.getActivity().getString(R.string.max_adet_asildi, maxSayi),
                    Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog closes before the count is reported. With no listener set, the count is
        // dropped after closing.
        dismiss();
        if (listener != null) {
            Map<BilgiGirisEnum, Object> paramsMap = new HashMap<>();
            // The count goes into the map as an Integer under the INPUT key.
            paramsMap.put(BilgiGirisEnum.INPUT, sayi);
            listener.bilgiGirildi(paramsMap);
        }
        
    }

    public BilgiGirisListener getListener() {
        return listener;
    }

    public void setListener(BilgiGirisListener aListener) {
        listener = aListener;
    }

    public void setMaxSayi(int aMaxSayi) {
        maxSayi = aMaxSayi;
    }
    
    
}
