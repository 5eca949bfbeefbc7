/*
 * Collects per-build and per-site constants and lookups for the app: string site ids, flavor
 * names, certificate pin hashes with wildcard host patterns, and getters that read in-app purchase
 * and OAuth settings from Android resources through the App singleton. The launcher icon lookup is
 * the main logic. It reads the current site id from UserManager, maps it to an index in one
 * switch, then maps that index to a pair of drawables in a second switch. Every field is static
 * final and every method is static, so the class keeps no mutable state. Results depend only on
 * UserManager's site id and the resources of the running build.
 */
package com.renlenor.mybuilder.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.widget.Toast;

import com.renlenor.mybuilder.App;
import com.renlenor.mybuilder.R;
import com.renlenor.mybuilder.data.managers.AppConfigManager;
import com.renlenor.mybuilder.data.managers.UserManager;

import org.jetbrains.annotations.NotNull;

/**
 * Holds only constants and static methods, so callers reach everything through the class name and
 * no instance is needed.
 */
public class FlavorUtils {
	
	//region Constants
	public static final String FLAVOR_WELLBEYOND      = "wellbeyond";
	/**
	 * The flavor names are plain lower-case strings. No method in this class reads them, so
	 * changing one has no effect on the icon or OAuth lookups below.
	 */
	public static final String FLAVOR_QSCIENCES       = "qconnectpro";
	public static final String FLAVOR_LIFE_VANTAGE    = "lifevantage";
	public static final String FLAVOR_NERIUM    	  = "nerium";
	public static final String FLAVOR_XYNGULAR        = "xyngularshare";
	
	//region Site Ids
	public static final String SITE_ID_MYBUILDER      = "0";
    /**
     * Site ids are decimal strings matched with String.equals in getLauncherIcon's switch, so a
     * value must match exactly, with no padding, spaces or leading zeros. The list is not in
     * numeric order, and declaration order has no effect on lookup. Every id used as a case label
     * must stay distinct, since Java rejects duplicate case labels at compile time. Id "0", the
     * constant just above, has no case and so gets the default icons.
     */
    public static final String SITE_ID_WELLBEYOND     = "1";
    public static final String SITE_ID_ISATOOLSTOGO   = "2";
    public static final String SITE_ID_IOWNMYLIFE     = "5";
    public static final String SITE_ID_IEOCERTIFIED   = "16";
    public static final String SITE_ID_BRIGHTOOLS     = "17";
    public static final String SITE_ID_NUSKIN         = "24";
    public static final String SITE_ID_BODEPRO        = "62";
    public static final String SITE_ID_VASAYO         = "61";
    public static final String SITE_ID_VIRIDIAN       = "59";
    public static final String SITE_ID_ZENNOA         = "60";
    public static final String SITE_ID_TRAVERUS       = "63";
    public static final String SITE_ID_GPS            = "64";
    public static final String SITE_ID_NERIUM         = "67";
    public static final String SITE_ID_REVITALU       = "68";
    public static final String SITE_ID_TAVALA         = "70";
    public static final String SITE_ID_HALELIFE       = "73";
    public static final String SITE_ID_QCONNECTPRO    = "75";
    public static final String SITE_ID_APIMYI9LIFEGLOBAL = "74";
    public static final String SITE_ID_SHAREVALENTUS  = "77";
    public static final String SITE_ID_BANYAN         = "78";
    public static final String SITE_ID_MYDAILYCHOICE  = "79";
	public static final String SITE_ID_TEAMNEOLIFE    = "80";
	public static final String SITE_ID_EMPIRE 	      = "81";
	public static final String SITE_ID_MYASILI 	      = "82";
	public static final String SITE_ID_PUREBIZ 	      = "83";
	public static final String SITE_ID_MODERE 	      = "84";
	public static final String SITE_ID_LIFECONNECT    = "85";
	public static final String SITE_ID_CRUSHGLOBAL    = "86";
	public static final String SITE_ID_YOUNGEVITY     = "87";
	public static final String SITE_ID_YOUNGLIVING    = "88";
	public static final String SITE_ID_ENGAGE	   	  = "89";
	public static final String SITE_ID_NEWYOU	   	  = "90";
	public static final String SITE_ID_CRYPTOIQ	   	  = "91";
	public static final String SITE_ID_MONAT	   	  = "92";
	public static final String SITE_ID_XYNGULAR	   	  = "93";
	public static final String SITE_ID_HEALTHFIX	  = "94";
	public static final String SITE_ID_LIFEVANTAGE	  = "95";
	public static final String SITE_ID_BMORMOBILE	  = "96";
	public static final String SITE_ID_AVISAE         = "52";
    public static final String SITE_ID_MANNATECH      = "51";
    public static final String SITE_ID_AMARE		  = "72";
    public static final String SITE_ID_IRIS		      = "53";
    public static final String SITE_ID_INTERDUCE	  = "54";
    public static final String SITE_ID_PURIUM	      = "55";
    public static final String SITE_ID_SEACRET  	  = "58";
    public static final String SITE_ID_ZIJA 		  = "56";
    public static final String SITE_ID_MYTOOLS 	      = "41";
    public static final String SITE_ID_JUUVA 	      = "47";
    public static final String SITE_ID_SENEBIZ 		  = "65";
    public static final String SITE_ID_MYEOBUILDER	  = "29";
    /**
     * Adding a site takes a new constant here, a new index in the first switch of getLauncherIcon
     * and a matching case in the second switch. Leaving out either case drops the site to the
     * default icons without any error.
     */
    public static final String SITE_ID_NSPTOOLS 	  = "14";
	//endregion

