/*
 * Shows one movement record in a full-width modal and lets the user print labels for it, match a
 * barcode passed in from outside to its product, or submit it as received in full or with a
 * shortage. show(...) stores the record, then super.show() runs onCreate the first time (inflating
 * and binding the views), after which the init methods reset the panels to the form, fill the
 * labels, set up the sub-product spinner and expiry field, and attach the listeners. Each action
 * sends a Retrofit request with a listener that is given this dialog, and the public callback
 * methods here close the dialog and either reopen it on the same record or call refresh on the
 * owning fragment. The record is shared state: the spinner and setFizikselAlan write into it and
 * every request reads from it, so show must run before any other public method.
 */
package com.mirevia.sts.elterminali.modul.urunkabul.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.modul.urunkabul.fragment.FragmentUrunKabulHareketList;
import com.mirevia.sts.elterminali.modul.urunkabul.listener.UrunKabulBarkodEslestirRestListener;
import com.mirevia.sts.elterminali.modul.urunkabul.listener.UrunKabulBarkodYazdirRestListener;
import com.mirevia.sts.elterminali.modul.urunkabul.listener.UrunKabulGeciciGirisHareketRestListener;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.request.geciciGiris.GeciciGirisHareketRequest;
import com.mirevia.sts.elterminali.rest.request.urunBarkod.BarkodYazdirRequest;
import com.mirevia.sts.elterminali.rest.request.urunBarkod.UrunBarkodRequest;
import com.mirevia.sts.elterminali.rest.response.urun.AltUrunResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulBarkodResponse;
import com.mirevia.sts.elterminali.rest.response.urunkabul.UrunKabulHareketResponse;
import com.mirevia.sts.elterminali.rest.service.BarkodApi;
import com.mirevia.sts.elterminali.rest.service.GeciciGirisApi;
import com.mirevia.sts.elterminali.rest.service.UrunKabulApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.math.BigDecimal;
import java.util.Date;

import org.apache.commons.lang3.StringUtils;

/**
 * Bir Ürün Kabul Hareketinin gösterildiği modal dialog.
 *
 * <p><i>Assoc.:
 * {@link UrunKabulBarkodEslestirRestListener},
 * {@link UrunKabulBarkodYazdirRestListener},
 * {@link UrunKabulGeciciGirisHareketRestListener}
 * </i>
 */

public class UrunKabulHareketDialog extends Dialog {


    /**
     * Alias of this, used inside the anonymous listeners where the dialog itself is needed.
     */
    private final Dialog dialog;
    @BindView(R.id.tvUrunKodu)
    TextView tvUrunKodu;
    @BindView(R.id.tvUrunAdi)
    TextView tvUrunAdi;
    @BindView(R.id.tvHareketNo)
    TextView tvHareketNo;
    @BindView(R.id.tvMiktar)
    TextView tvMiktar;
    @BindView(R.id.tvOlcu)
    TextView tvOlcu;
    @BindView(R.id.tvMarka)
    TextView tvMarka;
    @BindView(R.id.tvFizikselAlan)
    TextView tvFizikselAlan;

    /**
     * Lists the record's sub-products when its brand/model flag is set; a selection writes the
     * chosen id back into the record.
     */
    @BindView(R.id.markaModelSpinner)

    Spinner markaModelSpinner;

    @BindView(R.id.etEksikMiktar)
    EditText etEksikMiktar;
    @BindView(R.id.etAciklama)
    EditText etAciklama;
    @BindView(R.id.etPrintCount)
    EditText etPrintCount;
    @BindView(R.id.etSkt)
    EditText etSkt;

    @BindView(R.id.llFormContainer)
    LinearLayout llFormContainer;
    @BindView(R.id.llBarkodEslestirContainer)
    LinearLayout llBarkodEslestirContainer;
    @BindView(R.id.llPrintContainer)
    LinearLayout llPrintContainer;
    @BindView(R.id.llMarkamodelContainer)
    LinearLayout llMarkaModelContainer;
    @BindView(R.id.llSktContainer)
    LinearLayout llSktContainer;


    @BindView(R.id.btnBarkodEslestir)
    Button btnBarkodEslestir;
    @BindView(R.id.btnBarkodYazdir)
    Button btnBarkodYazdir;
    @BindView(R.id.btnYazdirOnay)
    Button btnYazdirOnay;
    @BindView(R.id.btnTamamla)
    Button btnTamamla;
    @BindView(R.id.btnBarkodClose)
    Button btnBarkodClose;
    @BindView(R.id.btnPrintClose)
    Button btnPrintClose;
    @BindView(R.id.btnFizikselOnay)
    Button btnFizikselOnay;

