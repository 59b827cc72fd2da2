/*
 * Empties products out of a physical area, starting from a scanned area barcode. The scan sends an
 * emptying request carrying only the area id, and the reply lists area products. One entry is
 * added to the top of the list, none shows a toast, and several open a chooser whose pick resends
 * the request with the area id and a product code. Every request reports back through the same
 * RestClientListener callbacks, so a reply is handled the same way whether it came from a scan or
 * a pick.
 */
package com.mirevia.sts.elterminali.modul.fizikselalan.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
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
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.modul.fizikselalan.adapter.FizikselAlanUrunBosaltAdapter;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.model.FizikselAlanUrun;
import com.mirevia.sts.elterminali.rest.request.fizikselAlan.FizikselAlanUrunRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.service.FizikselAlanApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;

import java.util.List;

public class FragmentAlanBosalt extends BarkodFragment implements RestClientListener {
    private MainActivity mainActivity;
    private FizikselAlanUrunBosaltAdapter adapter;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Manual barcode entry does nothing on this screen, so emptying starts only from
     * barkodRecieved.
     */
    @Override
    public void openBarkodGirisPopup(String message) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_alan_bosalt, container, false);
        ButterKnife.bind(this, view);
        this.initViews();
        return view;
    }

    private void initViews() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // No click listener is passed, so tapping a row starts no action from this fragment.
        adapter = new FizikselAlanUrunBosaltAdapter(requireContext(), null);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Sends only the area id. The number of entries in the reply decides, in onSuccess, whether
     * the chooser is needed.
     */
    private void fizikselAlanUrunBosalt(Integer fizikselAlanId) {
        FizikselAlanUrunRequest request = new FizikselAlanUrunRequest();
        request.setFizikselAlanId(fizikselAlanId);
        RetrofitUtil.request(RetrofitUtil.createService(FizikselAlanApi.class).bosalt(request), this, FizikselAlanUrun.class);
    }

    /**
     * Sends the area id together with the chosen product's id as the product code. onSuccess
     * handles this reply the same way as the first one.
     */
    private void fizikselAlanUrunBosalt(FizikselAlanUrun fizikselAlanUrun) {
        FizikselAlanUrunRequest request = new FizikselAlanUrunRequest();
        request.setFizikselAlanId(fizikselAlanUrun.getFizikselAlan().getId());
        request.setUrunKod(fizikselAlanUrun.getUrun().getId());
        RetrofitUtil.request(RetrofitUtil.createService(FizikselAlanApi.class).bosalt(request), this, FizikselAlanUrun.class);

    }

    /**
     * Barcodes of any other type are ignored without feedback.
     */
    @Override
    public void barkodRecieved(String code) {
        BarkodResponse barkodResponse = BarkodUtil.decode(code);
        if (BarkodTypeEnum.FIZIKSELALAN.equals(barkodResponse.getBarkodType())) {
            this.fizikselAlanUrunBosalt(barkodResponse.getId());
        }
    }

    @Override
    public void onSuccess(Object object) {
        // Unchecked cast that takes the reply as a list of FizikselAlanUrun, the element class
        // passed to RetrofitUtil.request.
        List<FizikselAlanUrun> fizikselAlanUrunList = (List<FizikselAlanUrun>) object;
        // A single product is added at the top of the list, so the newest emptied item shows
        // first. An empty reply says that nothing was emptied.
        if (fizikselAlanUrunList.size() == 1) { // boşaltılacak başka seçenek yok
            adapter.addItemScroll(0, fizikselAlanUrunList.get(0));
        } else if (fizikselAlanUrunList.isEmpty()) {
            Toast.makeText(getContext(), "Alanda boşaltılacak ürün yok", Toast.LENGTH_LONG).show();
        } else {
            // Two or more entries: each item shows product id and name, such as "12 " plus the
            // name, in reply order, so the clicked index maps straight back to
            // fizikselAlanUrunList.
            AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
            builder.setTitle("Ürün Seç");
            String[] items = new String[fizikselAlanUrunList.size()];
            for (int i = 0; i < fizikselAlanUrunList.size(); i++) {
                FizikselAlanUrun u = fizikselAlanUrunList.get(i);
                items[i] = String.valueOf(u.getUrun().getId()) + " " + u.getUrun().getAdi();
            }
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // The captured list turns the clicked index back into the entry, and the
                    // follow-up request's reply returns to onSuccess.
                    fizikselAlanUrunBosalt(fizikselAlanUrunList.get(which));
                }
            });
            builder.create().show();
        }
    }

    /**
     * Errors only show a toast, and the list keeps the rows it already has.
     */
    @Override
    public void onError(RestError error) {
        Toast.makeText(getContext(), error.getCode() + error.getDescription(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onFailure(Throwable t) {
        Toast.makeText(getContext(), t.getMessage(), Toast.LENGTH_LONG).show();
    }

    /**
     * Business-rule errors go through the base class's showMessage rather than a toast.
     */
    @Override
    public void onBusinessLogic(RestError error) {
        showMessage(error.getDescription());
    }
}
