/*
 * Shows one ikmal order's header and the items collected for it, and lets the operator check those
 * items by scanning barcodes. The order arrives as a serialized IkmalResponse argument.
 * onCreateView binds the views, fills the header and builds a KONTROL request;
 * toplanmisUrunleriYukle then fetches the collected list, whose reply lands in onSuccess and sets
 * up the adapter and the button visibility. Scans pass through barkodRecieved to a matching item
 * and the control dialog, which leads to urunKontrol or seriNoGiris. Each REST call opens
 * progressDialog, and the callbacks here close it.
 */
package com.mirevia.sts.elterminali.modul.ikmal.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.TextGirisDialog;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.enumeration.IkmalToplamaIslemEnum;
import com.mirevia.sts.elterminali.listener.KeyUpListener;
import com.mirevia.sts.elterminali.modul.ikmal.IkmalUtil;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalKontrolList;
import com.mirevia.sts.elterminali.modul.ikmal.dialog.IkmalKontrolDialog;
import com.mirevia.sts.elterminali.modul.ikmal.dialog.IkmalSeriNoDialog;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalIsEmriYazdirRestListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalKontrolBarkodGirisListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalKontrolOnaylaListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalKontrolRedListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalSeriNoRestListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalUrunKontrolRestListener;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalRequest;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalSeriNoRequest;
import com.mirevia.sts.elterminali.rest.request.urunBarkod.BarkodYazdirRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.rest.service.BarkodApi;
import com.mirevia.sts.elterminali.rest.service.IkmalApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own RestClientListener only for the collected-list request; the other calls pass
 * separate listener objects, which come back through the public methods below.
 */
public class FragmentIkmalKontrolView extends BarkodFragment implements RestClientListener, KeyUpListener {

    @BindView(R.id.gonderilecekBirim)
    TextView mGonderilecekBirim;

    @BindView(R.id.ikmalTarihi)
    TextView mIkmalTarihi;

    @BindView(R.id.ikmalNo)
    TextView mIkmalNo;

    @BindView(R.id.ikmal_kalem_Adet)
    TextView mIkmalAdet;

    @BindView(R.id.atanmis_personel_for_ikmal_kontrol)
    TextView mToplayanPersonel;

    @BindView(R.id.btn_ikmal_kontrol_tamamlama)
    Button mIkmalKontrolTamamlaButton;

    @BindView(R.id.btn_ikmal_kontrol_red)
    Button mIkmalKontrolRedButton;

    @BindView(R.id.recyclerIkmalKontrolView)
    RecyclerView recyclerView;

    /**
     * Bundle key under which newInstance stores the order and initValues reads it back.
     */
    private static final String IKMAL = "IKMAL";

    private IkmalResponse ikmalResponse;

    /**
     * Only one progress dialog is tracked, so a new request overwrites the reference and the
     * callbacks close whichever one was opened last.
     */
    private ProgressDialog progressDialog;

    /**
     * Request reused for each list load; initValues sets its operation to KONTROL and the order's
     * depo islem id before onCreateView sends it.
     */
    private IkmalRequest ikmalToplamaRequest = new IkmalRequest();

    /**
     * Passed to IkmalUtil each time the control list is built and exposed through
     * getIslemSaatleri; the same map instance is kept across reloads.
     */
    private Map<Integer,Date> islemSaatleri = new HashMap<>();

    /**
     * Null until the first list response arrives, which is why onResume and barkodRecieved test it
     * first.
     */
    private AdapterIkmalKontrolList kontrolAdapter;

    private MainActivity mainActivity;

    private IkmalSeriNoDialog ikmalSicilNoPopup;

    private TextGirisDialog barkodGirisPopup;

    private IkmalKontrolDialog ikmalKontrolPopup;

    public FragmentIkmalKontrolView() {
    }

    /**
     * Passes the order through the arguments Bundle so that initValues can read it once the
     * fragment is created.
     */
    public static FragmentIkmalKontrolView newInstance(IkmalResponse ikmal) {
        FragmentIkmalKontrolView fragment = new FragmentIkmalKontrolView();
        Bundle arguments = new Bundle();
        arguments.putSerializable(IKMAL, ikmal);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Each dialog is built once, with the activity or this fragment, and reused for every
        // scan.
        barkodGirisPopup = new TextGirisDialog(mainActivity, "Barkod Giriniz");
        ikmalKontrolPopup = new IkmalKontrolDialog(this);
        ikmalSicilNoPopup = new IkmalSeriNoDialog(this);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ikmal_kontrol_view, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initValues must run before toplanmisUrunleriYukle, because it fills in the
        // ikmalToplamaRequest that the load sends.
        initValues();
        toplanmisUrunleriYukle();
        return view;
    }


