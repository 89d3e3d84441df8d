/*
 * Keeps program-wide static state and helpers for the card player: directory paths built from
 * system properties, background colors, debug and error logging to text files in the working
 * directory, sound clips, and card, pile and back images read from jar archives with a .dat
 * extension in the images folder. loadImages calls loadPiles and then loadCards, which each build
 * a URLClassLoader over the matching archives the first time they run. It then builds the backs
 * map once through initBacks and loads the drag-over icon. Each image loader scans one archive's
 * entries and maps a slice of each entry name to an ImageIcon. The image getters read those maps,
 * so a load has to run before any getter is called. Sounds follow the same pattern: loadSounds
 * fills cvSounds, and the play methods do nothing while cvPlayingSounds is false.
 */
package kgd.card.player.gui;

import java.applet.Applet;
import java.applet.AudioClip;
import java.awt.Color;
import java.awt.Image;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Random;
import java.util.ResourceBundle;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.swing.ImageIcon;

/******************************************************************************
 * Tools                                                                      *
 *                                                                            *
 * utilities class                                                            *
 *                                                                            *
 ******************************************************************************/
public final class Tools
{
  // file separator
  public  final static String FILE_SEPARATOR = System.getProperty("file.separator");

  // directories
  public  final static String DIR_HOME       = System.getProperty("user.home") + FILE_SEPARATOR;
  /**
   * DIR_USER is the working directory with a trailing separator, so the folders below can be built
   * just by appending a name.
   */
  public  final static String DIR_USER       = System.getProperty("user.dir")  + FILE_SEPARATOR;
  public  final static String DIR_GAMES      = DIR_USER + "games" + FILE_SEPARATOR;
  public  final static String DIR_IMAGES     = DIR_USER + "images" + FILE_SEPARATOR;
  /**
   * Unlike the other folders this is a "file:" URL string, because loadSounds passes it to new URL
   * and resolves each clip name against it.
   */
  public  final static String DIR_SOUNDS     = "file:" + DIR_USER + "sounds" + FILE_SEPARATOR;
  public  final static String DIR_ICONS      = DIR_USER + "icons" + FILE_SEPARATOR;
  /**
   * The subfolder comes from the default locale's language code, so an English locale gives
   * doc/en/ under the working directory.
   */
  public  final static String DIR_DOC        = DIR_USER + "doc" + FILE_SEPARATOR +
                                               Locale.getDefault().getLanguage() + FILE_SEPARATOR;
  public  final static String DIR_DOCIMAGES  = DIR_USER + "doc" + FILE_SEPARATOR +
                                                             "images" + FILE_SEPARATOR;
  public  final static String DIR_TEXTURES   = DIR_IMAGES + "textures" + FILE_SEPARATOR;

  // registration status
  public  final static int NOT_REGISTERED       = -1;
  /**
   * Registration levels run from -1 to 2; cvRegistrationStatus starts at the unknown level.
   */
  public  final static int UNKNOWN_REGISTERED   =  0;
  public  final static int ANONYMOUS_REGISTERED =  1;
  public  final static int PRIVATE_REGISTERED   =  2;
  private static int cvRegistrationStatus = UNKNOWN_REGISTERED;

  // information
  public  final static String PROGRAM_TITLE     = "Card Player";
  public  final static String PROGRAM_VERSION   = "1.0";
  public  final static String PROGRAM_COPYRIGHT = "(C) 2000 - Sample Games";
  public  final static String PROGRAM_AUTHOR    = "Alex Martin";

  // colors
  public  final static Color COLOR_GOLD   = new Color(255,255,192);
  public  final static Color COLOR_SILVER = new Color(224,224,224);
  /**
   * The array is built lazily by getBackgroundColors, and cvBackgroundColor caches its first
   * entry.
   */
  private static        Color[] cvBackgroundColors = null;
  private static        Color   cvBackgroundColor  = null;

