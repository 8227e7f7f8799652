/*
 * Copies a JTable's model into the single sheet of a new .xls workbook. Row 0 takes the column
 * names, and model row r goes to sheet row r + 1, with every cell written as text.
 * Try-with-resources closes both the workbook and the stream, even on failure.
 */
package InfineLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import javax.swing.JTable;
import javax.swing.table.TableModel;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;

/**
 * Writes a table's header and cells into an .xls workbook.
 */
public class Excel_Export {

    public void exportTable(JTable table, File file) throws IOException {
        // Reads the model rather than the view, so on-screen sorting or column moves do not reach
        // the file.
        TableModel model = table.getModel();
        try (HSSFWorkbook workbook = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(file)) {
            Sheet sheet = workbook.createSheet("Sheet1");
            Row header = sheet.createRow(0);
            for (int c = 0; c < model.getColumnCount(); c++) {
                header.createCell(c).setCellValue(model.getColumnName(c));
            }
            for (int r = 0; r < model.getRowCount(); r++) {
                Row row = sheet.createRow(r + 1);
                for (int c = 0; c < model.getColumnCount(); c++) {
                    Object value = model.getValueAt(r, c);
                    // A null cell becomes an empty string and anything else its toString, so
                    // numbers land as text cells.
                    row.createCell(c).setCellValue(value == null ? "" : value.toString());
                }
            }
            workbook.write(out);
        }
    }
}
