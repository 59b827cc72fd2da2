/*
 * Shows a confirmation dialog for one ikmal delivery. showDialog fills the birim text and a row
 * per document, then picks the delivered or not-delivered mode from the stored ids. Each mode
 * shows its own container and refills its spinner from the response, preselecting the stored
 * person or reason. Saving reads the checked radio button and the selected spinner item, then
 * hands the ikmal id and the chosen id to FragmentSevkiyatDetail. Every handler reads the response
 * stored by showDialog, so showDialog must run before any button is used.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.response.personel.PersonelResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatEvrakResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIkmalTeslimResponse;
import com.mirevia.sts.elterminali.rest.response.tanim.TanimResponse;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SevkiyatIkmalConfirmDialog extends Dialog {

    /**
     * Alias of this dialog, used for window setup and as the adapters' context.
     */
    private final Dialog dialog = this;

    @BindView(R.id.birim)
    TextView mBirim;
    @BindView(R.id.tkySpinner)
    Spinner tkySpinner;
    @BindView(R.id.redSpinner)
    Spinner redSpinner;
    @BindView(R.id.radioTeslimOk)
    RadioButton radioTeslimOk;
    @BindView(R.id.radioTeslimRed)
    RadioButton radioTeslimRed;
    @BindView(R.id.teslimOkContainer)
    LinearLayout teslimOkContainer;
    @BindView(R.id.teslimRedContainer)
    LinearLayout teslimRedContainer;
    @BindView(R.id.evrakList)
    ListView mEvrakList;


    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;
    /**
     * Null until showDialog stores it; the radio handlers and kaydetClicked read its lists and
     * ids.
     */
    private SevkiyatIkmalTeslimResponse sevkiyatIkmalTeslimResponse;

    public SevkiyatIkmalConfirmDialog(FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        super(fragmentSevkiyatDetail.getActivity());
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this step comes ahead of
        // setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.dialog_sevkiyat_ikmal_confirm, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Copying the current attributes keeps the window's other settings and changes only the
        // size: full screen width, height fitted to content.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    public void showDialog(SevkiyatIkmalTeslimResponse sevkiyatIkmalTeslimResponse) {
        // show() runs onCreate on first display, which binds the views; filling them before this
        // would reach unbound null fields.
        super.show();
        this.sevkiyatIkmalTeslimResponse = sevkiyatIkmalTeslimResponse;
        mBirim.setText(StringUtil.convertToString(sevkiyatIkmalTeslimResponse.getBirim()));
        List<String> lines = new ArrayList<>();
        for (SevkiyatEvrakResponse sevkiyatEvrakResponse : sevkiyatIkmalTeslimResponse.getEvrakResponseList()) {
            // Each document becomes one text row; for example, evrakTuru X with kalemAdet 3 gives
            // "X 3 Kalem".
            lines.add(StringUtil.convertToString(sevkiyatEvrakResponse.getEvrakTuru()) + " " + StringUtil.convertToString(sevkiyatEvrakResponse.getKalemAdet()) + " Kalem");
        }
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, android.R.id.text1, lines);
        mEvrakList.setAdapter(arrayAdapter);


        // With neither id set, the delivered mode opens with nothing preselected. A tanimId wins
        // over a person id, so both set opens the not-delivered mode. Only a person id opens
        // delivered mode with that person preselected.
        if (sevkiyatIkmalTeslimResponse.getTanimId()==null && sevkiyatIkmalTeslimResponse.getTeslimEdilenPersonelId()==null ) {
            rbTeslimEdildiClicked();
        } else if (sevkiyatIkmalTeslimResponse.getTanimId()!=null){
            rbTeslimEdilmediClicked();
        }else if(sevkiyatIkmalTeslimResponse.getTeslimEdilenPersonelId()!=null){
            rbTeslimEdildiClicked();
        }
    }

    @OnClick(R.id.iptal)
    public void iptalClicked() {
        dismiss();
    }

    /**
     * Only the radio button shown checked decides which call is made; with neither checked nothing
     * happens. A spinner with no items returns null here, and nothing is sent.
     */
    @OnClick(R.id.btn_kaydet)
    public void kaydetClicked() {
        if (radioTeslimOk.isChecked()) {
            PersonelResponse response = (PersonelResponse) tkySpinner.getSelectedItem();
            if (response == null) {
                GuiUtil.showMessage(getContext(), "Teslim alan personel seçiniz");
                return;
            }
            // The ikmal id comes from the stored response and the person id from the selected
            // spinner item.
            fragmentSevkiyatDetail.ikmalTeslimEdildiRestCall(sevkiyatIkmalTeslimResponse.getIkmalId(), response.getSoaPersonelId());
        } else if (radioTeslimRed.isChecked()) {
            TanimResponse response = (TanimResponse) redSpinner.getSelectedItem();
            if (response == null) {
                GuiUtil.showMessage(getContext(), "Teslim edilmeme nedeni seçiniz");
                return;
            }
            fragmentSevkiyatDetail.ikmalTeslimEdilemediRestCall(sevkiyatIkmalTeslimResponse.getIkmalId(), response.getId());
        }
    }

    @OnClick(R.id.radioTeslimOk)
    public void rbTeslimEdildiClicked() {
        // Setting the check here also covers the call from showDialog, where no click happened.
        radioTeslimOk.setChecked(true);
        teslimOkContainer.setVisibility(View.VISIBLE);
        teslimRedContainer.setVisibility(View.GONE);
        // The spinner shows each item's toString. The adapter is rebuilt on every call, so the
        // choice resets to the stored person rather than the user's last pick.
        ArrayAdapter<PersonelResponse> adapter = new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, sevkiyatIkmalTeslimResponse.getTasinirKontrolYetkiliList());
        tkySpinner.setAdapter(adapter);
        // getPosition finds the item by equality. If several entries share the id, the last match
        // stays selected; with no match, the spinner keeps its first item.
        for (PersonelResponse personelResponse : sevkiyatIkmalTeslimResponse.getTasinirKontrolYetkiliList()) {
            if (personelResponse.getSoaPersonelId() != null && personelResponse.getSoaPersonelId().equals(sevkiyatIkmalTeslimResponse.getTeslimEdilenPersonelId())) {
                tkySpinner.setSelection(adapter.getPosition(personelResponse));
            }
        }
    }

    @OnClick(R.id.radioTeslimRed)
    public void rbTeslimEdilmediClicked() {
        // Mirrors rbTeslimEdildiClicked for the tanim list, preselecting the entry whose id equals
        // the stored tanimId.
        radioTeslimRed.setChecked(true);
        teslimOkContainer.setVisibility(View.GONE);
        teslimRedContainer.setVisibility(View.VISIBLE);
        ArrayAdapter<TanimResponse> adapter = new ArrayAdapter<>(dialog.getContext(), android.R.layout.simple_list_item_1, sevkiyatIkmalTeslimResponse.getTanimList());
        redSpinner.setAdapter(adapter);
        for (TanimResponse tanimResponse : sevkiyatIkmalTeslimResponse.getTanimList()) {
            if (tanimResponse.getId().equals(sevkiyatIkmalTeslimResponse.getTanimId())) {
                redSpinner.setSelection(adapter.getPosition(tanimResponse));
            }
        }
    }
}
