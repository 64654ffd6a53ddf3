/*
 * Handles the exit dialog's confirm button by asking the game activity it holds to end the game.
 */
package com.miterix.fish;

import android.content.DialogInterface;

final class ExitConfirmListener implements DialogInterface.OnClickListener {
	final fish activity;

	ExitConfirmListener(fish activity) {
		this.activity = activity;
	}

	public final void onClick(DialogInterface dlg, int which) {
		this.activity.exitGame();
	}
}
