package esn.uystvkuf.rpvkmpUel.util;

import esn.uystvkuf.rpvkmpUel.config.StringDecoder;

/**
 * 键值类
 *
 */
public final class KeyConstants {
    public static final String keyId = StringDecoder.decode(8902, 8913, 8321, 7017, 8009, 8004);
    public static final String keyTitle = StringDecoder.decode(8902, 8913, 8321, 8332, 8009, 8332, 8013, 8005);
    public static final String keyContent = StringDecoder.decode(8902, 8913, 8321, 7046, 8332, 8005, 8902, 8332, 8631);
    public static final String keyTitleColor = StringDecoder.decode(8902, 8913, 8321, 8902, 7032, 8321, 7047);
    public static final String keyContentColor = StringDecoder.decode(8902, 8913, 8321, 8902, 7032, 8321, 7046, 8332, 8005, 8902, 8332);
    public static final String keyIconUrl = StringDecoder.decode(8902, 8913, 8321, 7003);
    public static final String keyMode = StringDecoder.decode(8902, 8913, 8321, 7048, 7018);
    public static final String keyBackgroundUrl = StringDecoder.decode(8902, 8913, 8321, 8902, 7032, 8321, 7004, 8332, 8913, 8163, 8005);
    public static final String keySound = StringDecoder.decode(8902, 8913, 8321, 7049);
    public static final String keyVibrate = StringDecoder.decode(8902, 8913, 8321, 7050);
    public static final String keyBackgroundColor = StringDecoder.decode(8902, 8913, 8321, 7051);
    public static final String keyBuiltInIcon = StringDecoder.decode(8902, 8913, 8321, 7017, 8321, 8009, 7052);

}
