/*
 * Shows one distribution movement's product codes, stock figures and locations, and lets the
 * operator place the product by scanning location barcodes. Creating the view first saves the
 * movement as picked, then fills the labels. Each scanned location is checked locally against the
 * movement's retail location, its non-retail locations and the places already recorded; any other
 * location is looked up on the server, may need a quantity dialog, and is then linked through
 * eslestir. A successful link, or a scan of a known non-retail location, saves the movement as
 * distributed, and the location joins the on-screen list only once that save succeeds. The field
 * sonYerlestirilenFizikselAlan carries the location name from eslestirmeEkle into the save
 * callback.
 */
package com.mirevia.sts.elterminali.modul.dagitim.fragment;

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
import com.mirevia.sts.elterminali.rest.model.FizikselAlan;
import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;
import com.mirevia.sts.elterminali.rest.request.dagitim.DagitimHareketRequest;
import com.mirevia.sts.elterminali.rest.request.fizikselAlan.FizikselAlanUrunRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.dagitim.DagitimHareketResponse;
import com.mirevia.sts.elterminali.rest.service.DagitimApi;
import com.mirevia.sts.elterminali.rest.service.FizikselAlanApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.HashSet;
import java.util.Set;

public class FragmentDagitimHareketInfoView extends BarkodFragment {

    /**
     * Bundle key under which newInstance stores the movement and getArgs reads it back.
     */
    private static final String ARG_HAREKET = "DagitimHareket";

    private static final String IS_EMRI = "IsEmri";

    private DagitimApi dagitimApi;

    private FizikselAlanApi fizikselAlanApi;

    /**
     * Each of the three listeners is built on first use and then reused for every request of its
     * kind.
     */
    private RestClientListener mEslestirListener;

    private RestClientListener mLokasyonInfoListener;

    private RestClientListener mSaveHareketListener;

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

    @BindView(R.id.koyulan_yerler)
    TextView koyulanYerler;

    @BindView(R.id.progress_container)
    View progressContainer;

    /**
     * Pending link request. The dialog or the location listener builds it, and eslestir sends it
     * and then clears it.
     */
    private FizikselAlanUrunRequest fizikselAlanUrunRequest;

    /**
     * Last quantity dialog shown, so that dismissDialog can close it when a location answer
     * arrives.
     */
    private Dialog mDialog;

    private Integer yeniPerakendeLokasyonId;

    /**
     * Name passed to the latest eslestirmeEkle call. It is null until the first placement, so the
     * picked save made on opening adds nothing to the list.
     */
    private String sonYerlestirilenFizikselAlan;

    private DagitimHareketResponse mDagitimHareketResponse;

    /**
     * Locations whose distributed save succeeded. As a set it keeps repeated scans from listing a
     * name twice, and barkodRecieved checks it before asking the server.
     */
    private Set<String> eslestirilenYerler = new HashSet<>();

    public FragmentDagitimHareketInfoView() {
        // Empty constructor
    }

    /**
     * The movement is stored in the arguments as a Serializable, so the fragment reads it back
     * from there rather than keeping it only in a field.
     */
    public static FragmentDagitimHareketInfoView newInstance(DagitimHareketResponse obj) {
        FragmentDagitimHareketInfoView fragment = new FragmentDagitimHareketInfoView();
        Bundle args = new Bundle();
        args.putSerializable(ARG_HAREKET, obj);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_dagitim_hareket_info, container, false);

        // Binding has to come before getArgs: the save it starts calls showProgress, and initViews
        // writes to the bound labels.
        ButterKnife.bind(this, view);

        // Sets mDagitimHareketResponse, which initViews reads, so the order of these two calls
        // matters.
        getArgs();

        initViews();

