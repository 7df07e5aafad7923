/*
 * Small replacement written for this project for the GroupBox of the JBuilder class library,
 * which no package registry serves: a panel with a titled border whose title setLabel sets.
 */
package com.borland.jbcl.control;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

public class GroupBox extends JPanel {
  private final TitledBorder border = BorderFactory.createTitledBorder("");

  public GroupBox() {
    setBorder(border);
  }

  public void setLabel(String label) {
    border.setTitle(label);
    repaint();
  }
}
