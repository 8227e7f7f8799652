package support;

import Global.Global_2;
import InfineLib.InfineLib_2;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helpers: a fresh stand-in database, running on the event thread, answering the dialog that
 * shows, reading a screen's fields and the database.
 */
public final class Ui {

    private Ui() {
    }

    /** Points the stand-in at a new empty folder and the program at its default database. */
    public static File freshDatabase() throws Exception {
        File dir = Files.createTempDirectory("standin").toFile();
        System.setProperty("sqlserver.standin.dir", dir.getPath());
        Global_2.DatabaseName = InfineLib_2.DatabaseName = "InFine_Hostel";
        Global_2.localhost = InfineLib_2.localhost = "localhost";
        return dir;
    }

    /** Runs on the event thread and waits for the result. */
    public static <T> T edt(Callable<T> task) throws Exception {
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception ex) {
                error.set(ex);
            }
        });
        if (error.get() != null) {
            throw error.get();
        }
        return result.get();
    }

    /** Runs on the event thread without waiting, for actions that open a modal dialog. */
    public static void later(Runnable task) {
        SwingUtilities.invokeLater(task);
    }

    /** Waits for a showing dialog, presses its button with the given text, and returns the dialog's message. */
    public static String answer(String button) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            String message = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        AbstractButton b = find((JDialog) w, AbstractButton.class, button);
                        if (b != null) {
                            JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
                            String text = pane == null ? ((JDialog) w).getTitle() : String.valueOf(pane.getMessage());
                            b.doClick();
                            return text;
                        }
                    }
                }
                return null;
            });
            if (message != null) {
                return message;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with a button " + button);
    }

    /** Waits for a showing dialog of the given class. */
    public static <T extends Window> T dialog(Class<T> type) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            T found = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing()) {
                        return type.cast(w);
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no showing " + type.getSimpleName());
    }

    /** The first component of the type inside root (a button: with that text). */
    public static <T extends Component> T find(Container root, Class<T> type, String text) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && (text == null || !(c instanceof AbstractButton) || text.equals(((AbstractButton) c).getText()))) {
                return type.cast(c);
            }
            if (c instanceof Container) {
                T inner = find((Container) c, type, text);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** A field of a screen, by its name in the source. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) throws Exception {
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return (T) f.get(owner);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name);
    }

    /** The rows of a query against the current database, each cell as text. */
    public static List<List<String>> rows(String sql, Object... params) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost;databaseName=" + Global_2.DatabaseName, "", "");
                PreparedStatement pst = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                pst.setObject(i + 1, params[i]);
            }
            List<List<String>> rows = new ArrayList<>();
            try (ResultSet rs = pst.executeQuery()) {
                while (rs.next()) {
                    List<String> row = new ArrayList<>();
                    for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                        row.add(rs.getString(c));
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
    }

    /** Runs an insert, update or delete against the current database. */
    public static void exec(String sql, Object... params) throws Exception {
        try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost;databaseName=" + Global_2.DatabaseName, "", "");
                PreparedStatement pst = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                pst.setObject(i + 1, params[i]);
            }
            pst.executeUpdate();
        }
    }

    /** Selects a row of the table and clicks it once, as a user picks a row of a list. */
    public static void clickRow(javax.swing.JTable table, int row) throws Exception {
        edt(() -> {
            table.changeSelection(row, 0, false, false);
            java.awt.Rectangle cell = table.getCellRect(row, 0, true);
            table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false));
            return null;
        });
    }

    /** Types the text into a screen's text field, by its name in the source. */
    public static void type(Object screen, String field, String text) throws Exception {
        edt(() -> {
            ((javax.swing.text.JTextComponent) field(screen, field)).setText(text);
            return null;
        });
    }

    /** Presses a screen's button, by its name in the source, and answers the dialog it opens; returns its message. */
    public static String press(Object screen, String button, String answer) throws Exception {
        AbstractButton b = field(screen, button);
        later(b::doClick);
        return answer(answer);
    }
}
