/*
 * Small replacement written for this project for the XYLayout of the JBuilder class library,
 * which no package registry serves. It places each component at its XYConstraints inside the
 * container's insets; the preferred size is the extent of the visible components plus the insets.
 */
package com.borland.jbcl.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class XYLayout implements LayoutManager2 {
  private final Map<Component, XYConstraints> constraints = new HashMap<>();

  public void addLayoutComponent(Component comp, Object constr) {
    constraints.put(comp, constr instanceof XYConstraints ? (XYConstraints) constr : new XYConstraints(0, 0, -1, -1));
  }

  public void addLayoutComponent(String name, Component comp) {
    addLayoutComponent(comp, null);
  }

  public void removeLayoutComponent(Component comp) {
    constraints.remove(comp);
  }

  private Rectangle bounds(Component comp) {
    XYConstraints c = constraints.get(comp);
    if (c == null) c = new XYConstraints(0, 0, -1, -1);
    Dimension pref = comp.getPreferredSize();
    return new Rectangle(c.x, c.y, c.width < 0 ? pref.width : c.width, c.height < 0 ? pref.height : c.height);
  }

  public void layoutContainer(Container parent) {
    Insets in = parent.getInsets();
    for (Component comp : parent.getComponents()) {
      Rectangle r = bounds(comp);
      comp.setBounds(in.left + r.x, in.top + r.y, r.width, r.height);
    }
  }

  public Dimension preferredLayoutSize(Container parent) {
    Insets in = parent.getInsets();
    int w = 0, h = 0;
    for (Component comp : parent.getComponents()) {
      if (!comp.isVisible()) continue;
      Rectangle r = bounds(comp);
      w = Math.max(w, r.x + r.width);
      h = Math.max(h, r.y + r.height);
    }
    return new Dimension(in.left + w + in.right, in.top + h + in.bottom);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public Dimension maximumLayoutSize(Container parent) {
    return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
  }

  public float getLayoutAlignmentX(Container parent) {
    return 0.5f;
  }

  public float getLayoutAlignmentY(Container parent) {
    return 0.5f;
  }

  public void invalidateLayout(Container parent) {
  }
}