    //region Certificates pinning
    public static final String CERT_PINNED_1 		  = "sha256/5zpRt/yZ1EPDmOobdtfrWXRtRfu2wm0n0LcrA9m1doo=";
    /**
     * Each pin is the prefix sha256/ followed by a base64 value. No method in this class reads
     * these, so how each pin pairs with a host pattern is decided where they are used, not here.
     */
    public static final String CERT_PINNED_2 		  = "sha256/JSMzqOOrtyOT1kmau6zKhgT676hGgczD5VMdRMyJZFA=";
    public static final String CERT_PINNED_3 		  = "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=";
    public static final String CERT_PINNED_4 		  = "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I=";
    public static final String CERT_PINNED_5 		  = "sha256/1FcHneIyv+Z5BzuuHNrw7eltEkxJ4pTAlRX3cIDVyg8=";
    public static final String CERT_PINNED_COMPL_1    = "sha256/v3juZqdC0e4NpQmxBXG4F9DClzihP+R4YCY4LFT+vT4=";
    public static final String CERT_PINNED_COMPL_2    = "sha256/YLh1dUR9y6Kja30RrAn7JKnbQG/uEtLMkBgFF2Fuihg=";
    public static final String CERT_PINNED_COMPL_3    = "sha256/Vjs8r4z+80wjNcr1YKepWQboSIRi63WsWXhIMN+eWys=";
    /**
     * The host pattern has a leading wildcard label. It sits next to the first group of pins, but
     * this class does nothing to link them.
     */
    public static final String API_URL_PINNED_SECURE  = "*.pinned-one.example";

