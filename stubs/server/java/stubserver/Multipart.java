// Stand-in for the app's HTTP backend: a small multipart/form-data parser for the upload endpoints (text parts and file parts).
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {
    private static final Pattern NAME = Pattern.compile("(?i)\\bname=\"?([^\";]*)\"?");
    private static final Pattern FILENAME = Pattern.compile("(?i)\\bfilename=\"?([^\";]*)\"?");

    private Multipart() {}

    static void parse(byte[] body, String contentType, Map<String, String> fields, Map<String, Req.Part> files) {
        String boundary = null;
        for (String p : contentType.split(";")) {
            p = p.trim();
            if (p.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.substring(9).replace("\"", "");
        }
        if (boundary == null) return;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start = skipNewline(body, start);
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') end -= 2;
            else if (end >= 1 && body[end - 1] == '\n') end -= 1;
            part(Arrays.copyOfRange(body, start, Math.max(start, end)), fields, files);
            pos = next;
        }
    }

    private static void part(byte[] raw, Map<String, String> fields, Map<String, Req.Part> files) {
        int split = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
        int skip = 4;
        if (split < 0) {
            split = indexOf(raw, "\n\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            skip = 2;
        }
        if (split < 0) return;
        String head = new String(raw, 0, split, StandardCharsets.UTF_8);
        byte[] content = Arrays.copyOfRange(raw, split + skip, raw.length);
        String name = null, filename = null, type = null;
        for (String line : head.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                Matcher m = FILENAME.matcher(line);
                if (m.find()) filename = m.group(1);
                m = NAME.matcher(line.replaceAll("(?i)filename=\"?[^\";]*\"?", ""));
                if (m.find()) name = m.group(1);
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(13).trim();
            }
        }
        if (name == null) return;
        if (filename != null || (type != null && !type.toLowerCase(Locale.ROOT).startsWith("text/plain"))) {
            files.put(name, new Req.Part(name, filename == null ? name : filename, type, content));
        } else {
            fields.put(name, new String(content, StandardCharsets.UTF_8));
        }
    }

    private static int skipNewline(byte[] b, int i) {
        if (i < b.length && b[i] == '\r') i++;
        if (i < b.length && b[i] == '\n') i++;
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
