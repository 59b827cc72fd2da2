/*
 * Runs a pallet barcode screen that sends pallet barcode print requests and shows product details
 * for scanned pallets. Buttons open and close a print panel. The panel's first print button takes
 * a typed product id and quantity. A product barcode scanned while the panel is open looks the
 * product up and switches the panel to a second print button that reuses that id. Scans while the
 * panel is closed must be pallet barcodes and start a depot-info lookup whose reply comes back to
 * this fragment's own onSuccess. The fields urunId, barkodYazdir and progressDialog carry state
 * between these steps.
 */
package com.mirevia.sts.elterminali.modul.paletBarkod.fragment;

import android.app.ActionBar;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.BarkodFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.BarkodTypeEnum;
import com.mirevia.sts.elterminali.enumeration.BilgiGirisEnum;
import com.mirevia.sts.elterminali.listener.BilgiGirisListener;
import com.mirevia.sts.elterminali.modul.paletBarkod.listener.PaletBarkodYazdirRestListener;
import com.mirevia.sts.elterminali.modul.paletBarkod.listener.UrunInfoRestListener;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.model.Urun;
import com.mirevia.sts.elterminali.rest.request.paletBarkod.PaletBarkodYazdirRequest;
import com.mirevia.sts.elterminali.rest.request.urun.UrunRequest;
import com.mirevia.sts.elterminali.rest.request.urunBarkod.UrunBarkodRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.service.BarkodApi;
import com.mirevia.sts.elterminali.rest.service.UrunApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.BarkodResponse;
import com.mirevia.sts.elterminali.util.BarkodUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class FragmentPaletBarkod extends BarkodFragment implements RestClientListener, BilgiGirisListener {

    private MainActivity mainActivity;

    @BindView(R.id.btnBarkodYazdir)
    Button btnBarkodYazdir;
    @BindView(R.id.btnYazdirPanelKapat)
    Button btnYazdirPanelKapat;
    @BindView(R.id.btnYazdir)
    Button btnYazdir;
    @BindView(R.id.btnYazdir2)
    Button btnYazdir2;
    @BindView(R.id.tVUrunKodu)
    TextView tVUrunKodu;
    @BindView(R.id.tVUrunAdi)
    TextView tVUrunAdi;
    @BindView(R.id.tVOlcu)
    TextView tVOlcu;
    @BindView(R.id.tVMiktar)
    TextView tVMiktar;
    @BindView(R.id.tVUrunKoduPopup)
    TextView tVUrunKoduPopup;
    @BindView(R.id.tVUrunAdiPopup)
    TextView tVUrunAdiPopup;
    @BindView(R.id.eTUrun)
    EditText eTUrun;
    @BindView(R.id.eTMiktar)
    EditText eTMiktar;
    @BindView(R.id.barkodEklePanel)
    LinearLayout barkodEklePanel;
    @BindView(R.id.barkodBilgiPanel)
    LinearLayout barkodBilgiPanel;
    @BindView(R.id.eTUrunLayout)
    LinearLayout eTUrunLayout;
    @BindView(R.id.tVUrunKoduPopupLayout)
    LinearLayout tVUrunKoduPopupLayout;
    @BindView(R.id.tVUrunAdiPopupLayout)
    LinearLayout tVUrunAdiPopupLayout;
    @BindView(R.id.btnYazdirLayout)
    LinearLayout btnYazdirLayout;
    @BindView(R.id.btnYazdir2Layout)
    LinearLayout btnYazdir2Layout;

    /**
     * Product id reused by the second print button and by barkodYazdir. It is set from the typed
     * id, from a scanned product in getUrunInfo, or in setTextViews.
     */
    Integer urunId;
    /**
     * True while the print panel is open; barkodSearch uses it to read scans as product barcodes
     * instead of pallet barcodes.
     */
    boolean barkodYazdir;
    private View view;

    /**
     * Holds the dialog of the latest request; each callback in this class dismisses whatever it
     * points to when it runs.
     */
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is cast to MainActivity, so any other host fails here with
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.view = inflater.inflate(R.layout.fragment_palet_barkod, null);
        // Binding has to come before the listeners below, because they use the bound fields.
        ButterKnife.bind(this, this.view);

        btnBarkodYazdir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the panel also sets barkodYazdir, which changes how barkodSearch treats
                // later scans.
                barkodEklePanel.setVisibility(View.VISIBLE);
                barkodYazdir = true;
            }
        });
        btnYazdirPanelKapat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns the panel to its first mode and closes it. The typed-id field and first
                // print button become visible, the looked-up product rows and second print button
                // are hidden, and both inputs are cleared.
                barkodEklePanel.setVisibility(View.GONE);
                tVUrunKoduPopupLayout.setVisibility(View.GONE);
                tVUrunAdiPopupLayout.setVisibility(View.GONE);
                btnYazdirLayout.setVisibility(View.VISIBLE);
                eTUrunLayout.setVisibility(View.VISIBLE);
                btnYazdir2Layout.setVisibility(View.GONE);
                eTUrun.setText("");
                eTMiktar.setText("");
                barkodYazdir = false;
            }
        });

        btnYazdir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and stop at the first failure. StringUtils.isNumeric
                // accepts only digits, so input such as "-5" or "2.5" is rejected before any
                // parse.
                if (eTUrun.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Urun kod alanı boş olamaz!", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNumeric(eTUrun.getText().toString())) {
                    Toast.makeText(getActivity(), "Urun kod alanı rakamlardan oluşmalıdır!", Toast.LENGTH_SHORT).show();
                } else if (eTMiktar.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Miktar alanı boş olamaz!", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNumeric(eTMiktar.getText().toString())) {
                    Toast.makeText(getActivity(), "Miktar alanı rakamlardan oluşmalıdır!", Toast.LENGTH_SHORT).show();
                } else {
                    //rest call
                    PaletBarkodYazdirRequest paletBarkodYazdirRequest = new PaletBarkodYazdirRequest();
                    // The printer device id comes from the YAZICI_ID preference string and is
                    // parsed on each request.
                    paletBarkodYazdirRequest.setCihazId(Integer.parseInt(Preferences.YAZICI_ID));
                    paletBarkodYazdirRequest.setId(Integer.parseInt(eTUrun.getText().toString()));
                    paletBarkodYazdirRequest.setMiktar(Integer.valueOf(eTMiktar.getText().toString()));

                    // Kept so that barkodYazdir can later ask for depot info on the same product.
                    urunId = Integer.parseInt(eTUrun.getText().toString());

                    // No response class is passed; the outcome goes to
                    // PaletBarkodYazdirRestListener, not to this fragment.
                    RetrofitUtil.request(RetrofitUtil.createService(BarkodApi.class).yazdirPaletBarkod(paletBarkodYazdirRequest), new PaletBarkodYazdirRestListener(FragmentPaletBarkod.this), null);

                    progressDialog = GuiUtil.openProgressDialog(FragmentPaletBarkod.this.getActivity(), R.string.progress_dialog_wait, R.string.empty);
                }
            }
        });

        btnYazdir2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the quantity is checked here. In this mode the typed-id field is hidden and
                // the product id comes from urunId.
                if (eTMiktar.getText().toString().isEmpty()) {
                    Toast.makeText(getActivity(), "Miktar alanı boş olamaz!", Toast.LENGTH_SHORT).show();
                } else if (!StringUtils.isNumeric(eTMiktar.getText().toString())) {
                    Toast.makeText(getActivity(), "Miktar alanı rakamlardan oluşmalıdır!", Toast.LENGTH_SHORT).show();
                } else {
                    //rest call
                    PaletBarkodYazdirRequest paletBarkodYazdirRequest = new PaletBarkodYazdirRequest();
                    paletBarkodYazdirRequest.setCihazId(Integer.parseInt(Preferences.YAZICI_ID));
                    // urunId here is whatever the last scan lookup or setTextViews stored.
                    paletBarkodYazdirRequest.setId(urunId);
                    paletBarkodYazdirRequest.setMiktar(Integer.valueOf(eTMiktar.getText().toString()));

                    RetrofitUtil.request(RetrofitUtil.createService(BarkodApi.class).yazdirPaletBarkod(paletBarkodYazdirRequest), new PaletBarkodYazdirRestListener(FragmentPaletBarkod.this), null);

                    progressDialog = GuiUtil.openProgressDialog(FragmentPaletBarkod.this.getActivity(), R.string.progress_dialog_wait, R.string.empty);
                }
            }
        });

        // getActivity().getActionBar() can return null when the activity has no platform action
        // bar, hence the check.
        ActionBar actionBar = requireActivity().getActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Palet Barkod");
        }
        return view;
    }

    /**
     * Handles getUrunDepoInfo results; it shows only the first item of the List<Urun>, and an
     * empty list as not found.
     */
    @Override
    public void onSuccess(Object response) {
        // The response is cast to a list without checking; the dialog is dismissed on both the
        // empty and non-empty branch.
        if (((List<Urun>) response).isEmpty()) {
            GuiUtil.dismissProgressDialog(progressDialog);
            Toast.makeText(getContext(), "Ürün bulunamadı", Toast.LENGTH_SHORT).show();
            return;
        }

        Toast.makeText(getContext(), "Başarılı", Toast.LENGTH_SHORT).show();
        List<Urun> urunList = (List<Urun>) response;
        tVUrunKodu.setText(urunList.get(0).getId().toString());
        tVUrunAdi.setText(urunList.get(0).getAdi());
        tVOlcu.setText(urunList.get(0).getOlcu());
        GuiUtil.dismissProgressDialog(progressDialog);
        // The info panel appears only after a non-empty reply.
        barkodBilgiPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(RestError restError) {

        // Error replies are logged and shown in a long toast, while business-logic replies below
        // get only a short toast.
        Log.e("ElTerminali", "Palet Barkod hatasi; rest error code : " + restError.getCode() + restError.getDescription());
        Toast.makeText(getActivity(), "Hata : " + restError.getCode() + restError.getDescription(), Toast.LENGTH_LONG).show();
        GuiUtil.dismissProgressDialog(progressDialog);
    }

    @Override
    public void onFailure(Throwable throwable) {

        Log.e("ElTerminali", "Palet Barkod hatasi");
        Toast.makeText(getActivity(), "Hata" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        GuiUtil.dismissProgressDialog(progressDialog);
    }

    @Override
    public void onBusinessLogic(RestError restError) {

        Toast.makeText(getActivity(), (restError.getCode() + " " + restError.getDescription()), Toast.LENGTH_SHORT).show();
        GuiUtil.dismissProgressDialog(progressDialog);
    }


    @Override
    public void bilgiGirildi(Map<BilgiGirisEnum, Object> map) {
    }

    @Override
    public void cancelled() {

    }

    @Override
    public void barkodRecieved(String barkod) {
        // Every scanned barcode goes through barkodSearch.
        barkodSearch(barkod);
    }

    @Override
    public void openBarkodGirisPopup(String barkod) {
    }

    private void barkodSearch(String barkod) {
        // With the panel open, a barcode decoded as URUN is looked up by its decoded id, one
        // decoded as NONE is sent raw to the barcode lookup, and any other type is rejected. With
        // the panel closed, a 10-character barcode is rejected before decoding, and one of 11 or
        // more characters goes to barkodOku.
        if (barkodYazdir) {
            // urun barkodu oku
            BarkodResponse barkodResponse = BarkodUtil.decode(barkod);
            if (barkodResponse.getBarkodType().equals(BarkodTypeEnum.URUN)) {
                getUrunInfo(barkodResponse.getId());
            } else if (barkodResponse.getBarkodType().equals(BarkodTypeEnum.NONE)) {
                getUrunInfoByBarkod(barkod);
            } else {
                Toast.makeText(getActivity(), "Geçersiz Barkod", Toast.LENGTH_SHORT).show();
            }
        } else if (barkod.length() < 11) {
            Toast.makeText(getActivity(), "Geçersiz Barkod", Toast.LENGTH_SHORT).show();
        } else {
            barkodOku(barkod);
        }

    }

    public void barkodOku(String barkodNo) {
        UrunRequest urunRequest = new UrunRequest();

        BarkodResponse barkodResponse = BarkodUtil.decode(barkodNo);

        // Only pallet barcodes go on. The decoded product id goes into the request, and the
        // decoded quantity is shown at once, before the reply arrives.
        if (barkodResponse.getBarkodType().equals(BarkodTypeEnum.PALET)) {
            //Palet barkodu islemleri
            urunRequest.setUrunId(barkodResponse.getId());
            tVMiktar.setText(barkodResponse.getQuantity().toString());
        } else {
            Toast.makeText(getActivity(), "Geçersiz Barkod", Toast.LENGTH_SHORT).show();
            return;
        }
        // This fragment is the listener here, so the reply lands in onSuccess above.
        RetrofitUtil.request(RetrofitUtil.createService(UrunApi.class).getUrunDepoInfo(urunRequest), this, Urun.class);
        progressDialog = GuiUtil.openProgressDialog(FragmentPaletBarkod.this.getActivity(), R.string.progress_dialog_wait, R.string.empty);


    }

    /**
     * Asks for depot info on the product last printed and shows the typed quantity. Then it resets
     * the print panel to its first mode, the same way the close button does. The current dialog is
     * dismissed first because progressDialog is about to be replaced.
     */
    public void barkodYazdir() {
        GuiUtil.dismissProgressDialog(progressDialog);

        UrunRequest urunRequest = new UrunRequest();

        urunRequest.setUrunId(urunId);
        // This must run before the inputs are cleared below, or the quantity shown would be empty.
        tVMiktar.setText(eTMiktar.getText());

        RetrofitUtil.request(RetrofitUtil.createService(UrunApi.class).getUrunDepoInfo(urunRequest), this, Urun.class);

        progressDialog = GuiUtil.openProgressDialog(FragmentPaletBarkod.this.getActivity(), R.string.progress_dialog_wait, R.string.empty);


        FragmentPaletBarkod.this.barkodEklePanel.setVisibility(View.GONE);
        FragmentPaletBarkod.this.tVUrunKoduPopupLayout.setVisibility(View.GONE);
        FragmentPaletBarkod.this.tVUrunAdiPopupLayout.setVisibility(View.GONE);
        FragmentPaletBarkod.this.btnYazdirLayout.setVisibility(View.VISIBLE);
        FragmentPaletBarkod.this.eTUrunLayout.setVisibility(View.VISIBLE);
        FragmentPaletBarkod.this.btnYazdir2Layout.setVisibility(View.GONE);
        FragmentPaletBarkod.this.eTUrun.setText("");
        FragmentPaletBarkod.this.eTMiktar.setText("");
        barkodYazdir = false;
    }

    /**
     * Looks up a product scanned while the print panel is open and stores its id for the second
     * print button. The reply goes to UrunInfoRestListener, not to this fragment's onSuccess.
     */
    public void getUrunInfo(Integer urunId) {
        UrunRequest urunRequest = new UrunRequest();

        urunRequest.setUrunId(urunId);
        this.urunId = urunId;

        RetrofitUtil.request(RetrofitUtil.createService(UrunApi.class).getUrunDepoInfo(urunRequest), new UrunInfoRestListener(this), Urun.class);

        progressDialog = GuiUtil.openProgressDialog(FragmentPaletBarkod.this.getActivity(), R.string.progress_dialog_wait, R.string.empty);


    }

    /**
     * Used for barcodes that BarkodUtil decodes as NONE: the raw text is sent to the barcode
     * lookup instead of a decoded id.
     */
    public void getUrunInfoByBarkod(String urunBarkod) {
        UrunBarkodRequest urunBarkodRequest = new UrunBarkodRequest();
        urunBarkodRequest.setBarkod(urunBarkod);

        RetrofitUtil.request(RetrofitUtil.createService(BarkodApi.class).getUrunBarkod(urunBarkodRequest), new UrunInfoRestListener(this), Urun.class);

        progressDialog = GuiUtil.openProgressDialog(FragmentPaletBarkod.this.getActivity(), R.string.progress_dialog_wait, R.string.empty);


    }

    /**
     * Switches the print panel to its second mode for the given product. The code and name rows
     * and the second print button appear, and the typed-id field and first print button are
     * hidden. urun.getId() must not be null, since toString is called on it.
     */
    public void setTextViews(Urun urun) {

        this.urunId = urun.getId();

        this.tVUrunKoduPopupLayout.setVisibility(View.VISIBLE);
        this.tVUrunAdiPopupLayout.setVisibility(View.VISIBLE);
        this.btnYazdirLayout.setVisibility(View.GONE);
        this.eTUrunLayout.setVisibility(View.GONE);
        this.btnYazdir2Layout.setVisibility(View.VISIBLE);

        this.tVUrunKoduPopup.setText(urun.getId().toString());
        this.tVUrunAdiPopup.setText(urun.getAdi());

    }


}
