/*
 * Singleton that keeps a token string and a counter in a private shared preferences file. Only the
 * first getInstance call's context is kept, and the preferences are opened lazily on first read or
 * write. Each setter commits at once, and missing values read as "" and 0.
 */
package esn.promo.sdk.prompt.config;

import android.content.Context;
import android.content.SharedPreferences;

import esn.uystvkuf.rpvkmpUel.config.StringDecoder;

/* ************************************************
 * Singleton that stores a token string and a counter
 * in shared preferences
 * *************************************************/
public final class PromptStore
{

    private static PromptStore instance = null;
    private static Context appContext = null;
    private static final String keyToken;
    private static final String keyCount;
    private SharedPreferences preferences;

    static {
        // Key names are decoded once, at class load.
        keyToken = StringDecoder.decode(7019, 8321, 7017, 8631, 8321, 7020);
        keyCount = StringDecoder.decode(7019, 8321, 7017, 8631, 8321, 7018);
    }

    private PromptStore()
    {
        preferences = null;
    }

    public static PromptStore getInstance(Context context)
    {
        if (instance == null)
        {
            // Later calls with another context still use this first one.
            appContext = context;
            instance = new PromptStore();
        }
        return instance;
    }

    private SharedPreferences prefs()
    {
        if (preferences == null)
        {
            preferences = appContext.getSharedPreferences(StringDecoder.decode(4003, 8321, 8631, 8021), Context.MODE_PRIVATE);
        }
        return preferences;
    }

    public final String getToken()
    {
        return prefs().getString(keyToken, "");
    }

    public final void setToken(String token)
    {
        // commit() writes synchronously; its success result is not checked.
        prefs().edit().putString(keyToken, token).commit();
    }

    public final int getCount()
    {
        return prefs().getInt(keyCount, 0);
    }

    public final void setCount(int count)
    {
        prefs().edit().putInt(keyCount, count).commit();
    }

}
