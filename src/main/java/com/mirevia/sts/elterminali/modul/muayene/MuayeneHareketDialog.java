/*
 * Shows a full-screen popup for one inspection movement row, lets the user pass it or record a
 * shortfall amount with a note, and sends the matching request through the REST layer.
 * showIslemPopup must run first: it builds a new PopupWindow, binds the view fields and fills
 * them, and the button handlers then read those fields and the stored response. While a request
 * runs, the form is hidden behind a progress bar. restCallSuccess or restCallError then closes the
 * popup, and success also asks the owning fragment to search again.
 */
package com.mirevia.sts.elterminali.modul.muayene;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.muayene.fragment.FragmentMuayeneHareket;
import com.mirevia.sts.elterminali.modul.muayene.listener.MuayeneHareketRestListener;
import com.mirevia.sts.elterminali.rest.request.muayene.MuayeneHareketRequest;
import com.mirevia.sts.elterminali.rest.response.muayene.MuayeneHareketResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.rest.service.MuayeneApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import org.apache.commons.lang3.StringUtils;

public class MuayeneHareketDialog {

    @BindView(R.id.tvUrunKodu)
    TextView tvUrunKodu;
    @BindView(R.id.tvUrunAdi)
    TextView tvUrunAdi;
    @BindView(R.id.tvHareketNo)
    TextView tvHareketNo;
    @BindView(R.id.tvMiktar)
    TextView tvMiktar;
    @BindView(R.id.tvOlcu)
    TextView tvOlcu;
    @BindView(R.id.tvMarka)
    TextView tvMarka;
    @BindView(R.id.llFormContainer)
    LinearLayout llFormContainer;
    @BindView(R.id.pBJustProgress)
    ProgressBar pBJustProgress;

    @BindView(R.id.etEksikMiktar)
    EditText etEksikMiktar;

    @BindView(R.id.etAciklama)
    EditText etAciklama;

    /**
     * Starts as the fragment's popup window and is replaced by a new one on every showIslemPopup
     * call, so dismiss and isShowing act on the popup opened last.
     */
    private PopupWindow mPopupWindow;

    private Context context;

    private FragmentMuayeneHareket fragment;
    
    private UrunKabulResponse urunKabulResponse;
    
    private MuayeneHareketResponse muayeneHareketResponse;

    /**
     * Only stores references; no views exist until showIslemPopup inflates the layout, so the
     * bound fields stay null until then.
     */
    public MuayeneHareketDialog(Context context, MuayeneHareketResponse muayeneHareketResponse, UrunKabulResponse urunKabulResponse, FragmentMuayeneHareket fragment) {
        this.context = context;
        this.urunKabulResponse = urunKabulResponse;
        this.muayeneHareketResponse = muayeneHareketResponse;
        this.fragment  = fragment;
        this.mPopupWindow = fragment.mPopupWindow;
    }


    /**
     * Replaces the stored response with the given row. The button handlers below read that field
     * rather than a captured parameter, so they act on the row shown now even when one dialog
     * object serves several rows.
     */
    public void showIslemPopup(MuayeneHareketResponse muayeneHareketResponse) {
        this.muayeneHareketResponse = muayeneHareketResponse;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_muayene_hareket, null);
        final LinearLayout popupLayout = popupView.findViewById(R.id.popupMuayeneHareket);

        mPopupWindow = new PopupWindow(popupView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mPopupWindow.setElevation(5.0f);
        }
        mPopupWindow.setFocusable(true);
        // Fills the annotated view fields from the freshly inflated layout. It has to come before
        // any of them is used below, and binding again on each call moves them to the new popup's
        // views.
        ButterKnife.bind(this, popupView);
        
        // Publishes the row being edited to the fragment.
        fragment.popupCurrentHareket = muayeneHareketResponse;
        tvUrunKodu.setText(StringUtil.convertToString(muayeneHareketResponse.getUrunKodu()));
        tvUrunAdi.setText(muayeneHareketResponse.getUrunAdi());
        tvHareketNo.setText(StringUtil.convertToString(muayeneHareketResponse.getHareketNo()));
        tvMiktar.setText(StringUtil.convertToString(muayeneHareketResponse.getMiktar()));
        tvOlcu.setText(muayeneHareketResponse.getOlcu());
        tvMarka.setText(muayeneHareketResponse.getMarka());
        // The amount and description fields start from the row's saved shortfall values, so
        // reopening a row shows what was entered before.
        etEksikMiktar.setText(StringUtil.convertToString(muayeneHareketResponse.getEksikMiktar()));
        etAciklama.setText(StringUtil.convertToString(muayeneHareketResponse.getAciklama()));

        Button btnEksik = popupView.findViewById(R.id.btnEksik);
        Button btnUygun = popupView.findViewById(R.id.btnUygun);
        Button btnPopupClose = popupView.findViewById(R.id.btnPopupClose);

