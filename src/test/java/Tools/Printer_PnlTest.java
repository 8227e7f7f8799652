/*
 * Saves a print setting through the Printer screen, edits it, and checks that the row it leaves in
 * Settings switches the receipt footer. The test picks the third form type, ticks Terms and saves,
 * then edits the same row to two copies and checks that it stays one row. It reads the row back
 * with a join on Formtype and draws the footer once with the row's Terms and Declaration and once
 * with both off. The two drawings are expected to differ in their pixels.
 */
package Tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import Global.Global_2;
import Login.MDIFormTP_Hostel;
import Print.Print_A5_Hostel;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Ui;

public class Printer_PnlTest {

    @BeforeClass
    public static void database() throws Exception {
        Ui.freshDatabase();
    }

    /** The receipt's footer drawn with the given Terms and Declaration switches. */
    private static int[] footer(int terms, int declaration) throws Exception {
        // These are static fields of Global_2, so each call of footer overwrites the switches left
        // by the previous call.
        Global_2.Terms = terms;
        Global_2.Declaration = declaration;
        Print_A5_Hostel print = new Print_A5_Hostel();
        // Website is private, so it is set by reflection; both drawings set it to the same empty
        // text, leaving Terms and Declaration as the only inputs that differ.
        Field website = Print_A5_Hostel.class.getDeclaredField("Website");
        website.setAccessible(true);
        website.set(print, "");
        BufferedImage page = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
        print.footer(page.createGraphics(), new PageFormat());
        // Returns every pixel of the page row by row, 612 per row, so Arrays.equals below compares
        // the two drawings pixel by pixel.
        return page.getRGB(0, 0, 612, 792, null, 0, 612);
    }

    @Test
    public void printerItemSavesTheVoucherSettingsThatGiveTheReceiptPrintItsTermsBox() throws Exception {
        Printer_Pnl pnl = Ui.edt(() -> {
            MDIFormTP_Hostel.main(new String[0]);
            MDIFormTP_Hostel.Printer.doClick();
            return Ui.find((Container) MDIFormTP_Hostel.tabbedPane.getSelectedComponent(), Printer_Pnl.class, null);
        });
        JComboBox<?> formType = Ui.field(pnl, "cbo_FormType");
        JButton save = Ui.field(pnl, "btnSave");
        Ui.edt(() -> {
            // Index 2 must be the form type with id 3 and name Voucher, as the query row below
            // asserts.
            formType.setSelectedIndex(2);
            ((JCheckBox) Ui.field(pnl, "chk_Terms")).setSelected(true);
            return null;
        });
        // The click is posted with later because Save first asks for confirmation in a modal
        // dialog; the answer calls then press Yes, and OK on the result message.
        Ui.later(save::doClick);
        Ui.answer("Yes");
        assertEquals("Saved Successfully", Ui.answer("OK"));
        JTable list = Ui.field(pnl, "tbl_Settings");
        // Edit, then selecting the only row, loads that row for editing, so the second Save must
        // update it instead of adding one.
        Ui.edt(() -> {
            ((JButton) Ui.field(pnl, "btnEdit")).doClick();
            list.setRowSelectionInterval(0, 0);
            ((JSpinner) Ui.field(pnl, "spn_Copies")).setValue(2);
            return null;
        });
        Ui.later(save::doClick);
        Ui.answer("Yes");
        assertEquals("Updated Successfully", Ui.answer("OK"));
        // One row after the update shows the edit changed the saved setting instead of inserting a
        // second one.
        assertEquals(1, list.getRowCount());

        // What vReceipt_Pnl.print_Bill reads before the receipt print
        List<String> row = Ui.rows("SELECT s.FormType,f.FormName,s.PageSize,s.Copies,s.Terms,s.Declaration FROM Settings s "
                + "left join Formtype f on s.FormType=f.FormID where s.FormType='3' and s.CompanyId=?", Global_2.COM_ID).get(0);
        // Every cell comes back as text: form type 3, Voucher, page size 1, two copies, Terms on
        // and Declaration off.
        assertEquals(Arrays.asList("3", "Voucher", "1", "2", "1", "0"), row);
        // The footer draws on the event thread with the switches parsed from the row, here Terms 1
        // and Declaration 0.
        int[] withTerms = Ui.edt(() -> footer(Integer.parseInt(row.get(4)), Integer.parseInt(row.get(5))));
        // footer(0, 0) draws with both switches off, so any pixel difference comes from Terms
        // being on.
        assertFalse(Arrays.equals(withTerms, Ui.edt(() -> footer(0, 0))));
    }
}
