/*
 * Starts the program: builds the main frame, lays it out, centres it on the screen and shows it.
 * The frame size is capped to the screen first, so the computed origin is never negative.
 */
package lanvara;

import java.awt.Dimension;
import java.awt.Toolkit;

/**
 * Spouštěcí třída aplikace.
 */
public class Aplikace {

  //Construct the application
  public Aplikace() {
    MainFrame frame = new MainFrame();
    frame.validate();
    //Center the window
    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
    Dimension frameSize = frame.getSize();
    // E.g. a frame 1200 pixels tall on a 1080-pixel screen counts as 1080 tall, so y = (1080 -
    // 1080) / 2 = 0.
    if (frameSize.height > screenSize.height) frameSize.height = screenSize.height;
    if (frameSize.width > screenSize.width) frameSize.width = screenSize.width;
    frame.setLocation((screenSize.width - frameSize.width) / 2, (screenSize.height - frameSize.height) / 2);
    frame.setVisible(true);
  }

  //Main method
  public static void main(String[] args) {
    new Aplikace();
  }
}
