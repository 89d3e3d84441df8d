package kgd.card.player.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.function.Function;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Test helper: finds the program's windows and acts on them on the event thread.
 */
final class Gui
{
/**
 * Starts a thread that waits for the window named pName to show, then applies pAction to it on
 * the event thread. The action must close what it opens, or the modal dialog blocks the test.
 */
  static <T> Future<T> whenShown(final String pName, final Function<Window, T> pAction)
  {
    FutureTask<T> vTask = new FutureTask<T>(() ->
    {
      Window vWindow = shown(pName);
      List<T> vResult = new ArrayList<T>();
      SwingUtilities.invokeAndWait(() -> vResult.add(pAction.apply(vWindow)));
      return vResult.get(0);
    });
    new Thread(vTask).start();
    return vTask;
  }


/**
 * Waits for the window named pName to show.
 */
  static Window shown(String pName) throws InterruptedException
  {
    for (int i = 0; i < 300; i++)
    {
      for (Window vWindow : Window.getWindows())
      {
        if (pName.equals(vWindow.getName()) && vWindow.isShowing())
        {
          return vWindow;
        }
      }
      Thread.sleep(100);
    }
    throw new AssertionError(pName + " never showed");
  }


/**
 * Gets the components of a type inside pContainer, in the order they were added.
 */
  static <T> List<T> all(Container pContainer, Class<T> pType)
  {
    List<T> vFound = new ArrayList<T>();
    for (Component vComponent : pContainer.getComponents())
    {
      if (pType.isInstance(vComponent))
      {
        vFound.add(pType.cast(vComponent));
      }
      if (vComponent instanceof Container)
      {
        vFound.addAll(all((Container)vComponent, pType));
      }
    }
    return vFound;
  }


/**
 * Gets the texts of the text labels and text areas inside pContainer, then of its visible
 * buttons' tool tips.
 */
  static List<String> texts(Container pContainer)
  {
    List<String> vTexts = new ArrayList<String>();
    for (JLabel vLabel : all(pContainer, JLabel.class))
    {
      if (vLabel.getIcon() == null)
      {
        vTexts.add(vLabel.getText());
      }
    }
    for (JTextComponent vText : all(pContainer, JTextComponent.class))
    {
      vTexts.add(vText.getText());
    }
    for (JButton vButton : all(pContainer, JButton.class))
    {
      if (vButton.isVisible())
      {
        vTexts.add(vButton.getToolTipText());
      }
    }
    return vTexts;
  }
}
