package kgd.card.player.gui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import kgd.card.player.io.Shareware;

/**
 * This class is the "About dialog".
 */
public final class DlgAbout extends JDialog
{
  private JButton ivBttOK;
  private JButton ivBttRegister;
  private Shareware ivShareware;
  private JLabel ivLblAddress;


/**
 * Constructor.
 */
  private DlgAbout()
  {
    ivShareware = new Shareware();
    initialize();
  }


/**
 * Constructor.
 */
  public DlgAbout(Frame pFrame, Shareware pShareware)
  {
    // Modal, so the caller's constructor call does not return until the dialog has been disposed.
    super(pFrame, true);
    ivShareware = pShareware;
    initialize();
  }


/**
 * User has clicked on a button
 * @param pActionEvent event to treat
 */
  private void eventButtonClicked(ActionEvent pActionEvent)
  {
    // Only one of the two buttons can be the source, so at most one branch runs.
    if (pActionEvent.getSource() == ivBttOK)
    {
      dispose();
    }
    if (pActionEvent.getSource() == ivBttRegister)
    {
      // Opens the registration dialog owned by this About box, which stays open behind it.
      new DlgShareware(this, ivShareware);
    }
  }


/**
 * Initializes the dialog box.
 */
  private void initialize()
  {
    setTitle(Tools.translate("About-Title") + " " + ivShareware.getTitle());
    setName("DlgAbout");
    getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 4, 4));

    // The close box disposes the dialog, just as OK does.
    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent pWindowEvent)
      {
        dispose();
      }
    });

    // Components are added in order, and the FlowLayout wraps them into rows: the 468-wide splash,
    // then the 344-wide info panel, then the 232+4+232 = 468-wide button row.
    initializeInfo();
    initializeToolbar();

    // The width is the 468-pixel content row plus the 4-pixel FlowLayout gap on each side. The
    // height is 60 for the splash, 120 for the info panel, 32 for the buttons, plus four 4-pixel
    // gaps, giving 228.
    int vWidth = 476 + FrmMain.getFrameInsetsDimension().width;
    int vHeight = 228 + FrmMain.getFrameInsetsDimension().height;
    int vX = (Toolkit.getDefaultToolkit().getScreenSize().width - vWidth) / 2;
    int vY = (Toolkit.getDefaultToolkit().getScreenSize().height - vHeight) / 2;
    // Centres the dialog on its owner when there is one, otherwise on the screen.
    if (getParent() != null)
    {
      vX = getParent().getX() + (getParent().getWidth() - vWidth) / 2;
      vY = getParent().getY() + (getParent().getHeight() - vHeight) / 2;
    }
    setBounds(vX, vY, vWidth, vHeight);
    setVisible(true);
  }


