/*
 * All members are static helpers used across the app. They read Android resources, preferences and
 * assets, format match dates and money values, and build share and e-mail intents. They also
 * decode and tint bitmaps, derive device ids and MD5 hashes, and rewrite campaign links inside
 * HTML. Several methods chain together: the multi-language getters index lists by the integer from
 * getMultiLangId, and the bitmap decoders call calculateInSampleSize between a bounds-only pass
 * and a full pass. getSubscriptionObject combines getHashSubscription (itself built on md5) with
 * getIdAllEventsAll, and the league getters branch on isAppForSpain. The public static
 * notification fields and registrationId are mutable state shared by every caller in the process.
 */
package com.drabelio.android.utils;

import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.widget.Toast;

import com.ralririo.goles.commons.constants.Subscription;
import com.ralririo.goles.rackservices.to.MultilangMessageTO;
import com.ralririo.goles.rackservices.to.Requester;
import com.ralririo.goles.rackservices.to.campaigns.CampaignMessagesTO;
import com.ralririo.goles.rackservices.to.teams.ManageSubscriptionTO;
import com.drabelio.android.GolesApplication;
import com.drabelio.android.R;
import com.drabelio.android.ui.MainActivity;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

	private static final String TAG = "com.drabelio.android.utils.Utils";

	/**
	 * Milliseconds in a day: 24 × 60 × 60 × 1000 = 86,400,000; showedLast15Days divides elapsed
	 * time by it to count whole days.
	 */
	private static final long MILLISECS_PER_DAY = 86400000L;

    /**
     * Process-wide mutable value that starts empty and can be reassigned by any caller.
     */
    public static String GCMSenderId = "";

	/**
	 * Notification state shared by every caller in the process; the flag starts false and the
	 * strings start empty, and a later writer replaces whatever an earlier one stored.
	 */
	public static boolean notificationReceived = false;

	public static String notiType = "";
	public static String notiTitle = "";
	public static String notiMsg = "";
	public static String notiUrl = "";
	/**
	 * Kept separately from the "registration_id" preference that getToken reads; assigning this
	 * field does not change that preference, nor the other way round.
	 */
	public static String registrationId = "";

	
	public static Long getAppId()
	{
		// Fixed application id; every call returns 1.
		return 1L;
	}
	
	public static int getMultiLangId(Context context)
	{
		// Parses the R.string.lang resource as an integer, which the multi-language getters use as
		// a zero-based list index; a non-numeric resource makes Integer.parseInt throw
		// NumberFormatException.
		return Integer.parseInt(context.getString(R.string.lang));
	}

	public static int getSystemIdPlayer(Context context) {
		// Same parsing rule as getMultiLangId, applied to R.string.wall_system_idplayer.
		return Integer.parseInt(context.getString(R.string.wall_system_idplayer));
	}

  	public static String getToken(Context context)
    {

		// Reads the private preference file named after MainActivity's simple class name, so
		// whatever stores the id must use that same file name; returns an empty string when no
		// "registration_id" has been saved.
		SharedPreferences settings = context.getSharedPreferences(MainActivity.class.getSimpleName(),Context.MODE_PRIVATE);
		return settings.getString("registration_id", "");
	}
	
	public static String fillChars(int n, char c)
	{
		// Appends c n times; for n of zero or below the loop does not run and the result is empty,
		// e.g. fillChars(3, '-') gives "---".
		StringBuilder sb = new StringBuilder();
		for(int i=0;i<n;i++)
		{
			sb.append(c);
		}
		return sb.toString();
	}
	
	public static String getStringForKey(Context context, String key)
	{
		// A blank or null key short-circuits to a visible marker instead of a resource lookup.
		if(isStringBlank(key)) return "[BLANK KEY]";
		try {
			Resources r = context.getResources();
			// getIdentifier returns 0 for an unknown name and getString(0) then throws
			// Resources.NotFoundException; the catch turns that into the key wrapped in brackets,
			// so a missing translation shows as "[key]" instead of crashing.
			return r.getString(r.getIdentifier(key, "string", context.getPackageName()));			
		}	catch(Exception e) {
			e.printStackTrace();
			return "["+key+"]";
		}
	}
	
	
	public static boolean isStringBlank(String _apikey) {
		// Null, empty and whitespace-only strings all count as blank, because trim() removes the
		// spaces before the length test.
		if(_apikey == null) return true;
		return ((_apikey.trim().length() == 0) ? true : false);
	}
	
	/**
	 * Tipo de imagen: escudo, cup, premio (de la oferta), eventos de crónica
	 */
	public static enum IconType { TEAM, CUP, MATCH_OFFER_AWARD, CRONICA_EVENTS }
	/**
	 * Asset folders and default file names per icon type; getBitmap appends the requested name to
	 * the folder chosen by type.
	 */
	private static final String teamPath = "files/teams/";
	private static final String defaultTeamBitmap = "Default.png";
	private static final String cupPath = "files/cups/";
	private static final String defaultCupBitmap = "trophy.png";
	private static final String matchOfferAwardPath = "files/match_offer/";
	private static final String defaultMatchOfferIcon = "CinemaSmall.png";
	private static final String cronicaEventsPath = "files/cronica_events/";
	
	
	/**
	 * Devuelve el bitmap de la imagen solicitada desde los assets de la app. Si no existe,
	 * devuelve el icono por defecto del tipo.
	 * @param context
	 * @param iconType
	 * @param iconName
	 * @return
	 */
	public static Bitmap getBitmap(Context context, IconType iconType, String iconName) {
		Bitmap icon = null;
		AssetManager assets = context.getApplicationContext().getAssets();
    	// A null name skips the lookup and goes straight to the default icon.
    	if (iconName != null) {
	    	try {
				// TEAM, CUP and CRONICA_EVENTS each have their own folder, and MATCH_OFFER_AWARD
				// uses the match-offer folder. A missing asset raises an IOException, and
				// undecodable data makes decodeStream return null; both leave icon null so the
				// fallback below runs.
				icon = BitmapFactory.decodeStream(assets.open((iconType == IconType.TEAM ? teamPath : iconType == IconType.CUP ? cupPath : iconType == IconType.CRONICA_EVENTS ? cronicaEventsPath : matchOfferAwardPath) + iconName));
			} catch (Exception e) {
				e.printStackTrace();
			}
    	}
    	// Si no se ha encontrado imagen para el equipo, cargamos el icono global
    	if (icon == null) {
    		// Only TEAM and CUP have their own defaults; MATCH_OFFER_AWARD and CRONICA_EVENTS both
    		// fall back to the match-offer default in the match-offer folder.
    		String defaultIcon = iconType == IconType.TEAM ? defaultTeamBitmap : iconType == IconType.CUP ? defaultCupBitmap : defaultMatchOfferIcon;
    		try {
				icon = BitmapFactory.decodeStream(assets.open((iconType == IconType.TEAM ? teamPath : iconType == IconType.CUP ? cupPath : matchOfferAwardPath) + defaultIcon));
			} catch (IOException e) {
			}
    	}
    	
    	// Null only when neither the named asset nor the default could be loaded.
    	return icon;
	}
	
	/**
	 * These four wrappers fix the IconType so callers pass only a context and a file name.
	 */
	public static Bitmap getTeamBadge(Context context, String filename) {
		return getBitmap(context, IconType.TEAM, filename);
	}
	
	public static Bitmap getCupIcon(Context context, String filename) {
		return getBitmap(context, IconType.CUP, filename);
	}
	
	public static Bitmap getMatchOfferIcon(Context context, String filename) {
		return getBitmap(context, IconType.MATCH_OFFER_AWARD, filename);
	}
	
	public static Bitmap getEventIcon(Context context, String filename) {
		return getBitmap(context, IconType.CRONICA_EVENTS, filename);
	}

	public static String getMultiLangCampaignMessage(Context context, List<CampaignMessagesTO> messages) {
		Integer multiLangId = Utils.getMultiLangId(context);
		// Picks the entry at the language index; a null list, or an index at or past its size,
		// gives an empty string. For example, language 2 with a two-element list returns "".
		return messages != null && multiLangId < messages.size() ? messages.get(multiLangId).getDescription() : "";
	}
	
	public static String getMultiLangMessage(int multiLangId, List<MultilangMessageTO> list)
	{
		// A null list or a multiLangId at or beyond the list size returns "", so a missing
		// translation renders as blank text rather than throwing.
		if(list == null) {
			return "";
		}
		else {
			if(multiLangId >= list.size()) {
				return "";
			}
			else {
				return list.get(multiLangId).getDescription();
			}
		}
	}
	
	public static String getMultiLangMessage(Context context, List<MultilangMessageTO> list)
	{
		int iLang = Utils.getMultiLangId(context);
		// Resolves the language index from resources and delegates to the int overload.
		return  getMultiLangMessage(iLang, list);
	}

	/**
	 * Devuelve el android ID del dispositivo
	 * @param c
	 * @return
	 */
	public static String getAndroidId(Context c) {
		String android_id = Settings.Secure.getString(c.getContentResolver(),
			       Settings.Secure.ANDROID_ID);	
				
		// Si no se ha obtenido un android id válido, se genera uno a partir de los datos del dispositivo.
		if (android_id == null || android_id.equals("9774d56d682e549c")) {
			final TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
			// getDeviceId may return null; the concatenation below then embeds the literal text
			// "null".
			final String deviceid = tm != null ? tm.getDeviceId() : null;
			
	    	// Builds "35" followed by the last decimal digit of the length of each of 13 Build
	    	// fields, 15 characters in all. For example, a BRAND of length 7 contributes "7" and
	    	// one of length 12 contributes "2".
	    	final String dev = "35" + (Build.BOARD.length()%10)+ (Build.BRAND.length()%10) + (Build.CPU_ABI.length()%10) + (Build.DEVICE.length()%10) + (Build.DISPLAY.length()%10) + (Build.HOST.length()%10) + (Build.ID.length()%10) + (Build.MANUFACTURER.length()%10) + (Build.MODEL.length()%10) + (Build.PRODUCT.length()%10) + (Build.TAGS.length()%10) + (Build.TYPE.length()%10) + (Build.USER.length()%10) ; //13 dígitos

	    	String wifi = null;
	    	// The Wi-Fi MAC address is read only when no telephony device id was obtained; any
	    	// exception there is logged and wifi stays null.
	    	if(deviceid == null)
	    	{
	    		try{
		    		final WifiManager manager = (WifiManager) c.getSystemService(Context.WIFI_SERVICE);
		            if (manager!= null)
		            	wifi = manager.getConnectionInfo().getMacAddress();
	    		
		            
	    		}
	    		catch(Exception e) {
	    			e.printStackTrace();
	    		}
	    	}
	        // Null parts concatenate as "null", so the hashed input is never empty.
	        final String full = deviceid + dev + wifi;
	        
	        MessageDigest m = null;
			try {
				m = MessageDigest.getInstance("MD5");
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			m.update(full.getBytes(),0,full.length());
			// The MD5 digest yields 16 bytes.
			byte[] sum = m.digest();
			
			String android_idAux = new String();
			String str;
			for (int i=0; i<sum.length;i++) {
				// Masking with 0xff turns the signed byte into 0–255, and values 0–15 get a
				// leading zero. Each byte therefore yields exactly two hex digits, giving a
				// 32-character id that is upper-cased below.
				final int conversion = ((int)sum[i])&0xff;
			  	if (conversion <= 15) {
			   		 android_idAux +="0";
			   	}
			  	str = Integer.toHexString(conversion);
			   	android_idAux +=str;
			}
			
			android_id = android_idAux.toUpperCase();
		}
		
		
		// Returns either the system value unchanged or the derived 32-character upper-case hex
		// string.
		return android_id;
	}
	
	public static void sendEmail(Context context, String subject,
			String htmlMsg) {
		// Passes null recipients, so no EXTRA_EMAIL is set and the address is chosen in the
		// receiving app.
		Utils.sendEmail(context, subject, htmlMsg, null);
	}
	
	public static void sharePlainText(Context context,String subject, String texto){
		// Sends a plain-text ACTION_SEND through a chooser titled with R.string.share.
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, texto);
		context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.share)));
	}

	public static void sendEmail(Context context, String subject, String htmlMsg, String[] recipients) {
		Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
		sharingIntent.setType("text/html");
		if (recipients != null)
			sharingIntent.putExtra(android.content.Intent.EXTRA_EMAIL, recipients);
		sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		// Html.fromHtml converts the body, so EXTRA_TEXT carries styled text rather than raw
		// markup.
		sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, Html.fromHtml(htmlMsg));
		try {
			context.startActivity(Intent.createChooser(sharingIntent, context.getResources().getString(R.string.send_email)));
		}
		catch(ActivityNotFoundException e) {
			// When no activity can handle the intent, a short toast with the no-email-client
			// message is shown instead of letting the exception propagate.
			Toast.makeText(context, context.getResources().getString(R.string.error_no_email_clients), Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Devuelve el email de soporte de la configuración
	 * @param app
	 * @return
	 */
	public static String getSupportEmail(GolesApplication app) {
		// Reads the "support_email" key from the application's config properties;
		// Properties.getProperty returns null when the key is absent.
		return GolesApplication.getConfigProperties().getProperty("support_email");
	}
	
	/**
	 * Obtener la versión de la aplicación.
	 * @param context
	 * @return
	 */
	public static String getAppVersion(Context context) {
		// Stays null when the package info lookup fails, which getNumericVersion has to cope with.
		String appVersion = null;
		try {
			appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		} 
		return appVersion;
	}
	
	/**
	 * Obtener la versión de la aplicación en formato numérico.
	 * @param context
	 * @return
	 */
	public static Long getNumericVersion(Context context) {
		String appVersion = getAppVersion(context);
		if (appVersion == null) appVersion = "";
		appVersion = appVersion.trim();
		// La versión sigue el formato "major.minor.revision"
		String[] parts = appVersion.split("\\.");
		double numericVersion = 0;
		// Part i is weighted by 1000^(2 - i), so "2.10.3" gives 2×1,000,000 + 10×1000 + 3 =
		// 2,010,003. Parts of 1000 or more spill into the next weight: "1.1000.0" and "2.0.0" both
		// give 2,000,000. A null version becomes "", which splits into one empty part, and
		// Long.parseLong then throws NumberFormatException, as it does for a part such as
		// "0-beta".
		for (int i=0; i<parts.length; i++) {
			numericVersion += Long.parseLong(parts[i]) * Math.pow(1000, 2 - i);
		}
		// A fourth part would be weighted by 1000^-1 = 0.001, and the cast to long drops that
		// fraction.
		return (long) numericVersion;
	}

	/**
	 * Método para obtener el fabricante y el producto del terminal.
	 */
	public static String getManufacturerAndModel() {
	    // Joins Build.MANUFACTURER and Build.PRODUCT with a single space.
	    return Build.MANUFACTURER
	           + " "
	           + Build.PRODUCT;
	}

	/**
	 * Método para obtener la versión de android.
	 * Ejemplo: Android 4.0.4
	 * @return
	 */
	public static String getAndroidVersion() {
		return "Android " + android.os.Build.VERSION.RELEASE;
	}
	
	public static List<Long> getLeagues(GolesApplication app)
	{
		int[] aLeagues;
		// Because isAppForSpain returns true for any app, this branch always reads
		// R.array.Spanishleagues.
		if (Utils.isAppForSpain(app)) {
			Resources resources = app.getResources();
			aLeagues = resources.getIntArray(R.array.Spanishleagues);
		} else {
			Resources resources = app.getResources();
			aLeagues = resources.getIntArray(R.array.Ukleagues);
		}
		List<Long> leagues  = new ArrayList<Long>();
		// Widens each int resource value to Long, keeping the resource order.
		for(int i:aLeagues)
		{
			leagues.add((long) i);
		}
		
		
		return leagues;
	}

	/**
	 * Devuelve las ligas para las apuestas por defecto para cada país. Tienen que venir ordenadas
	 * @param app
	 * @return
	 */
	public static List<Long> getDefaultBetLeagues(GolesApplication app){
		int[] aIdLeagues;
		if (Utils.isAppForSpain(app)) {
			Resources resources = app.getResources();
			aIdLeagues = resources.getIntArray(R.array.BetDefaultSpanishleagues);
		} else {
			Resources resources = app.getResources();
			aIdLeagues = resources.getIntArray(R.array.BetDefaultUkleagues);
		}
		List<Long> leagues  = new ArrayList<Long>();
		// Same widening as getLeagues; the order of the resource array is kept.
		for(int i:aIdLeagues)
		{
			leagues.add((long) i);
		}
		return leagues;
	}

	/**
	 * Devuelve la primera liga del array de ligas.
	 * @param app
	 * @return
	 */
	public static Long getDefaultLeague(GolesApplication app) {
		int[] aLeagues;
		if (Utils.isAppForSpain(app))
			aLeagues = app.getResources().getIntArray(R.array.Spanishleagues);
		else
			aLeagues = app.getResources().getIntArray(R.array.Ukleagues);
		// Takes the first element of the league array; an empty array would make this throw
		// ArrayIndexOutOfBoundsException.
		return (long) aLeagues[0];
	}

	/**
	 * Para pintar la fecha del partido
	 * @param context Contexto para obtener textos
	 * @param date Fecha del partido
	 * @param toBeConfirmed Si el horario está por confirmar
	 * @return
	 */
	public static String formatMatchDate(Context context, Date date, boolean toBeConfirmed)
	{
		// A to-be-confirmed match shows the placeholder text even when a date is given; a null
		// date without that flag returns null.
		if (toBeConfirmed)
			return context.getString(R.string.to_confirm);
		else if (date != null) {
			Calendar matchDate = Calendar.getInstance();
			matchDate.setTime(date);
			int day = matchDate.get(Calendar.DAY_OF_WEEK);
			
			Calendar nextWeek = Calendar.getInstance();
			nextWeek.add(Calendar.DATE, 7);
			// The short relative form applies only to matches strictly after now and before the
			// same moment seven days ahead. Past matches, and those a week or more away, take the
			// full short date-time branch.
			if (matchDate.after(Calendar.getInstance()) && matchDate.before(nextWeek)) {
				DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);
				// DateUtils here is the same-package class; its today and tomorrow checks decide
				// which template receives the short time.
				if (DateUtils.isToday(date)) {
					return String.format(context.getResources().getString(R.string.today), df.format(matchDate.getTime()));
				} else if (DateUtils.isTomorrow(date)) {
					return String.format(context.getResources().getString(R.string.tomorrow), df.format(matchDate.getTime()));
				} else {
					// The short weekday resource is used as a format template and receives the
					// short time.
					return String.format(getLocalizedDayOfWeek(context, day, true), df.format(matchDate.getTime()));
				}
			} else {
				return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(matchDate.getTime());
			}
		}
			
		return null;
	}
	
	
	/**
	 * Para pintar la fecha del partido
	 * @param context Contexto para obtener textos
	 * @param date Fecha del partido
	 * @param state Estado del partido (1 si el horario está por confirmar)
	 * @return
	 */
	public static String formatMatchDate2(Context context, Date date, Long state)
	{
		
		// state must be non-null because equals is called on it; a value of 1 means the time is to
		// be confirmed.
		if (state.equals(1L))
			return context.getString(R.string.to_confirm);
		else if (date != null) {
			boolean sameYear = false;
			Calendar today = Calendar.getInstance();
			Calendar matchDate = Calendar.getInstance();
			matchDate.setTime(date);
			// sameYear compares the match's calendar year with the current year and decides below
			// whether the year or the time is shown.
			if (matchDate.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
				sameYear = true;
			}
						
			int day = matchDate.get(Calendar.DAY_OF_WEEK);
			
			Calendar nextWeek = Calendar.getInstance();
			nextWeek.add(Calendar.DATE, 7);
			if (matchDate.after(Calendar.getInstance()) && matchDate.before(nextWeek)) {
				DateFormat df = DateFormat.getTimeInstance(DateFormat.SHORT);
				if (DateUtils.isToday(date)) {
					return String.format(context.getResources().getString(R.string.today), df.format(matchDate.getTime()));
				} else if (DateUtils.isTomorrow(date)) {
					Calendar hoy = Calendar.getInstance();
					int hora = hoy.get(Calendar.HOUR_OF_DAY);
					int min = hoy.get(Calendar.MINUTE);
					// Los partidos de madrugada (hasta las 4:59) se muestran como "esta noche".
					if (hora > 4 && min < 59) {
						int hourPartido = matchDate.get(Calendar.HOUR_OF_DAY);
						int minPartido = matchDate.get(Calendar.MINUTE);
						if (hourPartido == 0 && minPartido == 0) { //0:00	
							// Midnight is written as "24:00" so it reads as the end of tonight
							// rather than the start of a day.
							return String.format(context.getResources().getString(R.string.tonight),  "24:00");
						} else if (hourPartido >=0 && hourPartido <=4 && minPartido >= 0 && minPartido <=59 ) {
							return String.format(context.getResources().getString(R.string.tonight), df.format(matchDate.getTime()));
						} else {
							return String.format(context.getResources().getString(R.string.tomorrow), df.format(matchDate.getTime()));
						}
					} else {
						return String.format(context.getResources().getString(R.string.tomorrow), df.format(matchDate.getTime()));
					}
				} else {
					// An empty pattern formats to an empty string, so a match in another year
					// (possible near year end) shows only the weekday template with no time; in
					// the same year the HH:mm time is added.
					SimpleDateFormat df1 = new SimpleDateFormat("");
					String resultDate = getLocalizedDayOfWeek(context, day, true);
					if (sameYear)
						df1 = new SimpleDateFormat("HH:mm");
					return String.format(resultDate, df1.format(matchDate.getTime()));
				}
			} else {
				// Beyond the week window, same-year dates give day/month plus 24-hour time, such
				// as 05/03 18:30; dates in other years give day/month/year with no time.
				SimpleDateFormat df1 = new SimpleDateFormat("dd/MM/yyyy"); //año concreto
				if (sameYear)
					df1 = new SimpleDateFormat("dd/MM HH:mm");
				return String.format(df1.format(matchDate.getTime()));
			}
		}
			
		return null;
	}
	/**
	 * Para pintar el minuto en el que está el partido
	 * @param context Contexto para obtener textos
	 * @param min Minuto en el que va el partido
	 * @return
	 */
	public static String formatMatchTime(Context context, String min)
	{
		// Appends a minute mark, so "45" becomes "45'"; a null minute returns null.
		if (min == null)
			return null;
		else
			return String.format("%s'", min);
	}
	
	public static String formatMatchTime(String min)
	{
		// Gives the same result as the two-argument overload without needing a Context.
		if (min == null)
			return null;
		else
			return String.format("%s'", min);	
	}
	
	
	
	
	
	/**
	 * Devuelve el día de la semana de la fecha más lejana del periodo solicitado
	 * @param context
	 * @param dateStart
	 * @param dateEnd
	 * @return
	 */
	public static String getFixturesPeriodMessage(Context context, Date dateStart, Date dateEnd) {
		
		Date today = new Date();
		long MILLISECS_PER_DAY = 1000*60*60*24;
		Calendar calendarEnd = Calendar.getInstance();
		calendarEnd.setTime(dateEnd);
		// Counts whole days from now to dateEnd, truncated toward zero, so an end 9.6 days away
		// gives 9. The local constant has the same value as the class field.
		int daysApart = (int) ((calendarEnd.getTimeInMillis() - today.getTime()) / MILLISECS_PER_DAY);

        int localizedWeekday = calendarEnd.get(Calendar.DAY_OF_WEEK);
       	// Si quedan menos de 7 días, pintamos el día de la semana
        if (daysApart <= 6) {
        	return getLocalizedDayOfWeek(context, localizedWeekday, false);
        } else {
        	return String.format(context.getResources().getString(R.string.days_remaining), daysApart + 1);
        }
	}
	
	
	/**
	 * Da la diferencia en días entre dos fechas, redondeando hacia arriba
	 * @param context
	 * @param dateStart
	 * @param dateEnd
	 * @return
	 */
	public static int getFixturesPeriodDifference(Context context, Date dateStart, Date dateEnd) {
		long diff = dateEnd.getTime() - dateStart.getTime();
		// Converts to fractional days and rounds any positive remainder up: 36 hours gives 1.5,
		// truncated to 1 and raised to 2, while exactly 48 hours gives 2. Negative differences
		// round toward zero, so -1.5 days gives -1.
		float days = (float) diff / (1000 * 60 * 60 * 24);
		//returns days
		int fact = (int) days;
		return (days > fact) ? fact+1 : fact;
	}

	
	public static String getDay(Context context, int day)
	{
		
		// Wraps day numbers into 1..7, so 9 becomes 2 and 7 stays 7; 0 maps to 0, which matches no
		// case, so null is returned.
		int d = (day - 1) % 7 + 1;
		String s = null;
		switch (d) {
	        case 1:  
	            s = context.getResources().getString(R.string.weekday_1); break;
	        case 2:  
	            s = context.getResources().getString(R.string.weekday_2); break;
	        case 3:  
	            s = context.getResources().getString(R.string.weekday_3); break;
	        case 4:  
	            s = context.getResources().getString(R.string.weekday_4); break;
	        case 5:  
	            s = context.getResources().getString(R.string.weekday_5); break;
	        case 6:  
	            s = context.getResources().getString(R.string.weekday_6); break;
	        case 7:  
	            s = context.getResources().getString(R.string.weekday_7); break;
	            
	    }
		return s;
	}
		
	
	public static String getLocalizedDayOfWeek(Context context, int day, boolean isShort) {
		String s = null;
		// Maps the Calendar.DAY_OF_WEEK constants (SUNDAY = 1 through SATURDAY = 7) to the
		// numbered weekday resources, short or long; any other value returns null.
		switch (day) {
	        case Calendar.SUNDAY:  
	            s = context.getResources().getString(isShort ? R.string.short_weekday_1 : R.string.weekday_1); break;
	        case Calendar.MONDAY:  
	            s = context.getResources().getString(isShort ? R.string.short_weekday_2 : R.string.weekday_2); break;
	        case Calendar.TUESDAY:  
	            s = context.getResources().getString(isShort ? R.string.short_weekday_3 : R.string.weekday_3); break;
	        case Calendar.WEDNESDAY:  
	            s = context.getResources().getString(isShort ? R.string.short_weekday_4 : R.string.weekday_4); break;
	        case Calendar.THURSDAY:  
	            s = context.getResources().getString(isShort ? R.string.short_weekday_5 : R.string.weekday_5); break;
	        case Calendar.FRIDAY:  
	            s = context.getResources().getString(isShort ? R.string.short_weekday_6 : R.string.weekday_6); break;
	        case Calendar.SATURDAY:  
	            s = context.getResources().getString(isShort ? R.string.short_weekday_7 : R.string.weekday_7); break;
	            
	    }
		return s;
	}
	
	public static String getLocalizedErrorCode(Context context, String errorCode) {
		// Unlike getStringForKey, this tests the identifier for 0 instead of catching an
		// exception, so an untranslated code is returned as it is.
		int id = context.getResources().getIdentifier(errorCode, "string", context.getPackageName());
		// Si no hay traducción para el código, se devuelve el propio código
		return id == 0 ? errorCode : context.getResources().getString(id);
	}
	
	/**
	 * Crea una String con texto HTML que usa un esquema propio para los links en las cronicas (comentarios, etc)
	 * @param html
	 * @return
	 */
	public static String addCampaignToHTMLLinks(String html, Long campaignCode) {
		// Añadimos esquema para diferenciar los Links a campaña
		html = html.replaceAll("href='", "href='" + "com.drabelio.android.campaign://" + campaignCode + "/");
		// Both quote styles are rewritten. The patterns contain no regex metacharacters, so
		// replaceAll acts as a plain replacement. Every href gets the campaign scheme, the code
		// and a slash prefixed; a null code is written as "null".
		html = html.replaceAll("href=\"", "href=\"" + "com.drabelio.android.campaign://" + campaignCode + "/");
		
		return html;
	}	
	
	/**
	 * De esta url "com.drabelio.android.campaign://123/ABDS/url" saca esto "ABDS/url"
	 * @param url
	 * @return
	 */
	public static String getURLFromCampaignURL(String url) {
		String scheme = "com.drabelio.android.campaign://";
		// Returns everything after the first slash that follows the scheme; if no slash follows,
		// indexOf gives -1 and substring(0) returns the whole input.
		return url.substring(url.indexOf("/", scheme.length())+1);
	}
	
	/**
	 * De esta url "com.drabelio.android.campaign://123/ABDS/url" saca esto "123"
	 * @param url
	 * @return
	 */
	public static Long getCampaignCodeFromCampaignURL(String url) {
		String scheme = "com.drabelio.android.campaign://";
		// Parses the text between the scheme and the next slash; only the scheme's length is
		// skipped, not its content. A missing slash makes substring throw
		// StringIndexOutOfBoundsException, and non-digits make parseLong throw
		// NumberFormatException.
		return Long.parseLong(url.substring(scheme.length(), url.indexOf("/", scheme.length())));
	}
	
	
	
	public static String getBetFixtureDurationText(Context context, Date dateStart2, Date dateEnd2)
	{
		String s = null;
		if(dateStart2!=null && dateEnd2!=null)
		{
			// Weekdays are read in UTC, so near midnight they can differ from the local weekday.
			// The first name comes from dateStart2 and the second from dateEnd2, lower-cased, and
			// both fill the duration template; a null date on either side returns null.
			Calendar calStart = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
			calStart.setTime(dateStart2);
			int wsIdClosure = calStart.get(Calendar.DAY_OF_WEEK);
			calStart.setTime(dateEnd2);
			int wsIdStart = calStart.get(Calendar.DAY_OF_WEEK);
			String day1 = getLocalizedDayOfWeek(context, wsIdClosure, false);
			String day2 = getLocalizedDayOfWeek(context, wsIdStart, false).toLowerCase();
			s = String.format(context.getResources().getString(R.string.bet_fixture_duration) , day1, day2);
		}
		return s;
	}
	
	public static double max(double a, double b , double c, double d)
	{
		Set<Double> set = new HashSet<Double>();
		set.add(a);
		set.add(b);
		set.add(c);
		set.add(d);

		// Duplicates collapse in the set without changing the maximum. Collections.max uses
		// Double's natural ordering, under which NaN is greater than every number and 0.0 is
		// greater than -0.0.
		return Collections.max(set);
	}
	
	public static Bitmap changeBitmapColor(Bitmap sourceBitmap, int color)
	{
	    // Creates a new ARGB_8888 bitmap of the same size and leaves the source unchanged.
	    Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap.getWidth(),
	            sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
	    Paint p = new Paint();
	    p.setColor(color);
	    // SRC_IN keeps each source pixel's alpha and replaces its colour with the given one, so
	    // opaque areas become solid colour and transparent areas stay transparent.
	    p.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
	    Canvas canvas = new Canvas(resultBitmap);
	    canvas.drawBitmap(sourceBitmap, 0, 0, p);
	    return resultBitmap;
	}
	
	/**
	 * Pasa el nombre a nombre absoluto para obtener una del array de banderas.
	 * @param name
	 * @return
	 */
	public static String absolute_name(String name) {
		
		// Trimming first makes the equality tests below ignore surrounding spaces.
		name = name.trim();
		
		// Only these lower-case accented letters (plus ñ and ç) are folded; upper-case accented
		// letters and others such as è or ø stay as they are, and some of the special names below
		// keep them.
		name = name.replace('á', 'a');
		name = name.replace('é', 'e');
		name = name.replace('í', 'i');
		name = name.replace('ó', 'o');
		name = name.replace('ú', 'u');
		
		name = name.replace('ä', 'a');
		name = name.replace('ë', 'e');
		name = name.replace('ï', 'i');
		name = name.replace('ö', 'o');
		name = name.replace('ü', 'u');
		
		name = name.replace("ñ", "n");
		name = name.replace('ç', 'c');

		String card;
		
		// String.replace removes every "R." in the name, not just the prefix, so "R.Xyz" becomes
		// "Xyz"; the four listed names keep it and are mapped to their own keys below.
		if (name.startsWith("R.") && !name.equals("R.Madrid")&& !name.equals("R.Sociedad")&& !name.equals("R.Union")&& !name.equals("R.Jaen")) {
			name = name.replace("R.", "");
		}
		// Nombres especiales:
		if (name.equals("CSKA Moscu"))
			name = "CSKAMoscow";

		if (name.equals("Irlanda del Norte"))
			name = "NorthernIreland";
		
		if (name.equals("Estados Unidos"))
			name = "UnitedStates";

		if (name.equals("Al Sadd"))
			name = "AlSadd";

		if (name.equals("Cardiff City"))
			name = "CardiffCity";

		if (name.equals("Crystal Palace"))
			name = "CrystalPalace";
		
		if (name.equals("Hull City"))
			name = "HullCity";

		if (name.equals("Dinamo Kiev"))
			name = "DinamoKiev";

		if (name.equals("Espana"))
			name = "EspanaStar";
		
		if (name.equals("Standard Liège"))
			name = "standardliege";

		if (name.equals("Tromsø IL"))
			name = "tromsoil";
		
		if (name.equals("Shakhter K."))
			name = "Shakhterk";
		
		if (name.equals("Polonia"))
			name = "Poland";

		card = "";

		// Explicit mappings take precedence. Otherwise a name containing a space is joined from
		// its first two words, so "Abc Def Ghi" gives "AbcDef", and a name without spaces is used
		// as it is.
		if (name.equals("R.Jaen"))
			card = "RJaen";
		else if (name.equals("R.Madrid"))
			card = "RMadrid";
		else if (name.equals("R.Sociedad"))
			card = "RSociedad";
		else if (name.equals("Man Utd"))
			card = "ManUtd";
		else if (name.equals("Man City"))
			card = "ManCity";
		else if (name.equals("Aston"))
			card = "AstonVilla";
		else if (name.equals("Irlanda"))
			card = "Ireland";
		else if (name.equals("Croacia"))
			card = "Croatia";
		else if (name.equals("Irlandadelnorte"))
			card = "NorthernIreland";
		
		else if (name.equals("Alemania"))
			card = "Germany";
		
		else if (name.equals("Francia"))
			card = "France";
		else if (name.equals("Olimpique M."))
			card = "OlimpiqueM";		

		else if (name.equals("Academica Coimbra"))
			card = "Academica";
		else if (name.equals("G.Furth"))
			card = "GFurth";
		else if (name.equals("Schalke"))
			card = "Schalke04";		
		else if (name.equals("M'Gladbach"))
			card = "Mgladbach";
		else if (name.equals("Italia"))
			card = "Italy";
		else if (name.equals("Japon"))
			card = "Japan";	
		else if (name.equals("Brasil"))
			card = "BrazilStar5";
		else if (name.equals("R.Union"))
			card = "RealUnion";			
		else if (name.equals("Suecia"))
			card = "Sweden";		
		else if (name.equals("St. Gallen"))
			card = "STGallen";		
		else if (name.contains(" ")) {
			// split("\\s") breaks on each single whitespace character, so two consecutive spaces
			// produce an empty second word and only the first word is kept.
			String name1 = name.split("\\s")[0];
			String name2 = name.split("\\s")[1];
			card = name1 + name2;
		} else
			card = name;

		// These final renames act on the key built above, after the joining step.
		if (card.equals("P.A.O.K."))
			card = "paok";
		
		if (card.equals("Copenhage"))
			card = "kobenhavn";
		
		if (card.equals("Inglaterra"))
			card = "EnglandStar";
		
		if (card.equals("Villarreal"))
			card = "Villareal";
		
		if (card.equals("Raja Casablanca"))
			card = "RajaCasablanca";
				
		if (card.equals("Atlético Mineiro"))
			card = "AtleticoMineiro";	
		return card;
	}
	

	public static Requester getRequester(Context context) {
		Long id = getDeviceIDFromSharedPreferences(context);
		// The requester carries the stored device id, or -1 when none has been saved, with a null
		// second value.
		Requester requester = new Requester(id, null);
		return requester;
	}
	
	/**
	 * Devuelve el id_device obtenido del sistema y guardado como shared preference
	 * @param context
	 * @return -1 si no está guardado
	 */
    public static long getDeviceIDFromSharedPreferences(Context context)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Reads the same preference key as getIdDevice; both return -1 when no id was ever stored.
        long deviceId = prefs.getLong("com.drabelio.android.id_device", -1L);
        return deviceId;
    }
    
    /**
	 * Recibe un canal y nos devuelve si es o no de pago
	 * @param channel
	 * @return
	 */
	public static boolean isPayPerView(String channel) {
		
		// The list is rebuilt on every call, and the trimmed input must match an entry exactly,
		// including case. A null channel throws NullPointerException at trim(), and repeated
		// entries do not change the result.
		List<String> lChannelsPayPerView=new ArrayList<String>();
		lChannelsPayPerView.add("Telecable");
		lChannelsPayPerView.add("Sportmanía");
		lChannelsPayPerView.add("Multigol");
		lChannelsPayPerView.add("Canal+");
		lChannelsPayPerView.add("C+");
		lChannelsPayPerView.add("C+Liga");
		lChannelsPayPerView.add("C+Liga 1");
		lChannelsPayPerView.add("C+Liga 2");
		lChannelsPayPerView.add("C+Liga 3");
		lChannelsPayPerView.add("C+Liga 4");
		lChannelsPayPerView.add("C+Liga 5");
		lChannelsPayPerView.add("C+Liga Multi");		
		lChannelsPayPerView.add("C+Fútbol");
		lChannelsPayPerView.add("C+Yomvi");
		lChannelsPayPerView.add("C+ Carrusel");
		lChannelsPayPerView.add("GolT");
		lChannelsPayPerView.add("GolS");
		lChannelsPayPerView.add("GolT/S");
		lChannelsPayPerView.add("GolT Multigol");
		lChannelsPayPerView.add("Telecable");
		lChannelsPayPerView.add("SFC TV");
		lChannelsPayPerView.add("Partidazo Movistar");
		lChannelsPayPerView.add("Multigol");
		lChannelsPayPerView.add("Multifútbol 7");
		lChannelsPayPerView.add("Multifútbol 5");
		lChannelsPayPerView.add("Multifútbol 3");
		lChannelsPayPerView.add("Multifútbol 2");
		lChannelsPayPerView.add("Multifútbol 1");
		lChannelsPayPerView.add("Multideporte 7");
		lChannelsPayPerView.add("Multideporte 6");
		lChannelsPayPerView.add("Multideporte 5");
		lChannelsPayPerView.add("Multideporte 4");
		lChannelsPayPerView.add("Multideporte 3");
		lChannelsPayPerView.add("Multideporte 2");
		lChannelsPayPerView.add("Multideporte 1");
		lChannelsPayPerView.add("MovistarTV");
		lChannelsPayPerView.add("Movistar TV");
		lChannelsPayPerView.add("Movistar Partidazo");
		lChannelsPayPerView.add("Movistar Liga Camp.8");
		lChannelsPayPerView.add("Movistar Liga Camp.7");
		lChannelsPayPerView.add("Movistar Liga Camp.6");
		lChannelsPayPerView.add("Movistar Liga Camp.5");
		lChannelsPayPerView.add("Movistar Liga Camp.4");
		lChannelsPayPerView.add("Movistar Liga Camp.3");
		lChannelsPayPerView.add("Movistar Liga Camp.2");
		lChannelsPayPerView.add("Movistar Liga Camp.1");
		lChannelsPayPerView.add("Movistar Liga Camp.");
		lChannelsPayPerView.add("Movistar LaLiga3");
		lChannelsPayPerView.add("Movistar LaLiga2");
		lChannelsPayPerView.add("Movistar LaLiga1");
		lChannelsPayPerView.add("Movistar LaLiga");
		lChannelsPayPerView.add("Movistar Fútbol 2");
		lChannelsPayPerView.add("Movistar Fútbol 1");
		lChannelsPayPerView.add("Movistar Dep.2");
		lChannelsPayPerView.add("Movistar App");
		lChannelsPayPerView.add("Movistar");

		
		lChannelsPayPerView.add("LaLigaTV.es");
		lChannelsPayPerView.add("LaLiga TV");
		lChannelsPayPerView.add("LaLiga 123 TV");
		lChannelsPayPerView.add("Gol/S");
		lChannelsPayPerView.add("Gol Multigol");
		lChannelsPayPerView.add("DAZN");
		lChannelsPayPerView.add("Canal+1");
		lChannelsPayPerView.add("Canal+");
		lChannelsPayPerView.add("Canal +");
		lChannelsPayPerView.add("C+Yomvi");
		lChannelsPayPerView.add("C+Partidazo");
		lChannelsPayPerView.add("C+Liga Multi");
	

		lChannelsPayPerView.add("C+Liga Camp");
		lChannelsPayPerView.add("C+Liga Camp 1");
		lChannelsPayPerView.add("C+Liga Camp 2");
		lChannelsPayPerView.add("C+Liga Camp 3");
		lChannelsPayPerView.add("C+Liga Camp 4");
		lChannelsPayPerView.add("C+Liga Camp 5");
		lChannelsPayPerView.add("C+Liga Camp 6");
		lChannelsPayPerView.add("C+Liga Camp 7");
		lChannelsPayPerView.add("C+Liga Camp 8");
		lChannelsPayPerView.add("C+Liga Camp 9");
		lChannelsPayPerView.add("C+Liga 2D");
		lChannelsPayPerView.add("C+Liga 2C");
		lChannelsPayPerView.add("C+Liga 2B");
		lChannelsPayPerView.add("C+Liga 2A");
		lChannelsPayPerView.add("C+Liga 2");
		lChannelsPayPerView.add("C+Liga");
		lChannelsPayPerView.add("C+Fútbol");
		
		lChannelsPayPerView.add("C+ Liga");
		lChannelsPayPerView.add("C+ Carrusel");		
		lChannelsPayPerView.add("beIN Sports");		
		lChannelsPayPerView.add("beIN Max 4");		
		lChannelsPayPerView.add("beIN Max 3");		
		lChannelsPayPerView.add("beIN Max 2");		
		lChannelsPayPerView.add("+QueTele");
		lChannelsPayPerView.add("#VAMOS");
		lChannelsPayPerView.add("#0");
		return lChannelsPayPerView.contains(channel.trim());
	}
	
	public static void showToastWithMessage(Context context, String message) {
		// A length of 0 is the value of Toast.LENGTH_SHORT.
		showToastWithMessage(context, message, 0);
	}

	public static void showToastWithMessage(Context context, String message, int length) {
		// The message is treated as a string resource key, not as display text; an unknown key
		// shows in brackets and a blank one as the blank-key marker.
		Toast.makeText(context, getStringForKey(context, message), length).show();
	}
	
	public static Integer getSeasonMonthByMonth(Integer month) {
		// Converts a calendar month to its position in a season that starts in August: 8 gives 1,
		// 3 (March) gives 8 and 7 gives 12. A null argument throws NullPointerException when the
		// switch unboxes it, and other values outside 1..12 return null.
		switch (month) {
		case 1:
			return 6;
		case 2:
			return 7;
		case 3:
			return 8;
		case 4:
			return 9;
		case 5:
			return 10;
		case 6:
			return 11;
		case 7:
			return 12;
		case 8:
			return 1;
		case 9:
			return 2;
		case 10:
			return 3;
		case 11:
			return 4;
		case 12:
			return 5;	
		default:
			break;
		}
		return null;
	}
	
	/** 
	 * Get month name by month number, month number input from 1-12
	 * * @param num
	 * @return
	 */
	public static String getMonthName(int num, Context context) {
		
		String month = "";
		// Numbers outside 1..12 return an empty string.
		switch (num) {
		case 1:
                month = context.getResources().getString(R.string.january);
                break;
		case 2:
                month = context.getResources().getString(R.string.february);
                break;
		case 3:
			month = context.getResources().getString(R.string.march);
			break;
		case 4:
			month = context.getResources().getString(R.string.april);
			break;
		case 5:
			month = context.getResources().getString(R.string.may);
			break;
		case 6:
			month = context.getResources().getString(R.string.june);
			break;
		case 7:
			month = context.getResources().getString(R.string.july);
			break;
		case 8:
			month = context.getResources().getString(R.string.august);
			break;
		case 9:
			month = context.getResources().getString(R.string.september);
			break;
		case 10:
			month = context.getResources().getString(R.string.october);
			break;
		case 11:
			month = context.getResources().getString(R.string.november);
			break;
		case 12:
			month = context.getResources().getString(R.string.december);
			break;
		}
		return month;
	}
	
	/**
	 * Extrae los links del html y cambia los de campaña para que incluyan el texto indicado
	 * @param html
	 * @param texto 
	 * @return
	 */
	public static String extractCampaignHtmlText(String html, String texto) {
		String correctHtml =html;

		// Each link found by HtmlLinkExtractor is checked; only those that end in "drabelio/"
		// after the campaign prefix for code 77 is removed are rewritten.
		List<HtmlLinkExtractor.HtmlLink> lEnlace = new HtmlLinkExtractor().grabHTMLLinks(html);
		for (Iterator iterator = lEnlace.iterator(); iterator.hasNext();) {
			HtmlLinkExtractor.HtmlLink htmlLink = (HtmlLinkExtractor.HtmlLink) iterator.next();
			String url=htmlLink.link.replace("com.drabelio.android.campaign://77/", "");
			if(url.endsWith("drabelio/")){
				// Everything up to the last "http" is replaced with "fav24". A matching link with
				// no "http" makes lastIndexOf return -1, and substring then throws.
				String urlSinApp=url.substring(0,url.lastIndexOf("http"));
				// Se sustituye el prefijo hasta el último "http" por "fav24" y se añade el texto.
				String replace = urlSinApp+"http";
				url=url.replace(replace, "fav24");
				// The text is URL-encoded and a closing double quote is appended. The search
				// string below includes the link's closing quote, so the replacement must put it
				// back.
				url = url+"?texto="+URLEncoder.encode(texto)+"\"";


				// Only occurrences of the link immediately followed by a double quote are
				// replaced, so single-quoted attributes keep their original link.
				correctHtml = correctHtml.replace(htmlLink.link+"\"", url);
			}

		}
		return correctHtml;
	}
	
	
	public static String getRoundedValue(Double dDate, boolean groupUseActive) {
		String transficationSwoopCreditValue="";
		
		DecimalFormat twoDForm;
		// With grouping, the comma is the decimal separator and the dot groups thousands, so
		// 1234.5 gives "1.234,50". Without grouping, the dot is the decimal separator, giving
		// "1234.50". Exactly two fraction digits are shown, rounded with DecimalFormat's default
		// half-even mode.
		if (groupUseActive) {
			DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
			decimalFormatSymbols.setDecimalSeparator(',');
			decimalFormatSymbols.setGroupingSeparator('.');
			twoDForm = new DecimalFormat("#,###.##", decimalFormatSymbols);
		} else {
			DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols();
			decimalFormatSymbols.setDecimalSeparator('.');
			twoDForm = new DecimalFormat("#.##", decimalFormatSymbols);
		}
		twoDForm.setGroupingUsed(groupUseActive);
		twoDForm.setMinimumFractionDigits(2);
		transficationSwoopCreditValue += twoDForm.format(dDate);
		return transficationSwoopCreditValue;
	}

	
	public static Integer [] getScoreLocalVisitor(String sMarcador)
	{
		// Splits a "home-away" score on '-', so "2-1" gives {2, 1}, and only the first two parts
		// are read. A string without a hyphen throws ArrayIndexOutOfBoundsException, and spaces
		// around the numbers make Integer.valueOf throw NumberFormatException.
		String[] values = sMarcador.split("-");
		Integer[] result = {Integer.valueOf(values[0]), Integer.valueOf(values[1])};
		return result;
	}
	
	
    public static Bitmap decodeSampleBitmapFromUri(ContentResolver cr, Uri uri, int reqWidth, int reqHeight) {

    	// First decode with inJustDecodeBounds=true to check dimensions
    	final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inDither = false; 
        options.inPurgeable = true;  
        options.inInputShareable = true;
        // Gives the decoder a temporary buffer of 16 × 1024 × 2 = 32,768 bytes.
        options.inTempStorage = new byte[16 * 1024 *2];
        
        
    	// The bounds-only pass fills outWidth and outHeight without allocating pixels.
    	// customDecodeUri opens a fresh stream on each call, so the second pass does not read a
    	// consumed stream.
    	options.inJustDecodeBounds = true;
    	customDecodeUri(uri, cr, options);

    	// Calculate inSampleSize
    	options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    	// Decode bitmap with inSampleSize set
    	options.inJustDecodeBounds = false;
    	
    	// Second pass using the computed power-of-two sample size; returns null if the uri cannot
    	// be opened or decoded.
    	return customDecodeUri(uri, cr, options);
    }
	
    
    
    
    private static Bitmap customDecodeUri(Uri uri, ContentResolver cr, BitmapFactory.Options options) {
    	Bitmap bmp = null;
	  	InputStream fileInputStream = null;
	    try {
	        // A FileNotFoundException from opening the uri is logged and yields null; after a
	        // decode that returns, the stream is closed.
	        fileInputStream = cr.openInputStream(uri);
	        bmp = BitmapFactory.decodeStream(fileInputStream, null, options);
	        try {
				fileInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	    } catch (FileNotFoundException e) {
	        e.printStackTrace();
	    }
	   
		return bmp;
	  }

    
    public static Bitmap decodeSampledBitmapFromFile(String PathText, int reqWidth, int reqHeight) {

    	// First decode with inJustDecodeBounds=true to check dimensions
    	final BitmapFactory.Options options = new BitmapFactory.Options();
    	options.inJustDecodeBounds = true;
    	// Same two-pass scheme as the Uri variant: bounds first, then a decode at the computed
    	// sample size; decodeFile returns null for a missing or undecodable file.
    	BitmapFactory.decodeFile(PathText, options);

    	// Calculate inSampleSize
    	options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

    	// Decode bitmap with inSampleSize set
    	options.inJustDecodeBounds = false;
    	
    	return BitmapFactory.decodeFile(PathText, options);
    }
    
    
    /**
     * Calcula el inSampleSize para redimensionar la imagen en memoria
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;
	
	    // Images already within both requested dimensions keep a sample size of 1.
	    if (height > reqHeight || width > reqWidth) {
	        final int heightRatio = height / 2;
	        final int widthRatio = width / 2;
	
	        // Largest power of two that keeps both half dimensions larger than the
	        // requested height and width.
	        
	        // inSampleSize siempre será potencia de dos
	        while ( (heightRatio / inSampleSize ) > reqHeight
	        		&& (widthRatio / inSampleSize) > reqWidth) {
	            // Doubles while both half dimensions, divided by the current size, still exceed
	            // the request. For 4000×3000 with 500×500 requested, the halves are 2000 and 1500,
	            // so the size goes to 2, then 4 (1000 and 750 still exceed 500). It stops at 4
	            // because 375 does not exceed 500, and the image decodes to 1000×750.
	            inSampleSize *= 2;
	        }
	    }

	    return inSampleSize;
	}
	
	/**
     * Comprueba que la cadena solo tenga caracteres alfanuméricos
     * @param input
     * @return
     */
    public static boolean isInputValid(String input) {
    
        Pattern pattern;
        Matcher matcher;
        
        // Accepts one or more ASCII letters or digits and nothing else. An empty string, spaces or
        // accented letters fail, and a null input makes matcher throw NullPointerException.
        final String USERNAME_PATTERN = "^[a-zA-Z0-9]+$";

          pattern = Pattern.compile(USERNAME_PATTERN);
        matcher = pattern.matcher(input);
        return matcher.matches();
    }

	
	/**
	 * Comprobar si se ha mostrado en los últimos 15 días
	 * @param date
	 * @return boolean
	 */
	public static boolean showedLast15Days(Date date)
	{
		boolean muestra = false;
		if(date == null)
		{
			// A null date counts as never shown.
			return false;
		}
		else
		{
		Date now = new Date();
		// Sacamos la diferencia de días.
		int days = (int) ((now.getTime() - date.getTime()) / (MILLISECS_PER_DAY));
		long hours = (now.getTime() - date.getTime())/(1000*60*60);
		long seconds = (now.getTime() - date.getTime())/(1000);
		if(days < 15)
		{
			muestra = true;
		}

		return muestra;
		}
	}
	
	
	public static String getHashSubscription(Long idPlayer) {
		// Prefixes a fixed string to the player id's decimal text (a null id adds "null") and
		// hashes the result with md5, giving a 32-character lower-case hex string.
		String hash = "<SUBSCRIPTION_HASH_SALT>";
		hash += idPlayer;
		return md5(hash);
	}
	
	
	public static Long getIdDevice(Context context) {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Boxed counterpart of getDeviceIDFromSharedPreferences, reading the same key with the
        // same -1 default.
        return prefs.getLong("com.drabelio.android.id_device", -1L);
	}
	
	public static Long getIdAllEventsBasics() {
		// Builds a set from these nine event numbers and passes it to
		// SubscriptionUtils.getIdAllEvents, returning its Long as it is.
		Integer[] integer = {1, 2, 3, 4, 7, 8, 12, 13, 15};
		return com.ralririo.goles.commons.utils.SubscriptionUtils.getIdAllEvents(new HashSet<Integer>(Arrays.asList(integer)));
	}
	

	public static Long getIdAllEventsAll() {
		// Same as getIdAllEventsBasics, but with every number from 1 to 20; getSubscriptionObject
		// uses this one.
		Integer[] integer = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20};
		return com.ralririo.goles.commons.utils.SubscriptionUtils.getIdAllEvents(new HashSet<Integer>(Arrays.asList(integer)));
	}
	
	/**
	 * Aplica el algoritmo MD5 al texto proporcionado
	 * @param text
	 * @return
	 */
	public static String md5(String text){
		MessageDigest md = null;
		try {
			md = MessageDigest.getInstance("MD5");
		    // Update input string in message digest
		    md.update(text.getBytes());
		   
		    byte raw[] = md.digest();
		   
		    // convert the digest to hex format
		    StringBuilder sb = new StringBuilder();
	        for (byte b : raw) {
	            // Each byte is masked to 0–255 and left-padded to two hex digits, so the 16-byte
	            // digest always becomes 32 lower-case characters; getAndroidId produces the same
	            // digits in upper case.
	            String s = Integer.toHexString(b & 0xff);
	            while (s.length() < 2) {
	                s = "0" + s;
	            }
	            sb.append(s);
	        }
		    return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		
		// An empty string is returned only when the MD5 algorithm is unavailable.
		return "";
	}
	
	/**
	 * Genera una subscripcion limpia con todos los eventos
	 * @param idPlayer
	 * @param idTeam
	 * @return
	 */
	public static ManageSubscriptionTO getSubscriptionObject(Long idPlayer, Long idTeam) {
		ManageSubscriptionTO manageSubscriptionTo = new ManageSubscriptionTO();
		// The hash depends on the player id alone, so it equals getHashSubscription's result for
		// the same id.
		manageSubscriptionTo.setHash(Utils.getHashSubscription(idPlayer));
		
		// Starts from the default SML id, all twenty event numbers and negation 0. It then
		// attaches a requester holding the player id with -1 as its second value, and the given
		// team.
		manageSubscriptionTo.setIdSML(Subscription.SML.DEFAULT_IDSML);
		manageSubscriptionTo.setIdAllEvents(Utils.getIdAllEventsAll());
		manageSubscriptionTo.setNegation(0);
		
		Requester requester = new Requester(idPlayer, Long.valueOf(-1L));
		manageSubscriptionTo.setRequester(requester);
		manageSubscriptionTo.setIdTeam(idTeam);
		return manageSubscriptionTo;
	}
	
	 public static boolean datesAreInTheSameWeek(Date d1, Date d2) {
		 	Calendar calendar = Calendar.getInstance();
		 	// Weeks start on Monday, and only WEEK_OF_YEAR is compared, not the year, so dates
		 	// with the same week number in different years also count as the same week.
		 	calendar.setFirstDayOfWeek(Calendar.MONDAY);
	 		calendar.setTime(d1);
	 		int week = calendar.get(Calendar.WEEK_OF_YEAR);
	 		calendar.setTime(d2);
	 		return week == calendar.get(Calendar.WEEK_OF_YEAR);
	 }

	public static boolean isAppForSpain(GolesApplication app) {
		// Returns true for every app, so isAppForUK returns false and the league getters read the
		// Spanish arrays.
		return true;
	}

	public static boolean isAppForUK(GolesApplication app) {
		return !isAppForSpain(app);
	}
	
}
