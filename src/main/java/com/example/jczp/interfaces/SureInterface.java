/*
 * Confirm-only counterpart of SureAndCancelInterface; it receives the AlertDialog that was
 * confirmed.
 */
package com.example.jczp.interfaces;

import android.app.AlertDialog;

public interface SureInterface {

    void returnSure(AlertDialog alertDialog);
}
