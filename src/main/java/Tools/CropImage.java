/*
 * Loads an image chosen with a file chooser into a panel sized to the image, lets the user drag a
 * red rectangle over it, and writes that part of the image to a chosen file. The image and
 * selection fields are shared by the painting code, the mouse handler and both buttons. Opening a
 * new image clears the selection, and each mouse press starts a new one. Save needs a non-empty
 * selection, and one can only exist once an image is loaded, because dragging sets it only when an
 * image is present.
 */
package Tools;

import Global.Global_2;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * Opens an image file; a rectangle dragged over the image is saved as an image file of its own.
 */
public class CropImage extends JPanel {

    private final JButton btnOpen = new JButton("Open");
    private final JButton btnSave = new JButton("Save");
    private BufferedImage image;
    /**
     * This is in panel coordinates clipped to the image, so it can be passed straight to
     * getSubimage; null means nothing is selected.
     */
    private Rectangle selection;
    /**
     * These hold the corner where the current drag began, in panel coordinates.
     */
    private int startX, startY;

    private final JPanel pnl_Image = new JPanel() {
        @Override
        protected void paintComponent(Graphics g) {
            super.paintComponent(g);
            if (image != null) {
                // The image is drawn at 0,0 without scaling, so each mouse position equals the
                // image pixel under it.
                g.drawImage(image, 0, 0, null);
            }
            if (selection != null) {
                g.setColor(Color.RED);
                g.drawRect(selection.x, selection.y, selection.width, selection.height);
            }
        }
    };

    public CropImage() {
        setLayout(new BorderLayout(5, 5));
        JPanel pnl_Buttons = new JPanel();
        pnl_Buttons.setBackground(Global_2.light_blue);
        pnl_Buttons.add(btnOpen);
        pnl_Buttons.add(btnSave);
        add(pnl_Buttons, BorderLayout.NORTH);
        JScrollPane scroll = new JScrollPane(pnl_Image);
        // The scroll pane keeps a fixed view size while the inner panel takes the image's full
        // size, so large images scroll instead of being cut off.
        scroll.setPreferredSize(new Dimension(800, 500));
        add(scroll, BorderLayout.CENTER);

        btnOpen.addActionListener(e -> open_Image());
        btnSave.addActionListener(e -> save_Crop());
        MouseAdapter drag = new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent e) {
                startX = e.getX();
                startY = e.getY();
                selection = null;
                pnl_Image.repaint();
            }

            @Override
            public void mouseDragged(MouseEvent e) {
                if (image == null) {
                    return;
                }
                // Using min and abs gives the same rectangle whichever way the user drags. For
                // example, dragging from 100,80 to 40,20 gives x 40, y 20, width 60 and height 60.
                Rectangle r = new Rectangle(Math.min(startX, e.getX()), Math.min(startY, e.getY()),
                        Math.abs(e.getX() - startX), Math.abs(e.getY() - startY));
                // Clipping to the image bounds stops the rectangle at the image edge. A drag
                // entirely outside the image yields an empty rectangle, which save rejects.
                selection = r.intersection(new Rectangle(0, 0, image.getWidth(), image.getHeight()));
                pnl_Image.repaint();
            }
        };
        pnl_Image.addMouseListener(drag);
        pnl_Image.addMouseMotionListener(drag);
    }

    private void open_Image() {
        try {
            JFileChooser fc = new JFileChooser();
            // Only suffixes that the installed ImageIO readers accept are offered in the filter.
            fc.setFileFilter(new FileNameExtensionFilter("Images", ImageIO.getReaderFileSuffixes()));
            if (fc.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            BufferedImage img = ImageIO.read(fc.getSelectedFile());
            // ImageIO.read returns null, rather than throwing, when no reader understands the
            // file; the previous image then stays.
            if (img == null) {
                JOptionPane.showMessageDialog(this, "Not an image file");
                return;
            }
            image = img;
            selection = null;
            // Sizing the panel to the image makes the scroll pane show scroll bars, and revalidate
            // applies the new size.
            pnl_Image.setPreferredSize(new Dimension(image.getWidth(), image.getHeight()));
            pnl_Image.revalidate();
            pnl_Image.repaint();
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    private void save_Crop() {
        try {
            if (selection == null || selection.isEmpty()) {
                JOptionPane.showMessageDialog(this, "Open an image and drag a rectangle over it");
                return;
            }
            JFileChooser fc = new JFileChooser();
            if (fc.showSaveDialog(this) != JFileChooser.APPROVE_OPTION) {
                return;
            }
            File file = fc.getSelectedFile();
            String name = file.getName();
            // The text after the last dot is used as the ImageIO format name, so shot.jpg is
            // written as JPEG. With no dot, PNG is used and .png is added to the file name.
            String format = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "png";
            if (!name.contains(".")) {
                file = new File(file.getPath() + ".png");
            }
            BufferedImage part = image.getSubimage(selection.x, selection.y, selection.width, selection.height);
            // ImageIO.write returns false when no writer handles the format name, for example for
            // a file named crop.xyz.
            if (ImageIO.write(part, format, file)) {
                JOptionPane.showMessageDialog(this, "Saved to " + file.getPath());
            } else {
                JOptionPane.showMessageDialog(this, "Cannot write a " + format + " file");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }
}
