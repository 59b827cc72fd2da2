/*
 * Looks up the products and stock of a physical area by name and shows the reply grouped per area.
 * The name comes from a scanned area barcode or is typed into a text entry dialog, and both routes
 * end in barkodSearchByAd. The reply arrives in the RestClientListener callbacks. Each callback
 * replaces the RecyclerView's adapter with a new one, and every error path passes an empty list so
 * earlier results are cleared.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.TextGirisDialog;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.fizikselalan.adapter.FizikselAlanUrunAdapter;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.model.FizikselAlan;
import com.mirevia.sts.elterminali.rest.request.fizikselAlan.FizikselAlanRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.service.FizikselAlanApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentFizikselAlanView extends BarkodFragment implements RestClientListener,BilgiGirisListener{

    private MainActivity mainActivity;
    private FizikselAlanUrunAdapter fizikselAlanUrunAdapter;
    /**
     * One dialog, built in onCreate and reused for every manual entry.
     */
    private TextGirisDialog barkodGirisPopup;


    @BindView(R.id.deponunUrunleriRecycler)
    RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        barkodGirisPopup = new TextGirisDialog(mainActivity, "Fiziksel Alan Giriniz");
        barkodGirisPopup.setSadeceNoGirilebilir(false);
        setSadeceNoGirilebilir(false);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_depo_info, container, false);
        ButterKnife.bind(this, view);
        // No adapter is set here, so the list stays empty until the first reply reaches display.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        return view;
    }

    /**
     * The reply is read with FizikselAlan as the element class.
     */
    private void barkodSearchByAd(String depoAdi) {
        FizikselAlanRequest request = new FizikselAlanRequest();
        request.setFizikselAlanAdi(depoAdi);
        RetrofitUtil.request(RetrofitUtil.createService(FizikselAlanApi.class).getFizikselAlanUrunInfo(request), this, FizikselAlan.class);
    }

    /**
     * The null check covers calls made before onCreate has built the dialog.
     */
    private boolean isAnyDialogShowing() {
        return barkodGirisPopup != null && barkodGirisPopup.isShowing();
    }

    @Override
    public void barkodRecieved(String code) {
        BarkodResponse barkodResponse = BarkodUtil.decode(code);
        if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {
            // The search uses the area name taken from the raw code, not the id held in
            // barkodResponse.
            this.barkodSearchByAd(BarkodUtil.getFizikselAlanAdi(code));
        } else {
            Toast.makeText(getContext(), "Fiziksel ALan Barkodu Bulunamadı", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void openBarkodGirisPopup(String message) {
        // Skipping when the dialog is already visible keeps repeated requests from opening it
        // twice.
        if (!isAnyDialogShowing()) {
            // The listener is set on each opening so that bilgiGirildi receives the typed text.
            barkodGirisPopup.setListener(this);
            barkodGirisPopup.show(message);
        }
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum,Object> inputs) {
        // The text under INPUT is used directly as the area name, with no trimming or empty check
        // here.
        String depo = (String) inputs.get(BilgiGirisEnum.INPUT);
        barkodSearchByAd(depo);
    }

    @Override
    public void cancelled() {

    }

    @Override
    public void onSuccess(Object object) {
        Toast.makeText(getContext(), "Başarılı", Toast.LENGTH_LONG).show();
        // Unchecked cast of the reply to a list of areas.
        this.display((List<FizikselAlan>) object);
    }

    @Override
    public void onError(RestError error) {
        Toast.makeText(getContext(), error.getCode() + error.getDescription(), Toast.LENGTH_LONG).show();
        // An empty list yields an adapter with no rows, which clears the previous result.
        this.display(new ArrayList<>());
    }

    @Override
    public void onFailure(Throwable t) {
        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        this.display(new ArrayList<>());
    }

    @Override
    public void onBusinessLogic(RestError error) {
        Toast.makeText(getContext(), error.getDescription(), Toast.LENGTH_LONG).show();
        this.display(new ArrayList<>());
    }

    /**
     * A new adapter is built for each result because FizikselAlanUrunAdapter flattens its rows
     * only in its constructor.
     */
    private void display(List<FizikselAlan> fizikselAlanList) {
        fizikselAlanUrunAdapter = new FizikselAlanUrunAdapter(getContext(), fizikselAlanList);
        recyclerView.setAdapter(fizikselAlanUrunAdapter);
    }
}
