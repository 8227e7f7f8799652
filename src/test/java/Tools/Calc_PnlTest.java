/*
 * Opens the calculator from the menu and presses its buttons by label. It checks that operations
 * apply left to right, that dividing by zero is refused with a message, and that the calculator
 * keeps working after that.
 */
package Tools;

import static org.junit.Assert.assertEquals;

import Login.MDIFormTP_Hostel;
import java.awt.Container;
import javax.swing.JButton;
import javax.swing.JTextField;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Calc_PnlTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    /**
     * Each character clicks the button labelled with it, so "12/4+3=" is seven clicks.
     */
    private static void press(Calc_Pnl calc, String keys) throws Exception {
        Ui.edt(() -> {
            for (char k : keys.toCharArray()) {
                Ui.find(calc, JButton.class, String.valueOf(k)).doClick();
            }
            return null;
        });
    }

    @Test
    public void calcItemOpensTheCalculatorWhichWorksLeftToRightAndRefusesDivisionByZero() throws Exception {
        Calc_Pnl calc = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.Calc.doClick();
            return Ui.find((Container) MDIFormTP_Hostel.tabbedPane.getSelectedComponent(), Calc_Pnl.class, null);
        });
        JTextField display = Ui.field(calc, "txt_Display");
        // Left to right: 12 / 4 = 3, then 3 + 3 = 6.
        press(calc, "12/4+3=");
        assertEquals("6", display.getText());
        // C clears first. Then 7 - 9 = -2 and -2 * 2 = -4, where operator precedence would give
        // -11.
        press(calc, "C7-9*2=");
        assertEquals("-4", display.getText());

        press(calc, "5/0");
        // "=" is queued without waiting because it raises the divide-by-zero dialog.
        Ui.later(() -> Ui.find(calc, JButton.class, "=").doClick());
        assertEquals("Cannot divide by zero", Ui.answer("OK"));
        // After the error, 8 + 1 must still give 9.
        press(calc, "8+1=");
        assertEquals("9", display.getText());
    }
}
