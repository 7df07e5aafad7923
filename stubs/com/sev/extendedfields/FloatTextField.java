/*
 * Small replacement written for this project for FloatTextField, a text field library that no
 * package registry serves: an amount field that takes digits, spaces and the decimal separator up
 * to maxLength characters.
 */
package com.sev.extendedfields;

import java.text.DecimalFormatSymbols;

import javax.swing.JTextField;

public class FloatTextField extends JTextField {

  public FloatTextField(int maxLength) {
    setDocument(new LimitedDocument(maxLength, "0123456789 " + new DecimalFormatSymbols().getDecimalSeparator()));
  }

  public void clear() {
    setText("");
  }

  public String getCompressedText() {
    return getText().replace(" ", "");
  }
}