  // images/sounds objects
  private static ImageIcon cvDragOverImage   = null;
  /**
   * Keys are clip names such as "Drag" or "Abort1", filled by loadSounds and looked up by the play
   * methods.
   */
  private static Map       cvSounds            = new HashMap(20);
  /**
   * Each map stays null until its init or load method runs; each preview list holds one ImageIcon
   * per style, with the style name as its description.
   */
  private static Map       cvBacks;
  private static List      cvBacksPreviews;
  private static Map       cvCards;
  private static List      cvCardsPreviews;
  private static Map       cvPiles;
  private static List      cvPilesPreviews;
  /**
   * Holds a browser class name, or null when setBrowser receives the string "NULL".
   */
  private static String    cvBrowser           = null;
  /**
   * The stream currently installed as System.err, kept so the next redirect can close it.
   */
  private static PrintStream cvErrorLog        = null;
  private static boolean   cvDebuging          = false;
  /**
   * Every debug line since the last debug() call; the whole list is rewritten to Debug.txt on each
   * new line.
   */
  private static List      cvDebugs;
  private static Map       cvDrags;
  private static boolean   cvPlayingSounds     = true;
  private static ResourceBundle cvResStrings    = null;
  // resources
  private static URLClassLoader cvUCLBacks;
  private static URLClassLoader cvUCLCards;
  private static URLClassLoader cvUCLDrags;
  private static URLClassLoader cvUCLPiles;

/*
 * public methods
 */
// write debug info
  public static void debug()
  {
    // Starts a fresh buffer holding a dump of the system properties; calling it again discards all
    // earlier lines.
    if (!isDebuging()) return;
    try
    {
      // create file
      File file = new File(DIR_USER + "Debug.txt");
      // createNewFile makes an empty file only when none exists and leaves an existing file
      // untouched.
      file.createNewFile();

      // create array
      cvDebugs = new ArrayList();
      cvDebugs.add(">> Begin Properties");

      // save properties
      Hashtable props = System.getProperties();
      String    name, value;
      Enumeration keys = props.keys();
      while (keys.hasMoreElements())
      {
        name  = (String)keys.nextElement();
        value = (String)props.get(name);
        cvDebugs.add(name + " = " + value);
      }

      cvDebugs.add(">> End Properties");
    }
    catch (Throwable t) { logError(t); }
  }

// write debug info
  public static void debug(String line)
  {
    if (!isDebuging()) return;

    // The first line logged seeds the buffer with the properties dump.
    if (cvDebugs == null) debug();
    try
    {
      // create file
      File file = new File(DIR_USER + "Debug.txt");

      // add line
      cvDebugs.add(line);

      // save file
      FileWriter fw = new FileWriter(file);
      BufferedWriter bw = new BufferedWriter(fw);
      for (int i = 0; i < cvDebugs.size(); i++)
      {
        bw.write((String)cvDebugs.get(i));
        bw.newLine();
      }
      bw.close();
      fw.close();

    }
    catch (Throwable t) { logError(t); }
  }

// get current background color
  public static Color getBackgroundColor()
  {
    // Defaults to the first of the three built-in colors until something else is cached.
    if (cvBackgroundColor == null) cvBackgroundColor = getBackgroundColors()[0];
    return cvBackgroundColor;
  }

// get background colors
  public static Color[] getBackgroundColors()
  {
    if (cvBackgroundColors == null)
    {
      // The three RGB colors are built once, and the same array is returned to every caller.
      cvBackgroundColors    = new Color[3];
      cvBackgroundColors[0] = new Color( 10, 40, 70);
      cvBackgroundColors[1] = new Color( 10,70,40);
      cvBackgroundColors[2] = new Color( 40,40, 40);
    }
    return cvBackgroundColors;
  }

  public static Image getBackImage(String back, int scale) {
    // The key must match what initBacks stored: an entry "abcd/Red-2.gif" is stored as "Red-2", so
    // getBackImage("Red", 2) finds it; an unknown key gives null.
    ImageIcon img = (ImageIcon)cvBacks.get(back+"-"+scale);
    return ((img != null) ? img.getImage() : null);
  }

// get background previews
  public static List getBacksPreviews() { return cvBacksPreviews; }

// get browser class
  public static String getBrowser() { return cvBrowser; }

// get card
  public static Image getCardImage(String card)
  {
    // Keys come from loadCards, for example "0-12"; the result is null when the current set lacks
    // that card.
    ImageIcon img = (ImageIcon)cvCards.get(card);
    return ((img != null) ? img.getImage() : null);
  }

// get card previews
  public static List getCardsPreviews() { return cvCardsPreviews; }

  /**
   * Throws NullPointerException until loadImages has set the drag-over icon.
   */
  public static Image   getDragOverImage() { return cvDragOverImage.getImage(); }

// get icon by name
  public static ImageIcon getIcon(String name) { return new ImageIcon(DIR_ICONS + name); }

// get pile image
  public static Image getPileImage(String name) {
    // Keys come from loadPiles and are cleared whenever another pile style is loaded.
    ImageIcon img = (ImageIcon)cvPiles.get(name);
    return ((img != null) ? img.getImage() : null);
  }

