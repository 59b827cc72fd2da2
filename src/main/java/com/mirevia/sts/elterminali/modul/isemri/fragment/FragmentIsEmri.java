/*
 * Lists the current user's work orders by status tab and opens the matching module screen for a
 * tapped or scanned order. Selecting a tab fills the shared isEmriRequest and calls search. Its
 * response returns to this fragment's own RestClientListener callbacks and is handed to
 * IsEmriAdapter. Row taps arrive through onItemClick and barcode scans through barkodRecieved, and
 * both end in an open method that pushes a fragment through MainActivity. A scanned URUNKABUL
 * barcode with no matching loaded row is first looked up through a separate listener and request.
 */
package com.mirevia.sts.elterminali.modul.isemri.fragment;

import android.app.ActionBar;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.Group;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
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
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.enumeration.DepoIslemTipiEnum;
import com.mirevia.sts.elterminali.modul.dagitim.fragment.FragmentDagitimView;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalToplaView;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalView;
import com.mirevia.sts.elterminali.modul.isemri.adapter.IsEmriAdapter;
import com.mirevia.sts.elterminali.modul.sayim.fragment.FragmentDepoIslemHareketList;
import com.mirevia.sts.elterminali.modul.transfer.fragment.FragmentTransferView;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.isemri.IsEmriRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.isemri.IsEmriResponse;
import com.mirevia.sts.elterminali.rest.service.IsEmriApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.MenuRendererUtil;

import java.util.List;
import java.util.Map;

public class FragmentIsEmri extends BarkodFragment implements RestClientListener, OnItemClickListener {

	/**
	 * One request object is reused for every list search, and each tab change overwrites its
	 * fields before the call.
	 */
	private IsEmriRequest isEmriRequest = new IsEmriRequest();
	/**
	 * Created lazily on first use and shared by search and searchUrunKabulForAtama.
	 */
	private IsEmriApi isEmriApi;
	private IsEmriAdapter mAdapter;

	/**
	 * A separate listener, so that the lookup's single-object result is not handled by onSuccess,
	 * which expects a list.
	 */
	private RestClientListener mUrunKabulForAtamaSearchListener;
	
