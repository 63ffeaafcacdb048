/*
 * Runs one level. newGame builds the dots and wires of level l of world p. Each frame, onAction
 * sends input to the open overlay, checking the tutorial first, then pause, then the good-job
 * screen; otherwise it moves the dots, wires, bomb and chrono and then tests for a win. The level
 * is won when no wire crosses another and no dot is held. win stores the stars and starts a
 * 30-frame countdown to the good-job screen. p, l, newGame and tuto are read when the stage is
 * entered.
 */
package com.jalreto.game.Wired;

import android.widget.Toast;

import com.jalreto.game.engine.Game;
import com.jalreto.game.engine.GameStage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Random;

/**
 * Play screen. Level l of world p is loaded from ManagerLevels; the player drags dots until no
 * wire crosses another, against the chrono. Stars come from the time left.
 */
public class StagePlay extends GameStage {

	public static int p;
	public static int l;
	/**
	 * One-shot flags: onEnter clears newGame and newGame clears tuto as each is used.
	 */
	public static boolean newGame;
	public static boolean tuto;
	/**
	 * Replaced by each newGame; cleanBomb removes wires from the list in place.
	 */
	public static ArrayList<ObjectDot> gaDots = new ArrayList<ObjectDot>();
	public static ArrayList<ObjectConnexion> gaConnexions = new ArrayList<ObjectConnexion>();
	/** -1 while playing; frames left before the good-job screen once won; 0 while it shows. */
	public static int timerGoodJob = -1;
	public static SpriteBomb bomb;
	public static ObjectChrono chrono;

	private ClassLevel level;
	private UIItemsBar bar;
	private MessageText message;
	private LayoutPause layoutPause;
	private LayoutTuto layoutTuto;
	private LayoutGoodJob layoutGoodJob;
	/**
	 * stars is this win's result and score the level's best before it; a skip makes them equal.
	 */
	private int stars;
	private int score;
	/** Balance once the good-job screen has counted the coins; the too-easy offer waits for it. */
	private int moneyTarget;
	private boolean tooEasy;
	private final Random random = new Random();

	@Override
	public void onInitialize() {
		chrono = new ObjectChrono();
		bomb = new SpriteBomb();
		message = new MessageText();
		bar = new UIItemsBar();
		bar.show();
	}

	@Override
	public void onEnter() {
		App.hideBanner();
		if (newGame) {
			newGame = false;
			newGame();
		} else if (timerGoodJob < 0) {
			// Back from the shop: the chrono goes on.
			chrono.resume();
		} else if (timerGoodJob == 0) {
			// Entered again while the good-job screen is up, it reopens with stars passed as the
			// earlier score as well.
			layoutGoodJob.show(stars, stars);
		}
	}

	private void newGame() {
		level = ManagerLevels.getLevel(p, l);
		// A missing level sends the player back to the level list (stage 4) without starting.
		if (level == null) {
			Game.setStage(4);
			return;
		}
		gaDots = new ArrayList<ObjectDot>();
		for (int i = 0; i < level.dots.length; i++) {
			ObjectDot dot = new ObjectDot();
			dot.index = i;
			// Level coordinates are design units, scaled to the screen.
			dot.x = Game.scalei(level.dots[i][0]);
			dot.y = Game.scalei(level.dots[i][1]);
			dot.nbconnex = level.dots[i][2];
			// Rock dots are never chosen as bomb targets.
			dot.rock = level.dots[i][3] == 1;
			gaDots.add(dot);
		}
		gaConnexions = new ArrayList<ObjectConnexion>();
		for (int[] c : level.connections) {
			ObjectConnexion con = new ObjectConnexion();
			// Each connection holds two indices into dots.
			con.dotStart = gaDots.get(c[0]);
			con.dotEnd = gaDots.get(c[1]);
			gaConnexions.add(con);
		}
		// Fresh overlays for each game, so none keeps state from the previous one.
		layoutPause = new LayoutPause();
		layoutTuto = new LayoutTuto();
		layoutGoodJob = new LayoutGoodJob();
		timerGoodJob = -1;
		tooEasy = false;
		message.hide();
		bar.reset();
		bar.updateButtons();
		// The time scales with difficulty: difficulty 2 starts the chrono at 60.
		chrono.start(level.difficulty * 30);
		if (tuto) {
			tuto = false;
			// The tutorial holds the chrono until its last step closes.
			chrono.pause();
			layoutTuto.show();
		}
	}

