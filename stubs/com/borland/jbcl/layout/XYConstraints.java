/*
 * Small replacement written for this project for the XYConstraints of the JBuilder class library,
 * which no package registry serves. It holds only what the program uses: a component's place and
 * size; a width or height of -1 stands for the component's preferred size.
 */
package com.borland.jbcl.layout;

public class XYConstraints {
  public int x, y, width, height;

  public XYConstraints(int x, int y, int width, int height) {
    this.x = x;
    this.y = y;
    this.width = width;
    this.height = height;
  }
}
