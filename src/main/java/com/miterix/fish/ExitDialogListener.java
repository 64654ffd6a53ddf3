/*
 * Handles the dialog's "退出" button: it commits mShowDlg under "SHOW", then finishes the launcher
 * without starting the game.
 */
package com.miterix.fish;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class ExitDialogListener implements DialogInterface.OnClickListener {
	final Launcher launcher;

	ExitDialogListener(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void onClick(DialogInterface dlg, int which) {
		SharedPreferences.Editor editor = launcher.mSaveData.edit();
		editor.putBoolean("SHOW", launcher.mShowDlg);
		editor.commit();
		launcher.finish();
	}
}
