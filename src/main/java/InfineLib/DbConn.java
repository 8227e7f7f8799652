package InfineLib;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import javax.swing.JOptionPane;

/**
 * The program's connection to SQL Server, opened from the connection fields of InfineLib_2. A
 * failure is shown in a message and leaves connection and stmt null.
 */
public class DbConn {

    public Connection connection;
    public Statement stmt;

    public DbConn() {
        try {
            String url = "jdbc:sqlserver://" + InfineLib_2.localhost + ";databaseName=" + InfineLib_2.DatabaseName;
            connection = DriverManager.getConnection(url, InfineLib_2.DUName, InfineLib_2.DPwd);
            stmt = connection.createStatement();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
    }
}
