/*
 * Builds the application's main window: a frame whose content is a tab strip, with tab 0 holding a
 * desktop pane that paints a background image and carries the company, financial-year, user, clock
 * and expiry labels. The constructor copies connection settings and a per-company colour into
 * InfineLib_2, fills the static menus, puts them on the menu bar, builds the desktop and tabs,
 * attaches listeners, and ends with the expiry check, which can stop the process. Most menu
 * handlers follow one pattern: build a module panel, nest it in two transparent panels, append it
 * as a tab whose header comes from getTitlePanel, select it and increment the shared
 * Global_2.tabCounter. Menus, menu items, the menu bar and the tab strip are static, so every
 * instance and every nested listener shares them.
 */
package Login;

import Accounts.AcSetting_Pnl;
import Accounts.Deposit_Pnl;
import Accounts.Voucher_Reports_Pnl;
import Accounts.Withdraw_Pnl;
import Accounts.vJournal_Pnl_New;
import Accounts.vPayment_Pnl;
import Accounts.vReceipt_Pnl;

import Global.Global_2;

import InfineLib.DbConn;
import InfineLib.InfineLib_2;
import InfineLib.LookFeel;
import InfineLib.RoundButton;

import Main.NewFinYear;

import Master.Employee_Pnl;

import Reports.Ledger;

import Settings.Settings_2;

import Tools.AutoBackUp;
import Tools.BackUp_Pnl;
import Tools.Calc_Pnl;
import Tools.ConvertionNumberToWord_From_Item;
import Tools.CropImage;
import Tools.Printer_Pnl;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

import javax.imageio.ImageIO;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.Timer;
import javax.swing.border.TitledBorder;

/**
 * Main frame. Its state is split between instance fields (the database connection, the desktop
 * labels and the timers) and static Swing objects that belong to the class rather than to any one
 * window.
 */
public class MDIFormTP_Hostel extends javax.swing.JFrame
{

    
    /**
     * Connection opened once in the constructor. In this file only expiry uses it, through its
     * connection field, to run its two queries.
     */
    DbConn con;
    int wdth=0,hght=0;
    /**
     * Last text the Run_Timer listener wrote to the clock label. It is overwritten every second.
     */
    String time="";
    /**
     * Switch read by setJLabel: the dashboard panel is added to the desktop only when this equals
     * 1. It starts at 0 here.
     */
    int Dashboard=0;
    
    
    /**
     * Caption labels and value labels for the desktop. setJLabel creates them, colours them white
     * and places them by absolute bounds relative to the stored screen size.
     */
    private javax.swing.JLabel lblCOM_ID;
    private javax.swing.JLabel lblFromDate;
    private javax.swing.JLabel lblGComName;
    private javax.swing.JLabel lblGUserName;
    private javax.swing.JLabel lblToDate;
    private javax.swing.JLabel lbl_ComName;
    private javax.swing.JLabel lbl_DateTime;
    private javax.swing.JLabel lbl_Expiry;
    private javax.swing.JLabel lbl_DeskTopBkImge;
    private javax.swing.JLabel lbl_FinYear;
    private javax.swing.JLabel lbl_From;
    private javax.swing.JLabel lbl_To;
    private javax.swing.JLabel lbl_UserName;
    private JLabel lbl_DealerImg;

    
    
         /**
          * Blink timer for the clock label. setJLabel assigns and starts it with a one-second
          * period.
          */
         private javax.swing.Timer timerLB;
    /**
     * Static so that the static getTitlePanel helper, ColorPanel and every listener all reach the
     * same tab strip. Tab 0 is the desktop added in desktopPane, and the Escape handler will not
     * close it.
     */
    public static javax.swing.JTabbedPane tabbedPane;

    /**
     * Static menu bar. The menus and items it receives are static as well, so each run of the
     * constructor appends the same items to them again.
     */
    public static javax.swing.JMenuBar menubar;
    /**
     * Builds the window in a fixed order: shared settings, colour, menus, desktop and tabs,
     * listeners, then the expiry check. main stores the screen size before this runs and shows the
     * frame afterwards.
     */
    public MDIFormTP_Hostel() 
    {
        // Global_2.Head becomes the frame title.
        super(Global_2.Head);
        
         
        // These four objects must exist before desktopPane and setJLabel run, because those
        // methods add them to containers or set their bounds. expiry and the clock timer later
        // write text into the two labels created here.
        menubar =new JMenuBar();
         tabbedPane = new JTabbedPane();
         lbl_DateTime =new JLabel("");
         lbl_Expiry =new JLabel("");
        
        
        
         // Copies the server, database name, user and password from Global_2 into InfineLib_2's
         // static fields before the DbConn below is created.
         InfineLib_2.localhost=Global_2.localhost;
         InfineLib_2.DatabaseName=Global_2.DatabaseName;
         InfineLib_2.DUName=Global_2.UName;
         InfineLib_2.DPwd=Global_2.UPwd;
         con=new DbConn();
         
         // Per-company tint. Company 1 keeps the colour already in Global_2. Companies 2 to 4
         // overwrite it with a fixed RGB value in both Global_2 and InfineLib_2. Any other id
         // leaves InfineLib_2.light_blue as it was. This must run before desktopPane, which reads
         // the colour for the tab strip and panel backgrounds.
         if(Global_2.COM_ID==1) InfineLib_2.light_blue=Global_2.light_blue;
         else if(Global_2.COM_ID==2) {Global_2.light_blue=(new Color(171,252,202)); InfineLib_2.light_blue=Global_2.light_blue;}
         else if(Global_2.COM_ID==3) {Global_2.light_blue=(new Color(255,218, 185)); InfineLib_2.light_blue=Global_2.light_blue;}
         else if(Global_2.COM_ID==4) {Global_2.light_blue=(new Color(255, 240, 245)); InfineLib_2.light_blue=Global_2.light_blue;}
         
         // Each builder sets fonts, icons and accelerators on its items and adds them to its menu.
         // AddMenu then places the finished menus on the bar, and setJMenuBar installs the bar on
         // the frame.
         addMain_MenuItem();
            addMaster_MenuItem();
            addAccounts_MenuItem();
            addReports_MenuItem();
            addSettings_MenuItem();
            addTools_MenuItem();
        
        AddMenu();
        setJMenuBar(menubar);
           // Builds the tab strip and desktop. This must come after the colour choice above and
           // before expiry, which writes to lbl_Expiry once that label is already on the desktop.
           desktopPane();
         System.out.println("MDIFormTP" );
           
           
           
          
                // Listeners are attached after the menus are built. The items are static fields
                // created when the class loads, so they already exist here. Each listener is an
                // inner class that can use the frame and the shared tab strip.
                Login_2.addActionListener(new Login_ActionListener());
                Logout.addActionListener(new LogOut_ActionListener());
                Finyear.addActionListener(new Finyear_ActionListener());
                Exit.addActionListener(new Exit_ActionListener());
                /////////////////////Master//////////////////////////////
                JMI_Customer_Profile.addActionListener(new Customer_ActionListener());
                Employee.addActionListener(new Employee_ActionListener());
                
                /////////////////Accounts
                Backup.addActionListener(new SqlDataBase_Bkup_ActionListener());
                
                AcSetting.addActionListener(new AcSettings_ActionListener());
                AcReports.addActionListener(new V_Reports_ActionListener());
              /////////////////Voucher
                vReceipt.addActionListener(new vReceipt_ActionListener());
                vPayment.addActionListener(new vPayment_ActionListener());
                vJournal.addActionListener(new vJournal_ActionListener());
                vDeposit.addActionListener(new vDeposit_ActionListener());
                vWithDraw.addActionListener(new vWithdraw_ActionListener());
                /////////////////Reports
                  
                Ledger_Reports.addActionListener(new Ledger_Reports_ActionListener());
                Calc.addActionListener(new Calc_ActionListener());
                JMI_CropImg.addActionListener(new CropImg_ActionListener());
                Printer.addActionListener(new PrintSettings_ActionListener());
                JMI_Settings.addActionListener(new Settings_ActionListener());
                
                // Runs last, after the window is built but before main makes it visible. It may
                // show an error dialog and call System.exit, in which case the frame is never
                // shown.
                expiry();

          
    }
    // Demo company only: closes the application once the demo period has run out
    private void expiry() 
    {
           
            // Any failure lands in the catch at the end, which only shows the exception message;
            // the application then keeps running. Examples are a query error, a null company name,
            // or a date string the parser cannot read.
            try
            {
                 
                 // matches tests the whole string against a regex. This pattern holds only letters
                 // and spaces, so the test works as an exact comparison. Every other company name
                 // skips both checks and starts normally.
                 if(Global_2.COM_Name.matches("Infine Solutions Demo"))
                  {
                       lbl_Expiry.setVisible(true);
                       // Starting value, kept if the loop below reads no row. The query also
                       // substitutes the same text when the MIN of the column is null.
                       String sDate1 ="2022-03-31 00:00:00.000";
                        // MIN over the company's rows collapses any number of matching rows into
                        // one value. Without a GROUP BY, an aggregate query returns exactly one
                        // row.
                        InfineLib_2.sql="select isnull(MIN(CurrentDate) ,'2022-03-31 00:00:00.000') as CurrentDate from Company where CompanyId='"+Global_2.COM_ID+"'    "; 
                        System.out.println("expiry Company="+InfineLib_2.sql);
                                ResultSet   rs1= con.connection.createStatement().executeQuery(InfineLib_2.sql);
                                   
                                   // If several rows came back, the last one would win. With the
                                   // single aggregate row, sDate1 ends up holding that row's
                                   // value.
                                   while (rs1.next())
                                   {
                                       sDate1=rs1.getString("CurrentDate");
                                       System.out.println(sDate1);
                                    }

                                   // SimpleDateFormat.parse reads only as much of the text as the
                                   // pattern needs. The trailing time part is therefore ignored,
                                   // and the date starts at local midnight.
                                   java.util.Date date=new SimpleDateFormat("yyyy-MM-dd").parse(sDate1);
                                   Calendar cal = Calendar.getInstance();
                                   cal.setTime(date);
                                    // Adds 1200 hours, which is 50 days. A start at local midnight
                                    // gives an expiry at midnight 50 days later, unless a
                                    // daylight-saving change in between shifts the result by an
                                    // hour.
                                    cal.add(Calendar.HOUR, 1200);
                                    // Blinks the expiry label once a second between red and white.
                                    // This local timer is a different object from the timerLB
                                    // field; it is started only for the demo company.
                                    Timer  timerLB = new Timer(1000,new InfineLib_2.LbBlink(lbl_Expiry, Color.RED,  Color.white));
                                   timerLB.start();
                                   java.util.Date expirationDate = cal.getTime();
                                   lbl_Expiry.setText("Expiration Date : "+expirationDate);
                                   // The current instant is captured once and reused by the second
                                   // check, so both checks compare against the same moment.
                                   java.util.Date SystemTime = new Date();
                                    System.out.println(expirationDate+" expirationDate ");
                                     System.out.println(SystemTime+" SystemTime ");
                                   System.out.println("SystemTime.compareTo(expirationDate)="+SystemTime.compareTo(expirationDate));
                                   // compareTo returns zero or a positive value when the current
                                   // time is at or after the expiry. Both cases show the dialog
                                   // and end the process. Only a negative result lets startup
                                   // continue.
                                   if (SystemTime.compareTo(expirationDate) == 0)
                                    {
                                       System.out.println(" = Zero ");
                                        JOptionPane.showMessageDialog(MDIFormTP_Hostel.this,"Demo expired contact vendor....", "Demo", JOptionPane.ERROR_MESSAGE); 
                                        System.exit(0);
                                    }
                                    else if (SystemTime.compareTo(expirationDate) > 0)
                                    {
                                        System.out.println(" > Zero "+ SystemTime.compareTo(expirationDate));
                                         JOptionPane.showMessageDialog(MDIFormTP_Hostel.this,"Demo expired contact vendor....", "Demo", JOptionPane.ERROR_MESSAGE); 
                                         System.exit(0);
                                    }
                                    else if (SystemTime.compareTo(expirationDate) < 0)
                                    {
                                       System.out.println(" < Zero "+ SystemTime.compareTo(expirationDate));
                                    }
                       
                    // Second check, against the registration table. It uses the same 1200-hour
                    // window, but it starts from ExpiryDate instead of CurrentDate. Only
                    // ExpiryDate is read back.
                    InfineLib_2.sql="select isnull(MIN(ExpiryDate) ,'2022-03-31 00:00:00.000') as ExpiryDate, isnull(MIN(cast(CurrentDate as varchar)) ,'2022-03-31 00:00:00.000') as  CurrentDate from Company_Reg  where CompanyId='"+Global_2.COM_ID+"'    "; 
                    System.out.println("Expiry Company_Reg ExpiryDate ="+InfineLib_2.sql);
                            String  ExpireDate="";
                            ResultSet   rs= con.connection.createStatement().executeQuery(InfineLib_2.sql);
                           // next() is called once here to test for a row. The do-while body
                           // therefore reads that first row before it advances to the next one.
                           if(rs.next()==false) 
                           {
                             System.out.println("ResultSet in empty in Java");  
                              DateFormat dateFormat = new SimpleDateFormat("yyyy-mm-dd hh:mm:ss");
                             ExpireDate=dateFormat.format(SystemTime );
                           }
                           else
                           {
                                 do
                                 { 
                                    ExpireDate=rs.getString("ExpiryDate");
                                    System.out.println(ExpireDate);
                                 }
                               while (rs.next()); 
                           }
                           
                          // This pattern expects a date, a time, and a fraction after the seconds.
                          // Text in any other shape raises ParseException, which the catch reports
                          // as a message without exiting.
                          date=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S").parse(ExpireDate);
                         
                           cal = Calendar.getInstance();
                           cal.setTime(date);
                            cal.add(Calendar.HOUR, 1200);
                          expirationDate = cal.getTime();
                            System.out.println("expirationDate "+expirationDate);
                           
                           // Same rule as the first check: equal or later exits, earlier
                           // continues. The expiry label still shows the date from the first
                           // check.
                           if (SystemTime.compareTo(expirationDate)==0)
                            {
                               System.out.println("Schedule = Zero ");
                                JOptionPane.showMessageDialog(MDIFormTP_Hostel.this,"Demo expired contact vendor....", "Demo", JOptionPane.ERROR_MESSAGE); 
                                System.exit(0);
                            }
                            else if (SystemTime.compareTo(expirationDate) > 0)
                            {
                                System.out.println("Schedule > Zero "+ SystemTime.compareTo(expirationDate));
                                 JOptionPane.showMessageDialog(MDIFormTP_Hostel.this,"Demo expired contact vendor....", "Demo", JOptionPane.ERROR_MESSAGE); 
                                 System.exit(0);
                            }
                            else if (SystemTime.compareTo(expirationDate) < 0)
                            {
                               System.out.println("Schedule < Zero "+ SystemTime.compareTo(expirationDate));
                            }

                }
         
          }
            catch (Exception ex)
            {
                JOptionPane.showMessageDialog(MDIFormTP_Hostel.this, ex.getMessage());
            }
        }
    
