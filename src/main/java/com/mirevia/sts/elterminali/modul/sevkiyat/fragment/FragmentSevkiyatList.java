/*
 * Shows the shipments assigned to the logged-in user in a vertical list and opens a detail screen
 * when one is tapped. The fragment starts the list request in onCreateView, once its views exist,
 * and receives the outcome through its own RestClientListener callbacks. Every callback first
 * hides the progress container; only onSuccess with a non-null result builds an adapter over the
 * returned list and attaches it. Tapping a row hands the chosen SevkiyatResponse to
 * FragmentSevkiyatDetail through the host MainActivity, so the fragment must be attached to a
 * MainActivity.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.sevkiyat.adapter.AdapterSevkiyatList;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.sevkiyat.SevkiyatRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatResponse;
import com.mirevia.sts.elterminali.rest.service.SevkiyatApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.DataUtil;

import java.util.List;

/**
 * Sevkiyat Listesi fragmenti.
 * <pre>
 * > Atanan Sevkiyatların listelendiği sayfa görüntülenir.</br>
 * </pre>
 */
public class FragmentSevkiyatList extends Fragment implements RestClientListener {

    /**
     * Host activity, set in onCreate and used to push the detail fragment with back navigation.
     */
    MainActivity mainActivity;
    AdapterSevkiyatList mAdapter;
    View root_view;
    /**
     * Progress view that stays visible while the list request runs; each of the four result
     * callbacks hides it.
     */
    View mProgressContainerView;
    RecyclerView recyclerView;
    TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a MainActivity host, because the cast throws ClassCastException for any other
        // activity.
        mainActivity = (MainActivity) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root_view = inflater.inflate(R.layout.fragment_sevkiyat_list, null);
        mProgressContainerView = root_view.findViewById(R.id.sevkiyat_listesi_progress_container);
        recyclerView = root_view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every call to onCreateView starts a new request, after the RecyclerView already has its
        // layout manager, so displaySevkiyatList only has to attach an adapter.
        search();
        return root_view;
    }

    /**
     * SevkiyatList rest servisini çağırır. Kurye Id'yi preferences'den alır.
     */
    private void search() {
        SevkiyatApi api = RetrofitUtil.createService(SevkiyatApi.class);
        SevkiyatRequest request = new SevkiyatRequest();
        // The same request type carries other ids for other calls; here only the personnel id is
        // set.
        request.setSoaPersonelId(Preferences.USER_ID);
        // This fragment receives the outcome through its callbacks below, and onSuccess casts the
        // result to a List of SevkiyatResponse.
        RetrofitUtil.request(api.getList(request), this, SevkiyatResponse.class);
    }

    /**
     * Listelenen sevkiyatların göründüğü listeyi oluşturur.
     *
     * @param list - listelenecek sevkiyatlar
     */
    private void displaySevkiyatList(List<SevkiyatResponse> list) {
        // Each successful load builds a fresh adapter that replaces any earlier one.
        mAdapter = new AdapterSevkiyatList(list);
        recyclerView.setAdapter(mAdapter);

        // on item list clicked
        mAdapter.setOnItemClickListener(new AdapterSevkiyatList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final SevkiyatResponse sevkiyatResponse, int position) {
                // The tapped row's response object goes straight into the detail fragment, which
                // is opened with back navigation so the user can return to this list.
                FragmentSevkiyatDetail fragment = FragmentSevkiyatDetail.newInstance(sevkiyatResponse);
                mainActivity.openFragmentWithNavBack(fragment, "Sevkiyat Bilgileri");
            }
        });
    }

    @Override
    public void onSuccess(Object obj) {
        hideContainerView();
        // checkData gets the raw result and an error text, but the list is shown only when obj is
        // non-null.
        DataUtil.checkData(getContext(), obj, "Sevkiyat Listesi yüklenemiyor");
        if (obj != null) {
            List<SevkiyatResponse> list = (List<SevkiyatResponse>) obj;
            displaySevkiyatList(list);
        }
    }

    @Override
    public void onError(RestError restError) {
        hideContainerView();
    }

    @Override
    public void onFailure(Throwable throwable) {
        hideContainerView();
    }

    @Override
    public void onBusinessLogic(RestError restError) {
        hideContainerView();
    }

    /**
     * Shared by all four outcomes, so the spinner disappears whichever result arrives.
     */
    private void hideContainerView() {
        mProgressContainerView.setVisibility(View.GONE);
    }
}