	@BindView(R.id.tabs)
	TabLayout tabLayout;
	@BindView(R.id.recyclerView)
	RecyclerView recyclerView;
	@BindView(R.id.transfer_progress_container)
	Group mProgressGroup;

	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_is_emri, container, false);

		ButterKnife.bind(this, view);

		initTabLayout(view);
		initRecyclerView();
		
		return view;
	}

	private void initTabLayout(View view) {

		// The first category is selected and loaded immediately
		boolean isFirst = true;
		Map<String, String> statusList = MenuRendererUtil.getDepoIslemCategories();
		for (Map.Entry<String, String> status : statusList.entrySet()) {

			if (isFirst) {
				tabLayout.addTab(tabLayout.newTab().setText(status.getKey()), true);
				getIsEmriByTab(status.getKey());
				isFirst = false;
			}
			else {
				tabLayout.addTab(tabLayout.newTab().setText(status.getKey()));
			}
		}
		// The listener is attached only after all tabs exist, so selecting the first tab inside
		// addTab does not fire it. That is why the first tab's load is requested by hand in the
		// loop above.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				
				// The tab text is the category key from MenuRendererUtil, which getIsEmriByTab
				// compares with its known strings.
				getIsEmriByTab(tab.getText().toString());
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) { }

			@Override
			public void onTabReselected(TabLayout.Tab tab) { }
		});
	}

	private void initRecyclerView() {

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		mAdapter = new IsEmriAdapter(requireContext(), this);
		recyclerView.setAdapter(mAdapter);
	}

	private void getIsEmriByTab(String categoryTab) {

		// The personnel id is set again on every call from Preferences.USER_ID.
		isEmriRequest.setPersonelId(Preferences.USER_ID);
		// Only the ISLERIM and BITEN keys set a status. For any other key the request keeps
		// whatever status value it already held.
		if (categoryTab.equals("ISLERIM")) {
			isEmriRequest.setDepoIslemDurumEnum(DepoIslemDurumEnum.ATANMIS);
		}
		else if (categoryTab.equals("BITEN")) {
			isEmriRequest.setDepoIslemDurumEnum(DepoIslemDurumEnum.TAMAMLANDI);
		}
		// This is the framework ActionBar, and the title is set only when the activity has one.
		ActionBar actionBar = requireActivity().getActionBar();
		if (actionBar != null) {
			actionBar.setTitle("\u0130\u015f Emri Listesi");
		}
		search();
	}

	public void search() {

		if (isEmriApi == null) {
			isEmriApi = RetrofitUtil.createService(IsEmriApi.class);
		}
		RetrofitUtil.request(isEmriApi.getIsEmriList(isEmriRequest), this, IsEmriResponse.class);

		// The progress group is shown once the request is handed to RetrofitUtil, and each of the
		// four callbacks below hides it again.
		showProgressBar(true);
	}

	private void showProgressBar(boolean visible) {
		
		mProgressGroup.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
	
	@Override
	public void onSuccess(Object obj) {

		showProgressBar(false);

		// The result is taken as a list of IsEmriResponse and replaces the adapter's items.
		@SuppressWarnings("unchecked")
		List<IsEmriResponse> responses = (List<IsEmriResponse>) obj;
		mAdapter.setItems(responses);
	}

	@Override
	public void onError(RestError error) {

		showProgressBar(false);
		// onError, onFailure and onBusinessLogic all end the same way: the progress is hidden and
		// the message text is shown.
		showMessage(error.getMessage());
	}

	@Override
	public void onFailure(Throwable t) {

		showProgressBar(false);
		showMessage(t.getMessage());
	}

	@Override
	public void onBusinessLogic(RestError error) {

		showProgressBar(false);
		showMessage(error.getMessage());
	}

	@Override
	public void barkodRecieved(String barkod) {

		// Only URUNKABUL barcodes are handled, and other barcode types lead to no action.
		BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
		if (BarkodTypeEnum.URUNKABUL.equals(barkodResponse.getBarkodType())) {
			// The decoded id is compared with urunKabulId of the rows already loaded, skipping
			// rows where it is null, and the first match opens directly without a server call.
			// Example: if the decoded id is 42 and a loaded row has urunKabulId 42, that row's
			// distribution screen opens. If no row matches, the confirmation dialog appears
			// instead.
			for (IsEmriResponse isEmri : mAdapter.getItems()) {
				if (isEmri.getUrunKabulId() != null &&
					isEmri.getUrunKabulId().equals(barkodResponse.getId())) {
					openUrunKabulIsEmri(isEmri); return;
				}
			}
			new AlertDialog.Builder(requireActivity()).setTitle("Da\u011f\u0131t\u0131m \u0130\u015f Emri")
			.setMessage("Da\u011f\u0131t\u0131m \u0130\u015f Emri Olu\u015fturulup Size Atanacak Onayl\u0131yor Musunuz?")
			.setIcon(android.R.drawable.ic_input_add)
			.setPositiveButton("Evet", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					// On confirmation the server is asked to find the order for this id and the
					// current user.
					searchUrunKabulForAtama(barkodResponse.getId());
				}
			})
			.setNegativeButton("Hay\u0131r", null).show();
		}
	}

	private void initListenerUrunKabulForAtamaSearch() {

		// Built once and reused for every later scan.
		if (mUrunKabulForAtamaSearchListener == null) {
			mUrunKabulForAtamaSearchListener = new RestClientListener() {
				@Override
				public void onSuccess(Object obj) {
					showProgressBar(false);
					// If the fragment is no longer attached, the result is dropped, because
					// requireActivity in openUrunKabulIsEmri would throw.
					if (!isAdded()) return;
					// Here the response is cast to a single IsEmriResponse, unlike the list
					// expected in the fragment's own onSuccess.
					openUrunKabulIsEmri((IsEmriResponse) obj);
				}
				@Override
				public void onError(RestError error) {
					showMessage(error.getMessage());
					showProgressBar(false);
				}
				@Override
				public void onFailure(Throwable t) {
					showMessage(t.getMessage());
					showProgressBar(false);
				}
				@Override
				public void onBusinessLogic(RestError error) {
					showMessage(error.getMessage());
					showProgressBar(false);
				}
			};
		}
	}

	private void searchUrunKabulForAtama(Integer id) {
		initListenerUrunKabulForAtamaSearch();
		if (isEmriApi == null) {
			isEmriApi = RetrofitUtil.createService(IsEmriApi.class);
		}
		// Uses the separate listener rather than this fragment, so the answer opens the
		// distribution screen instead of replacing the list.
		RetrofitUtil.request(isEmriApi.searchUrunKabulForAtama(id, Preferences.USER_ID), mUrunKabulForAtamaSearchListener, IsEmriResponse.class);

		showProgressBar(true);
	}

	@Override
	public void onItemClick(int id) {

		// The clicked value is used as an index into the adapter's current items.
		IsEmriResponse isEmri = mAdapter.getItem(id);
		// For IKMAL orders, an ATANMIS status opens FragmentIkmalView and a BASLADI status opens
		// FragmentIkmalToplaView. Any other status does nothing. Types other than the four checked
		// here are also ignored.
		if (isEmri.getDepoIslemTipiEnum().equals(DepoIslemTipiEnum.IKMAL)) {
			if (isEmri.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.ATANMIS)) {
				openIkmalView(isEmri);
			}
			if (isEmri.getDepoIslemDurumEnum().equals(DepoIslemDurumEnum.BASLADI)) {
				openIkmalToplaView(isEmri);
			}
		}
		else if (isEmri.getDepoIslemTipiEnum().equals(DepoIslemTipiEnum.URUN_KABUL)) {
			openUrunKabulIsEmri(isEmri);
		}
		else if (isEmri.getDepoIslemTipiEnum().equals(DepoIslemTipiEnum.TRANSFER)) {
			openTransferIsEmri(isEmri);
		}
		else if (isEmri.getDepoIslemTipiEnum().equals(DepoIslemTipiEnum.SAYIM)) {
			openSayimIsEmri(isEmri);
		}
	}

	/**
	 * Each open method casts the host activity to MainActivity and pushes the new fragment with
	 * back navigation and a screen title.
	 */
	private void openIkmalToplaView(IsEmriResponse isEmri) {
		
		((MainActivity) requireActivity()).openFragmentWithNavBack(FragmentIkmalToplaView.newInstance(isEmri.getIkmalResponse()), "\u0130kmal Toplama");
	}

	private void openIkmalView(IsEmriResponse isEmri) {
		
		((MainActivity) requireActivity()).openFragmentWithNavBack(FragmentIkmalView.newInstance(isEmri.getIkmalResponse(), DepoIslemDurumEnum.ATANMIS), "\u0130kmal Toplama");
	}

	private void openTransferIsEmri(IsEmriResponse isEmri) {

		((MainActivity) requireActivity()).openFragmentWithNavBack(FragmentTransferView.newInstance(isEmri), "Transfer \u0130\u015flemleri");
	}

	/**
	 * Opens by depoIslemId, not urunKabulId, both for a tapped row and after a scan.
	 */
	private void openUrunKabulIsEmri(IsEmriResponse isEmri) {

		((MainActivity) requireActivity()).openFragmentWithNavBack(FragmentDagitimView.newInstance(isEmri.getDepoIslemId()), "Da\u011f\u0131t\u0131m \u0130\u015flemleri");
	}

	private void openSayimIsEmri(IsEmriResponse isEmri) {

		((MainActivity) requireActivity()).openFragmentWithNavBack(FragmentDepoIslemHareketList.newInstance(isEmri), "Say\u0131m");
	}

	@Override
	public void openBarkodGirisPopup(String barkod) { }
}
