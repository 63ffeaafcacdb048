/*
 * Drives the main menu and its quit-confirmation overlay. Both layouts are rebuilt on every entry.
 * Each tick it processes the quit dialog's buttons first and then the menu buttons, which open
 * external share or link intents, or request a stage change through App.nextStage. The back button
 * toggles between the menu and the quit dialog.
 */
package com.jalreto.game.Wired;

import android.content.Context;
import android.content.Intent;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;
import com.jalreto.game.engine.thirdparty.GoogleAnalytics;
import com.jalreto.mmusia.MMUSIA;
import com.jalreto.mmusia.activities.MMUSIAMoreGamesActivity;

public class StageMenu extends GameStage {
	
	public LayoutMenu layout;
	public LayoutQuit layoutQuit;

	@Override
	public void onEnter() {
		// New layout instances are created on each entry, so any button state from an earlier
		// visit is discarded.
		layout = new LayoutMenu();
		layoutQuit = new LayoutQuit();

		App.hideBanner();
		App.hideSquare();
		
		// Scene de menu
		layout.onEnter();
		layout.show();
		
		layoutQuit.onEnter();
		
		// The music is only started when it exists and is not already playing, so re-entering the
		// menu does not restart it.
		if(App.musicMenu!=null)
			if (!App.musicMenu.isPlaying()) App.musicMenu.play();
	}

	@Override
	public void onAction() {
		// Called first on every tick, before any button handling in this frame sets App.nextStage.
		App.goNext();
		// Both layouts are polled each frame. The quit dialog is handled first, and the menu chain
		// below still runs in the same tick.
		layoutQuit.onAction();
		if (layoutQuit.btnYes.onClick) {
			App.exit();
			GoogleAnalytics.track("menu/quit");
		} else if (layoutQuit.btnNo.onClick) {
			GoogleAnalytics.track("menu/dontquit");
			layout.show();
			layoutQuit.hide();
		} else if (layoutQuit.btnOtherGames.onClick) {
			GoogleAnalytics.track("menu/othergames");
			MMUSIA.launchBeforeExit(Game.getContext(), 999999);
		}
		layout.onAction();
		if (layout.btnFacebook.onClick) {
			GoogleAnalytics.track("menu/facebook");
			Util.openUrl(Game.getContext(), "http://social.example/gamestudio");
		} else
			if (layout.btnShare.onClick) {
				GoogleAnalytics.track("menu/share");
				// Each share string has its "%1s" placeholder replaced by the app name through
				// plain text substitution.
				String sTitle = Game.getResString(R.string.res_share_title).replace("%1s", Game.getResString(R.string.app_name));
				String sText = Game.getResString(R.string.res_share_text).replace("%1s", Game.getResString(R.string.app_name));
				String sSubject = Game.getResString(R.string.res_share_subject).replace("%1s", Game.getResString(R.string.app_name));

				Intent intent = new Intent(android.content.Intent.ACTION_SEND, null);
				intent.putExtra(Intent.EXTRA_TEXT, sText);
				intent.putExtra(Intent.EXTRA_SUBJECT, sSubject);
				// The chooser lets the user pick any app that accepts plain text sends.
				intent.setType("text/*");
				Context cx = Game.getContext();
				cx.startActivity(Intent.createChooser(intent, sTitle));
				
			} else
				if (layout.btnPlay.onClick) {
					GoogleAnalytics.track("menu/play");
					// The menu requests a stage through App.nextStage instead of calling
					// Game.setStage directly.
					App.nextStage = 3;
				} else
					if (layout.btnMoreGames.onClick) {
						GoogleAnalytics.track("menu/moregames");
						Game.getContext().startActivityForResult(new Intent(Game.getContext(), MMUSIAMoreGamesActivity.class), 99998);
					} else
						if (layout.btnSettings.onClick) {
							GoogleAnalytics.track("menu/settings");
							App.nextStage = 7;
						}else if (layout.btnShop.onClick) {
							// Clearing the flag tells the shop it was opened from the menu rather
							// than from a game.
							StageShop.backToGame=false;
							GoogleAnalytics.track("menu/sho");
							App.nextStage = 5;
						}
	}

	@Override
	public void onRender() {
		layout.onRender();
		layoutQuit.onRender();
	}

	@Override
	public void onBackButton() {
		// If the menu is showing, back opens the quit dialog. Otherwise it restores the menu, with
		// null checks in case back is pressed before onEnter has built the layouts.
		if (layout.enabled) {
			layout.hide();
			layoutQuit.show();
		} else {
			if (this.layout != null) this.layout.show();
			if (this.layoutQuit != null) this.layoutQuit.hide();
		}
	}
}
