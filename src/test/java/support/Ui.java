/*
 * Static helpers that let the tests drive Swing screens and check what they leave behind. Work
 * that touches components runs on the event thread through edt. An action that opens a modal
 * dialog is posted with later, and the dialog is then handled from the test thread by answer,
 * dialog or answerPrint, which poll every 100 ms for up to 15 seconds. Components and private
 * fields are reached through find and field. rows and exec connect to the database named by
 * Global_2.DatabaseName, restored and process read the folder property that freshDatabase sets,
 * and Page records what a print routine draws.
 */
package support;

import Global.Global_2;
import InfineLib.InfineLib_2;
import java.awt.Color;
import java.awt.Component;
import java.awt.Composite;
import java.awt.Container;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsConfiguration;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.Window;
import java.awt.font.FontRenderContext;
import java.awt.font.GlyphVector;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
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
        // The property is set for the whole JVM, so a second call replaces the folder for
        // everything that reads it; process hands it to child JVMs and restored swaps it for a
        // while.
        System.setProperty("sqlserver.standin.dir", dir.getPath());
        // Global_2 and InfineLib_2 get the same database name and host, so screens reading either
        // class see the same values; rows and exec build their URL from Global_2.DatabaseName.
        Global_2.DatabaseName = InfineLib_2.DatabaseName = "InFine_Hostel";
        Global_2.localhost = InfineLib_2.localhost = "localhost";
        return dir;
    }

    /** Runs on the event thread and waits for the result. */
    public static <T> T edt(Callable<T> task) throws Exception {
        // The result and any exception travel out through AtomicReferences, because the Runnable
        // given to invokeAndWait can neither return a value nor throw a checked exception.
        AtomicReference<T> result = new AtomicReference<>();
        AtomicReference<Exception> error = new AtomicReference<>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                result.set(task.call());
            } catch (Exception ex) {
                // A checked or runtime exception is kept and rethrown on the calling thread below,
                // so the test sees the task's own exception. An Error is not caught here; it
                // reaches invokeAndWait, which wraps it in an InvocationTargetException.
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
        // The calling thread goes on at once, so it can then poll for the dialog the task opens,
        // whose modal loop would keep an edt call from returning.
        SwingUtilities.invokeLater(task);
    }

    /** Waits for a showing dialog, presses its button with the given text, and returns the dialog's message. */
    public static String answer(String button) throws Exception {
        // Each poll is a separate edt call with a 100 ms sleep between them, so the dialog can
        // appear while the test thread waits, until 15 seconds have passed.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            String message = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // Windows are checked in Window.getWindows order, and the first showing
                        // dialog with a button of that text wins; other dialogs are skipped and
                        // stay open.
                        AbstractButton b = find((JDialog) w, AbstractButton.class, button);
                        if (b != null) {
                            JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
                            // The text is read before the click: a JOptionPane's message as text,
                            // otherwise the dialog's title. For example, a message "Saved
                            // Successfully" with an OK button gives answer("OK") that text after
                            // OK is pressed.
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
        // Reached only when no matching dialog showed within 15 seconds; the AssertionError fails
        // the test.
        throw new AssertionError("no dialog with a button " + button);
    }

    /** Waits for a showing dialog of the given class. */
    public static <T extends Window> T dialog(Class<T> type) throws Exception {
        // Uses the same 15-second, 100 ms polling as answer, but only returns the first showing
        // window of the class and presses nothing.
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
        // The search is depth-first in getComponents order, testing each child before its own
        // children; root itself is never tested.
        for (Component c : root.getComponents()) {
            // The text filter applies only to AbstractButtons: a non-button of the type matches
            // whatever text is given, and a null text matches any button. For example,
            // find(dialog, AbstractButton.class, "OK") passes over a "Cancel" button, still
            // searching inside it, and gives null if nothing matches.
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
        // Walks from the runtime class up through its superclasses, so a field declared in a
        // parent of the screen is found too. The lowest class declaring the name wins over
        // same-named fields higher up.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                // The unchecked cast is checked only where the caller assigns the result, so a
                // wrong target type fails there with a ClassCastException.
                return (T) f.get(owner);
            } catch (NoSuchFieldException ex) {
                // look in the superclass
            }
        }
        // Thrown after the search has passed Object without finding the name.
        throw new NoSuchFieldException(name);
    }

    /** The rows of a query against the current database, each cell as text. */
    public static List<List<String>> rows(String sql, Object... params) throws Exception {
        // Each call opens a new connection to the database named by Global_2.DatabaseName on
        // localhost with an empty user and password; try-with-resources closes the statement and
        // connection even when the query fails.
        try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost;databaseName=" + Global_2.DatabaseName, "", "");
                PreparedStatement pst = con.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                // JDBC parameters are numbered from 1, so params[0] fills the first question mark.
                pst.setObject(i + 1, params[i]);
            }
            List<List<String>> rows = new ArrayList<>();
            try (ResultSet rs = pst.executeQuery()) {
                while (rs.next()) {
                    List<String> row = new ArrayList<>();
                    for (int c = 1; c <= rs.getMetaData().getColumnCount(); c++) {
                        // getString gives null for SQL NULL, so a row can hold nulls; a query with
                        // no rows gives an empty list.
                        row.add(rs.getString(c));
                    }
                    rows.add(row);
                }
            }
            return rows;
        }
    }

    /** Unzips a backup as the database of a new stand-in folder and gives the first cell of the query there. */
    public static String restored(File backup, String sql) throws Exception {
        File dir = Files.createTempDirectory("restored").toFile();
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(backup.toPath()))) {
            for (ZipEntry e = zip.getNextEntry(); e != null; e = zip.getNextEntry()) {
                // Every entry whose name ends with .mv.db is copied to Restored.mv.db. Files.copy
                // without options throws FileAlreadyExistsException if a second such entry
                // appears, and a backup with no such entry leaves the folder empty.
                if (e.getName().endsWith(".mv.db")) {
                    Files.copy(zip, new File(dir, "Restored.mv.db").toPath());
                }
            }
        }
        // The live folder is kept so it can be put back in finally. It must already be set, for
        // example by freshDatabase, because System.setProperty rejects a null value.
        String live = System.getProperty("sqlserver.standin.dir");
        // The connection is opened while the property names the new folder, under the database
        // name Restored to match the copied file.
        System.setProperty("sqlserver.standin.dir", dir.getPath());
        try (Connection con = DriverManager.getConnection("jdbc:sqlserver://localhost;databaseName=Restored", "", "");
                ResultSet rs = con.createStatement().executeQuery(sql)) {
            // Only the first column of the first row is read; a query with no row gives null.
            return rs.next() ? rs.getString(1) : null;
        } finally {
            // Runs whether the query succeeds or fails, so later helpers use the live folder
            // again.
            System.setProperty("sqlserver.standin.dir", live);
        }
    }

    /** Runs a class's main in a new JVM on the current stand-in folder; gives what it printed, then "exit " and its exit code. */
    public static String process(Class<?> main, String... args) throws Exception {
        // The child uses the same java executable and class path as the tests and gets the current
        // folder as a -D option, so it works on the same database files; args follow the main
        // class name.
        List<String> command = new ArrayList<>(Arrays.asList(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), "-Dsqlserver.standin.dir=" + System.getProperty("sqlserver.standin.dir"), main.getName()));
        command.addAll(Arrays.asList(args));
        File out = File.createTempFile("process", ".txt");
        // Standard error is merged into standard output and both go to a temporary file, so the
        // child never waits on a full pipe.
        Process p = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(out).start();
        // A child still running after 60 seconds is killed and waited for, so exitValue below does
        // not throw; the text then ends with the killed process's exit code.
        if (!p.waitFor(60, TimeUnit.SECONDS)) {
            p.destroyForcibly().waitFor();
        }
        // A main that prints "done" with a newline and exits with 0 gives "done\nexit 0". The
        // bytes are decoded with the platform's default charset.
        return new String(Files.readAllBytes(out.toPath())) + "exit " + p.exitValue();
    }

    /** Runs an insert, update or delete against the current database. */
    public static void exec(String sql, Object... params) throws Exception {
        // Uses the same connection settings as rows; the update count is discarded.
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
            // A JTable changes its selection on mouse press, not on click, so the row is selected
            // directly first; the click then reaches the table's mouse listeners with that row
            // already selected.
            table.changeSelection(row, 0, false, false);
            java.awt.Rectangle cell = table.getCellRect(row, 0, true);
            // The click lands 2 pixels inside the top-left corner of the row's first cell, with
            // click count 1 and no modifiers.
            table.dispatchEvent(new java.awt.event.MouseEvent(table, java.awt.event.MouseEvent.MOUSE_CLICKED,
                    System.currentTimeMillis(), 0, cell.x + 2, cell.y + 2, 1, false));
            return null;
        });
    }

    /** Types the text into a screen's text field, by its name in the source. */
    public static void type(Object screen, String field, String text) throws Exception {
        // The field must be a JTextComponent, and setText replaces its whole text on the event
        // thread.
        edt(() -> {
            ((javax.swing.text.JTextComponent) field(screen, field)).setText(text);
            return null;
        });
    }

    /** Presses a screen's button, by its name in the source, and answers the dialog it opens; returns its message. */
    public static String press(Object screen, String button, String answer) throws Exception {
        // Reading the field by reflection needs no event thread; the click is posted with later
        // because the button opens a modal dialog, which answer then closes.
        AbstractButton b = field(screen, button);
        later(b::doClick);
        return answer(answer);
    }

    /** Closes a print class's print dialog: Cancel when a printer is installed, else OK on "No print service found.". */
    public static String answerPrint() throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            String title = edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        // A dialog counts only if it has no JOptionPane, in which case its Cancel
                        // button is pressed, or if its option pane says exactly "No print service
                        // found.", in which case OK is pressed. Other message dialogs are left
                        // showing.
                        JOptionPane pane = find((JDialog) w, JOptionPane.class, null);
                        boolean noPrinter = pane != null && "No print service found.".equals(String.valueOf(pane.getMessage()));
                        AbstractButton b = find((JDialog) w, AbstractButton.class, noPrinter ? "OK" : "Cancel");
                        if ((noPrinter || pane == null) && b != null) {
                            b.doClick();
                            // Returns the title of the dialog just closed.
                            return ((JDialog) w).getTitle();
                        }
                    }
                }
                return null;
            });
            if (title != null) {
                return title;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no print dialog");
    }

    /**
     * A page for a Printable's print(): draws into an image and records each drawString's text with
     * the point where it lands on the page (after the Graphics' translations).
     */
    public static class Page extends Graphics2D {

        /**
         * Texts in the order drawn, one list shared by this page and every page made from it by
         * create.
         */
        public final List<String> texts;
        /**
         * Runs parallel to texts: points.get(i) is where texts.get(i) landed.
         */
        public final List<Point2D> points;
        public final BufferedImage image;
        /**
         * Every call is handed to this delegate, which draws onto image.
         */
        private final Graphics2D g;

        public Page(int width, int height) {
            // The public constructor makes an RGB image and new lists; the private one lets create
            // share them.
            this(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), null, new ArrayList<>(), new ArrayList<>());
        }

        private Page(BufferedImage image, Graphics2D g, List<String> texts, List<Point2D> points) {
            this.image = image;
            // A null g marks a top-level page, which draws onto the image through a Graphics2D of
            // its own.
            this.g = g != null ? g : image.createGraphics();
            this.texts = texts;
            this.points = points;
        }

        /** Where the first text that starts with prefix was drawn. */
        public Point2D at(String prefix) {
            // Searches in drawing order, so with "Total" drawn before "Total due", at("Total")
            // gives the point of the first.
            for (int i = 0; i < texts.size(); i++) {
                if (texts.get(i).startsWith(prefix)) {
                    return points.get(i);
                }
            }
            throw new AssertionError("not drawn: " + prefix + " in " + texts);
        }

        /**
         * The point is mapped through the transform in force at the call. After translate(36, 72),
         * drawString("Name", 10, 20) records (46, 92), while the text is drawn at (10, 20) in user
         * space.
         */
        @Override public void drawString(String s, float x, float y) { texts.add(s); points.add(g.getTransform().transform(new Point2D.Float(x, y), null)); g.drawString(s, x, y); }
        /**
         * Forwards to the float version, so each int call is recorded exactly once.
         */
        @Override public void drawString(String s, int x, int y) { drawString(s, (float) x, (float) y); }
        /**
         * The copy gets its own delegate from g.create(), with its own transform and clip, but the
         * same image and lists, so text drawn through copies is recorded too.
         */
        @Override public Graphics create() { return new Page(image, (Graphics2D) g.create(), texts, points); }
        @Override public void draw(Shape s) { g.draw(s); }
        @Override public boolean drawImage(Image i, AffineTransform t, ImageObserver o) { return g.drawImage(i, t, o); }
        @Override public void drawImage(BufferedImage i, BufferedImageOp op, int x, int y) { g.drawImage(i, op, x, y); }
        @Override public void drawRenderedImage(RenderedImage i, AffineTransform t) { g.drawRenderedImage(i, t); }
        @Override public void drawRenderableImage(RenderableImage i, AffineTransform t) { g.drawRenderableImage(i, t); }
        /**
         * Text drawn from an AttributedCharacterIterator or a GlyphVector is only drawn, not added
         * to texts and points.
         */
        @Override public void drawString(AttributedCharacterIterator i, int x, int y) { g.drawString(i, x, y); }
        @Override public void drawString(AttributedCharacterIterator i, float x, float y) { g.drawString(i, x, y); }
        @Override public void drawGlyphVector(GlyphVector v, float x, float y) { g.drawGlyphVector(v, x, y); }
        @Override public void fill(Shape s) { g.fill(s); }
        @Override public boolean hit(Rectangle r, Shape s, boolean onStroke) { return g.hit(r, s, onStroke); }
        @Override public GraphicsConfiguration getDeviceConfiguration() { return g.getDeviceConfiguration(); }
        @Override public void setComposite(Composite c) { g.setComposite(c); }
        @Override public void setPaint(Paint p) { g.setPaint(p); }
        @Override public void setStroke(Stroke s) { g.setStroke(s); }
        @Override public void setRenderingHint(RenderingHints.Key k, Object v) { g.setRenderingHint(k, v); }
        @Override public Object getRenderingHint(RenderingHints.Key k) { return g.getRenderingHint(k); }
        @Override public void setRenderingHints(Map<?, ?> h) { g.setRenderingHints(h); }
        @Override public void addRenderingHints(Map<?, ?> h) { g.addRenderingHints(h); }
        @Override public RenderingHints getRenderingHints() { return g.getRenderingHints(); }
        @Override public void translate(int x, int y) { g.translate(x, y); }
        @Override public void translate(double x, double y) { g.translate(x, y); }
        @Override public void rotate(double t) { g.rotate(t); }
        @Override public void rotate(double t, double x, double y) { g.rotate(t, x, y); }
        @Override public void scale(double x, double y) { g.scale(x, y); }
        @Override public void shear(double x, double y) { g.shear(x, y); }
        @Override public void transform(AffineTransform t) { g.transform(t); }
        @Override public void setTransform(AffineTransform t) { g.setTransform(t); }
        @Override public AffineTransform getTransform() { return g.getTransform(); }
        @Override public Paint getPaint() { return g.getPaint(); }
        @Override public Composite getComposite() { return g.getComposite(); }
        @Override public void setBackground(Color c) { g.setBackground(c); }
        @Override public Color getBackground() { return g.getBackground(); }
        @Override public Stroke getStroke() { return g.getStroke(); }
        @Override public void clip(Shape s) { g.clip(s); }
        @Override public FontRenderContext getFontRenderContext() { return g.getFontRenderContext(); }
        @Override public Color getColor() { return g.getColor(); }
        @Override public void setColor(Color c) { g.setColor(c); }
        @Override public void setPaintMode() { g.setPaintMode(); }
        @Override public void setXORMode(Color c) { g.setXORMode(c); }
        @Override public Font getFont() { return g.getFont(); }
        @Override public void setFont(Font f) { g.setFont(f); }
        @Override public FontMetrics getFontMetrics(Font f) { return g.getFontMetrics(f); }
        @Override public Rectangle getClipBounds() { return g.getClipBounds(); }
        @Override public void clipRect(int x, int y, int w, int h) { g.clipRect(x, y, w, h); }
        @Override public void setClip(int x, int y, int w, int h) { g.setClip(x, y, w, h); }
        @Override public Shape getClip() { return g.getClip(); }
        @Override public void setClip(Shape s) { g.setClip(s); }
        @Override public void copyArea(int x, int y, int w, int h, int dx, int dy) { g.copyArea(x, y, w, h, dx, dy); }
        @Override public void drawLine(int x1, int y1, int x2, int y2) { g.drawLine(x1, y1, x2, y2); }
        @Override public void fillRect(int x, int y, int w, int h) { g.fillRect(x, y, w, h); }
        @Override public void clearRect(int x, int y, int w, int h) { g.clearRect(x, y, w, h); }
        @Override public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { g.drawRoundRect(x, y, w, h, aw, ah); }
        @Override public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { g.fillRoundRect(x, y, w, h, aw, ah); }
        @Override public void drawOval(int x, int y, int w, int h) { g.drawOval(x, y, w, h); }
        @Override public void fillOval(int x, int y, int w, int h) { g.fillOval(x, y, w, h); }
        @Override public void drawArc(int x, int y, int w, int h, int s, int a) { g.drawArc(x, y, w, h, s, a); }
        @Override public void fillArc(int x, int y, int w, int h, int s, int a) { g.fillArc(x, y, w, h, s, a); }
        @Override public void drawPolyline(int[] x, int[] y, int n) { g.drawPolyline(x, y, n); }
        @Override public void drawPolygon(int[] x, int[] y, int n) { g.drawPolygon(x, y, n); }
        @Override public void fillPolygon(int[] x, int[] y, int n) { g.fillPolygon(x, y, n); }
        @Override public boolean drawImage(Image i, int x, int y, ImageObserver o) { return g.drawImage(i, x, y, o); }
        @Override public boolean drawImage(Image i, int x, int y, int w, int h, ImageObserver o) { return g.drawImage(i, x, y, w, h, o); }
        @Override public boolean drawImage(Image i, int x, int y, Color c, ImageObserver o) { return g.drawImage(i, x, y, c, o); }
        @Override public boolean drawImage(Image i, int x, int y, int w, int h, Color c, ImageObserver o) { return g.drawImage(i, x, y, w, h, c, o); }
        @Override public boolean drawImage(Image i, int x1, int y1, int x2, int y2, int sx1, int sy1, int sx2, int sy2, ImageObserver o) { return g.drawImage(i, x1, y1, x2, y2, sx1, sy1, sx2, sy2, o); }
        @Override public boolean drawImage(Image i, int x1, int y1, int x2, int y2, int sx1, int sy1, int sx2, int sy2, Color c, ImageObserver o) { return g.drawImage(i, x1, y1, x2, y2, sx1, sy1, sx2, sy2, c, o); }
        /**
         * Disposes only the delegate; the image and the lists stay readable afterwards.
         */
        @Override public void dispose() { g.dispose(); }
    }
}
