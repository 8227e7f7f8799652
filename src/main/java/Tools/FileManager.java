/*
 * Keeps one list model, which show refills with the entries of a folder; getGui builds the panel
 * on its first call and returns the same panel afterwards. A double click on a folder entry lists
 * that folder in place of the current one, and showRootFile fills the first listing.
 */
package Tools;

import java.awt.BorderLayout;
import java.io.File;
import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * A plain file manager: lists a folder; a double click opens a listed folder.
 */
public class FileManager {

    private final DefaultListModel<File> files = new DefaultListModel<>();
    private final JList<File> list = new JList<>(files);
    private JPanel gui;

    public JPanel getGui() {
        if (gui == null) {
            gui = new JPanel(new BorderLayout());
            gui.add(new JScrollPane(list), BorderLayout.CENTER);
            list.addMouseListener(new java.awt.event.MouseAdapter() {
                @Override
                public void mouseClicked(java.awt.event.MouseEvent e) {
                    File f = list.getSelectedValue();
                    // Double clicks on files are ignored, and a single click only selects an
                    // entry.
                    if (e.getClickCount() == 2 && f != null && f.isDirectory()) {
                        show(f);
                    }
                }
            });
        }
        return gui;
    }

    /** Lists the first file-system root. */
    public void showRootFile() {
        // On Windows this is usually the first drive; on Unix-like systems it is the single root,
        // /.
        show(File.listRoots()[0]);
    }

    private void show(File folder) {
        files.clear();
        File[] children = folder.listFiles();
        // listFiles returns null for an unreadable folder, and the list is then left empty.
        if (children != null) {
            for (File child : children) {
                files.addElement(child);
            }
        }
    }
}
