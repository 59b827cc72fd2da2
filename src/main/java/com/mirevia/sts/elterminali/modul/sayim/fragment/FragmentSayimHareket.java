/*
 * Shows and edits the counted products of one physical area during a stock count. Barcodes from
 * BarkodFragment arrive in barkodRecieved and are decoded; a known product adds to its row, and an
 * unknown one triggers a REST lookup whose result returns through urunBilgiRestCallSuccess. The
 * adapter list decides what is saved, while urunMap caches rows by product id so that known
 * products skip the lookup. The confirmation and quantity dialogs are built once in onAttach and
 * reused, and each use installs a new listener that receives this fragment. A toggle chooses
 * automatic mode, which adds one unit per scan, or manual mode, which asks for a quantity.
 */
package com.mirevia.sts.elterminali.modul.sayim.fragment;

import android.app.ProgressDialog;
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
import android.widget.ToggleButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.baseAdapter.OnItemLongClickListener;
import com.mirevia.sts.elterminali.dialog.ConfirmationDialog;
import com.mirevia.sts.elterminali.dialog.TextGirisDialog;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.listener.ConfirmationListener;
import com.mirevia.sts.elterminali.listener.OnChildViewClickListener;
import com.mirevia.sts.elterminali.modul.sayim.adapter.SayimHareketAdapter;
import com.mirevia.sts.elterminali.modul.sayim.listener.SayimAdetDegisiklikListener;
import com.mirevia.sts.elterminali.modul.sayim.listener.SayimKaydetOnayListener;
import com.mirevia.sts.elterminali.modul.sayim.listener.SayimSatirSilOnayListener;
import com.mirevia.sts.elterminali.modul.sayim.listener.SayimTumunuSilOnayListener;
import com.mirevia.sts.elterminali.modul.sayim.listener.SayimUrunBilgisiRestListener;
import com.mirevia.sts.elterminali.modul.sayim.listener.SayimUrunKaydetListener;
import com.mirevia.sts.elterminali.modul.sayim.listener.UrunAdetGirisListener;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.model.SayimDepoIslemHareket;
import com.mirevia.sts.elterminali.rest.model.SayimHareket;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.request.sayim.SayimRequest;
import com.mirevia.sts.elterminali.rest.request.sayim.SayimUrunRequest;
import com.mirevia.sts.elterminali.rest.request.urun.UrunRequest;
import com.mirevia.sts.elterminali.rest.service.SayimApi;
import com.mirevia.sts.elterminali.rest.service.UrunApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class FragmentSayimHareket extends BarkodFragment implements OnChildViewClickListener<SayimHareket>, OnItemClickListener, OnItemLongClickListener {

    /**
     * Bundle key under which newInstance stores the area record and getArgs reads it back.
     */
    private static final String ARG = "SayimDepoIslemHareket";
    private ConfirmationDialog confirmationPopup;
    private TextGirisDialog adetGirisPopup;
    private TextGirisDialog adetDegisiklikPopup;
    @BindView(R.id.btn_manuel_otomatik)
    ToggleButton mOtomatikButton;
    /**
     * Keyed by product id. It is filled from the loaded rows and from each newly added row, and
     * barkodProcess uses it to decide whether a REST lookup is needed.
     */
    private Map<Integer,SayimHareket> urunMap = new HashMap<>();
    private SayimDepoIslemHareket sayimDepoIslemHareket;
    private ProgressDialog progressDialog;
    @BindView(R.id.recyclerSayimHareket)
    RecyclerView recyclerSayimHareket;
    private SayimHareketAdapter sayimHareketAdapter;
    private MainActivity mainActivity;
    @BindView(R.id.fizikselAlan)
    TextView mFizikselAlan;
    @BindView(R.id.miktar)
    TextView mToplamMiktar;


    public static FragmentSayimHareket newInstance(SayimDepoIslemHareket sayimDepoIslemHareket) {
        FragmentSayimHareket fragment = new FragmentSayimHareket();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG, sayimDepoIslemHareket);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than MainActivity.
        mainActivity= (MainActivity) context;
        // The dialogs are created per attach and kept for reuse. Their listener is replaced before
        // every show, so one instance serves every row and every product.
        adetGirisPopup = new TextGirisDialog(mainActivity, "Adet Giriniz");
        adetDegisiklikPopup = new TextGirisDialog(mainActivity, "Adet Değişikliği");
        confirmationPopup = new ConfirmationDialog(mainActivity);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sayim_hareket, container, false);
        // Binding must run before initValues and initRecyclerView, which write to the bound views.
        // getArgs must run before all of them, because each one reads sayimDepoIslemHareket.
        ButterKnife.bind(this, view);
        getArgs();
        initValues();
        initRecyclerView();
        initUrunMap();
        return view;
    }

    private void getArgs() {
        // Fails early when the fragment was not created through newInstance and therefore has no
        // arguments bundle.
        DataUtil.requireNonNull(getArguments());
        sayimDepoIslemHareket = (SayimDepoIslemHareket) getArguments().getSerializable(ARG);
    }

    private void initValues() {
        mFizikselAlan.setText(StringUtil.mergeInfoWithTitle("Fiziksel Alan",sayimDepoIslemHareket.getFizikselAlan().getAdi()));
    }


    private void initRecyclerView() {

        recyclerSayimHareket.setLayoutManager(new LinearLayoutManager(getActivity()));
        // This fragment is passed as both the item click listener and the long click listener.
        // setListener then registers it for child view clicks, which open the delete confirmation.
        sayimHareketAdapter = new SayimHareketAdapter(requireContext(), this, this );
        sayimHareketAdapter.setListener(this);
        recyclerSayimHareket.setAdapter(sayimHareketAdapter);
        // A null or empty saved set leaves the adapter at its initial contents.
        if (sayimDepoIslemHareket.getSayimHareketSet() != null && sayimDepoIslemHareket.getSayimHareketSet().size() > 0) {
            sayimHareketAdapter.setItems(sayimDepoIslemHareket.getSayimHareketSet());
        }
    }


    private void initUrunMap() {
        if (sayimDepoIslemHareket.getSayimHareketSet() == null) {
            return;
        }
        for (SayimHareket sayimHareket : sayimDepoIslemHareket.getSayimHareketSet()) {
            // If two loaded rows share a product id, the later row overwrites the earlier one in
            // the map.
            urunMap.put(sayimHareket.getUrun().getId(), sayimHareket);
        }
    }


    private void barkodProcess(String barkod) {
        // Scans that arrive while a progress, confirmation or quantity dialog is open are dropped.
        // This prevents a second lookup from starting, or a dialog listener from being swapped, in
        // the middle of a step.
        if(isAnyDialogShowing()){
            return ;
        }

       BarkodResponse response = BarkodUtil.decode(barkod);
        UrunRequest request = new UrunRequest();
        // Only product barcodes are handled; every other decoded type only shows a message. The
        // UrunRequest carries the id both for the map lookup and for the REST call.
        if (BarkodTypeEnum.URUN.equals(response.getBarkodType())) {
            request.setUrunId(response.getId());
            SayimHareket sayimHareket = urunMap.get(request.getUrunId());
            if (sayimHareket==null)
            {
                Call<JsonObject> call= RetrofitUtil.createService(UrunApi.class).getUrunInfo(request);
                progressDialog=GuiUtil.openProgressDialog(getActivity(),R.string.progress_dialog_wait,R.string.yukleniyor);
                // The 1 is the quantity that comes back as urunGirilenMiktar in
                // urunBilgiRestCallSuccess. The progress dialog opened just before is dismissed
                // there or in restCallError.
                RetrofitUtil.request(call,new SayimUrunBilgisiRestListener(this,1),Urun.class);

            }
            else if (isOtomatik())
            {
             // For example, in automatic mode, scanning product 42 a second time finds it in the
             // map and raises its row from 1 to 2.
             urunGirildi(sayimHareket.getUrun(),1);

            }else{
             adetGirisPopup.setListener(new UrunAdetGirisListener(this, sayimHareket.getUrun()));
             adetGirisPopup.show();
            }

        } else {
          showMessage("Lütfen Ürün Barkodu Okutunuz");
        }
    }

    /**
     * Adds miktar units of urun. The adapter list is searched rather than urunMap, because rows
     * removed by delete are still in the map.
     */
    public void urunGirildi(Urun urun, Integer miktar) {
        SayimHareket sayimHareket=null;
        for (SayimHareket sh:sayimHareketAdapter.getItems()
             ) {
            if (sh.getUrun().getId().equals(urun.getId()))
            {
              sayimHareket=sh;
              break;
            }
        }


        // A new row starts at the given quantity, goes to the top of the list and is added to the
        // map. An existing row gets the quantity added to it, for example 3 + 1 = 4, and is then
        // redrawn.
        if (sayimHareket==null) {
            sayimHareket = new SayimHareket();
            sayimHareket.setMiktar(new BigDecimal(miktar));
            sayimHareket.setUrun(urun);
            sayimHareketAdapter.addItem(0,sayimHareket);
            urunMap.put(urun.getId(),sayimHareket);
        } else {
            sayimHareket.setMiktar(sayimHareket.getMiktar().add(new BigDecimal(miktar)));
            sayimHareketAdapter.itemContentChanged(sayimHareket);
        }


    }

    /**
     * Replaces the row quantity with miktar instead of adding to it.
     */
    public void urunMiktariDegistir(int position, Integer miktar) {
        // The position comes from the row click that opened the change dialog. For example, a row
        // showing 5 becomes 2 when 2 is entered, rather than 7.
        SayimHareket sayimHareket = sayimHareketAdapter.getItem(position);
        sayimHareket.setMiktar(new BigDecimal(miktar));
        sayimHareketAdapter.notifyItemChanged(position);
    }

    public void urunSilindi(SayimHareket sayimHareket) {
        // Only the adapter row is removed. Because urunMap still holds the entry, a later scan of
        // the same product skips the lookup.
        sayimHareketAdapter.removeItem(sayimHareket);
    }

    public void urunleriSil() {
        // Only the adapter rows are cleared; the map entries remain.
        sayimHareketAdapter.clear();
    }

    public void urunleriKaydetRestCall() {
        List<SayimUrunRequest> sayimUrunRequestList = new ArrayList<>();
        SayimRequest sayimRequest = new SayimRequest();
        sayimRequest.setSayimDepoIslemHareketId(sayimDepoIslemHareket.getId());
        sayimRequest.setSoaPersonelId(Preferences.USER_ID);
        // The request is built only from the rows currently in the adapter. Rows created by
        // urunGirildi never have setId or setSiraNo called, so they keep whatever defaults
        // SayimHareket gives them.
        for (SayimHareket sayimHareket : sayimHareketAdapter.getItems()) {
            SayimUrunRequest sayimUrunRequest = new SayimUrunRequest();
            sayimUrunRequest.setId(sayimHareket.getId());
            sayimUrunRequest.setUrunId(sayimHareket.getUrun().getId());
            sayimUrunRequest.setMiktar(sayimHareket.getMiktar());
            sayimUrunRequest.setSiraNo(sayimHareket.getSiraNo());
            sayimUrunRequestList.add(sayimUrunRequest);
        }
        sayimRequest.setSayimUrunRequestList(sayimUrunRequestList);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor);
        RetrofitUtil.request(RetrofitUtil.createService(SayimApi.class).kaydet(sayimRequest), new SayimUrunKaydetListener(this), null);
    }

    public void urunleriKaydetRestCallSuccess() {
        GuiUtil.dismissProgressDialog(progressDialog);
        GuiUtil.showMessage(getContext(), "Başarılı");
        // After a successful save the activity's back navigation runs, which leaves this screen.
        mainActivity.onBackPressed();
    }

    public void openConfirmationPopup(ConfirmationListener confirmationListener, String message) {
        // The shared dialog receives the caller's listener, so the action that runs on
        // confirmation depends on which button or row opened it.
        confirmationPopup.setListener(confirmationListener);
        confirmationPopup.show(message);
    }

    @OnClick(R.id.btn_tumunu_sil)
    public void tumunuSilButonClicked() {
        openConfirmationPopup(new SayimTumunuSilOnayListener(this), "Fiziksel alandaki  ürünleri silmek istediğinize emin misiniz?");
    }

    @OnClick(R.id.btn_kaydet)
    public void kaydetButonClicked() {
        openConfirmationPopup(new SayimKaydetOnayListener(this), "Fiziksel alandaki ürünleri kaydetmek istiyor musunuz?");
    }

    @Override
    public void openBarkodGirisPopup(String barkod) {
    }

    @Override
    public void barkodRecieved(String barkod) {
        barkodProcess(barkod);
    }

    @Override
    public void onChildViewClick(View view, SayimHareket sayimHareket) {
        openConfirmationPopup(new SayimSatirSilOnayListener(this,sayimHareket), "Bu kaydı silmek istediğinize emin misiniz?");
    }

    @Override
    public void onItemClick(int position) {
        // Both a click and a long click open the same quantity change dialog for that position.
        adetDegisiklikPopup.setListener(new SayimAdetDegisiklikListener(this,position));
        adetDegisiklikPopup.show();
    }

    @Override
    public void onItemLongClick(int position) {
        adetDegisiklikPopup.setListener(new SayimAdetDegisiklikListener(this,position));
        adetDegisiklikPopup.show();
    }

    /**
     * urunGirilenMiktar is the quantity given when the request was made: 1 from barkodProcess.
     */
    public void urunBilgiRestCallSuccess(Urun urun, Integer urunGirilenMiktar) {
        // The quantity mode is read now, not when the scan happened, so the toggle state at the
        // time the reply arrives decides whether the product is added directly or a quantity is
        // asked for.
        progressDialog.dismiss();
        if (isOtomatik()) {
            urunGirildi(urun, urunGirilenMiktar);

        } else {
            adetGirisPopup.setListener(new UrunAdetGirisListener(this, urun));
            adetGirisPopup.show();
        }

    }




    public void restCallError(String message) {
        // Dismisses the dialog that was opened before the lookup or the save request.
        progressDialog.dismiss();
        showMessage(message);
    }

    private boolean isOtomatik() {
        return mOtomatikButton.isChecked();
    }

    private boolean isAnyDialogShowing() {
        // The dialog fields are checked for null because barcodes may arrive before they are
        // assigned.
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        if (confirmationPopup != null && confirmationPopup.isShowing()) {
            return true;
        }
        if (adetDegisiklikPopup != null && adetDegisiklikPopup.isShowing()) {
            return true;
        }
        if (adetGirisPopup != null && adetGirisPopup.isShowing()) {
            return true;
        }
        return false;
    }


}
