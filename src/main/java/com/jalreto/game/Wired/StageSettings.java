/*
 * Settings screen: each frame handles at most one pressed control, which toggles the music,
 * toggles the sounds or opens an About dialog. Back returns to the menu.
 */
package com.jalreto.game.Wired;

import android.app.Dialog;
import android.webkit.WebView;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

/**
 * Settings: the music and sound switches, kept by Game across restarts, and the About dialog.
 */
public class StageSettings extends GameStage {

	private LayoutSettings layout;

	@Override
	public void onInitialize() {
		layout = new LayoutSettings();
	}

	@Override
	public void onAction() {
		layout.onAction();
		if (layout.chkMusic.onClick) {
			// The saved switch is flipped first, and the menu music follows its new value at once.
			Game.setMusicEnable(!Game.getMusicEnable());
			if (Game.getMusicEnable()) App.musicMenu.play();
			else App.musicMenu.pause();
			layout.switchCheckbox();
		} else if (layout.chkSound.onClick) {
			Game.setSoundEnable(!Game.getSoundEnable());
			layout.switchCheckbox();
		} else if (layout.btnAbout.onClick) {
			Dialog dialog = new Dialog(Game.getContext());
			dialog.setContentView(R.layout.about);
			dialog.setTitle(R.string.about_title);
			WebView web = (WebView) dialog.findViewById(R.id.webAbout);
			// The dialog's WebView shows the about text and the app version as two HTML
			// paragraphs.
			web.loadData("<p>" + Game.getResString(R.string.about) + "</p><p>"
					+ Util.getAppVersion(Game.getContext()) + "</p>", "text/html", "utf-8");
			dialog.show();
		}
	}

	@Override
	public void onRender() {
		layout.onRender();
	}

	@Override
	public void onBackButton() {
		Game.setStage(1);
	}
}
