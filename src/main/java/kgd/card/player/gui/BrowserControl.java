package kgd.card.player.gui;

/**
 * This class opens a web address in a browser.
 */
public final class BrowserControl
{
/**
 * Displays an address in the browser of the options, or else in the desktop's default one.
 * @param pURL address to display
 */
  public static void displayURL(String pURL)
  {
    String vBrowser = Tools.getBrowser();
    if (vBrowser == null)
    {
      vBrowser = "xdg-open";
    }
    try
    {
      Runtime.getRuntime().exec(new String[] {vBrowser, pURL});
    }
    catch (Exception e)
    {
      Tools.logError(e);
    }
  }
}
