package kgd.card.player.io;

import kgd.card.player.gui.Tools;

/**
 * This class holds the product and registration information of this copy.
 */
public final class Shareware
{
/**
 * Gets the product title.
 * @return product title
 */
  public String getTitle()
  {
    return Tools.PROGRAM_TITLE;
  }


/**
 * Gets the product version.
 * @return product version
 */
  public String getVersion()
  {
    return Tools.PROGRAM_VERSION;
  }


/**
 * Is Commercial?
 * @return true / false
 */
  public boolean isCommercial()
  {
    // This copy is shareware, not a commercial edition.
    return false;
  }


/**
 * Is Registered?
 * @return true / false
 */
  public boolean isRegistered()
  {
    // This copy is not registered.
    return false;
  }
}
