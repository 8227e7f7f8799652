/*
 * Drives the crop screen from start to finish. The test writes a 120 by 90 picture with one red
 * pixel and opens the screen from the main window's menu. It loads the picture through the
 * screen's Open file chooser, drags a rectangle with synthetic mouse events on the image panel,
 * and saves through the Save chooser. It then checks the size and first pixel of the written file;
 * a new database folder is set up once before the class's tests run.
 */
package Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import Login.MDIFormTP_Hostel;
import java.awt.Color;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class CropImageTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    /** Presses the button, then picks the file in the file chooser it opens. */
    private static void choose(CropImage crop, String button, File file) throws Exception {
        // later is used instead of edt because the button opens a modal chooser, and an edt call
        // would not return until that dialog closed.
        Ui.later(() -> Ui.find(crop, JButton.class, button).doClick());
        // Waits up to 15 seconds for the first showing JDialog and takes the first JFileChooser
        // found inside it.
        JFileChooser chooser = Ui.find(Ui.dialog(JDialog.class), JFileChooser.class, null);
        Ui.edt(() -> {
            // Selecting and approving on the event thread closes the chooser as if a user had
            // picked the file, so the screen's code after the chooser goes on with it.
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    @Test
    public void cropItemOpensAnImageAndTheDraggedRectangleIsSavedAtItsSize() throws Exception {
        File dir = Files.createTempDirectory("crop").toFile();
        BufferedImage picture = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        // The single red pixel sits at the drag's press point, so it must come out as the top-left
        // pixel of the cropped file.
        picture.setRGB(30, 20, Color.RED.getRGB());
        File in = new File(dir, "picture.png");
        ImageIO.write(picture, "png", in);

        CropImage crop = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.JMI_CropImg.doClick();
            return Ui.find((Container) MDIFormTP_Hostel.tabbedPane.getSelectedComponent(), CropImage.class, null);
        });
        choose(crop, "Open", in);
        JPanel image = Ui.field(crop, "pnl_Image");
        Ui.edt(() -> {
            image.dispatchEvent(new MouseEvent(image, MouseEvent.MOUSE_PRESSED, 0, MouseEvent.BUTTON1_DOWN_MASK, 30, 20, 1, false, MouseEvent.BUTTON1));
            // The drag first reaches (60, 50) and then moves back to (70, 45). The expected 40 by
            // 25 is 70 - 30 by 45 - 20, so only the last position may set the rectangle, and the
            // checks hold only while panel coordinates equal image pixels.
            image.dispatchEvent(new MouseEvent(image, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 60, 50, 0, false));
            image.dispatchEvent(new MouseEvent(image, MouseEvent.MOUSE_DRAGGED, 0, MouseEvent.BUTTON1_DOWN_MASK, 70, 45, 0, false));
            image.dispatchEvent(new MouseEvent(image, MouseEvent.MOUSE_RELEASED, 0, 0, 70, 45, 1, false, MouseEvent.BUTTON1));
            return null;
        });
        File out = new File(dir, "part.png");
        choose(crop, "Save", out);
        // Presses OK on the message that follows the save, whose text must begin with "Saved to".
        assertTrue(Ui.answer("OK").startsWith("Saved to"));

        BufferedImage part = ImageIO.read(out);
        assertEquals(40, part.getWidth());
        assertEquals(25, part.getHeight());
        assertEquals(Color.RED.getRGB(), part.getRGB(0, 0));
    }
}
