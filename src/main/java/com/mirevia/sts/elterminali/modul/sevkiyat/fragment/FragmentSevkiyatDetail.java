/*
 * Shows one shipment's header (number, driver, plate, status) and a tabbed RecyclerView of its
 * replenishments, work orders, documents or products, each fetched through SevkiyatApi. The
 * shipment arrives as a Serializable argument from newInstance and is read in initViews. Its
 * status then decides whether the load button shows, whether barcodes are accepted and what a long
 * click on a replenishment does. Each REST call opens the shared progressDialog and is handed a
 * listener built with this fragment, whose public ...Success methods and restCallFail dismiss that
 * dialog and update the list or the dialogs. Scanned and typed barcodes both end up in
 * barkodRecieved.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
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
import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.enumeration.SevkiyatDurumEnum;
import com.mirevia.sts.elterminali.enumeration.SevkiyatMenuEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.adapter.AdapterSevkiyatEvrak;
import com.mirevia.sts.elterminali.modul.sevkiyat.adapter.AdapterSevkiyatIkmal;
import com.mirevia.sts.elterminali.modul.sevkiyat.adapter.AdapterSevkiyatIsEmri;
import com.mirevia.sts.elterminali.modul.sevkiyat.adapter.AdapterSevkiyatUrun;
import com.mirevia.sts.elterminali.modul.sevkiyat.dialog.SevkiyatIkmalConfirmDialog;
import com.mirevia.sts.elterminali.modul.sevkiyat.dialog.SevkiyatIsEmriUrunDialog;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatAracaYukleOnaylaListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatGoruntuleRestListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatIkmalSilOnaylaListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatIkmalTeslimKaydetRestListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatIkmalTeslimRestListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatIsEmriEkleRestListener;
import com.mirevia.sts.elterminali.modul.sevkiyat.listener.SevkiyatIsEmriSorgulaRestListener;
import com.mirevia.sts.elterminali.rest.request.sevkiyat.SevkiyatRequest;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatEvrakResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIkmalResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIkmalTeslimResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatIsEmriResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatResponse;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatUrunResponse;
import com.mirevia.sts.elterminali.rest.service.SevkiyatApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.MenuRendererUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.List;
import java.util.Map;

public class FragmentSevkiyatDetail extends BarkodFragment implements BilgiGirisListener {
    /**
     * Bundle key under which newInstance stores the shipment and initViews reads it back; both
     * must use this same constant.
     */
    private static final String ARG_SEVKIYAT = "Sevkiyat";
    /**
     * Manual entry dialog; openBarkodGirisPopup registers this fragment as its listener, so typed
     * text comes back through bilgiGirildi.
     */
    private TextGirisDialog barkodGirisPopup;
    MainActivity mainActivity;
    View root_view;
    AdapterSevkiyatIkmal mAdapterIkmal;
    AdapterSevkiyatIsEmri mAdapterIsEmri;
    AdapterSevkiyatEvrak mAdapterEvrak;
    AdapterSevkiyatUrun mAdapterUrun;
    /**
     * Shipment being shown, read from the arguments in initViews. Its status field is read by
     * barkodRecieved, the long-click handler and the button logic, and is written by initViews and
     * sevkiyatAracaYuklendiRestSuccess.
     */
    private SevkiyatResponse sevkiyatResponse;
    private SevkiyatApi sevkiyatApi;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.sevkiyatId)
    TextView mSevkiyatNo;
    @BindView(R.id.plaka)
    TextView mPlaka;
    @BindView(R.id.sofor)
    TextView mSofor;
    @BindView(R.id.durum)
    TextView mDurum;
    @BindView(R.id.btn_araca_yukle)
    Button mAracaYukle;
    /**
     * Not bound through ButterKnife; initTabLayout looks it up in root_view itself.
     */
    TabLayout tabLayout;
    private SevkiyatIkmalConfirmDialog sevkiyatIkmalConfirmDialog;
    SevkiyatIsEmriUrunDialog sevkiyatIsEmriUrunDialog;
    /**
     * One field shared by every request. Each open overwrites it, and every success or failure
     * callback dismisses whatever it holds at that moment.
     */
    private ProgressDialog progressDialog;

    /**
     * Starts as IKMAL to match the tab that initTabLayout adds as selected, so the first search()
     * loads replenishments.
     */
    private SevkiyatMenuEnum currentTab = SevkiyatMenuEnum.IKMAL;


    /**
     * Use this instead of the constructor. A shipment that is not passed here leaves initViews
     * with a null response.
     */
    public static FragmentSevkiyatDetail newInstance(SevkiyatResponse sevkiyatResponse) {
        FragmentSevkiyatDetail fragment = new FragmentSevkiyatDetail();
        Bundle args = new Bundle();
        args.putSerializable(ARG_SEVKIYAT, sevkiyatResponse);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast assumes the hosting activity is a MainActivity; otherwise a ClassCastException
        // is thrown here.
        mainActivity = (MainActivity) getActivity();
        // Dialogs, the API service and the entry popup are created once per fragment instance,
        // before any view exists, and are reused across view recreations.
        sevkiyatIsEmriUrunDialog = new SevkiyatIsEmriUrunDialog(this);
        sevkiyatIkmalConfirmDialog = new SevkiyatIkmalConfirmDialog(this);
        this.sevkiyatApi = RetrofitUtil.createService(SevkiyatApi.class);
        barkodGirisPopup = new TextGirisDialog(mainActivity, "İş Emri Barkodu");
        barkodGirisPopup.setSadeceNoGirilebilir(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order below matters. Bind first, because initViews writes the bound TextViews.
        // initViews must run before search(), which reads sevkiyatResponse.getSevkiyatNo().
        root_view = inflater.inflate(R.layout.fragment_sevkiyat_detail, null);
        ButterKnife.bind(this, root_view);
        this.mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.initViews();
        this.initTabLayout();
        this.search();
        return root_view;
    }

    @OnClick(R.id.btn_araca_yukle)
    public void aracaYukleClicked(View view) {
        // The button is only visible while the status is YENI or HAZIRLANIYOR. The confirmation
        // goes to SevkiyatAracaYukleOnaylaListener, which gets the shipment number and this
        // fragment.
        Integer sevkiyatId = this.sevkiyatResponse.getSevkiyatNo();
        GuiUtil.showConfirmDialog(getContext(), new SevkiyatAracaYukleOnaylaListener(sevkiyatId, this), "Sevkiyatı tamamlamak istiyor musunuz?");
    }

    private void initViews(){
        // With a null argument the load button is hidden and the header texts are left untouched.
        this.sevkiyatResponse = (SevkiyatResponse) getArguments().getSerializable(ARG_SEVKIYAT);
        if(sevkiyatResponse == null){
            this.mAracaYukle.setVisibility(View.GONE);
            return;
        }
        this.mSevkiyatNo.setText(StringUtil.mergeInfoWithTitle("Sevkiyat No", sevkiyatResponse.getSevkiyatNo()));
        this.mSofor.setText(StringUtil.mergeInfoWithTitle("Şoför", sevkiyatResponse.getSofor()));
        this.mPlaka.setText(StringUtil.mergeInfoWithTitle("Plaka", sevkiyatResponse.getPlaka()));
        // A missing status is written back as YENI. Later status checks call equals on this value
        // and would throw a NullPointerException on null.
        if(sevkiyatResponse.getSevkiyatDurumEnum() == null){
            sevkiyatResponse.setSevkiyatDurumEnum(SevkiyatDurumEnum.YENI);
        }
        this.mDurum.setText(StringUtil.convertToString(sevkiyatResponse.getSevkiyatDurumEnum().getMessage()));

        // Loading is offered only for YENI or HAZIRLANIYOR. For example, after a successful load
        // the status becomes ARAC_YUKLENDI and the button goes GONE.
        if(sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.YENI) || sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.HAZIRLANIYOR))
            this.mAracaYukle.setVisibility(View.VISIBLE);
        else this.mAracaYukle.setVisibility(View.GONE);
    }

    private void initTabLayout() {
        tabLayout = root_view.findViewById(R.id.tabs);
        // Tab titles are the keys of the category map. onTabSelected turns a title back into an
        // enum, so keys and enum messages must correspond.
        for (Map.Entry<String, SevkiyatMenuEnum> entry : MenuRendererUtil.getSevkiyatCategories().entrySet()) {
            if (entry.getValue().equals(SevkiyatMenuEnum.IKMAL)) {
                // The IKMAL tab is added as selected before the listener below exists. That
                // selection fires no callback, and the first load comes from the explicit search()
                // in onCreateView.
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()), true);
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()));
            }
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Concatenating with "" turns the tab's CharSequence text into a String for the
                // reverse lookup.
                currentTab = SevkiyatMenuEnum.getDurumFromMessage(tab.getText() + "");
                search();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Dispatches one list request for currentTab, all answered through
     * SevkiyatGoruntuleRestListener. A tab value outside the four cases still opens the progress
     * dialog but sends no request.
     */
    private void search() {
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
        SevkiyatRequest sevkiyatRequest = new SevkiyatRequest();
        sevkiyatRequest.setSevkiyatId(sevkiyatResponse.getSevkiyatNo());
        if (currentTab.equals(SevkiyatMenuEnum.IKMAL)) {
            RetrofitUtil.request(sevkiyatApi.getIkmalList(sevkiyatRequest), new SevkiyatGoruntuleRestListener(this), SevkiyatIkmalResponse.class);
        } else if (currentTab.equals(SevkiyatMenuEnum.ISEMRI)) {
            RetrofitUtil.request(sevkiyatApi.getIsEmriList(sevkiyatRequest), new SevkiyatGoruntuleRestListener(this), SevkiyatIsEmriResponse.class);
        } else if (currentTab.equals(SevkiyatMenuEnum.EVRAK)) {
            RetrofitUtil.request(sevkiyatApi.getEvrakList(sevkiyatRequest), new SevkiyatGoruntuleRestListener(this), SevkiyatEvrakResponse.class);
        } else if (currentTab.equals(SevkiyatMenuEnum.URUN)) {
            RetrofitUtil.request(sevkiyatApi.getUrunList(sevkiyatRequest), new SevkiyatGoruntuleRestListener(this), SevkiyatUrunResponse.class);
        }
    }

    @Override
    public void barkodRecieved(String barkod) {
        // Once a shipment is loaded, dispatched or completed, no barcode is processed at all, not
        // even one meant for an open dialog.
        if(sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.ARAC_YUKLENDI)
                || sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.SEVK_EDILDI)
                || sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.TAMAMLANDI)){
            GuiUtil.showMessage(getContext(), "İş parçası eklenemez.");
            return;
        }
        // While the work-order product dialog is open, it receives the decoded barcode instead of
        // this fragment.
        if(sevkiyatIsEmriUrunDialog.isShowing()){
            BarkodResponse response = BarkodUtil.decode(barkod);
            this.sevkiyatIsEmriUrunDialog.barkodReceived(response);
        }else {
            BarkodResponse response = BarkodUtil.decode(barkod);
            // Without an open dialog, only a depot-operation barcode is acted on; it triggers a
            // lookup of that work order's products for this shipment. Any other barcode type is
            // ignored without a message.
            if(BarkodTypeEnum.IKMAL_DEPO_ISLEM.equals(response.getBarkodType())){
                SevkiyatRequest request = new SevkiyatRequest();
                request.setDepoIslemId(response.getId());
                request.setSevkiyatId(sevkiyatResponse.getSevkiyatNo());
                RetrofitUtil.request(sevkiyatApi.getUrunListByIsEmri(request), new SevkiyatIsEmriSorgulaRestListener(this), SevkiyatUrunResponse.class);
                progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
            }
        }
    }

    @Override
    public void openBarkodGirisPopup(String message) {
        try {
            barkodGirisPopup.setListener(FragmentSevkiyatDetail.this);
            barkodGirisPopup.show(message);
        } catch (Exception e) {
        }
    }

    /**
     * Delivery status for one replenishment has arrived and is shown in the confirmation dialog.
     * The request comes from the long-click path.
     */
    public void ikmalTeslimSorgulaRestSuccess(SevkiyatIkmalTeslimResponse ikmalTeslimResponse){
        GuiUtil.dismissProgressDialog(progressDialog);
        sevkiyatIkmalConfirmDialog.showDialog(ikmalTeslimResponse);
    }

    /**
     * Records a replenishment as delivered, with the operator's number set as SoaPersonelId. No
     * response body type is expected, since null is passed as the response class.
     */
    public void ikmalTeslimEdildiRestCall(Integer ikmalId, String operatorSicilNo){
        SevkiyatRequest request = new SevkiyatRequest();
        request.setIkmalId(ikmalId);
        request.setSoaPersonelId(operatorSicilNo);
        RetrofitUtil.request(sevkiyatApi.ikmalTeslimEdildi(request), new SevkiyatIkmalTeslimKaydetRestListener(this), null);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
    }

    /**
     * Records a failed delivery together with the reason definition id chosen by the user. It
     * shares its result listener with ikmalTeslimEdildiRestCall.
     */
    public void ikmalTeslimEdilemediRestCall(Integer ikmalId, Integer ikmalTeslimTanimId){
        SevkiyatRequest request = new SevkiyatRequest();
        request.setIkmalId(ikmalId);
        request.setTanimId(ikmalTeslimTanimId);
        RetrofitUtil.request(sevkiyatApi.ikmalTeslimEdilemedi(request), new SevkiyatIkmalTeslimKaydetRestListener(this), null);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
    }

    /**
     * Shared success path for both delivery outcomes. It closes the confirmation dialog but does
     * not reload the list.
     */
    public void ikmalTeslimRestSuccess(){
        GuiUtil.showMessage(getContext(), "İşlem başarıyla gerçekleti");
        GuiUtil.dismissProgressDialog(progressDialog);
        sevkiyatIkmalConfirmDialog.dismiss();
    }

    /**
     * The product list for the scanned work order is opened in the work-order dialog, from which
     * isEmriYukleRestCall is expected to follow.
     */
    public void isEmriSorgulaSuccess(List<SevkiyatUrunResponse> responseList) {
        GuiUtil.dismissProgressDialog(progressDialog);
        sevkiyatIsEmriUrunDialog.showDialog(responseList);
    }

    /**
     * Adds the work order with this depot operation id to the current shipment.
     */
    public void isEmriYukleRestCall(Integer depoIslemId){
        SevkiyatRequest request = new SevkiyatRequest();
        request.setDepoIslemId(depoIslemId);
        request.setSevkiyatId(sevkiyatResponse.getSevkiyatNo());
        RetrofitUtil.request(sevkiyatApi.isEmriYukle(request), new SevkiyatIsEmriEkleRestListener(this), SevkiyatUrunResponse.class);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
    }

    /**
     * Re-runs search() so the list for the tab in currentTab shows the newly added item.
     */
    public void isEmriYukleSuccess() {
        GuiUtil.showMessage(getContext(), "İkmal Parçası Yüklendi");
        GuiUtil.dismissProgressDialog(progressDialog);
        search();
    }

    /**
     * Reloads the current tab after the delete confirmed from the long-click dialog.
     */
    public void ikmalSilRestSuccess() {
        GuiUtil.showMessage(getContext(), "İkmal Silme Başarılı");
        GuiUtil.dismissProgressDialog(progressDialog);
        search();
    }

    public void sevkiyatAracaYuklendiRestSuccess() {
        showMessage("Araca Yüklendi");
        GuiUtil.dismissProgressDialog(progressDialog);
        // The new status is set locally rather than re-fetched. Re-running initViews re-reads the
        // argument and redraws the header and button from the status.
        sevkiyatResponse.setSevkiyatDurumEnum(SevkiyatDurumEnum.ARAC_YUKLENDI);
        initViews();
    }


    /**
     * The list is cast according to currentTab when the response arrives. The response must
     * therefore belong to the tab that is still selected.
     */
    public void tabChangeRestSuccess(Object responseList) {
         if (currentTab.equals(SevkiyatMenuEnum.IKMAL)) {
            mAdapterIkmal = new AdapterSevkiyatIkmal((List<SevkiyatIkmalResponse>) responseList);
            mRecyclerView.setAdapter(mAdapterIkmal);
            mAdapterIkmal.setmOnItemLongClickListener(new AdapterSevkiyatIkmal.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(View view, SevkiyatIkmalResponse item, int pos) {
                    // What a long click does depends on the status. YENI or HAZIRLANIYOR offers
                    // deletion. ARAC_YUKLENDI or SEVK_EDILDI queries delivery status for that
                    // replenishment. Any other status, such as TAMAMLANDI, does nothing.
                    if(sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.YENI) || sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.HAZIRLANIYOR)){
                        GuiUtil.showConfirmDialog(getContext(), new SevkiyatIkmalSilOnaylaListener(item.getIkmalId(), FragmentSevkiyatDetail.this), "İkmali silmek istiyor musunuz");
                    }else if(sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.ARAC_YUKLENDI) || sevkiyatResponse.getSevkiyatDurumEnum().equals(SevkiyatDurumEnum.SEVK_EDILDI)){
                        SevkiyatRequest request = new SevkiyatRequest();
                        request.setIkmalId(item.getIkmalId());
                        RetrofitUtil.request(sevkiyatApi.ikmalTeslimSorgula(request), new SevkiyatIkmalTeslimRestListener(FragmentSevkiyatDetail.this), SevkiyatIkmalTeslimResponse.class);
                        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
                    }
                }
            });
        } else if (currentTab.equals(SevkiyatMenuEnum.ISEMRI)) {
            // Only the replenishment tab gets a long-click action. The other three tabs just show
            // their lists.
            mAdapterIsEmri = new AdapterSevkiyatIsEmri((List<SevkiyatIsEmriResponse>) responseList);
            mRecyclerView.setAdapter(mAdapterIsEmri);
        } else if (currentTab.equals(SevkiyatMenuEnum.EVRAK)) {
            mAdapterEvrak = new AdapterSevkiyatEvrak((List<SevkiyatEvrakResponse>) responseList);
            mRecyclerView.setAdapter(mAdapterEvrak);
        } else if (currentTab.equals(SevkiyatMenuEnum.URUN)) {
            mAdapterUrun = new AdapterSevkiyatUrun((List<SevkiyatUrunResponse>) responseList);
            mRecyclerView.setAdapter(mAdapterUrun);
        }
        // Dismissed after the adapter is set, whichever branch ran, including when none matched.
        GuiUtil.dismissProgressDialog(progressDialog);
    }

    /**
     * Shared failure path for every request in this fragment. It closes the spinner and shows the
     * error text as given.
     */
    public void restCallFail(String errorMessage) {
        GuiUtil.dismissProgressDialog(progressDialog);
        showMessage(errorMessage);
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> bilgiler) {
        // Typed input goes through exactly the same status checks and decoding as a scanned
        // barcode.
        this.barkodRecieved((String) bilgiler.get(BilgiGirisEnum.INPUT));
    }

    @Override
    public void cancelled() {

    }

}