    /**
     * This second group of pins carries a suffix matching the second host pattern declared after
     * it.
     */
    public static final String CERT_PINNED_1_MYEOBUILDER = "sha256/j7FE2gXWleiUGCthSD7ciWBF0uSqoJA8IDCTv9x2qSk=";
    public static final String CERT_PINNED_2_MYEOBUILDER = "sha256/Slt48iBVTjuRQJTjbzopminRrHSGtndY0/sj0lFf9Qk=";
    public static final String CERT_PINNED_3_MYEOBUILDER = "sha256/h6801m+z8v3zbgkRHpq6L29Esgfzhj89C1SyUCOQmqU=";
    public static final String CERT_PINNED_4_MYEOBUILDER = "sha256/xwMYHLyMjYXf0nsHW4+0meXO+4A/4KPtn6uURhPs9g4=";
    public static final String API_URL_PINNED_MYEOBUILDER = "*.pinned-two.example";
    /**
     * These numbered pins follow the second host pattern but use the same naming as the first
     * group. Their grouping by position alone says nothing about which host they serve.
     */
    public static final String CERT_PINNED_6 		  = "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8=";
    public static final String CERT_PINNED_7 		  = "sha256/Ko8tivDrEjiY90yGasP6ZpBU4jwXvHqVvQI0GS3GNdA=";
    public static final String CERT_PINNED_8 		  = "sha256/hUwo97eUdKMBkF0dBNL53i3t/f5NRg7fxTlD73F9muo=";
    public static final String CERT_PINNED_9 		  = "sha256/VjLZe/p3W/PJnd6lL8JVNBCGQBZynFLdZSTIqcO0SJ8=";

    /**
     * Holds exactly the same string as CERT_PINNED_3_MYEOBUILDER. The two are separate constants,
     * so editing one leaves the other as it is.
     */
    public static final String CERT_PINNED_1_SOUND = "sha256/h6801m+z8v3zbgkRHpq6L29Esgfzhj89C1SyUCOQmqU=";
    public static final String CERT_PINNED_2_SOUND = "sha256/aFAUCwvPhDQdr7+lVSv8KnqYg/p286oBRq2jmqhVS7o=";
    public static final String CERT_PINNED_3_SOUND = "sha256/PbNCVpVasMJxps3IqFfLTRKkVnRCLrTlZVc5kspqlkw=";
    /**
     * This is the third wildcard host pattern, declared after the three pins whose names end in
     * _SOUND.
     */
    public static final String API_URL_PINNED_SOUND = "*.pinned-three.example";

    //endregion

    public final static String  DISTR_PREFIX    = "SCU";
    /**
     * Starts with '@', so appending it to a bare local part gives a whole address with no extra
     * separator. DISTR_PREFIX likewise carries no separator of its own.
     */
    public final static String  EMAIL_POSTFIX   = "@mailinator.com";
	//endregion
    
    //region Static methods
    
