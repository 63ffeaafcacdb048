/*
 * Static Android helpers: they read the app version name, open store or web pages with an
 * ACTION_VIEW intent, and format milliseconds as minutes:seconds. They also show three
 * pack-related dialogs whose Yes buttons change App state or switch the game stage.
 */
package com.jalreto.game.Wired;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.jalreto.game.engine.Game;

public final class Util {
	public static String getAppVersion(Context context) 
    {
    	String versionName;
		// Returns an empty string if the package manager does not know this package.
		try {
			PackageManager pm = context.getPackageManager();
		    String pn = context.getPackageName();
	    	PackageInfo pi = pm.getPackageInfo(pn, 0);
			versionName = pi.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			versionName = "";
		}
	    return versionName;
    }
	
	  public static void openMarket(Context context, String pname)
	    {
	        // Casts context to Activity, so a non-Activity context throws ClassCastException. The
	        // catch turns that into the same toast shown when no app can open the store link.
	        try
	        {
	            ((Activity) context).startActivityForResult(
	                    new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id="
	                            + pname)), 2000);
	        } catch (Exception ex)
	        {
	            Toast.makeText(context, context.getString(R.string.market_not_found), Toast.LENGTH_SHORT).show();
	        }
	    }

	    /**
	     * Unlike openMarket, a failure here only prints the stack trace and the user sees nothing.
	     */
	    public static void openUrl(Context context, String url)
	    {
	        try
	        {
	            ((Activity) context).startActivityForResult(
	                    new Intent(Intent.ACTION_VIEW, Uri.parse(url)), 2000);
	        } catch (Exception ex)
	        {
	            ex.printStackTrace();
	        }
	    }
	    
	    /**
	     * Example: t=125000 ms is 125 s, so minutes are 2 and seconds 5, padded to "2:05". Minutes
	     * never wrap into hours, so 3600000 gives "60:00", and leftover milliseconds are dropped.
	     */
	    public static String getTimeString(long t){
	    	return String.valueOf(t / 1000 / 60)+":"+((t / 1000 % 60) < 10 ? "0" : "")+String.valueOf(t/1000%60);
	    }
	    
	    
	    /**
	     * Yes charges pack*100 coins, unlocks the pack and toasts the 1-based number pack+1; for
	     * example, pack 2 costs 200 and reports pack 3.
	     */
	    public static void buyPackCustom(Context context, final int pack){
	        final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.buypack);
	        
			Button buttonNo = (Button) dialog.findViewById(R.id.btnNo);
			buttonNo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			Button buttonYes = (Button) dialog.findViewById(R.id.btnYes);
			buttonYes.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// cancel also closes the dialog, and it would also run a cancel listener, but
					// none is set here.
					dialog.cancel();
					App.money-=(pack*100);
					ManagerProgress.unlockPack(pack);
					Toast.makeText(Game.getContext(), Game.getResString(R.string.pack_unlocked).replace("%1s", String.valueOf(pack+1)), Toast.LENGTH_SHORT).show();
				}
			});
			dialog.show();
	    }
	    
	    public static void canBuyPackCustom(Context context){
	        final Dialog dialog = new Dialog(context);
			// The window feature must be requested before setContentView, and the left icon can
			// only be set after the content is in place.
			dialog.requestWindowFeature(Window.FEATURE_LEFT_ICON);
			dialog.setContentView(R.layout.ask4packs);
			dialog.setTitle(R.string.too_easy);
			dialog.setFeatureDrawableResource(Window.FEATURE_LEFT_ICON, R.drawable.dialog_icon);
	        
			Button buttonNo = (Button) dialog.findViewById(R.id.btnNo);
			buttonNo.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			Button buttonYes = (Button) dialog.findViewById(R.id.btnYes);
			buttonYes.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					App.hideSquare();
					Game.setStage(3);
				}
			});
			dialog.show();
	    }
	    
	    /**
	     * Single-button notice: Yes sets StageCoins.fromPack before switching to stage 6, so the
	     * flag is already set when that stage starts.
	     */
	    public static void notEnoughPackCustom(Context context){
	        final Dialog dialog = new Dialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.notenough);
	        
			Button buttonYes = (Button) dialog.findViewById(R.id.btnYes);
			buttonYes.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
					StageCoins.fromPack=true;
					Game.setStage(6);
				}
			});
			dialog.show();
	    }	    
}
