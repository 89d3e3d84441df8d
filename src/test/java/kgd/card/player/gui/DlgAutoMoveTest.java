/*
 * Checks DlgAutoMove's texts and result for status 5, which offers OK and Cancel, and for statuses
 * 2 and 4, where only Cancel shows. OK yields 0, while Cancel and the close box yield -1.
 */
package kgd.card.player.gui;

import static org.junit.Assert.assertEquals;

import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import javax.swing.JButton;
import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

public class DlgAutoMoveTest
{
  private JFrame ivFrame = new JFrame();

  @After
  public void disposeFrame()
  {
    ivFrame.dispose();
  }

  /**
   * Registers the action before the modal dialog is built, because its constructor blocks until
   * the dialog closes; pButton indexes all buttons, hidden ones included.
   */
  private static Future<List<String>> textsThenClick(final int pButton)
  {
    return Gui.whenShown("DlgAutoMove", pWindow ->
    {
      List<String> vTexts = Gui.texts(pWindow);
      Gui.all(pWindow, JButton.class).get(pButton).doClick();
      return vTexts;
    });
  }

  @Test
  public void questionOffersOkThatGivesZero() throws Exception
  {
    Future<List<String>> vShown = textsThenClick(0);
    DlgAutoMove vDialog = new DlgAutoMove(ivFrame, 5);
    assertEquals(Arrays.asList(Tools.translate("AutoMove-5"), Tools.translate("AutoMove-OK"),
      Tools.translate("AutoMove-Cancel")), vShown.get());
    assertEquals(0, vDialog.getResult());
  }

  @Test
  public void noticeShowsCancelAloneAndCancelOrCloseBoxGiveMinusOne() throws Exception
  {
    // Index 1 is Cancel even though OK is hidden, because Gui.all keeps invisible buttons while
    // Gui.texts leaves them out.
    Future<List<String>> vShown = textsThenClick(1);
    DlgAutoMove vDialog = new DlgAutoMove(ivFrame, 2);
    assertEquals(Arrays.asList(Tools.translate("AutoMove-2"), Tools.translate("AutoMove-Cancel")), vShown.get());
    assertEquals(-1, vDialog.getResult());

    vShown = Gui.whenShown("DlgAutoMove", pWindow ->
    {
      pWindow.dispatchEvent(new WindowEvent(pWindow, WindowEvent.WINDOW_CLOSING));
      return null;
    });
    vDialog = new DlgAutoMove(ivFrame, 4);
    vShown.get();
    assertEquals(-1, vDialog.getResult());
  }
}
