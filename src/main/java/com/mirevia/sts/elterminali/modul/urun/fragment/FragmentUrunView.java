/*
 * Product lookup screen. It takes a scanned barcode or typed text, asks UrunApi.getUrunDepoInfo
 * for the product's depot information and lists the result through UrunFizikselAlanAdapter.
 * Scanner input arrives in barkodRecieved and is decoded by BarkodUtil; dialog input arrives in
 * bilgiGirildi and is sorted by its form. Both paths send the request, then store an opened
 * progress dialog in a field, which each of the four RestClientListener callbacks dismisses before
 * or after installing a new adapter. The placeholder layout is hidden on success and shown on
 * every error path, and the error paths install an empty adapter so old results disappear.
 */
package com.mirevia.sts.elterminali.modul.urun.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.mirevia.sts.elterminali.modul.urun.adapter.UrunFizikselAlanAdapter;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.request.urun.UrunRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.urun.UrunResponse;
import com.mirevia.sts.elterminali.rest.service.UrunApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FragmentUrunView extends BarkodFragment implements RestClientListener, BilgiGirisListener {

    @BindView(R.id.textViewLayout)
    LinearLayout textViewLayout;

    @BindView(R.id.urunLokasyonRecycler)
    RecyclerView recyclerView;

    private UrunFizikselAlanAdapter urunFizikselAlanAdapter;

    private TextGirisDialog barkodGirisPopup;

    private MainActivity mainActivity;

    private ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast needs the hosting activity to be a MainActivity, or a ClassCastException is
        // thrown.
        mainActivity = (MainActivity) getActivity();
        barkodGirisPopup = new TextGirisDialog(mainActivity, "Lütfen Barkod veya Ürün Adı Giriniz");
        // Allows non-digit input both for the fragment's own entry and for the popup, so product
        // names can be typed.
        super.setSadeceNoGirilebilir(false);
        barkodGirisPopup.setSadeceNoGirilebilir(false);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_urun_info, container, false);
        ButterKnife.bind(this, view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        return view;
    }


    private void setUrunValues(UrunResponse urunResponse) {

    }

    private void barkodSearch(String barkodOrAltUrunBarkod) {
        UrunRequest urunRequest = new UrunRequest();
        // The decoded type picks the request field: URUN sends the first id, ALTURUN sends the
        // second id, and any other type sends the raw string as a barcode.
        BarkodResponse barkodResponse = BarkodUtil.decode(barkodOrAltUrunBarkod);
        if (barkodResponse.getBarkodType().equals(BarkodTypeEnum.URUN)) {
            urunRequest.setUrunId(barkodResponse.getId());
        } else if (barkodResponse.getBarkodType().equals(BarkodTypeEnum.ALTURUN)) {
            urunRequest.setAltUrunId(barkodResponse.getSecondId());
        } else {
            urunRequest.setBarkod(barkodOrAltUrunBarkod);
        }
        RetrofitUtil.request(
                RetrofitUtil.createService(UrunApi.class).getUrunDepoInfo(urunRequest),
                this, Urun.class);

        // Kept in a field so that whichever callback answers can dismiss it.
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.empty);

    }

    /**
     * An all-digit input is read as a product id, one too long for an int as a barcode, anything
     * else as a name.
     */
    private void searchFromInput(String input) {
        UrunRequest urunRequest = new UrunRequest();
        // For example, "12345" (5 digits) is sent as product id 12345, a 13-digit string is sent
        // as a barcode, and "A12" is sent as a name. The limit of nine digits keeps parseInt
        // within int range.
        if (StringUtils.isNumeric(input) && input.length() < 10) {
            urunRequest.setUrunId(Integer.parseInt(input));
        } else if (StringUtils.isNumeric(input)) {
            urunRequest.setBarkod(input);
        } else {
            urunRequest.setUrunAdi(input);
        }
        RetrofitUtil.request(
                RetrofitUtil.createService(UrunApi.class).getUrunDepoInfo(urunRequest),
                this, Urun.class);
        progressDialog = GuiUtil.openProgressDialog(getActivity(), R.string.progress_dialog_wait, R.string.empty);
    }

    @Override
    public void barkodRecieved(String barkodOrAltUrunBarkod) {
        barkodSearch(barkodOrAltUrunBarkod);
    }

    @Override
    public void openBarkodGirisPopup(String barkod) {
        // The popup opens only when it is not already showing, so repeated triggers don't stack.
        // The listener is set each time so the entered text comes back to bilgiGirildi.
        if (!isAnyDialogShowing()) {
            barkodGirisPopup.setListener(this);
            barkodGirisPopup.show(barkod);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object response) {
        textViewLayout.setVisibility(View.GONE);
        // The response must be a List whose elements are Urun; any other type throws
        // ClassCastException here.
        List<Urun> urunList = (List<Urun>) response;
        // A fresh adapter is built for each result, because the adapter builds its rows only in
        // its constructor.
        urunFizikselAlanAdapter = new UrunFizikselAlanAdapter(getContext(), urunList);
        recyclerView.setAdapter(urunFizikselAlanAdapter);
        GuiUtil.dismissProgressDialog(progressDialog);
    }

    @Override
    public void onError(RestError error) {
        textViewLayout.setVisibility(View.VISIBLE);
        // The error code and description are joined with no space between them.
        Toast.makeText(getContext(), error.getCode() + error.getDescription(), Toast.LENGTH_LONG).show();
        GuiUtil.dismissProgressDialog(progressDialog);
        // An empty adapter clears any results from an earlier search.
        urunFizikselAlanAdapter = new UrunFizikselAlanAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(urunFizikselAlanAdapter);
    }

    @Override
    public void onFailure(Throwable t) {
        textViewLayout.setVisibility(View.VISIBLE);
        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
        GuiUtil.dismissProgressDialog(progressDialog);
        urunFizikselAlanAdapter = new UrunFizikselAlanAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(urunFizikselAlanAdapter);
    }

    @Override
    public void onBusinessLogic(RestError error) {
        textViewLayout.setVisibility(View.VISIBLE);
        // This path shows only the description, without the error code.
        Toast.makeText(getContext(), error.getDescription(), Toast.LENGTH_LONG).show();
        GuiUtil.dismissProgressDialog(progressDialog);
        urunFizikselAlanAdapter = new UrunFizikselAlanAdapter(getContext(), new ArrayList<>());
        recyclerView.setAdapter(urunFizikselAlanAdapter);
    }

    private boolean isAnyDialogShowing() {
        // The null check covers calls made before onCreate has built the popup.
        return barkodGirisPopup != null && barkodGirisPopup.isShowing();
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> bilgiGiris) {
        // The entered text is read under the INPUT key, and the cast needs that value to be a
        // String.
        String input = (String) bilgiGiris.get(BilgiGirisEnum.INPUT);
        searchFromInput(input);
    }

    /**
     * Cancelling the dialog sends no request, and the list keeps whatever it showed before.
     */
    @Override
    public void cancelled() {

    }


}