/**
 * Initializes the informations.
 */
  private void initializeInfo()
  {
    String vPicture;
    if (ivShareware.getTitle().equalsIgnoreCase("2M Free Solitaires"))
    {
      vPicture = "SplashFP.gif";
    }
    else if (ivShareware.getTitle().equalsIgnoreCase("2M Solitaires Collection (BY)"))
    {
      vPicture = "SplashBY.gif";
    }
    else
    {
      vPicture = "SplashAP.gif";
    }

    JLabel vLblSplash = new JLabel();
    vLblSplash.setPreferredSize(new Dimension(468, 60));
    vLblSplash.setIcon(Tools.getIcon(vPicture));
    vLblSplash.setCursor(new Cursor(Cursor.HAND_CURSOR));
    // Clicking the splash image closes the dialog.
    vLblSplash.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent pMouseEvent)
      {
        dispose();
      }
    });
    getContentPane().add(vLblSplash);

    // With zero gaps the stacked children need 19*4 + 2*2 + 39 = 119 pixels, which fits the
    // 120-pixel panel height. Each child is 344 wide, so each sits on its own row.
    JPanel vPnlInfo = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0), false);
    vPnlInfo.setPreferredSize(new Dimension(344, 120));
    getContentPane().add(vPnlInfo);

    JLabel vLblTitle = new JLabel(ivShareware.getTitle() + " " + ivShareware.getVersion());
    vLblTitle.setPreferredSize(new Dimension(344, 19));
    vLblTitle.setHorizontalAlignment(SwingConstants.CENTER);
    vPnlInfo.add(vLblTitle);

    String vCommercialStatus;
    if (ivShareware.isCommercial())
    {
      vCommercialStatus = Tools.translate("About-Commercial");
    }
    else if (ivShareware.isRegistered())
    {
      vCommercialStatus = Tools.translate("About-Registered");
    }
    else
    {
      vCommercialStatus = Tools.translate("About-Unregistered");
    }
    JLabel vLblCommercial = new JLabel(vCommercialStatus);
    vLblCommercial.setPreferredSize(new Dimension(344, 19));
    vLblCommercial.setHorizontalAlignment(SwingConstants.CENTER);
    vPnlInfo.add(vLblCommercial);

    JSeparator vSeparator1 = new JSeparator(SwingConstants.HORIZONTAL);
    vSeparator1.setPreferredSize(new Dimension(344, 2));
    vPnlInfo.add(vSeparator1);

    String vCopyRight;
    if (ivShareware.getTitle().equals("2M Solitaires Collection (BY)"))
    {
      vCopyRight = Tools.translate("About-Copyright-BY");
    }
    else
    {
      vCopyRight = Tools.translate("About-Copyright-AP");
    }
    JLabel vLblCopyRight = new JLabel(vCopyRight);
    vLblCopyRight.setPreferredSize(new Dimension(344, 19));
    vLblCopyRight.setHorizontalAlignment(SwingConstants.CENTER);
    vPnlInfo.add(vLblCopyRight);

    String vEmail;
    if (ivShareware.getTitle().equals("2M Free Solitaires"))
    {
      vEmail = Tools.translate("About-Email-FP");
    }
    else if (ivShareware.getTitle().equals("2M Solitaires Collection (BY)"))
    {
      vEmail = Tools.translate("About-Email-BY");
    }
    else
    {
      vEmail = Tools.translate("About-Email-AP");
    }
    JLabel vLblEmail = new JLabel(vEmail);
    vLblEmail.setPreferredSize(new Dimension(344, 19));
    vLblEmail.setHorizontalAlignment(SwingConstants.CENTER);
    vPnlInfo.add(vLblEmail);

    JSeparator vSeparator2 = new JSeparator(SwingConstants.HORIZONTAL);
    vSeparator2.setPreferredSize(new Dimension(344, 2));
    vPnlInfo.add(vSeparator2);

    String vAddress;
   if (ivShareware.getTitle().equals("2M Free Solitaires"))
    {
      vAddress = Tools.translate("About-Web-FP");
    }
    else if (ivShareware.getTitle().equals("2M Solitaires Collection (BY)"))
    {
      vAddress = Tools.translate("About-Web-BY");
    }
    else
    {
      vAddress = Tools.translate("About-Web-AP");
    }
    // Kept as a field so that eventAddressClicked can read the label's text when it is clicked.
    ivLblAddress = new JLabel(vAddress);
    ivLblAddress.setPreferredSize(new Dimension(344, 39));
    ivLblAddress.setHorizontalAlignment(SwingConstants.CENTER);
    ivLblAddress.setFont(new Font("dialog", Font.BOLD, 14));
    ivLblAddress.setForeground(Color.red);
    ivLblAddress.setCursor(new Cursor(Cursor.HAND_CURSOR));
    ivLblAddress.addMouseListener(new MouseAdapter()
    {
      public void mouseClicked(MouseEvent pMouseEvent)
      {
        eventAddressClicked();
      }
    });
    vPnlInfo.add(ivLblAddress);
  }


/**
 * Initializes the toolbar.
 */
  private void initializeToolbar()
  {
    ivBttOK = new JButton();
    ivBttOK.setPreferredSize(new Dimension(232, 32));
    ivBttOK.setIcon(Tools.getIcon("OK.gif"));
    ivBttOK.setRolloverIcon(Tools.getIcon("OKSelected.gif"));
    ivBttOK.setPressedIcon(Tools.getIcon("OKSelected.gif"));
    ivBttOK.setToolTipText(Tools.translate("About-OK"));
    ivBttOK.setFocusPainted(false);
    ivBttOK.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent pActionEvent)
      {
        eventButtonClicked(pActionEvent);
      }
    });
    getContentPane().add(ivBttOK);

    ivBttRegister = new JButton();
    ivBttRegister.setPreferredSize(new Dimension(232, 32));
    ivBttRegister.setIcon(Tools.getIcon("Register.gif"));
    ivBttRegister.setRolloverIcon(Tools.getIcon("RegisterSelected.gif"));
    ivBttRegister.setPressedIcon(Tools.getIcon("RegisterSelected.gif"));
    ivBttRegister.setToolTipText(Tools.translate("About-Register") + " " + ivShareware.getTitle());
    ivBttRegister.setFocusPainted(false);
    ivBttRegister.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent pActionEvent)
      {
        eventButtonClicked(pActionEvent);
      }
    });
    getContentPane().add(ivBttRegister);
    // A hidden component takes no room in a FlowLayout, so when registered the OK button is
    // widened to 468 to fill the row alone. Otherwise the two 232-wide buttons share it.
    if (ivShareware.isRegistered())
    {
       ivBttOK.setPreferredSize(new Dimension(468, 32));
       ivBttRegister.setVisible(false);
    }
    else
    {
       ivBttRegister.setVisible(true);
    }
  }


/**
 * User has clicked on the web site address
 */
  final void eventAddressClicked()
  {
    // The label text itself is passed as the URL. Text beginning with "*" is still shown, but
    // clicking it does nothing.
    if (!ivLblAddress.getText().startsWith("*"))
    {
      BrowserControl.displayURL(ivLblAddress.getText());
    }
  }
}
