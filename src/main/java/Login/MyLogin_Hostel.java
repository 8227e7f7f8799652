/*
 * Shows an undecorated login window for the hostel application, checks a user against a SQL Server
 * database and then opens MDIFormTP_Hostel. At construction, a local config file fills Global_2
 * with the host, the database name and the SMS settings. Those values are copied into the
 * InfineLib_2 statics before each new DbConn is made, and the same copy is repeated whenever the
 * code switches to the vendor or log database and back. Pressing Enter in the password field runs
 * the login chain in this order: credential check, InfineLib_2 registration check, version check,
 * privilege load, optional login log, optional backup. Until login succeeds, a global key
 * dispatcher handles hidden shortcuts for choosing the database and for opening company creation.
 */
package Login;

import Global.Global_2;

import InfineLib.ComboItem;
import InfineLib.DbConn;
import InfineLib.DiskUtils;
import InfineLib.InfineLib_2;
import InfineLib.LookFeel;
import InfineLib.MD5Hash;

import Main.Company_Pnl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.LineNumberReader;
import java.io.PrintStream;
import java.net.InetAddress;
import java.sql.CallableStatement;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.border.Border;

import nu.pattern.OpenCV;


public class MyLogin_Hostel extends javax.swing.JFrame {

    /**
     * Connection used by the queries here. It is replaced with a new DbConn after every change of
     * the InfineLib_2 connection statics, so after each switch it points at the database just set.
     */
    DbConn con;
    /**
     * Statement and result of the vendor-side stored procedure call, kept as fields so the finally
     * block of Com_Reg_Status_Check_VendorSide can close them.
     */
    CallableStatement callableStatement = null;
    ResultSet rs = null;

    private Timer timerLB;
    Thread updateThread = null;

    String GenCode, RegNo, Destination, CompanyName, Com_Type, Dest_Com, GenCode_Md5;
    /**
     * Modifier flags kept by the key dispatcher. A KEY_PRESSED of Ctrl, Alt or Shift sets its
     * flag, and any KEY_RELEASED clears all three, so a shortcut fires only while the modifier is
     * still counted as held.
     */
    boolean ctrl;
    boolean alt;
    boolean shift;
    String keyHit;
    /**
     * Held so Login_Action can remove this exact dispatcher from the global KeyboardFocusManager
     * before the login window is disposed.
     */
    KeyEventDispatcher keyDispatcher;

    String sql, sql1;
    JPanel pnl1;
    JLabel lbl_UName, lbl_Pwd, lbl_Icon, lbl_FrmName, Lbl_SubName;
    JPasswordField txt_UName, txt_Pwd;
    /**
     * Hidden chooser of the server's user databases; picking one changes which database the login
     * is checked against.
     */
    JComboBox cbo_DBName;
    InfineLib_2.LbBlink lbl_Blink;

    java.util.Timer timer;

