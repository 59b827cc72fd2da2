/*
 * Lets the user pick a vehicle and a driver and save a shipment from them. When the view is
 * created, a request loads both lists behind a progress dialog, and onSuccess fills the two
 * spinners from its answer. A click on the save button sends the chosen ids in a create request
 * handled by a separate listener. sevkiyatAddSuccess turns the returned number and the stored
 * selections into a summary and opens the detail fragment. Any failure of the list request ends in
 * callError.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatEkleRestListener;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.sevkiyat.SevkiyatRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.personel.PersonelResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatAracResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatDepoInfoResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatResponse;
import com.mirevia.sts.elterminali.rest.service.SevkiyatApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.List;

/**
 * As its own RestClientListener the fragment receives only the list request's result; the create
 * request reports to SevkiyatEkleRestListener instead.
 */
public class FragmentSevkiyatAdd extends Fragment implements RestClientListener {


    @BindView(R.id.soforSpinnner)
    Spinner mSoforSpinner;
    @BindView(R.id.aracSpinner)
    Spinner mAracSpinner;
    @BindView(R.id.btnSevkiyatAdd)
    Button btnSevkiyatAdd;

    /**
     * Opened in restCallAracInfo and dismissed by either onSuccess or callError.
     */
    ProgressDialog progressDialog;
    SevkiyatApi sevkiyatApi;
    /**
     * Both selections are stored at click time so sevkiyatAddSuccess can describe exactly what was
     * sent.
     */
    PersonelResponse selectedSofor;
    SevkiyatAracResponse selectedArac;
    MainActivity mainActivity;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires a MainActivity host; sevkiyatAddSuccess uses it to open the detail
        // screen.
        mainActivity = (MainActivity) getActivity();
        sevkiyatApi = RetrofitUtil.createService(SevkiyatApi.class);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sevkiyat_add, null);
        // Binding must come before the request, because onSuccess and callError use the bound
        // spinners and button.
        ButterKnife.bind(this, view);
        // Runs on every view creation, so returning to this fragment reloads both lists.
        restCallAracInfo();
        return view;
    }


    @OnClick(R.id.btnSevkiyatAdd)
    public void kaydetClicked(View view) {
        SevkiyatRequest sevkiyatRequest = new SevkiyatRequest();
        // getSelectedItem returns null while a spinner has no adapter or an empty list; then
        // nothing is sent.
        selectedArac = (SevkiyatAracResponse) mAracSpinner.getSelectedItem();
        selectedSofor = (PersonelResponse) mSoforSpinner.getSelectedItem();
        if (selectedArac == null || selectedSofor == null) {
            GuiUtil.showMessage(getContext(), "Araç ve şoför seçiniz");
            return;
        }
        sevkiyatRequest.setAracId(selectedArac.getAracId());
        sevkiyatRequest.setDepoPersonelId(selectedSofor.getDepoPersonelId());
        // The create call answers with an Integer, which sevkiyatAddSuccess takes as the shipment
        // number.
        RetrofitUtil.request(sevkiyatApi.create(sevkiyatRequest), new SevkiyatEkleRestListener(this), Integer.class);
    }

    private void restCallAracInfo() {
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
        // The class passed here is what lets onSuccess cast its argument to
        // SevkiyatDepoInfoResponse.
        RetrofitUtil.request(sevkiyatApi.getAracInfo(), this, SevkiyatDepoInfoResponse.class);
    }


    private void initSoforList(List<PersonelResponse> list) {
        // simple_list_item_1 shows each item's toString() as its row text.
        ArrayAdapter<PersonelResponse> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list);
        mSoforSpinner.setAdapter(adapter);
    }

    private void initAracList(List<SevkiyatAracResponse> list) {
        ArrayAdapter<SevkiyatAracResponse> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, list);
        mAracSpinner.setAdapter(adapter);
    }

    public void sevkiyatAddSuccess(Integer response) {
        SevkiyatResponse sevkiyatResponse = new SevkiyatResponse();
        sevkiyatResponse.setSevkiyatNo(response);
        // Uses the same toString() text the driver spinner displayed.
        sevkiyatResponse.setSofor(selectedSofor.toString());
        sevkiyatResponse.setPlaka(selectedArac.getPlaka());
        FragmentSevkiyatDetail fragmentSevkiyatDetail = FragmentSevkiyatDetail.newInstance(sevkiyatResponse);
        mainActivity.openFragment(fragmentSevkiyatDetail, "Sevkiyat Bilgileri");
    }

    @Override
    public void onSuccess(Object o) {
        SevkiyatDepoInfoResponse infoResponse = (SevkiyatDepoInfoResponse) o;
        initAracList(infoResponse.getSevkiyatAracResponseList());
        initSoforList(infoResponse.getPersonelResponseList());
        GuiUtil.dismissProgressDialog(progressDialog);
    }

    @Override
    public void onError(RestError error) {
        callError(error.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        callError(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError error) {
        callError(error.getMessage());
    }

    private void callError(String message) {
        // Hiding the button stops a save once the lists failed to load, since the spinners would
        // have nothing to select.
        btnSevkiyatAdd.setVisibility(View.GONE);
        GuiUtil.showMessage(getContext(), message);
        GuiUtil.dismissProgressDialog(progressDialog);
    }

}
