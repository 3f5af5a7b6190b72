// Stand-in for the simulation runtime that can't be had: a text centred at (x, y), in the line
// color.
package org.opensourcephysics.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

public class ElementText extends Element {
  private String text = "";

  public void setText(String text) { this.text = text; }

  public void draw(DrawingPanel2D panel, Graphics2D g2) {
    FontMetrics metrics = g2.getFontMetrics();
    g2.setColor(getLineColor());
    g2.drawString(text, (float) (panel.xToPix(x) - metrics.stringWidth(text) / 2.0),
        (float) (panel.yToPix(y) + metrics.getAscent() / 2.0));
  }
}
