/*
 * Confirms a counted quantity for one supply-collection line and hands the result to
 * FragmentIkmalKontrolView. showDialog opens the dialog for a response and keeps it as the current
 * line, and each changeMiktar call raises a running count by one. onTamamClicked takes the typed
 * quantity, or the running count when nothing was typed, and refuses values above the line's
 * quantity. Any other value goes to urunKontrol. Confirming, the cancel button and back all reset
 * the current line, set the count back to 1 and empty the typed field.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.BaseDialog;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

public class IkmalKontrolDialog extends BaseDialog {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;
    /**
     * Running count shown in mSayilanMiktar. It starts at 1 and goes back to 1 after each confirm
     * or cancel.
     */
    private Integer sayilanMiktar = 1;
    /**
     * Line the dialog is open for. It is null before the first showDialog and after each confirm
     * or cancel, and getCurrentResponse hands this value to callers.
     */
    private IkmalToplamaResponse currentResponse;

    @BindView(R.id.sayilanMiktar)       TextView mSayilanMiktar; 
    @BindView(R.id.urunKodu)            TextView mUrunKodu; 
    @BindView(R.id.urunAdi)             TextView mUrunAdi;  
    @BindView(R.id.urunMiktar)          TextView mUrunMiktar;
    @BindView(R.id.ikmalMiktar)         TextView mIkmalMiktar;   
    
    public IkmalKontrolDialog(FragmentIkmalKontrolView aFragmentIkmalKontrolView) {
        super(aFragmentIkmalKontrolView.getActivity());
        fragmentIkmalKontrolView = aFragmentIkmalKontrolView;
    }

    @Override
    protected void init() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getContext(), R.layout.dialog_ikmal_kontrol, null);

        setContentView(view);
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wmlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
    }

    public void showDialog(IkmalToplamaResponse ikmalToplamaResponse) {
        super.show();

        mUrunAdi.setText(ikmalToplamaResponse.getUrunAdiWithOzellik());
        mUrunKodu.setText(StringUtil.convertToString(ikmalToplamaResponse.getUrunKodu()));
        mIkmalMiktar.setText(StringUtil.convertToString(ikmalToplamaResponse.getMiktar()));
        currentResponse = ikmalToplamaResponse;
    }

    @Override
    protected void onTamamClicked() {
        // A typed quantity wins over the running count: a typed 5 is used even while the count
        // shows 3.
        String miktar = mUrunMiktar.getText().toString();
        if(miktar.isEmpty()){
            miktar = mSayilanMiktar.getText().toString();
        }
        int sayMiktar = Integer.parseInt(miktar);
        // A count equal to the line's quantity is accepted. Only larger counts are refused, and
        // they leave the dialog open with its state unchanged.
        if(sayMiktar > currentResponse.getMiktar()){
            GuiUtil.showMessage(getContext(), "Fazla Miktar Girdiniz");
        }else{
            fragmentIkmalKontrolView.urunKontrol(sayMiktar,currentResponse);
            // State is cleared only after urunKontrol has received the values, so the callback
            // still gets the response.
            currentResponse = null;
            sayilanMiktar = 1;
            mSayilanMiktar.setText(StringUtil.convertToString(sayilanMiktar));
            mUrunMiktar.setText("");
            dismiss();
        }
    }
    
    @Override
    protected void onCancelClicked(){
        dismiss();
        currentResponse = null;
        sayilanMiktar = 1;
        mSayilanMiktar.setText(StringUtil.convertToString(sayilanMiktar));
        mUrunMiktar.setText("");
    }

    /**
     * Back cancels the dialog; it clears the line like the iptal button, so the next scan opens
     * it again.
     */
    @Override
    public void cancel() {
        onCancelClicked();
    }

    public IkmalToplamaResponse getCurrentResponse() {
        return currentResponse;
    }

    public void changeMiktar() {
        sayilanMiktar +=1;
        mSayilanMiktar.setText(StringUtil.convertToString(sayilanMiktar));
    }

}
