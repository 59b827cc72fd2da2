/*
 * Shows one transfer line's product and stock figures in a full-width dialog and collects a retail
 * amount. When the line has no maximum yet, it also collects maximum and minimum retail amounts.
 * The caller supplies the TransferHareketUrunRequest. onTamamClicked validates the inputs in order
 * and writes them into that same object, then closes the dialog and passes the object to the
 * callback. A failed check leaves the dialog open with an error on the offending field.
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
import com.mirevia.sts.elterminali.rest.request.transfer.TransferHareketUrunRequest;
import com.mirevia.sts.elterminali.rest.response.transfer.TransferHareketResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

public class TransferYapDialog extends BaseDialog {


    @BindView(R.id.et_miktar)
    EditText mMiktar;
    @BindView(R.id.et_max_miktar)
    EditText mMaxMiktar;
    @BindView(R.id.et_min_miktar)
    EditText mMinMiktar;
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

    private OnTransferYapClickedListener mOnTransferYapClickedListener;
    private TransferHareketResponse hareket;
    /**
     * Caller-owned object, filled in place: a value set before a later check fails stays on it
     * until the next OK press overwrites it.
     */
    private TransferHareketUrunRequest request;
    /**
     * Fixed at construction: true only when the line arrives with no maximum amount. Only then are
     * the max and min fields made visible and read.
     */
    private boolean canChangeMaxMiktar = false;


    public TransferYapDialog(Activity context, OnTransferYapClickedListener mOnTransferYapClickedListener, TransferHareketResponse hareket, TransferHareketUrunRequest request) {
        super(context);
        this.mOnTransferYapClickedListener = mOnTransferYapClickedListener;
        this.hareket = hareket;
        this.request = request;
        if (this.hareket.getMaxMiktar() == null) {
            canChangeMaxMiktar = true;
        }
    }

    @Override
    protected void init() {
        // The max and min edit fields are bound as well, so their ids must exist in this layout or
        // binding fails.
        View view = View.inflate(getContext(), R.layout.dialog_transfer_miktar, null);
        setContentView(view);
        initSize();

        ButterKnife.bind(this, view);
        setTitle("Transfer Ayrıntı");
        urunKoduAdi.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getUrunKodu()), StringUtil.convertToString(hareket.getUrunAdi()), " - "));
        mDepoStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getDepoStok()), StringUtil.convertToString(hareket.getOlcu())));
        mPerStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getPerakendeStok()), StringUtil.convertToString(hareket.getOlcu())));
        mNonPerStok.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getNonPerakendeStok()), StringUtil.convertToString(hareket.getOlcu())));
        mMaxMiktarTv.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getMaxMiktar()), StringUtil.convertToString(hareket.getOlcu())));
        mMinMiktarTv.setText(StringUtil.mergeString(StringUtil.convertToString(hareket.getMinMiktar()), StringUtil.convertToString(hareket.getOlcu())));

        // Only made visible here; when the line already has a maximum, their visibility stays as
        // the layout sets it and onTamamClicked ignores them.
        if (canChangeMaxMiktar) {
            mMaxMiktar.setVisibility(View.VISIBLE);
            mMinMiktar.setVisibility(View.VISIBLE);
        }

    }

    private void initSize() {
        if (dialog.getWindow() == null) {
            return;
        }

        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(layoutParams);

    }

    @Override
    protected void onTamamClicked() {
        Integer miktar;
        // Unlike the add dialog, an empty amount is refused rather than sent as null.
        if (!TextUtils.isEmpty(mMiktar.getText())) {
            miktar = sayi(mMiktar);
            // sayi has already put the error on the field.
            if (miktar == null) {
                return;
            }
        } else {
            mMiktar.setError("Perakende Miktar giriniz.");
            mMiktar.requestFocus();
            return;
        }

        // With a warehouse stock of 10, an amount of 10 passes and 11 is refused.
        if (miktar > hareket.getDepoStok()) {
            mMiktar.setError("Depo stok miktarından büyük değer girilemez.");
            mMiktar.requestFocus();
            return;
        }
        // The maximum check below compares against this amount, so the amount has to be valid
        // first.
        request.setMiktar(miktar);
        // When the line already has a maximum, setMaxPerakende and setMinPerakende are never
        // called, so the request keeps whatever the caller put in them.
        if (canChangeMaxMiktar) {
            Integer maxPerakende;
            Integer minPerakende;
            if (!TextUtils.isEmpty(mMaxMiktar.getText())) {
                maxPerakende = sayi(mMaxMiktar);
                if (maxPerakende == null) {
                    return;
                }
                // With an amount of 8, a maximum of 5 is refused and 8 is accepted; an empty
                // maximum is not compared and goes as null.
                if (maxPerakende < miktar) {
                    mMaxMiktar.setError("Girilen Perakende miktarından büyük değer giriniz.");
                    mMaxMiktar.requestFocus();
                    return;
                }
            } else {
                maxPerakende = null;
            }
            request.setMaxPerakende(maxPerakende);

            // The minimum is only parsed, never compared with the amount or the maximum; empty
            // goes as null.
            if (!TextUtils.isEmpty(mMinMiktar.getText())) {
                minPerakende = sayi(mMinMiktar);
                if (minPerakende == null) {
                    return;
                }
            } else {
                minPerakende = null;
            }
            request.setMinPerakende(minPerakende);
        }

        // Reached only when every entered value has passed; the callback then gets the same
        // request object the constructor received.
        dismiss();
        mOnTransferYapClickedListener.onTransferYapClicked(request);
    }

    /**
     * Reads the field as an int; text that is no number an int can hold is refused on the field
     * like the other wrong amounts, and gives null.
     */
    private Integer sayi(EditText field) {
        try {
            // For example, "12" gives 12, while "1.5", "-" and "3000000000" throw and are refused.
            return Integer.valueOf(field.getText().toString());
        } catch (NumberFormatException e) {
            field.setError("Geçersiz sayı girildi.");
            field.requestFocus();
            return null;
        }
    }
}
