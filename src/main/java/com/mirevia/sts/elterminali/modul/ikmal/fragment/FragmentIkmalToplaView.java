/*
 * Shows one supply picking job, with its header fields and two tabbed item lists, and lets the
 * picker record amounts taken out by scanning or typing barcodes. The job arrives through
 * newInstance's arguments, initValues copies its id into the shared ikmalToplamaRequest, and
 * callIkmalUrunList fetches the items for currentTab. onSuccess or the error callbacks pass the
 * result to displayIkmalToplamaList, which builds the adapter for the selected tab. A scan flows
 * through barkodRecieved, the find methods and cikisYapClicked into the quantity popup; cikisYap
 * then posts the take-out and cikisYapBasarili reloads the list. Each network call opens
 * progressDialog, and while it is up isAnyDialogShowing makes scans do nothing.
 */
package com.mirevia.sts.elterminali.modul.ikmal.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.TextGirisDialog;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.IkmalToplamaIslemEnum;
import com.mirevia.sts.elterminali.listener.KeyUpListener;
import com.mirevia.sts.elterminali.modul.ikmal.IkmalUtil;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalToplamaList;
import com.mirevia.sts.elterminali.modul.ikmal.dialog.IkmalToplaDialog;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalBarkodGirisListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalCikisBilgiListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalToplaTamamlaListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalToplamaTamamlaRestListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalUrunCikisRestListener;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalUrunSilmeRestListener;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalRequest;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalUrunCikisRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.rest.service.IkmalApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * As a BarkodFragment it receives scanner input through barkodRecieved and openBarkodGirisPopup.
 * As the RestClientListener it gets the item-list replies directly, while its other requests
 * report to separate listener objects.
 */
public class FragmentIkmalToplaView extends BarkodFragment implements RestClientListener, KeyUpListener{

    /**
     * Key under which newInstance stores the job and initValues reads it back.
     */
    private static final String IKMAL = "IKMAL";

    @BindView(R.id.gonderilecekBirim)
    TextView mGonderilecekBirim;
    @BindView(R.id.ikmalTarihi)
    TextView mIkmalTarihi;
    @BindView(R.id.ikmalNo)
    TextView mIkmalNo;
    @BindView(R.id.ikmal_kalem_Adet)
    TextView mIkmalAdet;
    @BindView(R.id.ikmal_islem_toplayan_personel)
    TextView mAtanmisPersonel;
    @BindView(R.id.ikmal_islem_durum)
    TextView mIkmalToplamaDurum;
    @BindView(R.id.btn_ikmal_topla_bitir)
    Button mIkmalTamamlaButon;
    @BindView(R.id.recyclerIkmalToplaView)
    RecyclerView mRecyclerView;
    @BindView(R.id.ikmalToplamaTab)
    TabLayout tabLayout;

    /**
     * Last list received in onSuccess; barcode lookups read the adapters' items instead of this
     * field.
     */
    private List<IkmalToplamaResponse> ikmalToplamaResponseList;
    private IkmalResponse ikmalResponse;

    private AdapterIkmalToplamaList mIkmalToplamaAdapter;
    /**
     * Each tab has its own adapter. The find methods pick one by currentTab, while refreshList and
     * displayIkmalToplamaList pick by the selected tab position, so the two must stay in step.
     */
    private AdapterIkmalToplamaList mIkmalHazirAdapter;
    private MainActivity mainActivity;

    /**
     * Tab whose list is requested; set from the tab text on selection and reset to HAZIRLANIYOR
     * whenever the view is created.
     */
    private IkmalToplamaIslemEnum currentTab=  IkmalToplamaIslemEnum.HAZIRLANIYOR;

    private ProgressDialog progressDialog;
    private TextGirisDialog barkodGirisPopup;
    private IkmalToplaDialog ikmalToplaPopup;

