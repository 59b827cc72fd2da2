/*
 * Collects serial numbers for one supply-collection line and sends the changes to
 * FragmentIkmalKontrolView. showDialog opens the dialog and loads the line's saved serials into an
 * AdapterIkmalSeriNo list. addSicilNo appends scanned serials while the list is below the line's
 * quantity and refuses duplicates. onTamamClicked requires exactly that many entries, then builds
 * the request list and calls seriNoGiris. The adapter and the current line are shared state, so
 * addSicilNo and onTamamClicked need showDialog to have run first.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.BaseDialog;
import com.mirevia.sts.elterminali.modul.ikmal.adapter.AdapterIkmalSeriNo;
import com.mirevia.sts.elterminali.modul.ikmal.fragment.FragmentIkmalKontrolView;
import com.mirevia.sts.elterminali.rest.request.ikmal.IkmalSeriNoRequest;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalSeriNoResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalToplamaResponse;
import com.mirevia.sts.elterminali.util.GuiUtil;

import java.util.ArrayList;
import java.util.List;

public class IkmalSeriNoDialog extends BaseDialog {

    private final FragmentIkmalKontrolView fragmentIkmalKontrolView;
    /**
     * Line being edited. It is set in showDialog and nulled on confirm or cancel.
     */
    private IkmalToplamaResponse currentIkmalToplamaResponse;
    /**
     * Backs the list on screen. addSicilNo changes its getItems list in place, and its
     * getRemovedItems supply the delete requests.
     */
    private AdapterIkmalSeriNo mAdapterSeriNo;

    @BindView(R.id.seriNoList)          ListView mListView; 
    
    public IkmalSeriNoDialog(FragmentIkmalKontrolView aFragmentIkmalKontrolView) {
        super(aFragmentIkmalKontrolView.getActivity());
        fragmentIkmalKontrolView = aFragmentIkmalKontrolView;
    }

    @Override
    protected void init() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getContext(), R.layout.dialog_ikmal_sicil_no, null);

        setContentView(view);
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wmlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
    }

    public void showDialog(IkmalToplamaResponse ikmalToplamaResponse) {
        super.show();
        currentIkmalToplamaResponse = ikmalToplamaResponse;
        // A new adapter is made on each show. It replaces the previous adapter together with that
        // adapter's removed items.
        mAdapterSeriNo = new AdapterIkmalSeriNo(getContext(), ikmalToplamaResponse.getIkmalSeriNoResponseList());
        mListView.setAdapter(mAdapterSeriNo);
    }

    public void addSicilNo(String aSicilNo) {
        final List<IkmalSeriNoResponse> list = mAdapterSeriNo.getItems();
        // The list counts as full when its size equals the line's quantity. For example, with
        // quantity 3 and three serials listed, a fourth scan only shows the message.
        if (currentIkmalToplamaResponse.getMiktar() == list.size()) {
            GuiUtil.showMessage(getContext(), list.size() + " tane seri no girebilirsiniz");
        } else {

            // The scanned text is compared exactly with each listed serial. A match shows a
            // message and adds nothing.
            for (IkmalSeriNoResponse seriNoResponse : list) {
                if (aSicilNo.equals(seriNoResponse.getSeriNo())) {
                    GuiUtil.showMessage(getContext(), "Eklemek istediğiniz seri no bulunmaktadır.");
                    return;
                }
            }
            IkmalSeriNoResponse ikmalSeriNoResponse = new IkmalSeriNoResponse();
            ikmalSeriNoResponse.setSeriNo(aSicilNo);

            mAdapterSeriNo.getItems().add(ikmalSeriNoResponse);
            mAdapterSeriNo.notifyDataSetChanged();
        }
    }

    @Override
    protected void onTamamClicked() {
        // Confirming needs exactly the line's quantity. With quantity 2 and one serial, the
        // message asks for 2 and the dialog stays open.
        if (mAdapterSeriNo.getItems().size() != currentIkmalToplamaResponse.getMiktar()) {
            GuiUtil.showMessage(getContext(), currentIkmalToplamaResponse.getMiktar() + " adet seri no girmelisiniz");
        } else {
            // New serials are sent with only the serial number set; serials removed from the
            // adapter are sent with only their id, so the receiver can tell adds from deletes.
            // Saved serials that stay, which have an id, are not sent again.
            List<IkmalSeriNoRequest> requestList = new ArrayList<>();
            for (IkmalSeriNoResponse seriNo : mAdapterSeriNo.getItems()) {
                if (seriNo.getSeriNoId() != null) {
                    continue;
                }
                IkmalSeriNoRequest newRequestSeriNo = new IkmalSeriNoRequest();
                newRequestSeriNo.setSeriNo(seriNo.getSeriNo());
                requestList.add(newRequestSeriNo);
            }
            for (IkmalSeriNoResponse removedSeriNo : mAdapterSeriNo.getRemovedItems()) {
                IkmalSeriNoRequest deleteRequestSeriNo = new IkmalSeriNoRequest();
                deleteRequestSeriNo.setIkmalSeriNoId(removedSeriNo.getSeriNoId());
                requestList.add(deleteRequestSeriNo);
            }

            // The request list is empty when every listed serial was already saved and none was
            // removed, and seriNoGiris is still called in that case.
            fragmentIkmalKontrolView.seriNoGiris(currentIkmalToplamaResponse,requestList);
            currentIkmalToplamaResponse = null;
            dismiss();
        }
    }
    
    @Override
    protected void onCancelClicked(){
        dismiss();
        currentIkmalToplamaResponse = null;
    }
}
