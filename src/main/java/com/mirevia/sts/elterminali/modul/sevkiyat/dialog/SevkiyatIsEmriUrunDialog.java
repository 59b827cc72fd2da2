/*
 * Lists the SevkiyatUrunResponse items of one is emri and lets barcode scans tick them off.
 * showDialog builds the adapter over the given list, barkodReceived marks matching items and
 * refreshes the list, and yukleClicked passes the first item's isEmriId to FragmentSevkiyatDetail.
 * The adapter is created only in showDialog, so scans and the yukle button depend on it having
 * run. Whether the yukle button shows depends on the first item's sevkiyatId.
 */
package com.mirevia.sts.elterminali.modul.sevkiyat.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.modul.sevkiyat.adapter.AdapterSevkiyatUrunDialog;
import com.mirevia.sts.elterminali.modul.sevkiyat.fragment.FragmentSevkiyatDetail;
import com.mirevia.sts.elterminali.rest.response.sevkiyat.SevkiyatUrunResponse;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.List;

public class SevkiyatIsEmriUrunDialog extends Dialog {

    private final Dialog dialog = this;

    @BindView(R.id.urunList)
    ListView mListView;

    @BindView(R.id.yukle)
    Button mYukleButton;

    private final FragmentSevkiyatDetail fragmentSevkiyatDetail;

    /**
     * Null until showDialog; barkodReceived and yukleClicked read items from it.
     */
    private AdapterSevkiyatUrunDialog mAdapterSevkiyatUrunDialog;

    public SevkiyatIsEmriUrunDialog(FragmentSevkiyatDetail fragmentSevkiyatDetail) {
        super(fragmentSevkiyatDetail.getActivity());
        this.fragmentSevkiyatDetail = fragmentSevkiyatDetail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.dialog_sevkiyat_urun, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

    public void barkodReceived(BarkodResponse barkodResponse) {
        // A NONE type compares the raw scanned barkod with each item's barkod; every matching item
        // is ticked, not only the first.
        if (barkodResponse.getBarkodType().equals(BarkodTypeEnum.NONE)) {
            for (SevkiyatUrunResponse urunResponse : mAdapterSevkiyatUrunDialog.getItems()) {
                if (barkodResponse.getBarkod().equals(urunResponse.getBarkod())) {
                    urunResponse.setKontrolEdildi(true);
                    mAdapterSevkiyatUrunDialog.notifyDataSetChanged();
                }
            }
        } else if (barkodResponse.getBarkodType().equals(BarkodTypeEnum.URUN)) {
            for (SevkiyatUrunResponse urunResponse : mAdapterSevkiyatUrunDialog.getItems()) {
                if (urunResponse.getUrunKodu().equals(barkodResponse.getId())) {
                    mAdapterSevkiyatUrunDialog.notifyDataSetChanged();
                    urunResponse.setKontrolEdildi(true);
                }
            }
        }
    }

    public void showDialog(List<SevkiyatUrunResponse> sevkiyatUrunResponseList) {
        // show() triggers onCreate on first display, which binds mListView and mYukleButton before
        // they are used below.
        super.show();
        mAdapterSevkiyatUrunDialog = new AdapterSevkiyatUrunDialog(getContext(), sevkiyatUrunResponseList);
        mListView.setAdapter(mAdapterSevkiyatUrunDialog);

        // With an empty list, the button keeps whatever visibility it already had.
        if (mAdapterSevkiyatUrunDialog.getCount() > 0) {
            // Only the first item decides: a null sevkiyatId shows the yukle button, and any other
            // value hides it.
            if (mAdapterSevkiyatUrunDialog.getItem(0).getSevkiyatId() == null) {
                mYukleButton.setVisibility(View.VISIBLE);
            } else {
                mYukleButton.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iptal)
    public void iptalClicked() {
        dismiss();
    }

    @OnClick(R.id.yukle)
    public void yukleClicked() {
        // The dialog closes before the check, so with an empty list it still closes and the
        // message is shown.
        dismiss();
        if (mAdapterSevkiyatUrunDialog.getCount() == 0) {
            GuiUtil.showMessage(getContext(), "Yüklenecek Ürün Bulunamadı");
            return;
        }
        // The first item's isEmriId is sent, and the fragment makes the call.
        fragmentSevkiyatDetail.isEmriYukleRestCall(mAdapterSevkiyatUrunDialog.getItem(0).getIsEmriId());
    }
}
