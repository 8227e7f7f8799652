/*
 * Pressing Enter in the field converts the amount to words and appends "Rupees Only". Input that
 * Integer.parseInt rejects, such as 12.50, text or an empty field, shows a prompt for a whole
 * number instead.
 */
package Tools;

import InfineLib.numberToWord;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Currency conversion: an amount typed in the field is shown in words.
 */
public class ConvertionNumberToWord_From_Item extends JPanel {

    private final JTextField txt_Amount = new JTextField(12);
    private final JLabel lbl_Words = new JLabel(" ");

    public ConvertionNumberToWord_From_Item() {
        add(new JLabel("Amount"));
        add(txt_Amount);
        add(lbl_Words);
        txt_Amount.addActionListener(e -> {
            try {
                lbl_Words.setText(new numberToWord().convert(Integer.parseInt(txt_Amount.getText().trim())) + " Rupees Only");
            } catch (NumberFormatException ex) {
                lbl_Words.setText("Enter a whole number");
            }
        });
    }
}
