/*
 * Keeps a running total and a pending operator. Each operator key first folds the number on the
 * display into the total using the previous operator, and then records itself. So 2 + 3 * 4 =
 * gives 20, not 14: + sets the total to 2, * makes it 5, and = makes it 20. Digit keys build up
 * the display text, and the newNumber flag tells whether the next digit starts a fresh number.
 */
package Tools;

import Global.Global_2;
import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.text.DecimalFormat;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * A pocket calculator: digits, the four operations worked left to right, equals and clear.
 */
public class Calc_Pnl extends JPanel {

    private final JTextField txt_Display = new JTextField("0", 14);
    /**
     * Up to ten decimals are shown and trailing zeros are dropped, so 7 / 2 shows 3.5 and 1 / 3
     * shows 0.3333333333.
     */
    DecimalFormat df = new DecimalFormat("#########0.##########");
    double total = 0;
    String operator = "";
    boolean newNumber = true;

    public Calc_Pnl() {
        setLayout(new BorderLayout(5, 5));
        txt_Display.setEditable(false);
        txt_Display.setHorizontalAlignment(JTextField.RIGHT);
        txt_Display.setFont(new Font("Arial", Font.BOLD, 20));
        add(txt_Display, BorderLayout.NORTH);

        JPanel pnl_Keys = new JPanel(new GridLayout(4, 4, 5, 5));
        pnl_Keys.setBackground(Global_2.light_blue);
        for (String key : new String[]{"7", "8", "9", "/", "4", "5", "6", "*", "1", "2", "3", "-", "C", "0", "=", "+"}) {
            JButton btn = new JButton(key);
            btn.setFont(new Font("Arial", Font.BOLD, 16));
            btn.addActionListener(e -> key_Pressed(key));
            pnl_Keys.add(btn);
        }
        add(pnl_Keys, BorderLayout.CENTER);
    }

    private void key_Pressed(String key) {
        if (key.matches("\\d")) {
            // A lone 0 is replaced rather than extended, so pressing 0 and then 5 shows 5, not 05.
            txt_Display.setText(newNumber || txt_Display.getText().equals("0") ? key : txt_Display.getText() + key);
            newNumber = false;
        } else if (key.equals("C")) {
            clear();
        } else {
            // While newNumber is true, an operator key only replaces the pending operator, so 5 +
            // - 3 = gives 2.
            if (!newNumber && !calculate()) {
                return;
            }
            // Equals clears the operator, so the next calculation takes the displayed value as the
            // new total through the default case.
            operator = key.equals("=") ? "" : key;
            newNumber = true;
        }
    }

    /** Applies the pending operator to the number shown; false after a division by zero. */
    private boolean calculate() {
        double value = Double.parseDouble(txt_Display.getText());
        switch (operator) {
            case "+": total += value; break;
            case "-": total -= value; break;
            case "*": total *= value; break;
            case "/":
                // Division by zero resets everything and returns false, so key_Pressed does not
                // record the key just pressed.
                if (value == 0) {
                    JOptionPane.showMessageDialog(this, "Cannot divide by zero", "Calculator", JOptionPane.ERROR_MESSAGE);
                    clear();
                    return false;
                }
                total /= value;
                break;
            // This case is reached with no pending operator, that is, for the first number or for
            // the first number after =.
            default: total = value;
        }
        txt_Display.setText(df.format(total));
        return true;
    }

    private void clear() {
        total = 0;
        operator = "";
        newNumber = true;
        txt_Display.setText("0");
    }
}
