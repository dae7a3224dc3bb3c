/*
 * Holds one prompt entry: an icon url, title, subtitle and tag, plus where its image comes from.
 * Entries are built empty, from a comma-separated config line, or from explicit values.
 * downloadIcon copies the url into a cache file named after the url's last path segment,
 * getDrawable reads either an asset through the owner's loader or that cache file, and isCached
 * checks that an image can be loaded. Equality is by the concatenated field text.
 */
package esn.promo.sdk.prompt.config;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import esn.uystvkuf.rpvkmpUel.util.FileUtils;
import esn.uystvkuf.rpvkmpUel.config.StringDecoder;
import esn.promo.sdk.prompt.AdController;
import esn.promo.sdk.prompt.AdSourceType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/* ************************************************
 * Contains information of a prompt (url, title, subtitle, tag)
 * *************************************************/
public final class IconInfo
{
    private String url;
    private String title;
    private String tag;
    private String subtitle;
    private AdController owner;
    private AdSourceType source;

    public IconInfo(AdController owner)
    {
        title = "";
        tag = "";
        subtitle = "";
        url = "";
        source = AdSourceType.assets;
        this.owner = owner;
    }

    public IconInfo(String line, AdController owner)
    {
        title = "";
        tag = "";
        subtitle = "";
        url = "";
        source = AdSourceType.assets;
        this.owner = null;
        // The line must match the decoded pattern before any field is set; on mismatch
        // IllegalArgumentException is thrown and owner stays null.
        if (!line.matches(StringDecoder.decode(7028, ".*,", 7009, 7008, ".*,", 8001, 8002, 8631, 7008, "=.*")))
        {
            throw new IllegalArgumentException(StringDecoder.decode(7010, 7011, "!"));
        }
        this.owner = owner;
        // Each field is the text after '=' in its comma part. Subtitle uses the last '=' in the
        // second part, so "t=Hi=Sub" gives title "Hi=Sub" and subtitle "Sub"; with a single '='
        // both are equal.
        String parts[] = line.split(",");
        url = parts[0].substring(parts[0].indexOf("=") + 1);
        title = parts[1].substring(parts[1].indexOf("=") + 1);
        subtitle = parts[1].substring(parts[1].lastIndexOf("=") + 1);
        tag = parts[2].substring(parts[2].indexOf("=") + 1);
    }

    public IconInfo(String url, String title, String tag, AdSourceType source, AdController owner)
    {
        subtitle = "";
        this.url = url;
        this.title = title;
        this.tag = tag;
        this.source = source;
        this.owner = owner;
    }

    // lower-cased file name at the end of the url
    private String fileName()
    {
        // E.g. "a/b/Icon.PNG" gives "icon.png"; a url with no '/' is used whole.
        return url.substring(url.lastIndexOf("/") + 1, url.length()).toLowerCase();
    }

    public final AdController getOwner()
    {
        return owner;
    }

    public final String toString()
    {
        return getClass().getName() + url + title + tag + subtitle;
    }

    /**
     * Any object whose toString matches counts as equal, since only the concatenated text is
     * compared.
     */
    public final boolean equals(Object obj)
    {
        return obj != null && toString().equals(obj.toString());
    }

    public final Drawable getDrawable()
    {
        BitmapDrawable bitmapdrawable = null;
        if (source == AdSourceType.assets)
        {
            // For asset entries the url is used as the asset path.
            bitmapdrawable = owner.getLoader().loadAssetDrawable(url);
        } else
        {
            // The file name is appended directly to getCachePath().
            File file = new File(owner.getCachePath() + fileName());
            if (file.exists())
            {
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), null);
                if (bitmap != null)
                {
                    bitmapdrawable = new BitmapDrawable(bitmap);
                } else
                {
                    // An undecodable file is deleted, so the next downloadIcon sees no file and
                    // fetches it again.
                    file.delete();
                    bitmapdrawable = null;
                }
            }
        }
        return bitmapdrawable;
    }

    public final void downloadIcon()
    {
        InputStream inputstream = null;
        File file = new File(owner.getCachePath() + fileName());
        // An existing cache file is never refetched.
        if (!file.exists())
        {
            OutputStream outputstream = null;
            HttpURLConnection httpurlconnection = null;
            try
            {
                httpurlconnection = (HttpURLConnection) new URL(url).openConnection();
                inputstream = httpurlconnection.getInputStream();
                outputstream = new FileOutputStream(file);
                FileUtils.copyStream(inputstream, outputstream);
                inputstream.close();
                outputstream.close();
                httpurlconnection.disconnect();
            }
            catch (Exception exception)
            {
                // On failure whatever was opened is closed. The created file counts as existing
                // afterwards, so it is not fetched again unless getDrawable deletes it as
                // undecodable.
                try
                {
                    if (inputstream != null)
                        inputstream.close();
                    if (outputstream != null)
                        outputstream.close();
                    if (httpurlconnection != null)
                        httpurlconnection.disconnect();
                }
                catch (Exception exception1)
                {
                    exception1.printStackTrace();
                }
            }
        }
    }

    public final boolean isCached()
    {
        // getDrawable follows source, so for asset entries the last check loads the asset, not the
        // cache file.
        return !url.equals("") && (new File(owner.getCachePath() + fileName())).exists() && getDrawable() != null;
    }

    public final void setSource(AdSourceType source)
    {
        this.source = source;
    }

    public final void setUrl(String url)
    {
        this.url = url;
    }

    public final void setTitle(String title)
    {
        this.title = title;
    }

    public final String getUrl()
    {
        return url;
    }

    public final String getTitle()
    {
        return title;
    }

    public final String getTag()
    {
        return tag;
    }

    public final void setTag(String tag)
    {
        this.tag = tag;
    }

    public final String getSubtitle()
    {
        return subtitle;
    }

    public final void setSubtitle(String subtitle)
    {
        this.subtitle = subtitle;
    }
}
