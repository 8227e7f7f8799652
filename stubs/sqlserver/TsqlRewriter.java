// SQL Server stand-in: only used by tests and the README's start commands; the product jar does
// not contain it. Rewrites the T-SQL that the program uses and H2 (MSSQLServer mode) lacks:
// CONVERT with a date style, single-quoted column aliases, Sys.Databases and BACKUP DATABASE.
// Everything else is passed on unchanged. Also splits the schema script into statements.
package sqlserver;

import java.io.File;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class TsqlRewriter {

    private static final Pattern BACKUP = Pattern.compile(
            "\\s*BACKUP\\s+DATABASE\\s+(\\[[^\\]]+\\]|\"[^\"]+\"|[^\\s\\[\"]+)\\s+TO\\s+DISK\\s*=\\s*N?'((?:[^']|'')*)'.*",
            Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SYS_DATABASES = Pattern.compile(
            "sys\\s*\\.\\s*databases(?![\\w$#@])", Pattern.CASE_INSENSITIVE);

    private TsqlRewriter() {
    }

    /** sql as H2 runs it; database is the connection's database, dir the stand-in's folder. */
    static String rewrite(String sql, String database, File dir) throws SQLException {
        if (sql == null) {
            return null;
        }
        Matcher backup = BACKUP.matcher(sql);
        if (backup.matches()) {
            return backup(unquote(backup.group(1)), backup.group(2).replace("''", "'"), database, dir);
        }
        return sysDatabases(quotedAliases(convert(sql)), dir);
    }

    /**
     * BACKUP DATABASE name TO DISK = 'path' becomes H2's BACKUP TO 'path' (a zip of the database).
     * For a database other than the connection's own, the backup is made at once through a
     * connection of its own, and a statement that does nothing is returned.
     */
    private static String backup(String name, String path, String database, File dir) throws SQLException {
        String h2Backup = "BACKUP TO '" + path.replace("'", "''") + "'";
        if (name.equalsIgnoreCase(database)) {
            return h2Backup;
        }
        String existing = StandInDriver.existingName(dir, name);
        if (existing == null) {
            throw new SQLException("Database '" + name + "' does not exist.");
        }
        try (Connection other = StandInDriver.openFile(dir, existing); Statement st = other.createStatement()) {
            st.execute(h2Backup);
        }
        return "SET @STANDIN_BACKUP_DONE = 1";
    }

    /**
     * CONVERT(type, expr, style) for the styles 105 (dd-mm-yyyy), 120 (yyyy-mm-dd hh:mi:ss) and
     * 23 (yyyy-mm-dd). To a date or datetime type the text is parsed (105 by PARSEDATETIME, the
     * ISO styles by CAST, which also takes a date value as it is); to a character type the value is
     * cast to a timestamp and formatted. Other forms of CONVERT are left to H2.
     */
    private static String convert(String s) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            int skip = skipQuoted(s, i);
            if (skip > i) {
                out.append(s, i, skip);
                i = skip;
                continue;
            }
            if (wordAt(s, i, "CONVERT")) {
                int open = i + "CONVERT".length();
                while (open < s.length() && Character.isWhitespace(s.charAt(open))) {
                    open++;
                }
                int close = open < s.length() && s.charAt(open) == '(' ? closingParen(s, open) : -1;
                if (close > 0) {
                    List<String> args = splitArgs(s.substring(open + 1, close));
                    String mapped = args.size() == 3
                            ? mapConvert(args.get(0).trim(), convert(args.get(1)).trim(), args.get(2).trim())
                            : null;
                    if (mapped != null) {
                        out.append(mapped);
                        i = close + 1;
                        continue;
                    }
                }
            }
            out.append(s.charAt(i));
            i++;
        }
        return out.toString();
    }

    private static String mapConvert(String type, String expr, String style) {
        String format;
        switch (style) {
            case "105":
                format = "dd-MM-yyyy";
                break;
            case "120":
                format = "yyyy-MM-dd HH:mm:ss";
                break;
            case "23":
                format = "yyyy-MM-dd";
                break;
            default:
                return null;
        }
        String t = type.replace("[", "").replace("]", "").trim().toLowerCase();
        String h2Type;
        if (t.equals("date")) {
            h2Type = "DATE";
        } else if (t.equals("datetime") || t.equals("datetime2") || t.equals("smalldatetime")) {
            h2Type = "TIMESTAMP";
        } else if (t.matches("n?(var)?char\\s*(\\(\\s*\\d+\\s*\\))?")) {
            return "CAST(FORMATDATETIME(CAST(" + expr + " AS TIMESTAMP), '" + format + "') AS " + type + ")";
        } else {
            return null;
        }
        if (style.equals("105")) {
            return "CAST(PARSEDATETIME(" + expr + ", '" + format + "') AS " + h2Type + ")";
        }
        if (style.equals("120") && h2Type.equals("DATE")) {
            return "CAST(CAST(" + expr + " AS TIMESTAMP) AS DATE)";
        }
        return "CAST(" + expr + " AS " + h2Type + ")";
    }

    /** expr AS 'alias' becomes expr AS "alias"; literals elsewhere are left as they are. */
    private static String quotedAliases(String s) {
        StringBuilder out = new StringBuilder();
        int i = 0;
        while (i < s.length()) {
            if (wordAt(s, i, "AS")) {
                int k = i + 2;
                while (k < s.length() && Character.isWhitespace(s.charAt(k))) {
                    k++;
                }
                if (k < s.length() && s.charAt(k) == '\'') {
                    int end = skipQuoted(s, k);
                    String alias = s.substring(k + 1, Math.max(k + 1, end - 1)).replace("''", "'");
                    out.append("AS \"").append(alias.replace("\"", "\"\"")).append('"');
                    i = end;
                    continue;
                }
            }
            int skip = skipQuoted(s, i);
            if (skip > i) {
                out.append(s, i, skip);
                i = skip;
            } else {
                out.append(s.charAt(i));
                i++;
            }
        }
        return out.toString();
    }

    /**
     * Sys.Databases becomes a derived table (name, database_id): master, tempdb, model and msdb as
     * 1 to 4, then the databases in the stand-in's folder from 5 on.
     */
    private static String sysDatabases(String s, File dir) {
        StringBuilder out = new StringBuilder();
        Matcher m = SYS_DATABASES.matcher(s);
        int i = 0;
        while (i < s.length()) {
            int skip = skipQuoted(s, i);
            if (skip > i) {
                out.append(s, i, skip);
                i = skip;
                continue;
            }
            if ((i == 0 || !isNamePart(s.charAt(i - 1)) && s.charAt(i - 1) != '.')
                    && m.region(i, s.length()).lookingAt()) {
                StringBuilder rows = new StringBuilder("('master', 1), ('tempdb', 2), ('model', 3), ('msdb', 4)");
                int id = 5;
                for (String name : StandInDriver.databaseNames(dir)) {
                    rows.append(", ('").append(name.replace("'", "''")).append("', ").append(id++).append(')');
                }
                out.append("(SELECT * FROM (VALUES ").append(rows).append(") AS sys_databases(name, database_id))");
                i = m.end();
                continue;
            }
            out.append(s.charAt(i));
            i++;
        }
        return out.toString();
    }

    /**
     * The schema script as statements: a statement ends with ';' at the end of a line or at a GO
     * line; '--' comments are dropped.
     */
    static List<String> splitScript(String script) {
        List<String> statements = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        for (String line : script.split("\r?\n")) {
            String code = withoutLineComment(line);
            String trimmed = code.trim();
            if (trimmed.equalsIgnoreCase("GO")) {
                addStatement(statements, current);
                continue;
            }
            current.append(code).append('\n');
            if (trimmed.endsWith(";")) {
                addStatement(statements, current);
            }
        }
        addStatement(statements, current);
        return statements;
    }

    private static void addStatement(List<String> statements, StringBuilder current) {
        String s = current.toString().trim();
        while (s.endsWith(";")) {
            s = s.substring(0, s.length() - 1).trim();
        }
        if (!s.isEmpty()) {
            statements.add(s);
        }
        current.setLength(0);
    }

    private static String withoutLineComment(String line) {
        int i = 0;
        while (i < line.length()) {
            if (line.startsWith("--", i)) {
                return line.substring(0, i);
            }
            int skip = skipQuoted(line, i);
            i = skip > i ? skip : i + 1;
        }
        return line;
    }

    /** The index just past the literal, quoted name or comment that starts at i, or i if none does. */
    private static int skipQuoted(String s, int i) {
        char c = s.charAt(i);
        if (c == '\'' || c == '"' || c == '[') {
            char close = c == '[' ? ']' : c;
            int j = i + 1;
            while (j < s.length()) {
                if (s.charAt(j) == close) {
                    if (j + 1 < s.length() && s.charAt(j + 1) == close) {
                        j += 2;
                        continue;
                    }
                    return j + 1;
                }
                j++;
            }
            return s.length();
        }
        if (s.startsWith("--", i)) {
            int end = s.indexOf('\n', i);
            return end < 0 ? s.length() : end;
        }
        if (s.startsWith("/*", i)) {
            int end = s.indexOf("*/", i + 2);
            return end < 0 ? s.length() : end + 2;
        }
        return i;
    }

    /** The index of the ')' that closes the '(' at open, or -1. */
    private static int closingParen(String s, int open) {
        int depth = 0;
        int i = open;
        while (i < s.length()) {
            int skip = skipQuoted(s, i);
            if (skip > i) {
                i = skip;
                continue;
            }
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')' && --depth == 0) {
                return i;
            }
            i++;
        }
        return -1;
    }

    /** The arguments of an argument list, split at its top-level commas. */
    private static List<String> splitArgs(String s) {
        List<String> args = new ArrayList<>();
        int depth = 0;
        int start = 0;
        int i = 0;
        while (i < s.length()) {
            int skip = skipQuoted(s, i);
            if (skip > i) {
                i = skip;
                continue;
            }
            char c = s.charAt(i);
            if (c == '(') {
                depth++;
            } else if (c == ')') {
                depth--;
            } else if (c == ',' && depth == 0) {
                args.add(s.substring(start, i));
                start = i + 1;
            }
            i++;
        }
        args.add(s.substring(start));
        return args;
    }

    private static boolean wordAt(String s, int i, String word) {
        int end = i + word.length();
        return s.regionMatches(true, i, word, 0, word.length())
                && (i == 0 || !isNamePart(s.charAt(i - 1)) && s.charAt(i - 1) != '.')
                && (end == s.length() || !isNamePart(s.charAt(end)));
    }

    private static boolean isNamePart(char c) {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#' || c == '@';
    }

    private static String unquote(String name) {
        if (name.startsWith("[") || name.startsWith("\"")) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }
}
