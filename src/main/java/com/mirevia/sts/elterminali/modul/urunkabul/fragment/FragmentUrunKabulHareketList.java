/*
 * Shows the movement lines of one product-acceptance record in a tabbed list and reacts to scanned
 * barcodes. The record arrives serialized in the fragment arguments, and onCreate copies its id
 * into one shared request. Each tab choice sets that request's status and calls search, which
 * sends it through RetrofitUtil with this fragment as the listener. onSuccess rebuilds lookup maps
 * by product code and by id, merges new barcodes into the barcode map and installs a new adapter.
 * barkodRecieved decodes each scan and, depending on its type and the dialog's mode, fills the
 * dialog's physical-area field, pairs the barcode with a product, or opens the dialog for the
 * matching line.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.fragment;

import android.app.ActionBar;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.NavigationListener;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.UrunKabulDurumEnum;
import com.mirevia.sts.elterminali.enumeration.UrunKabulHareketEnum;
import com.mirevia.sts.elterminali.modul.urunkabul.adapter.AdapterUrunKabulHareketList;
import com.mirevia.sts.elterminali.modul.urunkabul.dialog.UrunKabulHareketDialog;
import com.mirevia.sts.elterminali.modul.urunkabul.listener.UrunKabulDurumRestListener;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.urunkabul.UrunKabulHareketRequest;
import com.mirevia.sts.elterminali.rest.request.urunkabul.UrunKabulRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.urunkabul.HareketBarkodListResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulBarkodResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulHareketResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.rest.service.UrunKabulApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.MenuRendererUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FragmentUrunKabulHareketList  extends BarkodFragment implements RestClientListener {

    private RecyclerView recyclerView;
    private AdapterUrunKabulHareketList mAdapter;
    private View view;
    private View mProgressContainerView;
    private TextView tvProgressText;
    private TabLayout tabLayout;
    private MainActivity mainActivity;
    private NavigationListener mNavigationListener;

    /**
     * Maps a barcode string to its barcode record; it is filled from every successful response and
     * by addBarkod and is not cleared anywhere in this class, so entries from earlier searches
     * stay.
     */
    private HashMap<String, UrunKabulBarkodResponse> barkodResponseMap = new HashMap<>();
    /**
     * One request object is reused by every search: the id is set once in onCreate and the status
     * is overwritten per tab, so refresh repeats the last tab's query.
     */
    private UrunKabulHareketRequest urunKabulHareketRequest = new UrunKabulHareketRequest();
    private HareketBarkodListResponse response  = new HareketBarkodListResponse();
    private UrunKabulResponse urunKabulResponse;
    private List<UrunKabulHareketResponse> urunKabulHareketResponseList = new ArrayList<>();
    /**
     * Rebuilt on each successful load; if two lines share a product code, the one later in the
     * list wins.
     */
    private Map<String, UrunKabulHareketResponse> hareketMapByUrunKodu = new HashMap<>();
    private Map<Integer, UrunKabulHareketResponse> hareketMapById = new HashMap<>();
    private Map<Integer, Date> islemSaatleri = new HashMap<>();
    private UrunKabulHareketDialog urunKabulHareketDialog;


    @BindView(R.id.dosyaNo) TextView tvDosyaNo;
    @BindView(R.id.dosyaAdi) TextView tvDosyaAdi;
    @BindView(R.id.satinalmaPersonel) TextView tvSatinalmaPersonel;
    @BindView(R.id.firmaAdi) TextView tvFirmaAdi;
    @BindView(R.id.btnComplete)  Button btnComplete;
    @BindView(R.id.fiiliTeslimTarihi) TextView tvFiiliTeslimTarihi;
    @BindView(R.id.sonTeslimTarihi) TextView tvSonTeslimTarihi;

    @BindView(R.id.lyt_parent) LinearLayout lyt_parent;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement NavigationListener, or this cast throws
        // ClassCastException.
        mNavigationListener = (NavigationListener) context;
    }

    /**
     * Requires a non-null record with a non-null id, since the id is converted with toString;
     * onCreate reads only the serialized object back.
     */
    public static FragmentUrunKabulHareketList newInstance(UrunKabulResponse urunKabulResponse){
        FragmentUrunKabulHareketList fragment = new FragmentUrunKabulHareketList();
        Bundle bundle = new Bundle();
        bundle.putString("urunKabulId", urunKabulResponse.getUrunKabulId().toString());
        bundle.putSerializable("urunKabul", urunKabulResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Without arguments the record stays null and the request carries no id.
        if(getArguments()!=null) {
            urunKabulResponse = new UrunKabulResponse();
            urunKabulResponse = (UrunKabulResponse) getArguments().getSerializable("urunKabul");
            urunKabulHareketRequest.setUrunKabulId(urunKabulResponse.getUrunKabulId());
        }
        // The dialog is built here so it exists before any scan reaches barkodRecieved.
        urunKabulHareketDialog = new UrunKabulHareketDialog(getActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_urun_kabul_hareket_list, null);
        // Must run before lyt_parent and btnComplete are used below, since ButterKnife assigns
        // those fields here.
        ButterKnife.bind(this, view);
        mProgressContainerView = view.findViewById(R.id.urunkabul_hareket_list_progress);
        tvProgressText = view.findViewById(R.id.tvProgressText);

        recyclerView = view.findViewById(R.id.recyclerUrKaHareketView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Must come after the progress views are found, because the default tab is loaded inside
        // this call and search shows the progress container; the listener is added only
        // afterwards, so that first load comes from initTabLayout itself.
        initTabLayout();

        // The header panel is shown only when a record was passed in.
        lyt_parent.setVisibility(View.GONE);
        if(getArguments() !=null) {
            initViewParameters();
            lyt_parent.setVisibility(View.VISIBLE);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab label decides the status sent; see getUrunKabulHareketListByTab.
                getUrunKabulHareketListByTab(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the record complete; the reply goes to UrunKabulDurumRestListener, which
                // is given this fragment, and the progress panel is shown after the call is
                // queued.
                UrunKabulRequest urunKabulRequest =new UrunKabulRequest();
                urunKabulRequest.setUrunKabulId(FragmentUrunKabulHareketList.this.urunKabulResponse.getUrunKabulId());

                UrunKabulApi urunKabulApi = RetrofitUtil.createService(UrunKabulApi.class);
                RetrofitUtil.request(urunKabulApi.setDurum(urunKabulRequest), new UrunKabulDurumRestListener(FragmentUrunKabulHareketList.this), UrunKabulDurumEnum.class);
                showContainerView("Ürün Kabul Durumu Güncelleniyor");
            }
        });

        return view;
    }

    /**
     * Assumes urunKabulResponse is set, which is why it runs only when arguments exist.
     */
    private void initViewParameters(){
        tvDosyaNo.setText(urunKabulResponse.getDosyaNo());
        tvDosyaAdi.setText(urunKabulResponse.getDosyaAdi());
        tvSatinalmaPersonel.setText(urunKabulResponse.getSatinalmaPersonel());
        tvFirmaAdi.setText(urunKabulResponse.getFirmaAdi());
        tvFiiliTeslimTarihi.setText(DateUtil.dateToString(urunKabulResponse.getFiiliTeslimTarihi()));
        tvSonTeslimTarihi.setText(DateUtil.dateToString(urunKabulResponse.getSonTeslimTarihi()));

    }

    /**
     * Tabs appear in the map's iteration order; the entry whose value is URUNLER is added selected
     * and loaded at once, so if no entry is URUNLER nothing loads on creation.
     */
    private void initTabLayout(){
        tabLayout = view.findViewById(R.id.tabs);
        Map<String, UrunKabulHareketEnum> categories = MenuRendererUtil.getUrunKabulHareketCategories();
        for (Map.Entry<String, UrunKabulHareketEnum> entry : categories.entrySet()) {
            if (entry.getValue().equals(UrunKabulHareketEnum.URUNLER))
            {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()), true);
                getUrunKabulHareketListByTab(entry.getKey());
            }
            else
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()));
        }
    }

    /**
     * A label equal to EKSIKLER's message sets status "EKSIK"; a label matching none of the three
     * keeps the previous status, so the same query runs again.
     */
    private void getUrunKabulHareketListByTab(String name){
        if(name.equals(UrunKabulHareketEnum.URUNLER.getMessage()))
        {
            urunKabulHareketRequest.setDurum("URUNLER");
        } else if(name.equals(UrunKabulHareketEnum.TAMAMLANDI.getMessage()))
        {
            urunKabulHareketRequest.setDurum("TAMAMLANDI");
        }else if(name.equals(UrunKabulHareketEnum.EKSIKLER.getMessage()))
        {
            urunKabulHareketRequest.setDurum("EKSIK");
        }

        // requireActivity throws IllegalStateException if the fragment is not attached.
        ActionBar actionBar = requireActivity().getActionBar();
        if(actionBar!=null) {
            actionBar.setTitle("Urun Kabul Hareket Listesi");
        }
        search(urunKabulHareketRequest);
    }

    public void search(UrunKabulHareketRequest request)
    {
        UrunKabulApi urunKabulApi = RetrofitUtil.createService(UrunKabulApi.class);
        Call<HareketBarkodListResponse> call = urunKabulApi.getUrunKabulHareketList(request);
        RetrofitUtil.request(call, this, HareketBarkodListResponse.class);
        showContainerView("Hareket Listesi Yükleniyor");
        // Only the list and response are reset here; the lookup maps keep their old contents until
        // the next onSuccess replaces them.
        urunKabulHareketResponseList = new ArrayList<>();
        response  = new HareketBarkodListResponse();
    }

    public void refresh(){
        search(urunKabulHareketRequest);
    }

    public void hideContainerView() {
        mProgressContainerView.setVisibility(View.GONE);
    }

    private void showContainerView(String message) {
        mProgressContainerView.setVisibility(View.VISIBLE);
        tvProgressText.setText(message);
    }

    /**
     * A new adapter replaces the old one on every call; it receives this fragment and the current
     * record.
     */
    public void displayListUrunKabulHareket(List<UrunKabulHareketResponse> hareketList, List<UrunKabulBarkodResponse> barkodList) {
        mAdapter = new AdapterUrunKabulHareketList(hareketList, this.urunKabulResponse, barkodList, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onSuccess(Object response) {
        hideContainerView();
        // checkData receives the response and the message before the null check below.
        DataUtil.checkData(getContext(), response, "Urun kabul hareket listesi yüklenemiyor");
        if(response != null){
            this.response  = (HareketBarkodListResponse) response;
            urunKabulHareketResponseList = this.response.getHareketResponseList();
            hareketMapByUrunKodu = new HashMap<>();
            hareketMapById = new HashMap<>();
            for (UrunKabulHareketResponse hareket: urunKabulHareketResponseList){
                // Every line must have a non-null product code and id, or the conversions here
                // throw NullPointerException.
                hareketMapByUrunKodu.put(hareket.getUrunKodu().toString(),hareket);
                hareketMapById.put(hareket.getId().intValue(),hareket);
            }
            // Merged into the existing map rather than replacing it.
            for (UrunKabulBarkodResponse barkod : this.response.getBarkodResponseList()){
                barkodResponseMap.put(barkod.getBarkod(), barkod);
            }
            displayListUrunKabulHareket(urunKabulHareketResponseList, this.response.getBarkodResponseList());
        }
    }

    @Override
    public void onError(RestError error) {
        hideContainerView();
        GuiUtil.showMessage(getContext(),error.getMessage());
        // On error or failure the list is replaced with an empty one.
        displayListUrunKabulHareket(new ArrayList<UrunKabulHareketResponse>(),new ArrayList<UrunKabulBarkodResponse>());
    }

    @Override
    public void onFailure(Throwable throwable) {
        hideContainerView();
        GuiUtil.showMessage(getContext(),throwable.getMessage());
        displayListUrunKabulHareket(new ArrayList<UrunKabulHareketResponse>(),new ArrayList<UrunKabulBarkodResponse>());
    }

    @Override
    public void onBusinessLogic(RestError error) {
        hideContainerView();
        GuiUtil.showMessage(getContext(), error.getMessage());
    }

    /**
     * Dispatches each scan by decoded type. A physical-area barcode is used only while the dialog
     * is open; a movement barcode is looked up by its decoded id; any other barcode is forwarded
     * for pairing in match mode, looked up in show mode, and ignored if the dialog is in neither
     * mode.
     */
    @Override
    public void barkodRecieved(String rawBarkod) {
        UrunKabulHareketResponse hareket;
        BarkodResponse barkodResponse = BarkodUtil.decode(rawBarkod);
        if(barkodResponse.getBarkodType().equals(BarkodTypeEnum.FIZIKSELALAN))
        {
            if(urunKabulHareketDialog.isShowing())
                urunKabulHareketDialog.setFizikselAlan(BarkodUtil.getFizikselAlanAdi(rawBarkod));
        }else if(barkodResponse.getBarkodType().equals(BarkodTypeEnum.URUNKABULHAR))
        {
            // A missing id gives null, which showHareketPopup reports as an unknown product.
            hareket = hareketMapById.get(barkodResponse.getId());
            showHareketPopup(hareket);
        }else{
            // Ürüne Barkod Eşleştir
            if(urunKabulHareketDialog.isUrunEslestirMod()){
                urunKabulHareketDialog.barkodEslestirRequest(rawBarkod);
            }
            // Ürün Popup Göster
            else if(urunKabulHareketDialog.isUrunGosterMode())
            {
                hareket = findHareketByBarkod(barkodResponse);
                showHareketPopup(hareket);
            }
        }
    }

    /**
     * First tries barcodes known from loads or addBarkod: a barcode mapped to product code 42
     * resolves to hareketMapByUrunKodu.get("42"). Otherwise, for a URUN barcode, the decoded id
     * itself is used as the product code. Returns null when neither finds a line.
     */
    private UrunKabulHareketResponse findHareketByBarkod(BarkodResponse barkodResponse){
        String barkod = barkodResponse.getBarkod();
        UrunKabulHareketResponse hareket = null;
        UrunKabulBarkodResponse urunBarkod = barkodResponseMap.get(barkod);
        if(urunBarkod != null) {
            hareket = hareketMapByUrunKodu.get(urunBarkod.getUrunKodu().toString());
        }else if(barkodResponse.getBarkodType().equals(BarkodTypeEnum.URUN))
        {
            hareket = hareketMapByUrunKodu.get(barkodResponse.getId().toString());
        }
        return hareket;
    }

    @Override
    public void openBarkodGirisPopup(String barkod) {

    }

    /**
     * The open-dialog check comes first, so a scan while the dialog is open is dropped silently,
     * with no not-found message.
     */
    public void showHareketPopup(UrunKabulHareketResponse response)
    {
        if(urunKabulHareketDialog.isShowing()){
            return;
        }
        if(response == null)
        {
            GuiUtil.showMessage(getContext(),"Barkoda tanımlı ürün bulunamadı");
            return;
        }
        urunKabulHareketDialog.show(response);
    }

    /**
     * Registers a new barcode pairing so later scans resolve without reloading; an existing entry
     * for the same barcode is overwritten.
     */
    public void addBarkod(String barkodNo, UrunKabulBarkodResponse response)
    {
        this.barkodResponseMap.put(barkodNo, response);
    }

    /**
     * Null until onAttach has run.
     */
    public NavigationListener getNavigationListener() {
        return mNavigationListener;
    }

}
