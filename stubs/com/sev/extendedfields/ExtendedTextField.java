/*
 * Small replacement written for this project for ExtendedTextField, a text field library that no
 * package registry serves: a JTextField that takes at most maxLength characters, and with
 * charSelect 1 (LengthVerifier.DIGIT_SELECT) digits only.
 */
package com.sev.extendedfields;

import javax.swing.JTextField;

public class ExtendedTextField extends JTextField {

  public ExtendedTextField(int maxLength) {
    this(maxLength, 0);
  }

  public ExtendedTextField(int maxLength, int charSelect) {
    setDocument(new LimitedDocument(maxLength, charSelect == 1 ? "0123456789" : null));
  }
}
