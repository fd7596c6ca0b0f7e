/*
 * Hands a caller the dialog's content view and the Dialog so it can wire up widgets.
 */
package com.example.jczp.interfaces;

import android.app.Dialog;
import android.view.View;

public interface BottomDialogInterface {

    void getLayout(View view, Dialog dialog);
}
