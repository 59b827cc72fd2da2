/*
 * Shows the list of product acceptance records returned by a REST service, and lets the user
 * filter it or open one record by scanning its barcode. onCreateView binds the views, wires the
 * search panel buttons and calls search() once with an empty request. search() sends the current
 * urunKabulRequest and shows the progress container. The RestClientListener callbacks then hide
 * the progress container and rebuild the adapter. A successful result also fills urunKabulMap,
 * which barkodRecieved uses to turn a scanned id into a record and open its movement list
 * fragment.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.fragment;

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

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.urunkabul.adapter.AdapterUrunKabulList;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.urunkabul.UrunKabulRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulResponse;
import com.mirevia.sts.elterminali.rest.service.UrunKabulApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class FragmentUrunKabulList extends BarkodFragment implements RestClientListener {

    private AdapterUrunKabulList mAdapter;
    private RecyclerView recyclerView;
    private View mProgressContainerView;
    private LinearLayout llSearchPanel;
    private Button btnSearchUrunKabul;
    private Button btnPanelKapat;
    private Button btnSubmitSearch;
    private EditText eTVergiNo;
    private EditText eTFirmaAdi;
    private EditText eTDosyaNo;
    /**
     * Starts with no filter set, so the first search() from onCreateView asks for the list without
     * any filter.
     */
    private UrunKabulRequest urunKabulRequest = new UrunKabulRequest();
    private LinearLayout textViewLayout;
    private LinearLayout urunKabulLayout;
    private TabLayout tabLayout;

    /**
     * Keyed by getUrunKabulId(); this class only adds or overwrites entries, so records from every
     * successful search stay available for barcode lookup.
     */
    private HashMap<Integer, UrunKabulResponse> urunKabulMap = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view to its
        // container.
        View rootView = inflater.inflate(R.layout.fragment_urun_kabul_list, null);

        textViewLayout = rootView.findViewById(R.id.textViewLayout);
        urunKabulLayout = rootView.findViewById(R.id.urunKabulLayout);
        mProgressContainerView = rootView.findViewById(R.id.urunkabul_list_progress_container);

        // urun kabul listesi olusturuluyor
        recyclerView = rootView.findViewById(R.id.recyclerView);
        // The LinearLayoutManager gives a single vertical list; without a layout manager the
        // RecyclerView shows no items.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        llSearchPanel = rootView.findViewById(R.id.llSearchPanel);
        btnSearchUrunKabul = rootView.findViewById(R.id.btnSearchUrunKabul);
        btnPanelKapat = rootView.findViewById(R.id.btnPanelKapat);
        btnSubmitSearch = rootView.findViewById(R.id.btnSubmitSearch);
        eTVergiNo = rootView.findViewById(R.id.eTVergiNo);
        eTFirmaAdi = rootView.findViewById(R.id.eTFirmaAdi);
        eTDosyaNo = rootView.findViewById(R.id.eTDosyaNo);

        // urun kabul listesinde search panel acilip kapatiliyor
        btnSearchUrunKabul.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSearchPanel.setVisibility(View.VISIBLE);
            }
        });
        btnPanelKapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llSearchPanel.setVisibility(View.GONE);
            }
        });

        // urun kabul listesi REST servisinde filtreleme yapma islemi submit ediyor
        btnSubmitSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // yeni bir urun kabul listesi request yaratiliyor
                urunKabulRequest = new UrunKabulRequest();

                // urun kabul search panelden alinan bilgilere gore ayarlaniyor
                if (StringUtils.isNotEmpty(eTVergiNo.getText().toString())) {
                    urunKabulRequest.setVergiNo(eTVergiNo.getText().toString());
                }
                if (StringUtils.isNotEmpty(eTFirmaAdi.getText().toString())) {
                    urunKabulRequest.setFirmaAdi(eTFirmaAdi.getText().toString());
                }
                if (StringUtils.isNotEmpty(eTDosyaNo.getText().toString())) {
                    urunKabulRequest.setDosyaNo(eTDosyaNo.getText().toString());
                }

                // search panel kapatilip, urun kabul REST servisini calistiriyor
                llSearchPanel.setVisibility(View.GONE);
                search();
            }
        });

        // This uses the framework ActionBar, which is null when the activity has none, so the
        // title is set only when one exists.
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Urun Kabul");
        }

        // Servislere istek atilmasi
        search();

        // rootView olusturulan fragment ekrani donuluyor
        return rootView;
    }

    /**
     * urun kabul listesi icin REST servisini cagiriyor
     */
    private void search() {
        // Sends the current urunKabulRequest. The result comes back to exactly one of onSuccess,
        // onError, onFailure or onBusinessLogic, each of which hides the progress container shown
        // below.
        RetrofitUtil.request(RetrofitUtil.createService(UrunKabulApi.class)
				.getUrunKabulList(urunKabulRequest) // parametrelere gore ayarlanmis request
                , this // bu class REST servis sonucuna gore islem yapabilmek icin
                , UrunKabulResponse.class); // REST servisten bu tipte data bekleniyor

        // REST Servis cagri baslatildiginda progress containter goruntuleniyor
        mProgressContainerView.setVisibility(View.VISIBLE);
    }

    /**
     * REST servis donus islemlerinde progress container hide ediliyor
     */
    private void hideContainerView() {
        mProgressContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object data) {
        // The progress container is hidden before the isAdded check, so it is cleared even when
        // the fragment has already left the screen.
        hideContainerView();
        // Servisten donum yapilmadan fragment uzerinde cikilmis ise
        if (!isAdded()) {
            return;
        }

        // urun kabulL REST servisi donus datasi kontrol ediliyor
        if (data == null) {
            Log.e("ElTerminali", "Urun kabul listesi yukleme hatasi; data bos");
            showMessage("Urun kabul Listesi yüklenemiyor");
        } else {
            Log.d("ElTerminali", "Urun kabul listesi yukleme basarili");

            // data List<UrunKablReponse> tipindedir
            List<UrunKabulResponse> urunKabulList = (List<UrunKabulResponse>) data;

            for (UrunKabulResponse urunKabulResponse : urunKabulList ) {
                // If two records share an id, the later one in the list replaces the earlier one
                // in the map.
                urunKabulMap.put(urunKabulResponse.getUrunKabulId(), urunKabulResponse);
            }

            displayListUrunKabul(urunKabulList);
        }
    }

    /**
     * A new adapter is created on every call, so the shown list is replaced as a whole rather than
     * merged. Passing an empty list clears the screen.
     */
    private void displayListUrunKabul(final List<UrunKabulResponse> urunKabulList) {
        final MainActivity mainActivity = (MainActivity) getActivity();
        mAdapter = new AdapterUrunKabulList(mainActivity, urunKabulList, true);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterUrunKabulList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, UrunKabulResponse obj, int pos) {

            }
        });
    }

    @Override
    public void onError(RestError restError) {
        // On an error, an empty list is shown instead of the previous one, so stale rows do not
        // remain after a failed search.
        hideContainerView();
        // Servisten donum yapilmadan fragment uzerinde cikilmis ise
        if (!isAdded()) {
            return;
        }
        Log.e("ElTerminali", "Urun kabul listesi yukleme hatasi; rest error code : " + restError.getCode() + restError.getDescription());
        showMessage("Urun kabul Listesi yüklenemiyor" + restError.getCode() + restError.getDescription());

        // listeye bosyere gonderiliyor
        displayListUrunKabul(new ArrayList<UrunKabulResponse>());
    }

    @Override
    public void onFailure(Throwable throwable) {
        hideContainerView();
        // Servisten donum yapilmadan fragment uzerinde cikilmis ise
        if (!isAdded()) {
            return;
        }
        Log.e("ElTerminali", "Urun kabul listesi yukleme hatasi");
        showMessage("Urun kabul Listesi yüklenemiyor" + throwable.getMessage());

        // listeye bosyere gonderiliyor
        displayListUrunKabul(new ArrayList<UrunKabulResponse>());
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        // Unlike the other callbacks, this one has no isAdded check and leaves the current list as
        // it is; it only hides the progress and shows the code and description.
        hideContainerView();
        showMessage(restError.getCode() + " " + restError.getDescription());
    }

    @Override
    public void barkodRecieved(String barkod) {
        // An empty message means the barcode was handled. For example, a URUNKABUL barcode with id
        // 42 that is present in urunKabulMap opens the movement list, and no message is shown.
        String message = "";
        BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
        if (barkodResponse.getBarkodType() != null) {
            switch (barkodResponse.getBarkodType()) {
                case URUNKABUL:
                    // The lookup only succeeds for ids loaded by an earlier successful search.
                    // Otherwise the user is told that no product is defined for the barcode.
                    UrunKabulResponse urunKabulResponse = urunKabulMap.get(barkodResponse.getId());
                    if (urunKabulResponse != null) {
                        FragmentUrunKabulHareketList fragmentUrunKabulHareketList =
                                FragmentUrunKabulHareketList.newInstance(urunKabulResponse);
                        ((MainActivity) requireActivity()).openFragmentWithNavBack(fragmentUrunKabulHareketList, "Ürün Kabul Hareket Listesi");
                    } else {
                        message = "Barkoda tanımlı ürün bulunamadı";
                    }
                    break;
                default:
                    message = "Barkod tipi uygun değil";
                    break;
            }
        } else {
            message = "Barkod uyumlu değil";
        }

        if (!message.equals("")) {
            showMessage(message);
        }
    }

    @Override
    public void openBarkodGirisPopup(String barkodHataMsg) {

    }
}
