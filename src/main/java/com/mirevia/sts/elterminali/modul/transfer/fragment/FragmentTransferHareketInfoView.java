/*
 * Shows one transfer movement's product and stock details, and lets the user place the product
 * into its retail location by scanning that location's barcode. The movement comes in through the
 * fragment arguments, is read in onCreateView and fills the bound text views. barkodRecieved
 * checks each scanned barcode. When it names the movement's retail area, a quantity dialog opens,
 * its values become a FizikselAlanUrunRequest, and eslestir sends that request with the movement
 * ids through TransferApi. The shared listener hides the progress view on every outcome and, on
 * success, leaves the screen.
 */
package com.mirevia.sts.elterminali.modul.transfer.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.fizikselAlan.FizikselAlanUrunRequest;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;
import com.mirevia.sts.elterminali.rest.service.TransferApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

public class FragmentTransferHareketInfoView extends BarkodFragment {


    /**
     * newInstance stores the movement under this key and getArgs reads it back, so both must use
     * the same key.
     */
    private static final String ARG_HAREKET = "TransferHareket";
    private static final String ARG_IS_EMRI = "IsEmri";

    @BindView(R.id.urun_kodu)
    TextView urunKodu;

    @BindView(R.id.urun_adi)
    TextView urunAdi;

    @BindView(R.id.depo_stok)
    TextView depoStok;

    @BindView(R.id.perakende_stok)
    TextView perakendeStok;

    @BindView(R.id.non_per_stok)
    TextView nonPerStok;

    @BindView(R.id.perakende_alan)
    TextView perakendeAlan;

    @BindView(R.id.non_perakende_alan)
    TextView nonPerakendeAlan;

    @BindView(R.id.progress_container)
    View progressContainer;


    /**
     * Set once in getArgs from the arguments; initViews, eslestir, the dialog and barkodRecieved
     * all read it without a null check.
     */
    private TransferHareketResponse hareket;


    /**
     * Holds the most recent quantity dialog so onDestroyView can dismiss it if it is still
     * showing.
     */
    private Dialog mDialog;

    /**
     * Created on first use by initTransferApi and reused for every later placement.
     */
    private TransferApi mTransferApi;

    private RestClientListener mTransferYapListener;

    /**
     * The dialog's positive button writes this just before it calls eslestir, so each request
     * carries the quantities from the latest dialog.
     */
    private FizikselAlanUrunRequest fizikselAlanUrunRequest;

