/*
 * Builds and shows a modal notice that tells the user how to register, with one icon button that
 * closes it. The constructor stores the product information, then initialize lays out a bordered
 * text panel above the button, sizes the window and shows it. Because the dialog is modal, the
 * constructor returns only after the OK button or the close box has disposed it.
 */
package kgd.card.player.gui;

import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.EtchedBorder;

import kgd.card.player.io.Shareware;

/**
 * This class is the registration dialog: it tells how to register this copy.
 */
public final class DlgShareware extends JDialog
{
  /**
   * Must be set before initialize runs, because initialize reads its title for the window title.
   */
  private Shareware ivShareware;


/**
 * Constructor.
 */
  public DlgShareware(Dialog pOwner, Shareware pShareware)
  {
    super(pOwner, true);
    ivShareware = pShareware;
    initialize();
  }


/**
 * Initializes the dialog box.
 */
  private void initialize()
  {
    setTitle(Tools.translate("Shareware-Title") + " " + ivShareware.getTitle());
    setName("DlgShareware");
    getContentPane().setLayout(new FlowLayout(FlowLayout.CENTER, 4, 4));

    addWindowListener(new WindowAdapter()
    {
      public void windowClosing(WindowEvent pWindowEvent)
      {
        dispose();
      }
    });

    JPanel vPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 4), false);
    vPanel.setPreferredSize(new Dimension(340, 72));
    vPanel.setBorder(new EtchedBorder());
    getContentPane().add(vPanel);

    JTextArea vTextArea = new JTextArea(Tools.translate("Shareware-Text"));
    vTextArea.setPreferredSize(new Dimension(328, 60));
    // Matching the panel's background and making the area read-only lets the text read like a
    // plain label.
    vTextArea.setBackground(vPanel.getBackground());
    vTextArea.setEditable(false);
    vPanel.add(vTextArea);

    JButton vBttOK = new JButton();
    vBttOK.setPreferredSize(new Dimension(340, 32));
    vBttOK.setIcon(Tools.getIcon("OK.gif"));
    vBttOK.setRolloverIcon(Tools.getIcon("OKSelected.gif"));
    vBttOK.setPressedIcon(Tools.getIcon("OKSelected.gif"));
    vBttOK.setToolTipText(Tools.translate("Shareware-OK"));
    vBttOK.setFocusPainted(false);
    vBttOK.addActionListener(new ActionListener()
    {
      public void actionPerformed(ActionEvent pActionEvent)
      {
        dispose();
      }
    });
    getContentPane().add(vBttOK);

    // Same layout as the automatic move dialog: a 340 x 72 panel and a 32-pixel button row.
    Dimension vInsets = FrmMain.getFrameInsetsDimension();
    // With 4-pixel FlowLayout gaps, the content needs 4 + 340 + 4 = 348 pixels of width and 4 + 72
    // + 4 + 32 + 4 = 116 of height; the frame insets are added so that the content area, not the
    // whole window, gets that size.
    setSize(348 + vInsets.width, 116 + vInsets.height);
    setLocationRelativeTo(getOwner());
    // The dialog is modal, so this call blocks until one of the two dispose calls above ends it.
    setVisible(true);
  }
}