    @OnClick(R.id.btn_ikmal_kontrol_tamamlama)
    public void ikmalKontrolTamamlaClicked(){
        // Only asks for confirmation; the completion request is left to
        // IkmalKontrolOnaylaListener.
        GuiUtil.showConfirmDialog(getContext(),new IkmalKontrolOnaylaListener(this),"İkmal Kontrol Bitti Mi");
    }

    @OnClick(R.id.btn_ikmal_kontrol_red)
    public void ikmalKontrolRedClicked(){
        GuiUtil.showConfirmDialog(getContext(),new IkmalKontrolRedListener(this),"İkmali tekrar toplama işi verilsin mi?");
    }

    @OnClick(R.id.btn_ikmal_kontrol_yzdir)
    public void yazdirClicked() {
        // Sends a print request for this order's work sheet, using the printer id kept in
        // Preferences, and opens the progress dialog after the request is queued.
        BarkodApi barkodApi = RetrofitUtil.createService(BarkodApi.class);

        BarkodYazdirRequest request = new BarkodYazdirRequest();
        request.setCihazId(Integer.parseInt(Preferences.YAZICI_ID));
        request.setDepoIslemId(ikmalResponse.getIkmalDepoIslemId());
        RetrofitUtil.<Void>request(barkodApi.yazdirIkmalIsEmri(request), new IkmalIsEmriYazdirRestListener(this), null);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_title, R.string.barkod_yazdiriliyor);
    }

    @Override
    public void onResume() {
        // On return to the fragment, redraws the rows so that item changes made in the meantime
        // show; skipped before the first load.
        if(kontrolAdapter!=null){
            kontrolAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    private void initValues() {
        ikmalResponse = (IkmalResponse) getArguments().getSerializable(IKMAL);
        // If the argument is missing, the header stays empty and ikmalToplamaRequest gets no
        // operation and no id.
        if (ikmalResponse != null) {
            mGonderilecekBirim.setText(((ikmalResponse.getVerilecekBirim())));
            mIkmalTarihi.setText(DateUtil.dateToString(ikmalResponse.getIkmalTarihi()));
            mIkmalNo.setText(StringUtil.convertToString(ikmalResponse.getIkmalNo()));
            mIkmalAdet.setText(StringUtil.convertToStringWithKalem(ikmalResponse.getAdet()));
            mToplayanPersonel.setText(StringUtil.convertToString("Toplayan Personel: "+ikmalResponse.getAtanmisPersonel()));
            ikmalToplamaRequest.setIkmalToplamaIslemEnum(IkmalToplamaIslemEnum.KONTROL);
            ikmalToplamaRequest.setIkmalDepoIslemId(ikmalResponse.getIkmalDepoIslemId());

        }
    }

    public void toplanmisUrunleriYukle() {
        IkmalApi ikmalApi = RetrofitUtil.createService(IkmalApi.class);
        // Asks for IkmalToplamaResponse elements with this fragment as listener, so the answer
        // arrives in onSuccess.
        RetrofitUtil.request(ikmalApi.getToplamaList(ikmalToplamaRequest), this, IkmalToplamaResponse.class);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_title,
                R.string.ikmal_toplama_listesi_getiriliyor);
    }

    private void displayKontrolList(List<IkmalToplamaResponse> ikmalToplamaResponseList) {
        // IkmalUtil reshapes the raw list for checking, using islemSaatleri; each load builds a
        // fresh adapter that replaces any previous one.
        List<IkmalToplamaResponse> kontrolListesi = IkmalUtil.changeIkmalToplamaResponseListForUrunKontrol(ikmalToplamaResponseList,islemSaatleri);
        kontrolAdapter = new AdapterIkmalKontrolList(this, kontrolListesi);
        recyclerView.setAdapter(kontrolAdapter);
    }

    @Override
    public void barkodRecieved(String barkod) {
        // Scans are ignored unless the collection step is BITTI, the state the completion button is
        // gated on, and the list has loaded.
        if(kontrolAdapter != null && ikmalResponse.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.BITTI)){
            // URUN and ALTURUN barcodes are matched by product ids. A NONE barcode is either a
            // serial number for an open serial dialog or a firm barcode matched by text. Other
            // barcode types are ignored.
            BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
            if (BarkodTypeEnum.URUN.equals(barkodResponse.getBarkodType()) || BarkodTypeEnum.ALTURUN.equals(barkodResponse.getBarkodType())) {
                IkmalToplamaResponse findedItem = findForLxBarkod(barkodResponse);
                if (findedItem == null) {
                    GuiUtil.showMessage(getContext(), "İkmalde böyle bir ürün bulunmamaktadır");
                } else {
                    showKontrolPopUp(findedItem);
                }
            } else if (BarkodTypeEnum.NONE.equals(barkodResponse.getBarkodType())) {
                // While the serial dialog is open, an unrecognised barcode is taken as a serial
                // number instead of being looked up.
                if (ikmalSicilNoPopup.isShowing()) {
                    ikmalSicilNoPopup.addSicilNo(barkod);
                } else {
                    IkmalToplamaResponse findedItem = findForFirmaBarkod(barkodResponse);
                    if (findedItem == null) {
                        GuiUtil.showMessage(getContext(), "İkmalde böyle bir ürün bulunmamaktadır");
                    } else {
                        showKontrolPopUp(findedItem);
                    }
                }
            }
        }
    }

    @Override
    public void openBarkodGirisPopup(String barkod) {
        // Manual entry is refused while a progress or entry dialog is open; the listener is
        // attached again on each show.
        if (!isAnyDialogShowing()) {
            barkodGirisPopup.setListener(new IkmalKontrolBarkodGirisListener(this));
            barkodGirisPopup.show(barkod);
        }
    }

    private IkmalToplamaResponse findForFirmaBarkod(BarkodResponse barkodResponse) {
        // This and findForLxBarkod read kontrolAdapter, which barkodRecieved has checked.
        for (IkmalToplamaResponse response : kontrolAdapter.getItems()) {
            // The first item whose stored barcode equals the scanned text wins; items without a
            // barcode are skipped.
            if (response.getBarkod() != null && response.getBarkod().equals(barkodResponse.getBarkod())) {
                return response;
            }
        }
        return null;
    }

    private IkmalToplamaResponse findForLxBarkod(BarkodResponse barkodResponse) {
        Integer barkodUrunId = barkodResponse.getId();
        Integer barkodAltUrunId = barkodResponse.getSecondId();
        for (IkmalToplamaResponse response : kontrolAdapter.getItems()) {
            // With a second id, both the product and the sub-product codes must match. Without
            // one, the first item with the same product code is returned, whatever its
            // sub-product; for example, id 12 with no second id matches the first row whose
            // urunKodu is 12.
            if (barkodAltUrunId != null) {
                if (barkodUrunId.equals(response.getUrunKodu()) &&
                        barkodAltUrunId.equals(response.getAltUrunKodu())) {
                    return response;
                }
            } else {
                if (barkodUrunId.equals(response.getUrunKodu())) {
                    return response;
                }
            }
        }
        return null;
    }

    public void showSicilNoPopUp(IkmalToplamaResponse selectedItem) {
        ikmalSicilNoPopup.showDialog(selectedItem);
    }

    public void showKontrolPopUp(IkmalToplamaResponse ikmalToplamaResponse) {
        // Scanning the item already shown in the control dialog raises its quantity through
        // changeMiktar. Scanning a different item while the dialog holds one does nothing. A new
        // dialog opens only when none is current.
        if(ikmalKontrolPopup.getCurrentResponse()!=null) {
            if(ikmalToplamaResponse.getIkmalDepoHareketId().equals(ikmalKontrolPopup.getCurrentResponse().getIkmalDepoHareketId())){
                ikmalKontrolPopup.changeMiktar();
            }
        } else {
            ikmalKontrolPopup.showDialog(ikmalToplamaResponse);
        }
    }

    public void urunKontrol(int miktar,IkmalToplamaResponse ikmalToplamaResponse){
        // Opens the progress dialog, then posts the checked quantity for one movement id;
        // IkmalUrunKontrolRestListener handles the reply.
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_title, R.string.kontrol_yapiliyor);
        IkmalRequest ikmalRequest = new IkmalRequest();
        ikmalRequest.setMiktar(miktar);
        ikmalRequest.setIkmalDepoHareketId(ikmalToplamaResponse.getIkmalDepoHareketId());
        IkmalApi ikmalApi = RetrofitUtil.createService(IkmalApi.class);
        RetrofitUtil.request(ikmalApi.urunKontrol(ikmalRequest), new IkmalUrunKontrolRestListener(this), null);
    }

    public void seriNoGiris(IkmalToplamaResponse ikmalToplamaResponse,List<IkmalSeriNoRequest>seriNoRequestList){
        // Posts the serial numbers for one movement id; the reply goes to IkmalSeriNoRestListener.
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_title,R.string.progress_dialog_wait);
        IkmalRequest ikmalRequest = new IkmalRequest();
        ikmalRequest.setIkmalDepoHareketId(ikmalToplamaResponse.getIkmalDepoHareketId());
        ikmalRequest.setIkmalSeriNoRequestList(seriNoRequestList);
        IkmalApi ikmalApi = RetrofitUtil.createService(IkmalApi.class);
        RetrofitUtil.request(ikmalApi.urunSeriNo(ikmalRequest), new IkmalSeriNoRestListener(this), null);
    }

    private void ikmalKontrolRedButtonRendered(List<IkmalToplamaResponse> result) {
        // The reject button's visibility depends only on IkmalUtil's verdict on the list.
        boolean redIslemiGerceklestirilebilir = IkmalUtil.getIkmalKontrolIslemiRedEdilebilirMi(result);
        if(redIslemiGerceklestirilebilir){
            mIkmalKontrolRedButton.setVisibility(View.VISIBLE);
        }else{
            mIkmalKontrolRedButton.setVisibility(View.GONE);
        }
    }

    private void ikmalKontroluBitirButonRendered(List<IkmalToplamaResponse> result) {
        boolean islemBitebilirDurumindemi = IkmalUtil.getIkmalKontrolIslemiBitirilebilirMi(result);
        // The completion button shows only when the order state is BITTI and IkmalUtil says the
        // list can be finished: BITTI with a finishable list shows it, while any other state hides
        // it.
        if(ikmalResponse.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.BITTI)){
            if(islemBitebilirDurumindemi){
                mIkmalKontrolTamamlaButton.setVisibility(View.VISIBLE);
            }else{
                mIkmalKontrolTamamlaButton.setVisibility(View.GONE);
            }
        }else{
            mIkmalKontrolTamamlaButton.setVisibility(View.GONE);
        }
    }

    private void hideIslemButtons(){
        // Used after a failed call, so that neither completion nor rejection is offered on a list
        // that did not load.
        mIkmalKontrolTamamlaButton.setVisibility(View.GONE);
        mIkmalKontrolRedButton.setVisibility(View.GONE);
        mIkmalKontrolRedButton.setVisibility(View.GONE);
    }

    private boolean isAnyDialogShowing(){
        // Only the progress dialog and the barcode entry dialog count here; the control and serial
        // dialogs are not checked.
        if(progressDialog!=null && progressDialog.isShowing()){
            return true;
        }
        if(barkodGirisPopup!=null && barkodGirisPopup.isShowing()){
            return true;
        }
        return false;
    }

    public Map<Integer, Date> getIslemSaatleri() {
        return islemSaatleri;
    }

    public void dismissProgressDialog(){
        if(progressDialog!=null && progressDialog.isShowing()){
            progressDialog.dismiss();
            // Clearing the reference after dismissing means a later call does nothing.
            progressDialog = null;
        }
    }

    public IkmalResponse getIkmalResponse() {
        return ikmalResponse;
    }

    @Override
    public void onSuccess(Object response) {
        GuiUtil.dismissProgressDialog(progressDialog);
        // DataUtil.checkData receives the text to report on bad data. The list is used only for a
        // non-null response, and the unchecked cast relies on the request having asked for
        // IkmalToplamaResponse elements.
        DataUtil.checkData(getContext(), response, "İkmal kontrol listesi yüklenemiyor");
        if (response != null) {
            List<IkmalToplamaResponse> ikmalToplamaResponseList = (List<IkmalToplamaResponse>) response;
            displayKontrolList(ikmalToplamaResponseList);
            ikmalKontroluBitirButonRendered(ikmalToplamaResponseList);
            ikmalKontrolRedButtonRendered(ikmalToplamaResponseList);
        }
    }

    @Override
    public void onError(RestError restError) {
        // An error response shows its message, closes the progress dialog and hides both action
        // buttons.
        showMessage(restError.getMessage());
        GuiUtil.dismissProgressDialog(progressDialog);
        hideIslemButtons();

    }

    @Override
    public void onFailure(Throwable throwable) {
        // A transport failure is handled like an error response, using the throwable's message.
        showMessage(throwable.getMessage());
        GuiUtil.dismissProgressDialog(progressDialog);
        hideIslemButtons();

    }

    @Override
    public void onBusinessLogic(RestError restError) {
        // A business-rule error closes the progress and hides the buttons, like the other errors.
        showMessage(restError.getMessage());
        GuiUtil.dismissProgressDialog(progressDialog);
        hideIslemButtons();
    }

    public void ikmalKontrolTamamlandiRestSuccess(){
        // Called once completion succeeds; leaves the screen through the activity's back handling.
        GuiUtil.dismissProgressDialog(progressDialog);
        GuiUtil.showMessage(getContext(),"İkmal Kontrol Yapıldı");
        mainActivity.onBackPressed();
    }

    public void restCallResult(String message) {
        // Shared end point for calls that only need to close the progress dialog and show a
        // message.
        GuiUtil.dismissProgressDialog(progressDialog);
        GuiUtil.showMessage(getContext(), message);
    }
}