    /**
     * Reused for every list request: its job id is set once in initValues, and its tab enum is
     * overwritten before each call.
     */
    private IkmalRequest ikmalToplamaRequest = new IkmalRequest();
    /**
     * Time each item's quantity popup was last opened, keyed by ikmalDepoHareketId and passed to
     * IkmalUtil when the list is ordered. Entries live as long as the fragment and are written
     * even when the popup is cancelled.
     */
    private Map<Integer, Date> islemSaatleri = new HashMap<>();

    /**
     * The job is passed as a Serializable argument so Android keeps it with the fragment when the
     * fragment is recreated.
     */
    public static FragmentIkmalToplaView newInstance(IkmalResponse ikmalResponseParam){

        FragmentIkmalToplaView fragmentIkmalToplaView = new FragmentIkmalToplaView();
        Bundle args = new Bundle();
        args.putSerializable(IKMAL, ikmalResponseParam);
        fragmentIkmalToplaView.setArguments(args);
        return fragmentIkmalToplaView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast fails if the host is not MainActivity; both popups below are built with it.
        mainActivity = (MainActivity) getActivity();
        // Both popups are created once and reused for every scan; isAnyDialogShowing checks them
        // to block scans while they are open.
        ikmalToplaPopup= new IkmalToplaDialog(this,mainActivity);
        barkodGirisPopup = new TextGirisDialog(mainActivity, "Barkod Giriniz");
        barkodGirisPopup.setSadeceNoGirilebilir(false);
        setSadeceNoGirilebilir(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_ikmal_topla_view,container,false);

        ButterKnife.bind(this,view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Order matters here. Tabs are added before the listener is registered, so selecting the
        // first tab in initTabLayout starts no load, and getIkmalToplamaList then makes the single
        // initial request.
        initValues();
        initTabLayout();
        initListeners();
        getIkmalToplamaList();

        return view;
    }

    @Override
    public void barkodRecieved(String barkod) {
        // A scan that arrives while any progress or input dialog is open is dropped without a
        // message.
        if (!isAnyDialogShowing()) {
            // URUN and ALTURUN barcodes are matched by their decoded ids; any other barcode is
            // compared as raw text with each item's barkod.
            BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
            IkmalToplamaResponse item;

            // lx sistemine ait urun barkodu ise
            if (BarkodTypeEnum.URUN.equals(barkodResponse.getBarkodType()) || BarkodTypeEnum.ALTURUN.equals(barkodResponse.getBarkodType())) {
                item = findForLxBarkod(barkodResponse);
            } else { // başka bir sistemin barkodu
                item = findForFirmaBarkod(barkod);
            }

            // Only the current tab's list is searched, so an item that sits on the other tab gets
            // the not-found message.
            if (item == null) {
                showMessage("Ürün bulunamadı");
            } else {
                cikisYapClicked(item);
            }
        }
    }

    @Override
    public void openBarkodGirisPopup(String barkodNo) {
        // Each opening installs a fresh IkmalBarkodGirisListener and passes barkodNo to the popup.
        if (!isAnyDialogShowing()) {
            barkodGirisPopup.setListener(new IkmalBarkodGirisListener(this));
            barkodGirisPopup.show(barkodNo);
        }
    }

    @Override
    public void onResume() {
        // Only the HAZIRLANIYOR adapter is refreshed on resume; the HAZIR adapter is left as it
        // was.
        if (mIkmalToplamaAdapter != null) {
            mIkmalToplamaAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    private void initValues(){
        // When no job was stored, the header stays blank and no job id is set on
        // ikmalToplamaRequest.
        this.ikmalResponse =(IkmalResponse) getArguments().getSerializable(IKMAL);
        if(this.ikmalResponse != null){
            mGonderilecekBirim.setText(ikmalResponse.getVerilecekBirim());
            mIkmalTarihi.setText(DateUtil.dateToString(ikmalResponse.getIkmalTarihi()));
            mIkmalNo.setText(StringUtil.convertToString(this.ikmalResponse.getIkmalNo()));
            mIkmalAdet.setText(StringUtil.convertToStringWithKalem(this.ikmalResponse.getAdet()));
            mAtanmisPersonel.setText(StringUtil.mergeInfoWithTitle("Toplayan ", this.ikmalResponse.getAtanmisPersonel()));
            mIkmalToplamaDurum.setText(StringUtil.mergeInfoWithTitle("Durum", this.ikmalResponse.getDepoIslemDurumEnum().getMessage()));
            ikmalToplamaRequest.setIkmalDepoIslemId(this.ikmalResponse.getIkmalDepoIslemId());
        }
    }

    private void getIkmalToplamaList(){
        // A new view starts on the first tab, whatever tab the earlier view had selected.
        currentTab = IkmalToplamaIslemEnum.HAZIRLANIYOR;
        ikmalToplamaRequest.setIkmalToplamaIslemEnum(IkmalToplamaIslemEnum.HAZIRLANIYOR);
        callIkmalUrunList();
    }


    private void initListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab text is mapped back to its enum, so tab labels must equal the enum
                // messages set in initTabLayout. Each selection sends a new request instead of
                // reusing an existing adapter.
                currentTab = IkmalToplamaIslemEnum.getDurumFromMessage(tab.getText()+"");
                callIkmalUrunList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void initTabLayout() {
        // Position 0 is HAZIRLANIYOR and position 1 is HAZIR; other methods treat position 0 as
        // HAZIRLANIYOR.
        tabLayout.addTab(tabLayout.newTab().setText(IkmalToplamaIslemEnum.HAZIRLANIYOR.getMessage()), true);
        tabLayout.addTab(tabLayout.newTab().setText(IkmalToplamaIslemEnum.HAZIR.getMessage()));
    }

    @OnClick(R.id.btn_ikmal_topla_bitir)
    public void ikmalTamamlaClicked(View view) {
        // Only asks for confirmation here; the finish request itself is sent by
        // ikmalTamamlaOnaylaClicked.
        GuiUtil.showConfirmDialog(getContext(), new IkmalToplaTamamlaListener(this), "İkmal Toplama İşleminiz Bitti Mi?");
    }

    public void ikmalTamamlaOnaylaClicked() {
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.empty);
        // A fresh request carrying only the job id, unlike the shared list request, which also
        // carries the tab.
        IkmalRequest request = new IkmalRequest();
        request.setIkmalDepoIslemId(ikmalResponse.getIkmalDepoIslemId());
        IkmalApi api = RetrofitUtil.createService(IkmalApi.class);

        RetrofitUtil.request(api.toplamaBitirildi(request), new IkmalToplamaTamamlaRestListener(this), null);
    }

    public void callIkmalUrunList(){

        IkmalApi ikmalApi = RetrofitUtil.createService(IkmalApi.class);
        // The tab is copied into the shared request just before sending, so the reply matches
        // currentTab at call time. Only this call passes a response class
        // (IkmalToplamaResponse.class); the action calls pass null.
        ikmalToplamaRequest.setIkmalToplamaIslemEnum(currentTab);
        RetrofitUtil.request(ikmalApi.getToplamaList(ikmalToplamaRequest), this, IkmalToplamaResponse.class);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_title, R.string.ikmal_toplama_listesi_getiriliyor);
    }

    private void displayIkmalToplamaList(List<IkmalToplamaResponse> responseList) {
        // islem saatlerine gore duzenlenmis liste
        List<IkmalToplamaResponse> sortedResponseList = IkmalUtil.changeIkmalToplamaResponseList(responseList, islemSaatleri);

        // The adapter is chosen by the selected tab position, not by currentTab. Each call
        // replaces the adapter, dropping the previous one and its items.
        if (tabLayout.getSelectedTabPosition() == 0) {
            mIkmalToplamaAdapter = new AdapterIkmalToplamaList(mainActivity, this, sortedResponseList);
            mRecyclerView.setAdapter(mIkmalToplamaAdapter);
        } else {
            mIkmalHazirAdapter = new AdapterIkmalToplamaList(mainActivity, this, sortedResponseList);
            mRecyclerView.setAdapter(mIkmalHazirAdapter);
        }

        // Runs on every display, including the empty list used after errors.
        ikmalToplamayiBitirButonRendered(sortedResponseList);
    }

    /**
     * Sends the movement id and amount to urunCikisIptal; the reply goes to
     * IkmalUrunSilmeRestListener.
     */
    public void urunSilClicked(Integer miktar, IkmalToplamaResponse urun) {
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_title, R.string.cikis_yapiliyor);
        Log.d("ElTerminali", "Ürün silme isteği" + urun.getIkmalDepoHareketId());

        IkmalRequest request = new IkmalRequest();
        request.setIkmalDepoHareketId(urun.getIkmalDepoHareketId());
        request.setMiktar(miktar);

        IkmalApi api = RetrofitUtil.createService(IkmalApi.class);

        RetrofitUtil.request(api.urunCikisIptal(request), new IkmalUrunSilmeRestListener(this), null);
    }

