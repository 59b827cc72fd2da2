/*
 * Lists the physical-area movements of the current user's count operation and opens an area's
 * product list on a tap or on a scanned physical-area barcode. onCreateView binds the views,
 * builds the adapter and at once requests count info for Preferences.USER_ID. The success callback
 * turns the returned operation into movements through SayimUtil and places them in the adapter.
 * The progress dialog opened for the request is dismissed on every outcome. The host activity is
 * kept as a MainActivity and is used for the entry dialog and for pushing the next fragment.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.baseAdapter.OnItemClickListener;
import com.mirevia.sts.elterminali.dialog.ConfirmationDialog;
import com.mirevia.sts.elterminali.dialog.TextGirisDialog;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.sayim.adapter.SayimDepoIslemHareketAdapter;
import com.mirevia.sts.elterminali.modul.sayim.util.SayimUtil;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.model.SayimDepoIslem;
import com.mirevia.sts.elterminali.rest.model.SayimDepoIslemHareket;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.isemri.IsEmriResponse;
import com.mirevia.sts.elterminali.rest.service.SayimApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.List;
import java.util.Map;

public class FragmentDepoIslemHareketList extends BarkodFragment implements BilgiGirisListener,
        OnItemClickListener {

    /**
     * Replaced on each request; isAnyDialogShowing checks only the latest one.
     */
    private ProgressDialog progressDialog;
    /**
     * Set in onAttach. onCreate relies on attach running before create in the fragment lifecycle.
     */
    private MainActivity mainActivity;
    @BindView(R.id.recyclerFizikselAlan)
    RecyclerView recyclerFizikselAlan;
    /**
     * Created once, on the first request, and reused afterwards.
     */
    private RestClientListener sayimSearchListener;
    private SayimDepoIslemHareketAdapter sayimDepoIslemHareketAdapter;
    private ConfirmationDialog confirmationPopup;
    private TextGirisDialog barkodGirisPopup;

    /**
     * Bundle key for the work order that newInstance receives.
     */
    private static final String ISEMRI = "ISEMRI";

    public static FragmentDepoIslemHareketList newInstance(IsEmriResponse isEmri) {
        FragmentDepoIslemHareketList fragment = new FragmentDepoIslemHareketList();
        Bundle bundle = new Bundle();
        // Stored as a Serializable argument, so the work order survives fragment recreation.
        bundle.putSerializable(ISEMRI, isEmri);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a MainActivity.
        mainActivity = (MainActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both popups are built once per fragment instance and are only inspected in
        // isAnyDialogShowing.
        barkodGirisPopup = new TextGirisDialog(mainActivity, "Fiziksel Alan Giriniz");
        confirmationPopup = new ConfirmationDialog(getActivity());
        setSadeceNoGirilebilir(false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sayim_depo_islem_hareket_list, container, false);
        ButterKnife.bind(this, view);
        // The adapter must exist before requestSayimInfo, because the success callback writes into
        // it.
        initRecyclerView();
        requestSayimInfo();
        return view;
    }

    private void initRecyclerView() {
        recyclerFizikselAlan.setLayoutManager(new LinearLayoutManager(getActivity()));
        sayimDepoIslemHareketAdapter = new SayimDepoIslemHareketAdapter(requireContext(), this);
        recyclerFizikselAlan.setAdapter(sayimDepoIslemHareketAdapter);
    }

    private void requestSayimInfo() {
        // The listener is created before the call is sent, so the request always has a receiver.
        initSayimSearchListener();
        progressDialog = GuiUtil.openProgressDialog(
                getActivity(), R.string.progress_dialog_wait, R.string.yukleniyor, true, true);

        SayimApi api = RetrofitUtil.createService(SayimApi.class);
        // The body is parsed as SayimDepoIslem, which onSuccess casts back to that type.
        RetrofitUtil.request(api.getInfo(Preferences.USER_ID), sayimSearchListener, SayimDepoIslem.class);
    }

    private void initSayimSearchListener() {
        if (sayimSearchListener == null) {
            sayimSearchListener = new RestClientListener() {
                @Override
                public void onSuccess(Object data) {
                    // Dismissed first, so the dialog is closed even if building the list throws.
                    GuiUtil.dismissProgressDialog(progressDialog);
                    SayimDepoIslem depoIslem = (SayimDepoIslem) data;
                    List<SayimDepoIslemHareket> depoIslemHareketList = SayimUtil.getSayimDepoIslemHareketList(
                            depoIslem);
                    // Replaces the adapter contents with the movements of the returned operation.
                    sayimDepoIslemHareketAdapter.setItems(depoIslemHareketList);
                }

                @Override
                public void onError(RestError restError) {
                    showMessage(restError.getMessage());
                    GuiUtil.dismissProgressDialog(progressDialog);
                }

                @Override
                public void onFailure(Throwable t) {
                    showMessage(t.getMessage());
                    GuiUtil.dismissProgressDialog(progressDialog);
                }

                @Override
                public void onBusinessLogic(RestError restError) {
                    showMessage(restError.getMessage());
                    GuiUtil.dismissProgressDialog(progressDialog);
                }
            };
        }
    }

    private void openFragmentSayimHareket(SayimDepoIslemHareket sayimDepoIslemHareket) {
        FragmentSayimHareket fragment = FragmentSayimHareket.newInstance(sayimDepoIslemHareket);
        mainActivity.openFragmentWithNavBack(fragment, "Ürünler");
    }

    @Override
    public void onItemClick(int position) {
        // position is the adapter index reported by the clicked row.
        openFragmentSayimHareket(sayimDepoIslemHareketAdapter.getItem(position));
    }

    @Override
    public void barkodRecieved(String barkod) {
        BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
        // Barcodes of any other type are ignored. Calling equals on the constant means a null
        // barcode type simply fails the test.
        if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {
            for (SayimDepoIslemHareket depoIslemHareket : sayimDepoIslemHareketAdapter.getItems()) {
                // Every movement whose area id matches opens a product fragment. If no movement
                // matches, the scan does nothing.
                if (depoIslemHareket.getFizikselAlan().getId().equals(barkodResponse.getId()))
                    openFragmentSayimHareket(depoIslemHareket);
            }
        }
    }

    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> bilgiler) {
        String girilenMiktar = (String) bilgiler.get(BilgiGirisEnum.INPUT);
    }

    @Override
    public void cancelled() {

    }

    @Override
    public void openBarkodGirisPopup(String title) {

    }

    /**
     * A null dialog counts as not showing. The result is true as soon as the progress dialog, the
     * confirmation popup or the barcode entry popup is visible.
     */
    public boolean isAnyDialogShowing() {
        if (progressDialog != null && progressDialog.isShowing()) {
            return true;
        }
        if (confirmationPopup != null && confirmationPopup.isShowing()) {
            return true;
        }
        if (barkodGirisPopup != null && barkodGirisPopup.isShowing()) {
            return true;
        }
        return false;
    }
}
