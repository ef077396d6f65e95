// Stand-in for the app's PHP backend (see Backend): one parsed request.
package backend;

import cn.synenor.rrwallet.utils.AES;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The fields of a request: the query, a url-encoded form or a multipart form (text parts and
 * files). A text part "rsa" (the newer uploads) holds the AES-encrypted JSON of the text fields;
 * its fields are added as if sent plainly (the older uploads send them plainly).
 */
public class Request {
    private static final Pattern NAME = Pattern.compile("(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");
    private static final Pattern TYPE = Pattern.compile("(?im)^content-type:\\s*(.+?)\\s*$");

    public final Backend backend;
    public final State state;
    public final String controller;
    public final String action;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, Upload> files = new LinkedHashMap<>();

    /** A file part. */
    public static class Upload {
        public final String filename;
        public final String type;
        public final byte[] data;

        Upload(String filename, String type, byte[] data) {
            this.filename = filename;
            this.type = type;
            this.data = data;
        }
    }

    Request(Backend backend, String query, String contentType, byte[] body) {
        this.backend = backend;
        this.state = backend.state();
        readForm(query);
        String type = contentType == null ? "" : contentType.toLowerCase();
        if (type.startsWith("multipart/")) {
            readMultipart(boundary(contentType), body);
        } else if (body.length > 0) {
            readForm(new String(body, StandardCharsets.UTF_8));
        }
        String rsa = params.remove("rsa");
        if (rsa != null) {
            readEncrypted(rsa);
        }
        controller = get("c");
        action = get("a");
    }

    /** The field's value, "" when it was not sent. */
    public String get(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    public boolean has(String name) {
        return !get(name).isEmpty();
    }

    public int getInt(String name, int otherwise) {
        try {
            return Integer.parseInt(get(name).trim());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    /** The field as a decimal number, null when it is not one. */
    public BigDecimal getDecimal(String name) {
        try {
            return new BigDecimal(get(name).trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public Upload file(String name) {
        return files.get(name);
    }

    /**
     * The user of the token field; a session-expired answer for an unknown or empty token. A
     * request without any token field (the older "my" tab's getMoney, businessInfo, anchorInfo)
     * counts as the app's current session: the last token the server accepted.
     */
    public User user() {
        String token = params.containsKey("token") ? get("token") : state.lastToken;
        User user = state.sessions.get(token);
        if (user == null) {
            throw Reply.expired();
        }
        state.lastToken = token;
        return user;
    }

    private void readForm(String text) {
        form(text, params);
    }

    /** Adds the fields of a url-encoded text (a query or a form body) to fields. */
    static Map<String, String> form(String text, Map<String, String> fields) {
        if (text == null) {
            return fields;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(decode(key), decode(value));
        }
        return fields;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }

    private void readEncrypted(String rsa) {
        String json = AES.getInstance().decrypt(rsa);
        if (json == null) {
            return;
        }
        JsonObject object = JsonParser.parseString(json).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
            if (!entry.getValue().isJsonNull()) {
                params.put(entry.getKey(), entry.getValue().isJsonPrimitive()
                        ? entry.getValue().getAsString() : entry.getValue().toString());
            }
        }
    }

    private static String boundary(String contentType) {
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase().startsWith("boundary=")) {
                String value = piece.substring("boundary=".length());
                return value.startsWith("\"") ? value.substring(1, value.length() - 1) : value;
            }
        }
        return "";
    }

    private void readMultipart(String boundary, byte[] body) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 >= body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int next = indexOf(body, delimiter, start);
            int headerEnd = indexOf(body, blank, start);
            if (next < 0 || headerEnd < 0 || headerEnd > next) {
                return;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headerEnd + blank.length, Math.max(headerEnd + blank.length, next - 2));
            Matcher name = NAME.matcher(headers);
            if (name.find()) {
                Matcher filename = FILENAME.matcher(headers);
                if (filename.find()) {
                    Matcher type = TYPE.matcher(headers);
                    files.put(name.group(1), new Upload(filename.group(1), type.find() ? type.group(1) : "", content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            at = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
