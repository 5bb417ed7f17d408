/*
 * Two one-call helpers for messages to the user: a titled dialog whose OK button only dismisses
 * it, and a short toast. Both show at once and return nothing to wait on.
 */
package com.syreno.bmlportal.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

public class AppUtils {

    /**
     * A message with an OK button that only closes it.
     */
    public static void showAlertDialog(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void ShortToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
