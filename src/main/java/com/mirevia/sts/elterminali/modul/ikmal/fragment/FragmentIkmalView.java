/*
 * Shows one ikmal record handed in through the fragment arguments: it fills the header text views
 * from that record, then asks the server for the record's line items and lists them in a
 * RecyclerView. The fragment is itself the RestClientListener for the item-list request. onSuccess
 * swaps the progress container for the list container. onError, onFailure and onBusinessLogic hide
 * both containers, show the message and install an empty adapter. For users where
 * Preferences.isToplayici() is true, a start button opens a confirmation dialog; confirming sends
 * a start-collection request through IkmalBaslatRestListener, which is given this fragment.
 */
package com.mirevia.sts.elterminali.modul.ikmal.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirevia.sts.elterminali.BaseFragment;
import com.mirevia.sts.elterminali.MainActivity;
import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.enumeration.DepoIslemDurumEnum;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalKalemList;
import com.mirevia.sts.elterminali.modul.ikmal.listener.IkmalBaslatRestListener;
import com.mirevia.sts.elterminali.preferences.Preferences;
import com.mirevia.sts.elterminali.rest.listener.RestClientListener;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalRequest;
import com.mirevia.sts.elterminali.rest.response.RestError;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalHareketResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalUrunResponse;
import com.mirevia.sts.elterminali.rest.service.IkmalApi;
import com.mirevia.sts.elterminali.rest.util.RetrofitUtil;
import com.mirevia.sts.elterminali.util.DateUtil;
import com.mirevia.sts.elterminali.util.GuiUtil;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentIkmalView extends BaseFragment implements RestClientListener {

    @BindView(R.id.gonderilecekBirim)
    TextView mGonderilecekBirim;

    @BindView(R.id.ikmalTarihi)
    TextView mIkmalTarihi;

    @BindView(R.id.ikmalNo)
    TextView mIkmalNo;

    @BindView(R.id.ikmal_kalem_Adet)
    TextView mIkmalAdet;

    @BindView(R.id.ikmal_durum)
    TextView mIkmalDurum;

    @BindView(R.id.recyclerKalemView)
    RecyclerView mRecyclerView;

    @BindView(R.id.ikmal_kalem_listesi_container_view)
    LinearLayout mIkmalKalemListesiContainerView;

    @BindView(R.id.ikmal_kalem_listesi_progress_container)
    LinearLayout mIkmalKalemListesiProgressView;
    @BindView(R.id.btn_ikmal_topla_baslat)
    Button mIkmalToplaButon;

    private IkmalResponse ikmalResponse;

    private AdapterIkmalKalemList mAdapter;

    private MainActivity mainActivity;

    private Dialog dialog;

    /**
     * Argument key for the serialized IkmalResponse; the state message uses the separate literal
     * key "depoIslemEnum".
     */
    private static final String IKMAL = "IKMAL";

    /**
     * Only the enum's message text is stored, not the enum itself, and initValues reads both
     * values back; a null depoIslemDurumEnum throws NullPointerException here.
     */
    public static FragmentIkmalView newInstance(IkmalResponse ikmal, DepoIslemDurumEnum depoIslemDurumEnum) {
        FragmentIkmalView fragment = new FragmentIkmalView();
        Bundle args = new Bundle();
        args.putSerializable(IKMAL, ikmal);
        args.putString("depoIslemEnum", depoIslemDurumEnum.getMessage());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host to be MainActivity; it is used as the dialog context and for
        // onBackPressed after a successful start.
        mainActivity = (MainActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ikmal_view, container, false);
        ButterKnife.bind(this, view);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // initValues must run after ButterKnife.bind, because it writes to the bound views, and
        // before search, which reads the ikmalResponse it sets.
        initValues();
        initComponents();


        search();
        return view;
    }

    @Override
    public void onResume() {
        // The adapter only exists after the item-list request has returned, so it is null on a
        // resume that comes before that.
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
        super.onResume();
    }

    @OnClick(R.id.btn_ikmal_topla_baslat)
    public void ikmalToplaClicked(View view) {
        dialogConfirmForIkmalTopla();
    }

    private void initComponents() {
        initIslemButtons();
    }

    private void initValues() {
        // The message string stored by newInstance is later merged with the assigned staff name to
        // form the state line.
        String depoIslemDurumEnum = getArguments().get("depoIslemEnum").toString();
        ikmalResponse = (IkmalResponse) getArguments().getSerializable(IKMAL);
        if (ikmalResponse != null) {
            mGonderilecekBirim.setText(ikmalResponse.getVerilecekBirim());
            mIkmalTarihi.setText(DateUtil.dateToString(ikmalResponse.getIkmalTarihi()));
            mIkmalNo.setText(StringUtil.convertToString(ikmalResponse.getIkmalNo()));
            mIkmalAdet.setText(StringUtil.convertToStringWithKalem(ikmalResponse.getAdet()));
            mIkmalDurum.setText(StringUtil.mergeString(depoIslemDurumEnum, ikmalResponse.getAtanmisPersonel()));
        }

    }

    private void initIslemButtons() {
        // Otherwise the button keeps whatever visibility the layout gives it; only this branch
        // changes it.
        if (Preferences.isToplayici()) {
            mIkmalToplaButon.setVisibility(View.VISIBLE);
        }
    }

    private void search() {
        // The list is fetched only when the record has an ikmal number, yet the request itself is
        // keyed by ikmalDepoIslemId. Without a number the progress view becomes INVISIBLE, so it
        // still takes up space, and no adapter is set.
        if (ikmalResponse.getIkmalNo() != null) {
            IkmalApi ikmalApi = RetrofitUtil.createService(IkmalApi.class);
            IkmalRequest ikmalRequest = new IkmalRequest();
            ikmalRequest.setIkmalDepoIslemId(ikmalResponse.getIkmalDepoIslemId());
            // The body is parsed as IkmalHareketResponse and delivered to this fragment's
            // onSuccess, onError, onFailure or onBusinessLogic.
            RetrofitUtil.request(ikmalApi.getUrunList(ikmalRequest), this, IkmalHareketResponse.class);
        } else {
            mIkmalKalemListesiProgressView.setVisibility(View.INVISIBLE);
        }
    }

    private void displayKalemList(List<IkmalUrunResponse> ikmalUrunResponseList) {
        // Each call builds a new adapter, so earlier rows are replaced and not merged; the error
        // paths pass an empty list to clear the view.
        mAdapter = new AdapterIkmalKalemList(ikmalUrunResponseList);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void dialogConfirmForIkmalTopla() {
        // Kept in a field so both button listeners can dismiss it.
        dialog = new Dialog(mainActivity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_confirm);

        // Copies the window's current attributes and widens them to full width; they are applied
        // only after show().
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        TextView title = dialog.findViewById(R.id.dialog_confirm_title);
        title.setText("İkmal toplama işlemini başlatmak istiyormusunuz?");

        Button save = dialog.findViewById(R.id.bt_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IkmalApi ikmalApi = RetrofitUtil.createService(IkmalApi.class);
                IkmalRequest ikmalRequest = new IkmalRequest();
                // The start request carries the record's operation id and the logged-in user id,
                // and passes no response class.
                ikmalRequest.setIkmalDepoIslemId(ikmalResponse.getIkmalDepoIslemId());
                ikmalRequest.setPersonelId(Preferences.USER_ID);
                RetrofitUtil.request(ikmalApi.toplamayaBasla(ikmalRequest), new IkmalBaslatRestListener(FragmentIkmalView.this), null);
                // The dialog closes as soon as the request is sent, without waiting for its
                // result.
                dialog.dismiss();
            }
        });
        Button vazgec = dialog.findViewById(R.id.btn_iptal);
        vazgec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();
        dialog.getWindow().setAttributes(lp);
    }

    /**
     * After a successful start, the fragment shows a confirmation text and returns to the previous
     * screen.
     */
    public void ikmalBaslatRestCallSuccess() {
        GuiUtil.showMessage(getContext(), "İkmal başlatıldı hazırlanılıyor sekmesinden işleme devam edebilirsiniz");
        mainActivity.onBackPressed();
    }

    /**
     * Shows the given error text through BaseFragment's showMessage and leaves the screen as it
     * is.
     */
    public void restCallError(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void onSuccess(Object result) {
        // The cast matches the IkmalHareketResponse class passed in search.
        mIkmalKalemListesiProgressView.setVisibility(View.GONE);
        mIkmalKalemListesiContainerView.setVisibility(View.VISIBLE);
        IkmalHareketResponse ikmalHareketResponse = (IkmalHareketResponse) result;
        displayKalemList(ikmalHareketResponse.getIkmalUrunResponseList());
    }

    @Override
    public void onError(RestError error) {
        // On a REST error both containers are GONE, so neither the spinner nor the list area
        // remains.
        mIkmalKalemListesiProgressView.setVisibility(View.GONE);
        mIkmalKalemListesiContainerView.setVisibility(View.GONE);
        showMessage(error.getMessage());
        displayKalemList(new ArrayList<IkmalUrunResponse>());
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Same handling as onError, with the throwable's message shown instead.
        mIkmalKalemListesiProgressView.setVisibility(View.GONE);
        mIkmalKalemListesiContainerView.setVisibility(View.GONE);
        showMessage(throwable.getMessage());
        displayKalemList(new ArrayList<IkmalUrunResponse>());
    }

    @Override
    public void onBusinessLogic(RestError error) {
        // Business-rule rejections are handled the same way as errors: both containers hidden,
        // message shown, list emptied.
        mIkmalKalemListesiProgressView.setVisibility(View.GONE);
        mIkmalKalemListesiContainerView.setVisibility(View.GONE);
        showMessage(error.getMessage());
        displayKalemList(new ArrayList<IkmalUrunResponse>());
    }
}
