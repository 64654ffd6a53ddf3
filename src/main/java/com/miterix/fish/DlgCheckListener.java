/*
 * Keeps Launcher.mShowDlg as the inverse of the checkbox, so checking it makes the saved "SHOW"
 * flag false.
 */
package com.miterix.fish;

import android.widget.CompoundButton;

final class DlgCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Launcher launcher;

	DlgCheckListener(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			this.launcher.mShowDlg = false;
		} else {
			this.launcher.mShowDlg = true;
		}
	}
}
