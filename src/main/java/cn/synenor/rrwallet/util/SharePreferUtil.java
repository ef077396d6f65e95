/*
 * Static key-value store for the user's account and session values, step data and launch flags,
 * all kept in the private SharedPreferences file RRB_SP. Every getter and setter reads through the
 * static context field. setContext must therefore run before any of them, or getSharedPreferences
 * is called on null and throws NullPointerException. Setters use commit, which writes
 * synchronously on the calling thread, and clear removes only the session keys.
 */
package cn.synenor.rrwallet.util;

import android.content.Context;
import android.content.SharedPreferences;

import cn.synenor.rrwallet.InitApplication;

public class SharePreferUtil {

	public static final String SHARE_KEY = "RRB_SP";
    private static Context context;
    /**
     * When true, reportLog forwards text to LogCatHelper. It defaults to false, so nothing is
     * written until some code sets it.
     */
    public static  boolean isUpload;

    public static void setContext(Context c){
        context=c;
    }

	/**
	 * Uses its own context parameter, which shadows the static field. MODE_PRIVATE keeps the file
	 * readable only by this app.
	 */
	public static SharedPreferences getSharePreferences(Context context) {
		SharedPreferences preferences = context.getSharedPreferences(SHARE_KEY, Context.MODE_PRIVATE);
		return preferences;
	}
	public static void setUserAccount(String code) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putString("account", code);
        // commit blocks until the write finishes and returns a success flag that is ignored here.
        // The same pattern repeats in every setter below.
        editor.commit();
    }
    public static String getUserAccount() {
        // Returns null when no account was ever stored or after clear has run.
        return getSharePreferences(context).getString("account", null);
    }

    public static void setUserId(String id) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putString("user_id", id);
        editor.commit();
    }
    public static String getUserId() {
        return getSharePreferences(context).getString("user_id", null);
    }

	public static void setNetEaseId(String code) {
        SharedPreferences netEaseId = getSharePreferences(context);
        SharedPreferences.Editor editor = netEaseId.edit();
        editor.putString("neteaseid", code);
        editor.commit();
    }
    public static String getNetEaseId() {
        return getSharePreferences(context).getString("neteaseid", null);
    }

    public static void setNetEaseToken(String code) {
        SharedPreferences netEaseId = getSharePreferences(context);
        SharedPreferences.Editor editor = netEaseId.edit();
        editor.putString("neteasetoken", code);
        editor.commit();
    }
    public static String getNetEaseToken() {
        return getSharePreferences(context).getString("neteasetoken", null);
    }

    public static void setInvitationCode(String code) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putString("invitation_code", code);
        editor.commit();
    }
    public static String getInvitationCode() {
        return getSharePreferences(context).getString("invitation_code", null);
    }
    public static void setToken(String code) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putString("token", code);
        editor.commit();
    }

    public static String getToken() {
        return getSharePreferences(context).getString("token", null);
    }

    public static void setStepCount(int step) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putInt("step_count", step);
        editor.commit();
    }

    public static int getStepCount() {
        // Returns 0 both when nothing is stored and when a real count of 0 was saved, so the two
        // cases cannot be told apart.
        return getSharePreferences(context).getInt("step_count", 0);
    }

    public static void setStepDate(long date) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putLong("step_date", date);
        editor.commit();
    }

    public static long getStepDate() {
        return getSharePreferences(context).getLong("step_date", 0);
    }

    public static void setIsLatestVersion(boolean value) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putBoolean("latest_version", value);
        editor.commit();
    }
    /**
     * The return type is boxed but the value is never null, since getBoolean falls back to false.
     */
    public static Boolean getIsLatestVersion() {
        return getSharePreferences(context).getBoolean("latest_version", false);
    }
    /**
     * Putting null through putString removes that key, so each call here deletes one entry.
     * step_count, step_date, latest_version and first_launch are left in place and survive this
     * call.
     */
    public static void clear(){
        setUserAccount(null);
        setUserId(null);
        setInvitationCode(null);
        setToken(null);
        setNetEaseToken(null);
        setNetEaseId(null);
        MLog.d("stepcount", "clear");
    }

    public static void reportLog(String content){
        if (isUpload) {
            // Each entry is prefixed with a row of equals signs. The context comes from
            // InitApplication on every call, not from the static field.
            LogCatHelper.getInstance(InitApplication.getApplication().getApplicationContext(), "").write("===========" + content);
        }
    }

    public static void consoleLog(String content){
    }

    public static void setFirstLaunch(boolean value) {
        SharedPreferences usertoken = getSharePreferences(context);
        SharedPreferences.Editor editor = usertoken.edit();
        editor.putBoolean("first_launch", value);
        editor.commit();
    }
    public static Boolean getFirstLaunch() {
        // Defaults to true, so a fresh install reads as a first launch until false is stored.
        // clear does not reset this key.
        return getSharePreferences(context).getBoolean("first_launch", true);
    }

}
