/*
 * Shows one goods-acceptance record, passed in serialized by newInstance, together with its lines
 * filtered by inspection status, and lets a barcode scan open MuayeneHareketDialog for a matching
 * line. onCreate copies the record's geciciGirisId into the shared MuayeneHareketRequest. Each tab
 * selection then sets its durum and calls search, and onSuccess turns the answer into lookup maps
 * and a new list adapter. While no dialog is showing, barkodRecieved resolves a scan through those
 * maps, either by line id or through barcode and product code. The complete button sends a status
 * update whose answer goes to MuayeneDurumRestListener rather than to this fragment.
 */
package com.mirevia.sts.elterminali.modul.muayene.fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.MuayeneEnum;
import com.mirevia.sts.elterminali.modul.muayene.MuayeneHareketDialog;
import com.mirevia.sts.elterminali.modul.muayene.adapter.AdapterMuayeneHareketList;
import com.mirevia.sts.elterminali.modul.muayene.listener.MuayeneDurumRestListener;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.muayene.MuayeneHareketRequest;
import com.mirevia.sts.elterminali.rest.request.muayene.MuayeneRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.muayene.MuayeneBarkodResponse;
import com.mirevia.sts.elterminali.rest.response.muayene.MuayeneHareketResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulBarkodResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.rest.service.MuayeneApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.MenuRendererUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentMuayeneHareket extends BarkodFragment implements RestClientListener {

    private View view;
    /**
     * Maps each barcode string from the loaded barcode lists to its entry. onSuccess adds to it
     * without clearing it, so barcodes from earlier loads still resolve to a product code.
     */
    public HashMap<String, UrunKabulBarkodResponse> barkodResponseMap = new HashMap<>();
    public List<MuayeneHareketResponse> muayeneHareketList = new ArrayList<>();
    public MuayeneBarkodResponse response = new MuayeneBarkodResponse();
    public PopupWindow mPopupWindow;

    /**
     * Carries geciciGirisId from onCreate and the durum of the selected tab; it is reused for
     * every load.
     */
    public MuayeneHareketRequest muayeneHareketRequest = new MuayeneHareketRequest();
    private TabLayout tabLayout;
    private View mProgressContainerView;
    private TextView tvProgressText;

    @BindView(R.id.lyt_parent)
    LinearLayout lyt_parent;
    @BindView(R.id.dosyaNo)
    TextView tvDosyaNo;
    @BindView(R.id.dosyaAdi)
    TextView tvDosyaAdi;
    @BindView(R.id.satinalmaPersonel)
    TextView tvSatinalmaPersonel;
    @BindView(R.id.firmaAdi)
    TextView tvFirmaAdi;
    @BindView(R.id.fiiliTeslimTarihi)
    TextView tvFiiliTeslimTarihi;
    @BindView(R.id.sonTeslimTarihi)
    TextView tvSonTeslimTarihi;
    @BindView(R.id.btnComplete)
    Button btnComplete;

    private AdapterMuayeneHareketList mAdapter;
    private RecyclerView recyclerView;
    /**
     * Holds the last dialog opened by showHareketPopup; barkodRecieved reads it to ignore scans
     * while that dialog is showing.
     */
    public MuayeneHareketDialog muayeneHareketDialog;
    /**
     * Keyed by the line's product code as a string and rebuilt on every successful load. If two
     * lines share a product code, the later one wins.
     */
    private HashMap<String, MuayeneHareketResponse> hareketMapByUrunKodu = new HashMap<>();
    /**
     * Keyed by urunKabulHareketId and rebuilt together with hareketMapByUrunKodu; URUNKABULHAR
     * scans look lines up here.
     */
    private HashMap<Integer, MuayeneHareketResponse> hareketMapById = new HashMap<>();
    public MuayeneHareketResponse popupCurrentHareket = new MuayeneHareketResponse();
    public UrunKabulResponse urunKabulResponse;

    /**
     * The record must have a non-null urunKabulId, because toString is called on it while the
     * arguments are built.
     */
    public static FragmentMuayeneHareket newInstance(UrunKabulResponse urunKabulResponse) {

        FragmentMuayeneHareket fragment = new FragmentMuayeneHareket();
        Bundle args = new Bundle();
        args.putString("urunKabulId", urunKabulResponse.getUrunKabulId().toString());
        args.putSerializable("urunKabul", urunKabulResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so geciciGirisId is already on the request when initTabLayout
        // triggers the first search.
        if (getArguments() != null) {
            urunKabulResponse = new UrunKabulResponse();
            urunKabulResponse = (UrunKabulResponse) getArguments().getSerializable("urunKabul");
            muayeneHareketRequest.setGeciciGirisId(urunKabulResponse.getGeciciGirisId());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_muayene_hareket, container, false);
        // Binding must happen before initViewParameters and the button listener use the bound
        // views.
        ButterKnife.bind(this, view);
        // Both progress views are looked up before initTabLayout, because its first tab calls
        // search, which writes to both of them.
        mProgressContainerView = view.findViewById(R.id.muayene_hareket_list_progress);
        tvProgressText = view.findViewById(R.id.tvProgressText);
        recyclerView = view.findViewById(R.id.recyclerMuayeneHareketView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initTabLayout();
        // The header stays hidden when the fragment was created without arguments, since there is
        // then no record to show.
        lyt_parent.setVisibility(View.GONE);

        if (getArguments() != null) {
            initViewParameters();
            lyt_parent.setVisibility(View.VISIBLE);
        }

        // Set after the tabs exist, so the first tab's selection during initTabLayout does not
        // reach it; that first load comes from the explicit call there.
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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
                // The request names the record by both urunKabulId and geciciGirisId. The reply
                // goes to a MuayeneDurumRestListener built around this fragment, and no response
                // class is passed.
                MuayeneRequest request = new MuayeneRequest();
                request.setUrunKabulId(urunKabulResponse.getUrunKabulId());
                request.setGeciciGirisId(urunKabulResponse.getGeciciGirisId());
                RetrofitUtil.request(RetrofitUtil.createService(MuayeneApi.class).setDurum(request), new MuayeneDurumRestListener(FragmentMuayeneHareket.this), null);
                showContainerView("Muayene Durumu Güncelleniyor");
            }
        });

        return view;
    }


    private void initViewParameters() {
        tvDosyaNo.setText(urunKabulResponse.getDosyaNo());
        tvDosyaAdi.setText(urunKabulResponse.getDosyaAdi());
        tvSatinalmaPersonel.setText(urunKabulResponse.getSatinalmaPersonel());
        tvFirmaAdi.setText(urunKabulResponse.getFirmaAdi());
        tvFiiliTeslimTarihi.setText(DateUtil.dateToString(urunKabulResponse.getFiiliTeslimTarihi()));
        tvSonTeslimTarihi.setText(DateUtil.dateToString(urunKabulResponse.getSonTeslimTarihi()));
    }

    private void initTabLayout() {

        tabLayout = view.findViewById(R.id.tabs);

        boolean firstTime = true;
        // Adds one tab per entry of getMuayeneHareketList, in its iteration order. Only the first
        // tab is selected and loaded here, and an empty map means no tabs and no load.
        for (Map.Entry<String, MuayeneEnum> entry : MenuRendererUtil.getMuayeneHareketList().entrySet()) {
            if (firstTime) {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()), true);
                getUrunKabulHareketListByTab(entry.getKey());
                firstTime = false;
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()));
            }

        }
    }

    private void getUrunKabulHareketListByTab(String tabName) {
        // Tab text is matched against three enum messages. Unmatched text keeps the previous
        // durum, and the search still runs.
        if (tabName.equals(MuayeneEnum.MUAYENE.getMessage())) {

            muayeneHareketRequest.setDurum("MUAYENE");

        } else if (tabName.equals(MuayeneEnum.UYGUN.getMessage())) {

            muayeneHareketRequest.setDurum("UYGUN");

        } else if (tabName.equals(MuayeneEnum.DEGISECEK.getMessage())) {

            muayeneHareketRequest.setDurum("DEGISECEK");
        }

        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Muayene Hareket Listesi");
        }

        search();
    }

    public void search() {
        // The MuayeneBarkodResponse answer arrives in onSuccess or in one of the error callbacks
        // of this fragment.
        RetrofitUtil.request(RetrofitUtil.createService(MuayeneApi.class).getMuayeneHareketList(muayeneHareketRequest), this, MuayeneBarkodResponse.class);
        showContainerView("Muayene Hareket Listesi Yükleniyor");

        // The public list and response are reset to empty objects here, and onSuccess replaces
        // them with the new answer's data.
        muayeneHareketList = new ArrayList<MuayeneHareketResponse>();
        response = new MuayeneBarkodResponse();
    }

    @Override
    public void barkodRecieved(String data) {
        // Any exception in decoding, lookup or opening the dialog, including a decoded barcode
        // whose type is null, is caught below, and the scan then ends with no message.
        try {
            // A scan is ignored while the dialog is showing. There is no dialog yet while no row
            // has been shown.
            if (muayeneHareketDialog != null && muayeneHareketDialog.isShowing()) {
                return;
            } else {
                MuayeneHareketResponse hareketResp;

                // The decoded type, id and barcode string are what the two lookups below use.
                BarkodResponse brkdResponse = BarkodUtil.decode(data);

                // A URUNKABULHAR barcode looks up the line by its id. Any other type goes through
                // the barcode and product-code lookup. Either way a line not found is reported.
                if (brkdResponse.getBarkodType().equals(BarkodTypeEnum.URUNKABULHAR)) {
                    hareketResp = hareketMapById.get(brkdResponse.getId());
                } else {
                    hareketResp = findHareketByBarkod(brkdResponse);
                }
                showHareketPopup(hareketResp);
            }
        } catch (Exception e) {
        }
    }

    private MuayeneHareketResponse findHareketByBarkod(BarkodResponse brkdResponse) {
        // The scanned barcode is first looked up among the barcodes of the loaded record, and a
        // hit gives the product code used to find the line. For example, a barcode mapped to
        // urunKodu 42 returns hareketMapByUrunKodu.get("42").
        UrunKabulBarkodResponse urunKabulBarkodResp = barkodResponseMap.get(brkdResponse.getBarkod());
        MuayeneHareketResponse hareketResp;

        if (urunKabulBarkodResp != null) {
            hareketResp = hareketMapByUrunKodu.get(urunKabulBarkodResp.getUrunKodu().toString());
        } else {
            // Without a barcode hit, only a URUN barcode can still match, by using its decoded id
            // as the product code. Any other type yields null, which showHareketPopup reports.
            if (brkdResponse.getBarkodType().equals(BarkodTypeEnum.URUN)) {
                hareketResp = hareketMapByUrunKodu.get(brkdResponse.getId().toString());
            } else {
                hareketResp = null;
            }
        }
        return hareketResp;
    }

    public void showHareketPopup(MuayeneHareketResponse hareketResp) {

        if (hareketResp == null) {
            GuiUtil.showMessage(getContext(), "Barkoda tanımlı ürün bulunamadı");
            return;
        }

        // A new dialog is made for each found line and kept in muayeneHareketDialog, which
        // barkodRecieved checks so that further scans are blocked while it shows.
        muayeneHareketDialog = new MuayeneHareketDialog(getActivity(), hareketResp, urunKabulResponse, this);
        muayeneHareketDialog.showIslemPopup(hareketResp);
    }

    public void hideContainerView() {
        mProgressContainerView.setVisibility(View.GONE);
    }

    private void showContainerView(String message) {
        mProgressContainerView.setVisibility(View.VISIBLE);
        tvProgressText.setText(message);
    }

    private void displayListUrunKabulHareket(List<MuayeneHareketResponse> muayeneHareketResponseList, List<UrunKabulBarkodResponse> barkodList) {

        mAdapter = new AdapterMuayeneHareketList(getActivity(), muayeneHareketResponseList, urunKabulResponse, barkodList, this);
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    public void onSuccess(Object data) {
        hideContainerView();

        DataUtil.checkData(getContext(), data, "İkmal kontrol listesi yüklenemiyor");

        // Only non-null data rebuilds the maps and the list; on null, the rows from the previous
        // load stay on screen.
        if (data != null) {

            response = (MuayeneBarkodResponse) data;
            muayeneHareketList = response.getHareketList();

            // Both line maps are replaced rather than cleared, so each reflects only the current
            // tab's lines, while barkodResponseMap below is added to instead.
            hareketMapByUrunKodu = new HashMap<>();
            hareketMapById = new HashMap<>();

            for (MuayeneHareketResponse hareketResp : muayeneHareketList) {
                hareketMapByUrunKodu.put(hareketResp.getUrunKodu().toString(), hareketResp);
                hareketMapById.put(hareketResp.getUrunKabulHareketId(), hareketResp);
            }

            for (UrunKabulBarkodResponse ubResp : response.getBarkodList()) {
                barkodResponseMap.put(ubResp.getBarkod(), ubResp);
            }

            // A new adapter, given the barcode list and this fragment along with the lines,
            // replaces the old one on every successful load.
            displayListUrunKabulHareket(muayeneHareketList, response.getBarkodList());
        }
    }

    @Override
    public void onError(RestError restError) {
        restCallError(restError.getMessage());
    }

    @Override
    public void onFailure(Throwable t) {
        restCallError(t.getMessage());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        restCallError(restError.getMessage());
    }

    /**
     * All three error callbacks end here. The progress view is hidden and the message from the
     * error or exception is shown, while the list from the last load stays in place.
     */
    private void restCallError(String message) {
        hideContainerView();
        GuiUtil.showMessage(getContext(), message);
    }

    @Override
    public void openBarkodGirisPopup(String data) {

    }

}
