package esn.uystvkuf.rpvkmpUel.config;

import java.util.HashMap;
import java.util.Map;

/**
 * Joins its arguments: a String stands as it is, an int code stands for
 * the fragment of the table below.
 */
public final class StringDecoder
{
	private static final Map<Integer, String> table = new HashMap<Integer, String>();

	static
	{
		String[] codes = {
			"4001", "fullAd", "4002", "config", "4003", "prompt", "4007", "res",
			"7001", "srv", "7002", "link", "7003", "url", "7004", "pic", "7005", "src",
			"7006", "bg", "7007", "png", "7008", "url", "7009", "market", "7010", "invalid",
			"7011", "_icon", "7012", "properties", "7013", "head", "7014", "channel",
			"7015", "class", "7016", "default", "7017", "ad", "7018", "type", "7019", "cached",
			"7020", "data", "7022", "appid", "7023", "promo", "7026", "list", "7027", "ad",
			"7028", "icon", "7032", "otify", "7034", "ion", "7037", "lish", "7038", "http://",
			"7039", "api", "7040", "s", "7041", "p", "7042", "lo", "7043", "click",
			"7044", "time", "7045", "is", "7046", "con", "7047", "title", "7048", "notify",
			"7049", "sound", "7050", "vibrate", "7051", "bgcolor", "7052", "con",
			"7054", "show", "7055", "stall",
			"8001", "a", "8002", "b", "8003", "c", "8004", "d", "8005", "e", "8006", "f",
			"8007", "g", "8008", "h", "8009", "i", "8010", "j", "8013", "l", "8021", "p",
			"8083", "x", "8111", "m", "8163", "r", "8181", "v", "8283", "y", "8292", "w",
			"8321", "_", "8332", "t", "8403", "o", "8444", ".", "8631", "s", "8702", "q",
			"8777", "/", "8902", "n", "8913", "u", "8983", "z", "8984", "P", "8985", "T",
			"8986", "A", "8991", "D", "8992", "O", "8993", "K", "8996", "I" };
		for ( int i = 0; i < codes.length; i += 2 )
		{
			table.put( Integer.valueOf( codes[i] ), codes[i + 1] );
		}
	}

	public static String decode( Object... parts )
	{
		StringBuilder sb = new StringBuilder();
		for ( Object part : parts )
		{
			sb.append( part instanceof Integer ? table.get( part ) : part );
		}
		return sb.toString();
	}
}
