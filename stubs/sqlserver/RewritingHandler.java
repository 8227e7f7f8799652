// SQL Server stand-in: only used by tests and the README's start commands; the product jar does
// not contain it. Proxy handler around the H2 Connection and its statements: every SQL string given
// to prepareStatement/prepareCall/execute*/addBatch goes through TsqlRewriter first.
package sqlserver;

import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.ResultSet;
import java.sql.Statement;
import java.sql.Timestamp;

class RewritingHandler implements InvocationHandler {

    private final Object target;
    private final String database;
    private final File dir;
    private final Object connectionProxy;

    /** connectionProxy is the wrapped Connection a statement belongs to (null for a Connection). */
    RewritingHandler(Object target, String database, File dir, Object connectionProxy) {
        this.target = target;
        this.database = database;
        this.dir = dir;
        this.connectionProxy = connectionProxy;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        String name = method.getName();
        if (name.equals("equals") && args != null && args.length == 1) {
            return proxy == args[0];
        }
        if (name.equals("getConnection") && connectionProxy != null) {
            return connectionProxy;
        }
        if (args != null && args.length > 0 && args[0] instanceof String
                && (name.startsWith("prepare") || name.startsWith("execute") || name.equals("addBatch"))) {
            args = args.clone();
            args[0] = TsqlRewriter.rewrite((String) args[0], database, dir);
        }
        Object result;
        try {
            result = method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
        Class<?> type = method.getReturnType();
        if (result instanceof ResultSet && type == ResultSet.class) {
            return Proxy.newProxyInstance(RewritingHandler.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                    (p, m, a) -> driverText((ResultSet) result, m, a));
        }
        if (result instanceof Statement && type.isInterface() && Statement.class.isAssignableFrom(type)) {
            Object owner = connectionProxy != null ? connectionProxy : proxy;
            return Proxy.newProxyInstance(RewritingHandler.class.getClassLoader(), new Class<?>[] {type},
                    new RewritingHandler(result, database, dir, owner));
        }
        return result;
    }

    /**
     * getString gives the text the SQL Server driver gives: H2 sums floats as DECFLOAT, whose text
     * is "-1E+2" where SQL Server's float reads "-100.0"; H2's datetime reads
     * "2022-03-31 00:00:00" where SQL Server's reads "2022-03-31 00:00:00.0".
     */
    private static Object driverText(ResultSet rs, Method m, Object[] a) throws Throwable {
        try {
            if (m.getName().equals("getString")) {
                int column = a[0] instanceof Integer ? (Integer) a[0] : rs.findColumn((String) a[0]);
                String type = rs.getMetaData().getColumnTypeName(column);
                if ("DECFLOAT".equals(type)) {
                    double value = rs.getDouble(column);
                    return rs.wasNull() ? null : Double.toString(value);
                }
                if ("TIMESTAMP".equals(type)) {
                    Timestamp value = rs.getTimestamp(column);
                    return value == null ? null : value.toString();
                }
            }
            return m.invoke(rs, a);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
