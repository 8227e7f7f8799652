// SQL Server stand-in: only used by tests and the README's start commands; the product jar does
// not contain it. A JDBC driver for jdbc:sqlserver: URLs that hands on to an H2 file database in
// MSSQLServer mode, one per databaseName, in the folder named by -Dsqlserver.standin.dir
// (default: standin-data in the working directory). User and password are ignored.
package sqlserver;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;

public class StandInDriver implements Driver {

    /** System property naming the folder that holds the database files. */
    public static final String DIR_PROPERTY = "sqlserver.standin.dir";

    private static final String PREFIX = "jdbc:sqlserver:";
    private static final String H2_SETTINGS = ";MODE=MSSQLServer;DATABASE_TO_UPPER=FALSE"
            + ";CASE_INSENSITIVE_IDENTIFIERS=TRUE;IGNORECASE=TRUE"
            + ";INIT=CREATE SCHEMA IF NOT EXISTS dbo\\;SET SCHEMA dbo";
    private static final List<String> SYSTEM_DATABASES = List.of("master", "tempdb", "model", "msdb");
    private static final StandInDriver INSTANCE = new StandInDriver();

    static {
        try {
            DriverManager.registerDriver(INSTANCE);
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
        dropOtherSqlServerDrivers();
    }

    /**
     * Deregisters every other driver that takes jdbc:sqlserver: URLs (the real one is on the
     * classpath too), so the stand-in answers. One registered later sits behind the stand-in.
     */
    private static void dropOtherSqlServerDrivers() {
        for (Driver d : Collections.list(DriverManager.getDrivers())) {
            try {
                if (!(d instanceof StandInDriver) && d.acceptsURL(PREFIX + "//localhost")) {
                    DriverManager.deregisterDriver(d);
                }
            } catch (SQLException ignored) {
                // a driver that cannot answer is left alone
            }
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.regionMatches(true, 0, PREFIX, 0, PREFIX.length());
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        dropOtherSqlServerDrivers();
        String db = databaseName(url, info);
        File dir = dataDir();
        Connection h2;
        if (db.isEmpty() || SYSTEM_DATABASES.contains(db.toLowerCase())) {
            // master and the other system databases: a private, empty in-memory database
            db = "master";
            h2 = new org.h2.Driver().connect("jdbc:h2:mem:" + H2_SETTINGS, h2Properties());
        } else {
            synchronized (StandInDriver.class) {
                String existing = existingName(dir, db);
                if (existing != null) {
                    db = existing;
                    h2 = openFile(dir, db);
                } else {
                    h2 = create(dir, db);
                }
            }
        }
        return (Connection) Proxy.newProxyInstance(StandInDriver.class.getClassLoader(),
                new Class<?>[] {Connection.class}, new RewritingHandler(h2, db, dir, null));
    }

    /** The databaseName (or database) property of the URL or of info; "" when absent. */
    private static String databaseName(String url, Properties info) {
        String name = null;
        String[] parts = url.substring(PREFIX.length()).split(";");
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            if (eq > 0) {
                String key = parts[i].substring(0, eq).trim();
                if (key.equalsIgnoreCase("databaseName") || key.equalsIgnoreCase("database")) {
                    name = parts[i].substring(eq + 1);
                }
            }
        }
        if (name == null && info != null) {
            for (String key : info.stringPropertyNames()) {
                if (key.equalsIgnoreCase("databaseName") || key.equalsIgnoreCase("database")) {
                    name = info.getProperty(key);
                }
            }
        }
        name = name == null ? "" : name.trim();
        if (name.startsWith("{") && name.endsWith("}")) {
            name = name.substring(1, name.length() - 1).trim();
        }
        return name;
    }

    static File dataDir() {
        return new File(System.getProperty(DIR_PROPERTY, "standin-data")).getAbsoluteFile();
    }

    /** Base names of the database files in dir, sorted ignoring case. */
    static List<String> databaseNames(File dir) {
        List<String> names = new ArrayList<>();
        String[] files = dir.list();
        if (files != null) {
            for (String f : files) {
                if (f.endsWith(".mv.db")) {
                    names.add(f.substring(0, f.length() - ".mv.db".length()));
                }
            }
        }
        names.sort(String.CASE_INSENSITIVE_ORDER);
        return names;
    }

    /** The stored spelling of the database named db (matched ignoring case), or null. */
    static String existingName(File dir, String db) {
        for (String n : databaseNames(dir)) {
            if (n.equalsIgnoreCase(db)) {
                return n;
            }
        }
        return null;
    }

    static Connection openFile(File dir, String db) throws SQLException {
        return new org.h2.Driver().connect(
                "jdbc:h2:file:" + new File(dir, db).getPath() + H2_SETTINGS, h2Properties());
    }

    private static Properties h2Properties() {
        Properties p = new Properties();
        p.setProperty("user", "sa");
        p.setProperty("password", "");
        return p;
    }

    /** Creates the database db in dir by running the classpath resource /schema.sql. */
    private static Connection create(File dir, String db) throws SQLException {
        if (db.startsWith(".") || db.matches(".*[/\\\\;:*?\"<>|].*")) {
            throw new SQLException("Stand-in: unusable database name '" + db + "'");
        }
        String script;
        try (InputStream in = StandInDriver.class.getResourceAsStream("/schema.sql")) {
            if (in == null) {
                throw new SQLException("Stand-in: /schema.sql is not on the classpath, cannot create database '" + db + "'");
            }
            script = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new SQLException("Stand-in: cannot read /schema.sql", e);
        }
        dir.mkdirs();
        Connection h2 = openFile(dir, db);
        int n = 0;
        try (Statement st = h2.createStatement()) {
            for (String sql : TsqlRewriter.splitScript(script)) {
                n++;
                try {
                    st.execute(TsqlRewriter.rewrite(sql, db, dir));
                } catch (SQLException e) {
                    throw new SQLException("Stand-in: schema.sql statement " + n + " failed: "
                            + e.getMessage() + "\n" + sql, e.getSQLState(), e);
                }
            }
        } catch (SQLException e) {
            h2.close();
            new File(dir, db + ".mv.db").delete();
            new File(dir, db + ".trace.db").delete();
            throw e;
        }
        return h2;
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
