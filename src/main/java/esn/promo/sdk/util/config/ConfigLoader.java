package esn.promo.sdk.util.config;

import android.content.Context;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.Properties;

/* ************************************************
 * Loads properties files and resolves the names
 * of the promo page's asset files
 * *************************************************/
public final class ConfigLoader
{
    /* A resolved asset name */
    public static final class Result
    {
        public final String value;

        Result(String value)
        {
            this.value = value;
        }
    }

    // reads from assets, or from the file system when external is true; null when it can't be read
    public static Properties loadProperties(Context context, String path, boolean external)
    {
        try
        {
            InputStream is = external ? new FileInputStream(path) : context.getAssets().open(path);
            Properties properties = new Properties();
            properties.load(is);
            is.close();
            return properties;
        }
        catch (Exception exception)
        {
            exception.printStackTrace();
            return null;
        }
    }

    public static Result resolve(Context context, String name)
    {
        return new Result(name);
    }
}