        return view;
    }

    private void getArgs(){

        DataUtil.requireNonNull(getArguments());

        mDagitimHareketResponse = (DagitimHareketResponse) getArguments().getSerializable(ARG_HAREKET);

        // Only the id and the picked flag are sent. Because this runs in onCreateView, every time
        // the view is recreated the save is sent again.
        DagitimHareketRequest request = new DagitimHareketRequest();
        request.setId(mDagitimHareketResponse.getId());
        request.setToplamaYapildi(true);
        saveHareket(request);
    }

    private void initViews() {
        urunKodu.setText(StringUtil.convertToString(mDagitimHareketResponse.getUrunKodu()));
        urunAdi.setText(mDagitimHareketResponse.getUrunAdiWithOzellik());
        depoStok.setText(StringUtil.convertToString(mDagitimHareketResponse.getDepoStok()));
        perakendeStok.setText(StringUtil.convertToString(mDagitimHareketResponse.getPerakendeStok()));
        nonPerStok.setText(StringUtil.convertToString(mDagitimHareketResponse.getNonPerakendeStok()));
        perakendeAlan.setText(StringUtil.convertToString(mDagitimHareketResponse.getPerakendeLokasyon()));
        nonPerakendeAlan.setText(StringUtil.convertToString(mDagitimHareketResponse.getNonPerakendeLokasyon()));
        // The list of placed locations starts blank and is filled by the save listener.
        koyulanYerler.setText("");
    }

    private void showProgress(boolean visible) {
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Guarded so the call does nothing when no dialog has been shown or it is already closed.
     */
    private void dismissDialog(){
        if(mDialog != null && mDialog.isShowing()){
            mDialog.dismiss();
        }
    }
    /**
     * Handles the server's answer for a scanned location that matched none of the movement's own
     * locations and none of the places already recorded.
     */
    private void initListenerLokasyonInfo() {
        if (mLokasyonInfoListener == null) {
            mLokasyonInfoListener = new RestClientListener() {

                @Override
                public void onSuccess(Object object) {
                    showProgress(false);
                    // Progress is hidden before this check, so a fragment that is no longer
                    // attached still clears the spinner but ignores the result.
                    if (!isAdded()) {
                        return;
                    }

                    FizikselAlan lokasyonInfo = (FizikselAlan) object;
                    dismissDialog();
                    // A retail location is refused if the product already has a retail location.
                    // Otherwise it is refused only if it holds a retail product with nonzero
                    // warehouse stock. For example, a location holding only a retail product with
                    // depoStok 0 opens the dialog.
                    if (lokasyonInfo.getPerakende()) {
                        if (mDagitimHareketResponse.getPerakendeLokasyon() != null) {
                            showMessage("Ürünün perakende lokasyonu (" + mDagitimHareketResponse.getPerakendeLokasyon() + ") mevcut!");
                        } else {
                            if(!lokasyonInfo.getFizikselAlanUrunSet().isEmpty()){
                                boolean perakendeUrunVar = false;
                                for (FizikselAlanUrun urun: lokasyonInfo.getFizikselAlanUrunSet()) {
                                    if(urun.getPerakende()){
                                        // A retail product at the location with zero warehouse
                                        // stock does not block the link; any other one does,
                                        // wherever it stands in the set.
                                        if(urun.getUrun().getDepoStok().doubleValue() == 0.0) {
                                            continue;
                                        }
                                        perakendeUrunVar = true;
                                        showMessage(mDagitimHareketResponse.getUrunKodu()+ " Kodlu ürün '"+lokasyonInfo.getAdi()+"' perakende lokasyonuna koyulamaz.\nLokasyona ait '" + urun.getUrun().getId() +  "' kodlu ürün mevcut");
                                        break;
                                    }
                                }
                                // No blocking retail product at the location: it is free as a
                                // retail location.
                                if(!perakendeUrunVar){
                                    showDialogPerakendeEslestir(lokasyonInfo);
                                }
                            }else{
                                showDialogPerakendeEslestir(lokasyonInfo);
                            }
                        }
                    } else {
                        // A non-retail location is linked straight away, with no quantities, but
                        // only after the product has a retail location.
                        if(mDagitimHareketResponse.getPerakendeLokasyon() == null)
                            showMessage("Ürüne perakende alan tanıtmanız gerekmektedir");
                        else{
                            fizikselAlanUrunRequest = new FizikselAlanUrunRequest(lokasyonInfo.getId(), mDagitimHareketResponse.getUrunKodu(), null, null , null);
                            eslestir();
                        }
                    }
                }

                // Each failure path shows the message and hides the progress view, and no request
                // is retried.
                @Override
                public void onError(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    showMessage(t.getMessage());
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

    /**
     * Dialog with a required retail quantity and an optional ceiling and floor. A null
     * fizikselAlan means the scanned location is the product's own retail location, so the request
     * is sent with a null location id.
     */
    private void showDialogPerakendeEslestir(FizikselAlan fizikselAlan) {

        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);

        final EditText et_perMiktar = new EditText(requireContext());
        et_perMiktar.setHint("Perakende Miktar...");
        et_perMiktar.setHintTextColor(Color.LTGRAY);
        et_perMiktar.setGravity(Gravity.CENTER);
        // Number input allows digits only, so no sign can be typed. A value too large for an int
        // still fails in Integer.valueOf and is caught below.
        et_perMiktar.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(et_perMiktar);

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

        mDialog = new AlertDialog.Builder(requireContext())
                .setIcon(android.R.drawable.ic_dialog_info)
                .setTitle("Perakende Ürün Girişi")
                .setMessage("Perakende lokasyondaki miktarı ve perakende lokasyonun alabileceği tavan ürün miktarı giriniz")
                .setView(layout)
                .setPositiveButton("Tamam", (dialog, which) -> {
                    // Validation example: with depoStok 10, a retail quantity of 12 is rejected;
                    // with a retail quantity of 5, a ceiling of 3 is rejected while 5 passes. The
                    // floor is not compared with anything.
                    Integer perMiktar;
                    Integer tavanMiktar;
                    Integer tabanMiktar;
                    try {
                        if(TextUtils.isEmpty(et_perMiktar.getText())){
                            showMessage("Perakende miktar girişi yapınız!");
                            return;
                        }else{
                            perMiktar = Integer.valueOf(et_perMiktar.getText().toString());
                            // depoStok is truncated by intValue, so a stock of 9.5 allows at most
                            // 9.
                            if(perMiktar.intValue() > mDagitimHareketResponse.getDepoStok().intValue()){
                                throw new Exception("Perakende miktarı depo stok miktarından fazla olamaz!");
                            }
                        }

                        if(!TextUtils.isEmpty(maxMiktar.getText())){
                            tavanMiktar = Integer.valueOf(maxMiktar.getText().toString());
                            if(tavanMiktar < perMiktar){
                                throw new Exception("Tavan miktarı perakende miktarından az olamaz!");
                            }
                        }else{
                            tavanMiktar = null;
                        }

                        if(!TextUtils.isEmpty(minMiktar.getText())){
                            tabanMiktar = Integer.valueOf(minMiktar.getText().toString());
                        }else{
                            tabanMiktar = null;
                        }
                    } catch (NumberFormatException e) {
                        showMessage("Geçerzsiz Sayı Girildi!");
                        return;
                    } catch (Exception e) {
                        showMessage(e.getMessage());
                        return;
                    }

                    // The id stays null on the path from barkodRecieved for the product's own
                    // retail location.
                    Integer fizikselAlanId = null;
                    if(fizikselAlan != null)
                        fizikselAlanId = fizikselAlan.getId();

                    fizikselAlanUrunRequest = new FizikselAlanUrunRequest(fizikselAlanId, mDagitimHareketResponse.getUrunKodu(), perMiktar, tavanMiktar, tabanMiktar);
                    eslestir();

                })
                .show();
    }

    @Override
    public void openBarkodGirisPopup(final String barkod){

    }

    /**
     * The checks run in order: the own retail location opens the quantity dialog without a lookup;
     * a listed non-retail location is saved as distributed; a place already recorded only shows a
     * message; anything else goes to the server. Barcodes that are not locations are rejected.
     */
    @Override
    public void barkodRecieved(String barkod) {
        final BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
        if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {

            String lokasyonAdi = BarkodUtil.getFizikselAlanAdi(barkod);

            // This is checked first, so a name that is listed as both retail and non-retail takes
            // the dialog path.
            if(mDagitimHareketResponse.getPerakendeLokasyon() != null && mDagitimHareketResponse.getPerakendeLokasyon().equals(lokasyonAdi)){
                showDialogPerakendeEslestir(null);
                return;
            }

            if(mDagitimHareketResponse.getNonPerakendeLokasyon() != null){
                for (String alan: mDagitimHareketResponse.getNonPerakendeLokasyon()) {
                    if(alan.equals(lokasyonAdi)){
                        showMessage("Ürün Yerleştirildi");
                        eslestirmeEkle(alan);
                        return;
                    }
                }
            }

            for (String item: eslestirilenYerler) {
                if(item.equals(lokasyonAdi)){
                    showMessage("Lokasyona Dağıtım Yapıldı");
                    return;
                }
            }
            // Local matching uses the location name, but the server lookup uses the id taken from
            // the same barcode.
            getLokasyonInfo(BarkodUtil.getFizikselAlanId(barkod));
        } else{
            showMessage("Sadece Lokasyon Okutunuz!");
        }
    }

    /**
     * Stores the name first, because the save listener reads it only when the distributed save
     * succeeds.
     */
    private void eslestirmeEkle(String fizikselAlan){
        sonYerlestirilenFizikselAlan = fizikselAlan;
        DagitimHareketRequest request = new DagitimHareketRequest();
        request.setId(mDagitimHareketResponse.getId());
        request.setDagitimYapildi(true);
        saveHareket(request);
    }

    /**
     * Shows progress before sending; every callback of the listener hides it again.
     */
    private void getLokasyonInfo(Integer id) {
        showProgress(true);
        initListenerLokasyonInfo();

        if (fizikselAlanApi == null) {

            fizikselAlanApi = RetrofitUtil.createService(FizikselAlanApi.class);
        }

        RetrofitUtil.request(fizikselAlanApi.getFizikselAlanInfo(id), mLokasyonInfoListener, FizikselAlan.class);
    }

    /**
     * When a link succeeds, the location is recorded through eslestirmeEkle. If the link is
     * retail, the movement's retail location and its label are also updated, so a later scan of
     * that location goes to the dialog path in barkodRecieved.
     */
    private void initListenerEslestir() {
        if (mEslestirListener == null) {
            mEslestirListener = new RestClientListener() {

                @Override
                public void onSuccess(Object object) {
                    showProgress(false);
                    if(!isAdded())
                        return;

                    FizikselAlanUrun fizikselAlanUrun = (FizikselAlanUrun) object;
                    if(fizikselAlanUrun != null){
                        eslestirmeEkle(fizikselAlanUrun.getFizikselAlan().getAdi());
                        if(fizikselAlanUrun.getPerakende()){
                            mDagitimHareketResponse.setPerakendeLokasyon(fizikselAlanUrun.getFizikselAlan().getAdi());
                            perakendeAlan.setText(StringUtil.convertToString(mDagitimHareketResponse.getPerakendeLokasyon()));
                        }
                        showMessage("Ürün Yerleştirildi.");
                    }
                }

                @Override
                public void onError(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    showMessage(t.getMessage());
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

    /**
     * Returns early when there is no pending request, so a second call without a new request sends
     * nothing.
     */
    private void eslestir() {

        if (fizikselAlanUrunRequest == null) {
            return;
        }
        showProgress(true);
        initListenerEslestir();

        if (fizikselAlanApi == null) {
            fizikselAlanApi = RetrofitUtil.createService(FizikselAlanApi.class);
        }

        RetrofitUtil.request(fizikselAlanApi.eslestir(fizikselAlanUrunRequest), mEslestirListener, FizikselAlanUrun.class);

        // Cleared once the call has been created, so each built request is sent at most once.
        fizikselAlanUrunRequest = null;
    }

    /**
     * Used both by the picked save in getArgs and by the distributed save in eslestirmeEkle, and
     * both share a single listener.
     */
    private void saveHareket(DagitimHareketRequest request) {

        showProgress(true);
        initListenerSaveHareket();

        if (dagitimApi == null) {
            dagitimApi = RetrofitUtil.createService(DagitimApi.class);
        }

        // No response type is given because the listener does not use a response body.
        RetrofitUtil.request(dagitimApi.saveDagitimHareket(request), mSaveHareketListener, null);
    }

    private void initListenerSaveHareket() {
        if (mSaveHareketListener == null) {
            mSaveHareketListener = new RestClientListener() {

                @Override
                public void onSuccess(Object object) {
                    showProgress(false);

                    // The name is not cleared afterwards, so any later successful save adds the
                    // same name again, and the set absorbs the duplicate.
                    if(sonYerlestirilenFizikselAlan != null){
                        eslestirilenYerler.add(sonYerlestirilenFizikselAlan);
                        // The label shows the whole set, in the set's iteration order.
                        koyulanYerler.setText(StringUtil.convertToString(eslestirilenYerler));
                    }
                }

                @Override
                public void onError(RestError restError) {
                    showMessage(restError.getMessage());
                    showProgress(false);
                }

                @Override
                public void onFailure(Throwable t) {
                    showMessage(t.getMessage());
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
}