    /**
     * Walks every tab and prints each title. It shows a dialog with the index of any tab whose
     * title is exactly two spaces, FinYear, two spaces. It changes nothing in the tab strip.
     * Exceptions from reading titles are shown in a dialog.
     */
    private void  tabbedPane_Status(javax.swing.JTabbedPane tabbedPane)
    {
            try
            {
                int count = tabbedPane.getTabCount();
                for (int i = 0; i < count; i++)
                {
       
                    if(tabbedPane.getTitleAt(i).equals("  FinYear  ") )
                    {
                          javax.swing.JOptionPane.showMessageDialog(null,i+"  FinYear  ");
                     }
                    System.out.println("Title : " + tabbedPane.getTitleAt(i)  );
                    
                    
                 
                }
                    System.out.println("tabbedPane.getTabCount()  "+tabbedPane.getTabCount()  );

                    
         
          }
            catch (Exception ex)
            {
                JOptionPane.showMessageDialog(MDIFormTP_Hostel.this, ex.getMessage());
            }
        }
   
      /**
       * Builds the header component used in place of a tab's text: a transparent row holding the
       * title label (17-point serif, blue, with icon) and a round x button. It is static and uses
       * only its arguments; panel must be the tab's content component, because that is what the
       * button removes.
       */
      private static javax.swing.JPanel  getTitlePanel (final JTabbedPane tabbedPane,final JPanel panel,String title,javax.swing.Icon icon) {
    // Left-aligned FlowLayout with zero gaps keeps the label and button side by side, with no
    // padding inside the tab.
    JPanel  titlePanel = new JPanel (new FlowLayout (FlowLayout.LEFT , 0, 0));
    // Not opaque, so the tab's own background, including a selected-tab highlight, shows through.
    titlePanel.setOpaque( false );
                  
     JLabel titleLbl = new JLabel (title);
    titleLbl.setFont(new java.awt.Font("Serif", 0, 17));
    titleLbl.setForeground(Color.BLUE);
    titleLbl.setBackground(Color.WHITE);
    titleLbl.setIcon(icon);
    titleLbl.setBorder(BorderFactory.createEmptyBorder(0,0,0,0));
    
    titlePanel.add(titleLbl);
    titlePanel.setForeground(Color.WHITE);
    // final so that the anonymous MouseAdapter can reach the button to change its colour on hover.
    final  RoundButton closeButton = new RoundButton("x");
    closeButton.setBackground(Color.WHITE);
    closeButton.setBorder(BorderFactory.createEmptyBorder());
    closeButton.setToolTipText("<html><b><font color=red>Close</font></b></html>");
    closeButton.addMouseListener(new  MouseAdapter()  {

      @Override
      public  void  mouseClicked (MouseEvent e) {
        // Removes the tab by component rather than by index, so the correct tab closes even after
        // earlier tabs were closed and the indices shifted. Global_2.tabCounter is not changed
        // here.
        tabbedPane.remove(panel);
      }

      @Override
      public  void  mouseEntered (MouseEvent evt) {
          // Red while the pointer is over the button and white again on exit. This is the button's
          // only hover feedback.
          closeButton.setBackground(new java.awt.Color(255, 51, 51));
      }

      @Override
      public  void  mouseExited (MouseEvent evt) {
          closeButton.setBackground(Color.WHITE);
      }
    });
    titlePanel.add(closeButton);
    return titlePanel;
  }

  /**
   * Panel that recolours itself once a second from its own Swing timer. On each tick it also
   * resets the background of tab number index in the shared tab strip to the panel's original
   * colour.
   */
  private static class  ColorPanel extends JPanel implements ActionListener {

