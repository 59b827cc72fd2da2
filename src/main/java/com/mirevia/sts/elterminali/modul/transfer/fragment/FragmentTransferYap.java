/*
 * Runs a barcode-driven screen for carrying out transfer orders, with two tabs: a to-do list of
 * unassigned transfers and a done list. The to-do list (mAdapter) is fetched from the server by
 * search() on every resume. The done list (mAdapterTamamlandi) is filled only here, as orders
 * succeed. Scanning a physical-area barcode opens TransferYapDialog for the first listed transfer
 * whose retail area matches, or asks the server for a product in that area. Confirming the dialog
 * calls onTransferYapClicked, which sends the order. The API service and the three REST listeners
 * are created lazily and reused, and every request shows the progress view that each of its
 * callbacks hides.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.modul.transfer.OnTransferYapClickedListener;
import com.mirevia.sts.elterminali.modul.transfer.TransferYapDialog;
import com.mirevia.sts.elterminali.modul.transfer.adapter.TransferHareketAdapter;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketUrunRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;
import com.mirevia.sts.elterminali.rest.service.TransferApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.List;

public class FragmentTransferYap extends BarkodFragment implements OnTransferYapClickedListener {

    private static final String TAG = "FragmentTransferEkle";


    /**
     * Built on first use by initTransferApi and set to null in onDestroy, so the next request
     * after that builds a new service.
     */
    private TransferApi transferApi;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.transfer_kalem_adet)
    TextView mKalemAdedi;

    @BindView(R.id.transfer_progress_container)
    View mProgressContainer;

    @BindView(R.id.lyt_empty)
    View mEmptyListView;

    @BindView(R.id.tabs)
    TabLayout tabLayout;

    /**
     * 0 is the to-do tab and 1 the done tab; showTransferHareketsByTab picks the adapter from this
     * value.
     */
    private int CURRENT_TAB = 0;

    private Dialog mDialog;

    /**
     * Whichever of the two adapters is set on the RecyclerView; the count label reads its item
     * count.
     */
    private TransferHareketAdapter mCurrentAdapter;

    /**
     * Holds the server's unassigned list; barkodRecieved searches only this adapter.
     */
    private TransferHareketAdapter mAdapter;
    /**
     * Filled only by successful orders in onSuccess of mTransferYapListener, and replaced with a
     * new empty adapter whenever the view is created again.
     */
    private TransferHareketAdapter mAdapterTamamlandi;


    /**
     * Each listener is built once by its init method and reused for later requests of the same
     * kind.
     */
    private RestClientListener mTransferHareketListener;
    private RestClientListener mUrunInfoListener;
    // The scanned area of the pending transfer product lookup, for the order made from its answer.
    private Integer mUrunInfoFizikselAlanId;
    private RestClientListener mTransferYapListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_yap, container, false);

        ButterKnife.bind(this, view);

        initRecyclerView();

        initTabLayout();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads the to-do list each time the fragment comes back to the foreground.
        search();
    }

    private void initRecyclerView() {
        // Both adapters start without items; the answer to search() fills the to-do one.
        mAdapter = new TransferHareketAdapter(requireContext(), null);
        mAdapterTamamlandi = new TransferHareketAdapter(requireContext(), null);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mRecyclerView.setAdapter(mAdapter);
        mCurrentAdapter = mAdapter;
        setKalemAdediMiktar();
    }

    /**
     * Builds the label from a fixed title and the item count of the visible tab; with 3 items on
     * the to-do tab, StringUtil.mergeInfoWithTitle gets the title and "3".
     */
    public void setKalemAdediMiktar() {
        final String TRANSFER_KALEM_ADEDI = "Transfer Adedi";
        mKalemAdedi.setText(StringUtil.mergeInfoWithTitle(TRANSFER_KALEM_ADEDI, StringUtil.convertToString(mCurrentAdapter.getItemCount())));
    }

    private void initTabLayout() {
        // Passing true selects the first tab as it is added, so CURRENT_TAB is set to match, also
        // when the view is created again.
        CURRENT_TAB = 0;
        tabLayout.addTab(tabLayout.newTab().setText("Yapılacaklar"), true);
        tabLayout.addTab(tabLayout.newTab().setText(("Yapılanlar")));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                               @Override
                                               public void onTabSelected(TabLayout.Tab tab) {
                                                   CURRENT_TAB = tab.getPosition();
                                                   showTransferHareketsByTab();
                                               }

                                               @Override
                                               public void onTabUnselected(TabLayout.Tab tab) {

                                               }

                                               @Override
                                               public void onTabReselected(TabLayout.Tab tab) {

                                               }
                                           }
        );
    }

    private void showTransferHareketsByTab() {

        // The to-do tab swaps in the empty placeholder when its adapter has no items, while the
        // done tab always shows the list, even when it is empty.
        if (CURRENT_TAB == 0) {
            mRecyclerView.setAdapter(mAdapter);
            mCurrentAdapter = mAdapter;
            showTransferList(!mCurrentAdapter.isEmptyItems());
        } else if (CURRENT_TAB == 1) {
            mRecyclerView.setAdapter(mAdapterTamamlandi);
            mCurrentAdapter = mAdapterTamamlandi;
            showTransferList(true);
        }
        setKalemAdediMiktar();
    }

    private void showTransferList(boolean show) {
        if (show) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyListView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyListView.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress(boolean show) {
        mProgressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the request the dialog built, marks it as not from a manager and stamps the stored
     * user id before sending it.
     */
    private void transferYap(TransferHareketUrunRequest request) {
        initTransferYapListener();
        initTransferApi();

        request.setYonetici(false);
        request.setKullanici(Preferences.USER_ID);


        RetrofitUtil.request(transferApi.transferYap(request), mTransferYapListener, TransferHareketResponse.class);

        showProgress(true);
    }

    public void search() {

        initTransferHareketListener();
        initTransferApi();

        // The answer replaces all items of the to-do adapter, whichever tab is showing.
        RetrofitUtil.request(transferApi.getAtanmamisTransferList(), mTransferHareketListener, TransferHareketResponse.class);

        showProgress(true);
    }

    public void searchUrunInfo(final TransferHareketUrunRequest request) {
        initUrunBilgiListener();
        initTransferApi();

        // Saved before sending because the answer supplies only the product code, and the dialog's
        // request also needs the scanned area.
        mUrunInfoFizikselAlanId = request.getFizikselAlanId();
        RetrofitUtil.request(transferApi.getTransferUrun(request), mUrunInfoListener, TransferHareketResponse.class);

        showProgress(true);
    }

    private void initUrunBilgiListener() {
        if (mUrunInfoListener == null) {

            mUrunInfoListener = new RestClientListener() {
                @Override
                public void onSuccess(Object result) {

                    showProgress(false);

                    // A late answer after the fragment has left its activity stops here, since
                    // openDialog calls requireActivity, which throws when the fragment is not
                    // attached.
                    if (!isAdded()) {
                        return;
                    }

                    TransferHareketResponse response = (TransferHareketResponse) result;


                    // A new request carrying the product code from the response and the scanned
                    // area is given to the dialog.
                    TransferHareketUrunRequest request = new TransferHareketUrunRequest();
                    request.setUrunKodu(response.getUrunKodu());
                    request.setFizikselAlanId(mUrunInfoFizikselAlanId);
                    openDialog(response, request);

                }

                @Override
                public void onError(RestError error) {
                    showProgress(false);
                    // In each listener, onError shows a fixed message for that request, onFailure
                    // shows the exception text and onBusinessLogic shows the server's message.
                    showMessage("Transfere uygun ürün bulunamadı!");
                }

                @Override
                public void onFailure(Throwable t) {
                    showProgress(false);
                    showMessage(t.getMessage());
                }

                @Override
                public void onBusinessLogic(RestError error) {
                    showProgress(false);
                    showMessage(error.getMessage());
                }
            };

        }
    }

    private void initTransferHareketListener() {
        if (mTransferHareketListener == null) {

            mTransferHareketListener = new RestClientListener() {
                @Override
                public void onSuccess(Object result) {
                    showProgress(false);

                    if (!isAdded()) {
                        return;
                    }

                    // The list request returns a list, unlike the two single-item requests, which
                    // are cast to one TransferHareketResponse.
                    List<TransferHareketResponse> response = (List<TransferHareketResponse>) result;

                    mAdapter.setItems(response);
                    setKalemAdediMiktar();

                    // Reapplies the adapter, the empty-view state and the count label for the
                    // selected tab, so the to-do tab reflects the new list at once.
                    showTransferHareketsByTab();
                }

                @Override
                public void onError(RestError error) {
                    showProgress(false);
                    showMessage("Atanmamış Transferler Yüklenemedi!");
                }

                @Override
                public void onFailure(Throwable t) {
                    showProgress(false);
                    showMessage(t.getMessage());
                }

                @Override
                public void onBusinessLogic(RestError error) {
                    showProgress(false);
                    showMessage(error.getMessage());
                }
            };

        }
    }

    private void initTransferYapListener() {
        if (mTransferYapListener == null) {

            mTransferYapListener = new RestClientListener() {
                @Override
                public void onSuccess(Object result) {
                    showProgress(false);

                    TransferHareketResponse response = (TransferHareketResponse) result;

                    showMessage("Transfer Emri Yapıldı");

                    // Completed transfer moves from the to-do list to the done list
                    mAdapter.removeItemWithUrunKod(response);
                    // Index 0 puts the newest finished transfer at the top of the done list.
                    mAdapterTamamlandi.addItem(0, response);

                    setKalemAdediMiktar();
                    // Refreshes the visible tab so the moved item disappears from, or appears in,
                    // what the user is viewing.
                    showTransferHareketsByTab();
                }

                @Override
                public void onError(RestError error) {
                    showProgress(false);
                    showMessage("Ürün Bulunamadı!");
                }

                @Override
                public void onFailure(Throwable t) {
                    showProgress(false);
                    showMessage(t.getMessage());
                }

                @Override
                public void onBusinessLogic(RestError error) {
                    showProgress(false);
                    showMessage(error.getMessage());
                }
            };

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        transferApi = null;
    }

    private void initTransferApi() {

        if (transferApi == null) {
            transferApi = RetrofitUtil.createService(TransferApi.class);
        }
    }

    @Override
    public void barkodRecieved(String barkod) {

        // Only barcodes that decode as a physical area start a transfer; the area id comes from
        // the decoded result.
        BarkodResponse barkodResponse = BarkodUtil.decode(barkod);

        if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {

            // Matching uses the area name read from the raw barcode against each item's retail
            // area; items with no area are skipped, and the first match wins.
            String alanName = BarkodUtil.getFizikselAlanAdi(barkod);

            for (TransferHareketResponse item : mAdapter.getItems()) {
                if (item.getPerakendeAlan() != null && item.getPerakendeAlan().equals(alanName)) {

                    TransferHareketUrunRequest request = new TransferHareketUrunRequest();
                    request.setFizikselAlanId(barkodResponse.getId());

                    // The matched transfer is moved to position 0 and scrolled into view before
                    // its dialog opens.
                    mAdapter.moveItemScroll(item, 0);
                    openDialog(item, request);

                    return;
                }
            }

            // No listed transfer for this area; ask the server for one
            TransferHareketUrunRequest request = new TransferHareketUrunRequest();
            request.setFizikselAlanId(barkodResponse.getId());
            searchUrunInfo(request);

        } else {
            // Any other barcode type only prompts the user to scan a location.
            showMessage("Lokasyon Okutarak Transfer Yapınız");
        }

    }

    private void openDialog(final TransferHareketResponse item, TransferHareketUrunRequest request) {
        // Passes this fragment as the click listener, so confirming the dialog comes back through
        // onTransferYapClicked.
        TransferYapDialog dialog = new TransferYapDialog(requireActivity(), this, item, request);
        dialog.show();
    }


    @Override
    public void onTransferYapClicked(TransferHareketUrunRequest request) {
        transferYap(request);
    }

    @Override
    public void openBarkodGirisPopup(String message) {

    }
}
