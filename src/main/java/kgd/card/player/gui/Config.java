package kgd.card.player.gui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.ArrayList;
import java.util.List;

/**
 * This class is used to manage the user's options.
 */
public final class Config
{
  private boolean ivAutoEndGame;
  private int ivAnims;
  private Color ivBackColor1;
  private Color ivBackColor2;
  private int ivBackColorOption;
  private String ivBackImage;
  private int ivBackImageOption;
  private String ivCardSet;
  private String ivCardBack;
  private String ivPlayer;
  private int ivScale;
  private Rectangle ivScreen;
  private int ivAITime;
  private String ivBrowser;
  private boolean ivSounds;
  private boolean ivScore;
  private List ivDlgFileFilters;
  private String ivDlgFileGame;
  private String ivPileSet;


/**
 * Constructor.
 */
  public Config(Config pConfig)
  {
    // Copies every option one field at a time. The Color, Rectangle and List references are shared
    // with pConfig, not duplicated, so changing the screen rectangle or the filter list through
    // one Config changes the other.
    ivAutoEndGame = pConfig.isAutoEndGame();
    ivSounds = pConfig.isSounds();
    ivAnims = pConfig.getAnims();
    ivBackColor1 = pConfig.getBackColor1();
    ivBackColor2 = pConfig.getBackColor2();
    ivBackColorOption = pConfig.getBackColorOption();
    ivBackImage = pConfig.getBackImage();
    ivBackImageOption = pConfig.getBackImageOption();
    ivPileSet = pConfig.getPileSet();
    ivCardSet = pConfig.getCardSet();
    ivCardBack = pConfig.getCardBack();
    ivPlayer = pConfig.getPlayer();
    ivScale = pConfig.getScale();
    ivScreen = pConfig.getScreen();
    ivAITime = pConfig.getAITime();
    ivBrowser = pConfig.getBrowser();
    ivDlgFileGame = pConfig.getDlgFileGame();
    ivDlgFileFilters = pConfig.getDlgFileFilters();
    ivScore = pConfig.isScore();
  }


/**
 * Constructor.
 * @param pTitle title
 */
  public Config(String pTitle)
  {
    // The defaults depend on the title and on the current screen width. pTitle must not be null,
    // because equals is called on it.
    Dimension vMaxSize = Toolkit.getDefaultToolkit().getScreenSize();

    Dimension vSize;
    // Titles are matched exactly and case-sensitively. Any unrecognised title falls through to the
    // last branch.
    if (pTitle.equals("2M Solitaires Collection (BY)"))
    {
      ivAutoEndGame = false;
      ivSounds = true;
      ivAnims = 11;
      ivBackColor1 = new Color(102, 0, 152);
      ivBackColor2 = new Color(255, 102, 51);
      ivBackColorOption = 2;
      // The background image is the texture directory plus "Image1.jpg". The other two branches
      // store the text "NULL" instead of a path.
      ivBackImage = Tools.DIR_TEXTURES + "Image1.jpg";
      ivBackImageOption = 0;
      ivPileSet = "R*Gold";
      ivCardBack = "Back2";
      ivPlayer = "Spiderman";
      ivAITime = 3;
      // The browser is the four-letter text "NULL", not a null reference.
      ivBrowser = "NULL";
      // Each branch picks the window size, scale and card set from the screen width. Up to 800
      // gives 640x480 and scale 1. Up to 1024 gives 800x600 and scale 2. Anything wider gives
      // 1024x768 and scale 3.
      if (vMaxSize.width <= 800)
      {
        vSize = new Dimension(640, 480);
        ivScale = 1;
        ivCardSet = "S*Classic";
      }
      else if (vMaxSize.width <= 1024)
      {
        vSize = new Dimension(800, 600);
        ivScale = 2;
        ivCardSet = "R*LouisXV";
      }
      else
      {
        vSize = new Dimension(1024, 768);
        ivScale = 3;
        ivCardSet = "R*LouisXV";
      }
    }
    else if (pTitle.equals("2M Free Solitaires"))
    {
      ivAutoEndGame = false;
      ivSounds = true;
      ivAnims = 11;
      ivBackColor1 = new Color(51, 0, 102);
      ivBackColor2 = new Color(204, 255, 102);
      ivBackColorOption = 2;
      ivBackImage = "NULL";
      ivBackImageOption = 1;
      ivPileSet = "S*Black";
      ivCardBack = "Back1";
      ivPlayer = "Lucky Luke";
      ivAITime = 3;
      ivBrowser = "NULL";
      if (vMaxSize.width <= 800)
      {
        vSize = new Dimension(640, 480);
        ivScale = 1;
        ivCardSet = "S*Classic";
      }
      else if (vMaxSize.width <= 1024)
      {
        vSize = new Dimension(800, 600);
        ivScale = 2;
        ivCardSet = "S*Classic";
      }
      else
      {
        vSize = new Dimension(1024, 768);
        ivScale = 3;
        ivCardSet = "S*Classic";
      }
    }
    else
    {
      ivAutoEndGame = false;
      ivSounds = true;
      ivAnims = 11;
      ivBackColor1 = new Color(102, 153, 0);
      ivBackColor2 = new Color(255, 205, 100);
      ivBackColorOption = 2;
      ivBackImage = "NULL";
      ivBackImageOption = 1;
      ivPileSet = "S*Black";
      ivCardBack = "Back1";
      ivPlayer = "Lucky Luke";
      ivAITime = 3;
      ivBrowser = "NULL";
      if (vMaxSize.width <= 800)
      {
        vSize = new Dimension(640, 480);
        ivScale = 1;
        ivCardSet = "S*Classic";
      }
      else if (vMaxSize.width <= 1024)
      {
        vSize = new Dimension(800, 600);
        ivScale = 2;
        ivCardSet = "S*Bleus";
      }
      else
      {
        vSize = new Dimension(1024, 768);
        ivScale = 3;
        ivCardSet = "S*Bleus";
      }
    }
    // Centres the window on the screen. For example, a 1280x1024 screen gets 1024x768 at (128,
    // 128). A screen narrower than 640 pixels gives a negative vX.
    int vX = (vMaxSize.width - vSize.width) / 2;
    int vY = (vMaxSize.height - vSize.height) / 2;
    ivScreen = new Rectangle(new Point(vX, vY), vSize);
    // ivScore is never assigned in this constructor, so it starts false. The filter list starts
    // empty with room for 10 entries.
    ivDlgFileGame = "Alternations";
    ivDlgFileFilters = new ArrayList(10);
  }


/**
 * Gets the dialog file filters.
 * @return dialog file filters
 */
  public List getDlgFileFilters()
  {
    // Returns the stored list itself, so callers can add or remove filters in place.
    return ivDlgFileFilters;
  }


/**
 * Gets the dialog file game.
 * @return dialog file game
 */
  public String getDlgFileGame()
  {
    return ivDlgFileGame;
  }


/**
 * Is AutoEndGame?
 * @return true / false
 */
  public boolean isAutoEndGame()
  {
    return ivAutoEndGame;
  }


/**
 * Is Sounds?
 * @return true / false
 */
  public boolean isSounds()
  {
    return ivSounds;
  }


/**
 * Is Score?
 * @return true / false
 */
  public boolean isScore()
  {
    return ivScore;
  }


/**
 * Gets the AI time.
 * @return AI time.
 */
  public int getAITime()
  {
    return ivAITime;
  }


/**
 * Gets the animations option.
 * @return animations option.
 */
  public int getAnims()
  {
    return ivAnims;
  }


/**
 * Gets the first background color.
 * @return first background color.
 */
  public Color getBackColor1()
  {
    return ivBackColor1;
  }


/**
 * Gets the second background color.
 * @return second background color.
 */
  public Color getBackColor2()
  {
    return ivBackColor2;
  }


/**
 * Gets the background color option.
 * @return background color option.
 */
  public int getBackColorOption()
  {
    return ivBackColorOption;
  }


/**
 * Gets the background image.
 * @return background image.
 */
  public String getBackImage()
  {
    return ivBackImage;
  }


/**
 * Gets the background image option.
 * @return background image option.
 */
  public int getBackImageOption()
  {
    return ivBackImageOption;
  }


/**
 * Gets the browser location.
 */
  public String getBrowser()
  {
    return ivBrowser;
  }


/**
 * Gets the card back.
 * @return card back.
 */
  public String getCardBack()
  {
    return ivCardBack;
  }


/**
 * Gets the card set id for the solitaire cards.
 * @return card set id for the solitaire cards.
 */
  public String getCardSet()
  {
    return ivCardSet;
  }


/**
 * Gets the Player picture to display during the games.
 * @return Player picture to display during the games.
 */
  public String getPlayer()
  {
    return ivPlayer;
  }


/**
 * Gets the pile set id for the solitaire cards.
 * @return pile set id for the solitaire cards.
 */
  public String getPileSet()
  {
    return ivPileSet;
  }


/**
 * Gets the scale.
 * @return scale.
 */
  public int getScale()
  {
    return ivScale;
  }


/**
 * Gets the main window rectangle.
 */
  public Rectangle getScreen()
  {
    // Returns the stored rectangle itself, not a copy.
    return ivScreen;
  }


/**
 * Sets AITime .
 */
  public void setAITime(int pAITime)
  {
    ivAITime = pAITime;
  }


/**
 * Sets AutoEndGame.
 */
  public void setAutoEndGame(boolean pAutoEndGame)
  {
    ivAutoEndGame = pAutoEndGame;
  }


/**
 * Sets Anims.
 */
  public void setAnims(int pAnims)
  {
    ivAnims = pAnims;
  }


/**
 * Sets BackColor1.
 */
  public void setBackColor1(Color pBackColor1)
  {
    ivBackColor1 = pBackColor1;
  }


/**
 * Sets BackColor2.
 */
  public void setBackColor2(Color pBackColor2)
  {
    ivBackColor2 = pBackColor2;
  }


/**
 * Sets BackColorOption.
 */
  public void setBackColorOption(int pBackColorOption)
  {
    ivBackColorOption = pBackColorOption;
  }


/**
 * Sets BackImage.
 */
  public void setBackImage(String pBackImage)
  {
    ivBackImage = pBackImage;
  }


/**
 * Sets BackImageOption.
 */
  public void setBackImageOption(int pBackImageOption)
  {
    ivBackImageOption = pBackImageOption;
  }


/**
 * Sets Browser.
 */
  public void setBrowser(String pBrowser)
  {
    ivBrowser = pBrowser;
  }


/**
 * Sets the CardBack.
 */
  public void setCardBack(String pCardBack)
  {
    ivCardBack = pCardBack;
  }


/**
 * Sets the CardSet.
 */
  public void setCardSet(String pCardSet)
  {
    ivCardSet = pCardSet;
  }


/**
 * Sets the Player picture.
 */
  public void setPlayer(String pPlayer)
  {
    ivPlayer = pPlayer;
  }


/**
 * Sets Scale.
 */
  public void setScale(int pScale)
  {
    ivScale = pScale;
  }


/**
 * Sets the main window rectangle.
 */
  public void setScreen(Rectangle pScreen)
  {
    // Stores the caller's rectangle as given. Later changes the caller makes to it show up here.
    ivScreen = pScreen;
  }


/**
 * Sets Score.
 */
  public void setScore(boolean pScore)
  {
    ivScore = pScore;
  }


/**
 * Sets Sounds.
 */
  public void setSounds(boolean pSounds)
  {
    ivSounds = pSounds;
  }


/**
 * Sets the dialog file filters.
 * @param pDlgFileFilters dialog file filters
 */
  public void setDlgFileFilters(List pDlgFileFilters)
  {
    ivDlgFileFilters = pDlgFileFilters;
  }


/**
 * Sets the dialog file game name.
 * @param pDlgFileGame dialog file game name
 */
  public void setDlgFileGame(String pDlgFileGame)
  {
    ivDlgFileGame = pDlgFileGame;
  }


/**
 * Sets the pile set id for the solitaire cards.
 * @param pPileSet pile set id for the solitaire cards.
 */
  public void setPileSet(String pPileSet)
  {
    ivPileSet = pPileSet;
  }
}
