/*
 * Singleton holding prompt settings read from a properties file: the app key, channel, a prompt
 * count and four prompt entries. The constructor loads the properties, resolves the app key and
 * each entry's first value through ConfigLoader, and parses each entry line into an IconInfo. The
 * first getInstance call's context and controller are the ones used; later arguments are ignored.
 * UmengConfig reads further settings from the same Properties.
 */
package esn.promo.sdk.prompt.config;

import android.content.Context;

import esn.promo.sdk.prompt.AdController;
import esn.promo.sdk.util.config.ConfigLoader;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/* ************************************************
 * Singleton holding the prompt settings read from
 * a properties file
 * *************************************************/
public final class PromptConfig
{
    private static PromptConfig instance;
    private String appKey;
    private String channel;
    private List promptList;
    private int promptCount;
    private Properties properties;
    private AdController owner;

    private PromptConfig(Context context, AdController owner)
    {
        appKey = "";
        channel = "";
        promptList = null;
        promptCount = 0;
        properties = ConfigLoader.loadProperties(context, StringDecoder.decode(4001, 8777, 4002, 8444, 7012), false);
        this.owner = owner;
        appKey = properties.getProperty(StringDecoder.decode(7013, 8321, 7004), "");
        appKey = ConfigLoader.resolve(context, appKey).value;
        channel = properties.getProperty(StringDecoder.decode(7014, 8321, 7015), "");
        promptList = new ArrayList();
        // Each prompt key must exist and its line must match IconInfo's pattern; otherwise
        // construction throws and no instance is stored.
        promptList.add(new IconInfo(readProperty(context, StringDecoder.decode(7016, 8321, 7017, "1")), this.owner));
        promptList.add(new IconInfo(readProperty(context, StringDecoder.decode(7016, 8321, 7017, "2")), this.owner));
        promptList.add(new IconInfo(readProperty(context, StringDecoder.decode(7016, 8321, 7017, "3")), this.owner));
        promptList.add(new IconInfo(readProperty(context, StringDecoder.decode(7016, 8321, 7017, "4")), this.owner));
        // A missing count defaults to 0; a non-numeric value throws NumberFormatException.
        promptCount = Integer.parseInt(properties.getProperty(StringDecoder.decode(7017, 8321, 7018), "0"));
    }

    public static PromptConfig getInstance(Context context, AdController controller)
    {
        if (instance == null)
        {
            // If the constructor throws, instance stays null and the next call tries again.
            instance = new PromptConfig(context, controller);
        }
        return instance;
    }

    public final String getAppKey()
    {
        return appKey;
    }

    public final String getChannel()
    {
        return channel;
    }

    public final List getPromptList()
    {
        return promptList;
    }

    public final int getPromptCount()
    {
        return promptCount;
    }

    public final void setPromptCount(int count)
    {
        promptCount = count;
    }

    public final Properties getProperties()
    {
        return properties;
    }

    private String readProperty(Context context, String propertyName)
    {
        String property = properties.getProperty(propertyName);
        // Takes the value after '=' in the first comma part and resolves it; every occurrence of
        // that text in the line is replaced, not only the first. E.g. "u=k,t=x" with k resolving
        // to V gives "u=V,t=x". A missing property makes property null, and split then throws.
        String rawName = property.split(",")[0].substring(property.split(",")[0].indexOf("=") + 1);
        property = property.replace(rawName, ConfigLoader.resolve(context, rawName).value);
        return property;
    }

    public final String toString()
    {
        return getClass().getName() + appKey + channel + promptCount + promptList;
    }

}
