/*
 * Handles the dialog's "继续" button. It dismisses the dialog, saves the launcher's mShowDlg under
 * "SHOW", starts the fish activity and finishes the launcher.
 */
package com.miterix.fish;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

final class ContinueDialogListener implements DialogInterface.OnClickListener {
	final Launcher launcher;

	ContinueDialogListener(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void onClick(DialogInterface dlg, int which) {
		dlg.dismiss();
		SharedPreferences.Editor editor = this.launcher.mSaveData.edit();
		editor.putBoolean("SHOW", this.launcher.mShowDlg);
		editor.commit();
		final Intent intent = new Intent(this.launcher, fish.class);
		this.launcher.startActivity(intent);
		this.launcher.finish();
	}
}
