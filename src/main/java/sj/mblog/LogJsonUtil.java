/*
 * Reformats strings for logging. formatJson adds line breaks and tab indentation to compact JSON,
 * and decodeUnicode replaces backslash escapes with their characters. formatJson reads one
 * character at a time and keeps only the previous one, with no real JSON parsing.
 */
package sj.mblog;

public class LogJsonUtil {
    public static String formatJson(String jsonStr) {
        // Null or empty input returns an empty string and throws no exception.
        if (null == jsonStr || "".equals(jsonStr)) return "";
        StringBuilder sb = new StringBuilder();
        char last = '\0';
        char current = '\0';
        int indent = 0;
        for (int i = 0; i < jsonStr.length(); i++) {
            // last holds the previous character so that the comma case can tell an escaped comma
            // from a separator.
            last = current;
            current = jsonStr.charAt(i);
            switch (current) {
                case '{':
                case '[':
                    sb.append(current);
                    sb.append('\n');
                    // Opening a container raises the depth, so its contents start on a new line
                    // one tab deeper. For {"a":1} the output is {, newline, tab, "a":1, newline,
                    // }.
                    indent++;
                    addIndentBlank(sb, indent);
                    break;
                case '}':
                case ']':
                    sb.append('\n');
                    // Depth drops before indenting so that the closing bracket lines up with the
                    // line that opened it. An unmatched closer pushes indent below zero, and there
                    // addIndentBlank writes no tabs.
                    indent--;
                    addIndentBlank(sb, indent);
                    sb.append(current);
                    break;
                case ',':
                    sb.append(current);
                    // A comma right after a backslash stays on the current line, while every other
                    // comma ends the line.
                    if (last != '\\') {
                        sb.append('\n');
                        addIndentBlank(sb, indent);
                    }
                    break;
                default:
                    sb.append(current);
            }
        }

        return sb.toString();
    }

    private static void addIndentBlank(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append('\t');
        }
    }

    // Decodes Java-style escapes (unicode, tab, CR, LF, form feed) in the string.
    public static String decodeUnicode(String dataStr) {
        int length = dataStr.length();
        StringBuffer buffer = new StringBuffer(length);
        int i = 0;
        while (i < length) {
            char current = dataStr.charAt(i++);
            // A backslash at the end is kept. An unfinished \\u escape gives its characters
            // without the backslash, as other unknown escapes do.
            if (current == '\\' && i < length) {
                char escaped = dataStr.charAt(i++);
                if (escaped == 'u' && i + 4 <= length) {
                    int value = 0;
                    for (int digit = 0; digit < 4; digit++) {
                        char hex = dataStr.charAt(i++);
                        if (hex >= '0' && hex <= '9') {
                            value = (value << 4) + hex - '0';
                        } else if (hex >= 'A' && hex <= 'F') {
                            value = (value << 4) + 10 + hex - 'A';
                        } else if (hex >= 'a' && hex <= 'f') {
                            value = (value << 4) + 10 + hex - 'a';
                        } else {
                            // Any non-hex character among the four digits throws, even after some
                            // digits were read.
                            throw new IllegalArgumentException("Malformed   \\uxxxx   encoding.");
                        }
                    }
                    buffer.append((char) value);
                    continue;
                }
                if (escaped == 't') {
                    escaped = '\t';
                } else if (escaped == 'r') {
                    escaped = '\r';
                } else if (escaped == 'n') {
                    escaped = '\n';
                } else if (escaped == 'f') {
                    escaped = '\f';
                }
                buffer.append(escaped);
                continue;
            }
            buffer.append(current);
        }
        return buffer.toString();
    }
}