  // get pile previews
  public static List getPilesPreviews() { return cvPilesPreviews; }

// get icon
  public static Image getProgramIconImage()
  {
    // getIcon always returns an object, so a missing file appears as an icon whose image failed to
    // load rather than as null.
    ImageIcon icon = getIcon("ProgramIcon.gif");
    return ((icon != null) ? icon.getImage() : null);
  }

  // init backs resources
  private static void initBacks() throws Exception{
    // listFiles returns null when DIR_IMAGES is missing or cannot be read, so the folder must
    // exist.
    File[] flist = new File(Tools.DIR_IMAGES).listFiles();
    // Only one archive is used, the first file named exactly Backs.dat; if none is found, urls[0]
    // stays null when JarFile opens it.
    URL[] urls = new URL[1];

    // resources jar file
    for (int i=0; i<flist.length; i++) {
      File f = flist[i];
      if (f.isFile() && f.getName().equals("Backs.dat")) {
        urls[0] = new URL("file:"+f.getAbsolutePath());
        break;
      }
    }

    // The loader is needed only so findResource can return a jar URL for each entry.
    cvUCLBacks = new URLClassLoader(urls);

    // search images in jar files
    cvBacks = new HashMap(10);
    cvBacksPreviews = new ArrayList(10);
    JarFile jf = new JarFile(urls[0].getFile());
    Enumeration je = jf.entries();

    while (je.hasMoreElements()) {
      JarEntry entry = (JarEntry)je.nextElement();
      if (entry.isDirectory()) continue;

      String name = entry.getName();
      if (!name.endsWith(".gif")) continue;

      URL url = cvUCLBacks.findResource(name);
      // The first five characters and ".gif" are cut off, so "abcd/Red-1.gif" gives key "Red-1"
      // and preview name "Red", assuming a one-digit scale.
      String back = name.substring(5,name.length()-4);
      String previewName = name.substring(5,name.length()-6);
      ImageIcon image = new ImageIcon(url,previewName);
      cvBacks.put(back,image);

      // keep scale 1 images as previews
      if (name.endsWith("1.gif")) cvBacksPreviews.add(image);
    }
    jf.close();
  }

  // init cards resources
  private static void initCards() throws Exception{
    // Every file named Cards-<style>.dat in the images folder becomes one URL in the cards loader.
    File[] flist = new File(Tools.DIR_IMAGES).listFiles();
    List urls = new ArrayList(10);

    // get resources jar files
    for (int i=0; i<flist.length; i++) {
      File f = flist[i];
      if (!f.isFile()) continue;
      String name = f.getName();
      if (name.startsWith("Cards-") && name.endsWith(".dat")) urls.add(new URL("file:"+f.getAbsolutePath()));
    }
    URL [] array = new URL[urls.size()];
    for (int i=0; i<urls.size(); i++) array[i] = (URL)urls.get(i);
    // The URL order follows listFiles, which the platform does not sort, so the preview order can
    // vary.
    cvUCLCards = new URLClassLoader(array);

    // search images in jar files for previews
    initCardsPreviews();
  }

  // init cards preview resources
  private static void initCardsPreviews() throws Exception{
    URL[] urls = cvUCLCards.getURLs();

    cvCardsPreviews = new ArrayList(urls.length);
    for (int i=0; i<urls.length; i++) {
      JarFile jf = new JarFile(urls[i].getFile());
      Enumeration je = jf.entries();

      while (je.hasMoreElements()) {
        JarEntry entry = (JarEntry)je.nextElement();
        if (entry.isDirectory()) continue;

        String name = entry.getName();
        // Each style contributes one preview, taken from the entry ending "0-12-1.gif".
        if (!name.endsWith("0-12-1.gif")) continue;

        // create preview
        URL url = cvUCLCards.findResource(name);
        // Cutting five leading and eleven trailing characters turns "abcd/Classic-0-12-1.gif" into
        // "Classic"; the extra trailing character removed is the separator before "0".
        String previewName = name.substring(5,name.length()-11);

        // prefix preview names with S* or R*
        if (previewName.equals("Classic") || previewName.equals("Versailles") ||
            previewName.equals("Bleus")   || previewName.equals("Vendee"))
          previewName = "S*"+previewName;
        else
          previewName = "R*"+previewName;

        // The S* or R* prefix is two characters long, and loadCards drops exactly those two before
        // searching for the archive.
        cvCardsPreviews.add(new ImageIcon(url,previewName));
      }
      jf.close();
    }
  }