    private  final Random rnd = new Random();
    private  final javax.swing.Timer timer = new javax.swing.Timer (1000, this);
    private Color color;
    private Color original;
    /**
     * The original colour's ARGB value. ANDing random bits with it keeps only bits that are set in
     * the original.
     */
    private  int mask;
    private javax.swing.JLabel label = new javax.swing.JLabel ("Stackoverflow!");
    private  int index;

    public ColorPanel (int index, Color color) {
      super (true);
      this.color = color;
      original = color;
      mask = color.getRGB ();
      this.index = index;
      setBackground (color);
      label.setForeground (color);
      add (label);
      // The timer starts in the constructor, so ticks begin as soon as the panel exists, whether
      // or not it is displayed.
      timer.start ();
    }

    @Override
    public  void  actionPerformed (ActionEvent e) {
      // Example: for an original of 0xFF0000FF (opaque blue), each result has random alpha and
      // blue bits, while red and green stay 0, because those mask bytes are zero.
      color = new Color (rnd.nextInt () & mask);
      setBackground (color);
      // index must be a valid tab index when the timer fires. Otherwise
      // JTabbedPane.setBackgroundAt throws IndexOutOfBoundsException on the event thread at each
      // tick.
      MDIFormTP_Hostel.tabbedPane.setBackgroundAt (index, original);
    }
  }
    /**
     * Creates the desktop pane that paints bg7.jpg stretched to its size, and makes it tab 0 with
     * a Startup Page header. It also installs the Escape handler, wraps the tab strip in
     * Global_2.panel, adds that panel to the frame and starts the clock.
     */
    private void desktopPane() 
    {
            // If the image is not on the classpath, getResource returns null and this line throws.
            // That exception is not caught here, so the constructor fails.
            ImageIcon imageIcon = new  ImageIcon (getClass().getResource ( "/Images/bg7.jpg" ));
            // final so that the anonymous JDesktopPane subclass below can capture the image.
            final  Image image = imageIcon.getImage();

       Global_2.theDesktop=new javax.swing.JDesktopPane()
        {

            @Override
            protected void paintComponent(Graphics grphcs)
            {
                // super paints the normal background first. The image is then drawn scaled to the
                // current width and height on every repaint, so it stretches when the window is
                // resized.
                super.paintComponent(grphcs);
                grphcs.drawImage(image, 0, 0, this.getWidth(),this.getHeight(), this);

            }
        };	
        

          // Shared container stored in Global_2. BorderLayout lets the tab strip added later fill
          // its centre.
          Global_2.panel = new  JPanel (new BorderLayout());

           // An empty title makes TitledBorder draw only its outline, with no caption text.
           Global_2.panel.setBorder(new  TitledBorder (""));

        // setJLabel must run after theDesktop exists, because it adds every label and the optional
        // dashboard to it.
        setJLabel();
        // Added first, so the desktop becomes tab index 0, which the Escape handler treats as the
        // home tab.
        tabbedPane.add(Global_2.theDesktop);
        tabbedPane.setBackground(InfineLib_2.light_blue);
             tabbedPane.addKeyListener(new  KeyAdapter () {
          @Override
          public  void  keyPressed (KeyEvent e) {
            // Escape on tab 0 asks whether to exit and ends the process on Yes. Escape on any
            // other tab closes the selected tab without asking. A KeyListener only receives keys
            // while the tab strip itself has focus.
            if (e.getKeyCode ()== KeyEvent.VK_ESCAPE) {
                System.out.println("tabbedPane.getSelectedIndex() " + tabbedPane.getSelectedIndex());
                if(tabbedPane.getSelectedIndex()==0)
                {
                    int Update_response= JOptionPane.showConfirmDialog(null, "Do you want to Exit ?", "- Exit -", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                     if (Update_response ==JOptionPane.YES_OPTION)
                     {
                                System.exit(0);
                     }
                }
              else tabbedPane.remove (tabbedPane.getComponentAt (tabbedPane.getSelectedIndex ()));
            }
          }
        });
                            
                            Global_2.panel.setBackground(InfineLib_2.light_blue);
                            final JPanel pnl = new JPanel();
                            pnl.setOpaque(false);
                           final  JLabel lbl = new  JLabel ( "Startup Page"  );
                           pnl.add(lbl);
                            // The home tab gets a plain label as its header, with no close button,
                            // unlike the tabs built with getTitlePanel.
                            tabbedPane.setTabComponentAt(tabbedPane.getTabCount() - 1, pnl );
                            //Adding the new tab as the selected tab
                            tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                            // Seeding the counter with 1 makes each handler's tabCounter != 0 test
                            // pass, so every tab opened later gets a closable header and is
                            // selected.
                            Global_2.tabCounter = 1 ;
                               
                            // Frame.add uses the content pane's default BorderLayout, so
                            // Global_2.panel fills the centre. main later adds the toolbar above
                            // it.
                            Global_2.panel.add(tabbedPane);
        add(Global_2.panel);
        
        // The clock starts last, once lbl_DateTime is already on the desktop.
        Run_Timer();
    }

 /**
  * Registers a global KeyEventDispatcher. For every key event it sees, it adds a KeyAdapter to the
  * tab strip. That adapter closes the selected tab when the captured event was Escape and the
  * selected tab is not tab 0.
  */
 private void tab_KeyFunction()
 {
        try
        {

            // The focus manager is process-wide, so the dispatcher sees key events for every
            // window, not only this frame.
            final KeyboardFocusManager manager = KeyboardFocusManager.getCurrentKeyboardFocusManager();
            manager.addKeyEventDispatcher(new KeyEventDispatcher()
            {
            public boolean dispatchKeyEvent(final KeyEvent ke)
            {
            System.out.println("ke.getKeyCode()" + ke.getKeyCode());
            tabbedPane.addKeyListener(new KeyAdapter()
            {
            @Override
            public void keyPressed(KeyEvent e)
            {
            if(ke.getKeyCode()==KeyEvent.VK_ESCAPE)
            {
            System.out.println("Tab: " + tabbedPane.getSelectedIndex());
            if(tabbedPane.getSelectedIndex()!=0)
            tabbedPane.remove(tabbedPane.getSelectedIndex());
            }
            }
            });

            // Returning false lets each event continue to its normal target, so the dispatcher
            // does not consume any keys.
            return false;
            }
            });
            }catch(Exception ex)
            {
            JOptionPane.showMessageDialog(this,ex.getMessage());
    }

    
}

  
  
    
 /**
  * Creates the eight caption and value labels and styles them white in the menu font. It starts
  * the clock blink and places everything, including the clock and expiry labels, by absolute
  * bounds on the desktop. Then it adds the dashboard if that is switched on.
  */
 private void setJLabel()
    {
           try
           {
                lblGComName = new  JLabel ( "Company Name"  );
                lblFromDate = new  JLabel ( "Finyear  From " );  
                lblToDate = new  JLabel ( "Finyear  To"  );
                lblGUserName = new  JLabel ( "User Name"  );
                // Values are read from Global_2 only once, here. Later changes to the company,
                // year or user do not update these labels.
                lbl_ComName = new  JLabel ( ": "+Global_2.COM_Name  );
                lbl_From = new  JLabel ( ": "+Global_2.FIN_Date_From    );
                lbl_To = new  JLabel (": "+Global_2.FIN_Date_to       );
                lbl_UserName = new  JLabel ( ": "+Global_2.UNAME        );
                lblFromDate.setFont(Global_2.MenuFont);
                lblToDate.setFont(Global_2.MenuFont);
                lblGComName.setFont(Global_2.MenuFont);
                lblGUserName.setFont(Global_2.MenuFont);
                lbl_UserName.setFont(Global_2.MenuFont);
                lbl_ComName.setFont(Global_2.MenuFont);
                lbl_From.setFont(Global_2.MenuFont);
                lbl_To.setFont(Global_2.MenuFont);
                lblFromDate.setForeground(Color.white);
                lblToDate.setForeground(Color.white);
                lblGComName.setForeground(Color.white);
                lblGUserName.setForeground(Color.white);
                lbl_UserName.setForeground(Color.white);
                lbl_ComName.setForeground(Color.white);
                lbl_From.setForeground(Color.white);
                lbl_To.setForeground(Color.white);
                
               
                lbl_DateTime.setFont(Global_2.MenuFont);
                // Blinks the clock label between pink and white every second. Run_Timer sets its
                // text from a separate one-second timer.
                timerLB = new javax.swing.Timer(1000, new  InfineLib_2.LbBlink (lbl_DateTime, Color.PINK, Color.white));
                timerLB.start();
                            // JDesktopPane has no layout manager, so a child without bounds has
                            // zero size and does not appear. Example on a 1366 x 768 screen: this
                            // box is at x 1000, y -40, size 250 x 100; the text is centred
                            // vertically, so it shows near y 10.
                            lbl_DateTime.setBounds(Global_2.Moniter_Width - 366, Global_2.Moniter_Height-808, 250, 100);
                             
                            // Sits 18 pixels below the clock box and is 100 pixels wider, so the
                            // longer expiry text fits. On 1366 x 768 it spans x 1000 to 1350.
                            lbl_Expiry.setBounds(Global_2.Moniter_Width - 366, Global_2.Moniter_Height-790, 350, 100);
                            // Captions sit at width minus 516 and values at width minus 366, 150
                            // pixels apart, with rows 30 pixels apart. On 1366 x 768 the captions
                            // are at x 850 and y 450, 480, 510 and 540.
                            lblGComName.setBounds(Global_2.Moniter_Width - 516, Global_2.Moniter_Height-318, 150, 100);
                            lblFromDate.setBounds(Global_2.Moniter_Width - 516, Global_2.Moniter_Height-288, 150, 100);
                            lblToDate.setBounds(Global_2.Moniter_Width - 516, Global_2.Moniter_Height-258, 150, 100);
                            lblGUserName.setBounds(Global_2.Moniter_Width - 516, Global_2.Moniter_Height-228, 150, 100);
                            
                            // The value column uses the same y offsets as the captions, so each
                            // value lines up with its caption. The company name gets a 400-pixel
                            // box for longer names.
                            lbl_ComName.setBounds(Global_2.Moniter_Width - 366, Global_2.Moniter_Height-318, 400, 100);
                            lbl_From.setBounds(Global_2.Moniter_Width - 366, Global_2.Moniter_Height-288, 300, 100);
                            lbl_To.setBounds(Global_2.Moniter_Width - 366, Global_2.Moniter_Height-258, 300, 100);
                            lbl_UserName.setBounds(Global_2.Moniter_Width - 366, Global_2.Moniter_Height-228, 300, 100);


                            Global_2.theDesktop.add(lblGComName);
                            Global_2.theDesktop.add(lblGUserName);
                            Global_2.theDesktop.add(lblFromDate);
                            Global_2.theDesktop.add(lblToDate);
                            
                            Global_2.theDesktop.add(lbl_ComName);
                            Global_2.theDesktop.add(lbl_DateTime);
                            Global_2.theDesktop.add(lbl_Expiry);
                            Global_2.theDesktop.add(lbl_From);
                            Global_2.theDesktop.add(lbl_To);
                            Global_2.theDesktop.add(lbl_UserName);
                            // Stores the screen size again after placement. The bounds above used
                            // the values main wrote before construction, so on one screen both are
                            // the same.
                            java.awt.Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
                            Global_2.Moniter_Height =dim.height;
                            Global_2.Moniter_Width  =dim.width;
                            if(Dashboard==1)
                            {
                            DashBoard_pnl dashboard=new DashBoard_pnl();
                            System.out.println("dashboard getWidth = "+dashboard.getWidth());
                            System.out.println("dashboard getHeight = "+dashboard.getHeight());

                            // On a 768-pixel-high screen, y is 768 - 731 = 37.
                            dashboard.setBounds(75, Global_2.Moniter_Height-731, 731, 650);
                            // Alpha 0 makes the dashboard's background fully transparent, so the
                            // desktop image shows through.
                            dashboard.setBackground(new Color(0, 0, 0, 0));
                            Global_2.theDesktop.add(dashboard);
                        }
                                  

           }catch(Exception ex)
           {
                javax.swing.JOptionPane.showMessageDialog(MDIFormTP_Hostel.this, ex.getMessage());
           }
    }
       
    /**
     * Starts a one-second Swing timer whose listener formats the current time and writes it to the
     * time field and lbl_DateTime. Swing timers fire on the event thread, so the listener can
     * update the label directly.
     */
    private void Run_Timer()
    {
        try
        {
                            // MMMM gives the full month name, and HH gives a 24-hour clock.
                            final SimpleDateFormat ft  = new SimpleDateFormat ("dd-MMMM-yyyy HH:mm:ss");
                             ActionListener timerListener=new ActionListener()
                            { 
                                    public void actionPerformed(ActionEvent e)
                                    { 
                                                Date date=new Date();
                                                time=ft.format(date);
                                                lbl_DateTime.setText(time);
                                    }
                            };
                           javax.swing.Timer timer =new javax.swing.Timer(1000, timerListener); 
                           // A zero initial delay fills the label at once, instead of leaving it
                           // blank for the first second.
                           timer.setInitialDelay(0);
                           timer.start();
        }catch(Exception ex)
        {
                javax.swing.JOptionPane.showMessageDialog(MDIFormTP_Hostel.this, ex.getMessage());
         }
              
    }
     
   
    /**
     * Top-level menus, created when the class loads. The builder methods fill them and AddMenu
     * puts them on the bar.
     */
    public  static JMenu menuMain=new JMenu(" Main ");
    public  static  JMenu menuMaster=new JMenu(" Master ");
    public  static  JMenu menuAccounts=new JMenu(" Accounts ");
    public  static  JMenu menuSettings=new JMenu(" Settings ");
    public static   JMenu menuTools=new JMenu(" Tools ");
    public static  JMenu menuReports=new JMenu(" Reports ");
    public static  JMenu menuSMS=new JMenu(" SMS ");
    public static  JMenu menuPayRoll=new JMenu(" PayRoll ");
    public static  JMenu menuMore=new JMenu("   More...   ");
    
    
    /**
     * Sets the menu font and adds six menus to the bar, in display order: Main, Master, Accounts,
     * Reports, Settings and Tools.
     */
    private void AddMenu()
    {
            menuMain.setFont(Global_2.MenuFont);
            menuMaster.setFont(Global_2.MenuFont);
            menuAccounts.setFont(Global_2.MenuFont);
            menuReports.setFont(Global_2.MenuFont);
            menuMore.setFont(Global_2.MenuFont);
            menuSettings.setFont(Global_2.MenuFont);
           menuTools.setFont(Global_2.MenuFont);
            menubar.add(menuMain);
            menubar.add(menuMaster);
            menubar.add(menuAccounts);
            menubar.add(menuReports);
            menubar.add(menuSettings);
            menubar.add(menuTools);

    }
    
   /**
    * Main menu items. They are static, so the constructor can attach listeners to them by name.
    */
   public static JMenuItem Login_2=new JMenuItem("Login");
   public static JMenuItem Logout=new JMenuItem("Logout");
   public static JMenuItem  Finyear=new JMenuItem("Finyear");
    public static JMenuItem  OpenBal_Transfer=new JMenuItem("Transfer Opening Balance");
    public static JMenuItem  OpeningBalance=new JMenuItem("Opening Balance");
    public static JMenuItem  Company=new JMenuItem("Company");
     public static JMenuItem Exit=new JMenuItem("Exit");
     
      /**
       * Styles the Main items and builds the menu: Login and Logout, a separator, Finyear, a
       * separator, a blank spacer item, then Exit.
       */
      private void addMain_MenuItem()
    {
            Login_2.setFont(Global_2.MenuFont);
            Logout.setFont(Global_2.MenuFont);
            Finyear.setFont(Global_2.MenuFont);
            Company.setFont(Global_2.MenuFont);
            OpenBal_Transfer.setFont(Global_2.MenuFont);
            OpeningBalance.setFont(Global_2.MenuFont);
            Exit.setFont(Global_2.MenuFont);
            
            
            // Each getResource call must find its image on the classpath. A missing file makes the
            // ImageIcon constructor throw, which stops the frame's constructor.
            Login_2.setIcon(new ImageIcon(getClass().getResource( "/Images/Login.png" )));
            Logout.setIcon(new ImageIcon(getClass().getResource( "/Images/Logout.png" )));
            Finyear.setIcon(new ImageIcon(getClass().getResource( "/Images/Finyear.png" )));
            Company.setIcon(new ImageIcon(getClass().getResource( "/Images/Company.png" )));
            Exit.setIcon(new ImageIcon(getClass().getResource( "/Images/Exit.png" )));
            OpenBal_Transfer.setIcon(new ImageIcon(getClass().getResource( "/Images/stocktransfer25x25.png" )));
            OpeningBalance.setIcon(new ImageIcon(getClass().getResource( "/Images/stocktransfer25x25.png" )));
            
            Login_2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_L, 18));
            Logout.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, 34));
            Finyear.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F, 18));
            Company.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_C, 34));
            Exit.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_X, 34));
                menuMain.add(Login_2);
                menuMain.add(Logout);
                menuMain.addSeparator();
                menuMain.add(Finyear);
                menuMain.addSeparator();
                // JMenu.add(String) creates a new JMenuItem with that text. A single space gives a
                // blank entry that acts as a spacer and has no listener.
                menuMain.add(" ");
                menuMain.add(Exit);

        
    }
     class Login_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                               }
         }
    
     /**
      * Logout ends the whole process with System.exit on Yes. No, or closing the dialog, leaves
      * everything as it was.
      */
     class LogOut_ActionListener implements ActionListener
    {
                public void actionPerformed(ActionEvent event) 
                {
                      try 
                      {
                        int Update_response= JOptionPane.showConfirmDialog(null, "Do you want to Logout?", "Logout", JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
                         if (Update_response == JOptionPane.YES_OPTION)
                         {
                             System.exit(0);
                        }
                }
                catch(Exception ex) 
                {
                javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                }
                }
    }
     /**
      * Opens NewFinYear in a new closable tab. Its title text "  FinYear  " is the same string
      * tabbedPane_Status looks for.
      */
     class Finyear_ActionListener implements ActionListener 
     {
                public void actionPerformed(ActionEvent event) 
                {
                            try
                            {
                                // final local. The tab wrappers are built before the tab-limit
                                // check, so NewFinYear is constructed even when the open is
                                // refused.
                                final NewFinYear Mitem = new NewFinYear();
                                Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                                JPanel tab1 = new JPanel();
                                  JPanel tab2 = new JPanel();
                                tab2.setSize(500, 200);
                                // The second argument is passed as a layout constraint. JPanel's
                                // default FlowLayout takes none, so placement follows plain flow
                                // order.
                                tab2.add(Mitem,InfineLib_2.light_blue);
                                tab1.add(tab2);
                                 tab1.setOpaque(false);
                                 tab2.setOpaque(false);
                                  Mitem.setOpaque(false);
                                // When the limit check returns true, the handler leaves before
                                // adding a tab and before incrementing tabCounter, so nothing
                                // changes.
                                if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                                // The title is null because the visible header comes from
                                // setTabComponentAt below. getTitleAt for this tab stays null,
                                // because this handler does not call setTitleAt.
                                tabbedPane.addTab(null, tab1);
                                if (Global_2.tabCounter != 0)
                                {
                                    javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Finyear.png" )); 
                                    // New tabs are appended at the end, so indexOfComponent(tab1)
                                    // equals getTabCount() minus 1, and the selection below picks
                                    // this tab.
                                    tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),  getTitlePanel(tabbedPane,tab1,"  FinYear  ",icon));
                                    //Adding the new tab as the selected tab
                                    tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                                }

                                // Incremented on every successful open. Nothing in this file
                                // decrements it when a tab closes.
                                Global_2.tabCounter++;
                    }
                    catch(Exception ex) 
                    {
                           javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());  
                          
                    }

                }
    }
    
     class Company_ActionListener implements ActionListener
       {
                    public void actionPerformed(ActionEvent event) 
                    {
                               }
         }
     
    //---- Master    
     public static JMenuItem JMI_Customer_Profile=new JMenuItem("Customer Profile");
    public static JMenuItem Export_Daily=new JMenuItem("Export Daily");
    public static JMenuItem Import_Daily=new JMenuItem("Import Daily");


     public static JMenuItem Customer_Debtors=new JMenuItem("Customer");
     
      public static JMenuItem Loan_Member=new JMenuItem("Member Reg");
       public static JMenuItem L_Types=new JMenuItem("Loan Types");
       public static JMenuItem JMI_FreeCIBIL1=new JMenuItem("CIBIL Check");
        public static JMenuItem JMI_FreeCIBIL2=new JMenuItem("CIBIL Check");
        public static JMenuItem District=new JMenuItem("District");
        public static JMenuItem Agent=new JMenuItem("Agent");
        public static JMenuItem Bonus_Setting=new JMenuItem("Bonus Setting"); 
        
        
        public static JMenuItem Employee=new JMenuItem("Employee");
        public static JMenuItem JMI_Trade=new JMenuItem("Trade Name");
        
         public static JMenuItem Holidays=new JMenuItem("Holidays");
        //------------- Admin
          public static   JMenu Admin=new JMenu("Admin");
         public static JMenuItem User=new JMenuItem("User");
         public static JMenuItem JMI_Interest =new JMenuItem("Interest Setting");
         public static JMenuItem Pwd=new JMenuItem("Password");
         public static JMenuItem Privilege=new JMenuItem("Privilege");
         public static JMenuItem JMI_SetArea=new JMenuItem("Area");
         public static JMenuItem JMI_Designation=new JMenuItem("Designation");
         
      /**
       * Styles the Master items and builds the menu: Customer Profile, Employee, Area, Designation
       * and District, split by separators. The Admin submenu follows only if the user passes the
       * checks below.
       */
      private void addMaster_MenuItem()
    {
            JMI_Customer_Profile.setFont(Global_2.MenuFont);
            Loan_Member.setFont(Global_2.MenuFont);
            L_Types.setFont(Global_2.MenuFont);
            District.setFont(Global_2.MenuFont);
            Agent.setFont(Global_2.MenuFont);
            Employee.setFont(Global_2.MenuFont);
            Holidays.setFont(Global_2.MenuFont);
            Admin.setFont(Global_2.MenuFont);
            User.setFont(Global_2.MenuFont);
            Pwd.setFont(Global_2.MenuFont);
            Privilege.setFont(Global_2.MenuFont);
            JMI_Trade.setFont(Global_2.MenuFont);
            JMI_Interest.setFont(Global_2.MenuFont);
            Bonus_Setting.setFont(Global_2.MenuFont);
            
           
             JMI_Customer_Profile.setIcon(new ImageIcon(getClass().getResource( "/Images/Customer.png" )));
            District.setIcon(new ImageIcon(getClass().getResource( "/Images/L_Type.png" )));
            Agent.setIcon(new ImageIcon(getClass().getResource( "/Images/Agent.png" )));
            Employee.setIcon(new ImageIcon(getClass().getResource( "/Images/Employee.png" )));
            Holidays.setIcon(new ImageIcon(getClass().getResource( "/Images/Holiday.png" )));
            Admin.setIcon(new ImageIcon(getClass().getResource( "/Images/administrator.png" )));
            User.setIcon(new ImageIcon(getClass().getResource( "/Images/User.png" )));
            Pwd.setIcon(new ImageIcon(getClass().getResource( "/Images/Pwd.png" )));
            Privilege.setIcon(new ImageIcon(getClass().getResource( "/Images/Privilege.png" )));
            

            // Key strokes given as strings name the key directly, so F9 has no modifier.
            Customer_Debtors.setAccelerator(KeyStroke.getKeyStroke("F9"));
            
            // ActionEvent.ALT_MASK makes these Alt plus letter shortcuts.
            Agent.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.ALT_MASK));
            Employee.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.ALT_MASK));
            Holidays.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_H, ActionEvent.ALT_MASK));
            User.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_U, ActionEvent.ALT_MASK));
            JMI_SetArea.setFont(Global_2.MenuFont);
            JMI_Designation.setFont(Global_2.MenuFont);
            JMI_SetArea.setIcon(new ImageIcon(getClass().getResource( "/Images/Etc25x25.jpg" )));
            JMI_Designation.setIcon(new ImageIcon(getClass().getResource( "/Images/etc25x25_1.png" )));
               menuMaster.add(JMI_Customer_Profile);
            menuMaster.addSeparator();
               menuMaster.add(Employee);
               menuMaster.addSeparator();
               menuMaster.add(JMI_SetArea);
               menuMaster.add(JMI_Designation);
               menuMaster.add(District);
               menuMaster.addSeparator();
                // Users 1 and 2 always get Admin with all three of its items, because the OR
                // short-circuits before menu_view. Anyone else needs menu_view to allow Form_Admin
                // for the submenu, and each item's own form for that item. Example: user 5 allowed
                // Form_Admin and Form_Password sees Admin with only Password.
                if(Global_2.USR_ID==1 || Global_2.USR_ID==2 || Global_2.menu_view(Global_2.Form_Admin)==true) 
                { 
                    if(Global_2.USR_ID==1 || Global_2.USR_ID==2 || Global_2.menu_view(Global_2.Form_User)==true) 
                    {   Admin.add(User); 
                    }
                    if(Global_2.USR_ID==1 || Global_2.USR_ID==2 || Global_2.menu_view(Global_2.Form_Privilege)==true)
                    {  Admin.add(Privilege); 
                    }
                    if(Global_2.USR_ID==1 || Global_2.USR_ID==2 || Global_2.menu_view(Global_2.Form_Password)==true)
                    {  Admin.add(Pwd); 
                    }
                    // Admin is added whenever the outer check passes, even if all three inner
                    // checks fail. In that case the submenu is empty.
                    menuMaster.add(Admin); 
                    menuMaster.addSeparator();
                    menuMaster.add(" ");
                }
     
                
    }
     
   class Employee_ActionListener implements ActionListener 
     {
        public void actionPerformed(ActionEvent event) 
        {
          try
          {
            // Screen size less 50 by 200. On 1366 x 768 the Employee panel prefers 1316 x 568.
            // getScreenSize returns a new Dimension, so shrinking it changes nothing else.
            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
            dim.setSize(dim.width - 50, dim.height - 200);
            System.out.println("dim.width = " + dim.width + " dim.height =" + dim.height);

            JPanel tab1 = new JPanel();
            JPanel tab2 = new JPanel();
            Employee_Pnl Mitem = new Employee_Pnl();
            System.out.println("Employee");
            Mitem.setPreferredSize(dim);
            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
            tab2.add(Mitem, InfineLib_2.light_blue);
            tab1.add(tab2);
            tab1.setOpaque(false);
            tab2.setOpaque(false);
            Mitem.setOpaque(false);
            // The limit is checked after the panel is built. A refused open therefore still
            // constructs Employee_Pnl, but it adds no tab.
            if (InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) {
                return;
            }
            tabbedPane.addTab(null, tab1);
            if (Global_2.tabCounter != 0) {
                javax.swing.Icon icon = new ImageIcon(getClass().getResource("/Images/Employee.png"));
                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                        getTitlePanel(tabbedPane, tab1, "  Employee  ", icon));
                //Adding the new tab as the selected tab
                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1);
            }
            Global_2.tabCounter++;
          }
          catch(Exception ex)
          {
            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
          }

        }
    }

     /**
      * On Yes, and only when AutoBkup is 1 and the server is "localhost", takes the AutoBackUp
      * backup, then exits.
      */
     class Exit_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                    try 
                    {
                                int Update_response= JOptionPane.showConfirmDialog(null, "Do you want to Exit?", "-Exit-", JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
                                if (Update_response ==JOptionPane.YES_OPTION)
                                {
                                    // matches is a whole-string regex test. "localhost" has no
                                    // metacharacters, so this is an exact comparison after
                                    // trimming, and any other server name skips the backup.
                                    if(Global_2.AutoBkup==1 && Global_2.localhost.trim().matches("localhost"))
                                    {

                                       // AutoBkupTime must look like HH:mm; 18:30 gives part1 18
                                       // and part2 30. A value without a colon, or with
                                       // non-digits, throws here. The catch then shows the message
                                       // and skips the System.exit below, so the application stays
                                       // open.
                                       String[] parts = Global_2.AutoBkupTime.split(":"); 
                                       int part1 = Integer.parseInt(parts[0]);  
                                       int part2 = Integer.parseInt(parts[1]); 
                                        System.out.println("part1- " +part1 + " part2-" +part2);

                                            // The calendar and time values are only printed. The
                                            // backup below runs at once, whatever time is
                                            // configured.
                                            Calendar calendar = Calendar.getInstance();
                                            calendar.set(Calendar.DAY_OF_WEEK, 9);
                                            calendar.set(Calendar.HOUR_OF_DAY, part1);
                                            calendar.set(Calendar.MINUTE, part2);
                                            calendar.set(Calendar.SECOND, 0);
                                            Date time = calendar.getTime();
                                      System.out.println("time " + time);
                                      // Taken here: a timer's task would die with the exit below.
                                      new AutoBackUp().run();
                                    }
                                    // Runs whether or not a backup was taken.
                                    System.exit(0);
                                }
                        }
                        catch(Exception ex) 
                        {
                            JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                    }
         }
     
     class PrintSettings_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                          // Opens Printer_Pnl in a closable tab headed Printer Settings, inside a
                          // wrapper sized 850 x 450.
                          Printer_Pnl  Mitem=new  Printer_Pnl ();
                          Mitem.setBorder(BorderFactory.createRaisedBevelBorder());
                          JPanel tab1 = new JPanel();
                           JPanel tab2 = new JPanel();
                           tab2.setSize(850, 450);
                           tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2); 
                             tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                          {                              
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Printer_Settings.png" ));
                              tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                              getTitlePanel(tabbedPane,tab1,"  Printer Settings  ",icon));
                              //Adding the new tab as the selected tab
                              tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );                             
                              // The title string is set after the header. getTitleAt for this tab
                              // returns Printer_Pnl, while the visible header still shows Printer
                              // Settings.
                              tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "Printer_Pnl" );
                          }                            
                              Global_2.tabCounter++;            
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                               }
         }
     //------------- Account start
      public static JMenu vVoucher=new JMenu("Voucher");
     public static JMenuItem Voucher=new JMenuItem("Voucher");
      public static JMenuItem vReceipt=new JMenuItem("Receipt");
       public static JMenuItem vPayment=new JMenuItem("Payment");
      public static JMenuItem vJournal=new JMenuItem("Journal");
      
      public static JMenu vContra=new JMenu("Contra(Bank)");
       public static JMenuItem vDeposit=new JMenuItem("Deposit ");
       public static JMenuItem vWithDraw=new JMenuItem("WithDraw");
       
       
      public static JMenuItem AcSetting=new JMenuItem("A/c Setting");
        public static JMenuItem AcReports=new JMenuItem("Reports");
        public static JMenuItem Ledger_Reports=new JMenuItem("Ledger");
        public static JMenuItem Cash_Flow=new JMenuItem("Cash Flow");
        public static JMenuItem Aging=new JMenuItem("Aging Reports");
        public static JMenuItem Trial_Balance=new JMenuItem("Trial Balance");
        public static JMenuItem PandL_Reports=new JMenuItem("Profit & Loss");
        public static JMenuItem BalanceSheet=new JMenuItem("Balance Sheet");
     //------------ Account end
     
      private void addAccounts_MenuItem()
    {
            // Builds Accounts as the Voucher submenu (Receipt, Payment, Journal), a separator, the
            // Contra submenu (Deposit, WithDraw), a separator, Reports, a blank spacer, then A/c
            // Setting.
            Voucher.setFont(Global_2.MenuFont);
            
            AcSetting.setFont(Global_2.MenuFont);
            AcReports.setFont(Global_2.MenuFont);
             
            vVoucher.setFont(Global_2.MenuFont);
            vReceipt.setFont(Global_2.MenuFont);
            vPayment.setFont(Global_2.MenuFont);
            vJournal.setFont(Global_2.MenuFont);
            vContra.setFont(Global_2.MenuFont);
            vDeposit.setFont(Global_2.MenuFont);
            vWithDraw.setFont(Global_2.MenuFont);
            
            
            vVoucher.setIcon(new ImageIcon(getClass().getResource( "/Images/Vouchers.png" )));
            vReceipt.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Rcpt.png" )));
            vPayment.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Divident.png" )));
            vJournal.setIcon(new ImageIcon(getClass().getResource( "/Images/MF.png" )));
            vContra.setIcon(new ImageIcon(getClass().getResource( "/Images/Bank25x25.png" )));
            vDeposit.setIcon(new ImageIcon(getClass().getResource( "/Images/Deposit.png" )));
            vWithDraw.setIcon(new ImageIcon(getClass().getResource( "/Images/Withdraws.png" )));
            
            Voucher.setIcon(new ImageIcon(getClass().getResource( "/Images/Vouchers.png" )));
            AcSetting.setIcon(new ImageIcon(getClass().getResource( "/Images/Ac_Settings.png" )));
            AcReports.setIcon(new ImageIcon(getClass().getResource( "/Images/Ac_Reports.png" )));
            
             Voucher.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_V, ActionEvent.ALT_MASK));
            // The modifiers are given as a raw int mask rather than through named InputEvent
            // constants.
            AcSetting.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, 35));
              AcReports.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, 35));
            
            vVoucher.add(vReceipt);
            vVoucher.add(vPayment);
            vVoucher.add(vJournal);
           
            vContra.add(vDeposit);
            vContra.add(vWithDraw);
            menuAccounts.add(vVoucher);
            menuAccounts.addSeparator();
            
            menuAccounts.add(vContra);
            menuAccounts.addSeparator();
            menuAccounts.add(AcReports);
            menuAccounts.add(" ");
            menuAccounts.add(AcSetting);
        
    }
  
     class Voucher_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                               }
         }
     
     class AcSettings_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                            // Opens AcSetting_Pnl in a closable tab, following the same steps as
                            // the other handlers, with a wrapper sized 700 x 550.
                            AcSetting_Pnl	Mitem=new AcSetting_Pnl();
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            tab2.setSize(700, 550);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                            {
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Ac_Settings.png" ));
                                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                                getTitlePanel(tabbedPane,tab1,"  A/c Settings  ",icon));
                                //Adding the new tab as the selected tab
                                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                               // getTitleAt for this tab returns AcSetting_Pnl, while the visible
                               // header shows A/c Settings. Code that looks tabs up by title must
                               // use the title string, not the header text.
                               tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "AcSetting_Pnl" );
                            }

                            Global_2.tabCounter++;
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                    }
    }
     
     class V_Reports_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                            // Voucher reports panel. Apart from the panel, icon, header text and
                            // title string, this handler matches AcSettings_ActionListener step
                            // for step.
                            Voucher_Reports_Pnl	Mitem=new Voucher_Reports_Pnl();
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            tab2.setSize(700, 550);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                            {
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Ac_Reports.png" ));
                                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                                getTitlePanel(tabbedPane,tab1,"  Voucher Reports  ",icon));
                                //Adding the new tab as the selected tab
                                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                               tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "Voucher_Reports_Pnl" );
                            }

                            Global_2.tabCounter++;
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                    }
    }
        
        class  vReceipt_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                      try
                      {
                           // Screen size less 50 by 175. On 1366 x 768 the Receipt panel prefers
                           // 1316 x 593.
                           Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                    dim.setSize(dim.width - 50, dim.height - 175);

                            
                            // Built before the tab-limit check, so a refused open still constructs
                            // the panel.
                            vReceipt_Pnl	Mitem=new vReceipt_Pnl();
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            Mitem.setPreferredSize(dim);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);
                            if (Global_2.tabCounter != 0)
                          {
                              javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/C_Rcpt.png" ));
                              tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),getTitlePanel(tabbedPane,tab1,"  Receipt  ",icon));
                              //Adding the new tab as the selected tab
                              tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                              // getTitleAt for this tab returns vReceipt_Pnl, while the header
                              // shows Receipt.
                              tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "vReceipt_Pnl");
                          }

                            Global_2.tabCounter++;
                      }
                      catch(Exception ex)
                      {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                      }

         }
    }
    
    
        class  vPayment_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                      try
                      {
                            
                            // Same sizing as Receipt. On a 1920 x 1080 screen the Payment panel
                            // prefers 1870 x 905.
                            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                            dim.setSize(dim.width - 50, dim.height - 175);

                            vPayment_Pnl	Mitem=new vPayment_Pnl();
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            Mitem.setPreferredSize(dim);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);
                            if (Global_2.tabCounter != 0)
                          {
                              javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/C_Divident.png" ));
                              tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),getTitlePanel(tabbedPane,tab1,"  Payment  ",icon));
                              //Adding the new tab as the selected tab
                              tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                              // getTitleAt for this tab returns vPayment_Pnl, while the header
                              // shows Payment.
                              tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "vPayment_Pnl");
                          }

                            Global_2.tabCounter++;
                      }
                      catch(Exception ex)
                      {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                      }

   }
      }
      
        class  vJournal_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                      try
                      {
                           Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                    dim.setSize(dim.width - 50, dim.height - 175);

                             // The Journal tab uses vJournal_Pnl_New with the same 50 by 175
                             // reduction. Its title string is that class name.
                             vJournal_Pnl_New	Mitem=new vJournal_Pnl_New();
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            Mitem.setPreferredSize(dim);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);
                            if (Global_2.tabCounter != 0)
                          {
                              javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/MF.png" ));
                              tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),getTitlePanel(tabbedPane,tab1,"  Journal  ",icon));
                              //Adding the new tab as the selected tab
                              tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                              tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "vJournal_Pnl_New");
                          }

                            Global_2.tabCounter++;
                      }
                      catch(Exception ex)
                      {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                      }

   }
      }
        
        class  vDeposit_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                      try
                      {
                         // The deposit panel is constructed before the screen size is read, so an
                         // exception from its constructor ends the handler before any sizing or
                         // tab work.
                         Deposit_Pnl	Mitem=new Deposit_Pnl();
                            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                    dim.setSize(dim.width - 50, dim.height - 175);

                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            Mitem.setPreferredSize(dim);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);
                            if (Global_2.tabCounter != 0)
                          {
                              javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Deposit.png" ));
                              tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),getTitlePanel(tabbedPane,tab1,"  Bank(Deposit)  ",icon));
                              //Adding the new tab as the selected tab
                              tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                              // getTitleAt for this tab returns Deposit_Pnl, while the header
                              // shows Bank(Deposit).
                              tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "Deposit_Pnl"   );
                          }

                            Global_2.tabCounter++;
                      }
                      catch(Exception ex)
                      {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                      }

    }
      }
         class  vWithdraw_ActionListener implements ActionListener
     {
      public void actionPerformed(ActionEvent event) 
      {
      try
      {
      // Withdraw tab. It mirrors the deposit handler in order and sizing.
      Withdraw_Pnl	Mitem=new Withdraw_Pnl();
      Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
dim.setSize(dim.width - 50, dim.height - 175);

      Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
      JPanel tab1 = new JPanel();
      JPanel tab2 = new JPanel();
      Mitem.setPreferredSize(dim);
      tab2.add(Mitem,InfineLib_2.light_blue);
      tab1.add(tab2);
      tab1.setOpaque(false);
       tab2.setOpaque(false);
        Mitem.setOpaque(false);
      if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
      tabbedPane.addTab(null, tab1);
      if (Global_2.tabCounter != 0)
      {
      javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Withdraws.png" ));
      tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),getTitlePanel(tabbedPane,tab1,"  Bank(Withdraw)  ",icon));
      //Adding the new tab as the selected tab
      tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
      // getTitleAt for this tab returns Withdraw_Pnl, while the header shows Bank(Withdraw).
      tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "Withdraw_Pnl"   );
      }

      Global_2.tabCounter++;
      }
      catch(Exception ex)
      {
      javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
      }
      }
         }
         
       class Customer_ActionListener implements ActionListener
   {
      public void actionPerformed(ActionEvent event) 
      {
      try
      {
  // Screen size less 50 by 200, the same as Employee. On 1366 x 768 the panel prefers 1316 x 568.
  Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
  dim.setSize(dim.width - 50, dim.height - 200);
System.out.println("dim.width = "+dim.width+" dim.height ="+dim.height);

      JPanel tab1 = new JPanel();
      JPanel tab2 = new JPanel();
      // The Customer Profile item opens Master.Registration_Form_pnl under a Registration header.
      // This handler sets no title string, so getTitleAt for the tab stays null.
      Master.Registration_Form_pnl	 Mitem=new Master.Registration_Form_pnl();
       System.out.println("Registration_Form_pnl");
        Mitem.setPreferredSize(dim);
        Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
      tab2.add(Mitem,InfineLib_2.light_blue);
      tab1.add(tab2);
      tab1.setOpaque(false);
       tab2.setOpaque(false);
        Mitem.setOpaque(false);
      if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
      tabbedPane.addTab(null, tab1);
      if (Global_2.tabCounter != 0)
      {
      javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Customer.png" ));
      tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),getTitlePanel(tabbedPane,tab1,"  Registration  ",icon));
      tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
     }
      Global_2.tabCounter++;
      }
      catch(Exception ex) 
{
javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());

}
      }
   }

     //----------          R E P O R T S  
         public static JMenuItem Search=new JMenuItem("Item Search");
         /**
          * Report items. They are static like the others, so addReports_MenuItem can style them
          * and the constructor can attach listeners.
          */
         public static JMenuItem Daily_Statement =new JMenuItem("Daily Statement");
          public static JMenuItem ClosingStock_Statement =new JMenuItem("Closing Stock Statement");
        public static JMenuItem Bank_Statement=new JMenuItem("Bank Statement");
        public static JMenuItem Payment_Statement =new JMenuItem("Payment Statement");
        public static JMenuItem Receipt_Statement =new JMenuItem("Receipt Statement");
        public static JMenuItem Bank_Daily_Statement =new JMenuItem("Bank Daily Statement");
        public static JMenuItem Outstanding=new JMenuItem("Outstanding");
    
    
       /**
        * Builds Reports in three groups, each ended by a blank spacer or a separator: Ledger,
        * Aging and Cash Flow; Trial Balance, Profit & Loss and Balance Sheet; Daily, Bank and
        * Outstanding. It also styles items declared in the Accounts block.
        */
       private void addReports_MenuItem()
    {
        
                  
            Search.setFont(Global_2.MenuFont);
            Aging.setFont(Global_2.MenuFont);
            Daily_Statement.setFont(Global_2.MenuFont);
            ClosingStock_Statement.setFont(Global_2.MenuFont);
            Bank_Statement.setFont(Global_2.MenuFont);
            Receipt_Statement.setFont(Global_2.MenuFont);
            Payment_Statement.setFont(Global_2.MenuFont);
            Outstanding.setFont(Global_2.MenuFont);
            Bank_Daily_Statement.setFont(Global_2.MenuFont);
             Ledger_Reports.setFont(Global_2.MenuFont);
             Cash_Flow.setFont(Global_2.MenuFont);
             PandL_Reports.setFont(Global_2.MenuFont);
             BalanceSheet.setFont(Global_2.MenuFont);
             Trial_Balance.setFont(Global_2.MenuFont);
            
             // JMI_Reports is declared further down. As a static field it is already built when
             // the class loads, before any constructor runs, so using it here is valid.
             JMI_Reports.setFont(Global_2.MenuFont);
            
            Ledger_Reports.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Cash_Flow.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            PandL_Reports.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            BalanceSheet.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Trial_Balance.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            
            Search.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Aging.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Daily_Statement.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            ClosingStock_Statement.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Bank_Statement.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Receipt_Statement.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Payment_Statement.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Outstanding.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            Bank_Daily_Statement.setIcon(new ImageIcon(getClass().getResource( "/Images/C_Reports.png" )));
            
            menuReports.add(Ledger_Reports);
            menuReports.add(Aging);
            menuReports.add(Cash_Flow);
            // A blank spacer item followed by a separator ends the first group.
            menuReports.add(" ");

           menuReports.addSeparator();
            
            menuReports.add(Trial_Balance);
            menuReports.add(PandL_Reports);
            menuReports.add(BalanceSheet);
            menuReports.add(" ");
            
            menuReports.addSeparator();
            menuReports.add(Daily_Statement);
            menuReports.add(Bank_Statement);
            menuReports.add(Outstanding);
    }       
     
      
            class Ledger_Reports_ActionListener implements ActionListener
        {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                            // Screen size less 40 by 180. On 1366 x 768 the Ledger panel is 1326 x
                            // 588, set as both its preferred size and its current size.
                            Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                            dim.setSize(dim.width - 40, dim.height - 180);

                             JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            Ledger	Mitem=new Ledger();	
                            Mitem.setPreferredSize(dim);
                           Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                             Mitem.setSize(dim);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                                // Unlike most handlers, the limit is checked before the panel is
                                // nested in its wrappers. The Ledger object itself is still built
                                // before the check.
                                if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                                 tab2.add(Mitem,InfineLib_2.light_blue);
                                 tab1.add(tab2);
                                 tabbedPane.addTab(null, tab1);

                                        if (Global_2.tabCounter != 0)
                                        {
                                            javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/C_Reports.png" ));
                                            // No setTitleAt follows, so getTitleAt for the Ledger
                                            // tab stays null.
                                            tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1), getTitlePanel(tabbedPane,tab1,  "  Ledger Reports  ",icon));
                                             //Adding the new tab as the selected tab
                                            tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                                        }
                                 


                     Global_2.tabCounter++;
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }

   }
      }
      
    //----------          T O O L S  /  S E T T I N G S
        public static JMenuItem Backup=new JMenuItem("Backup");
        public static JMenuItem Calc=new JMenuItem("Calc");
        public static JMenuItem JMI_CropImg=new JMenuItem("Crop Image");
        public static JMenuItem Printer=new JMenuItem("Printer");
        public static JMenuItem Barcode=new JMenuItem("Barcode");
        public static JMenuItem JMI_Settings=new JMenuItem("Settings");
        public static JMenuItem Currency=new JMenuItem("Currency Convertion");
        public static JMenuItem EventViewer=new JMenuItem("Event Viewer");
        public static JMenuItem RemoteAccess=new JMenuItem("Remote Access");
        public static JMenuItem JMI_LoginLog=new JMenuItem("Login Log");
        public static JMenuItem JMI_Pwd_Change=new JMenuItem("Password Log");
        public static JMenuItem JMI_Contents=new JMenuItem("Contents");
        public static JMenuItem JMI_About=new JMenuItem("About");
        public static JMenuItem JMI_Reports=new JMenuItem("Reports");

       /**
        * Tools menu: Backup (F12), Calc (F11) and Crop Image, each followed by a separator.
        */
       private void addTools_MenuItem()
    {
            Backup.setFont(Global_2.MenuFont);
            Calc.setFont(Global_2.MenuFont);
            JMI_CropImg.setFont(Global_2.MenuFont);
            EventViewer.setFont(Global_2.MenuFont);
            RemoteAccess.setFont(Global_2.MenuFont);

            Backup.setIcon(new ImageIcon(getClass().getResource( "/Images/Backup.png" )));
            Calc.setIcon(new ImageIcon(getClass().getResource( "/Images/MF.png" )));
            JMI_CropImg.setIcon(new ImageIcon(getClass().getResource( "/Images/Crop25x25.png" )));

            Backup.setAccelerator(KeyStroke.getKeyStroke("F12"));
            Calc.setAccelerator(KeyStroke.getKeyStroke("F11"));

            menuTools.add(Backup);
            menuTools.addSeparator();
            menuTools.add(Calc);
            menuTools.addSeparator();
            menuTools.add(JMI_CropImg);
            menuTools.addSeparator();
    }

       /**
        * Settings menu: Printer, a separator, Barcode, a separator, then Settings.
        */
       private void addSettings_MenuItem()
    {
            Printer.setFont(Global_2.MenuFont);
            Barcode.setFont(Global_2.MenuFont);
            JMI_Settings.setFont(Global_2.MenuFont);

            Printer.setIcon(new ImageIcon(getClass().getResource( "/Images/Printer_Settings.png" )));
            Barcode.setIcon(new ImageIcon(getClass().getResource( "/Images/Barcode.png" )));
            JMI_Settings.setIcon(new ImageIcon(getClass().getResource( "/Images/Manufacturing.png" )));

            // Printer and Barcode share the same raw modifier mask as the A/c Setting and Reports
            // shortcuts.
            Printer.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, 35));
            Barcode.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_B, 35));

            menuSettings.add(Printer);
            menuSettings.addSeparator();
            menuSettings.add(Barcode);
            menuSettings.addSeparator();
            menuSettings.add(JMI_Settings);
    }
            
    class  SqlDataBase_Bkup_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                             
                             // The Backup item opens BackUp_Pnl in a tab headed DB Backup. This
                             // manual backup is separate from the AutoBackUp run in the Exit
                             // handler.
                             BackUp_Pnl	Mitem=new BackUp_Pnl();	
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            tab2.setSize(500, 330);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                            {
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Backup.png" ));
                                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                                getTitlePanel(tabbedPane,tab1,"  DB Backup  ",icon));
                                //Adding the new tab as the selected tab
                                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                               // getTitleAt for this tab returns BackUp_Pnl.
                               tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "BackUp_Pnl"   );
                            }

                            Global_2.tabCounter++;              
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                                }
    }
    
            
       class  Calc_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                             
                             // Calculator tab with a 500 x 330 wrapper. No title string is set, so
                             // getTitleAt for the tab stays null.
                             Calc_Pnl	Mitem=new Calc_Pnl();	
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            tab2.setSize(500, 330);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                            {
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/MF.png" ));
                                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                                getTitlePanel(tabbedPane,tab1,"  Calculator  ",icon));
                                //Adding the new tab as the selected tab
                                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                            }

                            Global_2.tabCounter++;              
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                                }
    }
     class  CropImg_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                             
                             // Crop Image tab. It follows the same steps and sizes as the
                             // calculator, and it also sets no title string.
                             CropImage	Mitem=new CropImage();	
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            tab2.setSize(500, 330);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                            {
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Crop25x25.png" ));
                                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                                getTitlePanel(tabbedPane,tab1,"  Crop Image  ",icon));
                                //Adding the new tab as the selected tab
                                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                            }

                            Global_2.tabCounter++;              
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                                }
    }
     class  Currency_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                            
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            // Opens ConvertionNumberToWord_From_Item in a tab headed Currency
                            // Convertion, with a wrapper sized 1085 x 300.
                            ConvertionNumberToWord_From_Item	Mitem=new ConvertionNumberToWord_From_Item();
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            tab2.setSize(1085, 300);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                            {
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Manufacturing.png" ));
                                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                                getTitlePanel(tabbedPane,tab1,"  Currency Convertion  ",icon));
                                //Adding the new tab as the selected tab
                                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                            }

                            Global_2.tabCounter++;          
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                                }
    }
     
      class  Settings_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                            JPanel tab1 = new JPanel();
                            JPanel tab2 = new JPanel();
                            // Opens Settings_2 in a tab headed Settings, with a wrapper sized 1085
                            // x 300.
                            Settings_2	Mitem=new Settings_2();
                            Mitem.setBorder(javax.swing.BorderFactory.createRaisedBevelBorder());
                            tab2.setSize(1085, 300);
                            tab2.add(Mitem,InfineLib_2.light_blue);
                            tab1.add(tab2);
                            tab1.setOpaque(false);
                             tab2.setOpaque(false);
                              Mitem.setOpaque(false);
                            if(InfineLib_2.TabCount_GreaterThan_7(tabbedPane)) return;
                            tabbedPane.addTab(null, tab1);

                            if (Global_2.tabCounter != 0)
                            {
                                javax.swing.Icon icon=new ImageIcon(getClass().getResource( "/Images/Manufacturing.png" ));
                                tabbedPane.setTabComponentAt(tabbedPane.indexOfComponent(tab1),
                                getTitlePanel(tabbedPane,tab1,"  Settings  ",icon));
                                //Adding the new tab as the selected tab
                                tabbedPane.setSelectedIndex(tabbedPane.getTabCount() - 1  );
                                // getTitleAt for this tab returns Settings, which matches the
                                // header text apart from its padding spaces.
                                tabbedPane.setTitleAt(tabbedPane.getTabCount()-1, "Settings" );
                            }

                            Global_2.tabCounter++;          
                        }
                        catch(Exception ex)
                        {
                            javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                        }
                                }
    }
     
         class  EventViewer_Reports_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                         
                    }
    }
   class  LoginLog_Reports_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        
                               
                    }
     }
   class  PwdLog_Reports_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        
                    }
    }
   
   class  AboutUs_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        
                               
                    }
    }
   
   class  FileManager_ActionListener implements ActionListener
    {
                    public void actionPerformed(ActionEvent event) 
                    {
                        try
                        {
                                // Stores the screen size in Global_2 again, as main does.
                                Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
                                Global_2.Moniter_Height =dim.height;
                                Global_2.Moniter_Width  =dim.width;
                            
                                // The file manager gets its own JFrame instead of a tab. That
                                // frame uses EXIT_ON_CLOSE, so closing it ends the whole
                                // application, main window included.
                                final JFrame f = new JFrame();
                                f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);

                                Tools.FileManager fileManager = new Tools.FileManager();
                                f.setContentPane(fileManager.getGui());

                                try 
                                {
                                    // Icons are looked up relative to FileManager's own package.
                                    // If either one is missing, reading it throws, the inner catch
                                    // ignores the error, and the frame keeps its default icon.
                                    URL urlBig = fileManager.getClass().getResource("fm-icon-32x32.png");
                                    URL urlSmall = fileManager.getClass().getResource("fm-icon-16x16.png");
                                    ArrayList<Image> images = new ArrayList<Image>();
                                    images.add(ImageIO.read(urlBig));
                                    images.add(ImageIO.read(urlSmall));
                                    f.setIconImages(images);
                                } 
                                catch (Exception weTried) 
                        	{
                        	}

                               // pack sizes the frame to the file manager's preferred size. The
                               // platform chooses the position, and showRootFile runs only after
                               // the frame is visible.
                               f.pack();
                               f.setLocationByPlatform(true);
                               f.setVisible(true);
                               fileManager.showRootFile();
                    
                 
        }
                    catch(Exception ex) 
                    {
                    javax.swing.JOptionPane.showMessageDialog(null, ex.getMessage());
                    }
                    }
    }
   
    /**
     * Entry point. It stores the screen size, constructs the frame (which may exit during the
     * expiry check), then sizes, styles and shows it.
     */
    public static void main(String args[])
    {

           java.awt.Dimension dim=Toolkit.getDefaultToolkit().getScreenSize();
           // Written before the constructor, so setJLabel places its labels on this screen.
           Global_2.Moniter_Height =dim.height;
            Global_2.Moniter_Width  =dim.width;
            MDIFormTP_Hostel desktopFrame =new MDIFormTP_Hostel();
           // An empty toolbar. Added at PAGE_START, it sits above Global_2.panel in the content
           // pane's centre.
           JToolBar toolbar = new JToolBar("Applications");
          // The frame is 40 pixels shorter than the screen. On a 768-pixel screen it is 728 pixels
          // tall.
          desktopFrame.setSize(dim.width,dim.height-40);
            // The look and feel is applied after construction, once every menu, tab and label
            // already exists.
            LookFeel.setLookFeel(desktopFrame,"nimbus");
            // Uses the colour the constructor chose for this company.
            desktopFrame.getContentPane().setBackground(InfineLib_2.light_blue);
            // Closing the main window exits the process.
            desktopFrame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE); 
          desktopFrame.add(toolbar, BorderLayout.PAGE_START);
          // The frame appears only here, after the constructor has finished and the expiry check
          // has passed.
          desktopFrame.setVisible(true);
       
    }
}