        btnUygun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                muayeneHareketUygunRequest(MuayeneHareketDialog.this.muayeneHareketResponse);
            }
        });

        btnEksik.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An amount no int can hold is refused like a missing one.
                try {
                    muayeneHareketEksikRequest(MuayeneHareketDialog.this.muayeneHareketResponse);
                } catch (NumberFormatException e) {
                    Toast.makeText(context, "Miktar Giriniz", Toast.LENGTH_LONG).show();
                }
            }
        });
        
        btnPopupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
            }
        });


        // Hides any open keyboard before the popup appears; the popup is focusable so its edit
        // texts can take input.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etEksikMiktar.getWindowToken(),0);
        mPopupWindow.showAtLocation(popupLayout, Gravity.CENTER,0,0);
    }

    /**
     * Sends the passed-inspection request only when both the amount and description fields are
     * empty; if either holds text, a message is shown and nothing is sent. The request carries
     * just the temporary entry id and movement id.
     */
    private void muayeneHareketUygunRequest(MuayeneHareketResponse muayeneHareketResponse) {
        if (!StringUtils.isNotEmpty(etEksikMiktar.getText()) && !StringUtils.isNotEmpty(etAciklama.getText())) {
            MuayeneApi muayeneApi = RetrofitUtil.createService(MuayeneApi.class);
            MuayeneHareketRequest muayeneHareketRequest = new MuayeneHareketRequest();
            muayeneHareketRequest.setGeciciGirisHareketId(muayeneHareketResponse.getGeciciHareketId());
            muayeneHareketRequest.setGeciciGirisId(muayeneHareketResponse.getGeciciGirisId());
            RetrofitUtil.request(muayeneApi.muayenedenGecti(muayeneHareketRequest), new MuayeneHareketRestListener(this), null);
            // Hiding the form while the spinner shows keeps the buttons out of reach until a
            // callback dismisses the popup.
            llFormContainer.setVisibility(View.GONE);
            pBJustProgress.setVisibility(View.VISIBLE);
        } else {
            GuiUtil.showMessage(getContext(), "Lütfen miktar ve açıklama giriniz");
        }
    }

    /**
     * Chooses between creating and updating a shortfall record by whether the row already has an
     * id. Both paths send the movement id and the description text.
     */
    private void muayeneHareketEksikRequest(MuayeneHareketResponse muayeneHareketResponse) {
        MuayeneApi muayeneApi = RetrofitUtil.createService(MuayeneApi.class);
        MuayeneHareketRequest muayeneHareketRequest = new MuayeneHareketRequest();

        muayeneHareketRequest.setGeciciGirisHareketId(muayeneHareketResponse.getGeciciHareketId());
        muayeneHareketRequest.setAciklama(StringUtil.convertToString(etAciklama.getText().toString()));

        // With no id yet, a new record is created only for a non-empty, non-zero amount: "5" sends
        // miktar 5, while "" or "0" shows the toast and sends nothing.
        if (muayeneHareketResponse.getId() == null) {

            // Integer.valueOf throws NumberFormatException on non-numeric or too-large text, which
            // the button's listener reports.
            if (StringUtils.isNotEmpty(etEksikMiktar.getText().toString()) && !Integer.valueOf(etEksikMiktar.getText().toString()).equals(0)) {
                muayeneHareketRequest.setMiktar(Integer.valueOf(etEksikMiktar.getText().toString()));
                RetrofitUtil.request(muayeneApi.createMuayeneHareket(muayeneHareketRequest), new MuayeneHareketRestListener(this), null);
                llFormContainer.setVisibility(View.GONE);
                pBJustProgress.setVisibility(View.VISIBLE);
            } else {
                Toast.makeText(context, "Miktar Giriniz", Toast.LENGTH_LONG).show();
            }
        } else {
            // An empty amount field is sent as 0, which deletes the record.
            muayeneHareketRequest.setMiktar(StringUtils.isEmpty(etEksikMiktar.getText().toString()) ? 0 : Integer.valueOf(etEksikMiktar.getText().toString()));
            // With an id, the existing record gets the new amount, e.g. changing "5" to "3" sends
            // miktar 3 for that id.
            muayeneHareketRequest.setId(muayeneHareketResponse.getId());
            RetrofitUtil.request(muayeneApi.deleteOrUpdateMuayeneHareket(muayeneHareketRequest), new MuayeneHareketRestListener(this), null);
            llFormContainer.setVisibility(View.GONE);
            pBJustProgress.setVisibility(View.VISIBLE);
        }

    }
    
    /**
     * Refreshes the fragment's list through search before closing, so the row reflects the saved
     * shortfall.
     */
    public void restCallSuccess() {
        fragment.search();
        Toast.makeText(context, "Muayene Hareket Kaydedildi", Toast.LENGTH_LONG).show();
        mPopupWindow.dismiss();
    }

    /**
     * Dismisses even on error because the form was hidden when the request went out; the user must
     * reopen the row to try again.
     */
    public void restCallError(String message) {
        GuiUtil.showMessage(context, message);
        mPopupWindow.dismiss();
    }

    /**
     * Returns false before any popup exists as well as after dismissal.
     */
    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public Context getContext() {
        return context;
    }

}