    /**
     * Progress panel shown while a print or submit request is in flight; initViews hides it again
     * on each show.
     */
    @BindView(R.id.pBJustProgress)
    LinearLayout pBJustProgress;

    /**
     * True from a press of btnBarkodEslestir until the next service callback or until the match
     * panel or the dialog is closed; isUrunEslestirMod reads it, together with isShowing, to decide
     * whether a scanned barcode is for matching.
     */
    private boolean urunEslestir = false;
    /**
     * Receives matched barcodes and has refresh called on it after a successful submit.
     */
    private final FragmentUrunKabulHareketList fragmentUrunKabulHareketList;
    /**
     * Record currently shown; null until the first show, so the public request and setter methods
     * need show to have run.
     */
    private UrunKabulHareketResponse urunKabulHareket;
    /**
     * Barcode of the last match request, read by barkodEslestirRestSuccess to build the entry it
     * hands to the fragment.
     */
    private String eslesenBarkod;
    private TextWatcher textWatcher;

    /**
     * Only stores the fragment; nothing is displayed until show(...) is called with a record.
     */
    public UrunKabulHareketDialog(Activity activity, final FragmentUrunKabulHareketList fragmentUrunKabulHareketList) {
        super(activity);
        dialog = this;
        this.fragmentUrunKabulHareketList = fragmentUrunKabulHareketList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, since Android refuses window features once content has
        // been set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), R.layout.dialog_urun_kabul_hareket, null);
        setContentView(view);
        // Fills the @BindView fields through UrunKabulHareketDialog_ViewBinding; they are null
        // before this point, which is why showDialog calls super.show() before touching any view.
        ButterKnife.bind(this, view);
        // Copies the current window attributes, then widens the dialog to the full screen width
        // while its height follows the content.
        final WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);

