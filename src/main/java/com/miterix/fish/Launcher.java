/*
 * Entry activity that opens the "tmpdata" preferences, then either shows a notice dialog about
 * data charges or starts the fish activity. Three listeners handle the dialog's checkbox and
 * buttons, sharing mShowDlg and mSaveData through this instance.
 */
package com.miterix.fish;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;

import com.zsy.lovefishing.R;

public class Launcher extends Activity {

	public SharedPreferences mSaveData;
	public boolean mShowDlg;

	public Launcher() {
		this.mShowDlg = true;
	}

	private void showDlg() {
		// The view is inflated first so its checkbox can be wired after show();
		// setCancelable(false) forces a choice of one of the two buttons.
		View view = LayoutInflater.from(this).inflate(R.layout.dlg, null);
		new AlertDialog.Builder(this)
			.setTitle("温馨提示")
			.setMessage("《天天爱捕鱼》在游戏过程中可能会有流量产生，具体流量资费标准请联系当地相关运营商。")
			.setView(view)
			.setCancelable(false)
			.setPositiveButton("退出", new ExitDialogListener(this))
			.setNegativeButton("继续", new ContinueDialogListener(this)).show();
		((CheckBox) view.findViewById(R.id.dlg_btn)).setOnCheckedChangeListener(
				new DlgCheckListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both dialog buttons write to mSaveData, so it must be set before showDlg.
		this.mSaveData = this.getSharedPreferences("tmpdata", MODE_PRIVATE);
		this.mShowDlg = false;
		if (this.mShowDlg) {
			this.showDlg();
		} else {
			Intent intent = new Intent(this, fish.class);
			this.startActivity(intent);
			// Finishing after startActivity takes the launcher off the back stack, so Back from
			// the game does not return here.
			this.finish();
		}
	}

}
