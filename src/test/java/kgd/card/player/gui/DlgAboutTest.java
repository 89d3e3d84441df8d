/*
 * Drives the About dialog from a helper thread, because the modal dialog blocks its constructor.
 * Each test first registers a Gui.whenShown action and then builds the dialog, and that action
 * must end by closing the dialog. The tests cover the texts of an unregistered copy, closing by OK
 * or by the first label, the registration dialog, and the browser call.
 */
package kgd.card.player.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import kgd.card.player.io.Shareware;

import org.junit.After;
import org.junit.Test;

public class DlgAboutTest
{
  private JFrame ivFrame = new JFrame();

  @After
  public void disposeFrame()
  {
    ivFrame.dispose();
    // Resets the browser option so that a stub set by one test does not reach the next test.
    Tools.setBrowser("NULL");
  }

  private static void click(Component pComponent)
  {
    // Labels have no doClick, so a click with a click count of 1 is dispatched straight to the
    // label's mouse listeners.
    pComponent.dispatchEvent(new MouseEvent(pComponent, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
  }

  @Test
  public void showsUnregisteredTitleAndClosesOnOkOrPicture() throws Exception
  {
    Future<List<String>> vShown = Gui.whenShown("DlgAbout", pWindow ->
    {
      List<String> vTexts = Gui.texts(pWindow);
      vTexts.add(0, ((JDialog)pWindow).getTitle());
      Gui.all(pWindow, JButton.class).get(0).doClick();
      return vTexts;
    });
    new DlgAbout(ivFrame, new Shareware());
    // The order follows Gui.texts: the title, then labels without an icon, then text areas, then
    // the tool tips of visible buttons, so OK comes before Register.
    assertEquals(Arrays.asList("About Card Player", "Card Player 1.0", Tools.translate("About-Unregistered"),
      Tools.translate("About-Copyright-AP"), Tools.translate("About-Email-AP"), Tools.translate("About-Web-AP"),
      Tools.translate("About-OK"), Tools.translate("About-Register") + " Card Player"), vShown.get());

    Future<Window> vClosed = Gui.whenShown("DlgAbout", pWindow ->
    {
      click(Gui.all(pWindow, JLabel.class).get(0));
      return pWindow;
    });
    new DlgAbout(ivFrame, new Shareware());
    assertFalse(vClosed.get().isDisplayable());
  }

  @Test
  public void registerOpensRegistrationDialogOverAbout() throws Exception
  {
    Future<JDialog> vRegistration = Gui.whenShown("DlgShareware", pWindow ->
    {
      Gui.all(pWindow, JButton.class).get(0).doClick();
      return (JDialog)pWindow;
    });
    Gui.whenShown("DlgAbout", pWindow ->
    {
      // Register opens the modal registration dialog, and that dialog's own whenShown action
      // clicks OK there. This lets this doClick return before OK on About closes the About dialog.
      Gui.all(pWindow, JButton.class).get(1).doClick();
      Gui.all(pWindow, JButton.class).get(0).doClick();
      return null;
    });
    new DlgAbout(ivFrame, new Shareware());
    JDialog vDialog = vRegistration.get();
    assertEquals(Tools.translate("Shareware-Title") + " Card Player", vDialog.getTitle());
    assertEquals("DlgAbout", vDialog.getOwner().getName());
    assertFalse(vDialog.isDisplayable());
  }

  @Test
  public void addressClickOpensBrowserOfOptions() throws Exception
  {
    File vLog = new File("browser.log");
    // Deleted first so that a log left by an earlier run cannot pass the test; the stub is
    // expected to write its argument into browser.log.
    vLog.delete();
    Tools.setBrowser(new File("stubs/xdg-open").getAbsolutePath());
    Gui.whenShown("DlgAbout", pWindow ->
    {
      List<JLabel> vLabels = Gui.all(pWindow, JLabel.class);
      click(vLabels.get(vLabels.size() - 1));
      Gui.all(pWindow, JButton.class).get(0).doClick();
      return null;
    });
    new DlgAbout(ivFrame, new Shareware());
    // The browser runs as a separate process, so the log is polled for up to 100 x 100 ms, which
    // is 10 seconds.
    for (int i = 0; i < 100 && !vLog.exists(); i++)
    {
      Thread.sleep(100);
    }
    assertTrue(vLog.exists());
    assertEquals(Arrays.asList(Tools.translate("About-Web-AP")), Files.readAllLines(vLog.toPath()));
  }
}
