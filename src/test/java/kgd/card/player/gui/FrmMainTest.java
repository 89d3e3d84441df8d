/*
 * Starts the whole program with debug logging and checks that the main window gets the configured
 * bounds, loaded images and a working menu.
 */
package kgd.card.player.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class FrmMainTest
{
  @Test
  public void startShowsMainWindowOfOptionsWithLoadedImagesAndMenu() throws Exception
  {
    File vDebug = new File(Tools.DIR_USER + "Debug.txt");
    // Deleted so that the loadSounds line checked below must come from this start.
    vDebug.delete();
    FrmMain.main(new String[] {"-debug"});
    JFrame vFrame = (JFrame)Gui.shown("FrmMain");
    try
    {
      Config vConfig = new Config(Tools.PROGRAM_TITLE);
      assertEquals(vConfig.getScreen(), vFrame.getBounds());
      assertEquals("Card Player 1.0", vFrame.getTitle());
      assertNotNull(vFrame.getIconImage());
      for (Window vWindow : Window.getWindows())
      {
        assertFalse(vWindow.getName().equals("WinSplash") && vWindow.isShowing());
      }
      assertNotNull(Tools.getCardImage("0-0"));
      assertNotNull(Tools.getPileImage("Active0"));
      assertNotNull(Tools.getBackImage(vConfig.getCardBack(), vConfig.getScale()));
      List<String> vLines = Files.readAllLines(vDebug.toPath());
      assertTrue(vLines.contains("Starting loadSounds shuffle.wav"));

      JMenu vMenu = vFrame.getJMenuBar().getMenu(0);
      for (String vName : new String[] {"DlgAutoMove", "DlgAbout"})
      {
        Future<Window> vShown = Gui.whenShown(vName, pWindow ->
        {
          Gui.all(pWindow, JButton.class).get(0).doClick();
          return pWindow;
        });
        int vItem = vName.equals("DlgAbout") ? 1 : 0;
        // Clicked through invokeLater because each item opens a modal dialog, which the whenShown
        // action closes with its first button; item 0 opens the automatic move dialog and item 1
        // opens About.
        SwingUtilities.invokeLater(() -> vMenu.getItem(vItem).doClick());
        assertEquals(vFrame, vShown.get().getOwner());
      }
    }
    finally
    {
      // The frame is disposed rather than closed, because its close operation exits the JVM; debug
      // is switched off so that later tests write no log.
      Tools.setDebuging(false);
      vFrame.dispose();
    }
  }
}