        // Inserts slashes while typing: reaching two characters appends one and reaching five
        // appends another, so "12" becomes "12/" and "12/34" becomes "12/34/". The setText calls
        // re-enter this watcher, but the new lengths 3 and 6 match no branch, so it stops there.
        textWatcher = new TextWatcher() {
            boolean delete;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // A change that inserts nothing (after == 0) is a deletion, so backspacing over a
                // slash does not put it straight back.
                delete = after == 0;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                if (delete) {

                } else if (length == 2) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                } else if (length == 5) {
                    etSkt.setText(etSkt.getText().toString() + "/");
                }
                // setText moves the cursor, so it is put back at the end of the text.
                etSkt.setSelection(etSkt.getText().length());
            }

        };
        // Added once here rather than in showDialog, so reopening the dialog does not stack
        // watchers.
        etSkt.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A dismissed dialog closes its match panel too.
        urunEslestir = false;
    }

    /**
     * @param urunKabulHareket Gösterilecek Ürün Kabul Hareketi.
     */
    public void show(UrunKabulHareketResponse urunKabulHareket) {
        // Must be set before showDialog, whose init methods all read it.
        this.urunKabulHareket = urunKabulHareket;
        showDialog();
    }

    /**
     * Dialog gösterilir ve gerekli kurulumlar yapılır.
     */
    private void showDialog() {
        // Runs onCreate on the first show, so the views exist before the init calls below; later
        // shows, including reopens after a callback, repeat only the init calls.
        super.show();
        initViews();
        initValues();
        initOzellik();
        initListener();
    }

    /**
     * İlk olarak varsayılan formdan başlanmasını sağlar.
     */
    private void initViews() {
        // Every show starts on the form, so reopening after a print or match callback leaves the
        // other panels and the progress view closed.
        llFormContainer.setVisibility(View.VISIBLE);
        llPrintContainer.setVisibility(View.GONE);
        llBarkodEslestirContainer.setVisibility(View.GONE);
        pBJustProgress.setVisibility(View.GONE);
        llMarkaModelContainer.setVisibility(View.GONE);
        llSktContainer.setVisibility(View.GONE);

    }

    /**
     * Ürün Kabul Hareket detaylarını kurulumunu sağlar.
     */
    private void initValues() {
        // Non-string values go through StringUtil.convertToString; getUrunAdi and getFizikselAlan
        // are set as they are.
        tvUrunKodu.setText(StringUtil.convertToString(urunKabulHareket.getUrunKodu()));
        tvUrunAdi.setText(urunKabulHareket.getUrunAdi());
        tvHareketNo.setText(StringUtil.convertToString(urunKabulHareket.getSatinalmaHareketNo()));
        tvMiktar.setText(StringUtil.convertToString(urunKabulHareket.getMiktar()));
        tvOlcu.setText(StringUtil.convertToString(urunKabulHareket.getOlcu()));
        tvMarka.setText(StringUtil.convertToString(urunKabulHareket.getOzellik()));
        tvFizikselAlan.setText(urunKabulHareket.getFizikselAlan());
        etEksikMiktar.setText(StringUtil.convertToString(urunKabulHareket.getEksikMiktar()));
        etAciklama.setText(StringUtil.convertToString(urunKabulHareket.getAciklama()));

    }

    /**
     * Ürün alt ürünü varsa gerekli görünürlükler ayarlanır.
     */
    private void initOzellik() {
        // Filled whether or not the expiry field is shown.
        etSkt.setText(DateUtil.dateToString(urunKabulHareket.getSonKullanmaTarihi()));
        // A product can have both: brand/model and expiry date fields each show for their flag,
        // as both are checked on submit.
        if (urunKabulHareket.isMarkaModelOzellik()) {
            llMarkaModelContainer.setVisibility(View.VISIBLE);
            ArrayAdapter<AltUrunResponse> adapter = new ArrayAdapter<AltUrunResponse>(dialog.getContext(), android.R.layout.simple_list_item_1, urunKabulHareket.getAltUrunResponseList());
            markaModelSpinner.setAdapter(adapter);
            // Selects the entry whose id equals the record's current sub-product code; when none
            // matches, the spinner stays on its first position, and when several match, the last
            // one wins.
            for (AltUrunResponse urun : urunKabulHareket.getAltUrunResponseList()) {
                if (urunKabulHareket.getAltUrunKodu() != null && urunKabulHareket.getAltUrunKodu().equals(urun.getAltUrunId())) {
                    markaModelSpinner.setSelection(adapter.getPosition(urun));
                }
            }

        }
        if (urunKabulHareket.isSkt()) {
            llSktContainer.setVisibility(View.VISIBLE);
        }

        // Attached after the initial selection; each selection stores the chosen item's id in the
        // record, which the match, print and submit requests then send.
        markaModelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                AltUrunResponse response = (AltUrunResponse) markaModelSpinner.getSelectedItem();
                urunKabulHareket.setAltUrunKodu(response.getAltUrunId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Buton-EditText ve genel listenerların ayarlarını yapar.
     */
    private void initListener() {
        // Opens the match panel; the barcode itself arrives through barkodEslestirRequest, which
        // callers can gate on isUrunEslestirMod.
        btnBarkodEslestir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                urunEslestir = true;
                llFormContainer.setVisibility(View.GONE);
                llPrintContainer.setVisibility(View.GONE);
                llBarkodEslestirContainer.setVisibility(View.VISIBLE);
            }
        });

        btnBarkodYazdir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llPrintContainer.setVisibility(View.VISIBLE);
                llFormContainer.setVisibility(View.GONE);
                llBarkodEslestirContainer.setVisibility(View.GONE);
                // Clears a count left over from an earlier print.
                etPrintCount.setText("");
            }
        });

        btnYazdirOnay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BarkodYazdirRequest barkodYazdirRequest = new BarkodYazdirRequest();
                // The printer id is kept in Preferences as text and parsed here.
                barkodYazdirRequest.setCihazId(Integer.parseInt(Preferences.YAZICI_ID));
                barkodYazdirRequest.setUrunId(urunKabulHareket.getUrunKodu());
                barkodYazdirRequest.setAltUrunId(urunKabulHareket.getAltUrunKodu());
                // An empty count, or one no int can hold, is refused and nothing is sent.
                try {
                    barkodYazdirRequest.setMiktar(Integer.valueOf(etPrintCount.getText().toString()));
                } catch (NumberFormatException e) {
                    GuiUtil.showMessage(getContext(), "Yazdırılacak adedi giriniz");
                    return;
                }
                // The request goes out first; the print panel then gives way to the progress view
                // until a callback reopens or closes the dialog.
                barkodYazdirRequest(barkodYazdirRequest);
                llPrintContainer.setVisibility(View.GONE);
                pBJustProgress.setVisibility(View.VISIBLE);
            }
        });

        btnFizikselOnay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides only this button; initViews does not make it visible again, so it stays
                // hidden for later shows of the same dialog.
                btnFizikselOnay.setVisibility(View.GONE);
            }
        });


        //Close Buttons
        btnBarkodClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving the match panel ends match mode, so isUrunEslestirMod turns false.
                urunEslestir = false;
                llFormContainer.setVisibility(View.VISIBLE);
                llBarkodEslestirContainer.setVisibility(View.GONE);
                llPrintContainer.setVisibility(View.GONE);
            }
        });

        btnPrintClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Print mode has no flag, so closing only swaps the panels back.
                llFormContainer.setVisibility(View.VISIBLE);
                llBarkodEslestirContainer.setVisibility(View.GONE);
                llPrintContainer.setVisibility(View.GONE);
            }
        });

        etEksikMiktar.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning false lets the EditText handle the key as well. Only key-down acts,
                // so a single key press fires the request once.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        // Dismissing also clears the match flag through onStop.
                        dialog.dismiss();
                        break;
                    case KeyEvent.KEYCODE_ENTER:
                        geciciGirisHareketRequest(urunKabulHareket);
                        break;
                }
                return false;
            }
        });

        etAciklama.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Same keys as on the shortage field: Back dismisses and Enter submits.
                if (event.getAction() == KeyEvent.ACTION_DOWN)
                switch (event.getKeyCode()) {
                    case KeyEvent.KEYCODE_BACK:
                        dialog.dismiss();
                        break;
                    case KeyEvent.KEYCODE_ENTER:
                        geciciGirisHareketRequest(urunKabulHareket);
                        break;
                }
                return false;
            }
        });

        btnTamamla.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same submit as pressing Enter in either text field.
                geciciGirisHareketRequest(urunKabulHareket);
            }
        });
    }

    /**
     * Yapılan işleme uygun servislerin çağrılmasını sağlar.
     */
    private void barkodYazdirRequest(BarkodYazdirRequest barkodYazdirRequest) {
        BarkodApi service = RetrofitUtil.createService(BarkodApi.class);
        // The listener is given this dialog so it can reach the callback methods below.
        RetrofitUtil.request(service.yazdirUrunBarkod(barkodYazdirRequest), new UrunKabulBarkodYazdirRestListener(this), null);

    }

    /**
     * Yapılan işleme uygun servislerin çağrılmasını sağlar.
     */
    private void geciciGirisHareketRequest(UrunKabulHareketResponse urunKabulHareket) {
        GeciciGirisApi service = RetrofitUtil.createService(GeciciGirisApi.class);
        GeciciGirisHareketRequest geciciGirisHareketRequest = new GeciciGirisHareketRequest();
        // Id, fizikselAlan and sub-product code are read from the record, so values written by
        // setFizikselAlan and the spinner listener are the ones sent.
        geciciGirisHareketRequest.setUrunKabulHareketId(urunKabulHareket.getId());
        geciciGirisHareketRequest.setFizikselAlan(urunKabulHareket.getFizikselAlan());
        geciciGirisHareketRequest.setAltUrunKodu(urunKabulHareket.getAltUrunKodu());
        // Checks run in this order: expiry date, then sub-product; each failure shows a message
        // and returns before any request is sent, leaving the form open for correction.
        if (urunKabulHareket.isSkt()) {
            // DateUtil returning null means the text could not be read as a date.
            Date skt = DateUtil.stringToDate(etSkt.getText().toString());
            if (skt == null) {
                GuiUtil.showMessage(getContext(), "Skt Giriniz");
                return;
            }
            geciciGirisHareketRequest.setSkt(skt);
        }
        if (urunKabulHareket.isMarkaModelOzellik() && urunKabulHareket.getAltUrunKodu() == null) {
            GuiUtil.showMessage(getContext(), "Alt Ürün Seçiniz");
            return;
        }
        // Left unset when the description field is empty.
        if (StringUtils.isNotEmpty(etAciklama.getText())) {
            geciciGirisHareketRequest.setAciklama(etAciklama.getText().toString());
        }
        // An empty field or a literal "0" sends the request as fully received. Any other text is
        // parsed as a shortage amount; for example "00" or "0.0" goes the shortage route, and
        // text that is no number is refused.
        if (StringUtils.isEmpty(etEksikMiktar.getText()) || etEksikMiktar.getText().toString().equals("0")) {
            RetrofitUtil.request(service.createUygunGeciciGirisHareket(geciciGirisHareketRequest),
                    new UrunKabulGeciciGirisHareketRestListener(this), null);
        } else {
            try {
                geciciGirisHareketRequest.setEksikMiktar(new BigDecimal(etEksikMiktar.getText().toString()));
            } catch (NumberFormatException e) {
                GuiUtil.showMessage(getContext(), "Geçersiz eksik miktar");
                return;
            }
            RetrofitUtil.request(service.createEksikGeciciGirisHareket(geciciGirisHareketRequest), new UrunKabulGeciciGirisHareketRestListener(this), null);

        }


        // Reached only after a request has gone out; the form stays hidden until a callback closes
        // or reopens the dialog.
        llFormContainer.setVisibility(View.GONE);
        pBJustProgress.setVisibility(View.VISIBLE);
    }

    /**
     * Yapılan işleme uygun servislerin çağrılmasını sağlar.
     */
    public void barkodEslestirRequest(String barkod) {
        // Ties the given barcode to the record's product and chosen sub-product. Nothing here
        // checks match mode; the caller decides that, for example with isUrunEslestirMod.
        UrunBarkodRequest urunBarkodRequest = new UrunBarkodRequest();
        urunBarkodRequest.setBarkod(barkod);
        urunBarkodRequest.setUrunId(urunKabulHareket.getUrunKodu());
        urunBarkodRequest.setAltUrunId(urunKabulHareket.getAltUrunKodu());

        UrunKabulApi service = RetrofitUtil.createService(UrunKabulApi.class);
        RetrofitUtil.request(service.eslestir(urunBarkodRequest), new UrunKabulBarkodEslestirRestListener(this), null);
        // Kept for barkodEslestirRestSuccess, which builds the fragment's entry from it.
        eslesenBarkod = urunBarkodRequest.getBarkod();
    }

    /**
     * Başarılı servis cevabına uygun yapılacaklar.
     */
    public void barkodYazdirRestSuccess() {
        // Dismiss followed by show reopens the dialog on the same record, which resets it to the
        // form panel; dismiss also clears the flag through onStop.
        urunEslestir = false;
        this.dismiss();
        show(urunKabulHareket);
        pBJustProgress.setVisibility(View.GONE);
    }

    /**
     * Başarısız servis cevabına uygun yapılacaklar.
     */
    public void barkodYazdirRestFail(String message) {
        urunEslestir = false;
        this.dismiss();
        show(urunKabulHareket);
        pBJustProgress.setVisibility(View.GONE);
        // The service message is shown after the dialog has reopened.
        GuiUtil.showMessage(getContext(), message);
    }

    /**
     * Başarılı servis cevabına uygun yapılacaklar.
     */
    public void barkodEslestirRestSuccess() {
        urunEslestir = false;

        this.dismiss();
        // Builds the entry from the stored barcode and the record's product code and hands it,
        // with the barcode, to the fragment before reopening.
        UrunKabulBarkodResponse barkodResponse = new UrunKabulBarkodResponse();
        barkodResponse.setBarkod(eslesenBarkod);
        barkodResponse.setUrunKodu(urunKabulHareket.getUrunKodu());
        fragmentUrunKabulHareketList.addBarkod(eslesenBarkod, barkodResponse);
        show(urunKabulHareket);
    }

    /**
     * Başarılı servis cevabına uygun yapılacaklar.
     */
    public void geciciGirisHareketRestSuccess() {
        urunEslestir = false;
        // A successful submit ends work on this record: the dialog closes and the fragment's
        // refresh is called instead of reopening.
        this.dismiss();
        fragmentUrunKabulHareketList.refresh();
    }

    /**
     * Başarısız servis cevabına uygun yapılacaklar.
     */
    public void restCallError() {
        // Closes the dialog with no message shown here and no reopen.
        urunEslestir = false;
        this.dismiss();
    }

    /**
     * Updates both the record and its label, so the next submit sends the new value; needs show to
     * have run.
     */
    public void setFizikselAlan(String fizikselAlan) {
        this.urunKabulHareket.setFizikselAlan(fizikselAlan);
        tvFizikselAlan.setText(urunKabulHareket.getFizikselAlan());
    }

    /**
     * True only while the dialog is on screen and the match panel was opened and not yet closed or
     * answered.
     */
    public boolean isUrunEslestirMod() {
        return this.isShowing() && urunEslestir;
    }

    /**
     * True only when the dialog is hidden and not in match mode; while it shows the form or print
     * panel, both this and isUrunEslestirMod return false.
     */
    public boolean isUrunGosterMode() {
        return !this.isShowing() && !urunEslestir;
    }
}