  // init piles resources
  private static void initPiles() throws Exception{
    // DIR_IMAGES has the same folder precondition as the other init methods.
    File[] flist = new File(Tools.DIR_IMAGES).listFiles();
    List urls = new ArrayList(3);

    // get resources jar files
    for (int i=0; i<flist.length; i++) {
      File f = flist[i];
      if (!f.isFile()) continue;
      String name = f.getName();
      // Every file named Piles-<style>.dat becomes one URL in the piles loader.
      if (name.startsWith("Piles-") && name.endsWith(".dat")) urls.add(new URL("file:"+f.getAbsolutePath()));
    }
    URL [] array = new URL[urls.size()];
    for (int i=0; i<urls.size(); i++) array[i] = (URL)urls.get(i);
    cvUCLPiles = new URLClassLoader(array);

    // search images in jar files for previews
    initPilesPreviews();
  }

  // init piles preview resources
  private static void initPilesPreviews() throws Exception{
    URL[] urls = cvUCLPiles.getURLs();

    cvPilesPreviews = new ArrayList(urls.length);
    for (int i=0; i<urls.length; i++) {
      JarFile jf = new JarFile(urls[i].getFile());
      Enumeration je = jf.entries();

      while (je.hasMoreElements()) {
        JarEntry entry = (JarEntry)je.nextElement();
        if (entry.isDirectory()) continue;

        String name = entry.getName();
        // Each pile style contributes one preview, taken from its "Active0-1.gif" entry.
        if (!name.endsWith("Active0-1.gif")) continue;

        // create preview
        URL url = cvUCLPiles.findResource(name);
        // Cutting five leading and fourteen trailing characters turns "abcd/Silver-Active0-1.gif"
        // into "Silver".
        String previewName = name.substring(5,name.length()-14);

        // prefix preview names with S* or R*
        if (previewName.equals("Silver") || previewName.equals("Black"))
          previewName = "S*"+previewName;
        else
          previewName = "R*"+previewName;

        cvPilesPreviews.add(new ImageIcon(url,previewName));
      }
      jf.close();
    }
  }

// debuging
  public static boolean isDebuging()
  {
    return cvDebuging;
  }

// playing sounds
  public static boolean isPlayingSounds()
  {
    return cvPlayingSounds;
  }

// load current cards
  public static void loadCards(String cards,int scale) throws Exception{
    // Redirects System.err to a freshly truncated ErrorLog.txt, so the log restarts with every
    // card load.
    logError();

    if (cvUCLCards == null) initCards();
    
    // find jar resource
    cards = cards.substring(2);
    cvCards = new HashMap(52,1);
    URL[] urls = cvUCLCards.getURLs();
    JarFile jf = null;
    for (int i=0; i<urls.length; i++) {
      // For example "R*Foo" becomes "Foo" and matches a URL ending "Cards-Foo.dat"; the first
      // match wins.
      if (urls[i].getFile().endsWith("Cards-"+cards+".dat")) {
        jf = new JarFile(urls[i].getFile());
        break;
      }
    }
    // For an unknown style the method returns with cvCards empty, so every getCardImage call then
    // returns null.
    if (jf == null) return;

    // search images in jar file
    Enumeration je = jf.entries();

    // loop thru jar
    int offs = 6+cards.length();
    // offs skips the five-character folder prefix plus the style name and its dash: with style
    // "Foo", "abcd/Foo-0-12-1.gif" has offs 9 and gives key "0-12".
    while (je.hasMoreElements()) {
      JarEntry entry = (JarEntry)je.nextElement();
      if (entry.isDirectory()) continue;

      String name = entry.getName();
      // The suffix test uses the bare number, so scale 1 also matches names ending "11.gif"; the
      // cut of six characters assumes a one-digit scale.
      if (!name.endsWith(scale+".gif")) continue;

      // load image
      URL url = cvUCLCards.findResource(name);
      String card = name.substring(offs,name.length()-6);
      cvCards.put(card,new ImageIcon(url));
    }
    jf.close();
  }

// load current images (piles, cards & backs)
  public static void loadImages(String piles, String cards, int scale) throws Exception {
    // The order is piles, then cards (which restarts the error log), then the backs map once, then
    // the drag-over icon for this scale.
    loadPiles(piles,scale);
    loadCards(cards,scale);

    // load backgrounds
    if (cvUCLBacks == null) initBacks();

    // load dragover
    cvDragOverImage = new ImageIcon(DIR_IMAGES+"DragOver-"+scale+".gif");
  }

// load current piles
  public static void loadPiles(String piles, int scale) throws Exception{
    // The pile set follows the same rules as loadCards: a two-character prefix is stripped, and an
    // unknown style leaves the map empty.
    if (cvUCLPiles == null) initPiles();

    // find jar resource
    piles = piles.substring(2);
    // Capacity 32 with load factor 1 gives a 32-slot table that is not resized until it holds more
    // than 32 entries.
    cvPiles = new HashMap(32,1);
    URL[] urls = cvUCLPiles.getURLs();
    JarFile jf = null;
    for (int i=0; i<urls.length; i++) {
      if (urls[i].getFile().endsWith("Piles-"+piles+".dat")) {
        jf = new JarFile(urls[i].getFile());
        break;
      }
    }
    if (jf == null) return;

    // search images in jar file
    Enumeration je = jf.entries();
    
    // loop thru jar
    int offs = 6+piles.length();
    // With style "Foo", offs is 9, so "abcd/Foo-Active0-1.gif" gives key "Active0".
    while (je.hasMoreElements()) {
      JarEntry entry = (JarEntry)je.nextElement();
      if (entry.isDirectory()) continue;

      String name = entry.getName();
      if (!name.endsWith(scale+".gif")) continue;

      // load image
      URL url = cvUCLPiles.findResource(name);
      String pile = name.substring(offs,name.length()-6);
      cvPiles.put(pile,new ImageIcon(url));
    }
    jf.close();
  }

// load sounds
  public static void loadSounds()
  {
    // Each step is logged while debugging, so Debug.txt shows the last clip reached before any
    // failure.
    debug("Starting loadSounds declarations");
    URL codeBase;
    AudioClip audioClip;
    try
    {
      // create base code
      debug("Starting loadSounds codeBase");
      // Clip names resolve against this base, so "Drag.wav" becomes file:<working
      // dir>/sounds/Drag.wav.
      codeBase = new URL(DIR_SOUNDS);
      // drag
      debug("Starting loadSounds drag.wav");
        // Applet.newAudioClip builds a clip straight from a URL without needing an applet
        // instance.
        audioClip = Applet.newAudioClip(new URL(codeBase,"Drag.wav"));
      cvSounds.put("Drag",audioClip);
      // fast
      debug("Starting loadSounds fast.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Fast.wav"));
      cvSounds.put("Fast",audioClip);
      // abort
      debug("Starting loadSounds abort1.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Abort1.wav"));
      cvSounds.put("Abort1",audioClip);
      debug("Starting loadSounds abort2.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Abort2.wav"));
      cvSounds.put("Abort2",audioClip);
      // undo
      debug("Starting loadSounds undo1.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Undo1.wav"));
      cvSounds.put("Undo1",audioClip);
      debug("Starting loadSounds undo2.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Undo2.wav"));
      cvSounds.put("Undo2",audioClip);
      // wrong move
      debug("Starting loadSounds wrong1.wav");
        // Wrong, Undo and Abort each have two variants, numbered 1 and 2 so that playSound can
        // pick one at random.
        audioClip = Applet.newAudioClip(new URL(codeBase,"Wrong1.wav"));
      cvSounds.put("Wrong1",audioClip);
      debug("Starting loadSounds wrong2.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Wrong2.wav"));
      cvSounds.put("Wrong2",audioClip);
      // fill
      debug("Starting loadSounds fill.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Fill.wav"));
      cvSounds.put("Fill",audioClip);
      debug("Starting loadSounds filldeal.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"FillDeal.wav"));
      cvSounds.put("FillDeal",audioClip);
      // deal
      debug("Starting loadSounds deal1.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Deal1.wav"));
      cvSounds.put("Deal1",audioClip);
      debug("Starting loadSounds deal2.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Deal2.wav"));
      cvSounds.put("Deal2",audioClip);
      debug("Starting loadSounds deal3.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Deal3.wav"));
      cvSounds.put("Deal3",audioClip);
      debug("Starting loadSounds deal9.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Deal9.wav"));
      cvSounds.put("Deal9",audioClip);
      debug("Starting loadSounds deal27.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Deal27.wav"));
      cvSounds.put("Deal27",audioClip);
      // setup
      debug("Starting loadSounds setup52.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Setup52.wav"));
      cvSounds.put("Setup52",audioClip);
      debug("Starting loadSounds setup104.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Setup104.wav"));
      cvSounds.put("Setup104",audioClip);
      // shuffle
      debug("Starting loadSounds shuffle.wav");
        audioClip = Applet.newAudioClip(new URL(codeBase,"Shuffle.wav"));
      cvSounds.put("Shuffle",audioClip);
      // victory
      if (!isDebuging())
      {
        // victory
        debug("Starting loadSounds victory.mid");
          // Victory is loaded only when debugging is off, so playSound("Victory") does nothing in
          // debug mode.
          audioClip = Applet.newAudioClip(new URL(codeBase,"Victory.mid"));
        cvSounds.put("Victory",audioClip);
      }
    }
    catch (Exception e)
    {
      // Any exception stops the sequence; clips already stored stay playable, and later ones are
      // missing.
      debug("Starting loadSounds system.err");
      System.err.println(e);
    }
  }

