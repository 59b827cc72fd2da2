package com.mirevia.sts.elterminali;

import android.support.v4.app.Fragment;

import com.mirevia.sts.elterminali.util.GuiUtil;

/**
 * Base of the app's screens.
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Shows a toast; once the fragment is detached nothing is shown.
     */
    public void showMessage(String message) {
        // getContext() is null after detach; it is passed on as it is.
        GuiUtil.showMessage(getContext(), message);
    }
}