	/** True while a dot is held. */
	public static boolean checkActive() {
		return UtilPlay.anotherDotIsActive();
	}

	/** Drops the wires of the dots that a bomb took away. */
	public static void cleanBomb() {
		for (ObjectDot d : gaDots) {
			// A blown-up dot takes no more input, so it lets go here.
			if (!d.enabled) d.isActive = false;
		}
		Iterator<ObjectConnexion> it = gaConnexions.iterator();
		while (it.hasNext()) {
			ObjectConnexion c = it.next();
			c.toRemove = !c.dotStart.enabled || !c.dotEnd.enabled;
			if (c.toRemove) {
				// Each removed wire lowers the count of both its dots, so every neighbour loses
				// one per shared wire. The iterator's remove keeps the loop valid while the list
				// shrinks.
				c.dotStart.nbconnex--;
				c.dotEnd.nbconnex--;
				it.remove();
			}
		}
	}

	/** Marks the wires that cross another wire with which they share no dot; true if any does. */
	private boolean checkTangled() {
		// Flags are cleared first, so no flag stays from the previous frame.
		for (ObjectConnexion c : gaConnexions) {
			c.isTangled = false;
		}
		boolean tangled = false;
		for (int i = 0; i < gaConnexions.size(); i++) {
			ObjectConnexion a = gaConnexions.get(i);
			// Each pair is tested once, with j above i. Wires that share a dot meet there and are
			// not counted as crossing: A-B and B-C never tangle, while A-B and C-D do if their
			// segments intersect.
			for (int j = i + 1; j < gaConnexions.size(); j++) {
				ObjectConnexion b = gaConnexions.get(j);
				if (a.dotStart != b.dotStart && a.dotStart != b.dotEnd && a.dotEnd != b.dotStart && a.dotEnd != b.dotEnd
						&& UtilPlay.segmentIntersect(a.dotStart, a.dotEnd, b.dotStart, b.dotEnd)) {
					a.isTangled = true;
					b.isTangled = true;
					tangled = true;
				}
			}
		}
		return tangled;
	}

	/** A skip wins with the stars the level already had, so it pays nothing. */
	private void win(boolean skipped) {
		chrono.pause();
		score = ManagerProgress.getScore(p, l);
		// The further the chrono has gone, the fewer the stars: step 0 gives 3, step 1 gives 2.
		stars = skipped ? score : 3 - chrono.getStep();
		// Raises the reached level to l + 1 whatever the stars; winning level 2 gives 3.
		ManagerProgress.setMaxLevel(p, l + 1);
		ManagerProgress.addScore(p, l, stars);
		// Ten coins per star above the old best: going from 1 to 3 stars adds 20, and a replay at
		// or below the best adds nothing.
		moneyTarget = App.money + Math.max(0, stars - score) * 10;
		// The offer needs 3 stars, a next world still locked, and a balance that will cover its
		// price of 100 times its index. For example, when p is 0 the second world costs 100.
		tooEasy = stars == 3 && p + 1 < ManagerLevels.PACKS && !ManagerProgress.isUnlocked(p + 1)
				&& moneyTarget >= 100 * (p + 1);
		message.show(Game.getResString(R.string.victory));
		// Thirty frames pass before the good-job screen opens.
		timerGoodJob = 30;
	}

	/**
	 * At most one item per frame. A used item saves progress; with no click the method returns
	 * without saving.
	 */
	private void useItem() {
		if (bar.btnBomb.onClick) {
			for (ObjectDot d : gaDots) {
				// Only one armed bomb at a time: a second press shows a toast and spends nothing.
				if (d.bomb && d.enabled) {
					Toast.makeText(Game.getContext(), R.string.bomb_already_active, Toast.LENGTH_SHORT).show();
					return;
				}
			}
			ArrayList<ObjectDot> targets = new ArrayList<ObjectDot>();
			for (ObjectDot d : gaDots) {
				// Targets are live dots that still have wires and are not rocks; one of them is
				// armed at random.
				if (d.enabled && d.nbconnex > 0 && !d.rock) targets.add(d);
			}
			targets.get(random.nextInt(targets.size())).bomb = true;
			App.nbBombs--;
		} else if (bar.btnFreeze.onClick) {
			chrono.freeze(level.difficulty * 30);
			message.show(Game.getResString(R.string.item_freeze));
			App.nbFreezers--;
		} else if (bar.btnSkip.onClick) {
			// Each solution moves its dot to the solved place and lets go of it. checkTangled then
			// refreshes the flags before the win.
			for (int[] s : level.solutions) {
				gaDots.get(s[2]).x = Game.scalei(s[0]);
				gaDots.get(s[2]).y = Game.scalei(s[1]);
				gaDots.get(s[2]).isActive = false;
			}
			App.nbSkips--;
			checkTangled();
			win(true);
		} else {
			return;
		}
		ManagerProgress.save();
	}

