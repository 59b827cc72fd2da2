/*
 * Shows one transfer line's product code, name and stock figures in a full-width dialog and asks
 * for an amount to add. The constructor stores the line and the callback. init builds and fills
 * the views. onTamamClicked checks the typed amount against the warehouse stock, then closes the
 * dialog and hands a new TransferHareketRequest to the callback.
 */
package com.mirevia.sts.elterminali.modul.transfer;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.BaseDialog;
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketRequest;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

public class TransferEkleDialog extends BaseDialog {

    @BindView(R.id.et_miktar)
    EditText mMiktar;
    @BindView(R.id.tv_urun_kodu_adi)
    TextView urunKoduAdi;
    @BindView(R.id.tv_depo_stok)
    TextView mDepoStok;
    @BindView(R.id.tv_per_stok)
    TextView mPerStok;
    @BindView(R.id.tv_non_per_stok)
    TextView mNonPerStok;
    @BindView(R.id.tv_max_miktar)
    TextView mMaxMiktarTv;
    @BindView(R.id.tv_min_miktar)
    TextView mMinMiktarTv;

    /**
     * Receives a request only after the amount passes the checks in onTamamClicked.
     */
    private OnTransferEkleClickedListener mOnTransferEkleClickedListener;
    /**
     * Source line: its product code is copied into the request, and its warehouse stock caps the
     * amount.
     */
    private TransferHareketResponse hareket;


    public TransferEkleDialog(Activity context, OnTransferEkleClickedListener mOnTransferEkleClickedListener, TransferHareketResponse hareket) {
        super(context);
        this.mOnTransferEkleClickedListener = mOnTransferEkleClickedListener;
        this.hareket = hareket;
    }

    @Override
    protected void init() {
        // Layout shared with TransferYapDialog; views in it that this class doesn't bind are left
        // as the layout defines them.
        View view = View.inflate(getContext(), R.layout.dialog_transfer_miktar, null);
        setContentView(view);
        initSize();

        // The bound fields are null until this call, so every setText below must stay after it.
        ButterKnife.bind(this, view);
        setTitle("Transfer Ayrıntı");
        urunKoduAdi.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getUrunKodu()), StringUtil.convertToString(hareket.getUrunAdi()), " - "));
        // Each stock figure is joined with the unit from getOlcu through StringUtil.mergeString;
        // the product line above passes " - " as its separator instead.
        mDepoStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getDepoStok()), StringUtil.convertToString(hareket.getOlcu())));
        mPerStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getPerakendeStok()), StringUtil.convertToString(hareket.getOlcu())));
        mNonPerStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getNonPerakendeStok()), StringUtil.convertToString(hareket.getOlcu())));
        mMaxMiktarTv.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getMaxMiktar()), StringUtil.convertToString(hareket.getOlcu())));
        mMinMiktarTv.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getMinMiktar()), StringUtil.convertToString(hareket.getOlcu())));

        mMiktar.setHint("Önerilen Perakende Miktarı.");
        // Prefilled with the warehouse stock, so pressing OK unchanged sends the full stock, which
        // passes the check below because only a larger amount is refused; the hint appears only
        // once the field is cleared.
        mMiktar.setText(StringUtil.convertToString(hareket.getDepoStok()));

    }

    private void initSize() {
        // Without a window there are no attributes to change, so the dialog keeps its default
        // size.
        if (dialog.getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // Copying the current attributes first keeps everything except width and height, so the
        // dialog spans the screen width and is as tall as its content.
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

    }

    /**
     * Each early return leaves the dialog open with an error on the amount field; only the path
     * that reaches dismiss produces a request.
     */
    @Override
    protected void onTamamClicked() {
        Integer miktarInt;
        if (!TextUtils.isEmpty(mMiktar.getText())) {
            String miktar = mMiktar.getText().toString();
            try {
                // Any parse failure is refused, e.g. "2.5", "abc" or "3000000000", which is beyond
                // int range.
                miktarInt = Integer.valueOf(miktar);
            } catch (Exception _e) {
                mMiktar.setError("Geçerli Sayı Giriniz.");
                mMiktar.requestFocus();
                return;
            }

            // With a warehouse stock of 10, an amount of 10 is accepted and 11 is refused.
            if (miktarInt > hareket.getDepoStok()) {
                mMiktar.setError("Depo stok miktarından büyük değer girilemez.");
                mMiktar.requestFocus();
                return;
            }
        } else {
            // An empty amount is sent as null
            miktarInt = null;
        }


        // The callback runs after the dialog is already dismissed.
        dismiss();
        TransferHareketRequest request = new TransferHareketRequest();
        // Only the product code and amount are set, on a fresh request for each accepted press.
        request.setUrunKodu(hareket.getUrunKodu());
        request.setMiktar(miktarInt);
        mOnTransferEkleClickedListener.onTransferEkleClicked(request);
    }
}
