/*
 * Confirm and cancel callbacks, each receiving the AlertDialog so the handler can dismiss it.
 */
package com.example.jczp.interfaces;

import android.app.AlertDialog;

public interface SureAndCancelInterface {
    void returnSure(AlertDialog alertDialog);

    void returnCancel(AlertDialog alertDialog);
}
