/*
 * Draws a button as an oval. The content area is left unfilled, so paintComponent fills an oval in
 * the background colour under the label and paintBorder outlines it in the foreground colour, at a
 * preferred 17 by 17 pixels.
 */
package InfineLib;

import java.awt.Dimension;
import java.awt.Graphics;
import javax.swing.JButton;

/**
 * A small round button, as the close button of a tab.
 */
public class RoundButton extends JButton {

    public RoundButton(String label) {
        super(label);
        setContentAreaFilled(false);
        setFocusPainted(false);
        setPreferredSize(new Dimension(17, 17));
    }

    @Override
    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillOval(0, 0, getWidth() - 1, getHeight() - 1);
        super.paintComponent(g);
    }

    @Override
    protected void paintBorder(Graphics g) {
        g.setColor(getForeground());
        g.drawOval(0, 0, getWidth() - 1, getHeight() - 1);
    }
}