	@Override
	public void onAction() {
		if (layoutTuto.enabled) {
			layoutTuto.onAction();
			if (layoutTuto.btnContinue.onClick) {
				// Continue advances the tutorial; going past step 4 closes it and restarts the
				// chrono.
				layoutTuto.step++;
				if (layoutTuto.step > 4) {
					layoutTuto.hide();
					chrono.resume();
				} else {
					layoutTuto.setData();
				}
			}
			return;
		}
		if (layoutPause.enabled) {
			layoutPause.onAction();
			if (layoutPause.btnContinue.onClick) {
				layoutPause.hide();
				chrono.resume();
			} else if (layoutPause.btnReset.onClick) {
				layoutPause.hide();
				newGame();
			} else if (layoutPause.btnLeave.onClick) {
				layoutPause.hide();
				Game.setStage(4);
			}
			return;
		}
		if (layoutGoodJob.enabled) {
			layoutGoodJob.onAction();
			// The too-easy offer waits until the good-job screen has counted the balance up to
			// moneyTarget, and it fires once.
			if (tooEasy && App.money >= moneyTarget) {
				tooEasy = false;
				Util.canBuyPackCustom(Game.getContext());
			}
			if (layoutGoodJob.btnNext.onClick || layoutGoodJob.btnRetry.onClick) {
				// Next moves to l + 1 and Retry replays l; both save first.
				if (layoutGoodJob.btnNext.onClick) l++;
				layoutGoodJob.hide();
				ManagerProgress.save();
				newGame();
			} else if (layoutGoodJob.btnShop.onClick) {
				layoutGoodJob.hide();
				ManagerProgress.save();
				StageShop.backToGame = true;
				Game.setStage(5);
			}
			return;
		}
		for (ObjectDot d : gaDots) {
			d.onAction();
		}
		for (ObjectConnexion c : gaConnexions) {
			c.onAction();
		}
		bomb.onAction();
		chrono.onAction();
		message.onAction();
		// During the countdown neither the win test nor the bar runs, so win is called once per
		// level.
		if (timerGoodJob > 0) {
			if (--timerGoodJob == 0) layoutGoodJob.show(stars, score);
			return;
		}
		// The win test runs after the dots have moved this frame.
		if (!checkTangled() && !checkActive()) {
			win(false);
			return;
		}
		bar.onAction();
		useItem();
		if (bar.btnShop.onClick) {
			// The chrono pauses for the shop; onEnter resumes it on return.
			chrono.pause();
			StageShop.backToGame = true;
			Game.setStage(5);
		}
		bar.updateButtons();
	}

	@Override
	public void onRender() {
		Game.drawBitmap(Game.getBitmap(0), 0, 0, Game.mBufferWidth, Game.mBufferHeight);
		// Wires are drawn first so the dots cover their ends; overlays come last, on top.
		for (ObjectConnexion c : gaConnexions) {
			c.onRender();
		}
		for (ObjectDot d : gaDots) {
			d.onRender();
		}
		bomb.onRender();
		chrono.onRender();
		bar.onRender();
		message.onRender();
		layoutTuto.onRender();
		layoutPause.onRender();
		layoutGoodJob.onRender();
	}

	@Override
	public void onBackButton() {
		if (layoutPause.enabled) {
			layoutPause.hide();
			chrono.resume();
		} else if (timerGoodJob < 0 && !layoutTuto.enabled) {
			// Pause opens only while playing and with no tutorial up.
			chrono.pause();
			layoutPause.show();
		}
	}
}