    /**
     * Builds the window and its fields, registers the keyboard handling and fills the database
     * chooser, using the connection opened from the config file values.
     */
    public MyLogin_Hostel() {
        super("Login");
        // Must run first: it fills Global_2.localhost and DatabaseName from the config file, and
        // the next lines copy them into InfineLib_2 before the first DbConn is built.
        DataBase_Path();
        InfineLib_2.light_blue = Global_2.light_blue;
        InfineLib_2.DatabaseName = Global_2.DatabaseName;
        InfineLib_2.localhost = Global_2.localhost;
        InfineLib_2.DUName = Global_2.UName;
        InfineLib_2.DPwd = Global_2.UPwd;
        System.out.println("Global.localhost=" + Global_2.localhost);
        System.out.println("InfineLib.localhost=" + InfineLib_2.localhost);
        // First connection, on the database named in the config file; cbo_SqlDatabaseChoose lists
        // databases through it.
        con = new DbConn();

        // setUndecorated is only allowed while the frame is not yet displayable, so it has to stay
        // here, before setVisible in main.
        this.setUndecorated(true);
        this.setLayout(new GridBagLayout());

        this.addComponentListener(new ComponentAdapter() {
            @Override
            public void componentResized(ComponentEvent e) {
            }
        });

        this.setSize(1025, 625);
        this.setLocationRelativeTo(null);
        this.setDefaultCloseOperation(EXIT_ON_CLOSE);

        // Background image panel with a null layout, so each child below is placed by its absolute
        // setBounds.
        pnl1 = new ImagePanel(new ImageIcon(getClass().getResource("/Images/ProducersBg_1000x614.png")).getImage());
        pnl1.setLayout(null);
        System.out.println("");

        lbl_Icon = new JLabel("");
        lbl_Icon.setIcon(new ImageIcon(getClass().getResource("/Images/InFine_150x150.png")));
        lbl_UName = new JLabel("User Name");
        lbl_Pwd = new JLabel("Password");

        // The user name is also typed into a password field, so it is masked on screen and read
        // back with getPassword. The empty setBorder override discards every border, including one
        // a look and feel installs later, which keeps both fields borderless.
        txt_UName = new JPasswordField() {
            @Override
            public void setBorder(Border border) {

            }
        };

        txt_Pwd = new JPasswordField() {
            @Override
            public void setBorder(Border border) {

            }
        };
        txt_Pwd.setBackground(Global_2.light_blue);
        txt_UName.setBackground(Global_2.light_blue);
        cbo_DBName = new JComboBox();
        cbo_DBName.setBounds(160, 0, 150, 55);

        lbl_UName.setBounds(400, 500, 100, 20);
        txt_UName.setBounds(480, 500, 100, 20);

        lbl_Pwd.setBounds(400, 520, 100, 20);
        txt_Pwd.setBounds(480, 520, 100, 20);

        pnl1.setPreferredSize(new Dimension(1000, 600));
        pnl1.setBackground(null);

        pnl1.add(cbo_DBName);
        pnl1.add(lbl_UName);
        pnl1.add(txt_UName);
        pnl1.add(lbl_Pwd);
        pnl1.add(txt_Pwd);
        this.add(pnl1);
        // Starts hidden; only Ctrl+Shift+D in the dispatcher below makes it visible again.
        cbo_DBName.setVisible(false);
        keyFn();
        // Registered globally so the shortcuts work whichever component has focus. Returning false
        // at the end lets every key event continue on to its normal target as well.
        KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(keyDispatcher = new KeyEventDispatcher() {
            @Override
            public boolean dispatchKeyEvent(KeyEvent ke) {
                if (ke.getID() == KeyEvent.KEY_PRESSED) {
                    if (ke.getKeyCode() == KeyEvent.VK_CONTROL) {
                        ctrl = true;
                    } else if (ke.getKeyCode() == KeyEvent.VK_SHIFT) {
                        shift = true;
                    } else if (ke.getKeyCode() == KeyEvent.VK_ALT) {
                        alt = true;
                    } else {
                        // Any non-modifier key press records its display text, for example "D" or
                        // "Escape".
                        keyHit = KeyEvent.getKeyText(ke.getKeyCode());
                    }
                    if (ctrl == true && ke.getKeyCode() == KeyEvent.VK_E) {

                    }
                    if (ctrl == true && ke.getKeyCode() == KeyEvent.VK_R) {

                    }
                    if (ctrl == true && ke.getKeyCode() == KeyEvent.VK_S) {

                    }
                    if (ctrl == true && ke.getKeyCode() == KeyEvent.VK_DELETE) {

                    }
                    if (ctrl == true && ke.getKeyCode() == KeyEvent.VK_P) {

                    }
                    if (ke.getKeyCode() == KeyEvent.VK_ENTER) {
                    }
                    // Ctrl+Shift+D shows the database chooser, Ctrl+Alt+D hides it
                    if (ctrl == true && shift == true && ke.getKeyCode() == KeyEvent.VK_D) {
                        try {
                            cbo_DBName.setVisible(true);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, e.getMessage());
                        }
                    }

                    if (ctrl == true && alt == true && ke.getKeyCode() == KeyEvent.VK_D) {
                        try {
                            cbo_DBName.setVisible(false);
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, e.getMessage());
                        }
                    }

                    // Ctrl+Alt+C opens Company_Pnl in its own frame, centred on screen.
                    // DISPOSE_ON_CLOSE closes only that frame and leaves the login running. On a
                    // 1920x1080 screen the 900x580 frame is placed at 960-450=510, 540-290=250.
                    if (ctrl == true && alt == true && ke.getKeyCode() == KeyEvent.VK_C) {
                        try {
                            JFrame f = new JFrame();
                            Company_Pnl p = new Company_Pnl();
                            p.setBackground(InfineLib_2.light_blue);
                            f.getContentPane().setBackground(Global_2.light_blue);
                            f.getContentPane().add(p);
                            f.setSize(900, 580);
                            f.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
                            LookFeel.setLookFeel(f, "nimbus"); // Nimbus Metal Windows CDE/Motif
                            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                            f.setLocation(dim.width / 2 - f.getSize().width / 2, dim.height / 2 - f.getSize().height / 2);
                            f.setVisible(true);
                            f.setResizable(false);
                            f.setTitle("Company Creation");
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, e.getMessage());
                        }
                    }

                    if (ctrl == true && alt == true && ke.getKeyCode() == KeyEvent.VK_H) {
                        try {
                            JFrame f = new JFrame();
                        } catch (Exception e) {
                            JOptionPane.showMessageDialog(null, e.getMessage());
                        }
                    }
                    //-----------------------------EXIT----------------------------------------
                    if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        // Yes ends the whole process with System.exit; No or closing the dialog
                        // leaves the login window open.
                        int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Exit ?", "Exit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                        if (Update_response == JOptionPane.YES_OPTION) {
                            System.exit(0);
                        }
                    }

                } else if (ke.getID() == KeyEvent.KEY_RELEASED) {
                    // Any key release clears all three flags, not only a modifier's own release.
                    // If Ctrl is held and D is pressed twice, the first D release resets ctrl, so
                    // the second D arrives without Ctrl.
                    ctrl = false;
                    alt = false;
                    shift = false;
                } else if (ke.getID() == KeyEvent.KEY_TYPED) {

                }
                return false;
            }
        });

        // The combo is filled before the listener is attached, so the automatic selection of the
        // first added item does not trigger the selection dialog.
        cbo_SqlDatabaseChoose();
        cbo_DBName.addItemListener(new ItemChangeListener());

    }

    private void keyFn() {
        // Enter in the user name field only moves focus to the password field; the login itself
        // starts from the password field.
        txt_UName.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    txt_Pwd.requestFocus();
                }
            }
        });

        txt_Pwd.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                if (e.getKeyCode() == KeyEvent.VK_ENTER) {
                    Login_Action();
                }
            }
        });
    }

    private void cbo_SqlDatabaseChoose() {
        try {
            cbo_DBName.removeAllItems();
            // Database ids 1 to 4 are SQL Server's system databases, so only user databases are
            // offered.
            sql = "select name from Sys.Databases where database_id not in (1,2,3,4)";
            ResultSet rs = con.stmt.executeQuery(sql);
            while (rs.next()) {
                // One entry per database name, added in the order the server returns them.
                ComboItem comboItem = new ComboItem("1", rs.getString("name").toString());
                this.cbo_DBName.addItem(comboItem);
            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex);
        }
    }

    /**
     * Makes the chosen database current by writing its name into both Global_2 and InfineLib_2.
     * The open connection is not rebuilt here; the name takes effect when validate_login creates
     * its own DbConn at the next login attempt.
     */
    class ItemChangeListener implements ItemListener {

        @Override
        public void itemStateChanged(ItemEvent event) {
            // A change of selection also fires DESELECTED for the previous item. Only SELECTED is
            // handled, so the confirmation dialog appears once per change.
            if (event.getStateChange() == ItemEvent.SELECTED) {
                ComboItem DBName = (ComboItem) cbo_DBName.getSelectedItem();
                Global_2.DatabaseName = DBName.getName();
                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                JOptionPane.showMessageDialog(null, "Selected Database is " + Global_2.DatabaseName);
                txt_UName.requestFocus();
            }
        }
    }

    /**
     * Runs on Enter in the password field. It validates both fields and each check in turn,
     * stopping with a dialog or silently at the first failure. On success it prepares the session
     * settings, closes the login and opens the main window.
     */
    private void Login_Action() {

        try {
            InfineLib_2.light_blue = Global_2.light_blue;
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            // An empty user name or an empty password stops here and moves focus to the empty
            // field; nothing is sent to the database.
            if (txt_UName.getPassword().length == 0) {
                JOptionPane.showMessageDialog(null, "Empty fields detected ! Please fill up all fields");
                txt_UName.requestFocus();
                return;
            }
            if (txt_Pwd.getPassword().length == 0) {
                JOptionPane.showMessageDialog(null, "Empty fields detected ! Please fill up all fields");
                txt_Pwd.requestFocus();
                return;
            }
            String user = String.copyValueOf(txt_UName.getPassword());
            String pwd = String.copyValueOf(txt_Pwd.getPassword());
            // validate_login runs first, and && skips the registration check when it fails. On
            // success validate_login has set Global_2.COM_ID, which the registration check then
            // receives as text.
            if (validate_login(user, pwd) && InfineLib_2.validate_RegNo_CReg(String.valueOf(Global_2.COM_ID))) {

                // Global_2.Version_Status was loaded from the company row by validate_login; a
                // mismatch stops the login after version_Check has shown its own dialog.
                if (!version_Check(Global_2.Version_Status)) {
                    System.out.println("version_Check(Global.Version_Status).....");
                    return;
                }
                //----------------------------Privilage_SET-----------------------------------
                PrivilegeSet();
                // PrivilegeSet must come before these two checks, because it loads
                // Enable_LoginLog, AutoBkup and DBBkupPath.
                if (Global_2.Enable_LoginLog == 1) {
                    LoginLog();
                }
                if (Global_2.AutoBkup == 1 && Global_2.localhost.trim().matches("localhost")) {
                    bkup();
                }

                // The dispatcher is global, so it is removed before dispose; otherwise its
                // shortcuts would keep acting inside the main window.
                KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventDispatcher(keyDispatcher);
                dispose();
                // The OpenCV native library is loaded before the main window is created.
                OpenCV.loadShared();
                MDIFormTP_Hostel mdi = new MDIFormTP_Hostel();
                mdi.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                // The main window is sized to the full screen rather than maximized through the
                // window manager.
                mdi.setSize(dim.width, dim.height);
                LookFeel.setLookFeel(mdi, "nimbus");
                mdi.getContentPane().setBackground(Global_2.light_blue);
                mdi.setTitle(Global_2.Head);
                mdi.setIconImage(new ImageIcon(getClass().getResource("/Images/producers.ico")).getImage());
                mdi.setVisible(true);
            } else {
                JOptionPane.showMessageDialog(null, "Incorrect Login Credentials");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Compares the company's stored version with the running build's Global_2.Version. The trimmed
     * Global_2.Version is used as a regular expression that must match the whole of
     * Version_Status, so a dot in it stands for any character. A mismatch shows an error dialog
     * and returns false. A null Version_Status throws inside the try, the trace is printed and
     * false is returned.
     */
    public static boolean version_Check(String Version_Status) {
        boolean versionval = false;
        try {
            System.out.println("Version_Status = " + Version_Status + "  Global.Version=" + Global_2.Version);
            if (Version_Status.matches(Global_2.Version.trim())) {
                System.out.println("Version_Status matched......" + Version_Status + " Global.Version=" + Global_2.Version);
                versionval = true;
                return true;
            } else {
                JOptionPane.showMessageDialog(null, "Version Error...! Please Update New Version... Contact Vendor : Mob: +91-0000000000 ", "Version", JOptionPane.ERROR_MESSAGE);
                versionval = false;
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionval;

    }

    /**
     * Checks the user name and the MD5 hash of the password against Users, then loads the user's
     * company and default financial year into Global_2. Returns true on the first matching join
     * row, and false when no row matches or when any step throws.
     */
    private boolean validate_login(String username, String password) {
        try {
            String Query = "SELECT id,username,password,companyid,Finyearid from Users where username=? and password=?";
            System.out.println(Query);
            // The statics are copied before the new DbConn, so this connection targets the
            // database last chosen in the combo or read from the config file.
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            con = new DbConn();
            PreparedStatement userStmt = con.connection.prepareStatement(Query);
            userStmt.setString(1, username);
            userStmt.setString(2, MD5Hash.md5(password));
            ResultSet rs1 = userStmt.executeQuery();
            // Every row of the first query is scanned. For any user name other than the special
            // one below, the loop has no effect, and the join query after it checks the
            // credentials again.
            while (rs1.next()) {
                // this user logs in without loading company and financial year details
                if (rs1.getString("username").trim().matches("Trenholm")) {
                    Global_2.USR_ID = Integer.parseInt(rs1.getString("id"));
                    return true;
                }
            }
            // Joins the user to its company's financial-year rows and keeps only those flagged
            // DefaultFinYr='1'. If several rows carry that flag, only the first one returned is
            // used.
            sql = "Select C.ComName, F.FromDate,F.Todate,F.companyid,F.FinyearId,U.id,U.username,C.CompanyType,C.GSTIN,C.AuthKey,C.SenderID,C.StateId, C.ComType,C.ShareFaceValue,C.Version from users U "
                    + "inner join Finyear F on F.companyid=U.companyid "
                    + "INNER JOIN Company C ON  C.CompanyId=F.CompanyId "
                    + "WHERE  U.username=? and U.password=?  "
                    + "and F.DefaultFinYr='1' ";
            System.out.println(sql);
            PreparedStatement finYearStmt = con.connection.prepareStatement(sql);
            finYearStmt.setString(1, username);
            finYearStmt.setString(2, MD5Hash.md5(password));
            ResultSet rs = finYearStmt.executeQuery();
            if (rs.next()) {
                // Each numeric column is read as text and parsed. A null or non-numeric value
                // throws, and the catch turns that into a false result even though the credentials
                // matched.
                Global_2.FIN_ID = Integer.parseInt(rs.getString("FinyearId"));
                Global_2.COM_ID = Integer.parseInt(rs.getString("companyid"));
                Global_2.USR_ID = Integer.parseInt(rs.getString("id"));
                Global_2.UNAME = rs.getString("username");
                Global_2.COM_Name = rs.getString("ComName").toString();
                Global_2.GSTIN = rs.getString("GSTIN").toString();
                Global_2.StateId = Integer.parseInt(rs.getString("StateId").toString().trim());
                Global_2.FIN_Date_From = rs.getString("FromDate").toString();
                Global_2.FIN_Date_to = rs.getString("ToDate").toString();
                Global_2.Com_Type_Id = Integer.parseInt(rs.getString("CompanyType").toString());
                Global_2.sms_authkey = rs.getString("AuthKey").toString().trim();
                Global_2.sms_SenderId = rs.getString("SenderID").toString().trim();
                Global_2.ShareFaceValue = rs.getString("ShareFaceValue").toString().trim();
                Global_2.Version_Status = rs.getString("Version").toString().trim();

                InfineLib_2.DatabaseName = Global_2.DatabaseName;
                InfineLib_2.light_blue = Global_2.light_blue;

                System.out.println("Global.COM_ID " + Global_2.COM_ID);
                System.out.println("Com_Reg_Status_Check_VendorSide Success");

                System.out.println("validate_login Success return true");
                // Title text for the main window: the company name, the stored from and to values
                // of the financial year, and the user name, joined with fixed spacing.
                Global_2.Head = Global_2.COM_Name + "  Financial Year : " + Global_2.FIN_Date_From + " - " + Global_2.FIN_Date_to + "      User : " + Global_2.UNAME;
                return true;
            } else {
                System.out.println("validate_login unSuccess return false");
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Builds a machine fingerprint from the host name, the board and disk details and the OS
     * properties, hashes it with MD5 and stores the hash in InfineLib_2.SourceRegCode. Each piece
     * is a fixed slice of its source, so any change to the slicing or to the concatenation order
     * produces a different hash.
     */
    private void get_SourceCode(String Companyid) {
        String RegNo = "";
        String Destination = "";
        String CompanyName = "";
        String Com_Type = "";
        String Dest_Com = "";
        String GenCode_Md5 = "";
        String ComId = Companyid;
        String Disknumber1 = DiskUtils.getSerialNumber("C");
        String Disknumber2 = DiskUtils.getSerialNumber("D");
        String ProID = DiskUtils.getMotherboardProduct();
        String Manu_Name = DiskUtils.getMotherboard_Manufacturer();
        String DiskDrive = DiskUtils.getDiskDrive_SN();
        String CpuId = DiskUtils.getMotherboardSN();
        String nameOS = System.getProperty("os.name");
        String osType = System.getProperty("os.arch");
        String osVersion = System.getProperty("os.version");
        System.out.println("nameOS" + nameOS + "osType" + osType + "osVersion" + osVersion);
        try {
            InetAddress ip = InetAddress.getLocalHost();
            String Ip_Char = ip.getHostName();
            String Os_Char = nameOS.substring(0, Math.min(nameOS.length(), 3));
            // Skips the first character and keeps up to the next four, so "Manufacturer" gives
            // "anuf". A one-character name gives an empty slice, and an empty name throws.
            String Manu_Char = Manu_Name.substring(1, Math.min(Manu_Name.length(), 5));
            int length = DiskDrive.length();
            // When the serial has at least 4 characters, the end index equals its length, so this
            // keeps the last four. A shorter serial gives a negative start index and throws; the
            // catch shows the message and leaves SourceRegCode unchanged.
            String DiskDrive_Char = DiskDrive.substring(length - 4, Math.max(DiskDrive.length(), 4));
            String ProID_Char = ProID.substring(0, Math.min(ProID.length(), 4));
            String GenCode = "Infine" + Ip_Char + Manu_Char + DiskDrive_Char + ProID_Char + osType + osVersion + Os_Char;
            System.out.println(" ip " + ip + " Ip_Char " + Ip_Char + " Os_Char " + Os_Char + " Manu_Char " + Manu_Char + " length " + length + " DiskDrive_Char " + DiskDrive_Char + " ProID_Char " + ProID_Char);
            System.out.println("GenCode= " + GenCode);
            GenCode_Md5 = InfineLib_2.SourceRegCode = MD5Hash.md5(GenCode).trim();
            System.out.println("InfineLib.SourceRegCode= " + InfineLib_2.SourceRegCode);
        } catch (Exception ex) {

            JOptionPane.showMessageDialog(null, ex.getMessage());
        }

    }

    /**
     * Asks the InFine_Vendors database whether this company and machine code are registered. It
     * switches the InfineLib_2 statics to that database, computes the fingerprint and calls the
     * stored procedure with the company name and the code. It then switches the statics and the
     * connection back to the working database.
     */
    private void Com_Reg_Status_Check_VendorSide() {
        String updateStoreProc;
        String rs_RegCode = "";
        String rs_ComName = "";
        try {
            InfineLib_2.DatabaseName = "InFine_Vendors";
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            con = new DbConn();
            get_SourceCode(String.valueOf(Global_2.COM_ID));
            updateStoreProc = "{call Pro_Select_Com_Reg_Status_Check_VendorSide(?,?)}";
            con = new DbConn();
            callableStatement = con.connection.prepareCall(updateStoreProc);
            callableStatement.setString(1, Global_2.COM_Name);
            callableStatement.setString(2, InfineLib_2.SourceRegCode);
            rs = callableStatement.executeQuery();
            // Each row overwrites the previous one, so only the last returned ComName and RegCode
            // are kept, and they are only printed.
            while (rs.next()) {
                rs_ComName = rs.getString("ComName");
                rs_RegCode = rs.getString("RegCode");
            }
            System.out.println("rs_ComName = " + rs_ComName + " rs_RegCode= " + rs_RegCode);
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            con = new DbConn();

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } finally {
            try {
                rs.close();
                callableStatement.close();
                callableStatement.close();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Loads the single privilege row with P_Id=1 into Global_2: module ids, paths, form and bill
     * options, SMS switches, the UI colour and the barcode characters. It queries through con,
     * which at this point is the connection validate_login opened on the working database. Fields
     * are assigned in order, so a parse failure part way leaves the earlier ones updated and the
     * rest unchanged, and shows the message.
     */
    private void PrivilegeSet() {
        try {

            sql = "Select P_Customer,Sales,Vehicle,Chitty,Reports,ChittyExportPath,ChittyImportPath,ThankYou,DBBkupPath,FormType,BillType,SalesType,PaperSize,LastGiven_SRate,Bal_Qty_Status,IsRoundOff,"
                    + "IsUpdateItemRates,intRed,intGreen,intBlue,isSalesSMS,isPurchaseSMS,isReceiptSMS,isPaymentSMS,isJournalSMS,isDealerImg,tbl_FocusQty,tbl_FocusSRate,tbl_FocusPRate,tbl_FocusMRP,Stock_Transfer,intCess,LoginLog,PwdLog,AutoBkup,AutoBkupTime,BarcodeChar,BarcodeChar2,DealerImg "
                    + "  from privilege where P_Id=1 ";
            System.out.println("sql-" + sql);
            ResultSet rs = con.stmt.executeQuery(sql);
            if (rs.next()) {
                Global_2.P_SalesId = Integer.parseInt(rs.getString("Sales"));
                Global_2.P_vehicleId = Integer.parseInt(rs.getString("Vehicle"));
                Global_2.P_ChittyId = Integer.parseInt(rs.getString("Chitty"));
                Global_2.P_Customer = Integer.parseInt(rs.getString("P_Customer"));
                Global_2.Reports_Id = Integer.parseInt(rs.getString("Reports"));
                Global_2.ChittyExportPath = rs.getString("ChittyExportPath");
                Global_2.ChittyImportPath = rs.getString("ChittyImportPath");
                Global_2.ThankYou = rs.getString("ThankYou");

                Global_2.DBBkupPath = rs.getString("DBBkupPath");
                Global_2.FormType = Integer.parseInt(rs.getString("FormType"));
                Global_2.BillType = Integer.parseInt(rs.getString("BillType"));
                Global_2.SalesType = Integer.parseInt(rs.getString("SalesType"));
                Global_2.PaperSize = Integer.parseInt(rs.getString("PaperSize"));
                Global_2.LastGiven_SRate = Integer.parseInt(rs.getString("LastGiven_SRate"));
                Global_2.IsRoudOff = Integer.parseInt(rs.getString("IsRoundOff"));
                Global_2.IsUpdateItemRates = Integer.parseInt(rs.getString("IsUpdateItemRates"));
                Global_2.Bal_Qty_Status = Integer.parseInt(rs.getString("Bal_Qty_Status"));
                // Each RGB part must lie between 0 and 255, or the Color constructor throws.
                // Login_Action uses this colour as the main window's background.
                Global_2.light_blue = new Color(Integer.parseInt(rs.getString("intRed")), Integer.parseInt(rs.getString("intGreen")), Integer.parseInt(rs.getString("intBlue")));
                Global_2.isSalesSMS = Integer.parseInt(rs.getString("isSalesSMS"));
                Global_2.isPurchaseSMS = Integer.parseInt(rs.getString("isPurchaseSMS"));
                Global_2.isReceiptSMS = Integer.parseInt(rs.getString("isReceiptSMS"));
                Global_2.isPaymentSMS = Integer.parseInt(rs.getString("isPaymentSMS"));
                Global_2.isJournalSMS = Integer.parseInt(rs.getString("isJournalSMS"));
                Global_2.isDealerImg = Integer.parseInt(rs.getString("isDealerImg"));

                Global_2.tbl_FocusQty = Integer.parseInt(rs.getString("tbl_FocusQty"));
                Global_2.tbl_FocusSRate = Integer.parseInt(rs.getString("tbl_FocusSRate"));
                Global_2.tbl_FocusPRate = Integer.parseInt(rs.getString("tbl_FocusPRate"));
                Global_2.tbl_FocusMRP = Integer.parseInt(rs.getString("tbl_FocusMRP"));
                Global_2.Stock_Transfer = Integer.parseInt(rs.getString("Stock_Transfer"));

                Global_2.intCess = Integer.parseInt(rs.getString("intCess"));
                Global_2.Enable_LoginLog = Integer.parseInt(rs.getString("LoginLog"));
                Global_2.Enable_PwdLog = Integer.parseInt(rs.getString("PwdLog"));
                Global_2.AutoBkup = Integer.parseInt(rs.getString("AutoBkup"));
                Global_2.AutoBkupTime = rs.getString("AutoBkupTime").toString();
                // Only the first character is kept. An empty column value throws
                // StringIndexOutOfBoundsException and a null one a NullPointerException, and the
                // catch below handles both.
                String str = rs.getString("BarcodeChar").toString();
                Global_2.BarcodeChar = str.charAt(0);

                String str2 = rs.getString("BarcodeChar2").toString();
                Global_2.BarcodeChar2 = str2.charAt(0);
                Global_2.View_ComHead_Estimate = rs.getString("DealerImg").toString().trim();

            }

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Stores the FormID of the first formtype row of the current company in
     * Global_2.FormTypeGetId; when there is no row, the previous value stays. The company id is
     * written into the SQL text as a quoted literal.
     */
    private void FormTypeSet() {
        try {

            String sql = "Select FormID,FormName from formtype where companyid='" + Global_2.COM_ID + "'  ";
            ResultSet rs = con.stmt.executeQuery(sql);
            if (rs.next()) {
                Global_2.FormTypeGetId = rs.getString("FormID").toString().trim();
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

    /**
     * Writes one Login_Log row to the InFine_Logs database. The row records this machine's board,
     * disk and OS details, the host, the user, company and financial year, Status '1' and the
     * login time. The connection is then pointed back at the working database.
     */
    private void LoginLog() {
        try {
            InfineLib_2.light_blue = Global_2.light_blue;
            InfineLib_2.DatabaseName = "InFine_Logs";
            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            con = new DbConn();
            InetAddress ip = InetAddress.getLocalHost();
            String Ip_Char = ip.getHostName();
            String ProID = DiskUtils.getMotherboardProduct();
            String Manu_Name = DiskUtils.getMotherboard_Manufacturer();
            String DiskDrive = DiskUtils.getDiskDrive_SN();
            String cpuId = DiskUtils.getMotherboardSN();
            String nameOS = System.getProperty("os.name");
            String osType = System.getProperty("os.arch");
            String osVersion = System.getProperty("os.version");
            // Date and time down to milliseconds; for example 09:05:07.042 is written as
            // 09:05:07:042 after the date part.
            SimpleDateFormat DtFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss:SSS");
            java.util.Date now = new Date();
            String LoginTime = DtFormat.format(now);
            // The ip column gets InetAddress.toString, which gives the host name and the address
            // separated by a slash; the bare host name goes into Ip_Char.
            sql = "INSERT INTO Login_Log ( SystemUID ,nameOS,osType,osVersion,Manu_Name,ProID,DiskDrive,ip,Ip_Char,UserId,Status,LoginTime,CompanyId,FinyearId) values ('" + cpuId + "','" + nameOS + "' "
                    + ",'" + osType + "','" + osVersion + "'," + "'" + Manu_Name + "','" + ProID + "' " + ",'" + DiskDrive + "','" + ip + "','" + Ip_Char + "',"
                    + "'" + Global_2.USR_ID + "','1','" + LoginTime + "','" + Global_2.COM_ID + "','" + Global_2.FIN_ID + "')";
            System.out.println(sql);
            con.stmt.executeUpdate(sql);
            InfineLib_2.light_blue = Global_2.light_blue;
            InfineLib_2.DatabaseName = Global_2.DatabaseName;

            InfineLib_2.localhost = Global_2.localhost;
            InfineLib_2.DUName = Global_2.UName;
            InfineLib_2.DPwd = Global_2.UPwd;
            con = new DbConn();
        } catch (Exception ex) {
            // Only DatabaseName needs restoring here. The host and login statics were already set
            // to the working values at the start, so the new DbConn targets the working database
            // again.
            JOptionPane.showMessageDialog(this, ex.getMessage());
            InfineLib_2.DatabaseName = Global_2.DatabaseName;
            con = new DbConn();
        }

    }

    /**
     * Passes the backup path loaded by PrivilegeSet to BackUp_Pnl.DB_Backup; any failure is shown
     * as a message and does not stop the login.
     */
    private void bkup() {
        try {
            Tools.BackUp_Pnl.DB_Backup(Global_2.DBBkupPath);
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Entry point. It builds the login frame on the Swing event thread, records the screen size,
     * applies the icon and the look and feel, and shows the frame.
     */
    public static void main(String args[]) {
        GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
        ge.getDefaultScreenDevice();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                try {
                    MyLogin_Hostel sw = new MyLogin_Hostel();
                    Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();

                    // The screen size is stored in Global_2 for the forms opened later.
                    Global_2.Moniter_Height = dim.height;
                    Global_2.Moniter_Width = dim.width;
                    sw.getContentPane().setBackground(Color.BLUE);
                    Image i = ImageIO.read(sw.getClass().getResource("/Images/ProducersBg_1000x614.png"));
                    sw.setIconImage(i);
                    LookFeel.setLookFeel(sw, "nimbus");

                    sw.setVisible(true);

                    // Frame-level Escape handler, asking the same exit question as the global
                    // dispatcher.
                    sw.addKeyListener(new KeyAdapter() {
                        @Override
                        public void keyPressed(KeyEvent e) {
                            if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                                int Update_response = JOptionPane.showConfirmDialog(null, "Do you want to Exit ?", "Exit", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                                if (Update_response == JOptionPane.YES_OPTION) {
                                    System.exit(0);
                                }
                            }
                        }
                    });

                } catch (Exception ex) {
                    JOptionPane.showMessageDialog(null, ex.getMessage());
                }
            }
        });
    }

    /**
     * Creates InFine_Hostel_Config.IS in the working directory with default contents when it does
     * not exist. It then reads the host, the database name and the SMS settings from the file into
     * Global_2.
     */
    private void DataBase_Path() {

        try {
            File myObj = new File("InFine_Hostel_Config.IS");
            if (myObj.createNewFile()) {
                System.out.println("File created: " + myObj.getName());
                FileOutputStream os = new FileOutputStream("InFine_Hostel_Config.IS");
                PrintStream ps = new PrintStream(os);
                ps.println();
                ps.printf("localhost");
                ps.println();
                ps.printf("InFine_Hostel"); // Database Name
                ps.println();
                //-------------------------------SMS--------------------------------------
                //isSMS
                ps.printf("0");
                ps.println();
                //MobileNo
                ps.printf("0");
                ps.println();
                //Username
                ps.printf("0");
                ps.println();
                //Password
                ps.printf("0");
                ps.println();
                //SenderID
                ps.printf("0");
                ps.println();
                //peid
                ps.printf("0");
                ps.println();
                //tempid
                ps.printf("0");
                ps.close();
            } else {
                System.out.println("File already exists.");
            }
        } catch (Exception ex) {
            JOptionPane.showMessageDialog(null, ex.getMessage());
        }
//--------------------------Read the DataBase Path--------------------------------
        try {
            LineNumberReader reader = new LineNumberReader(new FileReader("InFine_Hostel_Config.IS"));
            while (reader.readLine() != null) {
                if (reader.getLineNumber() == 0) {
                    System.out.println("0-" + reader.getLineNumber() + "-" + reader.readLine());
                }
                if (reader.getLineNumber() == 1) {
                    // The host line is stored untrimmed, unlike the lines after it; Login_Action
                    // trims it before comparing it with localhost.
                    Global_2.localhost = reader.readLine();
                }
                if (reader.getLineNumber() == 2) {
                    Global_2.DatabaseName = reader.readLine().trim();
                }
                if (reader.getLineNumber() == 3) {
                    Global_2.isSMS = reader.readLine().trim();
                }
                System.out.println("Global.isSMS " + Global_2.isSMS);
                if (reader.getLineNumber() == 4) {
                    Global_2.sms_MobileNo = reader.readLine().trim();
                }
                if (reader.getLineNumber() == 5) {
                    Global_2.sms_Username = reader.readLine().trim();
                }
                if (reader.getLineNumber() == 6) {
                    Global_2.sms_Password = reader.readLine().trim();
                }
                if (reader.getLineNumber() == 7) {
                    Global_2.sms_SenderID = reader.readLine().trim();
                }
                if (reader.getLineNumber() == 8) {
                    Global_2.sms_peid = reader.readLine().trim();
                }
                if (reader.getLineNumber() == 9) {
                    Global_2.sms_tempid = reader.readLine().trim();
                }
                System.out.println("Global.setMobileNo " + Global_2.sms_MobileNo);
            }
            reader.close();

            System.out.println("LineNumberReader=Global.localhost= " + Global_2.localhost);
            System.out.println("LineNumberReader=Global.DatabaseName= " + Global_2.DatabaseName);

        } catch (Exception ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }

    }

}
