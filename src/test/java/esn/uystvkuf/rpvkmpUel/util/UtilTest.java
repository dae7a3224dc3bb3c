package esn.uystvkuf.rpvkmpUel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.util.Base64;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private static String encrypt(String key, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes())));
        return Base64.encodeToString(cipher.doFinal(text.getBytes()), Base64.DEFAULT);
    }

    @Test
    public void desDecryptsWhatWasEncryptedWithTheSameKey() throws Exception {
        String secret = encrypt("seed1234", "uid=42");
        assertEquals("uid=42", DesBase64Codec.desDecrypt("seed1234", secret));
        assertNull(DesBase64Codec.desDecrypt("seed1234", null));
        try {
            DesBase64Codec.desDecrypt("other567", secret);
            fail("a wrong key must not decrypt");
        } catch (Exception expected) {
        }
        assertTrue(DesBase64Codec.isValidBase64(secret.getBytes()));
        assertTrue(DesBase64Codec.isValidBase64("QUJ D\nRA==".getBytes()));
        assertFalse(DesBase64Codec.isValidBase64("QUJ$".getBytes()));
    }

    @Test
    public void utilsHelpers() throws Exception {
        JSONObject json = new JSONObject("{\"a\":\"x\",\"e\":\"\",\"n\":null}");
        assertEquals("x", Utils.optString(json, "a", "d"));
        assertEquals("d", Utils.optString(json, "e", "d"));
        assertEquals("d", Utils.optString(null, "a", "d"));
        assertTrue(Utils.hasAllKeys(json, "a", "e"));
        assertFalse(Utils.hasAllKeys(json, "a", "n"));
        assertFalse(Utils.hasAllKeys(null, "a"));
        assertEquals(0xff102030, Utils.parseHex("ff102030"));
        assertEquals(0, Utils.parseHex("102030"));
        assertEquals(12, Utils.parseIntSafe("12"));
        assertEquals(0, Utils.parseIntSafe("x"));
        assertTrue(Utils.isNotDefault("5"));
        assertFalse(Utils.isNotDefault("-1"));
        assertFalse(Utils.isNotDefault(null));
        assertTrue(Utils.equalsAny(null));
        assertTrue(Utils.equalsAny("b", "a", "b"));
        assertFalse(Utils.equalsAny("c", "a", "b"));
        assertTrue(Utils.intersects(new String[] {"a", "b"}, "c", "b"));
        assertFalse(Utils.intersects(null, "a"));
        assertNull(Utils.parseJson("{bad"));
        assertEquals("x", Utils.toProperties(json).getProperty("a"));
        Map<String, String> params = new LinkedHashMap<String, String>();
        params.put("k", "a b");
        params.put("q", "&");
        assertEquals("k=a+b&q=%26", Utils.buildQuery(params, "UTF-8").toString());
        assertEquals(3, Utils.parseIntArray("1", "2", "3")[2]);
        assertEquals(android.R.drawable.ic_menu_add, Utils.getIconRes(5));
        assertEquals("102", Utils.formatDuration(0L, 3600000L + 2000L));
        Calendar past = Calendar.getInstance();
        past.add(Calendar.DAY_OF_MONTH, -40);
        assertEquals(40, Utils.daysBetween(past.getTimeInMillis()));
        assertEquals(0, Utils.daysBetween(System.currentTimeMillis()));
    }

    @Test
    public void httpClientGetsAndPostsThroughTheStandInServer() throws Exception {
        File root = folder.newFolder();
        new File(root, "res").mkdirs();
        Files.write(new File(root, "res/ad").toPath(), "{\"ad_type\":\"2\"}".getBytes());
        StandInServer server = new StandInServer(root, 18080);
        try {
            assertEquals("{\"ad_type\":\"2\"}", HttpClient.get("http://adsrv.promo.example/res/ad?data&group=2"));
            assertNull(HttpClient.get("http://adsrv.promo.example/missing"));
            Map<String, String> params = new LinkedHashMap<String, String>();
            params.put("group", "2");
            assertEquals("ok", HttpClient.post(params, "UTF-8", "http://adsrv.promo.example/joyad/link2_click"));
            assertEquals("[/joyad/link2_click group=2]", server.posts.toString());
        } finally {
            server.stop();
        }
    }
}