    //region Drawables
	public static int getLauncherIcon(final boolean isNotificationIcon)
	{
		// Every branch of the first switch assigns this, including the default. That definite
		// assignment is what lets the compiler accept its use in the second switch.
		int iconToChoose;
		// A switch on a null String throws NullPointerException, so a missing site id becomes an
		// empty string. The empty string matches no case and reaches the default icons.
		final String currentId = (UserManager.getSiteId() != null) ? UserManager.getSiteId() : "";
		
		// The first switch maps the site id string to an index from 0 to 50. The indices mean
		// nothing beyond linking to the second switch, and they do not follow the ids' numeric
		// order: for example, "62" maps to 0, "24" to 1 and "5" to 2.
		switch (currentId)
		{
			case SITE_ID_BODEPRO:
				iconToChoose = 0;
				break;

            case SITE_ID_NUSKIN:
                iconToChoose = 1;
                break;

            case SITE_ID_IOWNMYLIFE:
            	iconToChoose = 2;
                break;
                
            case SITE_ID_WELLBEYOND:
            	iconToChoose = 3;
                break;
                
            case SITE_ID_MYEOBUILDER:
            	iconToChoose = 4;
                break;
                
            case SITE_ID_IEOCERTIFIED:
            	iconToChoose = 5;
                break;
                
            case SITE_ID_ISATOOLSTOGO:
            	iconToChoose = 6;
                break;
                
            case SITE_ID_JUUVA:
            	iconToChoose = 7;
                break;
                
            case SITE_ID_MANNATECH:
            	iconToChoose = 8;
                break;
                
            case SITE_ID_AVISAE:
            	iconToChoose = 9;
                break;
                
            case SITE_ID_IRIS:
            	iconToChoose = 10;
                break;
                
            case SITE_ID_PURIUM:
            	iconToChoose = 11;
                break;
                
            case SITE_ID_NSPTOOLS:
            	iconToChoose = 12;
                break;
                
            case SITE_ID_VASAYO:
            	iconToChoose = 13;
                break;
                
            case SITE_ID_VIRIDIAN:
            	iconToChoose = 14;
                break;
                
            case SITE_ID_ZENNOA:
            	iconToChoose = 15;
                break;
                
            case SITE_ID_ZIJA:
            	iconToChoose = 16;
                break;
                
            case SITE_ID_SEACRET:
            	iconToChoose = 17;
                break;
                
            case SITE_ID_INTERDUCE:
            	iconToChoose = 18;
                break;
                
            case SITE_ID_TRAVERUS:
            	iconToChoose = 19;
                break;
                
            case SITE_ID_SENEBIZ:
            	iconToChoose = 20;
                break;
                
            case SITE_ID_GPS:
            	iconToChoose = 21;
                break;
                
            case SITE_ID_REVITALU:
            	iconToChoose = 22;
                break;
                
            case SITE_ID_NERIUM:
            	iconToChoose = 23;
                break;
                
            case SITE_ID_BRIGHTOOLS:
            	iconToChoose = 24;
                break;
                
            case SITE_ID_TAVALA:
            	iconToChoose = 25;
                break;
                
            case SITE_ID_AMARE:
            	iconToChoose = 26;
                break;
                
            case SITE_ID_QCONNECTPRO:
            	iconToChoose = 27;
                break;
                
            case SITE_ID_HALELIFE:
            	iconToChoose = 28;
                break;
                
            case SITE_ID_APIMYI9LIFEGLOBAL:
            	iconToChoose = 29;
                break;
                
            case SITE_ID_SHAREVALENTUS:
            	iconToChoose = 30;
                break;
                
            case SITE_ID_BANYAN:
            	iconToChoose = 31;
                break;
                
            case SITE_ID_MYDAILYCHOICE:
            	iconToChoose = 32;
                break;
            
            case SITE_ID_EMPIRE:
            	iconToChoose = 33;
                break;
                
            case SITE_ID_MYASILI:
            	iconToChoose = 34;
               break;
               
            case SITE_ID_MYTOOLS:
            	iconToChoose = 35;
            	break;
            	
            case SITE_ID_PUREBIZ:
            	iconToChoose = 36;
            	break;
            	
            case SITE_ID_MODERE:
            	iconToChoose = 37;
            	break;
            	
            case SITE_ID_LIFECONNECT:
            	iconToChoose = 38;
            	break;
            	
            case SITE_ID_CRUSHGLOBAL:
            	iconToChoose = 39;
            	break;
            	
            case SITE_ID_YOUNGLIVING:
            	iconToChoose = 40;
            	break;
            	
            case SITE_ID_YOUNGEVITY:
            	iconToChoose = 41;
            	break;
            	
            case SITE_ID_TEAMNEOLIFE:
            	iconToChoose = 42;
            	break;
            	
            case SITE_ID_ENGAGE:
            	iconToChoose = 43;
            	break;
            	
            case SITE_ID_NEWYOU:
            	iconToChoose = 44;
            	break;

            case SITE_ID_CRYPTOIQ:
                iconToChoose = 45;
                break;

            case SITE_ID_MONAT:
                iconToChoose = 46;
                break;
                
            case SITE_ID_XYNGULAR:
                iconToChoose = 47;
                break;
                
            case SITE_ID_HEALTHFIX:
                iconToChoose = 48;
                break;

            case SITE_ID_LIFEVANTAGE:
                iconToChoose = 49;
                break;
                
            case SITE_ID_BMORMOBILE:
                iconToChoose = 50;
                break;
                
			// An unknown id, the empty string and id "0" all land here. The value -1 matches no
			// case in the second switch, so those inputs fall through to its default.
			default:
				iconToChoose = -1;
		}
		
		// The second switch returns, for each index, either the notification drawable or the
		// launcher drawable of the same site, chosen by isNotificationIcon. For example, site id
		// "93" gives index 47, which returns the pw_notification drawable when the flag is true
		// and the ic_launcher drawable when it is false. The two switches must stay in step: an
		// index assigned above with no case here gets the default pair.
		switch (iconToChoose)
		{
			case 0:
				return (isNotificationIcon)? R.drawable.pw_notification_bodepro: R.drawable.ic_launcher_bodepro;

            case 1:
                return (isNotificationIcon)? R.drawable.pw_notification_nuskin: R.drawable.ic_launcher_nuskin;
                
            case 2:
            	 return (isNotificationIcon)? R.drawable.pw_notification_iownmylife: R.drawable.ic_launcher_iownmylife;
                 
            case 3:
            	return (isNotificationIcon)? R.drawable.pw_notification_wellbeyond: R.drawable.ic_launcher_wellbeyond;
                
            case 4:
            	return (isNotificationIcon)? R.drawable.pw_notification_myeobuilder: R.drawable.ic_launcher_myeobuilder;
                
            case 5:
            	return (isNotificationIcon)? R.drawable.pw_notification_ieocertified: R.drawable.ic_launcher_ieocertified;
               
            case 6:
            	return (isNotificationIcon)? R.drawable.pw_notification_isatoolstogo: R.drawable.ic_launcher_isatoolstogo;
            	
            case 7:
            	return (isNotificationIcon)? R.drawable.pw_notification_juuva: R.drawable.ic_launcher_juuva;
                
            case 8:
            	return (isNotificationIcon)? R.drawable.pw_notification_mannatech: R.drawable.ic_launcher_mannatech;
                
            case 9:
            	return (isNotificationIcon)? R.drawable.pw_notification_avisae: R.drawable.ic_launcher_avisae;
                
            case 10:
            	return (isNotificationIcon)? R.drawable.pw_notification_iris: R.drawable.ic_launcher_iris;
                
            case 11:
            	return (isNotificationIcon)? R.drawable.pw_notification_purium: R.drawable.ic_launcher_purium;
                
            case 12:
            	return (isNotificationIcon)? R.drawable.pw_notification_nsptools: R.drawable.ic_launcher_nsptools;
                
            case 13:
            	return (isNotificationIcon)? R.drawable.pw_notification_vasayo: R.drawable.ic_launcher_vasayo;
                
            case 14:
            	return (isNotificationIcon)? R.drawable.pw_notification_viridian: R.drawable.ic_launcher_viridian;
                
            case 15:
            	return (isNotificationIcon)? R.drawable.pw_notification_zennoa: R.drawable.ic_launcher_zennoa;
                
            case 16:
            	return (isNotificationIcon)? R.drawable.pw_notification_zija: R.drawable.ic_launcher_zija;
               
            case 17:
            	return (isNotificationIcon)? R.drawable.pw_notification_seacret: R.drawable.ic_launcher_seacret;
            	
            case 18:
            	return (isNotificationIcon)? R.drawable.pw_notification_interduce: R.drawable.ic_launcher_interduce;
                
            case 19:
            	return (isNotificationIcon)? R.drawable.pw_notification_traverus: R.drawable.ic_launcher_traverus;
            	
            case 20:
            	return (isNotificationIcon)? R.drawable.pw_notification_senebiz: R.drawable.ic_launcher_senebiz;
                
            case 21:
            	return (isNotificationIcon)? R.drawable.pw_notification_gps: R.drawable.ic_launcher_gps;
            	
            case 22:
            	return (isNotificationIcon)? R.drawable.pw_notification_revitalu: R.drawable.ic_launcher_revitalu;
                
            case 23:
            	return (isNotificationIcon)? R.drawable.pw_notification_nerium: R.drawable.ic_launcher_nerium;
                
            case 24:
            	return (isNotificationIcon)? R.drawable.pw_notification_brightools: R.drawable.ic_launcher_brightools;
                
            case 25:
            	return (isNotificationIcon)? R.drawable.pw_notification_tavala: R.drawable.ic_launcher_tavala;
            	
            case 26:
            	return (isNotificationIcon)? R.drawable.pw_notification_amare: R.drawable.ic_launcher_amare;
                
            case 27:
            	return (isNotificationIcon)? R.drawable.pw_notification_qconnectpro: R.drawable.ic_launcher_qconnectpro;
                
            case 28:
            	return (isNotificationIcon)? R.drawable.pw_notification_halelife: R.drawable.ic_launcher_halelife;
                
            case 29:
            	return (isNotificationIcon)? R.drawable.pw_notification_apimyi9lifeglobal: R.drawable.ic_launcher_apimyi9lifeglobal;
                
            case 30:
            	return (isNotificationIcon)? R.drawable.pw_notification_sharevalentus: R.drawable.ic_launcher_sharevalentus;
                
            case 31:
            	return (isNotificationIcon)? R.drawable.pw_notification_banyan: R.drawable.ic_launcher_banyan;
                
            case 32:
            	return (isNotificationIcon)? R.drawable.pw_notification_mydailychoice: R.drawable.ic_launcher_mydailychoice;
            	
            case 33:
            	return (isNotificationIcon)? R.drawable.pw_notification_empirebuilders: R.drawable.ic_launcher_empirebuilders;
            	
            case 34:
            	return (isNotificationIcon)? R.drawable.pw_notification_myasili: R.drawable.ic_launcher_myasili;
            	
            case 35:
            	return (isNotificationIcon)? R.drawable.pw_notification_mytools: R.drawable.ic_launcher_mytools;
            	
            case 36:
            	return (isNotificationIcon)? R.drawable.pw_notification_purebiz: R.drawable.ic_launcher_purebiz;
            
            case 37:
            	return (isNotificationIcon)? R.drawable.pw_notification_modere: R.drawable.ic_launcher_modere;
            	
            case 38:
            	return (isNotificationIcon)? R.drawable.pw_notification_lifeconnect: R.drawable.ic_launcher_lifeconnect;
                
            case 39:
            	return (isNotificationIcon)? R.drawable.pw_notification_crushglobal: R.drawable.ic_launcher_crushglobal;
                
            case 40:
            	return (isNotificationIcon)? R.drawable.pw_notification_youngliving: R.drawable.ic_launcher_youngliving;
                
            case 41:
            	return (isNotificationIcon)? R.drawable.pw_notification_youngevity: R.drawable.ic_launcher_youngevity;
                
            case 42:
            	return (isNotificationIcon)? R.drawable.pw_notification_teamneolife: R.drawable.ic_launcher_teamneolife;
                
            case 43:
            	return (isNotificationIcon)? R.drawable.pw_notification_engage: R.drawable.ic_launcher_engage;
            	
            case 44:
            	return (isNotificationIcon)? R.drawable.pw_notification_newyou: R.drawable.ic_launcher_newyou;

            case 45:
                return (isNotificationIcon)? R.drawable.pw_notification_cryptoiq: R.drawable.ic_launcher_cryptoiq;

            case 46:
                return (isNotificationIcon)? R.drawable.pw_notification_monat: R.drawable.ic_launcher_monat;
                
            case 47:
                return (isNotificationIcon)? R.drawable.pw_notification_xyngularshare: R.drawable.ic_launcher_xyngularshare;
                
            case 48:
                return (isNotificationIcon)? R.drawable.pw_notification_healthfix: R.drawable.ic_launcher_healthfix;

            case 49:
                return (isNotificationIcon)? R.drawable.pw_notification_lifevantage: R.drawable.ic_launcher_lifevantage;
                
            case 50:
                return (isNotificationIcon)? R.drawable.pw_notification_bmormobile: R.drawable.ic_launcher_bmormobile;
                
			// Reached for index -1 and for any index with no case above. It returns the app's
			// generic notification or launcher drawable, so the method always returns some
			// resource id.
			default:
				return (isNotificationIcon)? R.drawable.pw_notification: R.drawable.ic_launcher;
		}
	}
	
