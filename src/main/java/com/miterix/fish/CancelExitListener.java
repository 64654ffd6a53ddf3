/*
 * Handles the exit dialog's cancel button by dismissing the dialog, so the game keeps running.
 */
package com.miterix.fish;

import android.content.DialogInterface;

final class CancelExitListener implements DialogInterface.OnClickListener {
	final fish activity;

	CancelExitListener(fish activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
	}
}
