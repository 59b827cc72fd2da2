/*
 * Shows a full-width dialog with no title that lists the other work orders of a supply record, one
 * row per order. init sets up the window once: it binds the views and hides the confirm button.
 * showDialog then opens the dialog and fills its list from the given response.
 */
package com.mirevia.sts.elterminali.modul.ikmal.dialog;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.mirevia.sts.elterminali.R;
import com.mirevia.sts.elterminali.dialog.BaseDialog;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalIsEmriResponse;
import com.mirevia.sts.elterminali.rest.response.ikmal.IkmalResponse;
import com.mirevia.sts.elterminali.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class IkmalInfoDialog extends BaseDialog {

    public IkmalInfoDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected void init() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(getContext(), R.layout.dialog_ikmal_info, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Copies the current window attributes and changes only width and height. The dialog then
        // spans the screen width while its height follows the content.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        wmlp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wmlp);
        // Only a list is shown here, so onTamamClicked below is left empty.
        hideTamam();
    }
    
    /**
     * Opens the dialog first, then builds one string for each entry of getDigerIsEmriList. Each
     * string joins getToplayanPersonel with the status message through StringUtil.mergeString. The
     * strings are bound to a stock one-line list row, and an empty list leaves the list view with
     * no rows.
     */
    public void showDialog(IkmalResponse ikmalResponse){
        super.show();
        List<String> appendedIsEmriList = new ArrayList<>();
        for(IkmalIsEmriResponse isEmri:ikmalResponse.getDigerIsEmriList()){
            appendedIsEmriList.add(StringUtil.mergeString(isEmri.getToplayanPersonel(), isEmri.getDurum().getMessage()));
        }
        ListView list = this.findViewById(R.id.listView1);
        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getActivity(), 
        android.R.layout.simple_list_item_1, android.R.id.text1,appendedIsEmriList);
        list.setAdapter(arrayAdapter);
    }

    @Override
    protected void onTamamClicked() {
        
    }
}
