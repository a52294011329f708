package app.locale;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a comma-separated file one row at a time. A field may be quoted with double quotes, which
 * keeps commas and line breaks inside it; a doubled quote inside quotes stands for one quote.
 * Blank lines are skipped.
 */
public class PropertiesLineReader {
    private final BufferedReader reader;

    public PropertiesLineReader(BufferedReader reader) {
        this.reader = reader;
    }

    /**
     * Returns the fields of the next row, or null at the end of the input.
     */
    public String[] readTokens() throws IOException {
        String line = reader.readLine();
        while (line != null && line.trim().isEmpty()) {
            line = reader.readLine();
        }
        if (line == null) {
            return null;
        }
        List<String> tokens = new ArrayList<>();
        StringBuilder field = new StringBuilder();
        boolean quoted = false;
        while (true) {
            for (int i = 0; i < line.length(); i++) {
                char c = line.charAt(i);
                if (quoted) {
                    if (c == '"') {
                        if (i + 1 < line.length() && line.charAt(i + 1) == '"') {
                            field.append('"');
                            i++;
                        } else {
                            quoted = false;
                        }
                    } else {
                        field.append(c);
                    }
                } else if (c == '"') {
                    quoted = true;
                } else if (c == ',') {
                    tokens.add(field.toString());
                    field.setLength(0);
                } else {
                    field.append(c);
                }
            }
            // An open quote carries the field on to the next line.
            if (!quoted) {
                break;
            }
            line = reader.readLine();
            if (line == null) {
                break;
            }
            field.append('\n');
        }
        tokens.add(field.toString());
        return tokens.toArray(new String[0]);
    }
}
