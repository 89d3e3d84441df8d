package kgd.card.player.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import kgd.card.player.io.Shareware;

/**
 * This class is the main window, and the program's start.
 */
public final class FrmMain extends JFrame
{
  private Shareware ivShareware;
  private JMenuItem ivMniAbout;
  private JMenuItem ivMniAutoMove;


/**
 * Constructor.
 * @param pShareware product and registration information
 */
  public FrmMain(Shareware pShareware)
  {
    ivShareware = pShareware;
    Config vConfig = new Config(ivShareware.getTitle());

    // The splash shows while the sounds and images load.
    WinSplash vSplash = new WinSplash(this, ivShareware.getTitle());
    try
    {
      Tools.setPlayingSounds(vConfig.isSounds());
      Tools.setBrowser(vConfig.getBrowser());
      Tools.loadSounds();
      Tools.loadImages(vConfig.getPileSet(), vConfig.getCardSet(), vConfig.getScale());
    }
    catch (Exception e)
    {
      Tools.logError(e);
    }
    vSplash.dispose();

    setTitle(ivShareware.getTitle() + " " + ivShareware.getVersion());
    setName("FrmMain");
    setIconImage(Tools.getProgramIconImage());
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    initializeMenu();
    setBounds(vConfig.getScreen());
    setVisible(true);
  }


/**
 * User has clicked on a menu item
 * @param pActionEvent event to treat
 */
  private void eventMenuClicked(ActionEvent pActionEvent)
  {
    if (pActionEvent.getSource() == ivMniAbout)
    {
      new DlgAbout(this, ivShareware);
    }
    if (pActionEvent.getSource() == ivMniAutoMove)
    {
      // Status 5 is the one whose dialog asks OK or Cancel.
      new DlgAutoMove(this, 5);
    }
  }


/**
 * Gets the width and height that a decorated frame's borders add to its content.
 * @return left + right insets, top + bottom insets
 */
  public static Dimension getFrameInsetsDimension()
  {
    Frame vFrame = new Frame();
    vFrame.addNotify();
    Insets vInsets = vFrame.getInsets();
    vFrame.dispose();
    return new Dimension(vInsets.left + vInsets.right, vInsets.top + vInsets.bottom);
  }


/**
 * Initializes the menu.
 */
  private void initializeMenu()
  {
    ActionListener vListener = new ActionListener()
    {
      public void actionPerformed(ActionEvent pActionEvent)
      {
        eventMenuClicked(pActionEvent);
      }
    };
    JMenu vMenu = new JMenu(Tools.translate("Main-Menu"));
    ivMniAutoMove = new JMenuItem(Tools.translate("Main-AutoMove"));
    ivMniAutoMove.addActionListener(vListener);
    vMenu.add(ivMniAutoMove);
    ivMniAbout = new JMenuItem(Tools.translate("Main-About"));
    ivMniAbout.addActionListener(vListener);
    vMenu.add(ivMniAbout);
    JMenuBar vMenuBar = new JMenuBar();
    vMenuBar.add(vMenu);
    setJMenuBar(vMenuBar);
  }


/**
 * Starts the program.
 * @param pArgs arguments: -debug turns on the debug log
 */
  public static void main(String[] pArgs)
  {
    for (int i = 0; i < pArgs.length; i++)
    {
      if (pArgs[i].equals("-debug"))
      {
        Tools.setDebuging(true);
      }
    }
    new FrmMain(new Shareware());
  }
}