    public void cikisYapClicked(IkmalToplamaResponse urun) {
        ikmalToplaPopup.setListener(new IkmalCikisBilgiListener(this, urun));

        // Remaining amount, used as the popup's limit: 10 ordered and 4 already picked give a
        // maximum of 6. A null in either Integer throws NullPointerException on unboxing.
        Integer siparisMiktar = urun.getMiktar();
        Integer toplananMiktar = urun.getToplananMiktar();
        int maxMiktar = siparisMiktar - toplananMiktar;
        ikmalToplaPopup.setMaxSayi(maxMiktar);

        // Stamped when the popup opens, so the time used to order the list is refreshed even if
        // nothing is taken out.
        islemSaatleri.put(urun.getIkmalDepoHareketId(), new Date());
        ikmalToplaPopup.show(urun);
    }

    public void cikisYap(Integer miktar, IkmalToplamaResponse urun) {
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_title, R.string.cikis_yapiliyor);
        Log.d("ElTerminali", "Urun cikis istegi : ikmalHarNo id " + urun.getIkmalHarNo());

        // Take-out uses its own request type holding the movement id and amount; the reply goes to
        // IkmalUrunCikisRestListener.
        IkmalUrunCikisRequest request = new IkmalUrunCikisRequest();
        request.setIkmalDepoHareketId(urun.getIkmalDepoHareketId());
        request.setMiktar(miktar);

