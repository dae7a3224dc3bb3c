package com.alnetor.third.jm;

import android.app.Activity;
import android.util.Log;

import com.joymeng.PaymentSdkV2.PaymentJoy;
import com.ltad.core.Adunion;

/**
 * jm sdk
 *
 */
public class JoySdk
{
	private static JoySdk _instance = null;
	private static Activity _context = null;
	
	public static JoySdk getInstance()
	{
		if(_instance == null)
			_instance = new JoySdk();
		return _instance;
	}

	public void init(Activity ctx)
	{
		_context = ctx;
		PaymentJoy.onCreate(_context);
	}
	
	public static void share(String title, String content, String imagePath)
	{
		PaymentJoy.getInstance(_context, null).preEntryShare(_context, title, content, imagePath, null);
		Log.d("", title);
		Log.d("", content);
		Log.d("", imagePath);
	}
	
	public static void fAd() {
		Adunion.getInstance(_context).showInterstitialAd("gamegift");
		Log.d("", "");
	}
	
	public static void bAd() {
		Adunion.getInstance(_context).showBannerAd(1);
		Log.d("", "");
	}
	
	public static void bAd_() {
		Adunion.getInstance(_context).closeBannerAd();
		Log.d("", "");
	}

	public static void more()
	{
		Adunion.getInstance(_context).linkTo("moregame");
		Log.d("", "more.");
	}
	
	public static void rate() {
		Adunion.getInstance(_context).linkTo("gamescore");
		Log.d("", "rate.");
	}
	
	public void onDestroy()
	{
		Adunion.getInstance(_context).destroyBannerAd();
		Adunion.getInstance(_context).destroyPromotion();
		PaymentJoy.onDestroy();
	}

	public void onStart()
	{
		PaymentJoy.onStart();
	}

	public void onStop()
	{
		PaymentJoy.onStop();
	}
}
