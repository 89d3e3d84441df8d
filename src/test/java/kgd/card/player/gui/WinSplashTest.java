/*
 * Checks that the splash shows at once, centred at 468 x 60, with a picture chosen from the title
 * regardless of letter case.
 */
package kgd.card.player.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;

import org.junit.Test;

public class WinSplashTest
{
  @Test
  public void centredWithPictureOfTitleIgnoringCase()
  {
    JFrame vFrame = new JFrame();
    WinSplash vSplash = new WinSplash(vFrame, "2m FREE solitaires");
    Dimension vScreen = Toolkit.getDefaultToolkit().getScreenSize();
    assertTrue(vSplash.isShowing());
    // On a 1920 x 1080 screen this gives x = (1920 - 468) / 2 = 726 and y = (1080 - 60) / 2 = 510.
    assertEquals(new Rectangle((vScreen.width - 468) / 2, (vScreen.height - 60) / 2, 468, 60), vSplash.getBounds());
    ImageIcon vIcon = (ImageIcon)Gui.all(vSplash.getContentPane(), JLabel.class).get(0).getIcon();
    assertEquals(Tools.DIR_ICONS + "SplashFP.gif", vIcon.getDescription());
    vFrame.dispose();
  }
}
