/*
 * Shows the moves of one warehouse transfer job in two lists, pending and completed, under two
 * tabs, and lets a scanned barcode open the detail screen of a pending move. The job arrives
 * serialized in the fragment arguments. onCreateView binds the views, reads the job, builds both
 * adapters and then the tabs, and each onResume reloads both lists from the transfer service. A
 * start button, visible only while the job is ATANMIS, calls the start endpoint and on success
 * moves the local copy of the job to BASLADI. Scans are acted on only in BASLADI: a null state
 * ignores them silently, and other states show a hint instead.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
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

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.enumeration.TransferHareketTabEnum;
import com.mirevia.sts.elterminali.modul.transfer.adapter.TransferHareketAdapter;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferDepoIslemRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.isemri.IsEmriResponse;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferDepoIslemResponse;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;
import com.mirevia.sts.elterminali.rest.service.TransferApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.CollectionUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.MenuRendererUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.List;
import java.util.Map;

public class FragmentTransferView extends BarkodFragment {

    /**
     * Key under which newInstance stores the job and initValues reads it back.
     */
    private static final String ISEMRI = "ISEMRI";

    @BindView(R.id.durum)
    TextView mDurum;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.transfer_progress_container)
    Group mProgressContainer;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @BindView(R.id.transfer_basla_button)
    Button mBaslaButton;

    /**
     * Both adapters share the one RecyclerView, and a tab switch only swaps which one is attached,
     * so each keeps its items between switches.
     */
    private TransferHareketAdapter mAdapterYapilacak,
            mAdapterTamamlandi;

    /**
     * Each listener is built once on first use and reused by later requests.
     */
    private RestClientListener mTransferHareketListener, mBaslaTransferIslemListener;

    private TransferApi mTransferApi;

    /**
     * Local copy of the job, read from the arguments. Its state decides button visibility and
     * whether scans are handled, and only the start call's success changes it.
     */
    private IsEmriResponse isEmriResponse;

    /**
     * showTransferHareketsByTab compares this position with TransferHareketTabEnum ordinals, so
     * the tab order from MenuRendererUtil must follow the enum order for the matching list to
     * show.
     */
    private int CURRENT_TAB = 0;

    /**
     * Passes the job through the arguments Bundle, so the same object is available again when the
     * fragment is re-created from its arguments.
     */
    public static FragmentTransferView newInstance(IsEmriResponse isEmriResponse) {
        FragmentTransferView fragment = new FragmentTransferView();
        Bundle args = new Bundle();
        args.putSerializable(ISEMRI, isEmriResponse);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before initValues because setDurumText writes to mDurum, and initViews
        // must come before initTabLayout because the first tab attaches an adapter that initViews
        // creates.
        View rootView = inflater.inflate(R.layout.fragment_transfer_depo_islem_view, container, false);
        ButterKnife.bind(this, rootView);
        initValues();
        initViews();
        initTabLayout();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads both lists each time the fragment resumes, not only when it is first created.
        search();
    }

    private void initValues() {
        // Both the arguments and the job must be present; newInstance is what supplies them.
        DataUtil.requireNonNull(getArguments());
        isEmriResponse = (IsEmriResponse) getArguments().getSerializable(ISEMRI);
        DataUtil.requireNonNull(isEmriResponse);

        setDurumText(isEmriResponse.getDepoIslemDurumEnum());
    }

    private void setDurumText(DepoIslemDurumEnum depoIslemDurumEnum) {
        // The label shows the title "Durum" merged with the message for the given state.
        mDurum.setText(StringUtil.mergeInfoWithTitle("Durum", DepoIslemDurumEnum.getMessage(depoIslemDurumEnum)));
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));

        // Pending rows are not opened by tapping; the user is told to scan the product or its
        // retail area instead.
        mAdapterYapilacak = new TransferHareketAdapter(requireContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showMessage("Ürün veya ürünün perakende alanini okutunuz.");
            }
        });

        // Completed rows only show a message, because no action is allowed on them.
        mAdapterTamamlandi = new TransferHareketAdapter(requireContext(), new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showMessage("Tamamlanan transferlerde işlem yapılamaz.");
            }
        });

        // The pending list is attached first, matching tab 0.
        mRecyclerView.setAdapter(mAdapterYapilacak);

        setButtonVisibility();

        mBaslaButton.setOnClickListener(v -> baslaTransferIslem());
    }

    private void setButtonVisibility() {
        // Only ATANMIS shows the button; a null state also hides it, because ATANMIS.equals(null)
        // is false.
        if(DepoIslemDurumEnum.ATANMIS.equals(isEmriResponse.getDepoIslemDurumEnum())) {
            mBaslaButton.setVisibility(View.VISIBLE);
        } else {
            mBaslaButton.setVisibility(View.GONE);
        }
    }

    private void initTabLayout() {
        // The first tab is added as selected
        boolean select = true;
        // The iteration order of this map decides the tab order and which tab starts selected.
        Map<String, TransferHareketTabEnum> map = MenuRendererUtil.getTransferHareketCategories();

        for (Map.Entry<String, TransferHareketTabEnum> entry : map.entrySet()) {
            if (select) {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()), true);
                // The listener is not registered yet, so the list of position 0 is attached here;
                // CURRENT_TAB may still hold the tab of an earlier view.
                CURRENT_TAB = 0;
                showTransferHareketsByTab();
                select = false;
            } else {
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()));
            }
        }

        // The listener is registered only after all tabs exist, so selecting the first tab above
        // does not call it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                FragmentTransferView.this.CURRENT_TAB = tab.getPosition();
                showTransferHareketsByTab();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    private void showTransferHareketsByTab() {
        // A position matching neither ordinal leaves the current adapter attached.
        if (CURRENT_TAB == TransferHareketTabEnum.YAPILACAK.ordinal()) {
            mRecyclerView.setAdapter(mAdapterYapilacak);
        } else if (CURRENT_TAB == TransferHareketTabEnum.TAMAMLANDI.ordinal()) {
            mRecyclerView.setAdapter(mAdapterTamamlandi);
        }
    }

    private void search() {
        initTransferHareketListener();
        // The request carries only the job's depoIslemId; the start call builds the same request.
        Integer depoIslemId = isEmriResponse.getDepoIslemId();
        TransferDepoIslemRequest request = new TransferDepoIslemRequest(depoIslemId);
        // The service is created once and shared by search and the start call.
        if (mTransferApi == null) {
            mTransferApi = RetrofitUtil.createService(TransferApi.class);
        }
        // The response is parsed as TransferDepoIslemResponse, which is the type onSuccess casts
        // to.
        RetrofitUtil.request(mTransferApi.getTransferDepoIslem(request), mTransferHareketListener, TransferDepoIslemResponse.class);
        // The progress group stays visible until one of the listener callbacks hides it; each of
        // the four callbacks does.
        showRequesting(true);
    }

    private void initTransferHareketListener() {
        if (mTransferHareketListener == null) {
            mTransferHareketListener = new RestClientListener() {
                @Override
                public void onSuccess(Object o) {
                    showRequesting(false);
                    TransferDepoIslemResponse response = (TransferDepoIslemResponse) o;
                    // setItems replaces both lists with the server's, and barkodRecieved searches
                    // these lists.
                    FragmentTransferView.this.mAdapterYapilacak.setItems(response.getYapilacakTransferHareketList());
                    FragmentTransferView.this.mAdapterTamamlandi.setItems(response.getTamamlananTransferHareketList());
                    // Button visibility comes from the local job state, while the label uses the
                    // state the server returned.
                    setButtonVisibility();
                    setDurumText(response.getDepoIslemDurumEnum());
                }

                @Override
                public void onError(RestError restError) {
                    showMessage("Transfer Listesi Yüklenemedi");
                    showRequesting(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    showMessage(t.getMessage());
                    showRequesting(false);
                }

                @Override
                public void onBusinessLogic(RestError error) {
                    showMessage(error.getMessage());
                    showRequesting(false);
                }
            };
        }
    }

    private void baslaTransferIslem() {
        initBaslaTransferIslemListener();
        Integer depoIslemId = isEmriResponse.getDepoIslemId();
        TransferDepoIslemRequest request = new TransferDepoIslemRequest(depoIslemId);
        if (mTransferApi == null) {
            mTransferApi = RetrofitUtil.createService(TransferApi.class);
        }
        // No response class is given because onSuccess ignores the payload.
        RetrofitUtil.request(mTransferApi.baslaTransferDepoIslem(request), mBaslaTransferIslemListener, null);
        showRequesting(true);
    }

    private void initBaslaTransferIslemListener() {
        if (mBaslaTransferIslemListener == null) {
            mBaslaTransferIslemListener = new RestClientListener() {
                @Override
                public void onSuccess(Object response) {
                    showRequesting(false);
                    // The state is set locally without reloading, so the button hides and later
                    // scans pass canModifyTransferIsEmri.
                    isEmriResponse.setDepoIslemDurumEnum(DepoIslemDurumEnum.BASLADI);
                    setDurumText(isEmriResponse.getDepoIslemDurumEnum());
                    setButtonVisibility();
                }

                @Override
                public void onError(RestError restError) {
                    showMessage("Transfer Başlatılamadı");
                    showRequesting(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    showMessage(t.getMessage());
                    showRequesting(false);
                }

                @Override
                public void onBusinessLogic(RestError error) {
                    showMessage(error.getMessage());
                    showRequesting(false);
                }
            };
        }
    }

    private void showRequesting(boolean show) {
        // Hiding the Group hides every view it references, not just one view.
        mProgressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Returns true only for BASLADI. A null state returns false without a message, ATANMIS asks
     * the user to press start, and any other state says moves cannot be changed.
     */
    private boolean canModifyTransferIsEmri() {
        if (isEmriResponse.getDepoIslemDurumEnum() == null) {
            return false;
        }

        if (!DepoIslemDurumEnum.ATANMIS.equals(isEmriResponse.getDepoIslemDurumEnum())) {
            if(DepoIslemDurumEnum.BASLADI.equals(isEmriResponse.getDepoIslemDurumEnum())) {
                return true;
            } else {
                showMessage("Hareketlerde Değişiklik Yapılamaz!");
                return false;
            }
        } else {
            showMessage("Başla Tuşuna Basarak Transfer Yapabilirsiniz!");
            return false;
        }
    }

    /**
     * Opens the detail screen for one move with back navigation and the title shown on the next
     * line.
     */
    private void openTransferHareketInfoView(TransferHareketResponse transferHareketResponse) {
        FragmentTransferHareketInfoView newFr = FragmentTransferHareketInfoView.newInstance(transferHareketResponse);
        ((MainActivity) requireActivity()).openFragmentWithNavBack(newFr, "Transfer Ürün Bilgisi");
    }

    /**
     * Picks the field to match by barcode type: product code, physical area name, or, for any
     * other type, the item's barcode list. Pending items are checked before completed ones, and
     * the first match wins. A pending match opens the detail screen, while a completed match shows
     * a message and switches to the completed tab.
     */
    @Override
    public void barkodRecieved(String barkod) {
        if (!canModifyTransferIsEmri()) {
            return;
        }

        // The decoded type decides which of the three matching rules below is used.
        BarkodResponse barkodResponse = BarkodUtil.decode(barkod);

        if (BarkodTypeEnum.URUN.equals(barkodResponse.getBarkodType())
                || BarkodTypeEnum.ALTURUN.equals(barkodResponse.getBarkodType())) {
            for (TransferHareketResponse transferHareketResponse : this.mAdapterYapilacak.getItems()) {
                if (transferHareketResponse.getUrunKodu().equals(barkodResponse.getId())) {
                    openTransferHareketInfoView(transferHareketResponse);
                    return;
                }
            }
            for (TransferHareketResponse transferHareketResponse : this.mAdapterTamamlandi.getItems()) {
                if (transferHareketResponse.getUrunKodu().equals(barkodResponse.getId())) {
                    showMessage("Bu ürünün taşınması tamamlandı");
                    // Selecting the tab fires the tab listener, which attaches the completed
                    // adapter.
                    TabLayout.Tab tab = tabLayout.getTabAt(TransferHareketTabEnum.TAMAMLANDI.ordinal());
                    if (tab != null) tab.select();
                    return;
                }
            }
            showMessage("Transfer Ürünü Bulunamadı!");
        } else if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {
            // The area name is read from the raw barcode, not from the decoded response.
            String fizikselAlanAdi = BarkodUtil.getFizikselAlanAdi(barkod);
            for (TransferHareketResponse transferHareketResponse : this.mAdapterYapilacak.getItems()) {
                // Comparing from fizikselAlanAdi means an item with no retail area simply does not
                // match.
                if (fizikselAlanAdi.equals(transferHareketResponse.getPerakendeAlan())) {
                    openTransferHareketInfoView(transferHareketResponse);
                    return;
                }
            }
            for (TransferHareketResponse transferHareketResponse : this.mAdapterTamamlandi.getItems()) {
                if (fizikselAlanAdi.equals(transferHareketResponse.getPerakendeAlan())) {
                    showMessage("Bu ürünün taşınması tamamlandı");
                    TabLayout.Tab tab = tabLayout.getTabAt(TransferHareketTabEnum.TAMAMLANDI.ordinal());
                    if (tab != null) tab.select();
                    return;
                }
            }
            showMessage("Transfer Ürünü Bulunamadı!");
        } else {
            // Any other barcode type is matched as the whole raw string against each item's
            // barcode list; items with an empty list are skipped.
            for (TransferHareketResponse transferHareketResponse : this.mAdapterYapilacak.getItems()) {
                List<String> barkodList = transferHareketResponse.getBarkodList();
                if (CollectionUtil.isNotEmpty(barkodList)) {
                    for (String barkodKodu : barkodList) {
                        if (barkod.equals(barkodKodu)) {
                            openTransferHareketInfoView(transferHareketResponse);
                            return;
                        }
                    }
                }
            }
            for (TransferHareketResponse transferHareketResponse : this.mAdapterTamamlandi.getItems()) {
                List<String> barkodList = transferHareketResponse.getBarkodList();
                if (CollectionUtil.isNotEmpty(barkodList)) {
                    for (String barkodKodu : barkodList) {
                        if (barkod.equals(barkodKodu)) {
                            showMessage("Bu ürünün taşınması tamamlandı");
                            TabLayout.Tab tab = tabLayout.getTabAt(TransferHareketTabEnum.TAMAMLANDI.ordinal());
                            if (tab != null) tab.select();
                            return;
                        }
                    }
                }
            }
            showMessage("Transfer Ürünü Bulunamadı!");
        }
    }

    /**
     * Manual barcode entry does nothing on this screen.
     */
    @Override
    public void openBarkodGirisPopup(String barkod) {

    }
}
