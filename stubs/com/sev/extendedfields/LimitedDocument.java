/*
 * Part of the small replacement for the extendedfields text field library (see ExtendedTextField):
 * a document that keeps at most maxLength characters, taking only the allowed ones (any when
 * allowed is null).
 */
package com.sev.extendedfields;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

class LimitedDocument extends PlainDocument {
  private final int maxLength;
  private final String allowed;

  LimitedDocument(int maxLength, String allowed) {
    this.maxLength = maxLength;
    this.allowed = allowed;
  }

  public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
    if (str == null) return;
    StringBuilder taken = new StringBuilder();
    for (char ch : str.toCharArray()) {
      if (allowed == null || allowed.indexOf(ch) >= 0) taken.append(ch);
    }
    int room = maxLength - getLength();
    if (taken.length() > room) taken.setLength(Math.max(room, 0));
    super.insertString(offs, taken.toString(), a);
  }
}
