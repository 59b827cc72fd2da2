/*
 * Lists goods-acceptance records awaiting inspection and lets a scanned record barcode open that
 * record's detail screen. Every load goes through one shared MuayeneRequest. The tab listener
 * changes only its durum, while the search panel replaces it with a fresh request that carries the
 * durum of the selected tab plus any non-empty filter fields, and both then call search. The REST
 * answer comes back to this fragment's RestClientListener methods, which hide the progress view,
 * fill urunKabulMap and rebuild the list adapter. barkodRecieved reads that map, so a scan can
 * open only a record that some earlier load returned.
 */
package com.mirevia.sts.elterminali.modul.muayene.fragment;

import android.app.ActionBar;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.MuayeneEnum;
import com.mirevia.sts.elterminali.modul.urunkabul.adapter.AdapterUrunKabulList;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.muayene.MuayeneRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.rest.service.MuayeneApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.MenuRendererUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FragmentMuayene extends BarkodFragment implements RestClientListener {

    private View view;
    private TabLayout tabLayout;
    private View mProgressContainerView;
    private AdapterUrunKabulList mAdapter;
    private RecyclerView recyclerView;
    private LinearLayout llSearchPanel;
    private Button btnSearchUrunKabul;
    private Button btnSubmitSearch;
    private Button btnPanelKapat;
    private EditText eTFirmaAdi;
    private EditText eTVergiNo;
    private EditText eTDosyaNo;
    /**
     * Shared by tab selection and the search panel. It starts with durum MUAYENE, and after a
     * search it keeps its filter fields when the user switches tabs, because getMuayeneListByTab
     * overwrites only durum.
     */
    private MuayeneRequest muayeneRequest = new MuayeneRequest();
    /**
     * Keyed by urunKabulId and filled on every successful load without being cleared here, so
     * records from earlier tabs or searches stay reachable by scan. A repeated id keeps the newest
     * record.
     */
    private Map<Integer, UrunKabulResponse> urunKabulMap = new HashMap<>();

    public FragmentMuayene() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_muayene, null);

        // Must be looked up before initTabLayout, because selecting the first tab there already
        // calls search, which shows this view.
        mProgressContainerView = view.findViewById(R.id.urunkabul_list_progress_container);

        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Sets a starting durum in case the first tab's text matches neither enum message, since
        // getMuayeneListByTab then leaves durum unchanged.
        muayeneRequest.setDurum("MUAYENE");
        initTabLayout();

        llSearchPanel = view.findViewById(R.id.llSearchPanel);
        btnSearchUrunKabul = view.findViewById(R.id.btnSearchUrunKabul);
        btnPanelKapat = view.findViewById(R.id.btnPanelKapat);
        btnSubmitSearch = view.findViewById(R.id.btnSubmitSearch);
        eTVergiNo = view.findViewById(R.id.eTVergiNo);
        eTFirmaAdi = view.findViewById(R.id.eTFirmaAdi);
        eTDosyaNo = view.findViewById(R.id.eTDosyaNo);

        btnSearchUrunKabul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSearchPanel.setVisibility(View.VISIBLE);
            }
        });

        btnPanelKapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llSearchPanel.setVisibility(View.GONE);
            }
        });

        btnSubmitSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new request drops any filters from the previous search, so only the fields
                // filled in now are sent.
                muayeneRequest = new MuayeneRequest();
                // Tab position 0 maps to MUAYENE and 1 maps to DEGISECEK; any other position
                // leaves durum unset on the new request.
                if(tabLayout.getSelectedTabPosition() == 0){
                    muayeneRequest.setDurum("MUAYENE");
                }else if(tabLayout.getSelectedTabPosition() == 1){
                    muayeneRequest.setDurum("DEGISECEK");
                }
                // Empty fields are left unset rather than sent as empty strings, so an empty form
                // searches by durum alone.
                if (StringUtils.isNotEmpty(eTVergiNo.getText().toString())) {
                    muayeneRequest.setVergiNo(eTVergiNo.getText().toString());
                }
                if (StringUtils.isNotEmpty(eTFirmaAdi.getText().toString())) {
                    muayeneRequest.setFirmaAdi(eTFirmaAdi.getText().toString());
                }
                if (StringUtils.isNotEmpty(eTDosyaNo.getText().toString())) {
                    muayeneRequest.setDosyaNo(eTDosyaNo.getText().toString());
                }
                llSearchPanel.setVisibility(View.GONE);
                search();
            }
        });

        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Muayene");
        }

        // Registered after initTabLayout has added and selected the first tab, so that initial
        // selection does not reach this listener; the first load comes from the explicit call
        // inside initTabLayout instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getMuayeneListByTab(tab.getText().toString());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        return view;
    }

    /**
     * Adds one tab per entry of the map from getMuayeneCategories, in its iteration order, and
     * loads the list for the first tab only. An empty map gives no tabs and no initial load.
     */
    private void initTabLayout() {
        tabLayout = view.findViewById(R.id.tabs);

        boolean firstTime = true;
        for (Map.Entry<String, MuayeneEnum> entry : MenuRendererUtil.getMuayeneCategories().entrySet()) {
            if (firstTime) {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()), true);
                getMuayeneListByTab(entry.getKey());
                firstTime = false;
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()));
            }
        }
    }

    private void getMuayeneListByTab(String tabName) {

        // Tab text is compared with the enum messages. Text that matches neither keeps the current
        // durum, and the search below still runs.
        if (tabName.equals(MuayeneEnum.MUAYENE.getMessage())) {
            muayeneRequest.setDurum("MUAYENE");
        } else if (tabName.equals(MuayeneEnum.DEGISECEK.getMessage())) {
            muayeneRequest.setDurum("DEGISECEK");
        }

        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Muayene Listesi");
        }

        search();
    }

    /**
     * Sends the current request with this fragment as listener and UrunKabulResponse as the item
     * class, then shows the progress view until one of the callbacks hides it.
     */
    private void search() {
        RetrofitUtil.request(RetrofitUtil.createService(MuayeneApi.class).getMuayeneList(muayeneRequest), this, UrunKabulResponse.class);
        mProgressContainerView.setVisibility(View.VISIBLE);
    }

    private void hideContainerView() {
        mProgressContainerView.setVisibility(View.GONE);
    }


    @Override
    public void onSuccess(Object data) {
        // Hidden before the isAdded check, so the spinner is cleared even when the fragment is no
        // longer attached and the rest of the method is skipped.
        hideContainerView();

        if (!isAdded()) {
            return;
        }

        if (data == null) {
            Log.e("ElTerminali", "Muayene listesi yukleme hatasi; data bos");
            Toast.makeText(getActivity(), "Muayene Listesi yüklenemiyor", Toast.LENGTH_SHORT).show();
            return;
        }

        Log.d("ElTerminali", "Muayene listesi yukleme basarili");

        // The data is treated as a list of UrunKabulResponse, the item class passed to
        // RetrofitUtil.request in search.
        List<UrunKabulResponse> urunKabulResponseList = (List<UrunKabulResponse>) data;

        for (UrunKabulResponse entry : urunKabulResponseList) {
            urunKabulMap.put(entry.getUrunKabulId(), entry);
        }

        displayListUrunKabul(urunKabulResponseList);
    }

    private void displayListUrunKabul(List<UrunKabulResponse> urunKabulResponseList) {
        // A new adapter is built for every load and replaces the old one. The click listener set
        // below is empty, so in this fragment a record's details open from barkodRecieved, not
        // from a row tap.
        mAdapter = new AdapterUrunKabulList((MainActivity) getActivity(), urunKabulResponseList, false);
        recyclerView.setAdapter(mAdapter);

        //Default Click Method
        mAdapter.setOnItemClickListener(new AdapterUrunKabulList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, UrunKabulResponse obj, int pos) {
            }
        });
    }

    @Override
    public void onError(RestError restError) {
        hideContainerView();

        if (!isAdded()) {
            return;
        }

        Log.e("ElTerminali", "Muayene listesi yukleme hatasi; rest error code : " + restError.getCode() + restError.getDescription());
        Toast.makeText(getActivity(), "Muayene Listesi yüklenemiyor" + restError.getCode() + restError.getDescription(), Toast.LENGTH_LONG).show();
        // An empty list replaces whatever rows were shown, so results from an earlier load do not
        // stay on screen after a failed one.
        displayListUrunKabul(new ArrayList());
    }

    @Override
    public void onFailure(Throwable t) {
        hideContainerView();

        if (!isAdded()) {
            return;
        }

        Log.e("ElTerminali", "Muayene listesi yukleme hatasi");
        Toast.makeText(getActivity(), "Muayene Listesi yüklenemiyor" + t.getMessage(), Toast.LENGTH_LONG).show();
        displayListUrunKabul(new ArrayList());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        hideContainerView();

        if (!isAdded()) {
            return;
        }

        // Unlike onError and onFailure, a business-logic error only shows its code and
        // description, and the list from the last load stays on screen.
        Toast.makeText(getActivity(), restError.getCode() + " " + restError.getDescription(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void barkodRecieved(String data) {
        BarkodResponse barkodResp = BarkodUtil.decode(data);
        // Stays empty unless the barcode type is something other than URUNKABUL, so an unknown
        // record id and a null type both pass without any message.
        String barkodMessage = "";

        if (barkodResp.getBarkodType() != null) {
            switch (barkodResp.getBarkodType()) {
                case URUNKABUL:
                    // Only records already in urunKabulMap can be opened; an id that no load
                    // returned is ignored without a message.
                    UrunKabulResponse obj = urunKabulMap.get(barkodResp.getId());
                    if (obj != null) {
                        // The detail screen gets the stored response as its argument, and
                        // openFragmentWithNavBack receives the list title along with it.
                        FragmentMuayeneHareket fragment = FragmentMuayeneHareket.newInstance(obj);
                        ((MainActivity) getActivity()).openFragmentWithNavBack(fragment, "Muayene Listesi");
                    }
                    break;
                default:
                    barkodMessage = "Barkod tipi uygun değil";
                    break;
            }
        }

        if (!barkodMessage.equals("")) {
            Toast.makeText(getActivity(), barkodMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openBarkodGirisPopup(String data) {

    }

}
