/*
 * Shows one distribution work order's lines and lets the user start it, finish it and open a
 * line's detail screen by tapping a row or scanning a barcode. Each onResume reloads the order by
 * the id read from the fragment arguments, and that response drives the info panel, the adapter
 * rows and which of the two buttons is visible. A scan is first matched against the rows already
 * loaded, and a search request is sent only when nothing matches; its result then opens the
 * matching row, is inserted at the top of the list, or is reported as not found. All four server
 * calls share one lazily created API instance and one cached listener each, and the progress
 * container is shown before every call and hidden in every callback.
 */
package com.mirevia.sts.elterminali.modul.dagitim.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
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
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.modul.dagitim.adapter.DagitimHareketAdapter;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.dagitim.DagitimHareketUrunRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.dagitim.DagitimHareketResponse;
import com.mirevia.sts.elterminali.rest.response.dagitim.DagitimResponse;
import com.mirevia.sts.elterminali.rest.service.DagitimApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The host must be a MainActivity, because onAttach casts the context to it and detail screens are
 * pushed through it.
 */
public class FragmentDagitimView extends BarkodFragment implements OnItemClickListener {

    private static final String TAG = "FragmentDagitimView";

    /**
     * Argument key under which newInstance stores the work order id and getArgs reads it back.
     */
    private static final String ISEMRI = "ISEMRI";

    @BindView(R.id.dagitim_kalem_adet)
    TextView mKalemAdet;
    @BindView(R.id.dosyaAdi)
    TextView mDosyaAdi;
    @BindView(R.id.urun_listesi_progress_container)
    View progressContainer;
    @BindView(R.id.dagitim_basla_button)
    Button mBaslaButton;
    @BindView(R.id.dagitim_bitir_button)
    Button mBitirButton;
    @BindView(R.id.recyclerKalemView)
    RecyclerView mRecyclerView;

    /**
     * Set in onAttach and used only to open the detail fragment with back navigation.
     */
    private MainActivity mainActivity;
    private DagitimHareketAdapter dagitimAdapter;
    private List<DagitimHareketResponse> tamamlananList = new ArrayList<>();

    /**
     * Last loaded work order. It is null until the first load succeeds, and while it is null both
     * buttons stay hidden and scans and taps are ignored without a message. Its status is changed
     * locally after start or finish succeeds, without a reload.
     */
    private DagitimResponse dagitimResponse;
    /**
     * Work order id from the arguments; it is sent with every request and copied onto each line
     * that is opened in the detail screen.
     */
    private Integer depoIslemId;
    private DagitimApi dagitimApi;
    /**
     * Each listener is created on first use by its initListener method and reused for later calls
     * of the same kind.
     */
    private RestClientListener mGetDagitimDepoIslemListener;
    private RestClientListener mDagitimBaslaListener;
    private RestClientListener mDagitimBitirListener;
    private RestClientListener mUrunSearchListener;

