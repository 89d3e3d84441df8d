/*
 * Checks the defaults that Config derives from the product title and the screen width, and that
 * its copy constructor carries every option over. Two titles that differ only in letter case are
 * expected to get different defaults, so the title matching there is case-sensitive.
 */
package kgd.card.player.gui;

import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;

import org.junit.Test;

public class ConfigTest
{
  @Test
  public void defaultsFollowTitleAndScreenWidth()
  {
    Config vBY = new Config("2M Solitaires Collection (BY)");
    Config vFP = new Config("2M Free Solitaires");
    // This title has the same words as the line above in lower case; its colour and card set are
    // expected to differ from that title's, so it gets the general defaults.
    Config vOther = new Config("2m free solitaires");
    assertEquals("R*Gold", vBY.getPileSet());
    assertEquals("Back2", vBY.getCardBack());
    assertEquals("Spiderman", vBY.getPlayer());
    assertEquals(Tools.DIR_TEXTURES + "Image1.jpg", vBY.getBackImage());
    assertEquals("S*Black", vFP.getPileSet());
    assertEquals("Lucky Luke", vFP.getPlayer());
    assertEquals("NULL", vFP.getBackImage());
    assertEquals(new Color(51, 0, 102), vFP.getBackColor1());
    assertEquals(new Color(102, 153, 0), vOther.getBackColor1());

    Dimension vScreen = Toolkit.getDefaultToolkit().getScreenSize();
    // The scale is 1 up to 800 pixels of width, 2 up to 1024, and 3 above that; the window size is
    // then picked by scale.
    int vScale = vScreen.width <= 800 ? 1 : vScreen.width <= 1024 ? 2 : 3;
    assertEquals(vScale, vOther.getScale());
    assertEquals(vScale == 1 ? "S*Classic" : "R*LouisXV", vBY.getCardSet());
    assertEquals("S*Classic", vFP.getCardSet());
    assertEquals(vScale == 1 ? "S*Classic" : "S*Bleus", vOther.getCardSet());
    // Scale 3 picks 1024 x 768, so on a 1280 x 1024 screen the expected bounds start at ((1280 -
    // 1024) / 2, (1024 - 768) / 2) = (128, 128), which centres the window.
    Dimension vSize = new Dimension[] {new Dimension(640, 480), new Dimension(800, 600), new Dimension(1024, 768)}[vScale - 1];
    assertEquals(new Rectangle((vScreen.width - vSize.width) / 2, (vScreen.height - vSize.height) / 2, vSize.width, vSize.height),
      vBY.getScreen());
  }

  @Test
  public void copyCarriesEveryOption()
  {
    Config vConfig = new Config("2M Solitaires Collection (BY)");
    // These options are moved off their defaults so that the copy shows they were carried over and
    // not reset; the remaining asserts check that the defaults also survive the copy.
    vConfig.setAutoEndGame(true);
    vConfig.setSounds(false);
    vConfig.setScore(true);
    vConfig.setBackImageOption(1);
    vConfig.setBrowser("/usr/bin/browser");
    Config vCopy = new Config(vConfig);
    assertEquals(true, vCopy.isAutoEndGame());
    assertEquals(false, vCopy.isSounds());
    assertEquals(true, vCopy.isScore());
    assertEquals(11, vCopy.getAnims());
    assertEquals(vConfig.getBackColor1(), vCopy.getBackColor1());
    assertEquals(vConfig.getBackColor2(), vCopy.getBackColor2());
    assertEquals(2, vCopy.getBackColorOption());
    assertEquals(vConfig.getBackImage(), vCopy.getBackImage());
    assertEquals(1, vCopy.getBackImageOption());
    assertEquals("R*Gold", vCopy.getPileSet());
    assertEquals(vConfig.getCardSet(), vCopy.getCardSet());
    assertEquals("Back2", vCopy.getCardBack());
    assertEquals("Spiderman", vCopy.getPlayer());
    assertEquals(vConfig.getScale(), vCopy.getScale());
    assertEquals(vConfig.getScreen(), vCopy.getScreen());
    assertEquals(3, vCopy.getAITime());
    assertEquals("/usr/bin/browser", vCopy.getBrowser());
    assertEquals("Alternations", vCopy.getDlgFileGame());
    assertEquals(vConfig.getDlgFileFilters(), vCopy.getDlgFileFilters());
  }
}
