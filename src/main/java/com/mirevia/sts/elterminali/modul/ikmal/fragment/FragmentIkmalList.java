/*
 * Fetches a list of IkmalResponse records for the selected status tab and shows them in a
 * RecyclerView, sending the user to a different detail screen depending on that status.
 * onCreateView builds the request, fills the tabs and starts the first search. Each search sends
 * an asynchronous request with this fragment as the RestClientListener. Every callback hides the
 * progress view and rebuilds the adapter. The fields currentTab and ikmalRequest are shared by the
 * tab listener, search and the item click handler, so they must stay in step.
 */
package com.mirevia.sts.elterminali.modul.ikmal.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mirevia.sts.elterminali.BaseFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalList;
import com.mirevia.sts.elterminali.modul.ikmal.dialog.IkmalInfoDialog;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.rest.service.IkmalApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.DataUtil;
import com.mirevia.sts.elterminali.util.MenuRendererUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FragmentIkmalList extends BaseFragment implements RestClientListener {

    MainActivity mainActivity;

    private RecyclerView recyclerView;
    private View mProgressContainerView;
    private View root_view;
    /**
     * This instance is replaced in initIkmalRequest before the first search, so only the later one
     * is ever sent.
     */
    private IkmalRequest ikmalRequest = new IkmalRequest();
    private AdapterIkmalList mAdapter;
    private IkmalInfoDialog ikmalInfoDialog;

    private TabLayout tabLayout;

    /**
     * currentTab picks the preselected tab, the status that search writes into the request and the
     * adapter's mode. It is a field, so a recreated view keeps the last chosen tab rather than
     * going back to ATANMIS.
     */
    private DepoIslemDurumEnum currentTab = DepoIslemDurumEnum.ATANMIS;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mainActivity = (MainActivity) getActivity();
        // One dialog is built per fragment and reused by every long click.
        ikmalInfoDialog = new IkmalInfoDialog(mainActivity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        root_view = inflater.inflate(R.layout.fragment_ikmal_list, null);
        mProgressContainerView = root_view.findViewById(R.id.ikmal_listesi_progress_container);
        recyclerView = root_view.findViewById(R.id.recyclerView);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // initIkmalRequest must run before search, since search only overwrites the status of the
        // request it finds. The tabs are filled before their listener is registered, so
        // preselecting currentTab does not start a second search.
        initIkmalRequest();
        initTabLayout();
        search();

        return root_view;
    }

    @Override
    public void onResume() {
        // Only redraws the rows already held by the adapter; no new request is sent.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        super.onResume();
    }

    private void displayListIkmal(List<IkmalResponse> listResponses) {
        // Each call builds a new adapter, so the previous rows are dropped entirely and both
        // listeners must be attached again below.
        mAdapter = new AdapterIkmalList(getActivity(), listResponses, currentTab);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new AdapterIkmalList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, IkmalResponse obj, int pos) {
                MainActivity mainActivity = (MainActivity) getActivity();
                // The target screen follows the request's status, which search set from
                // currentTab. On the BASLADI tab, for example, a click opens
                // FragmentIkmalToplaView. Statuses outside these four branches open nothing.
                if (ikmalRequest.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.ATANMIS)) {
                    mainActivity.openFragmentWithNavBack(FragmentIkmalView.newInstance(obj, ikmalRequest.getDepoIslemDurumEnum()), "İkmal Toplama");
                } else if (ikmalRequest.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.BASLADI)) {
                    mainActivity.openFragmentWithNavBack(FragmentIkmalToplaView.newInstance(obj), "İkmal Toplama");
                } else if (ikmalRequest.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.BITTI)) {
                    mainActivity.openFragmentWithNavBack(FragmentIkmalKontrolView.newInstance(obj), "İkmal Kontrol");
                } else if (ikmalRequest.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.TAMAMLANDI)) {
                    mainActivity.openFragmentWithNavBack(FragmentIkmalKontrolView.newInstance(obj), "İkmal Kontrol");
                }
            }
        });

        mAdapter.setmOnItemLongClickListener(new AdapterIkmalList.OnItemLongClickListener() {
            @Override
            public void onItemLongClick(View view, IkmalResponse obj, int pos) {
                ikmalInfoDialog.showDialog(obj);
            }
        });
    }

    private void initTabLayout() {
        tabLayout = root_view.findViewById(R.id.tabs);
        for (Map.Entry<String, DepoIslemDurumEnum> entry : MenuRendererUtil.getIkmalListCategories().entrySet()) {
            // Only the entry whose value equals currentTab is added as selected.
            if (currentTab.equals(entry.getValue()))
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()), true);
            else
                tabLayout.addTab(tabLayout.newTab().setText(entry.getKey()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The status is looked up from the tab's label text, so the keys from
                // getIkmalListCategories must be texts that getDurumFromMessage recognises.
                // Reselecting the current tab does nothing, so it does not refresh the list.
                currentTab = DepoIslemDurumEnum.getDurumFromMessage(String.valueOf(tab.getText()));
                search();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initIkmalRequest() {
        ikmalRequest = new IkmalRequest();
        // A personnel id is set only when Preferences.isSonKontrolcu() is false; otherwise the
        // request carries none.
        if (!Preferences.isSonKontrolcu()) ikmalRequest.setPersonelId(Preferences.USER_ID);
        // search overwrites this value with currentTab before every request.
        ikmalRequest.setDepoIslemDurumEnum(DepoIslemDurumEnum.ATANMIS);
    }

    private void search() {
        // A new service object is created for every search.
        IkmalApi restService = RetrofitUtil.createService(IkmalApi.class);
        ikmalRequest.setDepoIslemDurumEnum(currentTab);
        RetrofitUtil.request(restService.getList(ikmalRequest), this, IkmalResponse.class);
        // The progress view is shown after the request is queued; every callback hides it again.
        mProgressContainerView.setVisibility(View.VISIBLE);
    }

    private void hideContainerView() {
        mProgressContainerView.setVisibility(View.GONE);
    }

    @Override
    public void onSuccess(Object body) {
        hideContainerView();
        DataUtil.checkData(getContext(), body, "İkmal Listesi yüklenemiyor");
        // With a null body the previous list stays on screen. The cast relies on RetrofitUtil
        // delivering a List when given IkmalResponse.class.
        if (body != null)
            displayListIkmal((List<IkmalResponse>) body);

    }

    @Override
    public void onError(RestError body) {
        hideContainerView();
        showMessage(body.getMessage());
        // An empty list replaces the old rows, so items from a previous tab are not left showing
        // under the new one.
        displayListIkmal(new ArrayList<IkmalResponse>());
    }

    @Override
    public void onFailure(Throwable error) {
        hideContainerView();
        showMessage(error.getMessage());
        // A transport failure is handled like an error response: the message is shown and the list
        // is emptied.
        displayListIkmal(new ArrayList<IkmalResponse>());
    }

    @Override
    public void onBusinessLogic(RestError error) {
        hideContainerView();
        showMessage(error.getMessage());
        // A business-logic rejection is handled in the same way, with the server's message shown
        // over an empty list.
        displayListIkmal(new ArrayList<IkmalResponse>());
    }
}