    @Override
    public void barkodRecieved(String barkodData) {
        // Scans are handled only while the order is started; otherwise canModifyDagitim shows the
        // reason, or nothing if no order is loaded yet.
        if (canModifyDagitim()) {
            BarkodResponse barkodResponse = BarkodUtil.decode(barkodData);
            // Both product barcode types go through the same path. A decoded type not listed in
            // this chain is ignored.
            if (BarkodTypeEnum.URUN.equals(barkodResponse.getBarkodType()) || BarkodTypeEnum.ALTURUN.equals(barkodResponse.getBarkodType())) {
                // The decoded id is compared with each loaded row's product code, and the first
                // matching row is opened without contacting the server.
                for (DagitimHareketResponse dagitimHareketResponse : dagitimAdapter.getItems()) {
                    if (dagitimHareketResponse.getUrunKodu() != null && dagitimHareketResponse.getUrunKodu().equals(barkodResponse.getId())) {
                        openFragmentDagitimInfoView(dagitimHareketResponse);
                        return;
                    }
                }
                // No row matched, so the server is asked to find the line by product code within
                // this work order.
                DagitimHareketUrunRequest dagitimHareketUrunRequest = new DagitimHareketUrunRequest();
                dagitimHareketUrunRequest.setUrunKodu(barkodResponse.getId());
                dagitimHareketUrunSearch(dagitimHareketUrunRequest);

            } else if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {
                for (DagitimHareketResponse dagitimHareketResponse : dagitimAdapter.getItems()) {
                    // Location barcodes are matched locally by the area name taken from the raw
                    // barcode text, while the server search below uses the decoded id instead.
                    if (dagitimHareketResponse.getPerakendeLokasyon() != null && dagitimHareketResponse.getPerakendeLokasyon().equals(BarkodUtil.getFizikselAlanAdi(barkodData))) {
                        openFragmentDagitimInfoView(dagitimHareketResponse);
                        return;
                    }
                }
                DagitimHareketUrunRequest dagitimHareketUrunRequest = new DagitimHareketUrunRequest();
                dagitimHareketUrunRequest.setFizikselAlanId(barkodResponse.getId());
                dagitimHareketUrunSearch(dagitimHareketUrunRequest);
            } else if (BarkodTypeEnum.URUNKABULHAR.equals(barkodResponse.getBarkodType())) {
                for (DagitimHareketResponse dagitimHareketResponse : dagitimAdapter.getItems()) {
                    // Here the decoded id is compared with each row's receipt movement id.
                    if (dagitimHareketResponse.getUrunKabulHareketId() != null && dagitimHareketResponse.getUrunKabulHareketId().equals(barkodResponse.getId())) {
                        openFragmentDagitimInfoView(dagitimHareketResponse);
                        return;
                    }
                }
                DagitimHareketUrunRequest dagitimHareketUrunRequest = new DagitimHareketUrunRequest();
                dagitimHareketUrunRequest.setHareketId(barkodResponse.getId());
                dagitimHareketUrunSearch(dagitimHareketUrunRequest);
            } else if (BarkodTypeEnum.NONE.equals(barkodResponse.getBarkodType())) {
                // A barcode of unknown type is not matched locally; its raw text is sent unchanged
                // for the server to resolve.
                DagitimHareketUrunRequest dagitimHareketUrunRequest = new DagitimHareketUrunRequest();
                dagitimHareketUrunRequest.setBarkod(barkodData);
                dagitimHareketUrunSearch(dagitimHareketUrunRequest);
            }
        }
    }

    /**
     * Stores the work order id in the arguments. putInt takes an int, so a null id fails on
     * unboxing here.
     */
    public static FragmentDagitimView newInstance(Integer dagitimIsemri) {
        FragmentDagitimView fragment = new FragmentDagitimView();
        Bundle args = new Bundle();
        args.putInt(ISEMRI, dagitimIsemri);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mainActivity = (MainActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dagitim_view, container, false);
        // Views must be bound before initViews runs, since it uses the bound RecyclerView and
        // buttons.
        ButterKnife.bind(this, v);
        getArgs();
        initViews();
        return v;
    }

    private void getArgs() {
        DataUtil.requireNonNull(getArguments());
        // Bundle.getInt returns 0 when the key is absent, so depoIslemId is never null after this
        // line.
        depoIslemId = getArguments().getInt(ISEMRI);
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself is passed as the click listener, so row taps arrive in onItemClick.
        dagitimAdapter = new DagitimHareketAdapter(requireContext(), this);
        mRecyclerView.setAdapter(dagitimAdapter);
        // When dagitimResponse is still null, for example on first creation, this hides both
        // buttons until the load finishes.
        setButtonVisibility();
    }

    @OnClick(R.id.dagitim_basla_button)
    public void onBaslaButtonClicked() {
        dagitimiBaslat();
    }

    @OnClick(R.id.dagitim_bitir_button)
    public void onBitirButtonClicked() {
        dagitimiBitir();
    }