// log error
  public static void logError()
  {
    // Redirects System.err to ErrorLog.txt in the working directory, replacing any earlier
    // redirect.
    try
    {
      File f = new File(Tools.DIR_USER + "ErrorLog.txt");
      if (!f.exists()) f.createNewFile();

      // Without append the log is truncated, so it only holds output since the last redirect; the
      // stream stays open as System.err until the next redirect closes it.
      FileOutputStream fos = new FileOutputStream(f);
      PrintStream      vOldErrorLog = cvErrorLog;
      cvErrorLog = new PrintStream(fos);
      System.setErr(cvErrorLog);
      // The old stream is closed only after the new one is installed, so System.err is never left
      // on a closed stream.
      if (vOldErrorLog != null) vOldErrorLog.close();
    }
    catch (Exception e) { System.out.println("Can't log error !!!"); }
  }

// log error
  public static void logError(Throwable t)
  {
    try
    {
      File f = new File(Tools.DIR_USER + "ErrorLog.txt");
      if (!f.exists()) f.createNewFile();

      // Opened without append, so the file is rewritten to hold just this trace, while the stream
      // installed as System.err keeps writing to the same file on its own.
      FileOutputStream fos = new FileOutputStream(f);
      PrintStream      ps = new PrintStream(fos);
      t.printStackTrace(ps);
      ps.close();
      fos.close();
    }
    catch (Exception e) { System.out.println("Can't log error !!!"); }
    finally             { t.printStackTrace(System.out);}
  }

