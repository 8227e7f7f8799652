package Print;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Global.Global_2;
import java.awt.Color;
import java.awt.Composite;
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
import java.awt.image.BufferedImage;
import java.awt.image.BufferedImageOp;
import java.awt.image.ImageObserver;
import java.awt.image.RenderedImage;
import java.awt.image.renderable.RenderableImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.ByteArrayOutputStream;
import java.text.AttributedCharacterIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class DepositGoldLoanPrintTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
        Ui.exec("INSERT INTO Registration (Name, RegNo, Mobile, Address1, CompanyId) VALUES ('Anil Kumar', 'R-7', '9847012345', 'Rose Villa Kochi', 1)");
        Ui.exec("INSERT INTO FixedDeposit (AccountNo, CustomerId, AccountType, Scheme, Tenure, Interest, DepositAmount, MaturityAmount,"
                + " ActualStartDate, MaturityDate, Nominee, Nominee_Relation, Nominee_DOB)"
                + " VALUES ('1', 1, 'Single', 'FD Regular', '12', '7.5', '50000.00', '53750.00', '01-04-2026', '01-04-2027', 'Latha', 'Wife', '12-05-1980')");
        Ui.exec("INSERT INTO GoldLoan (GLNo, CustomerId, GLDate, DueDate, LoanType, Scheme, Tenure, EMIInterest, LoanAmount, MaxValue, UserId,"
                + " Cust_Image, Gold_Image) VALUES ('1', 1, '02-04-2026', '02-04-2027', 'Gold', 'GL Gold', '12', '9.5', '60000', '90000', 1, ?, ?)",
                png(Color.RED), png(Color.YELLOW));
        Ui.exec("INSERT INTO GoldLoan_Ornaments (GoldLoanNo, SlNo, Ornament, Nos, GrossWt, NetWt) VALUES ('1', 1, 'Chain', '1', '12.500', '12.000')");
        Ui.exec("INSERT INTO GoldLoan_Ornaments (GoldLoanNo, SlNo, Ornament, Nos, GrossWt, NetWt) VALUES ('1', 2, 'Ring', '2', '5.250', '5.000')");
        Ui.exec("INSERT INTO GoldLoan_Repayment (VoucherNo, GoldLoanNo, RepaymentDate, Principle, Interest, PayingAmount, UserId)"
                + " VALUES ('1', '1', '05-05-2026', '10000', '450', '10450', 1)");
    }

    @Test
    public void certificateShowsDeposit1() throws Exception {
        Fixed_Deposit_Certificate_A4_Half form = new Fixed_Deposit_Certificate_A4_Half();
        Page page = print(form, form::Autoprint);
        assertShows(page, "Anil Kumar@150,110", "Rose Villa Kochi@150,130", "50000.00@170,190", "53750.00@450,190",
                "1@50,230", "R-7@150,230", "12@250,230", "FD Regular@350,230", "7.5@450,230", "01-04-2026@50,270",
                "01-04-2027@150,270", "Latha@250,270", "Wife@350,270", "12-05-1980@350,285", "Single@450,270");
    }

    @Test
    public void goldLoanFormShowsLoan1WithItsOrnamentsAndPhotos() throws Exception {
        Print_A4_Multiwealth_GoldLoan form = new Print_A4_Multiwealth_GoldLoan();
        Page page = print(form, form::Autoprint);
        assertShows(page, "admin@15,28", "Gold Loan No: 1@20,117", "Amount: 60000@320,117", "Gold Loan Date: 02-04-2026@430,117",
                "Cust ID: R-7@20,135", "Cutsomer Name: Anil Kumar@170,135", "PH: 9847012345@450,135", "Address: Rose Villa Kochi@25,150",
                "Scheme Name: GL Gold@235,385", "Due Date: 02-04-2027@235,421", "Interest Rate: 9.5@235,439", "Market Value: 90000@235,475",
                // the ornaments: sl. no, item, nos, gross under "Gr. wt" (173), net under "Net Wt" (202)
                "1@17,380", "Chain@44,380", "1@144,380", "12.500@173,380", "12.000@202,380",
                "2@17,392", "Ring@44,392", "2@144,392", "5.250@173,392", "5.000@202,392",
                "Gross Wt: 17.750@430,385", "Net Wt: 17.000@430,403", "Gr.Wt: 17.750@20,735", "Net.Wt: 17.000@92,735",
                "Chain@20,761", "12.500@70,761", "1@95,761", "12.000@120,761", "Ring@300,771", "5.250@350,771", "5.000@400,771");
        StringBuilder photos = new StringBuilder();
        for (Object[] image : page.images) {
            photos.append(image[0]).append('=').append(Integer.toHexString(rgb((Image) image[1]))).append(' ');
        }
        assertEquals("400,260=ff0000 500,260=ffff00 160,665=ff0000 230,665=ffff00 450,665=ff0000 520,665=ffff00 ", photos.toString());
    }

    @Test
    public void repaymentSlipShowsRepayment1() throws Exception {
        Print_A4_Half_Multiwealth_GoldLoan_Rpayment form = new Print_A4_Half_Multiwealth_GoldLoan_Rpayment();
        Page page = print(form, form::Autoprint);
        assertShows(page, "admin@15,73", "Vo No : 1@17,98", "DATE : 05-05-2026@160,98", "LOANEE NAME : Anil Kumar@17,120",
                "LOAN TYPE : GL Gold@17,134", "ACCOUNT NO : 1@17,148", "PAID PRINCIPLE : 10000@17,162", "PAID INTEREST : 450@17,176",
                "TOTAL AMOUNT PAID : 10450@17,265", "Vo No : 1@245,98", "LOANEE NAME : Anil Kumar@247,120",
                "TOTAL AMOUNT PAID : 10450@247,190", "PH : 9847012345@440,190");
    }

    static void assertShows(Page page, String... drawn) {
        for (String text : drawn) {
            assertTrue(text + " is not in " + page.drawn, page.drawn.contains(text));
        }
    }

    /** As the form's main: bill 1 and Autoprint (its print dialog closed unprinted), then page 0 drawn. */
    static Page print(Printable form, Runnable autoprint) throws Exception {
        Global_2.BILL_NO = "1";
        Thread main = new Thread(autoprint);
        main.start();
        while (main.isAlive()) {
            // "No print service found." on a machine without a printer, else the print dialog
            Ui.edt(() -> {
                for (Window w : Window.getWindows()) {
                    if (w instanceof JDialog && w.isShowing()) {
                        for (String button : new String[] {"Cancel", "OK"}) {
                            AbstractButton b = Ui.find((JDialog) w, AbstractButton.class, button);
                            if (b != null) {
                                b.doClick();
                                return null;
                            }
                        }
                    }
                }
                return null;
            });
            Thread.sleep(100);
        }
        // The printing system renders a page more than once; the gold loan form draws its
        // weight totals as the render before left them.
        form.print(new Page(), new PageFormat(), 0);
        Page page = new Page();
        assertEquals(Printable.PAGE_EXISTS, form.print(page, new PageFormat(), 0));
        return page;
    }

    static byte[] png(Color color) throws Exception {
        BufferedImage img = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 20, 20);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    static int rgb(Image image) {
        BufferedImage img = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        img.getGraphics().drawImage(new ImageIcon(image).getImage(), 0, 0, null);
        return img.getRGB(0, 0) & 0xffffff;
    }

    /** A page that keeps what is drawn on it: "text@x,y" and "x,y" of each image. */
    static class Page extends Graphics2D {
        static final Graphics2D SCREEN = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
        final List<String> drawn = new ArrayList<>();
        final List<Object[]> images = new ArrayList<>();
        Font font = SCREEN.getFont();
        Color color = Color.BLACK;

        public void drawString(String s, int x, int y) { drawn.add(s + "@" + x + "," + y); }
        public boolean drawImage(Image img, int x, int y, ImageObserver o) { images.add(new Object[] {x + "," + y, img}); return true; }
        public Graphics create() { return this; }
        public Font getFont() { return font; }
        public void setFont(Font f) { font = f; }
        public FontMetrics getFontMetrics(Font f) { return SCREEN.getFontMetrics(f); }
        public Color getColor() { return color; }
        public void setColor(Color c) { color = c; }
        public void drawString(String s, float x, float y) { drawString(s, (int) x, (int) y); }
        public void drawString(AttributedCharacterIterator it, int x, int y) { }
        public void drawString(AttributedCharacterIterator it, float x, float y) { }
        public void drawGlyphVector(GlyphVector gv, float x, float y) { }
        public boolean drawImage(Image img, AffineTransform t, ImageObserver o) { return true; }
        public void drawImage(BufferedImage img, BufferedImageOp op, int x, int y) { }
        public void drawRenderedImage(RenderedImage img, AffineTransform t) { }
        public void drawRenderableImage(RenderableImage img, AffineTransform t) { }
        public boolean drawImage(Image img, int x, int y, int w, int h, ImageObserver o) { return true; }
        public boolean drawImage(Image img, int x, int y, Color c, ImageObserver o) { return true; }
        public boolean drawImage(Image img, int x, int y, int w, int h, Color c, ImageObserver o) { return true; }
        public boolean drawImage(Image img, int a, int b, int c, int d, int e, int f, int g, int h, ImageObserver o) { return true; }
        public boolean drawImage(Image img, int a, int b, int c, int d, int e, int f, int g, int h, Color k, ImageObserver o) { return true; }
        public void draw(Shape s) { }
        public void fill(Shape s) { }
        public boolean hit(Rectangle r, Shape s, boolean onStroke) { return false; }
        public GraphicsConfiguration getDeviceConfiguration() { return SCREEN.getDeviceConfiguration(); }
        public FontRenderContext getFontRenderContext() { return SCREEN.getFontRenderContext(); }
        public void setComposite(Composite c) { }
        public Composite getComposite() { return null; }
        public void setPaint(Paint p) { }
        public Paint getPaint() { return color; }
        public void setStroke(Stroke s) { }
        public Stroke getStroke() { return null; }
        public void setRenderingHint(RenderingHints.Key k, Object v) { }
        public Object getRenderingHint(RenderingHints.Key k) { return null; }
        public void setRenderingHints(Map<?, ?> m) { }
        public void addRenderingHints(Map<?, ?> m) { }
        public RenderingHints getRenderingHints() { return null; }
        public void translate(int x, int y) { }
        public void translate(double x, double y) { }
        public void rotate(double t) { }
        public void rotate(double t, double x, double y) { }
        public void scale(double x, double y) { }
        public void shear(double x, double y) { }
        public void transform(AffineTransform t) { }
        public void setTransform(AffineTransform t) { }
        public AffineTransform getTransform() { return new AffineTransform(); }
        public void setBackground(Color c) { }
        public Color getBackground() { return Color.WHITE; }
        public void clip(Shape s) { }
        public Shape getClip() { return null; }
        public void setClip(Shape s) { }
        public void setClip(int x, int y, int w, int h) { }
        public void clipRect(int x, int y, int w, int h) { }
        public Rectangle getClipBounds() { return null; }
        public void setPaintMode() { }
        public void setXORMode(Color c) { }
        public void copyArea(int x, int y, int w, int h, int dx, int dy) { }
        public void drawLine(int x1, int y1, int x2, int y2) { }
        public void fillRect(int x, int y, int w, int h) { }
        public void clearRect(int x, int y, int w, int h) { }
        public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) { }
        public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) { }
        public void drawOval(int x, int y, int w, int h) { }
        public void fillOval(int x, int y, int w, int h) { }
        public void drawArc(int x, int y, int w, int h, int a, int b) { }
        public void fillArc(int x, int y, int w, int h, int a, int b) { }
        public void drawPolyline(int[] x, int[] y, int n) { }
        public void drawPolygon(int[] x, int[] y, int n) { }
        public void fillPolygon(int[] x, int[] y, int n) { }
        public void dispose() { }
    }
}
