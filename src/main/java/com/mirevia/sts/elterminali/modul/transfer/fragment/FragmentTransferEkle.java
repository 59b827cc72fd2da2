/*
 * Lists unassigned transfer movements and adds new ones from scanned barcodes. On every resume the
 * list is reloaded from TransferApi. A scanned barcode is first matched against rows already
 * shown, and only when no row matches is the product looked up on the server. A successful lookup
 * opens TransferEkleDialog, whose confirm callback posts the movement and inserts the returned row
 * at the top. The three REST listeners and the API service are created lazily on first use and
 * reused, and every callback hides the progress view.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import com.mirevia.sts.elterminali.modul.transfer.OnTransferEkleClickedListener;
import com.mirevia.sts.elterminali.modul.transfer.TransferEkleDialog;
import com.mirevia.sts.elterminali.modul.transfer.adapter.TransferHareketAdapter;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketRequest;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketUrunRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;
import com.mirevia.sts.elterminali.rest.service.TransferApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.CollectionUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.List;

public class FragmentTransferEkle extends BarkodFragment implements OnTransferEkleClickedListener {

    private static final String TAG = "FragmentTransferEkle";

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.transfer_progress_container)
    View mProgressContainer;
    @BindView(R.id.lyt_empty)
    View mEmptyListView;
    @BindView(R.id.transfer_kalem_adet)
    TextView mKalemAdedi;

    private TransferHareketAdapter mAdapter;
    /**
     * Each listener is built once by its init method and then reused for every later request of
     * the same kind.
     */
    private RestClientListener mTransferEkleListener;
    private TransferApi transferApi;
    private RestClientListener mUrunInfoListener;
    private RestClientListener mTransferHareketListener;
    private Dialog mDialog;

    public FragmentTransferEkle() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_transfer_ekle, container, false);
        // Views must be bound before initRecyclerView runs, because it uses mRecyclerView and
        // mKalemAdedi.
        ButterKnife.bind(this, root);
        initRecyclerView();
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list each time the fragment resumes, replacing whatever rows were shown
        // before.
        search();
    }

    private void initRecyclerView() {
        // The adapter is given a null item click listener.
        mAdapter = new TransferHareketAdapter(requireContext(), null);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Shows the item count of the freshly created adapter until search delivers the real list.
        setKalemAdediMiktar(mAdapter.getItemCount());
    }

    public void setKalemAdediMiktar(int size) {
        mKalemAdedi.setText(StringUtil.mergeInfoWithTitle("Transfer Adedi", StringUtil.convertToString(size)));
    }

    /**
     * Shows the list when it has at least one row and the empty-state view otherwise. It is called
     * after each change to the adapter's items.
     */
    private void showTransferList() {
        if (mAdapter.getItemCount() > 0) {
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
     * Posts a new transfer movement; on success the created row is put at the top of the list.
     */
    private void transferEkle(TransferHareketRequest transferHareketRequest) {
        // The listener and the service are prepared first because the request below uses both.
        initTransferEkleListener();
        initTransferApi();
        RetrofitUtil.request(transferApi.createTransferHareket(transferHareketRequest), mTransferEkleListener, TransferHareketResponse.class);
        showProgress(true);
    }

    /**
     * Fetches the unassigned transfer list. mTransferHareketListener then replaces all adapter
     * items with the result.
     */
    public void search() {
        initTransferHareketListener();
        initTransferApi();
        RetrofitUtil.request(transferApi.getAtanmamisTransferList(), mTransferHareketListener, TransferHareketResponse.class);
        showProgress(true);
    }

    private void initTransferHareketListener() {
        if (mTransferHareketListener == null) {
            mTransferHareketListener = new RestClientListener() {
                @Override
                public void onSuccess(Object response) {
                    showProgress(false);
                    // If the fragment is no longer added, the callback stops here without touching
                    // the adapter or the views; the progress view has already been hidden.
                    if (!isAdded()) {
                        return;
                    }
                    // The request named TransferHareketResponse.class, and this cast expects the
                    // response to be a list of that type.
                    List<TransferHareketResponse> list = (List<TransferHareketResponse>) response;
                    mAdapter.setItems(list);
                    setKalemAdediMiktar(mAdapter.getItemCount());
                    showTransferList();
                }

                @Override
                public void onError(RestError restError) {
                    showProgress(false);
                    showMessage("Atanmamış Transferler Yüklenemedi!");
                }

                @Override
                public void onFailure(Throwable t) {
                    showProgress(false);
                    showMessage(t.getMessage());
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showProgress(false);
                    showMessage(restError.getMessage());
                }
            };
        }
    }

    private void initTransferEkleListener() {
        if (mTransferEkleListener == null) {
            mTransferEkleListener = new RestClientListener() {
                @Override
                public void onSuccess(Object response) {
                    showProgress(false);
                    TransferHareketResponse transferHareketResponse = (TransferHareketResponse) response;
                    showMessage("Transfer Emri Eklendi");
                    // The new row goes to position 0 and the list scrolls there. The count text
                    // and the empty-state view are then refreshed to match.
                    mAdapter.addItemScroll(0, transferHareketResponse);
                    setKalemAdediMiktar(mAdapter.getItemCount());
                    showTransferList();
                }

                @Override
                public void onError(RestError restError) {
                    showProgress(false);
                    showMessage("Bir Hata Oluştu!");
                }

                @Override
                public void onFailure(Throwable t) {
                    showProgress(false);
                    showMessage(t.getMessage());
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showProgress(false);
                    showMessage(restError.getMessage());
                }
            };
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the service means initTransferApi builds a new one if a request is made after
        // this point.
        transferApi = null;
    }

    private void initTransferApi() {
        if (transferApi == null) {
            transferApi = RetrofitUtil.createService(TransferApi.class);
        }
    }

    /**
     * Looks up one product by whatever the request carries, a barcode or a physical area id. On
     * success the add dialog is opened.
     */
    public void searchUrunInfo(TransferHareketUrunRequest request) {
        initUrunBilgiListener();
        initTransferApi();
        RetrofitUtil.request(transferApi.getTransferUrun(request), mUrunInfoListener, TransferHareketResponse.class);
        showProgress(true);
    }

    private void initUrunBilgiListener() {
        if (mUrunInfoListener == null) {
            mUrunInfoListener = new RestClientListener() {
                @Override
                public void onSuccess(Object response) {
                    showProgress(false);

                    if (!isAdded()) {
                        return;
                    }

                    TransferHareketResponse transferHareketResponse = (TransferHareketResponse) response;
                    // Builds a request holding only the found product's code, which is passed to
                    // openDialog together with the response.
                    TransferHareketUrunRequest transferHareketUrunRequest = new TransferHareketUrunRequest();
                    transferHareketUrunRequest.setUrunKodu(transferHareketResponse.getUrunKodu());
                    openDialog(transferHareketResponse, transferHareketUrunRequest);
                }

                @Override
                public void onError(RestError restError) {
                    showProgress(false);
                    showMessage("Transfere uygun ürün bulunamadı!");
                }

                @Override
                public void onFailure(Throwable t) {
                    showProgress(false);
                    showMessage(t.getMessage());
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showProgress(false);
                    showMessage(restError.getMessage());
                }
            };
        }
    }

    /**
     * Decodes the scan and handles two types. A physical area barcode is compared with each row's
     * getPerakendeAlan, and a plain barcode with each row's getBarkodList. A match moves that row
     * to the top and stops; otherwise a product lookup is sent. Any other barcode type is ignored.
     */
    @Override
    public void barkodRecieved(String barkod) {
        BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
        if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {

            // The area name is read from the raw barcode, while the lookup request below uses the
            // decoded id.
            String fizikselAlanAdi = BarkodUtil.getFizikselAlanAdi(barkod);
            for (TransferHareketResponse response : mAdapter.getItems()) {
                // The null check keeps rows without an area from being compared.
                if (response.getPerakendeAlan() != null && response.getPerakendeAlan().equals(fizikselAlanAdi)) {
                    showMessage("Bu Alana Ait Ürün Hareket Listesinde Mevcut");
                    mAdapter.moveItemScroll(response, 0);
                    return;
                }
            }

            TransferHareketUrunRequest request = new TransferHareketUrunRequest();
            request.setFizikselAlanId(barkodResponse.getId());
            searchUrunInfo(request);
        } else if (BarkodTypeEnum.NONE.equals(barkodResponse.getBarkodType())) {
            for (TransferHareketResponse response : mAdapter.getItems()) {
                // Rows with an empty barcode list are skipped.
                if (CollectionUtil.isNotEmpty(response.getBarkodList())) {
                    for (String item : response.getBarkodList()) {
                        if (barkodResponse.getBarkod().equals(item)) {
                            showMessage("Bu Ürün Hareket Listesinde Mevcut");
                            mAdapter.moveItemScroll(response, 0);
                            return;
                        }
                    }
                }
            }

            TransferHareketUrunRequest request = new TransferHareketUrunRequest();
            request.setBarkod(barkodResponse.getBarkod());
            searchUrunInfo(request);
        }

    }

    @Override
    public void openBarkodGirisPopup(String message) {
    }

    private void openDialog(TransferHareketResponse transferHareketResponse, TransferHareketUrunRequest transferHareketUrunRequest) {
        // The fragment is passed as the dialog's OnTransferEkleClickedListener, and
        // onTransferEkleClicked below forwards the dialog's request to transferEkle.
        TransferEkleDialog transferEkleDialog = new TransferEkleDialog(requireActivity(), this, transferHareketResponse);
        transferEkleDialog.show();
    }

    @Override
    public void onTransferEkleClicked(TransferHareketRequest transferHareketRequest) {
        transferEkle(transferHareketRequest);
    }
}