// play sound
  public static void playSound(String sound)
  {
    // When sounds are off, nothing plays and no clip lookup happens.
    if (!cvPlayingSounds) return;

    // pick a random variant
    if (sound.equals("Abort") || sound.equals("Undo") || sound.equals("Wrong"))
    {
      // nextInt(2)+1 gives 1 or 2, so "Undo" becomes "Undo1" or "Undo2".
      sound += (new Random()).nextInt(2)+1;
    }

    // play sound
    if (cvSounds.containsKey(sound)) ((AudioClip)cvSounds.get(sound)).play();
  }

// set browser class
  public static void setBrowser(String browser)
  {
    // The literal string "NULL" clears the browser, which lets a text setting express an absent
    // value.
    if (browser.equals("NULL")) browser = null;
    cvBrowser = browser;
  }

// set debuging
  public static void setDebuging(boolean debuging)
  {
    cvDebuging = debuging;
  }

// set playing sounds
  public static void setPlayingSounds(boolean playingSounds)
  {
    cvPlayingSounds = playingSounds;
  }

// start loop sound
  public static void startSoundLoop(String sound)
  {
    // Looping is gated on the same flag as single plays.
    if (!cvPlayingSounds) return;

    // loop sound
    if (cvSounds.containsKey(sound)) ((AudioClip)cvSounds.get(sound)).loop();
  }

// stop loop sound
  public static void stopSoundLoop(String sound)
  {
    // Because stopping is also gated, turning sounds off while a loop runs leaves that loop
    // playing.
    if (!cvPlayingSounds) return;

    // stop loop sound
    if (cvSounds.containsKey(sound)) ((AudioClip)cvSounds.get(sound)).stop();
  }

// translate word
  public static String translate(String res)
  {
    // The bundle is fetched once for the default locale and cached, so later locale changes are
    // not picked up.
    if (cvResStrings == null) { cvResStrings = ResourceBundle.getBundle("i18n/Strings"); }

    try                         { return cvResStrings.getString(res); }
    catch (MissingResourceException mre)  {

      // A missing key is reported on standard output and shown as "???" instead of failing.
      System.out.println("Missing translation " + res + "\n" + mre);
      return "???";
    }
  }
} // Tools
