package esn.uystvkuf.rpvkmpUel.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * HTTP 请求
 *
 */
public final class HttpClient {

    /**
     * GET 请求
     *
     * @param url 地址
     * @return 响应内容, 失败时为 null
     */
    public static String get(final String url) {
        return request(url, null, null);
    }

    /**
     * POST 表单请求
     *
     * @param params 参数
     * @param enc    编码
     * @param url    地址
     * @return 响应内容, 失败时为 null
     */
    public static String post(final Map params, final String enc, final String url) {
        return request(url, Utils.buildQuery(params, enc).toString(), enc);
    }

    private static String request(final String url, final String body, final String enc) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestMethod("POST");
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                final OutputStream os = conn.getOutputStream();
                os.write(body.getBytes(enc));
                os.close();
            }
            final InputStream is = conn.getInputStream();
            final ByteArrayOutputStream bos = new ByteArrayOutputStream();
            FileUtils.copyStream(is, bos);
            is.close();
            return bos.toString("UTF-8");
        } catch (final Exception e) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
