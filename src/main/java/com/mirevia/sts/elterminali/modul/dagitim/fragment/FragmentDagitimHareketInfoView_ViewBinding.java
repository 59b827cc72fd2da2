/*
 * Connects the fragment's nine annotated view fields to views in its inflated layout by id, and
 * sets them back to null on unbind. The constructor looks up each view through ButterKnife's
 * required-view helpers, which fail when a view is missing or has the wrong type. Calling unbind a
 * second time throws.
 */
package com.mirevia.sts.elterminali.modul.dagitim.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mirevia.sts.elterminali.R;

public class FragmentDagitimHareketInfoView_ViewBinding<T extends FragmentDagitimHareketInfoView> implements Unbinder {

    /**
     * Holds the fragment until unbind; once it is null, the bindings count as cleared.
     */
    protected T target;

    @UiThread
    public FragmentDagitimHareketInfoView_ViewBinding(T target, View source) {

        this.target = target;

        // The quoted field name is what the helper reports if the lookup fails.
        target.urunKodu = Utils.findRequiredViewAsType(source, R.id.urun_kodu, "field 'urunKodu'", TextView.class);
        target.urunAdi = Utils.findRequiredViewAsType(source, R.id.urun_adi, "field 'urunAdi'", TextView.class);
        target.depoStok = Utils.findRequiredViewAsType(source, R.id.depo_stok, "field 'depoStok'", TextView.class);
        target.perakendeStok = Utils.findRequiredViewAsType(source, R.id.perakende_stok, "field 'perakendeStok'", TextView.class);
        target.nonPerStok = Utils.findRequiredViewAsType(source, R.id.non_per_stok, "field 'nonPerStok'", TextView.class);
        target.perakendeAlan = Utils.findRequiredViewAsType(source, R.id.perakende_alan, "field 'perakendeAlan'", TextView.class);
        target.nonPerakendeAlan = Utils.findRequiredViewAsType(source, R.id.non_perakende_alan, "field 'nonPerakendeAlan'", TextView.class);
        target.koyulanYerler = Utils.findRequiredViewAsType(source, R.id.koyulan_yerler, "field 'koyulanYerler'", TextView.class);

        // The progress container is bound as a plain View because the fragment only changes its
        // visibility.
        target.progressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'progressContainer'");
    }

    @Override
    @CallSuper
    public void unbind() {

        T target = this.target;

        // A second unbind fails loudly instead of doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.urunKodu = null;
        target.urunAdi = null;
        target.depoStok = null;
        target.perakendeStok = null;
        target.nonPerStok = null;
        target.perakendeAlan = null;
        target.nonPerakendeAlan = null;
        target.koyulanYerler = null;
        target.progressContainer = null;
        // Dropping the target is what lets the check above detect a repeated unbind.
        this.target = null;
    }
}