    /**
     * Start is shown only for an ATANMIS order. Finish is shown only for a BASLADI order whose
     * adapter reports isDagitimYapildi. Every other case, including no order yet, hides both. For
     * example, a started order with isDagitimYapildi false shows neither button.
     */
    private void setButtonVisibility() {
        if (dagitimResponse == null) {
            mBaslaButton.setVisibility(View.GONE);
            mBitirButton.setVisibility(View.GONE);
        } else if (DepoIslemDurumEnum.ATANMIS.equals(dagitimResponse.getDepoIslemDurumEnum())) {
            mBaslaButton.setVisibility(View.VISIBLE);
            mBitirButton.setVisibility(View.GONE);

        } else {
            mBaslaButton.setVisibility(View.GONE);
            mBitirButton.setVisibility(View.GONE);
            if (DepoIslemDurumEnum.BASLADI.equals(dagitimResponse.getDepoIslemDurumEnum()) && dagitimAdapter.isDagitimYapildi()) {
                mBitirButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The order is reloaded on every resume, so coming back from the detail screen refreshes
        // the list from the server.
        getDagitimDepoIslem();
    }

    private void showProgress(boolean visible) {
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onItemClick(int position) {
        // Row taps pass the same state check as scans.
        if (canModifyDagitim()) {
            openFragmentDagitimInfoView(dagitimAdapter.getItem(position));
        }
    }

    /**
     * Fills the header from dagitimResponse. The line count is left unchanged when its list is
     * null. It is called again after a search adds a row, and the count is read from
     * dagitimResponse's list.
     */
    private void initInfoPanel() {
        mDosyaAdi.setText(StringUtil.mergeInfoWithTitle("Dosya Adı", dagitimResponse.getDosyaAdi()));
        if (dagitimResponse.getDagitimHareketResponseList() != null)
            mKalemAdet.setText(StringUtil.mergeInfoWithTitle("Kalem Adedi", String.valueOf(dagitimResponse.getDagitimHareketResponseList().size())));
    }

    private void initListenerGetDagitimDepoIslem() {
        if (mGetDagitimDepoIslemListener == null) {
            mGetDagitimDepoIslemListener = new RestClientListener() {
                @Override
                public void onSuccess(Object outcome) {
                    showProgress(false);
                    // Progress is hidden first, and the remaining UI work is skipped when the
                    // fragment is no longer attached.
                    if (!isAdded()) return;
                    // Replaces the cached order entirely, so any local status set by start or
                    // finish is overwritten with the server's value.
                    dagitimResponse = (DagitimResponse) outcome;
                    initInfoPanel();
                    // The adapter is refilled with the order's lines, and button visibility is
                    // recomputed because it depends on both the status and the adapter.
                    dagitimAdapter.setItems(dagitimResponse.getDagitimHareketResponseList());
                    setButtonVisibility();
                }

                @Override
                public void onError(RestError restError) {
                    showProgress(false);
                    showMessage("Dağıtım Listesi Yüklenemedi");
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showProgress(false);
                    showMessage(throwable.getMessage());
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showProgress(false);
                    showMessage(restError.getMessage());
                }
            };
        }
    }

    private void initListenerDagitimBasla() {
        if (mDagitimBaslaListener == null) {
            mDagitimBaslaListener = new RestClientListener() {
                @Override
                public void onSuccess(Object outcome) {
                    showProgress(false);
                    if (!isAdded()) return;
                    // The status is set to BASLADI locally instead of reloading. From then on
                    // scans and taps are accepted and Start is hidden, while Finish appears only
                    // once the adapter reports isDagitimYapildi.
                    dagitimResponse.setDepoIslemDurumEnum(DepoIslemDurumEnum.BASLADI);
                    setButtonVisibility();
                    showMessage("Dağıtıma Başlayabilirsiniz.");
                }

                @Override
                public void onError(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showMessage(throwable.getMessage());
                    showProgress(false);
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }
            };
        }
    }

    private void initListenerDagitimBitir() {
        if (mDagitimBitirListener == null) {
            mDagitimBitirListener = new RestClientListener() {
                @Override
                public void onSuccess(Object outcome) {
                    showProgress(false);
                    if (!isAdded()) return;
                    // Set to BITTI locally, after which both buttons are hidden and
                    // canModifyDagitim rejects scans and taps.
                    dagitimResponse.setDepoIslemDurumEnum(DepoIslemDurumEnum.BITTI);
                    setButtonVisibility();
                    showMessage("Dağıtım Bitirildi.");
                }

                @Override
                public void onError(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showMessage(throwable.getMessage());
                    showProgress(false);
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }
            };
        }
    }

    private void initListenerUrunSearch() {
        if (mUrunSearchListener == null) {
            mUrunSearchListener = new RestClientListener() {
                @Override
                public void onSuccess(Object outcome) {
                    showProgress(false);
                    if (!isAdded()) return;
                    DagitimHareketResponse dagitimHareketResponse = (DagitimHareketResponse) outcome;
                    // The returned line is matched to the loaded rows by id. If one matches, the
                    // adapter's own row is opened rather than the returned object.
                    for (DagitimHareketResponse item : dagitimAdapter.getItems()) {
                        if (item.getId() != null && item.getId().equals(dagitimHareketResponse.getId())) {
                            openFragmentDagitimInfoView(item);
                            return;
                        }
                    }
                    // An unmatched line is inserted at position 0 and scrolled to only when the
                    // order reports getAktif. Otherwise the user is told that no distribution
                    // matched the barcode.
                    if (dagitimResponse.getAktif()) {
                        dagitimAdapter.addItemScroll(0, dagitimHareketResponse);
                        initInfoPanel();
                    } else {
                        showMessage("Barkodla Eşleşen Dağıtım Bulunamadı");
                    }
                }

                @Override
                public void onError(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }

                @Override
                public void onFailure(Throwable throwable) {
                    showMessage(throwable.getMessage());
                    showProgress(false);
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }
            };
        }
    }

    private void getDagitimDepoIslem() {
        // Returns without sending a request when no id is held.
        if (depoIslemId == null) {
            return;
        }
        showProgress(true);
        initListenerGetDagitimDepoIslem();
        getDagitimApiInstance();
        // The response is read as DagitimResponse, which the success callback casts to.
        RetrofitUtil.request(dagitimApi.getDagitimDepoIslem(depoIslemId), mGetDagitimDepoIslemListener, DagitimResponse.class);
    }

    private void dagitimiBaslat() {
        showProgress(true);
        initListenerDagitimBasla();
        getDagitimApiInstance();
        // The response type is null here because the start and finish success callbacks ignore the
        // outcome.
        RetrofitUtil.request(dagitimApi.baslaDagitimDepoIslem(depoIslemId), mDagitimBaslaListener, null);
    }

    private void dagitimiBitir() {
        showProgress(true);
        initListenerDagitimBitir();
        getDagitimApiInstance();
        RetrofitUtil.request(dagitimApi.bitirDagitimDepoIslem(depoIslemId), mDagitimBitirListener, null);
    }


    /**
     * Sends a line search built by the caller. The current work order id is stamped onto the
     * request first, so callers only set the barcode field they matched on.
     */
    public void dagitimHareketUrunSearch(DagitimHareketUrunRequest dagitimHareketUrunRequest) {
        showProgress(true);
        initListenerUrunSearch();
        getDagitimApiInstance();
        dagitimHareketUrunRequest.setDepoIslemId(depoIslemId);
        RetrofitUtil.request(dagitimApi.dagitimHareketUrunSearch(dagitimHareketUrunRequest), mUrunSearchListener, DagitimHareketResponse.class);
    }

    /**
     * Creates the API service on first use and reuses it for all four calls.
     */
    private void getDagitimApiInstance() {
        if (dagitimApi == null) {
            dagitimApi = RetrofitUtil.createService(DagitimApi.class);
        }
    }

    private void openFragmentDagitimInfoView(DagitimHareketResponse dagitimHareketResponse) {
        // The id is written onto the row object itself before it is handed to the detail screen,
        // so when the row comes from the adapter, the adapter's item carries it too.
        dagitimHareketResponse.setDepoIslemId(depoIslemId);
        mainActivity.openFragmentWithNavBack(FragmentDagitimHareketInfoView.newInstance(dagitimHareketResponse), "Dağıtılan Ürün Bilgisi");
    }

    /**
     * Returns true only for BASLADI. A null order returns false without a message, ATANMIS shows a
     * hint to press Start, and any other status, such as BITTI, reports that a finished order
     * cannot be changed.
     */
    private boolean canModifyDagitim() {
        if (dagitimResponse == null) {
            return false;
        }
        if (DepoIslemDurumEnum.ATANMIS.equals(dagitimResponse.getDepoIslemDurumEnum())) {
            showMessage("Başla Tuşuna Basarak Dağıtım Yapabilirsiniz!");
            return false;
        }
        if (DepoIslemDurumEnum.BASLADI.equals(dagitimResponse.getDepoIslemDurumEnum())) {
            return true;
        }

        showMessage("Bitirilen İş Emrinde Değişiklik Yapılamaz!");
        return false;
    }

    @Override
    public void openBarkodGirisPopup(String barcode) {

    }
}
