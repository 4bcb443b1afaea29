/*
 * Builds the Slack message from the settings map and one log event, then posts it and hands back
 * the HTTP status. The encoder turns the event into UTF-8 text, the mention (if set) is prefixed,
 * the settings are renamed into the webhook's JSON fields, and the body is written over one
 * HttpURLConnection.
 */
package meltedor;

import ch.qos.logback.core.encoder.Encoder;
import clojure.lang.AFunction;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * send-to-slack: posts the event, encoded to text and led by the mention when one is set, to the
 * webhook as a JSON object with channel, username, icon_emoji and text; returns the HTTP status.
 */
public final class core$send_to_slack extends AFunction {
    /**
     * The first six are the setters' keys; :emoji is read here but sent under :icon_emoji.
     */
    public static final Keyword const__0 = RT.keyword(null, "emoji");
    public static final Keyword const__1 = RT.keyword(null, "channel");
    public static final Keyword const__2 = RT.keyword(null, "webhook");
    public static final Keyword const__3 = RT.keyword(null, "username");
    public static final Keyword const__4 = RT.keyword(null, "mention");
    public static final Keyword const__5 = RT.keyword(null, "encoder");
    public static final Var const__6 = RT.var("clojure.data.json", "write-str");
    public static final Keyword const__7 = RT.keyword(null, "icon_emoji");
    public static final Keyword const__8 = RT.keyword(null, "text");

    public Object invoke(Object settings, Object event) {
        Object mention = RT.get(settings, const__4);
        // A settings map without :encoder makes this cast null and the encode call throw a
        // NullPointerException.
        String text = new String(((Encoder) RT.get(settings, const__5)).encode(event), StandardCharsets.UTF_8);
        // Mention "@here" and text "INFO first" give "@here INFO first"; with no mention the text
        // goes out unchanged.
        if (mention != null) {
            text = mention + " " + text;
        }
        // Missing :channel, :username or :emoji values are written as JSON null rather than
        // dropped.
        String json = (String) ((IFn) const__6.getRawRoot()).invoke(RT.map(const__1, RT.get(settings, const__1),
                const__3, RT.get(settings, const__3), const__7, RT.get(settings, const__0), const__8, text));
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL((String) RT.get(settings, const__2)).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            // The stream is closed before the response is read, finishing the request body.
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // Error statuses such as 404 come back as a number, not an exception.
            return conn.getResponseCode();
        } catch (IOException e) {
            // Rethrows the IOException itself (e.g. a refused connection) without wrapping or
            // declaring it.
            throw Util.sneakyThrow(e);
        }
    }
}