    /**
     * Keeping the movement in the arguments rather than in a field lets Android restore it when it
     * recreates the fragment, because arguments are kept across recreation.
     */
    public static FragmentTransferHareketInfoView newInstance(TransferHareketResponse entry) {
        FragmentTransferHareketInfoView instance = new FragmentTransferHareketInfoView();
        Bundle args = new Bundle();
        args.putSerializable(ARG_HAREKET, entry);
        instance.setArguments(args);
        return instance;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transfer_hareket_info, container, false);
        ButterKnife.bind(this, view);
        // Arguments must be read before initViews, which dereferences hareket.
        getArgs();
        initViews();
        return view;
    }

    private void getArgs() {
        DataUtil.requireNonNull(getArguments());
        hareket = (TransferHareketResponse) getArguments().getSerializable(ARG_HAREKET);
    }

    private void initViews() {
        urunKodu.setText(StringUtil.convertToString(hareket.getUrunKodu()));
        urunAdi.setText(StringUtil.convertToString(hareket.getUrunAdi()));
        // Each of the three stock values is combined with getOlcu's value through
        // StringUtil.mergeString, while the two area fields below are shown on their own.
        depoStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getDepoStok()), StringUtil.convertToString(hareket.getOlcu())));
        perakendeStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getPerakendeStok()), StringUtil.convertToString(hareket.getOlcu())));
        nonPerStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getNonPerakendeStok()), StringUtil.convertToString(hareket.getOlcu())));
        perakendeAlan.setText(StringUtil.convertToString(hareket.getPerakendeAlan()));
        nonPerakendeAlan.setText(StringUtil.convertToString(hareket.getNonPerakendeAlan()));
    }

    private void showProgress(boolean show) {
        progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroyView() {
        // Dismissing before super keeps an open quantity dialog from outliving the view it was
        // shown over.
        dismissDialog();
        super.onDestroyView();
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Built only on the first call and reused afterwards, so repeated placements share one
     * listener instance.
     */
    private void initListenerTransferYap() {
        if (mTransferYapListener == null) {
            mTransferYapListener = new RestClientListener() {

                @Override
                public void onSuccess(Object object) {
                    // Progress is hidden before the attachment check, so it stops in every success
                    // case.
                    showProgress(false);
                    // A screen the user has already left is not closed again.
                    if (!isAdded()) {
                        return;
                    }
                    showMessage("Ürün Yerleştirildi.");
                    // Going back closes this screen once the product has been placed.
                    requireActivity().onBackPressed();
                }

                @Override
                public void onError(RestError restError) {
                    // Each failure path shows the server or exception message and hides progress,
                    // but leaves the screen open so the user can scan again.
                    showMessage(restError.getMessage());
                    showProgress(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    showMessage(t.getMessage());
                    showProgress(false);
                }

                @Override
                public void onBusinessLogic(RestError t) {
                    showMessage(t.getMessage());
                    showProgress(false);
                }
            };
        }
    }


    /**
     * Builds the placement request from the movement's getDepoIslemId and getId, the quantities
     * saved by the dialog, and setTamamlandi(true). The listener and API are prepared first
     * because both are created lazily.
     */
    private void eslestir() {
        showProgress(true);
        initListenerTransferYap();
        initTransferApi();
        TransferHareketRequest transferHareketRequest = new TransferHareketRequest();
        transferHareketRequest.setDepoIslemId(hareket.getDepoIslemId());
        transferHareketRequest.setId(hareket.getId());
        transferHareketRequest.setEslestirmeRequest(fizikselAlanUrunRequest);
        transferHareketRequest.setTamamlandi(true);
        RetrofitUtil.request(mTransferApi.depoIslemTransferYap(transferHareketRequest), mTransferYapListener, null);

    }

    private void initTransferApi() {
        if (mTransferApi == null) {
            mTransferApi = RetrofitUtil.createService(TransferApi.class);
        }
    }

    /**
     * Lays out three digit-only fields in a vertical column: retail quantity, which is required,
     * then max and min quantities, which are optional.
     */
    private void showDialogPerakendeEslestir() {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        final EditText perakendeMiktar = new EditText(requireContext());
        perakendeMiktar.setHint("Perakende Miktar...");
        perakendeMiktar.setHintTextColor(Color.LTGRAY);
        perakendeMiktar.setGravity(Gravity.CENTER);
        perakendeMiktar.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(perakendeMiktar);
        final EditText maxMiktar = new EditText(requireContext());
        maxMiktar.setHint("Tavan Miktar...");
        maxMiktar.setHintTextColor(Color.LTGRAY);
        maxMiktar.setGravity(Gravity.CENTER);
        maxMiktar.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(maxMiktar);
        final EditText minMiktar = new EditText(requireContext());
        minMiktar.setHint("Taban Miktar...");
        minMiktar.setHintTextColor(Color.LTGRAY);
        minMiktar.setGravity(Gravity.CENTER);
        minMiktar.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(minMiktar);
        mDialog =
                new AlertDialog.Builder(requireContext())
                        .setIcon(android.R.drawable.ic_dialog_info)
                        .setTitle("Perakende Ürün Girişi")
                        .setMessage("Perakende lokasyondaki miktarı ve perakende lokasyonun alabileceği tavan ürün miktarı giriniz.")
                        .setView(layout)
                        .setPositiveButton("Tamam", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // An empty retail quantity shows a message and returns; the dialog
                                // has already closed at that point, so the user must scan again.
                                if (TextUtils.isEmpty(perakendeMiktar.getText())) {
                                    showMessage("Miktar Girişi Yapmadınız!");
                                    return;
                                }
                                Integer perakendeMiktarI, maxMiktarI, minMiktarI;
                                try {
                                    perakendeMiktarI = Integer.valueOf(perakendeMiktar.getText().toString());
                                    // An empty max or min field becomes null rather than 0, so the
                                    // two cases stay distinguishable in the request.
                                    maxMiktarI = TextUtils.isEmpty(maxMiktar.getText()) ? null : Integer.valueOf(maxMiktar.getText().toString());
                                    minMiktarI = TextUtils.isEmpty(minMiktar.getText()) ? null : Integer.valueOf(minMiktar.getText().toString());
                                } catch (NumberFormatException e) {
                                    showMessage("Geçersiz Sayı Girildi!");
                                    return;
                                }
                                // The first constructor argument is passed as null; the product
                                // code comes from the movement, followed by the retail, max and
                                // min quantities in that order.
                                fizikselAlanUrunRequest = new FizikselAlanUrunRequest(null,
                                        hareket.getUrunKodu(),
                                        perakendeMiktarI,
                                        maxMiktarI,
                                        minMiktarI);
                                eslestir();
                            }
                        }).show();
    }


    @Override
    public void barkodRecieved(String barkod) {
        BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
        // Only barcodes that BarkodUtil decodes as FIZIKSELALAN are accepted; every other type
        // only gets a message.
        if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {
            String fizikselAlanAdi = BarkodUtil.getFizikselAlanAdi(barkod);
            // The scanned area name must equal the movement's getPerakendeAlan. A movement without
            // a retail area never matches, and scanning its non-retail area is rejected too.
            if (hareket.getPerakendeAlan() != null && hareket.getPerakendeAlan().equals(fizikselAlanAdi)) {
                showDialogPerakendeEslestir();
            } else {
                showMessage("Lokasyon ile Eşleşmiş Ürün Transfer Listesinde Bulunamadı!");
            }
        } else {
            showMessage("Sadece Lokasyon Okutunuz!");
        }
    }

    @Override
    public void openBarkodGirisPopup(String barkod) {
        //do nothing
    }
}