        IkmalApi api = RetrofitUtil.createService(IkmalApi.class);

        RetrofitUtil.request(api.urunCikisYap(request), new IkmalUrunCikisRestListener(this), null);
    }

    public void refreshList() {
        // This re-sorts the adapter of the selected tab. It throws if no list has been loaded yet.
        displayIkmalToplamaList(tabLayout.getSelectedTabPosition() == 0
                ? mIkmalToplamaAdapter.getItems() : mIkmalHazirAdapter.getItems());
    }

    /**
     * Returns the first item in the current tab's list whose barkod exactly equals the scanned
     * text. Items with a null barkod are skipped, and null is returned when nothing matches or
     * currentTab is neither value.
     */
    private IkmalToplamaResponse findForFirmaBarkod(String barkod) {
        // lx sistemine ait olmayan barkod, secili sekmenin listesinde aranir
        if (currentTab.equals(IkmalToplamaIslemEnum.HAZIRLANIYOR)) {
            for (IkmalToplamaResponse item : mIkmalToplamaAdapter.getItems()) {
                if (item.getBarkod() != null && item.getBarkod().equals(barkod)) {
                    return item;
                }
            }
        } else if (currentTab.equals(IkmalToplamaIslemEnum.HAZIR)) {
            for (IkmalToplamaResponse item : mIkmalHazirAdapter.getItems()) {
                if (item.getBarkod() != null && item.getBarkod().equals(barkod)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * With a second id, both urunKodu and altUrunKodu must match. Without one, the first item with
     * the same urunKodu is taken, whatever its altUrunKodu: id 5 with no second id matches the
     * first listed item with urunKodu 5.
     */
    private IkmalToplamaResponse findForLxBarkod(BarkodResponse barkodResponse) {
        Integer id = barkodResponse.getId();
        Integer secondId = barkodResponse.getSecondId();

        if (currentTab.equals(IkmalToplamaIslemEnum.HAZIRLANIYOR)) {
            for (IkmalToplamaResponse item : mIkmalToplamaAdapter.getItems()) {
                if (secondId != null) {    // alt urun kodu var ise
                    if (id.equals(item.getUrunKodu()) && secondId.equals(item.getAltUrunKodu())) {
                        return item;
                    }
                } else if (id.equals(item.getUrunKodu())) {
                    return item;
                }
            }
        } else if (currentTab.equals(IkmalToplamaIslemEnum.HAZIR)) {
            for (IkmalToplamaResponse item : mIkmalHazirAdapter.getItems()) {
                if (secondId != null) {    // alt urun kodu var ise
                    if (id.equals(item.getUrunKodu()) && secondId.equals(item.getAltUrunKodu())) {
                        return item;
                    }
                } else if (id.equals(item.getUrunKodu())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Reloads the current tab so the picked amounts and the finish button follow the server's
     * state.
     */
    public void cikisYapBasarili() {
        dismissProgressDialog();
        Toast.makeText(getActivity(), R.string.urun_cikis_basarili, Toast.LENGTH_SHORT).show();
        callIkmalUrunList();
    }

    /**
     * The list is not reloaded after a failure, so it keeps the amounts shown before the attempt.
     */
    public void cikisYapBasarisiz() {
        dismissProgressDialog();
        Toast.makeText(getActivity(), R.string.urun_cikis_hatalı, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(Object object) {
        // Closing the progress dialog first lets scans through again.
        dismissProgressDialog();
        // checkData gets the raw object before the null test below; the cast assumes the reply was
        // parsed as a list of IkmalToplamaResponse.
        DataUtil.checkData(getContext(), object, "İkmal toplama listesi yüklenemiyor");
        if( object != null){
            ikmalToplamaResponseList = (List<IkmalToplamaResponse>) object;
            displayIkmalToplamaList(ikmalToplamaResponseList);
        }
    }

    @Override
    public void onError(RestError error) {
        dismissProgressDialog();
        showMessage(error.getMessage());
        // An empty list clears the recycler and hides the finish button, so old items can't be
        // scanned after an error.
        displayIkmalToplamaList(new ArrayList<>());
    }

    @Override
    public void onFailure(Throwable throwable) {
        dismissProgressDialog();
        showMessage(throwable.getMessage());
        displayIkmalToplamaList(new ArrayList<IkmalToplamaResponse>());
    }

    @Override
    public void onBusinessLogic(RestError error) {
        dismissProgressDialog();
        showMessage(error.getMessage());
        displayIkmalToplamaList(new ArrayList<>());
    }

    /**
     * The button is shown only on the HAZIRLANIYOR tab and only when IkmalUtil reports that the
     * list can be finished; on HAZIR it is always hidden.
     */
    public void ikmalToplamayiBitirButonRendered(List<IkmalToplamaResponse> responseList) {
        if (tabLayout.getSelectedTabPosition() == 0) {
            if (IkmalUtil.getIkmalToplamaIslemiBitirilebilirMi(responseList)) {
                mIkmalTamamlaButon.setVisibility(View.VISIBLE);
            } else {
                mIkmalTamamlaButon.setVisibility(View.GONE);
            }
        } else {
            mIkmalTamamlaButon.setVisibility(View.GONE);
        }
    }

    /**
     * Covers the progress dialog and both popups, but not the confirmation dialog opened through
     * GuiUtil.
     */
    private boolean isAnyDialogShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        } else if (barkodGirisPopup != null && barkodGirisPopup.isShowing()) {
            return true;
        } else if (ikmalToplaPopup != null && ikmalToplaPopup.isShowing()) {
            return true;
        }
        return false;
    }

    /**
     * Does nothing when the dialog isn't showing; the field is cleared only after an actual
     * dismissal.
     */
    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Exposes the job, tab layout and host activity to callers outside the fragment.
     */
    public IkmalResponse getIkmalResponse() {
        return ikmalResponse;
    }

    public TabLayout getTabLayout() {
        return tabLayout;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }
}
