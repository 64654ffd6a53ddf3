package com.miterix.fish;

import android.widget.CompoundButton;

final class DlgCheckListener implements CompoundButton.OnCheckedChangeListener {
	final Launcher launcher;

	DlgCheckListener(Launcher launcher) {
		this.launcher = launcher;
	}

	public final void onCheckedChanged(CompoundButton btn, boolean arg) {
		if (arg) {
			this.launcher.mShowDlg = false;
		} else {
			this.launcher.mShowDlg = true;
		}
	}
}
