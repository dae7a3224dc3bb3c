/*
 * Reads an app id and an enable flag from PromptConfig's properties and forwards lifecycle calls
 * to MobclickAgent only when the flag is on. onStart and onInit map to onResume, and onStop maps
 * to onPause.
 */
package esn.promo.sdk.prompt.config;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import esn.promo.sdk.prompt.AdController;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;

import java.util.Properties;

/* ************************************************
 * Reads the Umeng settings and forwards calls to
 * the Umeng library when it is enabled
 * *************************************************/
public final class UmengConfig
{

    private String appId;
    private boolean openEnabled;

    public UmengConfig(Context context, AdController controller)
    {
        appId = "";
        openEnabled = false;
        Properties properties;
        try {
            PromptConfig promptConfig = PromptConfig.getInstance(context, controller);
            properties = promptConfig.getProperties();
        } catch (Exception exception) {
            // If PromptConfig cannot be built, the defaults stay ("" and false), so every
            // forwarding method does nothing.
            exception.printStackTrace();
            return;
        }
        appId = properties.getProperty(StringDecoder.decode("umeng", 8321, 7022), "");
        // parseBoolean gives true only for "true", ignoring case; any other value, or none, leaves
        // forwarding off.
        openEnabled = Boolean.parseBoolean(properties.getProperty(StringDecoder.decode(8403, 8021, 8005, 8902), "false"));
    }

    public final String getAppId()
    {
        return appId;
    }

    public final void onStart(Context context)
    {
        if (openEnabled)
        {
            MobclickAgent.onResume(context);
        }
    }

    public final void onInit(String appKey, String channel, Context context)
    {
        if (openEnabled)
        {
            MobclickAgent.onResume(context, appKey, channel);
        }
    }

    public final void onStop(Context context)
    {
        if (openEnabled)
        {
            MobclickAgent.onPause(context);
        }
    }
}
