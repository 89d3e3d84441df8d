package kgd.card.player.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Toolkit;

import javax.swing.JLabel;
import javax.swing.JWindow;

/******************************************************************************
 * WinSplash                                                                  *
 *                                                                            *
 ******************************************************************************/
public final class WinSplash extends JWindow
{
/*
 * constructor
 */
// create the splash window
  public WinSplash(Frame owner, String title) {
    // The window shows itself in the constructor; the caller must hide or dispose it.
    super(owner);
    initialize(title);
  }

/*
 * private & protected methods
 */
// initialize window
  private void initialize(String title) {

    this.setName("WinSplash");

    // retrieve the screen size
    Dimension size = Toolkit.getDefaultToolkit().getScreenSize();

    // base width and height
    int width  = 468;
    int height = 60;

    // center on screen
    int x = (size.width  - width)      /2;
    // On a 1024x768 screen: x = (1024-468)/2 = 278, y = (768-60)/2 = 354.
    int y = (size.height - height)     /2;
      this.setBounds(x, y, width, height);

    // depending of title compute image name
    String imgName;
    // Titles match ignoring case; any other title gets SplashAP.gif.
    if (title.equalsIgnoreCase("2M Free Solitaires")) {
        imgName = "SplashFP.gif";
    } else if (title.equalsIgnoreCase("2M Solitaires Collection (BY)")) {
        imgName = "SplashBY.gif";
    } else {
        imgName = "SplashAP.gif";
    }

    // label holding the splash image
    JLabel label = new JLabel();
    // The label covers the whole window so the image fills it.
    label.setBounds(0, 0, width, height);
    label.setIcon(Tools.getIcon(imgName));
    this.getContentPane().add(label);

    // show the splash
    this.setVisible(true);
    // Gives other runnable threads a chance to run before the constructor returns.
    Thread.yield();
  }
}
