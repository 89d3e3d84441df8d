/*
 * Exercises the static state of Tools: image loading by pile set, card set and scale, the sound
 * table with its on/off switch, text lookup, and the debug and error logs. That state is shared
 * across tests, so the @After method turns debug off and sounds back on.
 */
package kgd.card.player.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.applet.AudioClip;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.swing.ImageIcon;

import org.junit.After;
import org.junit.Test;

public class ToolsTest
{
  private static final File DEBUG = new File(Tools.DIR_USER + "Debug.txt");

  @After
  public void debugOff()
  {
    Tools.setDebuging(false);
    Tools.setPlayingSounds(true);
  }

  /**
   * Sorts the preview descriptions so that the assertions do not depend on the order in which
   * Tools builds its lists.
   */
  private static List<String> names(List pPreviews)
  {
    List<String> vNames = new ArrayList<String>();
    for (Object vPreview : pPreviews)
    {
      vNames.add(((ImageIcon)vPreview).getDescription());
    }
    vNames.sort(null);
    return vNames;
  }

  @Test
  public void imagesOfLoadedSetAndScale() throws Exception
  {
    Tools.loadImages("S*Black", "S*Classic", 2);
    assertNotNull(Tools.getCardImage("3-12"));
    // Only keys present in the loaded sets are found; any other key gives null rather than
    // throwing.
    assertNull(Tools.getCardImage("4-0"));
    assertNotNull(Tools.getPileImage("Active0"));
    assertNull(Tools.getPileImage("Active1"));
    assertNotNull(Tools.getBackImage("Back2", 2));
    assertNull(Tools.getBackImage("Back3", 2));
    assertNotNull(Tools.getDragOverImage());
    assertEquals(Arrays.asList("S*Bleus", "S*Classic"), names(Tools.getCardsPreviews()));
    assertEquals(Arrays.asList("S*Black"), names(Tools.getPilesPreviews()));
    assertEquals(Arrays.asList("Back1", "Back2"), names(Tools.getBacksPreviews()));
    assertEquals(Tools.getBackgroundColors()[0], Tools.getBackgroundColor());

    // A missing card set leaves no card images while the pile set still loads, so each set loads
    // on its own.
    Tools.loadImages("S*Black", "S*Missing", 1);
    assertNull(Tools.getCardImage("3-12"));
    assertNotNull(Tools.getPileImage("Active0"));
  }

  @Test
  public void soundsPlayOneVariantAndNothingWhileOff() throws Exception
  {
    // Reaches the private sound map by reflection, both to count the loaded clips and to swap in
    // clips that record their calls.
    Field vField = Tools.class.getDeclaredField("cvSounds");
    vField.setAccessible(true);
    Map vSounds = (Map)vField.get(null);
    vSounds.clear();
    Tools.loadSounds();
    assertEquals(19, vSounds.size());
    assertTrue(vSounds.containsKey("Victory"));

    final List<String> vPlayed = new ArrayList<String>();
    // Abort1 and Abort2 are two variants of the sound Abort; playSound is expected to pick one of
    // them, so either may be recorded.
    for (final String vName : new String[] {"Abort1", "Abort2", "Drag"})
    {
      vSounds.put(vName, new AudioClip()
      {
        public void play() { vPlayed.add("play " + vName); }
        public void loop() { vPlayed.add("loop " + vName); }
        public void stop() { vPlayed.add("stop " + vName); }
      });
    }
    Tools.setPlayingSounds(false);
    Tools.playSound("Abort");
    Tools.startSoundLoop("Drag");
    Tools.stopSoundLoop("Drag");
    assertEquals(0, vPlayed.size());

    Tools.setPlayingSounds(true);
    Tools.playSound("Abort");
    // An unknown name plays nothing and throws nothing, which leaves exactly three records: one
    // Abort variant, then the loop and the stop of Drag.
    Tools.playSound("Missing");
    Tools.startSoundLoop("Drag");
    Tools.stopSoundLoop("Drag");
    assertEquals(3, vPlayed.size());
    assertTrue(vPlayed.get(0).equals("play Abort1") || vPlayed.get(0).equals("play Abort2"));
    assertEquals(Arrays.asList("loop Drag", "stop Drag"), vPlayed.subList(1, 3));
  }

  @Test
  public void translateGivesTextOrMarker()
  {
    assertEquals("OK", Tools.translate("About-OK"));
    assertEquals("???", Tools.translate("No-Such-Key"));
  }

  @Test
  public void debugLogStartsWithPropertiesOnlyWhenOn() throws Exception
  {
    DEBUG.delete();
    Tools.debug("not written");
    // With debug off, the log file must not even be created.
    assertFalse(DEBUG.exists());

    Tools.setDebuging(true);
    Tools.debug("first line");
    Tools.debug("last line");
    List<String> vLines = Files.readAllLines(DEBUG.toPath());
    // Once debug is on, the first write starts the file with the system properties, ahead of the
    // messages.
    assertEquals(">> Begin Properties", vLines.get(0));
    assertTrue(vLines.contains("java.version = " + System.getProperty("java.version")));
    assertEquals(Arrays.asList("first line", "last line"), vLines.subList(vLines.size() - 2, vLines.size()));
    assertFalse(vLines.contains("not written"));
  }

  @Test
  public void errorLogHoldsTheTrace() throws Exception
  {
    Tools.logError(new IllegalStateException("broken job"));
    String vLog = new String(Files.readAllBytes(new File(Tools.DIR_USER + "ErrorLog.txt").toPath()));
    // The log is expected to begin with the exception's class and message, which is the first line
    // of a printed stack trace.
    assertTrue(vLog.startsWith("java.lang.IllegalStateException: broken job"));
  }
}
