/*
 * A modal dialog that shows one of five translated messages about the automatic move, chosen by
 * the status code given to the constructor, and records how the user closed it. Status 5 shows
 * both OK and Cancel. Any other status hides OK and widens Cancel to fill the row. Closing sets
 * the result to 0 for OK, or to -1 for Cancel or the close box. Because setVisible(true) runs
 * inside the constructor and blocks while the dialog is modal, getResult is meant to be read once
 * the constructor has returned.
 */
package kgd.card.player.gui;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.border.EtchedBorder;

/**
 * This class displays a dialog with the information concerning
 * the automatic move.
 */
public final class DlgAutoMove extends JDialog
{
  /**
   * Message selector from 1 to 5. A value outside that range leaves the text area empty.
   */
  private int ivStatus;
  private JButton ivBttCancel;
  private JButton ivBttOK;
  /**
   * Stays 0 until exit sets it, and is 0 after an OK click or -1 after Cancel or the close box.
   */
  private int ivResult;


/**
 * Constructor.
 */
  private DlgAutoMove()
  {
    // Without an owner this dialog is not modal. Status 5 gives the variant with both buttons.
    ivStatus = 5;
    initialize();
  }


/**
 * Constructor.
 */
  public DlgAutoMove(Frame pFrame, int pStatus)
  {
    super(pFrame, true);
    ivStatus = pStatus;
    initialize();
  }


/**
 * User has clicked on a button
 */
  private void eventButtonClicked(ActionEvent pActionEvent)
  {
    if (pActionEvent.getSource() == ivBttCancel)
    {
      exit(-1);
    }
    if (pActionEvent.getSource() == ivBttOK)
    {
      exit(0);
    }
  }


/**
 * Closes the dialog with the given result.
 * @param pResult result
 */
  final void exit(int pResult)
  {
    // The result is stored before dispose, so a caller reading getResult after the modal call
    // returns sees the final value.
    ivResult = pResult;
    dispose();
  }


/**
 * Gets the Result.
 */
  public int getResult()
  {
    return ivResult;
  }


/**
 * Initializes the dialog box.
 */
  private void initialize()
  {
    setTitle(Tools.translate("AutoMove-Title"));
    setName("DlgAutoMove");

    getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 4, 4));

    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent pWindowEvent)
      {
        // Closing the window counts as a cancel.
        exit(-1);
      }
    });

    initializeInfo();
    initializeToolbar();

    // Width 348 is the 340-pixel content row plus the 4-pixel gap on each side. Height 116 is the
    // 72-pixel info panel, the 32-pixel buttons and three 4-pixel gaps.
    int vWidth = 348 + FrmMain.getFrameInsetsDimension().width;
    int vHeight = 116 + FrmMain.getFrameInsetsDimension().height;
    int vX = (Toolkit.getDefaultToolkit().getScreenSize().width - vWidth) / 2;
    int vY = (Toolkit.getDefaultToolkit().getScreenSize().height - vHeight) / 2;
    if (getParent() != null)
    {
      vX = getParent().getX() + (getParent().getWidth() - vWidth) / 2;
      vY = getParent().getY() + (getParent().getHeight() - vHeight) / 2;
    }
    setBounds(vX, vY, vWidth, vHeight);
    setVisible(true);
  }


/**
 * Initializes the information.
 */
  private void initializeInfo()
  {
    JPanel vPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4), false);
    // The 44-wide icon, the 280-wide text area and three 4-pixel gaps take 336 pixels, so both fit
    // on one row of this 340-wide panel.
    vPanel.setPreferredSize(new Dimension(340, 72));
    vPanel.setBorder(new EtchedBorder());
    getContentPane().add(vPanel);

    JLabel vIcon = new JLabel();
    vIcon.setPreferredSize(new Dimension(44, 60));
    vIcon.setIcon(Tools.getIcon("ToolAuto.gif"));
    vIcon.setHorizontalAlignment(SwingConstants.CENTER);
    vIcon.setVerticalAlignment(SwingConstants.TOP);
    vPanel.add(vIcon);

    JTextArea vTextArea = new JTextArea();
    vTextArea.setPreferredSize(new Dimension(280, 60));
    // Gives the read-only text area the label's background, so the message blends into the panel.
    vTextArea.setBackground(vIcon.getBackground());
    vTextArea.setFont(new Font("dialog", Font.BOLD, 12));
    vTextArea.setEditable(false);
    vPanel.add(vTextArea);

    if (ivStatus == 1)
    {
      vTextArea.setText(Tools.translate("AutoMove-1"));
    }
    else if (ivStatus == 2)
    {
      vTextArea.setText(Tools.translate("AutoMove-2"));
    }
    else if (ivStatus == 3)
    {
      vTextArea.setText(Tools.translate("AutoMove-3"));
    }
    else if (ivStatus == 4)
    {
      vTextArea.setText(Tools.translate("AutoMove-4"));
    }
    else if (ivStatus == 5)
    {
      vTextArea.setText(Tools.translate("AutoMove-5"));
    }
  }


/**
 * Initializes the toolbar.
 */
  private void initializeToolbar()
  {
    ivBttOK = new JButton();
    ivBttOK.setPreferredSize(new Dimension(168, 32));
    ivBttOK.setIcon(Tools.getIcon("OK.gif"));
    ivBttOK.setRolloverIcon(Tools.getIcon("OKSelected.gif"));
    ivBttOK.setPressedIcon(Tools.getIcon("OKSelected.gif"));
    ivBttOK.setToolTipText(Tools.translate("AutoMove-OK"));
    ivBttOK.setFocusPainted(false);
    ivBttOK.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent pActionEvent)
      {
        eventButtonClicked(pActionEvent);
      }
    });
    getContentPane().add(ivBttOK);
    // OK is only offered for status 5. A hidden button takes no room in the FlowLayout.
    if (ivStatus != 5)
    {
      ivBttOK.setVisible(false);
    }

    ivBttCancel = new JButton();
    ivBttCancel.setPreferredSize(new Dimension(168, 32));
    ivBttCancel.setIcon(Tools.getIcon("Cancel.gif"));
    ivBttCancel.setRolloverIcon(Tools.getIcon("CancelSelected.gif"));
    ivBttCancel.setPressedIcon(Tools.getIcon("CancelSelected.gif"));
    ivBttCancel.setToolTipText(Tools.translate("AutoMove-Cancel"));
    ivBttCancel.setFocusPainted(false);
    ivBttCancel.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent pActionEvent)
      {
        eventButtonClicked(pActionEvent);
      }
    });
    getContentPane().add(ivBttCancel);
    if (ivStatus != 5)
    {
      // With OK hidden, Cancel is widened from 168 to 340 to fill the row alone. For status 5 the
      // two 168-wide buttons and the 4-pixel gap between them also fill 340.
      ivBttCancel.setPreferredSize(new Dimension(340, 32));
    }
  }
}