	/**
	 * Reads a boolean resource through the application singleton, so the answer is fixed per build
	 * and resource configuration, not per user or site. It needs App.getInstance() to be set
	 * before the call.
	 */
	public static boolean isIapApp()
	{
		final Resources resources = App.getInstance().getResources();
		// Resources.getBoolean throws Resources.NotFoundException if the resource is absent from
		// the build, rather than returning false.
		return resources.getBoolean(R.bool.is_in_app_purchases);
	}
    
    /**
	 * Shows one of the configuration keys in a toast, picked by the current state modulo 6.
	 * @param context - {@link Context} instance used to show the toast.
	 * @param currentState - current stage of hidden key display process.
	 * @return - next stage of key display process.  
	 */  
    public static int showConfigKeyToast(final Context context, final int currentState)
    {
    	// Java's remainder keeps the sign of the left operand, so a negative currentState gives a
    	// remainder from -5 to 0, and only 0 matches a case. For example, -1 % 6 is -1 and shows
    	// nothing. A positive input wraps every six calls: 7 gives 1.
    	final int state = currentState % 6;
    	
    	switch (state)
		{
			case 0:
				Toast.makeText(context, AppConfigManager._MASTER_USERNAME, Toast.LENGTH_SHORT).show();
				break;
			case 1:
				Toast.makeText(context, AppConfigManager._MASTER_PASSWORD, Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(context, App.FACEBOOK_SECRET, Toast.LENGTH_SHORT).show();
				break;
			case 3:
				Toast.makeText(context, App.FACEBOOK_KEY, Toast.LENGTH_SHORT).show();
				break;
			case 4:
				Toast.makeText(context, App.TWITTER_SECRET, Toast.LENGTH_SHORT).show();
				break;
			case 5:
				Toast.makeText(context, App.TWITTER_KEY, Toast.LENGTH_SHORT).show();
				break;
		}
    	
    	// Returns the input plus one, not the wrapped state, so the caller's counter keeps
    	// growing. Integer.MAX_VALUE plus one wraps to a negative value, which then falls under
    	// the remainder rule above.
    	return currentState + 1;
    }
    //endregion
    
    //region Oauth2 attributes
    //region Release variables
    
    public static Uri getOauthRedirect()
    {
    	// Parses the redirect string resource into a new Uri on every call, so callers comparing
    	// redirects should compare by value, not by reference. The redirect changes between builds
    	// only through resources, not through this code.
    	return Uri.parse(App.getInstance().getString(R.string.oauth_redirect_url));
    }
    
    public static @NotNull String getOauthResponseType()
    {
    	return App.getInstance().getString(R.string.oauth_response_type);
    }
    
    /**
     * Like the other OAuth getters, this reads the resource again on each call, so the value
     * follows the current resource configuration and is never cached here.
     */
    public static @NotNull String getOauthClientId()
    {
    	return App.getInstance().getString(R.string.oauth_client_id);
    }
    
    /**
     * The token endpoint comes back as a raw string. Unlike the redirect, it is not parsed into a
     * Uri, so any malformed value surfaces only where a caller uses it.
     */
    public static @NotNull String getOauthTokenUrl()
    {
    	return App.getInstance().getString(R.string.oauth_url_token);
    }
    
    /**
     * The authorize endpoint is also a raw string read from resources. Keep it consistent with the
     * client id and redirect above, since all three come from separate resource entries with
     * nothing here tying them together.
     */
    public static @NotNull String getOauthAuthorizeUrl()
    {
    	return App.getInstance().getString(R.string.oauth_url_authorize);
    }

	public static String getOauthScope()
	{
		return App.getInstance().getString(R.string.oauth_scope);
	}

}
//endregion
